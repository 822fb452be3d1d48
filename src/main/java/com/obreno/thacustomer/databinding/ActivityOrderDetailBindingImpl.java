/*
 * Builds the activity_order_detail binding by walking the inflated tree once into fourteen slots
 * and passing slots 1 to 13 to the parent in its alphabetical parameter order. The layout has no
 * expressions, so no view is ever written by the binding. The constructor sets a single dirty bit
 * and requests a rebind, and executeBindings only clears it. Because seven TextView parameters sit
 * side by side, the slot-to-parameter mapping is the part most easily broken when the layout
 * changes.
 */
package com.obreno.thacustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

/**
 * The layout declares no expressions, so the binding only locates views.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; views with ids but no bindings follow.
        sViewsWithIds = new SparseIntArray();
        // Each index here must match its bindings[] read in the private constructor. mapBindings
        // receives 14, the root plus these thirteen views.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_orderid, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_sendcity, 4);
        sViewsWithIds.put(R.id.tv_receivecity, 5);
        sViewsWithIds.put(R.id.tv_receiveaddr, 6);
        sViewsWithIds.put(R.id.tv_office, 7);
        sViewsWithIds.put(R.id.tv_salesman, 8);
        sViewsWithIds.put(R.id.iv_tel, 9);
        sViewsWithIds.put(R.id.rl_more, 10);
        sViewsWithIds.put(R.id.card2, 11);
        sViewsWithIds.put(R.id.info_nodata, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow this table, and arguments follow field names: card2 is 11, infoNodata 12,
        // ivTel 9, recyclerView 13, rlMore 10, toolbar 1, then tvOffice 7, tvOrderid 2,
        // tvReceiveaddr 6, tvReceivecity 5, tvSalesman 8, tvSendcity 4, tvStatus 3.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.obreno.thacustomer.views.ToolBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain root tag; setRootTag then keeps this binding on root so bind on the
        // same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests one pass, which does nothing but clear the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, because no variable or observed field exists that would
                // need a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id is refused.
        variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so changes never force a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass; hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding that locates the root LinearLayout and fourteen views by id in one pass and
 * hands them to the superclass fields. The static table gives each view id a slot in the array
 * that mapBindings fills, and the private constructor casts each slot to its widget type. The
 * layout has no variables or expressions, so the dirty flag only moves between 1, set by
 * invalidateAll, and 0, cleared by executeBindings, and setVariable rejects every id.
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
public class ActivityQueryFerightBindingImpl extends ActivityQueryFerightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags are mapped, so mapBindings has no included layouts to bind here.
        sIncludes = null;
        // Slot 0 is the root; views with ids but no bindings follow.
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the array built by mapBindings, so values must be unique and
        // below the slot count given in the constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_send_add, 2);
        sViewsWithIds.put(R.id.send_addr, 3);
        sViewsWithIds.put(R.id.ll_receive_add, 4);
        sViewsWithIds.put(R.id.receive_addr, 5);
        sViewsWithIds.put(R.id.et_goods_weight, 6);
        sViewsWithIds.put(R.id.et_length, 7);
        sViewsWithIds.put(R.id.et_width, 8);
        sViewsWithIds.put(R.id.et_high, 9);
        sViewsWithIds.put(R.id.tv_volume_weight, 10);
        sViewsWithIds.put(R.id.ll_fee, 11);
        sViewsWithIds.put(R.id.tv_fee, 12);
        sViewsWithIds.put(R.id.tv_fee_tips, 13);
        sViewsWithIds.put(R.id.tv_confirm, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQueryFerightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: index 0 for the root plus the 14 ids above, the highest of which
        // takes slot 14. Adding an id to the table means raising this number as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityQueryFerightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments are matched by position to the
        // superclass parameters, so each slot must sit where its view belongs, e.g. slot 6 is the
        // view with id et_goods_weight.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.obreno.thacustomer.views.ToolBar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so clearing it leaves the view tag
        // empty.
        this.mboundView0.setTag(null);
        // Records this binding on root so a later bind on the same view returns it instead of
        // mapping the views again.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, because the layout has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This shares the monitor used by invalidateAll and executeBindings, so a flag set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id ends in false, which tells the caller the
        // variable was not accepted.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the field count is 0), so no change can call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

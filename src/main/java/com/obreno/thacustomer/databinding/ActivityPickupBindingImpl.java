/*
 * Concrete binding for activity_pickup that locates the layout's views once and then has no values
 * to apply, since it holds no variables or observed fields. The static id table drives
 * mapBindings, which walks the view tree and fills an array whose slots the private constructor
 * casts into the superclass fields. The constructor then tags the root and marks the binding
 * dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock, so a scheduled rebind only clears that flag.
 */
package com.obreno.thacustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public class ActivityPickupBindingImpl extends ActivityPickupBinding  {

    /**
     * Null because no included layouts need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root
        // LinearLayout, which has no entry, so the ids use slots 1 to 29.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_1, 2);
        sViewsWithIds.put(R.id.tv_sender, 3);
        sViewsWithIds.put(R.id.tv_2, 4);
        sViewsWithIds.put(R.id.tv_building, 5);
        sViewsWithIds.put(R.id.tv_3, 6);
        sViewsWithIds.put(R.id.tv_tac, 7);
        sViewsWithIds.put(R.id.tv_4, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.tv_5, 10);
        sViewsWithIds.put(R.id.tv_house_number, 11);
        sViewsWithIds.put(R.id.tv_new_order_title, 12);
        sViewsWithIds.put(R.id.ll_new_order, 13);
        sViewsWithIds.put(R.id.tv_new_order, 14);
        sViewsWithIds.put(R.id.ll_package, 15);
        sViewsWithIds.put(R.id.tv_package, 16);
        sViewsWithIds.put(R.id.rv_pack, 17);
        sViewsWithIds.put(R.id.tv6, 18);
        sViewsWithIds.put(R.id.rv_photo, 19);
        sViewsWithIds.put(R.id.fl_content, 20);
        sViewsWithIds.put(R.id.et_description, 21);
        sViewsWithIds.put(R.id.tv_count, 22);
        sViewsWithIds.put(R.id.tv_package_price, 23);
        sViewsWithIds.put(R.id.tv_cost_about, 24);
        sViewsWithIds.put(R.id.tv_total, 25);
        sViewsWithIds.put(R.id.ll_bottom, 26);
        sViewsWithIds.put(R.id.cb_default, 27);
        sViewsWithIds.put(R.id.tv_terms, 28);
        sViewsWithIds.put(R.id.tv_order, 29);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPickupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets 30 slots, one for the root plus the 29 mapped ids; the highest index
        // used, 29 for tv_order, must fit inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityPickupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, and the casts follow the superclass parameter order rather than
        // slot order: cbDefault comes first but reads slot 27, etDescription reads slot 21.
        // Swapping two entries of the same type would still compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.EditText) bindings[21]
            , (com.obreno.thacustomer.views.FlowLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.obreno.thacustomer.views.ToolBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (com.obreno.thacustomer.views.ImageTextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[11]
            , (com.obreno.thacustomer.views.ImageTextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (com.obreno.thacustomer.views.ImageTextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (com.obreno.thacustomer.views.ImageTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            );
        // Slot 0 is the layout root; its tag is cleared once mapping has used it to find the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Marks the binding dirty so one rebind pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the single flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings hold while writing the
        // flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and reports true without storing the value, as there are no
        // variables to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change triggers a rebind; with 0 local fields none are
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings turns false after the first pass; no
            // view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

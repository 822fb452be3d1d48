/*
 * Builds a FragmentWaybillDetailBinding from a fragment_waybill_detail view tree. mapBindings
 * fills a twelve-slot array: the LinearLayout root at slot 0 is found by tag, and slots 1 to 11
 * come from the ids in sViewsWithIds. The private constructor casts each slot into the matching
 * base field, then calls invalidateAll. That sets flag 0x1 and requests a rebind, and
 * executeBindings merely clears the flags. No variable or observable field is watched, so
 * onFieldChange always returns false.
 */
package com.obreno.thacustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public class FragmentWaybillDetailBindingImpl extends FragmentWaybillDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids map to slots 1 to 11. For example, R.id.tv_cod maps to 10, so bindings[10] is
        // cast to TextView and becomes tvCod.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_send_name, 1);
        sViewsWithIds.put(R.id.tv_send_address, 2);
        sViewsWithIds.put(R.id.tv_receive_name, 3);
        sViewsWithIds.put(R.id.tv_receive_address, 4);
        sViewsWithIds.put(R.id.tv_weight, 5);
        sViewsWithIds.put(R.id.ll_fare, 6);
        sViewsWithIds.put(R.id.tv_fare, 7);
        sViewsWithIds.put(R.id.view_line2, 8);
        sViewsWithIds.put(R.id.ll_cod, 9);
        sViewsWithIds.put(R.id.tv_cod, 10);
        sViewsWithIds.put(R.id.view_line, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWaybillDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWaybillDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: llCod first, from slot 9, and viewLine2 last,
        // from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            );
        // The root is held privately. Its lookup tag is cleared once it has been found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending flags with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings resets the flags.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs under the same lock as invalidateAll, so a concurrent invalidation is either
        // cleared here or survives for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for ActivitySwitchUrlBinding. mapBindings walks the root into an eight-slot
 * array using the id table, and the constructor casts slots 1–7 into the base class's toolbar,
 * rows and checkboxes, keeping slot 0 as the root LinearLayout. With no variables, the dirty-flag
 * cycle is only invalidateAll setting 0x1, hasPendingBindings reporting it and executeBindings
 * clearing it.
 */
package com.obreno.thacustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public class ActivitySwitchUrlBindingImpl extends ActivitySwitchUrlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot decides where its view lands in the constructor; for example, cb_debug is
        // slot 7 and becomes cbDebug. Seven ids plus the root make the 8 slots passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_release, 2);
        sViewsWithIds.put(R.id.cb_release, 3);
        sViewsWithIds.put(R.id.ll_uat, 4);
        sViewsWithIds.put(R.id.cb_uat, 5);
        sViewsWithIds.put(R.id.ll_debug, 6);
        sViewsWithIds.put(R.id.cb_debug, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySwitchUrlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchUrlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not slot order: 7, 3, 5 for the
        // checkboxes, then 6, 2, 4 for the rows, then 1 for the toolbar.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.obreno.thacustomer.views.ToolBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

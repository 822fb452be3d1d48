/*
 * Finds the thirteen views with ids in the add-packaging layout for ActivityAddPackagingBinding
 * and keeps a dirty flag for the bind cycle. mapBindings fills a 14-slot array from sViewsWithIds,
 * with slot 0 being the root ConstraintLayout. The private constructor casts the slots into
 * superclass arguments. invalidateAll sets mDirtyFlags, hasPendingBindings tests it and
 * executeBindings resets it, each while holding the lock on this.
 */
package com.obreno.thacustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public class ActivityAddPackagingBindingImpl extends ActivityAddPackagingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: et_length is 4, et_width is 6 and et_high is 8, and tv_cm1,
        // tv_cm2 and tv_cm3 take the slot right after each of those.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_length, 4);
        sViewsWithIds.put(R.id.tv_cm1, 5);
        sViewsWithIds.put(R.id.et_width, 6);
        sViewsWithIds.put(R.id.tv_cm2, 7);
        sViewsWithIds.put(R.id.et_high, 8);
        sViewsWithIds.put(R.id.tv_cm3, 9);
        sViewsWithIds.put(R.id.rl_lwhsum, 10);
        sViewsWithIds.put(R.id.sum_tip, 11);
        sViewsWithIds.put(R.id.tv_sum, 12);
        sViewsWithIds.put(R.id.tv_define, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddPackagingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is root slot 0 plus the thirteen mapped ids in slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddPackagingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: the first argument, etHigh, is
        // bindings[8], and the second, etLength, is bindings[4]. If a view with that id has a
        // different type, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.obreno.thacustomer.views.ToolBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root ConstraintLayout, which is kept only so that its layout tag can be
        // cleared next.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a lookup on the root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one dirty bit before requestRebind schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending bindings from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id; the value is dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero local fields, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag, because the layout's views get no bound values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

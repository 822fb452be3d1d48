/*
 * Finds the root and the eighteen id-carrying views of fragment_express in one walk of the
 * inflated tree and hands them to the superclass. The layout has no expressions, so the dirty word
 * is the whole state. invalidateAll sets bit 0x1 and asks for a rebind, executeBindings clears it
 * without touching any view, and hasPendingBindings reports whether a pass is still due.
 * setVariable accepts no id and onFieldChange watches nothing.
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
public class FragmentExpressBindingImpl extends FragmentExpressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; views with ids but no bindings follow.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 18 and must stay below the 19 slots passed to mapBindings.
        // The value is an index into the bindings array, not a view id.
        sViewsWithIds.put(R.id.otl, 1);
        sViewsWithIds.put(R.id.cb_filter, 2);
        sViewsWithIds.put(R.id.tablayout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.ll_filter_pop, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.tv_day1, 7);
        sViewsWithIds.put(R.id.tv_day2, 8);
        sViewsWithIds.put(R.id.tv_day3, 9);
        sViewsWithIds.put(R.id.rb_halfmonth, 10);
        sViewsWithIds.put(R.id.rb_onemonth, 11);
        sViewsWithIds.put(R.id.tv_start, 12);
        sViewsWithIds.put(R.id.tv_date_end, 13);
        sViewsWithIds.put(R.id.rg_sort, 14);
        sViewsWithIds.put(R.id.rb_newToOld, 15);
        sViewsWithIds.put(R.id.rb_oldToNew, 16);
        sViewsWithIds.put(R.id.tv_close, 17);
        sViewsWithIds.put(R.id.tv_ok, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentExpressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 and the eighteen mapped views at 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentExpressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot its view was mapped to, in the superclass's alphabetical
        // field order. For example, cbFilter comes first but sits in slot 2, and viewPager comes
        // last from slot 4. A mismatched cast throws ClassCastException while the binding is being
        // built.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (com.obreno.thacustomer.views.ClearEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.obreno.thacustomer.views.OvalTabLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioGroup) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag. setRootTag then stores this binding on the root, so a
        // later bind or lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single invalidate bit.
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
        // Returns false for every id, so setting a variable by id on this binding changes nothing.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written, so the pass only resets the flags and leaves hasPendingBindings
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

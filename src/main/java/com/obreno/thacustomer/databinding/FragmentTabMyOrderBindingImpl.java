/*
 * Turns the fragment_tab_my_order view tree into a FragmentTabMyOrderBinding and tracks pending
 * work in the long mDirtyFlags, guarded by synchronized(this). The public constructor collects
 * views into a ten-slot array through mapBindings, and the private constructor casts each slot and
 * passes it to the base class. It then calls invalidateAll, which sets flag 0x2 and requests a
 * rebind. executeBindings only clears the flags and touches no view. setViewModel stores its
 * argument without setting a flag or requesting a rebind, so changing the view model schedules no
 * binding work.
 */
package com.obreno.thacustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public class FragmentTabMyOrderBindingImpl extends FragmentTabMyOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.toolbar maps to
        // 3, so bindings[3] is cast to ToolBar and becomes toolbar. Slots 0 and 1 have no entry
        // because those views are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_cancel, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ll_search, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.et_search_phone, 6);
        sViewsWithIds.put(R.id.tablayout, 7);
        sViewsWithIds.put(R.id.fragment_container, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentTabMyOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTabMyOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: etSearchPhone
        // comes first but is read from slot 6.
        super(bindingComponent, root, 0
            , (com.obreno.thacustomer.views.ClearEditText) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.obreno.thacustomer.views.ToolBar) bindings[3]
            , (com.obreno.thacustomer.views.NoScrollViewPager) bindings[9]
            );
        // Slot 1 is a FrameLayout that is kept private and has no public field.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the tags mapBindings used to find the slot 1 and slot 0 views.
        this.mboundView1.setTag(null);
        this.rlParent.setTag(null);
        // Links the root view to this binding so a later lookup on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with the single bit 0x2 rather than OR-ing into them.
                mDirtyFlags = 0x2L;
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
        // 11: viewModel variable id
        if (11 == variableId) {
            setViewModel((com.obreno.thacustomer.ui.myorder.MyOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: no dirty bit and no requestRebind, so nothing is re-executed.
     */
    public void setViewModel(@Nullable com.obreno.thacustomer.ui.myorder.MyOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
     * Starts with all bits set. The initializer runs after the super constructor returns, and the
     * constructor's invalidateAll then replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills FragmentTabHomeBinding from an inflated fragment_tab_home tree; no values are bound, and
 * only the dirty-flag cycle of ViewDataBinding runs with an empty pass. The static block numbers
 * the twelve views by id, and mapBindings places each in its slot with the LinearLayout root at 0.
 * The private constructor casts the slots in the superclass's parameter order, and invalidateAll
 * then queues one pass that only resets mDirtyFlags.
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
public class FragmentTabHomeBindingImpl extends FragmentTabHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; views with ids but no bindings follow.
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 for iv_scan to 12 for ll_cod, so mapBindings needs 13 slots including
        // the root at 0.
        sViewsWithIds.put(R.id.iv_scan, 1);
        sViewsWithIds.put(R.id.iv_news, 2);
        sViewsWithIds.put(R.id.messgae_count, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.iv_gif, 5);
        sViewsWithIds.put(R.id.ll_order, 6);
        sViewsWithIds.put(R.id.ll_query, 7);
        sViewsWithIds.put(R.id.ll_query_freight, 8);
        sViewsWithIds.put(R.id.ll_service_range, 9);
        sViewsWithIds.put(R.id.ll_customer_service, 10);
        sViewsWithIds.put(R.id.ll_claim, 11);
        sViewsWithIds.put(R.id.ll_cod, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTabHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTabHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: banner, the superclass's first parameter, is bindings[4] because R.id.banner
        // maps to 4; messgaeCount, the last parameter, is bindings[3]. Reordering this list
        // without following the slot table hands views to the wrong fields or fails a cast.
        super(bindingComponent, root, 0
            , (com.obreno.thacustomer.views.RecyclerViewBanner) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets exactly the 0x1 bit, replacing any earlier value.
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
        // No variable id belongs to this layout, so the result is always false.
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
        // Clears the flags under the lock; there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

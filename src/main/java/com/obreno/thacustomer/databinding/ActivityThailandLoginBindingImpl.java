/*
 * Implements the Thailand login binding with no expressions to evaluate. The constructor takes the
 * root ScrollView and the three id-mapped views, and the two setters only store their values.
 * mDirtyFlags still goes through the usual cycle: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package com.obreno.thacustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obreno.thacustomer.R;

public class ActivityThailandLoginBindingImpl extends ActivityThailandLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 3 match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityThailandLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, cover the root and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityThailandLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.obreno.thacustomer.views.ToolBar) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's binding tag is cleared once the view is held in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit set here; executeBindings clears it without acting on
                // it.
                mDirtyFlags = 0x4L;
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
        // Id 4 goes to setListener and id 8 to setThailandLoginViewModel; any other id returns
        // false.
        if (4 == variableId) {
            setListener((com.obreno.thacustomer.interfaces.ThailandLoginAction) variable);
        }
        else if (8 == variableId) {
            setThailandLoginViewModel((com.obreno.thacustomer.viewmodel.ThailandLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no property change is sent and no rebind is
     * requested; setThailandLoginViewModel below does the same.
     */
    public void setListener(@Nullable com.obreno.thacustomer.interfaces.ThailandLoginAction Listener) {
        this.mListener = Listener;
    }
    public void setThailandLoginViewModel(@Nullable com.obreno.thacustomer.viewmodel.ThailandLoginViewModel ThailandLoginViewModel) {
        this.mThailandLoginViewModel = ThailandLoginViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is all this pass does, and it is what turns
            // hasPendingBindings false again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

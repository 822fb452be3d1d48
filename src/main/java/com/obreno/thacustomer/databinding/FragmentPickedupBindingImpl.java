/*
 * Links the fragment_pickedup layout's views to the OrderHistoryAction listener. Construction maps
 * eight view slots, creates click callbacks with source ids 1 and 2, and calls invalidateAll, so
 * the first executeBindings pass attaches them to tvFilter and iv2. A click on either view reaches
 * _internalCallbackOnClick, which fetches mListener at that moment and calls filter(). The dirty
 * bits in mDirtyFlags are guarded by synchronized(this): 0x1 comes from setListener and 0x4 from
 * invalidateAll.
 */
package com.obreno.thacustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obreno.thacustomer.R;

public class FragmentPickedupBindingImpl extends FragmentPickedupBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 4 to 7 are looked up by id. Slots 0 to 3 (root, tvFilter, iv2, mboundView3)
        // are located by their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.fl_pop, 4);
        sViewsWithIds.put(R.id.rl_condition, 5);
        sViewsWithIds.put(R.id.mRefreshLayout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public FragmentPickedupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPickedupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects; a layout whose view at that
        // slot has another type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.iv2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvFilter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
        // The all-ones value declared for mDirtyFlags is set after the super constructor and
        // replaced here by 0x4, which is what lets the first executeBindings pass attach the two
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing loses no work, since executeBindings acts only on
                // bit 0x4.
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
        // Variable id 4 is the listener, consistent with notifyPropertyChanged(4), and id 11 is
        // the view model. Other ids report false, and a wrongly typed value fails at the cast.
        if (4 == variableId) {
            setListener((com.obreno.thacustomer.interfaces.OrderHistoryAction) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.obreno.thacustomer.viewmodel.OrderHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.obreno.thacustomer.interfaces.OrderHistoryAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 does not cause the click listeners to be reattached. The callbacks already
            // look up mListener when clicked, so swapping the listener needs no rebind of the
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obreno.thacustomer.viewmodel.OrderHistoryViewModel ViewModel) {
        // Stores the value without marking anything dirty or requesting a rebind, and no binding
        // in executeBindings reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under the lock means a bit raised during the update
            // starts a fresh pass. For example, flags of 0x5 after invalidateAll plus setListener
            // give 0x5 & 0x4 = 4, so both listeners are set once.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obreno.thacustomer.interfaces.OrderHistoryAction listener = mListener;
        if ((dirtyFlags & 0x4L) != 0) {
            this.iv2.setOnClickListener(mCallback33);
            this.tvFilter.setOnClickListener(mCallback32);
        }
    }
    /**
     * Both callbacks route here, sourceId 1 from tvFilter and 2 from iv2, and each case calls
     * filter(). Any other id matches no case and is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.obreno.thacustomer.interfaces.OrderHistoryAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // Reading mListener into a local once keeps the null check and the call on the
                // same object even if setListener runs meanwhile. A null listener turns the click
                // into a no-op.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.filter();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.obreno.thacustomer.interfaces.OrderHistoryAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.filter();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

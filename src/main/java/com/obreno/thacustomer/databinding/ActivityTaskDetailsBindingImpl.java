/*
 * Binds the task-details screen's layout to a MyOrderAction listener and wires two click targets
 * to it: the cbAll check box and the tvPrint text view. The constructor finds the views and clears
 * their binding tags. It then creates two OnClickListener wrappers numbered 1 and 2 and calls
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings attaches the
 * wrappers, and each click comes back through _internalCallbackOnClick, which reads mListener at
 * click time. mDirtyFlags is the shared state, read and written under the object's lock.
 */
package com.obreno.thacustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obreno.thacustomer.R;

public class ActivityTaskDetailsBindingImpl extends ActivityTaskDetailsBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so sIncludes stays null and mapBindings resolves only plain
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 2 are not listed because those
        // views are located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ll_search, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.et_search_phone, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.tv_tips, 8);
        sViewsWithIds.put(R.id.rl_select, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * mCallback8 carries source id 1 and is attached to cbAll; mCallback9 carries id 2 and is
     * attached to tvPrint; the id selects the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback8;

    public ActivityTaskDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 10 slots, indices 0 to 9: 0 is the root ConstraintLayout, 1 the
        // check box, 2 the print text view, and 3 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTaskDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (com.obreno.thacustomer.views.ClearEditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.obreno.thacustomer.views.ToolBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // The tags used to find slots 0 to 2 are cleared once each view is held in a field.
        this.cbAll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
        // Must run after both wrappers exist, because the rebind it schedules attaches mCallback8
        // and mCallback9 to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0x2 only, the bit executeBindings
                // tests before attaching click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from invalidateAll or setListener, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted; any other id leaves state untouched and returns false.
        if (4 == variableId) {
            setListener((com.obreno.thacustomer.ui.myorder.MyOrderAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.obreno.thacustomer.ui.myorder.MyOrderAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 records the listener change, but executeBindings does not test it; clicks
            // read mListener directly, so a new listener takes effect without reattaching views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obreno.thacustomer.ui.myorder.MyOrderAction listener = mListener;

        // Only a full invalidation (0x2) attaches the click wrappers; a listener change alone
        // (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cbAll.setOnClickListener(mCallback8);
            this.tvPrint.setOnClickListener(mCallback9);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observable field is tracked and no change ever
        // triggers a rebind here.
        return false;
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 from cbAll
        // calls selectAll, 2 from tvPrint calls printAll. Each case checks the copied listener, so
        // a null listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.obreno.thacustomer.ui.myorder.MyOrderAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.selectAll();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.obreno.thacustomer.ui.myorder.MyOrderAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.printAll();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

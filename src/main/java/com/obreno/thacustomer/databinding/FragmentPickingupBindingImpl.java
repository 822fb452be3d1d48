/*
 * Wires six clickable views of one layout to an OrderHistoryAction listener and keeps an
 * OrderHistoryViewModel reference, following the dirty-flag cycle of ViewDataBinding. The
 * constructor maps fourteen slots from the view tree, makes one click callback per clickable view
 * numbered 1 to 6, and queues a full pass. executeBindings attaches those callbacks only on a full
 * pass. Each click is then routed by its number to the listener set at that moment, so the
 * listener may be set before or after the first pass.
 */
package com.obreno.thacustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

/**
 * Implements the callback listener, so each clickable view lands in _internalCallbackOnClick with
 * its source id.
 */
public class FragmentPickingupBindingImpl extends FragmentPickingupBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, then the clickable views; views with ids but no bindings follow.
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 7 because slots 1 to 6 are the clickable views; the largest index,
        // 13 for fl_pop, is why mapBindings is asked for 14 slots.
        sViewsWithIds.put(R.id.rl_condition, 7);
        sViewsWithIds.put(R.id.iv_1, 8);
        sViewsWithIds.put(R.id.mRefreshLayout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.rl_select, 11);
        sViewsWithIds.put(R.id.tv_number, 12);
        sViewsWithIds.put(R.id.fl_pop, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    public FragmentPickingupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPickingupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The six clickable views get their plain tags reset to null like the root; the id-only
        // views are left as they are.
        this.tvFilter.setTag(null);
        this.iv2.setTag(null);
        this.tvPrintAll.setTag(null);
        this.tvGeneratebill.setTag(null);
        this.cbAll.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the callbacks already exist when the first executeBindings
        // attaches them; each number is the sourceId its view's clicks will carry.
        mCallback1 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit and 0x2 the listener bit; the assignment drops any
                // other pending bits in favour of the full pass.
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
        // Ids 11 and 4 go to the typed setters, and an object of the wrong type for either fails
        // the cast with ClassCastException; any other id returns false.
        if (11 == variableId) {
            setViewModel((com.obreno.thacustomer.viewmodel.OrderHistoryViewModel) variable);
        }
        else if (4 == variableId) {
            setListener((com.obreno.thacustomer.interfaces.OrderHistoryAction) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Unlike setListener, sets no dirty bit and sends no notification, so it never queues a pass.
     */
    public void setViewModel(@Nullable com.obreno.thacustomer.viewmodel.OrderHistoryViewModel ViewModel) {
        // Stores only: no expression of the layout reads it.
        this.mViewModel = ViewModel;
    }
    public void setListener(@Nullable com.obreno.thacustomer.interfaces.OrderHistoryAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Example: after construction the flags are 0x4, this makes them 0x6, and the next
            // pass attaches all six callbacks because 0x4 is set. A later call leaves just 0x2,
            // which executeBindings ignores, yet the new listener still applies to the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings rather than running it now, so several setter calls before the
        // next frame share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so bits that a setter sets after this point stay for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click listeners are attached on a full pass only; they read the listener at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            // tvFilter carries id 1 and iv2 id 2, and both ids call filter(), so either view
            // starts the same action.
            this.tvFilter.setOnClickListener(mCallback1);
            this.iv2.setOnClickListener(mCallback2);
            this.tvPrintAll.setOnClickListener(mCallback3);
            this.tvGeneratebill.setOnClickListener(mCallback4);
            this.cbAll.setOnClickListener(mCallback5);
            this.tvCancel.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads mListener once into a local, so the null check and the call see the same
                // object even if setListener runs in between; with no listener set, the click does
                // nothing.
                com.obreno.thacustomer.interfaces.OrderHistoryAction listener = mListener;
                if (listener != null) {
                    listener.filter();
                }
                break;
            }
            case 2: {
                com.obreno.thacustomer.interfaces.OrderHistoryAction listener = mListener;
                if (listener != null) {
                    listener.filter();
                }
                break;
            }
            case 3: {
                // Ids 3 to 6 come from tvPrintAll, tvGeneratebill, cbAll and tvCancel, in that
                // order.
                com.obreno.thacustomer.interfaces.OrderHistoryAction listener = mListener;
                if (listener != null) {
                    listener.batchPrint();
                }
                break;
            }
            case 4: {
                com.obreno.thacustomer.interfaces.OrderHistoryAction listener = mListener;
                if (listener != null) {
                    listener.generateBill();
                }
                break;
            }
            // cbAll is a CheckBox, which has already toggled its checked state when this click
            // arrives, so selectAll sees the new state.
            case 5: {
                com.obreno.thacustomer.interfaces.OrderHistoryAction listener = mListener;
                if (listener != null) {
                    listener.selectAll();
                }
                break;
            }
            case 6: {
                com.obreno.thacustomer.interfaces.OrderHistoryAction listener = mListener;
                if (listener != null) {
                    listener.cancelAll();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

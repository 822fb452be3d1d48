/*
 * Wires the batch order layout's four clickable views to a BatchOrderAction listener. The
 * constructor collects fifteen views into a bindings array, hands them to the parent by slot, and
 * creates four OnClickListener objects that each carry a numeric id and call back into this
 * binding. executeBindings attaches them after a full invalidation, and each click is routed by
 * its id through _internalCallbackOnClick, which reads mListener at the moment of the click.
 * setListener therefore only needs to store the new listener and flag a rebind for it to take
 * effect.
 */
package com.obreno.thacustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.interfaces.BatchOrderAction;
import com.obreno.thacustomer.viewmodel.BatchOrderViewModel;

public class ActivityBatchOrderBindingImpl extends ActivityBatchOrderBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are absent here: they are filled by the four clickable views, which
        // mapBindings locates through their binding tags rather than by id; slot 0 is the root and
        // 5 through 14 come from this table, giving the count of 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_send, 5);
        sViewsWithIds.put(R.id.tv_sendinfo1, 6);
        sViewsWithIds.put(R.id.tv_sendinfo2, 7);
        sViewsWithIds.put(R.id.tv_sendinfo3, 8);
        sViewsWithIds.put(R.id.iv_1, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.tv_receive, 11);
        sViewsWithIds.put(R.id.iv_receive, 12);
        sViewsWithIds.put(R.id.tv_count, 13);
        sViewsWithIds.put(R.id.tv_error_num, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback56;
    @NonNull
    private final android.view.View.OnClickListener mCallback54;
    @NonNull
    private final android.view.View.OnClickListener mCallback55;
    @NonNull
    private final android.view.View.OnClickListener mCallback53;

    public ActivityBatchOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBatchOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlRecrive.setTag(null);
        this.rlSendinfo.setTag(null);
        this.tvPrint.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 4);
        mCallback54 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
        mCallback55 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 3);
        mCallback53 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind and is the only bit executeBindings tests; bit
                // 0x1 is set by setListener.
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
        // Variable id 4 routes to the listener and 11 to the view model; any other id returns
        // false so the caller knows the variable does not belong to this layout.
        if (4 == variableId) {
            setListener((BatchOrderAction) variable);
        }
        else if (11 == variableId) {
            setViewModel((BatchOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable BatchOrderAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 marks the listener as changed; executeBindings does not test it because the
            // click callbacks read mListener when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BatchOrderViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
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
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obreno.thacustomer.interfaces.BatchOrderAction listener = mListener;

        // Listeners are attached only on a full rebind; for example, after setListener alone
        // dirtyFlags is 0x1, the test fails and the existing listeners stay in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rlRecrive.setOnClickListener(mCallback54);
            this.rlSendinfo.setOnClickListener(mCallback53);
            this.tvPrint.setOnClickListener(mCallback55);
            this.tvSave.setOnClickListener(mCallback56);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping tvPrint fires mCallback55, whose id 3 selects the print case; with a
        // null listener the tap does nothing.
        switch(sourceId) {
            case 1: {
                com.obreno.thacustomer.interfaces.BatchOrderAction listener = mListener;

                if ((listener != null) ? true : false) {




                    listener.selectSend();
                }
                break;
            }
            case 2: {
                com.obreno.thacustomer.interfaces.BatchOrderAction listener = mListener;

                if ((listener != null) ? true : false) {




                    listener.toReceive();
                }
                break;
            }
            case 3: {
                com.obreno.thacustomer.interfaces.BatchOrderAction listener = mListener;

                if ((listener != null) ? true : false) {




                    listener.print();
                }
                break;
            }
            case 4: {
                com.obreno.thacustomer.interfaces.BatchOrderAction listener = mListener;

                if ((listener != null) ? true : false) {




                    listener.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

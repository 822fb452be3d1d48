/*
 * Wires the signing screen's six clickable views to a SignAction listener. The constructor maps
 * the layout into a 13-slot array, passes the views to the base class, creates one click callback
 * for each source id 1–6 with this binding as target, and calls invalidateAll, which sets dirty
 * bit 0x4 and requests a rebind. executeBindings attaches the callbacks when that bit is set.
 * _internalCallbackOnClick turns a source id into the matching SignAction call on whatever
 * listener is current at click time.
 */
package com.obreno.thacustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public class ActivitySigningBindingImpl extends ActivitySigningBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids 7–12 are views used only as fields. Slots 1–6 are not listed here; they hold the six
        // views that get click callbacks, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.label_order_number, 8);
        sViewsWithIds.put(R.id.et_order_number, 9);
        sViewsWithIds.put(R.id.label_sign, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.holder_header, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback29;

    public ActivitySigningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySigningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Resets the tag to null on each view taken from slots 0–6 once it has been stored in a
        // field.
        this.btnFinish.setTag(null);
        this.ivBack.setTag(null);
        this.ivSign.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewOrders.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvScan.setTag(null);
        setRootTag(root);
        // Each callback carries the source id that _internalCallbackOnClick switches on: 1 ivBack,
        // 2 tvScan, 3 tvConfirm, 4 ivSign, 5 btnFinish, 6 recyclerViewOrders, matching where
        // executeBindings attaches them.
        mCallback27 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 6);
        // Runs after the callbacks are assigned, since the binding pass it schedules attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind; it is the only bit that makes executeBindings
                // attach the click callbacks.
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
        // Id 4 sets the listener and id 11 the view model; any other id changes nothing and
        // returns false.
        if (4 == variableId) {
            setListener((com.obreno.thacustomer.interfaces.SignAction) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.obreno.thacustomer.viewmodel.SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.obreno.thacustomer.interfaces.SignAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 records the listener change, but executeBindings does not reattach callbacks
            // for it because clicks read mListener at the time they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obreno.thacustomer.viewmodel.SignViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or notifying, so no rebind follows.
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
            // Snapshot and reset under the lock, so a bit set by another thread during this pass
            // stays in mDirtyFlags for the next pass. Example: the constructor leaves 0x4, so all
            // six listeners are set; a later setListener leaves 0x1, and 0x1 & 0x4 is 0, so
            // nothing is reattached.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obreno.thacustomer.interfaces.SignAction Listener = mListener;
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnFinish.setOnClickListener(mCallback28);
            this.ivBack.setOnClickListener(mCallback24);
            this.ivSign.setOnClickListener(mCallback27);
            this.recyclerViewOrders.setOnClickListener(mCallback29);
            this.tvConfirm.setOnClickListener(mCallback26);
            this.tvScan.setOnClickListener(mCallback25);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obreno.thacustomer.interfaces.SignAction Listener = mListener;
        // Listener != null
        boolean Listener1 = false;

        // The listener was copied once above, so it cannot become null between the check and the
        // call; with no listener set, a click does nothing.
        switch(sourceId) {
            case 4: {
                // Listener != null
                Listener1 = (Listener) != (null);
                if (Listener1) {




                    Listener.goSignPage();
                }
                break;
            }
            case 5: {
                // Listener != null
                Listener1 = (Listener) != (null);
                if (Listener1) {




                    Listener.submit();
                }
                break;
            }
            case 2: {
                // Listener != null
                Listener1 = (Listener) != (null);
                if (Listener1) {




                    Listener.scan();
                }
                break;
            }
            case 3: {
                // Listener != null
                Listener1 = (Listener) != (null);
                if (Listener1) {




                    Listener.confirmNumber();
                }
                break;
            }
            case 1: {
                // Listener != null
                Listener1 = (Listener) != (null);
                if (Listener1) {




                    Listener.goBack();
                }
                break;
            }
            // Makes the same submit call as source id 5, but it is reached from recyclerViewOrders
            // rather than btnFinish.
            case 6: {
                // Listener != null
                Listener1 = (Listener) != (null);
                if (Listener1) {




                    Listener.submit();
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

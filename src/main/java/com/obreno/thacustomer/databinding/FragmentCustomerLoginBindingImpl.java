/*
 * Wires the login form's two actions. tvLogin and tvCancle each get a click adapter carrying a
 * source id, and the adapter calls back into _internalCallbackOnClick, which forwards to the
 * current ThailandLoginAction. Two dirty bits are kept under the instance lock: invalidateAll sets
 * 0x2 and setListener sets 0x1. executeBindings takes and clears both, and only a pass carrying
 * 0x2 attaches the adapters. setVariable sends the listener's id to setListener and refuses every
 * other id.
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
public class FragmentCustomerLoginBindingImpl extends FragmentCustomerLoginBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, then the clickable views; views with ids but no bindings follow.
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 hold id-only views. Slots 1 and 2 belong to tvLogin and tvCancle, which
        // mapBindings finds by their binding tags, so they do not appear here.
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_pass, 4);
        sViewsWithIds.put(R.id.cb_rember_pass, 5);
        sViewsWithIds.put(R.id.tv_forget_pass, 6);
        sViewsWithIds.put(R.id.tv_register, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public FragmentCustomerLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the two clickable views at 1 and 2, and the five id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's field order, so the slot numbers jump around. For
        // example, cbRemberPass comes first from slot 5, tvCancle fourth from slot 2, and tvLogin
        // sixth from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two views that carry click expressions, as was just done
        // for the root.
        this.tvLogin.setTag(null);
        this.tvCancle.setTag(null);
        setRootTag(root);
        // Source id 1 marks tvLogin's clicks and 2 marks tvCancle's, and these numbers must match
        // the cases in _internalCallbackOnClick. Both adapters are created before invalidateAll,
        // so they exist when the first pass attaches them.
        mCallback1 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 4 is the id that setListener passes to notifyPropertyChanged. For example,
        // setVariable(4, action) stores action and returns true, while any other id changes
        // nothing and returns false.
        if (4 == variableId) {
            setListener((com.obreno.thacustomer.interfaces.ThailandLoginAction) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable com.obreno.thacustomer.interfaces.ThailandLoginAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Sets only the listener bit. The pass that follows sees 0x1 without 0x2 and attaches
            // nothing. That is enough, because the adapters read mListener when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that the listener property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setListener that arrives during a
            // pass sets a fresh bit and so gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click listeners are attached on a full pass only; they read the listener at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvLogin.setOnClickListener(mCallback1);
            this.tvCancle.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // Copies the field to a local so the null check and the call see the same object.
                // With no listener set, the click is ignored.
                com.obreno.thacustomer.interfaces.ThailandLoginAction listener = mListener;
                if (listener != null) {
                    listener.submitLogin();
                }
                break;
            }
            case 2: {
                com.obreno.thacustomer.interfaces.ThailandLoginAction listener = mListener;
                if (listener != null) {
                    listener.cancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

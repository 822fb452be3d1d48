/*
 * Wires the login screen's two clickable views to a LoginAction listener through click callbacks
 * that carry a source id. The constructor maps fifteen slots, keeps the root and an ImageView for
 * itself, and passes the rest to the parent. It then creates one callback per clickable view, and
 * invalidateAll schedules a pass. In mDirtyFlags, bit 0x2 means a full pass and bit 0x1 a listener
 * change. executeBindings attaches the callbacks on a full pass, and _internalCallbackOnClick
 * forwards each click to whichever listener mListener holds at that moment.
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
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, then the clickable views; views with ids but no bindings follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_language, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.et_username, 5);
        sViewsWithIds.put(R.id.ib_dele_user, 6);
        sViewsWithIds.put(R.id.tv_password, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.ib_dele_password, 9);
        sViewsWithIds.put(R.id.checkbox, 10);
        sViewsWithIds.put(R.id.tv_rember_word, 11);
        sViewsWithIds.put(R.id.tv_forget_password, 12);
        sViewsWithIds.put(R.id.tv_register, 13);
        sViewsWithIds.put(R.id.tv_clause, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0, the ImageView at 1, btnSubmit at 2, and the twelve id-only
        // views at 3 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on: 1 for the
        // ImageView, 2 for btnSubmit.
        mCallback1 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-pass bit and replaces any listener bit, since a full pass
                // covers everything.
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
        // 4 is the id this class routes to setListener, the same id setListener announces. Any
        // other id leaves the state alone and returns false.
        if (4 == variableId) {
            setListener((com.obreno.thacustomer.interfaces.LoginAction) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable com.obreno.thacustomer.interfaces.LoginAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Worked case: right after construction the flags are 0x2, so this makes 0x3 and the
            // next pass attaches the callbacks. Once the flags are 0, a later setListener leaves
            // 0x1, and the pass skips re-attaching because 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that the listener property changed before the rebind is
        // scheduled.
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
            // Snapshot and clear under the lock, so flags raised while the pass runs stay set for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click listeners are attached on a full pass only; they read the listener at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.btnSubmit.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Read once into a local, so the null check and the call use the same listener
                // even if setListener runs concurrently. With no listener set, the click is
                // dropped.
                com.obreno.thacustomer.interfaces.LoginAction listener = mListener;
                if (listener != null) {
                    listener.showEnvConfig();
                }
                break;
            }
            case 2: {
                com.obreno.thacustomer.interfaces.LoginAction listener = mListener;
                if (listener != null) {
                    listener.submitLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

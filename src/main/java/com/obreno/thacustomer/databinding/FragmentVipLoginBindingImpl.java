/*
 * Forwards clicks on tvLogin and tvCancle to the current ThailandLoginAction. The constructor
 * creates two OnClickListener callbacks, with source ids 1 and 2, and calls invalidateAll, which
 * sets flag 0x4. The first executeBindings sees 0x4 and attaches both callbacks. A click then
 * reaches _internalCallbackOnClick, which reads mListener at click time. A listener set after
 * binding therefore still receives clicks, and with a null listener a click does nothing. The view
 * model is stored but no binding reads it.
 */
package com.obreno.thacustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public class FragmentVipLoginBindingImpl extends FragmentVipLoginBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only three views are found by id. The root and the two text views in slots 0 to 2 are
        // found by tag, which is why their tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_pass, 4);
        sViewsWithIds.put(R.id.cb_rember_pass, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Final and created once in the constructor, so the same instances are attached on every pass
     * that sets them.
     */
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;

    public FragmentVipLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVipLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: cbRemberPass first, read from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancle.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // Source id 2 leads to listener.cancel() and id 1 to listener.submitLogin(), as traced in
        // _internalCallbackOnClick.
        mCallback7 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
        // The callbacks are assigned before this call, so they already exist when the requested
        // rebind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit executeBindings tests before attaching the click callbacks; this
                // assignment replaces any pending flags.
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
        // 9: thailandloginViewModel, 4: listener variable ids
        if (9 == variableId) {
            setThailandloginViewModel((com.obreno.thacustomer.viewmodel.ThailandLoginViewModel) variable);
        }
        else if (4 == variableId) {
            setListener((com.obreno.thacustomer.interfaces.ThailandLoginAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: no dirty bit and no rebind.
     */
    public void setThailandloginViewModel(@Nullable com.obreno.thacustomer.viewmodel.ThailandLoginViewModel ThailandloginViewModel) {
        this.mThailandloginViewModel = ThailandloginViewModel;
    }
    public void setListener(@Nullable com.obreno.thacustomer.interfaces.ThailandLoginAction Listener) {
        // Sets bit 0x2, notifies property 4 and requests a rebind. executeBindings acts only on
        // 0x4, so a pass with just 0x2 leaves the views alone. The new listener still takes effect
        // because the click path reads mListener each time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        // Copies and clears the flags under the lock, so flags set while this pass runs survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obreno.thacustomer.interfaces.ThailandLoginAction listener = mListener;
        // For example, after setListener alone, dirtyFlags is 0x2 and 0x2 & 0x4 is 0, so nothing
        // is re-attached. After invalidateAll the bit is set and both callbacks are attached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvCancle.setOnClickListener(mCallback7);
            this.tvLogin.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.obreno.thacustomer.interfaces.ThailandLoginAction listener = mListener;
        boolean listenerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // A null listener turns the login click into a no-op rather than a
                // NullPointerException.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.submitLogin();
                }
                break;
            }
            case 2: {
                // Same null guard for the cancel path.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.cancel();
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the flashlight CheckBox in step with a MutableLiveData<Boolean>. setFlashlight registers
 * the LiveData as local field 0 and sets bit 0x1, and later value changes reach onFieldChange and
 * set the same bit. Each executeBindings pass takes and clears the flags under the lock, then
 * reads the LiveData outside it. It attaches the inverse listener only on a full pass (0x8) and
 * sets the checked state on 0x1 or 0x8. A tap goes back through setValue, which marks 0x1 again.
 */
package com.obreno.thacustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

/**
 * The flashlight box is bound both ways to the flashlight LiveData: a new value checks or clears
 * it, and a tap writes the new state back. The view model and listener are only stored.
 */
public class ActivityNewScanBindingImpl extends ActivityNewScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the bound flashlight box; the views with ids only follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zxingview, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityNewScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots hold the root at 0, the checkbox at 1 and the three views that only have ids at
        // 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNewScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: the flashlight LiveData at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (cn.bingoogolapple.qrcode.zbar.ZBarView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound box carries a marker tag as well, and it is cleared like the root's.
        this.cbFlashlight.setTag(null);
        setRootTag(root);
        // Requests the first full pass (0x8), which attaches the listener and applies the current
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 flashlight, 0x2 view model, 0x4 listener, 0x8 the whole binding.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so this stays true from setFlashlight or a LiveData change until the
            // next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: viewModel, 4: listener, 2: flashlight
        if (11 == variableId) {
            // A variable of the wrong type throws ClassCastException here instead of returning
            // false.
            setViewModel((com.obreno.thacustomer.viewmodel.ScanViewModel) variable);
        }
        else if (4 == variableId) {
            setListener((com.obreno.thacustomer.interfaces.ScanAction) variable);
        }
        else if (2 == variableId) {
            setFlashlight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            // An unknown id leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obreno.thacustomer.viewmodel.ScanViewModel ViewModel) {
        // Stores only: no expression of the layout reads it.
        this.mViewModel = ViewModel;
    }
    public void setListener(@Nullable com.obreno.thacustomer.interfaces.ScanAction Listener) {
        // Stores only: no view of the layout calls it.
        this.mListener = Listener;
    }
    public void setFlashlight(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flashlight) {
        // Moves the observer from any earlier LiveData to this one at local field 0, and null just
        // removes it.
        updateLiveDataRegistration(0, Flashlight);
        this.mFlashlight = Flashlight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the flashlight id handled in setVariable.
        notifyPropertyChanged(2);
        // Schedules the pass that copies the new LiveData's value into the box.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFlashlight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlashlight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flashlight, int fieldId) {
        // fieldId 0 means the whole value changed. Returning true asks for a rebind, while any
        // other id returns false and asks for none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the LiveData once into a local keeps the whole pass on one LiveData even if
        // setFlashlight runs meanwhile.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> flashlight = mFlashlight;
        java.lang.Boolean flashlightGetValue = null;

        // 0x9 is 0x1 | 0x8, so the value is read when the LiveData changed or on a full pass.
        if ((dirtyFlags & 0x9L) != 0) {
                if (flashlight != null) {
                    flashlightGetValue = flashlight.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The change listener is attached once, on the full pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbFlashlight, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbFlashlightandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean into false, so with no LiveData or no value yet the
            // box is cleared. The adapter touches the view only when the checked state differs,
            // which stops a tap from echoing back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFlashlight, androidx.databinding.ViewDataBinding.safeUnbox(flashlightGetValue));
        }
    }

    // Writes a tap on the box back to the flashlight LiveData.
    private androidx.databinding.InverseBindingListener cbFlashlightandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's new state, so a tap that checks it writes true.
            boolean isChecked = cbFlashlight.isChecked();
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> flashlight = mFlashlight;
            // With no LiveData set, the tap stays only on the view.
            if (flashlight != null) {
                // setValue runs on the main thread, since the checked-change callback that calls
                // it runs there. The value comes back through onChangeFlashlight, and the
                // following pass finds the box already matching.
                flashlight.setValue(isChecked);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the scan-code screen by watching two LiveData fields and keeping a bit mask of what
 * changed. Setters and LiveData callbacks OR bits into mDirtyFlags under the object lock and
 * request a rebind. executeBindings takes and clears the mask, then updates only the parts whose
 * bits are set: the flashlight checkbox, the statistics text, or, on a full rebind, the click and
 * check listeners. Button clicks come in through _internalCallbackOnClick, which routes them by
 * source id to the current ScanAction. Checkbox changes flow back into the flashlight LiveData.
 */
package com.obreno.thacustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public class ActivityScanCodeBindingImpl extends ActivityScanCodeBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 5 to 9 in the array that
        // mapBindings fills. Slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zxingview, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.guide_line, 8);
        sViewsWithIds.put(R.id.et_num, 9);
    }
    // dirty bits: 0x1 flashlight, 0x2 totalNum, 0x4 listener, 0x10 full rebind
    private long mDirtyFlags = -1L;
    // OnClick callbacks
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Each callback carries the source id it was built with, 1 for confirm and 2 for close, and
     * _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback34;

    public ActivityScanCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, because the highest index used is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityScanCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count. Slot 0 is the flashlight LiveData and slot 1 the total
        // count, matching the indices given to updateLiveDataRegistration and the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (cn.bingoogolapple.qrcode.zbar.ZBarView) bindings[5]
            );
        // Clears the view tags that the layout used for binding lookup, now that mapBindings has
        // found the views.
        this.btnClose.setTag(null);
        this.btnConfirm.setTag(null);
        this.cbFlashlight.setTag(null);
        this.layoutContainer.setTag(null);
        this.tvStatistics.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with the full-rebind bit rather than ORing it in. Every block in
        // executeBindings tests a mask that contains 0x10, so all of them run.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4, 2, 10 and 11 select the typed setter. Any other id returns false, telling the
        // caller this binding has no such variable. A value of the wrong type fails at the cast.
        if (4 == variableId) {
            setListener((com.obreno.thacustomer.interfaces.ScanAction) variable);
        }
        else if (2 == variableId) {
            setFlashlight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (10 == variableId) {
            setTotalNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.obreno.thacustomer.viewmodel.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.obreno.thacustomer.interfaces.ScanAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Sets bit 0x4, which no test in executeBindings checks. Click handlers read mListener
            // when the click happens, so a new listener takes effect without any view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setFlashlight(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flashlight) {
        // Moves observation in slot 0 to the new LiveData, so its later changes reach
        // onChangeFlashlight.
        updateLiveDataRegistration(0, Flashlight);
        this.mFlashlight = Flashlight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the flashlight property id, the same id setVariable maps to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setTotalNum(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Integer> TotalNum) {
        // Same steps as setFlashlight, using slot 1, dirty bit 0x2 and property id 10.
        updateLiveDataRegistration(1, TotalNum);
        this.mTotalNum = TotalNum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obreno.thacustomer.viewmodel.ScanViewModel ViewModel) {
        // Stores the value without setting a dirty bit, notifying or requesting a rebind, so this
        // call updates no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class a rebind is needed, and any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFlashlight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTotalNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlashlight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flashlight, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> TotalNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. Changes that arrive while the views are
        // updating then set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obreno.thacustomer.interfaces.ScanAction listener = mListener;
        java.lang.String tvStatisticsJavaLangStringTotal = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> flashlight = mFlashlight;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> totalNum = mTotalNum;
        java.lang.Boolean flashlightGetValue = null;
        java.lang.Integer totalNumGetValue = null;

        // 0x11 is the flashlight bit or the full-rebind bit. If the LiveData is null or holds no
        // value, flashlightGetValue stays null.
        if ((dirtyFlags & 0x11L) != 0) {

                if (flashlight != null) {
                    // read flashlight.getValue()
                    flashlightGetValue = flashlight.getValue();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                if (totalNum != null) {
                    // read totalNum.getValue()
                    totalNumGetValue = totalNum.getValue();
                }

                // read ("共扫描" + totalNum.getValue()) + "件"
                tvStatisticsJavaLangStringTotal = ("共扫描" + totalNumGetValue) + "件";
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnClose.setOnClickListener(mCallback35);
            this.btnConfirm.setOnClickListener(mCallback34);
            // Installs only the inverse listener, with no plain OnCheckedChangeListener. This
            // happens only on full rebinds because that listener object never changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbFlashlight, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbFlashlightandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing flashlight value shows an
            // unchecked box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFlashlight, androidx.databinding.ViewDataBinding.safeUnbox(flashlightGetValue));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs when the count changes or on a full rebind, whatever the flashlight bit says.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatistics, tvStatisticsJavaLangStringTotal);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        switch (sourceId) {
            case 1: {
                com.obreno.thacustomer.interfaces.ScanAction listener = mListener;
                if (listener != null) {
                    listener.confirmNumber();
                }
                break;
            }
            case 2: {
                com.obreno.thacustomer.interfaces.ScanAction listener = mListener;
                if (listener != null) {
                    listener.goBack();
                }
                break;
            }
        }
    }

    // writes the checkbox state back into flashlight
    private androidx.databinding.InverseBindingListener cbFlashlightandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The new state reaches onChangeFlashlight through the LiveData and rebinds the box to
            // the same value. If no flashlight LiveData is set, the tick is not stored anywhere.
            boolean isChecked = cbFlashlight.isChecked();
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> flashlight = mFlashlight;
            if (flashlight != null) {
                flashlight.setValue(isChecked);
            }
        }
    };
}

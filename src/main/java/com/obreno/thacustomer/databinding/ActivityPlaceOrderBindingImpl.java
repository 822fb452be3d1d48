/*
 * Connects the place-order screen's views to a PlaceOrderAction listener. The constructor maps the
 * inflated view tree into a 50-slot array, hands the typed views to the superclass, builds
 * fourteen OnClickListener callbacks that each carry a numeric source id, and calls invalidateAll.
 * The first executeBindings pass then attaches those callbacks to fourteen clickable views. Every
 * click comes back through _internalCallbackOnClick, which switches on the source id and calls the
 * matching listener method. The one piece of shared mutable state is the mDirtyFlags bit set,
 * which is always read and written under the object lock.
 */
package com.obreno.thacustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obreno.thacustomer.R;

public class ActivityPlaceOrderBindingImpl extends ActivityPlaceOrderBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are merged into this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_content, 15);
        sViewsWithIds.put(R.id.et_intelligent_analysis, 16);
        sViewsWithIds.put(R.id.rl_clear, 17);
        sViewsWithIds.put(R.id.view_line, 18);
        sViewsWithIds.put(R.id.ll_receive_info, 19);
        sViewsWithIds.put(R.id.et_receiver, 20);
        sViewsWithIds.put(R.id.et_phone, 21);
        sViewsWithIds.put(R.id.tv_receiver_addr, 22);
        sViewsWithIds.put(R.id.et_detailed_address, 23);
        sViewsWithIds.put(R.id.et_remark_info, 24);
        sViewsWithIds.put(R.id.cb_addr, 25);
        sViewsWithIds.put(R.id.view_line1, 26);
        sViewsWithIds.put(R.id.rl_cod, 27);
        sViewsWithIds.put(R.id.iv_lock, 28);
        sViewsWithIds.put(R.id.ll_weight, 29);
        sViewsWithIds.put(R.id.tv_weight3, 30);
        sViewsWithIds.put(R.id.et_weight, 31);
        sViewsWithIds.put(R.id.ll_cod, 32);
        sViewsWithIds.put(R.id.et_cod, 33);
        sViewsWithIds.put(R.id.rl_size, 34);
        sViewsWithIds.put(R.id.iv_lock1, 35);
        sViewsWithIds.put(R.id.ll_vweight, 36);
        sViewsWithIds.put(R.id.et_length, 37);
        sViewsWithIds.put(R.id.et_width, 38);
        sViewsWithIds.put(R.id.et_high, 39);
        sViewsWithIds.put(R.id.tv_volume_weight, 40);
        sViewsWithIds.put(R.id.view_line2, 41);
        sViewsWithIds.put(R.id.tv_sendflag, 42);
        sViewsWithIds.put(R.id.ll_send_info, 43);
        sViewsWithIds.put(R.id.tv_send_info1, 44);
        sViewsWithIds.put(R.id.tv_send_info2, 45);
        sViewsWithIds.put(R.id.tv_send_info3, 46);
        sViewsWithIds.put(R.id.iv_sendflag, 47);
        sViewsWithIds.put(R.id.view_line3, 48);
        sViewsWithIds.put(R.id.ll_but, 49);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each mCallbackN wraps source id N minus 9, so mCallback10 is id 1 and mCallback23 is id 14.
     * That id is the value _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    public ActivityPlaceOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root into 50 slots: 0 for the root ConstraintLayout, 1 to 14 for the tagged
        // clickable views, and 15 to 49 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityPlaceOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, because nothing here is observed. Each slot is then cast to
        // the view type the superclass expects, and a view of a different type would throw
        // ClassCastException at this point.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[39]
            , (com.obreno.thacustomer.views.MyEditText) bindings[16]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[38]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[48]
            );
        // Slots 1 to 14 were found by tag, so their tags are reset to null once each view is held
        // in a field. The root's tag is set by setRootTag instead.
        this.llAddress.setTag(null);
        this.llLess.setTag(null);
        this.llPackagingMaterial.setTag(null);
        this.llPlus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSend.setTag(null);
        this.tvAnalysis.setTag(null);
        this.tvClear.setTag(null);
        this.tvClearInfo.setTag(null);
        this.tvLess.setTag(null);
        this.tvNext.setTag(null);
        this.tvPackagingMaterial.setTag(null);
        this.tvPlus.setTag(null);
        this.tvPrint.setTag(null);
        this.tvSelectReceiveAddr.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 6);
        mCallback23 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 14);
        mCallback11 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 10);
        mCallback16 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 7);
        mCallback12 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 8);
        mCallback13 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 12);
        mCallback20 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 11);
        mCallback14 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 13);
        mCallback18 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 9);
        // Sets the full-bind flag 0x4 and schedules a rebind, so the click listeners are attached
        // on the first executeBindings pass rather than in this constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, for example right after construction (0x4) or
     * after setListener (0x1), until executeBindings zeroes the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by numeric variable id: 4 goes to setListener and 11 to setViewModel, each through an
     * unchecked cast, so an object of the wrong type throws ClassCastException. Any other id
     * stores nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (4 == variableId) {
                setListener((com.obreno.thacustomer.interfaces.PlaceOrderAction) variable);
            }
            else if (11 == variableId) {
                setViewModel((com.obreno.thacustomer.viewmodel.PlaceOrderViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the listener, sets dirty bit 0x1 and requests a rebind. executeBindings does not act
     * on 0x1, but the click callbacks read mListener on every click, so a new listener takes
     * effect at once. A null listener mutes all clicks.
     */
    @Override
    public void setListener(@Nullable com.obreno.thacustomer.interfaces.PlaceOrderAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Only stores the view model: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    @Override
    public void setViewModel(@Nullable com.obreno.thacustomer.viewmodel.PlaceOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No observable fields are tracked (the superclass was given a count of 0), so a field change
     * never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the dirty bits and zeroes them under the lock. A flag that another thread sets
        // after this point then schedules a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obreno.thacustomer.interfaces.PlaceOrderAction listener = mListener;
        // Only the full-bind bit attaches the listeners, so they are wired once per invalidateAll,
        // and a later setListener (bit 0x1) skips this block. For example, after construction the
        // flags are 0x4, so all fourteen views get their callbacks.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids per view: llAddress 3, llLess 6, llPackagingMaterial 10, llPlus 8, rlSend
            // 12, tvAnalysis 2, tvClear 1, tvClearInfo 4, tvLess 7, tvNext 14, tvPackagingMaterial
            // 11, tvPlus 9, tvPrint 13, tvSelectReceiveAddr 5.
            this.llAddress.setOnClickListener(mCallback12);
            this.llLess.setOnClickListener(mCallback15);
            this.llPackagingMaterial.setOnClickListener(mCallback19);
            this.llPlus.setOnClickListener(mCallback17);
            this.rlSend.setOnClickListener(mCallback21);
            this.tvAnalysis.setOnClickListener(mCallback11);
            this.tvClear.setOnClickListener(mCallback10);
            this.tvClearInfo.setOnClickListener(mCallback13);
            this.tvLess.setOnClickListener(mCallback16);
            this.tvNext.setOnClickListener(mCallback23);
            this.tvPackagingMaterial.setOnClickListener(mCallback20);
            this.tvPlus.setOnClickListener(mCallback18);
            this.tvPrint.setOnClickListener(mCallback22);
            this.tvSelectReceiveAddr.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obreno.thacustomer.interfaces.PlaceOrderAction listener = mListener;
        // mListener != null
        boolean mListenerJavaLangObjectNull = false;

        // mListener is read once into a local, so a concurrent setListener cannot swap it during
        // the call. When the local is null, the click is dropped without any call.
        mListenerJavaLangObjectNull = (listener) != (null);
        if (mListenerJavaLangObjectNull) {
            // Some sources come in pairs that share one action: ids 6 and 7 (llLess, tvLess) both
            // call less, 8 and 9 (llPlus, tvPlus) call plus, and 10 and 11 (llPackagingMaterial,
            // tvPackagingMaterial) call packagingMaterial. For example, a tap on tvPlus arrives
            // through mCallback18 with id 9 and calls plus. An id outside 1 to 14 matches no case
            // and calls nothing.
            switch(sourceId) {
                case 1: {
                    listener.clear();
                    break;
                }
                case 2: {
                    listener.analysis();
                    break;
                }
                case 3: {
                    // Id 3 comes from llAddress. tvSelectReceiveAddr sends id 5, which reaches
                    // selectReceiveBook below.
                    listener.selectReceiveAddr();
                    break;
                }
                case 4: {
                    listener.clearReceiveInfo();
                    break;
                }
                case 5: {
                    listener.selectReceiveBook();
                    break;
                }
                case 6: {
                    listener.less();
                    break;
                }
                case 7: {
                    listener.less();
                    break;
                }
                case 8: {
                    listener.plus();
                    break;
                }
                case 9: {
                    listener.plus();
                    break;
                }
                case 10: {
                    listener.packagingMaterial();
                    break;
                }
                case 11: {
                    listener.packagingMaterial();
                    break;
                }
                case 12: {
                    // Id 12 comes from rlSend.
                    listener.selectSendBook();
                    break;
                }
                case 13: {
                    listener.print();
                    break;
                }
                case 14: {
                    listener.next();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

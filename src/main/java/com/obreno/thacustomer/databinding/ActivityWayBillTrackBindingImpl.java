/*
 * Binds the waybill tracking screen to a WayBillTrackAction listener and routes five click targets
 * to it: the delete, search and scan icons, the share text and the floating button. The
 * constructor finds the views, clears their binding tags, builds five OnClickListener wrappers
 * numbered 1 to 5 and calls invalidateAll. executeBindings attaches the wrappers when bit 0x4 is
 * set. Each click lands in _internalCallbackOnClick, which reads mListener at click time and calls
 * the matching action. mDirtyFlags is shared state guarded by the object's lock, and the view
 * model is stored but drives no views here.
 */
package com.obreno.thacustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obreno.thacustomer.R;

public class ActivityWayBillTrackBindingImpl extends ActivityWayBillTrackBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 16 are found by view id; slots 0 to 6 are located through binding tags and
        // are not listed here.
        sViewsWithIds.put(R.id.view_notdata, 7);
        sViewsWithIds.put(R.id.fl_pop, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.ll_search, 10);
        sViewsWithIds.put(R.id.et_keyword, 11);
        sViewsWithIds.put(R.id.rl_status, 12);
        sViewsWithIds.put(R.id.tv_billcode, 13);
        sViewsWithIds.put(R.id.tv_billstatus, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
        sViewsWithIds.put(R.id.ll_share, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 5 is a FrameLayout found by its tag; it is held and untagged, and nothing is bound to
     * it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Each wrapper's number selects a case in _internalCallbackOnClick: mCallback48 is id 1 on
     * ivDelete, 49 is id 2 on ivSearch, 50 is id 3 on ivScan, 51 is id 4 on tvShare, and 52 is id
     * 5 on btFloating.
     */
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;

    public ActivityWayBillTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 17 slots, indices 0 to 16; the constructor below casts each slot to the type
        // the base constructor expects, for example slot 6 to MyFloatButton and slot 11 to
        // EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWayBillTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obreno.thacustomer.views.MyFloatButton) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.obreno.thacustomer.views.ToolBar) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        // The tags used to find slots 0 to 6 are cleared as the views are taken into fields.
        this.btFloating.setTag(null);
        this.ivDelete.setTag(null);
        this.ivScan.setTag(null);
        this.ivSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvShare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
        mCallback52 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 5);
        mCallback50 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 4);
        // Runs after the wrappers exist, since the rebind it schedules attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with bit 0x4, the only bit executeBindings
                // acts on.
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
        // Id 4 goes to setListener and id 11 to setViewModel; other ids return false and change
        // nothing.
        if (4 == variableId) {
            setListener((com.obreno.thacustomer.interfaces.WayBillTrackAction) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.obreno.thacustomer.viewmodel.WayBillTrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.obreno.thacustomer.interfaces.WayBillTrackAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings only tests 0x4; clicks read
            // mListener directly, so a new listener works without reattaching views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for property 4 before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Stores the view model only; no dirty bit, notification or rebind follows.
     */
    public void setViewModel(@Nullable com.obreno.thacustomer.viewmodel.WayBillTrackViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps a setter that runs during this pass
            // from losing its bit, so it triggers the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obreno.thacustomer.interfaces.WayBillTrackAction listener = mListener;

        // Example: after construction dirtyFlags is 0x4, so all five listeners are attached. A
        // later setListener leaves 0x1, which fails this test and skips the block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btFloating.setOnClickListener(mCallback52);
            this.ivDelete.setOnClickListener(mCallback48);
            this.ivScan.setOnClickListener(mCallback50);
            this.ivSearch.setOnClickListener(mCallback49);
            this.tvShare.setOnClickListener(mCallback51);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this never reports a
        // change.
        return false;
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Trace: tapping ivScan runs mCallback50, whose id 3 selects the scan() case. Each case
        // copies mListener to a local before the null check, so the checked reference is the one
        // that is called. A null listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.obreno.thacustomer.interfaces.WayBillTrackAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.delete();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.obreno.thacustomer.interfaces.WayBillTrackAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.query();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.obreno.thacustomer.interfaces.WayBillTrackAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.scan();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.obreno.thacustomer.interfaces.WayBillTrackAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.share();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.obreno.thacustomer.interfaces.WayBillTrackAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.service();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

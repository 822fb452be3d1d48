/*
 * Connects the parsing screen's remove and parse buttons to a BatchOrderParsingAction. The
 * constructor builds a nine-slot bindings array, passes the views to the parent by slot and
 * creates two click callbacks with ids 1 and 2. executeBindings attaches both callbacks only when
 * the full-rebind bit 0x4 is set, and _internalCallbackOnClick dispatches by id to the listener
 * held in mLisnetner at click time.
 */
package com.obreno.thacustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.interfaces.BatchOrderParsingAction;
import com.obreno.thacustomer.viewmodel.BatchOrderParsingViewModel;

public class ActivityBatchOrderParsingBindingImpl extends ActivityBatchOrderParsingBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 hold tvRemove and tvParse, found through their binding tags, so this table
        // starts at 3; with the root in slot 0 the array needs 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ll_parseinfo, 4);
        sViewsWithIds.put(R.id.et_parseinfo, 5);
        sViewsWithIds.put(R.id.tv_error_num, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ActivityBatchOrderParsingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBatchOrderParsingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obreno.thacustomer.views.MyEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.obreno.thacustomer.views.SlideRecyclerView) bindings[8]
            , (com.obreno.thacustomer.views.ToolBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvParse.setTag(null);
        this.tvRemove.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 3 selects the listener and 11 the view model; any other id yields false.
        if (3 == variableId) {
            setLisnetner((BatchOrderParsingAction) variable);
        }
        else if (11 == variableId) {
            setViewModel((BatchOrderParsingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLisnetner(@Nullable BatchOrderParsingAction lisnetner) {
        this.mLisnetner = lisnetner;
        synchronized(this) {
            // Bit 0x1 records the listener change; executeBindings ignores it since the callbacks
            // already read mLisnetner when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BatchOrderParsingViewModel ViewModel) {
        // Only the field is updated; no dirty bit or rebind follows.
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
            // Snapshot and reset happen together under the lock, so bits set by a concurrent
            // setter schedule a later pass rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obreno.thacustomer.interfaces.BatchOrderParsingAction lisnetner = mLisnetner;

        // True after invalidateAll, such as the first pass from the constructor; a pass caused
        // only by setLisnetner sees 0x1 and leaves the listeners as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvParse.setOnClickListener(mCallback3);
            this.tvRemove.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping tvParse fires mCallback3 with id 2, which calls parsing(); with no
        // listener set the tap does nothing.
        switch(sourceId) {
            case 1: {
                com.obreno.thacustomer.interfaces.BatchOrderParsingAction lisnetner = mLisnetner;

                if ((lisnetner != null) ? true : false) {




                    lisnetner.remove();
                }
                break;
            }
            case 2: {
                com.obreno.thacustomer.interfaces.BatchOrderParsingAction lisnetner = mLisnetner;

                if ((lisnetner != null) ? true : false) {




                    lisnetner.parsing();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

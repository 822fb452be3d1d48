/*
 * Connects the fragment_ordercancel layout's views to the OrderHistoryAction listener. The
 * constructor maps eight view slots, builds two click callbacks with source ids 1 and 2, and calls
 * invalidateAll. The first executeBindings pass then attaches those callbacks to tvFilter and iv2.
 * Clicks come back through _internalCallbackOnClick, which reads mListener at click time and calls
 * filter() on it. setListener, invalidateAll and executeBindings share mDirtyFlags under
 * synchronized(this): setListener sets bit 0x1 and invalidateAll sets bit 0x4.
 */
package com.obreno.thacustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obreno.thacustomer.R;

public class FragmentOrdercancelBindingImpl extends FragmentOrdercancelBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 are views found by id. Slots 0 to 3 (root, tvFilter, iv2, mboundView3) are
        // found through binding tags in the layout, which is why the constructor clears those four
        // tags.
        sViewsWithIds.put(R.id.fl_pop, 4);
        sViewsWithIds.put(R.id.rl_condition, 5);
        sViewsWithIds.put(R.id.mRefreshLayout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentOrdercancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOrdercancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the inflated layout, or a
        // ClassCastException is thrown while the fragment inflates.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.iv2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvFilter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
        // Field initialisers run right after the super constructor, so the all-ones start value of
        // mDirtyFlags lasts only until this call sets it to 0x4, the bit executeBindings needs to
        // attach both callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x4 is the only bit
                // executeBindings tests, so dropping a pending 0x1 changes nothing.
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
        // Id 4 goes to setListener, matching its notifyPropertyChanged(4), and id 11 goes to
        // setViewModel. Any other id returns false so the caller knows the variable was not taken,
        // and a value of the wrong type throws at the cast.
        if (4 == variableId) {
            setListener((com.obreno.thacustomer.interfaces.OrderHistoryAction) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.obreno.thacustomer.viewmodel.OrderHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.obreno.thacustomer.interfaces.OrderHistoryAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Records the listener change, but executeBindings does not reattach for this bit. The
            // callbacks read mListener when clicked, so a new listener already takes effect on the
            // next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obreno.thacustomer.viewmodel.OrderHistoryViewModel ViewModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from the view model.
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
            // Copying and zeroing under the lock lets setters raise new bits while the views are
            // updated, and those bits trigger another pass. Example: after setListener alone,
            // dirtyFlags is 0x1, 0x1 & 0x4 is 0, and nothing is reattached; after invalidateAll it
            // is 0x4 and both click listeners are set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obreno.thacustomer.interfaces.OrderHistoryAction listener = mListener;
        if ((dirtyFlags & 0x4L) != 0) {
            this.iv2.setOnClickListener(mCallback5);
            this.tvFilter.setOnClickListener(mCallback4);
        }
    }
    /**
     * Handles clicks from both callbacks: sourceId 1 comes from tvFilter and 2 from iv2, and both
     * end in filter(). An id outside 1 and 2 matches no case and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.obreno.thacustomer.interfaces.OrderHistoryAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // mListener is read once into a local so the null test and the call see the same
                // object even if setListener runs in between. A null listener makes the click do
                // nothing.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.filter();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.obreno.thacustomer.interfaces.OrderHistoryAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.filter();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

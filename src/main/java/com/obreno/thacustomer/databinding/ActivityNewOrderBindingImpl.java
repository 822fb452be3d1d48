/*
 * Concrete binding for the new-order layout that finds its views by id and hands them to the
 * abstract parent. At construction, mapBindings walks the root view and fills a 31-slot array
 * using the id-to-slot table. The private constructor casts each slot to its view type, clears the
 * root tag and marks the binding dirty. The dirty flag is the only mutable state; it is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, always under a lock on
 * this.
 */
package com.obreno.thacustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public class ActivityNewOrderBindingImpl extends ActivityNewOrderBinding {

    /**
     * Null because no other layout is pulled into this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the index where mapBindings stores that view in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 1 because slot 0 holds the root LinearLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.cv1, 3);
        sViewsWithIds.put(R.id.et_intelligent_analysis, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.tv_clear, 6);
        sViewsWithIds.put(R.id.tv_parsing, 7);
        sViewsWithIds.put(R.id.cv2, 8);
        sViewsWithIds.put(R.id.tv_1, 9);
        sViewsWithIds.put(R.id.et_receive_name, 10);
        sViewsWithIds.put(R.id.tv_2, 11);
        sViewsWithIds.put(R.id.et_receiver_phone, 12);
        sViewsWithIds.put(R.id.tv_3, 13);
        sViewsWithIds.put(R.id.tv_tac, 14);
        sViewsWithIds.put(R.id.tv_4, 15);
        sViewsWithIds.put(R.id.et_receiver_addr, 16);
        sViewsWithIds.put(R.id.tv_add_address, 17);
        sViewsWithIds.put(R.id.cv_goods, 18);
        sViewsWithIds.put(R.id.rv_photo, 19);
        sViewsWithIds.put(R.id.tv_5, 20);
        sViewsWithIds.put(R.id.tv_less, 21);
        sViewsWithIds.put(R.id.et_weight, 22);
        sViewsWithIds.put(R.id.tv_add, 23);
        sViewsWithIds.put(R.id.tv_weight_msg, 24);
        sViewsWithIds.put(R.id.pickup_length_tips, 25);
        sViewsWithIds.put(R.id.et_length, 26);
        sViewsWithIds.put(R.id.et_width, 27);
        sViewsWithIds.put(R.id.et_high, 28);
        sViewsWithIds.put(R.id.tv_add_data, 29);
        sViewsWithIds.put(R.id.tv_confirm, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots equal the 30 id entries above plus slot 0 for the root; if an id is added to
        // the table without raising this count, its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityNewOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed here means no observable fields are watched. Each argument is cast from
        // the slot its id was given, for example cv1 from bindings[3] because R.id.cv1 maps to 3,
        // and etHigh from bindings[28].
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.EditText) bindings[28]
            , (com.obreno.thacustomer.views.MyEditText) bindings[4]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (com.obreno.thacustomer.views.ControlEditText) bindings[22]
            , (android.widget.EditText) bindings[27]
            , (com.obreno.thacustomer.views.TouchScrollView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.obreno.thacustomer.views.ToolBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (com.obreno.thacustomer.views.ImageTextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (com.obreno.thacustomer.views.ImageTextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, so it is not read as a binding
        // tag again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first binding pass, which clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use; setting it replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers use, so it sees the latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, because this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so a field change never triggers a rebind; no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so the pass only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

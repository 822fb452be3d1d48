/*
 * Resolves the thirty views with ids in the add-attachments layout into the fields of
 * ActivityAddAttachmentsBinding and tracks whether a bind pass is pending. The public constructor
 * calls mapBindings with a 31-slot array and the id-to-slot table sViewsWithIds. The private
 * constructor then casts each slot and passes it to the superclass in field order, keeping slot 0,
 * the root LinearLayout, for itself. invalidateAll, hasPendingBindings and executeBindings set,
 * read and clear mDirtyFlags under the lock on this. There are no variables or observed fields, so
 * a bind pass changes no view.
 */
package com.obreno.thacustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public class ActivityAddAttachmentsBindingImpl extends ActivityAddAttachmentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 30; slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.sl, 2);
        sViewsWithIds.put(R.id.tv_msg1, 3);
        sViewsWithIds.put(R.id.rv1, 4);
        sViewsWithIds.put(R.id.iv_photo, 5);
        sViewsWithIds.put(R.id.vl_waybill, 6);
        sViewsWithIds.put(R.id.vl_phone, 7);
        sViewsWithIds.put(R.id.vl_name, 8);
        sViewsWithIds.put(R.id.vl_claim, 9);
        sViewsWithIds.put(R.id.tv_msg2, 10);
        sViewsWithIds.put(R.id.rv2, 11);
        sViewsWithIds.put(R.id.tv_msg3, 12);
        sViewsWithIds.put(R.id.rv3, 13);
        sViewsWithIds.put(R.id.tv_msg4, 14);
        sViewsWithIds.put(R.id.rv4, 15);
        sViewsWithIds.put(R.id.tv_msg5, 16);
        sViewsWithIds.put(R.id.rv5, 17);
        // Example: R.id.tv_claim_msg_7 maps to slot 18, and bindings[18] is passed as the
        // tvClaimMsg7 argument.
        sViewsWithIds.put(R.id.tv_claim_msg_7, 18);
        sViewsWithIds.put(R.id.vl_sk_name, 19);
        sViewsWithIds.put(R.id.vl_sk_phone, 20);
        sViewsWithIds.put(R.id.vl_bank, 21);
        sViewsWithIds.put(R.id.vl_bank_num, 22);
        sViewsWithIds.put(R.id.tv_msg7, 23);
        sViewsWithIds.put(R.id.rv6, 24);
        sViewsWithIds.put(R.id.tv_msg6, 25);
        sViewsWithIds.put(R.id.rv7, 26);
        sViewsWithIds.put(R.id.ll_remark, 27);
        sViewsWithIds.put(R.id.tv_remark, 28);
        sViewsWithIds.put(R.id.ret_info, 29);
        sViewsWithIds.put(R.id.tv_submit, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddAttachmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 must be one more than the highest slot in sViewsWithIds, which is 30, so that every
        // index from 0 to 30 exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityAddAttachmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: ivPhoto comes first
        // from slot 5 and vlWaybill comes last from slot 6. Each cast assumes the view with that
        // id has the matching type, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.obreno.thacustomer.views.ToolBar) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[21]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[22]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[9]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[8]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[7]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[19]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[20]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[6]
            );
        // Slot 0 holds the root, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root after its layout tag is cleared, so a later lookup on
        // the root returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, then requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Answers true for every variable id and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the constructor passes 0 local fields, so no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass, because no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

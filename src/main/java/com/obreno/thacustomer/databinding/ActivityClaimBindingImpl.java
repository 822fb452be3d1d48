/*
 * Locates the views of the activity_claim layout, passes them to ActivityClaimBinding, and manages
 * rebind state with one dirty flag. A static table assigns each of fifty-five view ids a slot from
 * 1 to 55. mapBindings fills a fifty-six slot array with the root in slot 0, and the private
 * constructor casts each slot into the base constructor's alphabetical parameter list. The layout
 * has no variables or observed fields, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear that flag.
 */
package com.obreno.thacustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public class ActivityClaimBindingImpl extends ActivityClaimBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings only needs the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are independent of the base's alphabetical order; the constructor
        // below translates between the two.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.sl, 2);
        sViewsWithIds.put(R.id.vl_waybill, 3);
        sViewsWithIds.put(R.id.vl_phone, 4);
        sViewsWithIds.put(R.id.vl_code, 5);
        sViewsWithIds.put(R.id.vl_name, 6);
        sViewsWithIds.put(R.id.vl_claim, 7);
        sViewsWithIds.put(R.id.tv_msg1, 8);
        sViewsWithIds.put(R.id.rv1, 9);
        sViewsWithIds.put(R.id.iv_photo1, 10);
        sViewsWithIds.put(R.id.view_line1, 11);
        sViewsWithIds.put(R.id.tv_warning1, 12);
        sViewsWithIds.put(R.id.ll_confirm, 13);
        sViewsWithIds.put(R.id.tv_msg2, 14);
        sViewsWithIds.put(R.id.rv2, 15);
        sViewsWithIds.put(R.id.iv_photo2, 16);
        sViewsWithIds.put(R.id.view_line2, 17);
        sViewsWithIds.put(R.id.tv_warning2, 18);
        sViewsWithIds.put(R.id.tv_msg3, 19);
        sViewsWithIds.put(R.id.rv3, 20);
        sViewsWithIds.put(R.id.iv_photo3, 21);
        sViewsWithIds.put(R.id.view_line3, 22);
        sViewsWithIds.put(R.id.tv_warning3, 23);
        sViewsWithIds.put(R.id.tv_msg4, 24);
        sViewsWithIds.put(R.id.rv4, 25);
        sViewsWithIds.put(R.id.iv_photo4, 26);
        sViewsWithIds.put(R.id.view_line4, 27);
        sViewsWithIds.put(R.id.tv_warning4, 28);
        sViewsWithIds.put(R.id.tv_bank_warning, 29);
        sViewsWithIds.put(R.id.vl_sk_name, 30);
        sViewsWithIds.put(R.id.vl_sk_phone, 31);
        sViewsWithIds.put(R.id.vl_bank, 32);
        sViewsWithIds.put(R.id.vl_bank_num, 33);
        sViewsWithIds.put(R.id.tv_msg5, 34);
        sViewsWithIds.put(R.id.rv5, 35);
        sViewsWithIds.put(R.id.iv_photo5, 36);
        sViewsWithIds.put(R.id.view_line5, 37);
        sViewsWithIds.put(R.id.tv_warning5, 38);
        sViewsWithIds.put(R.id.tv_msg6, 39);
        sViewsWithIds.put(R.id.rv6, 40);
        sViewsWithIds.put(R.id.iv_photo6, 41);
        sViewsWithIds.put(R.id.view_line6, 42);
        sViewsWithIds.put(R.id.tv_warning6, 43);
        sViewsWithIds.put(R.id.ll_remark, 44);
        sViewsWithIds.put(R.id.iv_remark_err, 45);
        sViewsWithIds.put(R.id.tv_remark, 46);
        sViewsWithIds.put(R.id.et_ret_info, 47);
        // view_line8 takes slot 48 before view_line7 takes 50, and tv_warning8 takes 49 before
        // tv_warning7 takes 51, so the numbering is not sorted by suffix.
        sViewsWithIds.put(R.id.view_line8, 48);
        sViewsWithIds.put(R.id.tv_warning8, 49);
        sViewsWithIds.put(R.id.view_line7, 50);
        sViewsWithIds.put(R.id.tv_warning7, 51);
        sViewsWithIds.put(R.id.fl_confirm, 52);
        sViewsWithIds.put(R.id.cb_confirm, 53);
        sViewsWithIds.put(R.id.tv_confirm, 54);
        sViewsWithIds.put(R.id.tv_submit, 55);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClaimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The largest slot is 55, so the array needs 56 entries, counting slot 0 for the root.
        // Adding an id means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityClaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must pick the slot that holds the view for that parameter position. For
        // example, the base lists tvWarning7 then tvWarning8, so those positions read bindings[51]
        // and bindings[49]; likewise viewLine7 and viewLine8 read bindings[50] and bindings[48]. A
        // wrong index fails with ClassCastException only when the types differ; otherwise it swaps
        // views without any error.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[53]
            , (android.widget.EditText) bindings[47]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[13]
            , (com.obreno.thacustomer.views.InterceptRelativeLayout) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (com.obreno.thacustomer.views.NoAutoScrollViewWithPosition) bindings[2]
            , (com.obreno.thacustomer.views.ToolBar) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[48]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[32]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[33]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[7]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[5]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[6]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[4]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[30]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[31]
            , (com.obreno.thacustomer.views.VerifyEditLayout) bindings[3]
            );
        // Slot 0 is the layout's root LinearLayout. The base has no field for it, so it is kept
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears whatever tag the root view carried after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the view can be traced back to it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass, which has nothing to
        // apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards every write of the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id returns true and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is all a binding pass does.
            // Afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

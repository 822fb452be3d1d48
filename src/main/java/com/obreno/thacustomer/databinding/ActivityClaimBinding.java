/*
 * Holds final, non-null references to the fifty-five views of the activity_claim layout that carry
 * ids. They are grouped by type: a check box, an edit text, seven image views, six recycler views,
 * many text views, plain View fields and VerifyEditLayout fields. The protected constructor is the
 * only place the fields are set, and ActivityClaimBindingImpl calls it after locating the views.
 * Static inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind
 * attaches to a hierarchy already inflated from activity_claim. Both use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.InterceptRelativeLayout;
import com.obreno.thacustomer.views.NoAutoScrollViewWithPosition;
import com.obreno.thacustomer.views.ToolBar;
import com.obreno.thacustomer.views.VerifyEditLayout;

public abstract class ActivityClaimBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbConfirm;

  @NonNull
  public final EditText etRetInfo;

  @NonNull
  public final LinearLayout flConfirm;

  /**
   * ivPhoto1 to ivPhoto6 share a numeric suffix with rv1 to rv6 and tvMsg1 to tvMsg6. The Impl
   * fills them from ids iv_photo1 to iv_photo6.
   */
  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final ImageView ivPhoto4;

  @NonNull
  public final ImageView ivPhoto5;

  @NonNull
  public final ImageView ivPhoto6;

  @NonNull
  public final ImageView ivRemarkErr;

  @NonNull
  public final LinearLayout llConfirm;

  /**
   * Declared with the app's own InterceptRelativeLayout type, so code reaching it through this
   * field gets that subclass without a cast.
   */
  @NonNull
  public final InterceptRelativeLayout llRemark;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final RecyclerView rv4;

  @NonNull
  public final RecyclerView rv5;

  @NonNull
  public final RecyclerView rv6;

  @NonNull
  public final NoAutoScrollViewWithPosition sl;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvBankWarning;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvMsg3;

  @NonNull
  public final TextView tvMsg4;

  @NonNull
  public final TextView tvMsg5;

  @NonNull
  public final TextView tvMsg6;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSubmit;

  /**
   * There are eight warning text views and eight line views, but only six numbered image, list and
   * message groups, so the numbers do not line up one to one across all groups.
   */
  @NonNull
  public final TextView tvWarning1;

  @NonNull
  public final TextView tvWarning2;

  @NonNull
  public final TextView tvWarning3;

  @NonNull
  public final TextView tvWarning4;

  @NonNull
  public final TextView tvWarning5;

  @NonNull
  public final TextView tvWarning6;

  @NonNull
  public final TextView tvWarning7;

  @NonNull
  public final TextView tvWarning8;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final View viewLine8;

  /**
   * Nine VerifyEditLayout fields follow, in alphabetical order like every other field here.
   */
  @NonNull
  public final VerifyEditLayout vlBank;

  @NonNull
  public final VerifyEditLayout vlBankNum;

  @NonNull
  public final VerifyEditLayout vlClaim;

  @NonNull
  public final VerifyEditLayout vlCode;

  @NonNull
  public final VerifyEditLayout vlName;

  @NonNull
  public final VerifyEditLayout vlPhone;

  @NonNull
  public final VerifyEditLayout vlSkName;

  @NonNull
  public final VerifyEditLayout vlSkPhone;

  @NonNull
  public final VerifyEditLayout vlWaybill;

  /**
   * Takes all fifty-five views in the same alphabetical order as the fields. Many parameters share
   * a type, for example eight TextView warnings in a row, so a caller that shifts one argument
   * still compiles but wires the wrong view to a field. The order here and the casts in
   * ActivityClaimBindingImpl must change together.
   */
  protected ActivityClaimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbConfirm, EditText etRetInfo, LinearLayout flConfirm, ImageView ivPhoto1,
      ImageView ivPhoto2, ImageView ivPhoto3, ImageView ivPhoto4, ImageView ivPhoto5,
      ImageView ivPhoto6, ImageView ivRemarkErr, LinearLayout llConfirm,
      InterceptRelativeLayout llRemark, RecyclerView rv1, RecyclerView rv2, RecyclerView rv3,
      RecyclerView rv4, RecyclerView rv5, RecyclerView rv6, NoAutoScrollViewWithPosition sl,
      ToolBar toolbar, TextView tvBankWarning, TextView tvConfirm, TextView tvMsg1, TextView tvMsg2,
      TextView tvMsg3, TextView tvMsg4, TextView tvMsg5, TextView tvMsg6, TextView tvRemark,
      TextView tvSubmit, TextView tvWarning1, TextView tvWarning2, TextView tvWarning3,
      TextView tvWarning4, TextView tvWarning5, TextView tvWarning6, TextView tvWarning7,
      TextView tvWarning8, View viewLine1, View viewLine2, View viewLine3, View viewLine4,
      View viewLine5, View viewLine6, View viewLine7, View viewLine8, VerifyEditLayout vlBank,
      VerifyEditLayout vlBankNum, VerifyEditLayout vlClaim, VerifyEditLayout vlCode,
      VerifyEditLayout vlName, VerifyEditLayout vlPhone, VerifyEditLayout vlSkName,
      VerifyEditLayout vlSkPhone, VerifyEditLayout vlWaybill) {
    // _localFieldCount tells the base how many observed fields to track; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbConfirm = cbConfirm;
    this.etRetInfo = etRetInfo;
    this.flConfirm = flConfirm;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.ivPhoto5 = ivPhoto5;
    this.ivPhoto6 = ivPhoto6;
    this.ivRemarkErr = ivRemarkErr;
    this.llConfirm = llConfirm;
    this.llRemark = llRemark;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.rv5 = rv5;
    this.rv6 = rv6;
    this.sl = sl;
    this.toolbar = toolbar;
    this.tvBankWarning = tvBankWarning;
    this.tvConfirm = tvConfirm;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
    this.tvMsg4 = tvMsg4;
    this.tvMsg5 = tvMsg5;
    this.tvMsg6 = tvMsg6;
    this.tvRemark = tvRemark;
    this.tvSubmit = tvSubmit;
    this.tvWarning1 = tvWarning1;
    this.tvWarning2 = tvWarning2;
    this.tvWarning3 = tvWarning3;
    this.tvWarning4 = tvWarning4;
    this.tvWarning5 = tvWarning5;
    this.tvWarning6 = tvWarning6;
    this.tvWarning7 = tvWarning7;
    this.tvWarning8 = tvWarning8;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.viewLine8 = viewLine8;
    this.vlBank = vlBank;
    this.vlBankNum = vlBankNum;
    this.vlClaim = vlClaim;
    this.vlCode = vlCode;
    this.vlName = vlName;
    this.vlPhone = vlPhone;
    this.vlSkName = vlSkName;
    this.vlSkPhone = vlSkPhone;
    this.vlWaybill = vlWaybill;
  }

  @NonNull
  public static ActivityClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that fetches the default component on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to inflateInternal together with this
    // layout's id.
    return ViewDataBinding.<ActivityClaimBinding>inflateInternal(inflater, R.layout.activity_claim, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root is not attached anywhere.
    return ViewDataBinding.<ActivityClaimBinding>inflateInternal(inflater, R.layout.activity_claim, null, false, component);
  }

  public static ActivityClaimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClaimBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns ViewDataBinding, and the cast narrows it to this layout's binding
    // type.
    return (ActivityClaimBinding)bind(component, view, R.layout.activity_claim);
  }
}

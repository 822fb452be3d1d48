/*
 * Exposes the thirty views with ids in R.layout.activity_add_attachments as public final fields: a
 * toolbar, a NestedScrollView, seven RecyclerViews, eleven TextViews, eight VerifyEditLayouts, an
 * ImageView and a LinearLayout. Callers get an instance through the static inflate or bind
 * methods. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the overload that takes one. ActivityAddAttachmentsBindingImpl resolves the views and hands
 * them to the protected constructor, so each field is set once and never reassigned.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;
import com.obreno.thacustomer.views.VerifyEditLayout;

public abstract class ActivityAddAttachmentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView retInfo;

  /**
   * rv1 to rv7 are separate lists, and their layout slots are not consecutive: rv5 is slot 17
   * while rv6 and rv7 come after the bank inputs, at slots 24 and 26.
   */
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
  public final RecyclerView rv7;

  @NonNull
  public final NestedScrollView sl;

  @NonNull
  public final ToolBar toolbar;

  /**
   * This field is separate from tvMsg7: tvClaimMsg7 comes from slot 18 and tvMsg7 from slot 23.
   */
  @NonNull
  public final TextView tvClaimMsg7;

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
  public final TextView tvMsg7;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The eight VerifyEditLayout fields are declared alphabetically, and the constructor takes them
   * in that same order.
   */
  @NonNull
  public final VerifyEditLayout vlBank;

  @NonNull
  public final VerifyEditLayout vlBankNum;

  @NonNull
  public final VerifyEditLayout vlClaim;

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
   * Parameters follow the alphabetical field order, and ActivityAddAttachmentsBindingImpl passes
   * its cast slots in that order. Because many parameters share a type, swapping two of them still
   * compiles but leaves fields pointing at the wrong views.
   */
  protected ActivityAddAttachmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhoto, LinearLayout llRemark, TextView retInfo,
      RecyclerView rv1, RecyclerView rv2, RecyclerView rv3, RecyclerView rv4, RecyclerView rv5,
      RecyclerView rv6, RecyclerView rv7, NestedScrollView sl, ToolBar toolbar,
      TextView tvClaimMsg7, TextView tvMsg1, TextView tvMsg2, TextView tvMsg3, TextView tvMsg4,
      TextView tvMsg5, TextView tvMsg6, TextView tvMsg7, TextView tvRemark, TextView tvSubmit,
      VerifyEditLayout vlBank, VerifyEditLayout vlBankNum, VerifyEditLayout vlClaim,
      VerifyEditLayout vlName, VerifyEditLayout vlPhone, VerifyEditLayout vlSkName,
      VerifyEditLayout vlSkPhone, VerifyEditLayout vlWaybill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.llRemark = llRemark;
    this.retInfo = retInfo;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.rv5 = rv5;
    this.rv6 = rv6;
    this.rv7 = rv7;
    this.sl = sl;
    this.toolbar = toolbar;
    this.tvClaimMsg7 = tvClaimMsg7;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
    this.tvMsg4 = tvMsg4;
    this.tvMsg5 = tvMsg5;
    this.tvMsg6 = tvMsg6;
    this.tvMsg7 = tvMsg7;
    this.tvRemark = tvRemark;
    this.tvSubmit = tvSubmit;
    this.vlBank = vlBank;
    this.vlBankNum = vlBankNum;
    this.vlClaim = vlClaim;
    this.vlName = vlName;
    this.vlPhone = vlPhone;
    this.vlSkName = vlSkName;
    this.vlSkPhone = vlSkPhone;
    this.vlWaybill = vlWaybill;
  }

  @NonNull
  public static ActivityAddAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view comes back unattached but can take layout params from root;
    // with true it is added to root.
    return ViewDataBinding.<ActivityAddAttachmentsBinding>inflateInternal(inflater, R.layout.activity_add_attachments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the root detached until the
    // caller places it.
    return ViewDataBinding.<ActivityAddAttachmentsBinding>inflateInternal(inflater, R.layout.activity_add_attachments, null, false, component);
  }

  public static ActivityAddAttachmentsBinding bind(@NonNull View view) {
    // Uses the default component, because the two-argument overload needs one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAttachmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Supplies this layout's id with the view and casts the resulting ViewDataBinding to this
    // type.
    return (ActivityAddAttachmentsBinding)bind(component, view, R.layout.activity_add_attachments);
  }
}

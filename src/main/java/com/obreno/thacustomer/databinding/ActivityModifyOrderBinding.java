/*
 * Holds typed references to every view that the activity_modify_order layout exposes (check boxes,
 * edit texts, layouts, text views, a ToolBar and divider views), plus a ModifyOrderAction listener
 * and a ModifyOrderViewModel. ActivityModifyOrderBindingImpl fills the fields from its binding
 * array through this constructor and implements the two abstract setters. The static inflate and
 * bind methods route to ViewDataBinding with R.layout.activity_modify_order. The listener is what
 * clicks on the action views reach.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.interfaces.ModifyOrderAction;
import com.obreno.thacustomer.viewmodel.ModifyOrderViewModel;
import com.obreno.thacustomer.views.ToolBar;

public abstract class ActivityModifyOrderBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 27, which the Impl's id map ties to R.id.cb_addr. Each field is
   * likewise taken from one slot of that array, so the constructor's parameter order must match
   * the Impl's cast order exactly.
   */
  @NonNull
  public final CheckBox cbAddr;

  @NonNull
  public final EditText etCod;

  @NonNull
  public final EditText etDetailedAddress;

  @NonNull
  public final EditText etHigh;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReceiver;

  @NonNull
  public final EditText etRemarkInfo;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final EditText etWidth;

  /**
   * ivLock and ivLock1 are CheckBox views, taken from slots 30 and 37.
   */
  @NonNull
  public final CheckBox ivLock;

  @NonNull
  public final CheckBox ivLock1;

  /**
   * A tap here reaches the listener's selectReceiveAddr through callback source 2 in the Impl.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBut;

  @NonNull
  public final LinearLayout llCod;

  @NonNull
  public final LinearLayout llContent;

  /**
   * llLess and tvLess both end in the listener's less(), through sources 5 and 6.
   */
  @NonNull
  public final LinearLayout llLess;

  /**
   * llPackagingMaterial and tvPackagingMaterial both call packagingMaterial(), through sources 9
   * and 10.
   */
  @NonNull
  public final LinearLayout llPackagingMaterial;

  /**
   * llPlus and tvPlus both call plus(), through sources 7 and 8.
   */
  @NonNull
  public final LinearLayout llPlus;

  @NonNull
  public final LinearLayout llReceiveInfo;

  @NonNull
  public final LinearLayout llSendInfo;

  @NonNull
  public final LinearLayout llVweight;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * rlCod and rlSize are LinearLayout despite the rl prefix; they come from slots 29 and 36.
   */
  @NonNull
  public final LinearLayout rlCod;

  /**
   * The only RelativeLayout field; a tap calls selectSendBook through source 1.
   */
  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final LinearLayout rlSize;

  @NonNull
  public final ToolBar toolbar;

  /**
   * A tap calls clearReceiveInfo through source 3.
   */
  @NonNull
  public final TextView tvClearInfo;

  @NonNull
  public final TextView tvLess;

  /**
   * A tap calls next through source 12.
   */
  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPackagingMaterial;

  @NonNull
  public final TextView tvPlus;

  /**
   * A tap calls print through source 11.
   */
  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvReceiverAddr;

  /**
   * A tap calls selectReceiveBook through source 4, not selectReceiveAddr, which llAddress
   * triggers.
   */
  @NonNull
  public final TextView tvSelectReceiveAddr;

  @NonNull
  public final TextView tvSendInfo1;

  @NonNull
  public final TextView tvSendInfo2;

  @NonNull
  public final TextView tvSendInfo3;

  @NonNull
  public final TextView tvSendflag;

  @NonNull
  public final TextView tvVolumeWeight;

  @NonNull
  public final TextView tvWeight3;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * The Impl reads this field at click time in _internalCallbackOnClick; while it is null, every
   * click is ignored.
   */
  @Bindable
  protected ModifyOrderAction mListener;

  /**
   * No binding in the Impl reads this field; getViewModel returns it as it was set.
   */
  @Bindable
  protected ModifyOrderViewModel mViewModel;

  /**
   * The parameters follow the field declaration order, and the Impl passes slot casts in that same
   * order; reordering either side would put views into the wrong fields.
   */
  protected ActivityModifyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAddr, EditText etCod, EditText etDetailedAddress, EditText etHigh,
      EditText etLength, EditText etPhone, EditText etReceiver, EditText etRemarkInfo,
      EditText etWeight, EditText etWidth, CheckBox ivLock, CheckBox ivLock1, LinearLayout llAddress,
      LinearLayout llBut, LinearLayout llCod, LinearLayout llContent, LinearLayout llLess,
      LinearLayout llPackagingMaterial, LinearLayout llPlus, LinearLayout llReceiveInfo,
      LinearLayout llSendInfo, LinearLayout llVweight, LinearLayout llWeight, LinearLayout rlCod,
      RelativeLayout rlSend, LinearLayout rlSize, ToolBar toolbar, TextView tvClearInfo,
      TextView tvLess, TextView tvNext, TextView tvPackagingMaterial, TextView tvPlus,
      TextView tvPrint, TextView tvReceiverAddr, TextView tvSelectReceiveAddr, TextView tvSendInfo1,
      TextView tvSendInfo2, TextView tvSendInfo3, TextView tvSendflag, TextView tvVolumeWeight,
      TextView tvWeight3, View viewLine1, View viewLine2, View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAddr = cbAddr;
    this.etCod = etCod;
    this.etDetailedAddress = etDetailedAddress;
    this.etHigh = etHigh;
    this.etLength = etLength;
    this.etPhone = etPhone;
    this.etReceiver = etReceiver;
    this.etRemarkInfo = etRemarkInfo;
    this.etWeight = etWeight;
    this.etWidth = etWidth;
    this.ivLock = ivLock;
    this.ivLock1 = ivLock1;
    this.llAddress = llAddress;
    this.llBut = llBut;
    this.llCod = llCod;
    this.llContent = llContent;
    this.llLess = llLess;
    this.llPackagingMaterial = llPackagingMaterial;
    this.llPlus = llPlus;
    this.llReceiveInfo = llReceiveInfo;
    this.llSendInfo = llSendInfo;
    this.llVweight = llVweight;
    this.llWeight = llWeight;
    this.rlCod = rlCod;
    this.rlSend = rlSend;
    this.rlSize = rlSize;
    this.toolbar = toolbar;
    this.tvClearInfo = tvClearInfo;
    this.tvLess = tvLess;
    this.tvNext = tvNext;
    this.tvPackagingMaterial = tvPackagingMaterial;
    this.tvPlus = tvPlus;
    this.tvPrint = tvPrint;
    this.tvReceiverAddr = tvReceiverAddr;
    this.tvSelectReceiveAddr = tvSelectReceiveAddr;
    this.tvSendInfo1 = tvSendInfo1;
    this.tvSendInfo2 = tvSendInfo2;
    this.tvSendInfo3 = tvSendInfo3;
    this.tvSendflag = tvSendflag;
    this.tvVolumeWeight = tvVolumeWeight;
    this.tvWeight3 = tvWeight3;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * The Impl stores the listener, marks dirty bit 0x1, notifies property 4 and requests a rebind.
   */
  public abstract void setListener(@Nullable ModifyOrderAction listener);

  @Nullable
  public ModifyOrderAction getListener() {
    return mListener;
  }

  /**
   * The Impl only stores the value and schedules no rebind.
   */
  public abstract void setViewModel(@Nullable ModifyOrderViewModel viewModel);

  @Nullable
  public ModifyOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityModifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant below, and both use
    // R.layout.activity_modify_order.
    return ViewDataBinding.<ActivityModifyOrderBinding>inflateInternal(inflater, R.layout.activity_modify_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyOrderBinding>inflateInternal(inflater, R.layout.activity_modify_order, null, false, component);
  }

  public static ActivityModifyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result for this layout; bind(view) reaches here with the default component.
    return (ActivityModifyOrderBinding)bind(component, view, R.layout.activity_modify_order);
  }
}

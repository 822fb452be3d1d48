/*
 * Declares typed references to the views of activity_place_order along with two bindable values, a
 * PlaceOrderAction listener and a PlaceOrderViewModel. Static factories inflate the layout or
 * attach to an existing view of it through ViewDataBinding, which creates the concrete subclass
 * and passes the found views into the protected constructor. Setting the listener or view model
 * goes through abstract setters that the subclass implements, while the getters here only read the
 * protected fields.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.interfaces.PlaceOrderAction;
import com.obreno.thacustomer.viewmodel.PlaceOrderViewModel;
import com.obreno.thacustomer.views.MyEditText;

public abstract class ActivityPlaceOrderBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, like every view field here, and never reassigned.
   */
  @NonNull
  public final CheckBox cbAddr;

  @NonNull
  public final EditText etCod;

  @NonNull
  public final EditText etDetailedAddress;

  @NonNull
  public final EditText etHigh;

  /**
   * Typed as the app's MyEditText, so members beyond EditText's are reachable through it.
   */
  @NonNull
  public final MyEditText etIntelligentAnalysis;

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
   * Declared as CheckBox despite the iv prefix, so it carries a checked state; the same holds for
   * ivLock1.
   */
  @NonNull
  public final CheckBox ivLock;

  @NonNull
  public final CheckBox ivLock1;

  @NonNull
  public final ImageView ivSendflag;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBut;

  @NonNull
  public final LinearLayout llCod;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLess;

  @NonNull
  public final LinearLayout llPackagingMaterial;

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

  @NonNull
  public final RelativeLayout rlClear;

  /**
   * A LinearLayout despite the rl prefix, unlike rlClear and rlSend, which are RelativeLayouts.
   */
  @NonNull
  public final LinearLayout rlCod;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final LinearLayout rlSize;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClearInfo;

  @NonNull
  public final TextView tvLess;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPackagingMaterial;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvReceiverAddr;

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

  /**
   * Plain View, typed only as View, so no text or image members are exposed through it.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Only read in this class; setListener is abstract, so storing a value here and refreshing the
   * views depend on the subclass.
   */
  @Bindable
  protected PlaceOrderAction mListener;

  /**
   * Read by getViewModel; like mListener it is filled only through the subclass's setter.
   */
  @Bindable
  protected PlaceOrderViewModel mViewModel;

  /**
   * Takes no listener or view model, so both stay null until the setters are called; the views
   * must arrive in this exact order.
   */
  protected ActivityPlaceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAddr, EditText etCod, EditText etDetailedAddress, EditText etHigh,
      MyEditText etIntelligentAnalysis, EditText etLength, EditText etPhone, EditText etReceiver,
      EditText etRemarkInfo, EditText etWeight, EditText etWidth, CheckBox ivLock, CheckBox ivLock1,
      ImageView ivSendflag, LinearLayout llAddress, LinearLayout llBut, LinearLayout llCod,
      LinearLayout llContent, LinearLayout llLess, LinearLayout llPackagingMaterial,
      LinearLayout llPlus, LinearLayout llReceiveInfo, LinearLayout llSendInfo,
      LinearLayout llVweight, LinearLayout llWeight, RelativeLayout rlClear, LinearLayout rlCod,
      RelativeLayout rlSend, LinearLayout rlSize, TextView tvAnalysis, TextView tvClear,
      TextView tvClearInfo, TextView tvLess, TextView tvNext, TextView tvPackagingMaterial,
      TextView tvPlus, TextView tvPrint, TextView tvReceiverAddr, TextView tvSelectReceiveAddr,
      TextView tvSendInfo1, TextView tvSendInfo2, TextView tvSendInfo3, TextView tvSendflag,
      TextView tvVolumeWeight, TextView tvWeight3, View viewLine, View viewLine1, View viewLine2,
      View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAddr = cbAddr;
    this.etCod = etCod;
    this.etDetailedAddress = etDetailedAddress;
    this.etHigh = etHigh;
    this.etIntelligentAnalysis = etIntelligentAnalysis;
    this.etLength = etLength;
    this.etPhone = etPhone;
    this.etReceiver = etReceiver;
    this.etRemarkInfo = etRemarkInfo;
    this.etWeight = etWeight;
    this.etWidth = etWidth;
    this.ivLock = ivLock;
    this.ivLock1 = ivLock1;
    this.ivSendflag = ivSendflag;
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
    this.rlClear = rlClear;
    this.rlCod = rlCod;
    this.rlSend = rlSend;
    this.rlSize = rlSize;
    this.tvAnalysis = tvAnalysis;
    this.tvClear = tvClear;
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
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Null is allowed and clears the listener.
   */
  public abstract void setListener(@Nullable PlaceOrderAction listener);

  /**
   * Returns null until a listener has been stored.
   */
  @Nullable
  public PlaceOrderAction getListener() {
    return mListener;
  }

  /**
   * Null is allowed, leaving no view model for the subclass to read.
   */
  public abstract void setViewModel(@Nullable PlaceOrderViewModel viewModel);

  /**
   * Returns null until a view model has been stored.
   */
  @Nullable
  public PlaceOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true; a null root means no parent
   * layout params are applied.
   */
  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_place_order and builds the matching binding with
    // the given component.
    return (ActivityPlaceOrderBinding)ViewDataBinding.<ActivityPlaceOrderBinding>inflateInternal(inflater, R.layout.activity_place_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false keep the view detached, matching the overload above.
    return (ActivityPlaceOrderBinding)ViewDataBinding.<ActivityPlaceOrderBinding>inflateInternal(inflater, R.layout.activity_place_order, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from activity_place_order; the listener and
   * view model still start null after binding.
   */
  public static ActivityPlaceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to select the implementation class that maps the
    // views.
    return (ActivityPlaceOrderBinding)bind(component, view, R.layout.activity_place_order);
  }
}

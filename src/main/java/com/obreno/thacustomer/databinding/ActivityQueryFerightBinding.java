/*
 * Gives typed access to the fourteen views with ids in the activity_query_feright layout: four
 * EditTexts for weight and dimensions, three LinearLayout rows, two address TextViews, a toolbar
 * and several fee and volume TextViews. Callers either inflate a new copy through an inflate
 * overload or wrap an existing root with bind. Every path passes this layout's id to
 * ViewDataBinding. The overloads without a component fill in DataBindingUtil's default component.
 * The fields are final and set only in the constructor.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_query_feright layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityQueryFerightBinding extends ViewDataBinding {
  /**
   * Exposes the input field only. Reading or validating its text is up to the caller, since
   * nothing here parses it.
   */
  @NonNull
  public final EditText etGoodsWeight;

  @NonNull
  public final EditText etHigh;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etWidth;

  /**
   * These three fields are LinearLayout containers, not text views, so clicks or visibility for a
   * whole row go through them.
   */
  @NonNull
  public final LinearLayout llFee;

  @NonNull
  public final LinearLayout llReceiveAdd;

  @NonNull
  public final LinearLayout llSendAdd;

  /**
   * Unlike most text fields here this one has no tv prefix, but it is still a TextView; the same
   * holds for sendAddr.
   */
  @NonNull
  public final TextView receiveAddr;

  @NonNull
  public final TextView sendAddr;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeTips;

  @NonNull
  public final TextView tvVolumeWeight;

  /**
   * Parameters are in alphabetical field order, from etGoodsWeight to tvVolumeWeight, not layout
   * order. A subclass that passes two same-typed views in swapped positions would compile and wire
   * the wrong view to each field.
   */
  protected ActivityQueryFerightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etGoodsWeight, EditText etHigh, EditText etLength, EditText etWidth, LinearLayout llFee, LinearLayout llReceiveAdd, LinearLayout llSendAdd, TextView receiveAddr, TextView sendAddr, ToolBar toolbar, TextView tvConfirm, TextView tvFee, TextView tvFeeTips, TextView tvVolumeWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGoodsWeight = etGoodsWeight;
    this.etHigh = etHigh;
    this.etLength = etLength;
    this.etWidth = etWidth;
    this.llFee = llFee;
    this.llReceiveAdd = llReceiveAdd;
    this.llSendAdd = llSendAdd;
    this.receiveAddr = receiveAddr;
    this.sendAddr = sendAddr;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvFee = tvFee;
    this.tvFeeTips = tvFeeTips;
    this.tvVolumeWeight = tvVolumeWeight;
  }

  @NonNull
  public static ActivityQueryFerightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent, if given, supplies layout parameters, and attachToRoot true also adds the root to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryFerightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id, so this class only ever produces activity_query_feright.
    return ViewDataBinding.<ActivityQueryFerightBinding>inflateInternal(inflater, R.layout.activity_query_feright, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQueryFerightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back unattached and the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryFerightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQueryFerightBinding>inflateInternal(inflater, R.layout.activity_query_feright, null, false, component);
  }

  public static ActivityQueryFerightBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQueryFerightBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_query_feright.
    return (ActivityQueryFerightBinding)bind(component, view, R.layout.activity_query_feright);
  }
}

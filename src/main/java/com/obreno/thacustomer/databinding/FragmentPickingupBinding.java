/*
 * Declares the typed handle for the fragment_pickingup layout, which carries more views than the
 * picked-up and cancel layouts. There are thirteen public final view fields, among them a
 * CheckBox, two image views, the refresh layout with its RecyclerView, and several text views.
 * Like the other order handles, it keeps an OrderHistoryViewModel and an OrderHistoryAction in
 * bindable fields behind abstract setters and plain getters. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_pickingup, and both bind overloads end in
 * ViewDataBinding.bind with that layout, with the result cast to this type.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.interfaces.OrderHistoryAction;
import com.obreno.thacustomer.viewmodel.OrderHistoryViewModel;

public abstract class FragmentPickingupBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final View flPop;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCondition;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvGeneratebill;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrintAll;

  /**
   * Both bindable fields are protected so only the subclass setters write them; the getters return
   * whatever was last stored, null before any set.
   */
  @Bindable
  protected OrderHistoryViewModel mViewModel;

  @Bindable
  protected OrderHistoryAction mListener;

  /**
   * Thirteen views follow _localFieldCount in a fixed order, with runs of the same type, such as
   * the five TextViews. A subclass passing them out of order would compile but bind fields to the
   * wrong views.
   */
  protected FragmentPickingupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAll, View flPop, ImageView iv1, ImageView iv2, SmartRefreshLayout mRefreshLayout,
      RecyclerView recyclerView, RelativeLayout rlCondition, RelativeLayout rlSelect,
      TextView tvCancel, TextView tvFilter, TextView tvGeneratebill, TextView tvNumber,
      TextView tvPrintAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAll = cbAll;
    this.flPop = flPop;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerView = recyclerView;
    this.rlCondition = rlCondition;
    this.rlSelect = rlSelect;
    this.tvCancel = tvCancel;
    this.tvFilter = tvFilter;
    this.tvGeneratebill = tvGeneratebill;
    this.tvNumber = tvNumber;
    this.tvPrintAll = tvPrintAll;
  }

  public abstract void setViewModel(@Nullable OrderHistoryViewModel viewModel);

  @Nullable
  public OrderHistoryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OrderHistoryAction listener);

  @Nullable
  public OrderHistoryAction getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentPickingupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and hands off to the four-argument overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickingupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false gives a view with layout params taken from root but not added to it, so
    // the caller attaches it, as LayoutInflater defines.
    return ViewDataBinding.<FragmentPickingupBinding>inflateInternal(inflater, R.layout.fragment_pickingup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPickingupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickingupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent leaves the root element's layout_* attributes without a parent to
    // resolve them, so they are not applied.
    return ViewDataBinding.<FragmentPickingupBinding>inflateInternal(inflater, R.layout.fragment_pickingup, null, false, component);
  }

  public static FragmentPickingupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickingupBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static three-argument bind, component first, rather than this
    // overload, so there is no recursion; the result is cast to this type.
    return (FragmentPickingupBinding)bind(component, view, R.layout.fragment_pickingup);
  }
}

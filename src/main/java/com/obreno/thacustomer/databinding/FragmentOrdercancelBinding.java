/*
 * Declares the typed handle for the fragment_ordercancel layout. Public final fields keep the six
 * views that a subclass pulls out of the inflated tree, and two bindable fields hold the
 * OrderHistoryViewModel and the OrderHistoryAction listener. The setters are abstract, so the
 * subclass decides what a new value sets off, while the getters return the stored fields. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_ordercancel, and
 * both bind overloads end in ViewDataBinding.bind with the same layout, with the result cast to
 * this type.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentOrdercancelBinding extends ViewDataBinding {
  @NonNull
  public final View flPop;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCondition;

  @NonNull
  public final TextView tvFilter;

  @Bindable
  protected OrderHistoryViewModel mViewModel;

  @Bindable
  protected OrderHistoryAction mListener;

  /**
   * _localFieldCount is how many observable fields the subclass tracks, and
   * FragmentOrdercancelBindingImpl passes 0; the view arguments must arrive in exactly this order,
   * because they are positional and several share a type.
   */
  protected FragmentOrdercancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View flPop, ImageView iv2, SmartRefreshLayout mRefreshLayout, RecyclerView recyclerView,
      RelativeLayout rlCondition, TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPop = flPop;
    this.iv2 = iv2;
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerView = recyclerView;
    this.rlCondition = rlCondition;
    this.tvFilter = tvFilter;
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
  public static FragmentOrdercancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default DataBindingComponent and leaves the actual inflation to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdercancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view takes its layout params from root but is not added
    // to it, per the LayoutInflater contract; the fragment must then attach it itself.
    return ViewDataBinding.<FragmentOrdercancelBinding>inflateInternal(inflater, R.layout.fragment_ordercancel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrdercancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdercancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root layout_* attributes have no parent to resolve against,
    // so they are not applied as layout params.
    return ViewDataBinding.<FragmentOrdercancelBinding>inflateInternal(inflater, R.layout.fragment_ordercancel, null, false, component);
  }

  public static FragmentOrdercancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrdercancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind is ViewDataBinding's static method, which takes the component first,
    // not this class's overload, so the call does not recurse.
    return (FragmentOrdercancelBinding)bind(component, view, R.layout.fragment_ordercancel);
  }
}

/*
 * Declares the typed handle for the fragment_pickedup layout. It holds the same six view fields
 * and the same two bindable values, an OrderHistoryViewModel and an OrderHistoryAction listener,
 * as the order-cancel handle. Abstract setters leave change handling to the subclass, and the
 * getters return the stored fields. All inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.fragment_pickedup, and both bind overloads end in ViewDataBinding.bind with that
 * layout, with results cast to this type.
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

public abstract class FragmentPickedupBinding extends ViewDataBinding {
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
   * The views are passed by position after _localFieldCount, which FragmentPickedupBindingImpl
   * sets to 0. Swapping two same-typed arguments would silently point a field at the wrong view.
   */
  protected FragmentPickedupBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FragmentPickedupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and leaves inflation to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickedupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater, attachToRoot false yields a view sized for root but not added to
    // it, so the caller must attach it.
    return ViewDataBinding.<FragmentPickedupBinding>inflateInternal(inflater, R.layout.fragment_pickedup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPickedupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickedupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout_* attributes cannot be turned into layout params
    // and are dropped.
    return ViewDataBinding.<FragmentPickedupBinding>inflateInternal(inflater, R.layout.fragment_pickedup, null, false, component);
  }

  public static FragmentPickedupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickedupBinding bind(@NonNull View view, @Nullable Object component) {
    // This three-argument call resolves to ViewDataBinding's static bind, which takes the
    // component first, so it does not call back into this method.
    return (FragmentPickedupBinding)bind(component, view, R.layout.fragment_pickedup);
  }
}

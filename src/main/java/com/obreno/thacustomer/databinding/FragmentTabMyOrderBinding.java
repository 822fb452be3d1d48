/*
 * Holds typed references to the views of the fragment_tab_my_order layout, plus a bindable
 * MyOrderViewModel, and offers static factories that inflate or bind that layout. Each factory
 * without a component argument passes DataBindingUtil's default component to the @Deprecated
 * overload that takes one. That overload hands R.layout.fragment_tab_my_order to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass supplies the views through
 * the protected constructor and implements setViewModel.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.myorder.MyOrderViewModel;
import com.obreno.thacustomer.views.ClearEditText;
import com.obreno.thacustomer.views.NoScrollViewPager;
import com.obreno.thacustomer.views.ToolBar;

public abstract class FragmentTabMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearchPhone;

  @NonNull
  public final View flCancel;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  protected MyOrderViewModel mViewModel;

  /**
   * Each view is assigned once here and the fields are final, so a binding keeps the same view
   * instances for its whole life; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentTabMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etSearchPhone, View flCancel, FragmentContainerView fragmentContainer,
      ImageView ivSearch, LinearLayout llSearch, RelativeLayout rlParent, TabLayout tablayout,
      ToolBar toolbar, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchPhone = etSearchPhone;
    this.flCancel = flCancel;
    this.fragmentContainer = fragmentContainer;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rlParent = rlParent;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * The implementation only stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable MyOrderViewModel viewModel);

  @Nullable
  public MyOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type, so no cast is
    // needed.
    return ViewDataBinding.<FragmentTabMyOrderBinding>inflateInternal(inflater, R.layout.fragment_tab_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the inflated root is not added to any
    // parent and gets no layout params from one.
    return ViewDataBinding.<FragmentTabMyOrderBinding>inflateInternal(inflater, R.layout.fragment_tab_my_order, null, false, component);
  }

  /**
   * The view should be the root of an inflated fragment_tab_my_order layout, because the lookup is
   * keyed on that layout id.
   */
  public static FragmentTabMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabMyOrderBinding)bind(component, view, R.layout.fragment_tab_my_order);
  }
}

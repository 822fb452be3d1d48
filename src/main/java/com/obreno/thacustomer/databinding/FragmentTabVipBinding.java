/*
 * Exposes the views of the fragment_tab_vip layout as final fields: a TextView, a
 * FragmentContainerView, a TabLayout, a ToolBar and a NoScrollViewPager. It declares no bindable
 * variables, so a binding is only a holder of view references. Static factories create instances.
 * Overloads without a component pass DataBindingUtil's default component to the @Deprecated
 * overloads, which call inflateInternal or bind with R.layout.fragment_tab_vip.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.NoScrollViewPager;
import com.obreno.thacustomer.views.ToolBar;

public abstract class FragmentTabVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView configHidden;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Each view is assigned once into a final field, so later callers always see the views captured
   * at construction.
   */
  protected FragmentTabVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView configHidden, FragmentContainerView fragmentContainer, TabLayout tab,
      ToolBar toolbar, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configHidden = configHidden;
    this.fragmentContainer = fragmentContainer;
    this.tab = tab;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTabVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabVipBinding>inflateInternal(inflater, R.layout.fragment_tab_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabVipBinding>inflateInternal(inflater, R.layout.fragment_tab_vip, null, false, component);
  }

  /**
   * The view should be the root of a fragment_tab_vip layout, since the lookup is keyed on that
   * layout id.
   */
  public static FragmentTabVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabVipBinding)bind(component, view, R.layout.fragment_tab_vip);
  }
}

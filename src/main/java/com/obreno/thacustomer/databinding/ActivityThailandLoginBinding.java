/*
 * Declares the view fields and bindable variables for the Thailand login layout and offers static
 * factories that inflate or bind it. The three view references are fixed in the constructor. The
 * view model and listener are set through abstract setters that a subclass implements and are read
 * back through the getters. Every factory ends in ViewDataBinding with
 * R.layout.activity_thailand_login, so the matching implementation class is built.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.interfaces.ThailandLoginAction;
import com.obreno.thacustomer.viewmodel.ThailandLoginViewModel;
import com.obreno.thacustomer.views.ToolBar;

public abstract class ActivityThailandLoginBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Held for the layout's bindings; only the subclass setter writes it, and it is null until set.
   */
  @Bindable
  protected ThailandLoginViewModel mThailandLoginViewModel;

  @Bindable
  protected ThailandLoginAction mListener;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * three views must be the layout's own instances.
   */
  protected ActivityThailandLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, TabLayout tab, ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tab = tab;
    this.toolbar = toolbar;
  }

  public abstract void setThailandLoginViewModel(@Nullable ThailandLoginViewModel viewModel);

  @Nullable
  public ThailandLoginViewModel getThailandLoginViewModel() {
    return mThailandLoginViewModel;
  }

  public abstract void setListener(@Nullable ThailandLoginAction listener);

  @Nullable
  public ThailandLoginAction getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityThailandLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component and delegates to the four-argument overload, which is
    // deprecated for direct use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThailandLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root may be null when nothing
    // should be attached.
    return ViewDataBinding.<ActivityThailandLoginBinding>inflateInternal(inflater, R.layout.activity_thailand_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThailandLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThailandLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and no parent layout
    // params are applied.
    return ViewDataBinding.<ActivityThailandLoginBinding>inflateInternal(inflater, R.layout.activity_thailand_login, null, false, component);
  }

  @NonNull
  public static ActivityThailandLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThailandLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_thailand_login; the cast depends on the view
    // belonging to that layout.
    return (ActivityThailandLoginBinding)bind(component, view, R.layout.activity_thailand_login);
  }
}

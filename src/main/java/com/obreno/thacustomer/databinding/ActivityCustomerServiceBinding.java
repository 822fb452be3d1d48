/*
 * Abstract binding for activity_customer_service that exposes its toolbar and its wvService web
 * view as final fields set once by the constructor. Every factory ends in ViewDataBinding: inflate
 * creates the layout and bind wraps views that already exist, and both return the layout's binding
 * typed as this class. Factories without a component use DataBindingUtil.getDefaultComponent(),
 * and those with one are deprecated.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_customer_service layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final WebView wvService;

  /**
   * The views are handed in already cast, and the subclass passes 0 for _localFieldCount because
   * the layout observes no fields.
   */
  protected ActivityCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBar toolbar, WebView wvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.wvService = wvService;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout params without adding the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, null, false, component);
  }

  public static ActivityCustomerServiceBinding bind(@NonNull View view) {
    // Wraps existing views, so nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_customer_service.
    return (ActivityCustomerServiceBinding)bind(component, view, R.layout.activity_customer_service);
  }
}

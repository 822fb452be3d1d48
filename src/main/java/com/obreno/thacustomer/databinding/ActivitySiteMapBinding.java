/*
 * Abstract binding for the activity_site_map layout that exposes only its ToolBar view. The
 * inflate overloads and bind lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_site_map and cast the result. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

public abstract class ActivitySiteMapBinding extends ViewDataBinding {
  @NonNull
  public final ToolBar toolbar;

  /**
   * The toolbar arrives already cast by the subclass from its mapped views.
   */
  protected ActivitySiteMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySiteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySiteMapBinding>inflateInternal(inflater, R.layout.activity_site_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySiteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the root view to a hierarchy itself.
    return ViewDataBinding.<ActivitySiteMapBinding>inflateInternal(inflater, R.layout.activity_site_map, null, false, component);
  }

  public static ActivitySiteMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySiteMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_site_map.
    return (ActivitySiteMapBinding)bind(component, view, R.layout.activity_site_map);
  }
}

/*
 * Gives typed access to the three views with ids in the activity_package layout: a RecyclerView, a
 * toolbar and a confirm TextView. An instance comes from an inflate overload, which creates the
 * layout, or from bind, which wraps an existing root. Every route passes this layout's id to
 * ViewDataBinding. The overloads without a component fill in DataBindingUtil's default before
 * delegating.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_package layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityPackageBinding extends ViewDataBinding {
  /**
   * Exposes the list view only; the caller must attach an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Arguments follow alphabetical field order (rv, toolbar, tvConfirm), which differs from the
   * layout order the subclass's slots use.
   */
  protected ActivityPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, ToolBar toolbar, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, its layout parameters are applied, and attachToRoot true also adds the root
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPackageBinding>inflateInternal(inflater, R.layout.activity_package, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is parentless and unattached, so the caller must add it, for example as the
    // activity content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPackageBinding>inflateInternal(inflater, R.layout.activity_package, null, false, component);
  }

  public static ActivityPackageBinding bind(@NonNull View view) {
    // Wraps existing views instead of inflating a new copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_package.
    return (ActivityPackageBinding)bind(component, view, R.layout.activity_package);
  }
}

/*
 * Gives typed access to the two views with ids in the activity_packaging_material layout, a
 * RecyclerView and a toolbar. A caller gets an instance either by inflating the layout through an
 * inflate overload or by wrapping an existing root with bind. Both routes pass this layout's id to
 * ViewDataBinding. The overloads without a component supply DataBindingUtil's default component to
 * their deprecated counterparts.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_packaging_material layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityPackagingMaterialBinding extends ViewDataBinding {
  /**
   * Only the view is held; an adapter and a layout manager must be attached by the caller before
   * anything shows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolBar toolbar;

  /**
   * recyclerView comes before toolbar here because the order is alphabetical by field, while the
   * subclass's slots put the toolbar first.
   */
  protected ActivityPackagingMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPackagingMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A supplied parent provides layout parameters, and attachToRoot true also makes the root its
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackagingMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPackagingMaterialBinding>inflateInternal(inflater, R.layout.activity_packaging_material, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPackagingMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is unattached and the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackagingMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPackagingMaterialBinding>inflateInternal(inflater, R.layout.activity_packaging_material, null, false, component);
  }

  public static ActivityPackagingMaterialBinding bind(@NonNull View view) {
    // Wraps a root inflated elsewhere rather than inflating a new copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackagingMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_packaging_material.
    return (ActivityPackagingMaterialBinding)bind(component, view, R.layout.activity_packaging_material);
  }
}

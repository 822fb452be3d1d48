/*
 * Exposes the five identified views of activity_pickup_order and static factories that either
 * inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding with R.layout.activity_pickup_order, which creates the subclass that fills these
 * fields. The overloads without a component substitute DataBindingUtil.getDefaultComponent().
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ImageTextView;
import com.obreno.thacustomer.views.ToolBar;

public abstract class ActivityPickupOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNewOrder;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ImageTextView tvEdit;

  /**
   * The subclass must pass the views in this parameter order; _localFieldCount goes to
   * ViewDataBinding to size its tracking of observed fields.
   */
  protected ActivityPickupOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNewOrder, RecyclerView rv, ToolBar toolbar, TextView tvConfirm,
      ImageTextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNewOrder = llNewOrder;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvEdit = tvEdit;
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true; a null root means no parent
   * layout params are applied.
   */
  @NonNull
  public static ActivityPickupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding with the given
    // component.
    return (ActivityPickupOrderBinding)ViewDataBinding.<ActivityPickupOrderBinding>inflateInternal(inflater, R.layout.activity_pickup_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityPickupOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false keep the view detached, matching the overload above.
    return (ActivityPickupOrderBinding)ViewDataBinding.<ActivityPickupOrderBinding>inflateInternal(inflater, R.layout.activity_pickup_order, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from activity_pickup_order, because the
   * lookup is keyed on that layout id.
   */
  public static ActivityPickupOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickupOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPickupOrderBinding)bind(component, view, R.layout.activity_pickup_order);
  }
}

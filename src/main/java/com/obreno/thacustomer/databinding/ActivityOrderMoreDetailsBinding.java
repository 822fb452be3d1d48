/*
 * Gives typed, non-null access to the seventeen views with ids in the activity_order_more_details
 * layout, so callers need no view lookups or casts. A caller gets an instance in one of two ways:
 * inflate a fresh copy of the layout through an inflate overload, or wrap a root that is already
 * inflated with bind. Every path hands this layout's id to ViewDataBinding, which produces the
 * concrete subclass that supplies the views. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to their deprecated twins. All fields are
 * final, so each one names the same view for the binding's whole life.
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

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ImageTextView;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_order_more_details layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityOrderMoreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvAddress;

  /**
   * This field is typed as the app's ImageTextView rather than TextView, despite its tv prefix, so
   * code handling the other tv fields as TextViews must not assume the same type here.
   */
  @NonNull
  public final ImageTextView tvBuilding;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvOffice;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderid;

  @NonNull
  public final TextView tvReceiveInfo1;

  @NonNull
  public final TextView tvReceiveInfo2;

  @NonNull
  public final TextView tvReceiveaddr;

  @NonNull
  public final TextView tvReceivecity;

  @NonNull
  public final TextView tvSendInfo1;

  @NonNull
  public final TextView tvSendInfo2;

  @NonNull
  public final TextView tvSendcity;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWeight;

  /**
   * Parameters come in alphabetical order of field name, not in the order the views sit in the
   * layout, so a subclass must pass each view in the matching position. Swapping two TextView
   * arguments would still compile and silently wire the wrong views. _localFieldCount is handed
   * unchanged to ViewDataBinding.
   */
  protected ActivityOrderMoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBar toolbar, TextView tvAddress, ImageTextView tvBuilding, TextView tvItem, TextView tvOffice, TextView tvOrder, TextView tvOrderid, TextView tvReceiveInfo1, TextView tvReceiveInfo2, TextView tvReceiveaddr, TextView tvReceivecity, TextView tvSendInfo1, TextView tvSendInfo2, TextView tvSendcity, TextView tvSize, TextView tvStatus, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvBuilding = tvBuilding;
    this.tvItem = tvItem;
    this.tvOffice = tvOffice;
    this.tvOrder = tvOrder;
    this.tvOrderid = tvOrderid;
    this.tvReceiveInfo1 = tvReceiveInfo1;
    this.tvReceiveInfo2 = tvReceiveInfo2;
    this.tvReceiveaddr = tvReceiveaddr;
    this.tvReceivecity = tvReceivecity;
    this.tvSendInfo1 = tvSendInfo1;
    this.tvSendInfo2 = tvSendInfo2;
    this.tvSendcity = tvSendcity;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static ActivityOrderMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Given a parent, the inflater takes layout parameters from it, and with attachToRoot true the
    // new root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the shared worker for the overloads that take a parent. The layout id is fixed here,
    // so this class can only ever produce activity_order_more_details.
    return ViewDataBinding.<ActivityOrderMoreDetailsBinding>inflateInternal(inflater, R.layout.activity_order_more_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is attached nowhere.
    // The caller must place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderMoreDetailsBinding>inflateInternal(inflater, R.layout.activity_order_more_details, null, false, component);
  }

  public static ActivityOrderMoreDetailsBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderMoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_order_more_details.
    return (ActivityOrderMoreDetailsBinding)bind(component, view, R.layout.activity_order_more_details);
  }
}

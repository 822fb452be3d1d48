/*
 * Exposes the views of the activity_my_info layout as public final fields. The binding is built
 * either by inflating that layout or by wrapping a root that is already inflated.
 * ActivityMyInfoBindingImpl finds the views and passes them up through the protected constructor,
 * which sets each field once. The overloads without a component fill in DataBindingUtil's default
 * one and forward to the deprecated overloads, which do the work through ViewDataBinding.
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

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_my_info layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPhone;

  /**
   * This field is typed only as View, so any view class may carry the view_line1 id.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Parameters are in alphabetical field order, and the subclass passes its mapped slots to match,
   * for example slot 5 first for llPay.
   */
  protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPay, ToolBar toolbar, TextView tvName, TextView tvNumber, TextView tvPayType, TextView tvPhone, View viewLine1) {
    // The subclass passes 0 here because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.llPay = llPay;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPayType = tvPayType;
    this.tvPhone = tvPhone;
    this.viewLine1 = viewLine1;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This short form supplies DataBindingUtil's default component to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_info into root, attaches it only when attachToRoot is true, and returns
    // the binding created for the new view tree.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root stays detached, and the layout params on its root element
    // are ignored.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, component);
  }

  public static ActivityMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_my_info.
    return (ActivityMyInfoBinding)bind(component, view, R.layout.activity_my_info);
  }
}

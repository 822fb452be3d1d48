/*
 * Gives typed access to the single view with an id, tvPrint, in the activity_order_print_memo
 * layout. An instance comes either from an inflate overload, which creates the layout, or from
 * bind, which wraps an existing root. All paths pass this layout's id to ViewDataBinding. The
 * overloads without a component supply DataBindingUtil's default component.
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

/**
 * Typed view holder for the activity_order_print_memo layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityOrderPrintMemoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrint;

  /**
   * tvPrint must be the view carrying the tv_print id; the subclass passes it from slot 1 of its
   * lookup array.
   */
  protected ActivityOrderPrintMemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrint = tvPrint;
  }

  @NonNull
  public static ActivityOrderPrintMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, layout parameters come from it, and with attachToRoot true the root is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPrintMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderPrintMemoBinding>inflateInternal(inflater, R.layout.activity_order_print_memo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderPrintMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout parameters, so the caller must
    // place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPrintMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderPrintMemoBinding>inflateInternal(inflater, R.layout.activity_order_print_memo, null, false, component);
  }

  public static ActivityOrderPrintMemoBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderPrintMemoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_order_print_memo.
    return (ActivityOrderPrintMemoBinding)bind(component, view, R.layout.activity_order_print_memo);
  }
}

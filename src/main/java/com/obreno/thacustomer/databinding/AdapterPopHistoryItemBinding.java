/*
 * Declares the single-TextView binding for the pop-up history list item, with static factories
 * that inflate or bind adapter_pop_history_item. It has no bindable variables. tvBillCode is fixed
 * in the constructor, and all factories route through ViewDataBinding to create the matching
 * implementation.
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

public abstract class AdapterPopHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBillCode;

  /**
   * _localFieldCount passes through to the base class; tvBillCode must be the layout's text view.
   */
  protected AdapterPopHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBillCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBillCode = tvBillCode;
  }

  @NonNull
  public static AdapterPopHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPopHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; a null root leaves it unattached.
    return ViewDataBinding.<AdapterPopHistoryItemBinding>inflateInternal(inflater, R.layout.adapter_pop_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPopHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPopHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and false, so no parent layout params are applied.
    return ViewDataBinding.<AdapterPopHistoryItemBinding>inflateInternal(inflater, R.layout.adapter_pop_history_item, null, false, component);
  }

  @NonNull
  public static AdapterPopHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPopHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast depends on the view coming from adapter_pop_history_item.
    return (AdapterPopHistoryItemBinding)bind(component, view, R.layout.adapter_pop_history_item);
  }
}

/*
 * Exposes the five views of the activity_my_send_address layout as public final fields: a
 * DelayedEditText, a SmartRefreshLayout, a RecyclerView, a ToolBar and an ImageTextView. The
 * binding is built by inflating that layout or by wrapping a root that is already inflated.
 * ActivityMySendAddressBindingImpl finds the views and passes them through the protected
 * constructor, which sets each field once. The overloads without a component add DataBindingUtil's
 * default and forward to the deprecated ones, which work through ViewDataBinding.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.DelayedEditText;
import com.obreno.thacustomer.views.ImageTextView;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_my_send_address layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityMySendAddressBinding extends ViewDataBinding {
  @NonNull
  public final DelayedEditText etInput;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final ImageTextView tvAddAddress;

  /**
   * Parameters are in alphabetical field order, and the subclass passes slot 2 (et_input) first
   * and slot 5 (tv_add_address) last to match.
   */
  protected ActivityMySendAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelayedEditText etInput, SmartRefreshLayout refreshLayout, RecyclerView rv, ToolBar toolbar, ImageTextView tvAddAddress) {
    // The subclass passes 0 as the observed field count, since the layout has nothing to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvAddAddress = tvAddAddress;
  }

  @NonNull
  public static ActivityMySendAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This short form supplies DataBindingUtil's default component to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySendAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_send_address under root, attaches it only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<ActivityMySendAddressBinding>inflateInternal(inflater, R.layout.activity_my_send_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMySendAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySendAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the result stays detached and the layout params on its root element are
    // ignored.
    return ViewDataBinding.<ActivityMySendAddressBinding>inflateInternal(inflater, R.layout.activity_my_send_address, null, false, component);
  }

  public static ActivityMySendAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMySendAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_my_send_address.
    return (ActivityMySendAddressBinding)bind(component, view, R.layout.activity_my_send_address);
  }
}

/*
 * Exposes the views of the activity_my_receive_address layout as public final fields, including a
 * SmartRefreshLayout, a RecyclerView and a DelayedEditText. The binding is built by inflating that
 * layout or by wrapping a root that is already inflated. ActivityMyReceiveAddressBindingImpl
 * locates the seven views and passes them through the protected constructor, which assigns each
 * field once. The factory overloads without a component add DataBindingUtil's default and forward
 * to the deprecated ones, which call into ViewDataBinding.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Typed view holder for the activity_my_receive_address layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityMyReceiveAddressBinding extends ViewDataBinding {
  @NonNull
  public final DelayedEditText etInput;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final ImageTextView tvAddAddress;

  @NonNull
  public final TextView tvClear;

  /**
   * Parameters follow alphabetical field order, and the subclass reorders its slots to match. It
   * passes slot 2 (et_input) first and slot 4 (tv_clear) last.
   */
  protected ActivityMyReceiveAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelayedEditText etInput, ImageView ivClearText, SmartRefreshLayout refreshLayout, RecyclerView rv, ToolBar toolbar, ImageTextView tvAddAddress, TextView tvClear) {
    // The subclass passes an observed field count of 0, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivClearText = ivClearText;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvAddAddress = tvAddAddress;
    this.tvClear = tvClear;
  }

  @NonNull
  public static ActivityMyReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This short form supplies DataBindingUtil's default component to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_receive_address under root, attaches it only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<ActivityMyReceiveAddressBinding>inflateInternal(inflater, R.layout.activity_my_receive_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the result is detached and the layout params on its root element are ignored,
    // so the caller must add the root view itself.
    return ViewDataBinding.<ActivityMyReceiveAddressBinding>inflateInternal(inflater, R.layout.activity_my_receive_address, null, false, component);
  }

  public static ActivityMyReceiveAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyReceiveAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_my_receive_address.
    return (ActivityMyReceiveAddressBinding)bind(component, view, R.layout.activity_my_receive_address);
  }
}

/*
 * Abstract typed holder for the dialog_address_select layout, exposing its RecyclerView and a text
 * view as public final fields. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, into a given parent or detached, and the bind overloads wrap a
 * root that is already inflated. DialogAddressSelectBindingImpl locates the two views and passes
 * them to the constructor.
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

/**
 * Typed view holder for the dialog_address_select layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class DialogAddressSelectBinding extends ViewDataBinding {
  /**
   * Slot 2 of the Impl's array, id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Slot 1, id tv_post.
   */
  @NonNull
  public final TextView tvPost;

  /**
   * Parameters are in field-name order, so the Impl passes slot 2 before slot 1.
   */
  protected DialogAddressSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvPost) {
    // DialogAddressSelectBindingImpl passes 0 local fields; the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvPost = tvPost;
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the layout is added to root; the binding still covers the inflated
    // layout.
    return ViewDataBinding.<DialogAddressSelectBinding>inflateInternal(inflater, R.layout.dialog_address_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the layout unattached.
    return ViewDataBinding.<DialogAddressSelectBinding>inflateInternal(inflater, R.layout.dialog_address_select, null, false, component);
  }

  public static DialogAddressSelectBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddressSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_address_select.
    return (DialogAddressSelectBinding)bind(component, view, R.layout.dialog_address_select);
  }
}

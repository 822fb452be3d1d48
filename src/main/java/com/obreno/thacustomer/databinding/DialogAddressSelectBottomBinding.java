/*
 * Abstract typed holder for the dialog_address_select_bottom layout, exposing an image view, a
 * RecyclerView and a text view as public final fields. The inflate overloads inflate the layout
 * via ViewDataBinding.inflateInternal into a given parent or detached, and the bind overloads wrap
 * a root that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and DialogAddressSelectBottomBindingImpl supplies the
 * views.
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

import com.obreno.thacustomer.R;

/**
 * Typed view holder for the dialog_address_select_bottom layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class DialogAddressSelectBottomBinding extends ViewDataBinding {
  /**
   * Slot 1 of the Impl's array, id iv_exit.
   */
  @NonNull
  public final ImageView ivExit;

  /**
   * Slot 3, id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Slot 2, id tv_post.
   */
  @NonNull
  public final TextView tvPost;

  /**
   * Parameters follow field-name order, so the Impl passes slots 1, 3 and 2 in that order.
   */
  protected DialogAddressSelectBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExit, RecyclerView recyclerView, TextView tvPost) {
    // DialogAddressSelectBottomBindingImpl passes 0 local fields; nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExit = ivExit;
    this.recyclerView = recyclerView;
    this.tvPost = tvPost;
  }

  @NonNull
  public static DialogAddressSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddressSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root, but the binding covers the inflated
    // layout.
    return ViewDataBinding.<DialogAddressSelectBottomBinding>inflateInternal(inflater, R.layout.dialog_address_select_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddressSelectBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddressSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the layout is returned detached.
    return ViewDataBinding.<DialogAddressSelectBottomBinding>inflateInternal(inflater, R.layout.dialog_address_select_bottom, null, false, component);
  }

  public static DialogAddressSelectBottomBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddressSelectBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_address_select_bottom.
    return (DialogAddressSelectBottomBinding)bind(component, view, R.layout.dialog_address_select_bottom);
  }
}

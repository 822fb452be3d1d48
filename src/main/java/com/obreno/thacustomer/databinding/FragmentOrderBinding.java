/*
 * Exposes the views of fragment_order (four LinearLayouts, the app's ToolBar and two TextViews) to
 * code that inflates or binds that layout. The inflate overloads create the view tree through
 * inflateInternal, and the bind overloads wrap a tree that already exists. Either way, a subclass
 * fills the seven final fields through the protected constructor before the binding is returned.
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
 * Typed view holder for the fragment_order layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class FragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBatchOrder;

  @NonNull
  public final LinearLayout llCod;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderHistory;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvCod;

  @NonNull
  public final TextView tvOrderHistory;

  /**
   * Views arrive in alphabetical order of field name, and a subclass passing them positionally
   * must keep that order: swapping two LinearLayouts still compiles but wires the wrong views.
   */
  protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBatchOrder, LinearLayout llCod, LinearLayout llOrder, LinearLayout llOrderHistory, ToolBar toolbar, TextView tvCod, TextView tvOrderHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBatchOrder = llBatchOrder;
    this.llCod = llCod;
    this.llOrder = llOrder;
    this.llOrderHistory = llOrderHistory;
    this.toolbar = toolbar;
    this.tvCod = tvCod;
    this.tvOrderHistory = tvOrderHistory;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed, or
    // null if it was never called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, null, false, component);
  }

  public static FragmentOrderBinding bind(@NonNull View view) {
    // Creates no views; the binding is built around the tree passed in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_order.
    return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order);
  }
}

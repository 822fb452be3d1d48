/*
 * Abstract typed holder for the activity_register_three layout: four edit texts, a toolbar and a
 * confirm text view, each a public final field set once. The inflate overloads inflate the layout
 * through ViewDataBinding.inflateInternal, either into a given parent or detached; the bind
 * overloads wrap a root that is already inflated. Calls without a component fall back to
 * DataBindingUtil.getDefaultComponent(), and ActivityRegisterThreeBindingImpl supplies the views.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_register_three layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityRegisterThreeBinding extends ViewDataBinding {
  /**
   * Slot 5 of the Impl's array, id et_confirm_pass.
   */
  @NonNull
  public final EditText etConfirmPass;

  /**
   * Slot 3, id et_name.
   */
  @NonNull
  public final EditText etName;

  /**
   * Slot 4, id et_pass.
   */
  @NonNull
  public final EditText etPass;

  /**
   * Slot 2, id et_phone.
   */
  @NonNull
  public final EditText etPhone;

  /**
   * Slot 1, id toolbar.
   */
  @NonNull
  public final ToolBar toolbar;

  /**
   * Slot 6, id tv_confirm.
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameters follow field-name order, not slot order, so the Impl passes slots 5, 3, 4, 2, 1 and
   * 6 in that order.
   */
  protected ActivityRegisterThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etConfirmPass, EditText etName, EditText etPass, EditText etPhone, ToolBar toolbar, TextView tvConfirm) {
    // ActivityRegisterThreeBindingImpl passes 0 local fields, since the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.etConfirmPass = etConfirmPass;
    this.etName = etName;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityRegisterThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root, yet the binding still covers the
    // inflated layout.
    return ViewDataBinding.<ActivityRegisterThreeBinding>inflateInternal(inflater, R.layout.activity_register_three, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a layout that is not attached to any view group.
    return ViewDataBinding.<ActivityRegisterThreeBinding>inflateInternal(inflater, R.layout.activity_register_three, null, false, component);
  }

  public static ActivityRegisterThreeBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_register_three.
    return (ActivityRegisterThreeBinding)bind(component, view, R.layout.activity_register_three);
  }
}

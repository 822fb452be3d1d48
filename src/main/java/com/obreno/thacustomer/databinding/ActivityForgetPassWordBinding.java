/*
 * Abstract binding for activity_forget_pass_word, with two EditText fields for the phone and the
 * code, the toolbar and two TextViews, all final and set once by the constructor. Its factories
 * either inflate the layout or wrap views that already exist, going through ViewDataBinding and
 * returning the layout's binding typed as this class. The overloads that take a component are
 * deprecated, and the rest use DataBindingUtil.getDefaultComponent().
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
 * Typed view holder for the activity_forget_pass_word layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityForgetPassWordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNext;

  /**
   * Parameters arrive in field-name order and already cast, and _localFieldCount comes from the
   * subclass.
   */
  protected ActivityForgetPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, ToolBar toolbar, TextView tvGetCode, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root gets that parent's layout params without
    // being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPassWordBinding>inflateInternal(inflater, R.layout.activity_forget_pass_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout params only once it is attached, as with
    // setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit-component form of the overload above: no parent, and the root is not attached.
    return ViewDataBinding.<ActivityForgetPassWordBinding>inflateInternal(inflater, R.layout.activity_forget_pass_word, null, false, component);
  }

  public static ActivityForgetPassWordBinding bind(@NonNull View view) {
    // Wraps existing views with the default component, so nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPassWordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_forget_pass_word.
    return (ActivityForgetPassWordBinding)bind(component, view, R.layout.activity_forget_pass_word);
  }
}

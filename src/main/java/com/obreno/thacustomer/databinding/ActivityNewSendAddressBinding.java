/*
 * Exposes the fifteen views of the activity_new_send_address layout as public final fields. They
 * include three EditTexts, a MyEditText, a CheckBox and several TextViews. The binding is built by
 * inflating that layout or by wrapping a root that is already inflated.
 * ActivityNewSendAddressBindingImpl finds the views and passes them through the protected
 * constructor, which sets each field once. The overloads without a component add DataBindingUtil's
 * default and forward to the deprecated ones, which do the work through ViewDataBinding.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.MyEditText;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_new_send_address layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityNewSendAddressBinding extends ViewDataBinding {
  /**
   * btnOk is typed as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final MyEditText etIntelligentAnalysis;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final ImageView ivAddressBook;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvParsing;

  @NonNull
  public final TextView tvSelect;

  /**
   * Parameters are in alphabetical field order. Many share a type (etName, etPhone and etStreet
   * are EditTexts, and btnOk, tv1 to tv4, tvClear, tvParsing and tvSelect are TextViews), so two
   * swapped arguments still compile but put the wrong view in a field.
   */
  protected ActivityNewSendAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, CheckBox cbDefault, MyEditText etIntelligentAnalysis, EditText etName, EditText etPhone, EditText etStreet, ImageView ivAddressBook, ToolBar toolbar, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tvClear, TextView tvParsing, TextView tvSelect) {
    // The subclass passes 0 as the observed field count, since nothing in the layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.cbDefault = cbDefault;
    this.etIntelligentAnalysis = etIntelligentAnalysis;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etStreet = etStreet;
    this.ivAddressBook = ivAddressBook;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvClear = tvClear;
    this.tvParsing = tvParsing;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static ActivityNewSendAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This short form supplies DataBindingUtil's default component to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewSendAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_new_send_address under root, attaches it only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<ActivityNewSendAddressBinding>inflateInternal(inflater, R.layout.activity_new_send_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewSendAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewSendAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the result stays detached and the layout params on its root element are
    // ignored, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityNewSendAddressBinding>inflateInternal(inflater, R.layout.activity_new_send_address, null, false, component);
  }

  public static ActivityNewSendAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewSendAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_new_send_address.
    return (ActivityNewSendAddressBinding)bind(component, view, R.layout.activity_new_send_address);
  }
}

/*
 * Gives typed access to the views of the new receiving-address layout: a parsing input with clear
 * and parse labels, name, phone and street fields, an image view, a select label, a confirm label
 * and a toolbar. The constructor fills each public final field once, from views supplied by the
 * concrete subclass. The static inflate and bind methods delegate to the data binding library with
 * R.layout.activity_new_receive_address. No binding variables exist, so this class offers view
 * access only.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityNewReceiveAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  /**
   * Typed as the custom MyEditText, so its own methods are reachable without a cast.
   */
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
   * Declared as plain View, so only View methods apply unless the caller casts it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the field order, and the subclass must pass views in this exact sequence; a
   * change on one side alone would store views in the wrong fields.
   */
  protected ActivityNewReceiveAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOk, MyEditText etIntelligentAnalysis, EditText etName,
      EditText etPhone, EditText etStreet, ImageView ivAddressBook, ToolBar toolbar, TextView tv1,
      TextView tv2, TextView tv3, TextView tv4, TextView tvClear, TextView tvParsing,
      TextView tvSelect, View viewLine) {
    // Passes the component, root view and observed-field count to ViewDataBinding first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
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
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityNewReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the address layout; when attachToRoot is false, root only provides layout
    // parameters and the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityNewReceiveAddressBinding>inflateInternal(inflater, R.layout.activity_new_receive_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so inflation does not depend on any container.
    return ViewDataBinding.<ActivityNewReceiveAddressBinding>inflateInternal(inflater, R.layout.activity_new_receive_address, null, false, component);
  }

  public static ActivityNewReceiveAddressBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewReceiveAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the base bind to this layout's binding type.
    return (ActivityNewReceiveAddressBinding)bind(component, view, R.layout.activity_new_receive_address);
  }
}

/*
 * Declares the typed view fields of fragment_customer_login, the listener variable, and the static
 * entry points that inflate or bind that layout. Every inflate or bind call goes through
 * ViewDataBinding with R.layout.fragment_customer_login. The concrete subclass for that layout
 * fills the seven view fields through the protected constructor and implements setListener. The
 * listener is held here in mListener and read back by getListener, and the subclass's click
 * handling reads the same field each time a view is tapped.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.interfaces.ThailandLoginAction;

/**
 * Typed view holder for the fragment_customer_login layout: one final field for each view of it that has an id,
 * assigned once in the constructor. Its bindable variable: listener.
 */
public abstract class FragmentCustomerLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRemberPass;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvForgetPass;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  /**
   * Null until setListener runs. getListener returns this value, and the subclass's click
   * callbacks read it when a click happens rather than when the listener is set.
   */
  @Bindable
  protected ThailandLoginAction mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes 0. The views arrive in the order of the field list, not in their order within the
   * layout.
   */
  protected FragmentCustomerLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbRemberPass, EditText etPass, EditText etPhone, TextView tvCancle, TextView tvForgetPass, TextView tvLogin, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRemberPass = cbRemberPass;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.tvCancle = tvCancle;
    this.tvForgetPass = tvForgetPass;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  /**
   * The subclass implements this: it stores the listener, marks it dirty and requests a rebind.
   */
  public abstract void setListener(@Nullable ThailandLoginAction listener);

  @Nullable
  public ThailandLoginAction getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentCustomerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerLoginBinding>inflateInternal(inflater, R.layout.fragment_customer_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentCustomerLoginBinding>inflateInternal(inflater, R.layout.fragment_customer_login, null, false, component);
  }

  public static FragmentCustomerLoginBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_customer_login.
    return (FragmentCustomerLoginBinding)bind(component, view, R.layout.fragment_customer_login);
  }
}

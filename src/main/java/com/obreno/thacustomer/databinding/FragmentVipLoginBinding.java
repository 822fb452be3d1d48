/*
 * Binding for the fragment_vip_login layout. It exposes a CheckBox, two EditTexts and two
 * TextViews, and holds two bindable variables, a ThailandLoginViewModel and a ThailandLoginAction
 * listener. The setters are abstract. In the implementation the listener setter schedules a
 * rebind, and clicks on tvLogin and tvCancle are forwarded to the listener. The getters just
 * return the stored fields, so they read null until the matching setter runs. Static inflate and
 * bind factories fill in DataBindingUtil's default component when none is given and pass
 * R.layout.fragment_vip_login to ViewDataBinding.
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
import com.obreno.thacustomer.viewmodel.ThailandLoginViewModel;

public abstract class FragmentVipLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRemberPass;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvLogin;

  @Bindable
  protected ThailandLoginViewModel mThailandloginViewModel;

  @Bindable
  protected ThailandLoginAction mListener;

  /**
   * Each view is assigned once into a final field.
   */
  protected FragmentVipLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbRemberPass, EditText etPass, EditText etPhone, TextView tvCancle, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRemberPass = cbRemberPass;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.tvCancle = tvCancle;
    this.tvLogin = tvLogin;
  }

  /**
   * The implementation stores the value without scheduling a rebind.
   */
  public abstract void setThailandloginViewModel(
      @Nullable ThailandLoginViewModel thailandloginViewModel);

  @Nullable
  public ThailandLoginViewModel getThailandloginViewModel() {
    return mThailandloginViewModel;
  }

  /**
   * The implementation also marks the binding dirty and notifies observers of property id 4.
   */
  public abstract void setListener(@Nullable ThailandLoginAction listener);

  @Nullable
  public ThailandLoginAction getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentVipLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipLoginBinding>inflateInternal(inflater, R.layout.fragment_vip_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVipLoginBinding>inflateInternal(inflater, R.layout.fragment_vip_login, null, false, component);
  }

  /**
   * The view should be the root of a fragment_vip_login layout.
   */
  public static FragmentVipLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVipLoginBinding)bind(component, view, R.layout.fragment_vip_login);
  }
}

/*
 * Describes the login screen binding: thirteen id'd views as final fields and one bindable
 * variable, a LoginAction listener. A subclass passes the located views to the protected
 * constructor and implements setListener to store into mListener; getListener reads it back.
 * inflate creates activity_login and bind wraps an existing root. The overloads without a
 * component forward DataBindingUtil's default component.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.interfaces.LoginAction;

/**
 * Typed view holder for the activity_login layout: one final field for each view of it that has an id,
 * assigned once in the constructor. Its bindable variable: listener.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageButton ibDelePassword;

  @NonNull
  public final ImageButton ibDeleUser;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRemberWord;

  @NonNull
  public final TextView tvUsername;

  /**
   * Protected so the subclass's setListener can write it. It is null until a listener is set, and
   * the subclass reads it each time a view is clicked.
   */
  @Bindable
  protected LoginAction mListener;

  /**
   * Thirteen views in field-name order, btnSubmit first and tvUsername last. Several are TextViews
   * of the same type, so swapping two arguments compiles but mislabels fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CheckBox checkbox, EditText etPassword, EditText etUsername, ImageButton ibDelePassword, ImageButton ibDeleUser, TextView tvClause, TextView tvForgetPassword, TextView tvLanguage, TextView tvPassword, TextView tvRegister, TextView tvRemberWord, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.checkbox = checkbox;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ibDelePassword = ibDelePassword;
    this.ibDeleUser = ibDeleUser;
    this.tvClause = tvClause;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLanguage = tvLanguage;
    this.tvPassword = tvPassword;
    this.tvRegister = tvRegister;
    this.tvRemberWord = tvRemberWord;
    this.tvUsername = tvUsername;
  }

  /**
   * Abstract so the concrete binding can mark the listener dirty and schedule a rebind, as well as
   * store it.
   */
  public abstract void setListener(@Nullable LoginAction listener);

  /**
   * Returns whatever was last set, or null before any setListener call.
   */
  @Nullable
  public LoginAction getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new layout is added to root, or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated, but still the path the one-argument inflate takes.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

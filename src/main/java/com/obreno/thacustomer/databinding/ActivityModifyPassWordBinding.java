/*
 * Holds the modify-password screen's views as final fields: two password EditTexts, a toolbar and
 * a confirm TextView. inflate creates activity_modify_pass_word, and bind wraps an existing root
 * of it. Either way, a subclass fills the fields once through the protected constructor. Overloads
 * without a component forward DataBindingUtil's default one.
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
 * Typed view holder for the activity_modify_pass_word layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityModifyPassWordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etConfirmPass;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Arguments follow field-name order, so the confirm field comes before the first password field.
   * Both are EditText, so a swap would compile.
   */
  protected ActivityModifyPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etConfirmPass, EditText etPass, ToolBar toolbar, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etConfirmPass = etConfirmPass;
    this.etPass = etPass;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityModifyPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root, if given, only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPassWordBinding>inflateInternal(inflater, R.layout.activity_modify_pass_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the new root is detached, and its XML layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPassWordBinding>inflateInternal(inflater, R.layout.activity_modify_pass_word, null, false, component);
  }

  public static ActivityModifyPassWordBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPassWordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_modify_pass_word.
    return (ActivityModifyPassWordBinding)bind(component, view, R.layout.activity_modify_pass_word);
  }
}

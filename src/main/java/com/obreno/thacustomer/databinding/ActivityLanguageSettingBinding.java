/*
 * Gives typed access to the language-setting screen: a toolbar and three rows, each a LinearLayout
 * paired with a CheckBox, one each for th, en and zh. The inflate overloads create
 * activity_language_setting, and bind attaches to an existing root. Every path ends with a
 * subclass calling the protected constructor, which stores the seven views in final fields.
 * Overloads without a component use DataBindingUtil's default one.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_language_setting layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityLanguageSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbEn;

  @NonNull
  public final CheckBox cbTh;

  @NonNull
  public final CheckBox cbZh;

  @NonNull
  public final LinearLayout llEn;

  @NonNull
  public final LinearLayout llTh;

  @NonNull
  public final LinearLayout llZh;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Parameters are in field-name order, cbEn through toolbar, so each row's views must go to the
   * matching name. The types alone cannot catch an en/th swap.
   */
  protected ActivityLanguageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbEn, CheckBox cbTh, CheckBox cbZh, LinearLayout llEn, LinearLayout llTh, LinearLayout llZh, ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEn = cbEn;
    this.cbTh = cbTh;
    this.cbZh = cbZh;
    this.llEn = llEn;
    this.llTh = llTh;
    this.llZh = llZh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned binding always matches these seven fields.
    return ViewDataBinding.<ActivityLanguageSettingBinding>inflateInternal(inflater, R.layout.activity_language_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false under the default component: the
    // result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageSettingBinding>inflateInternal(inflater, R.layout.activity_language_setting, null, false, component);
  }

  /**
   * Uses the default component, as the inflate overloads without one do.
   */
  public static ActivityLanguageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_language_setting.
    return (ActivityLanguageSettingBinding)bind(component, view, R.layout.activity_language_setting);
  }
}

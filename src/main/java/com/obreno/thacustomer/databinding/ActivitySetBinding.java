/*
 * Declares the typed view holder for the settings layout. It holds a quit TextView, two
 * LinearLayout rows and a toolbar, fixed at construction, plus static factories that inflate
 * activity_set or attach to an existing view. It has no bindable variables, so callers use it only
 * to reach these views and set their listeners.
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

public abstract class ActivitySetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnQuit;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llMyInfo;

  @NonNull
  public final ToolBar toolbar;

  /**
   * _localFieldCount goes straight to the base class, and the views are stored exactly as the
   * concrete binding casts them.
   */
  protected ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnQuit, LinearLayout llAboutUs, LinearLayout llMyInfo, ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuit = btnQuit;
    this.llAboutUs = llAboutUs;
    this.llMyInfo = llMyInfo;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with the default binding component. root supplies the layout parameters, and
   * attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the caller adds the returned root view itself.
   */
  @Deprecated
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_set. The two-argument form casts the base
   * result to this type.
   */
  public static ActivitySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetBinding)bind(component, view, R.layout.activity_set);
  }
}

/*
 * Declares the typed handle for the base toolbar layout, exposing its ToolBar view and offering
 * static factories that either inflate R.layout.activity_base_tool_bar or attach to an already
 * inflated view. Every factory routes through ViewDataBinding, and the overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated ones.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

public abstract class ActivityBaseToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ToolBar toolbar;

  /**
   * The subclass supplies the ToolBar it found in the view tree; _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected ActivityBaseToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBaseToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBaseToolBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return (ActivityBaseToolBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_tool_bar, null, false, component);
  }

  public static ActivityBaseToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree from this layout and casts the result to this type, so the view
    // must come from activity_base_tool_bar.
    return (ActivityBaseToolBarBinding)bind(component, view, R.layout.activity_base_tool_bar);
  }
}

/*
 * Holds a single WebView from the activity_cod_calendar layout, set once through the protected
 * constructor by ActivityCodCalendarBindingImpl. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated hierarchy. Each uses
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public abstract class ActivityCodCalendarBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * The subclass passes the view found for id webview. The field is final, so it cannot be
   * replaced later.
   */
  protected ActivityCodCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static ActivityCodCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCodCalendarBinding>inflateInternal(inflater, R.layout.activity_cod_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityCodCalendarBinding>inflateInternal(inflater, R.layout.activity_cod_calendar, null, false, component);
  }

  public static ActivityCodCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup result to this layout's binding type.
    return (ActivityCodCalendarBinding)bind(component, view, R.layout.activity_cod_calendar);
  }
}

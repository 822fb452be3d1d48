/*
 * Holds the toolbar and WebView of the activity_pure_web layout and provides static factories that
 * inflate that layout or bind to an existing view of it. Every factory delegates to
 * ViewDataBinding with R.layout.activity_pure_web, and a subclass supplies both views through the
 * protected constructor.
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
import com.obreno.thacustomer.views.ToolBar;

public abstract class ActivityPureWebBinding extends ViewDataBinding {

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final WebView webview;

  /**
   * Stores the two views. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityPureWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBar toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static ActivityPureWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPureWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view is
    // not added to it.
    return ViewDataBinding.<ActivityPureWebBinding>inflateInternal(inflater, R.layout.activity_pure_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPureWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPureWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityPureWebBinding>inflateInternal(inflater, R.layout.activity_pure_web, null, false, component);
  }

  public static ActivityPureWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPureWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The default-component overload above forwards here, with the layout id selecting this
    // binding type.
    return (ActivityPureWebBinding)bind(component, view, R.layout.activity_pure_web);
  }
}

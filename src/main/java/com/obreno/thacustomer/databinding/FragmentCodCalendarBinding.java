/*
 * Gives typed access to the WebView of fragment_cod_calendar, either by inflating that layout or
 * by wrapping an already inflated root. Each inflate and bind overload passes the layout id and a
 * binding component, by default DataBindingUtil.getDefaultComponent(), on to ViewDataBinding, and
 * a subclass finds the WebView and supplies it to the constructor, which stores it once.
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

/**
 * Typed view holder for the fragment_cod_calendar layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class FragmentCodCalendarBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * Only a subclass calls this after locating the WebView; _localFieldCount tells the base class
   * how many observable fields to watch.
   */
  protected FragmentCodCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static FragmentCodCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentCodCalendarBinding>inflateInternal(inflater, R.layout.fragment_cod_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCodCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the layout's root view have nothing to
    // resolve against.
    return ViewDataBinding.<FragmentCodCalendarBinding>inflateInternal(inflater, R.layout.fragment_cod_calendar, null, false, component);
  }

  public static FragmentCodCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCodCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_cod_calendar.
    return (FragmentCodCalendarBinding)bind(component, view, R.layout.fragment_cod_calendar);
  }
}

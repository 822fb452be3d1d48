/*
 * Gives typed access to the six LinearLayouts, the ToolBar and the TextView of fragment_tab_me,
 * and creates or wraps that layout through static factories. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_tab_me, and each bind overload ends in the inherited bind
 * with the same id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass sets all eight final fields through the
 * protected constructor before the binding is handed back.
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

/**
 * Typed view holder for the fragment_tab_me layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class FragmentTabMeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llComplaint;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llMyAddress;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llReceive;

  @NonNull
  public final LinearLayout llSet;

  /**
   * ToolBar here is com.obreno.thacustomer.views.ToolBar, distinct from the platform toolbar
   * classes.
   */
  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvVersion;

  /**
   * Views come in alphabetical order of field name, the six LinearLayouts first; since several
   * share a type, passing them out of order compiles but puts rows in the wrong fields.
   */
  protected FragmentTabMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llComplaint, LinearLayout llLanguage, LinearLayout llMyAddress, LinearLayout llPrint, LinearLayout llReceive, LinearLayout llSet, ToolBar toolbar, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llComplaint = llComplaint;
    this.llLanguage = llLanguage;
    this.llMyAddress = llMyAddress;
    this.llPrint = llPrint;
    this.llReceive = llReceive;
    this.llSet = llSet;
    this.toolbar = toolbar;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentTabMeBinding>inflateInternal(inflater, R.layout.fragment_tab_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabMeBinding>inflateInternal(inflater, R.layout.fragment_tab_me, null, false, component);
  }

  public static FragmentTabMeBinding bind(@NonNull View view) {
    // Builds a binding around an existing tree; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_tab_me.
    return (FragmentTabMeBinding)bind(component, view, R.layout.fragment_tab_me);
  }
}

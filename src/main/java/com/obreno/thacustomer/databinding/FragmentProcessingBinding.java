/*
 * Gives typed access to the SmartRefreshLayout and RecyclerView of fragment_processing, and
 * creates or wraps that layout through static factories. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_processing, and each bind overload ends in the inherited
 * bind with the same id. A subclass then supplies both views through the protected constructor,
 * after which the two final fields never change.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.obreno.thacustomer.R;

/**
 * Typed view holder for the fragment_processing layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class FragmentProcessingBinding extends ViewDataBinding {
  /**
   * SmartRefreshLayout is the pull-to-refresh container from the com.scwang.smart.refresh library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * refreshLayout comes before rv, and FragmentProcessingBindingImpl passes bindings[1] then
   * bindings[2] to match, so both positions must change together.
   */
  protected FragmentProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static FragmentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProcessingBinding>inflateInternal(inflater, R.layout.fragment_processing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProcessingBinding>inflateInternal(inflater, R.layout.fragment_processing, null, false, component);
  }

  public static FragmentProcessingBinding bind(@NonNull View view) {
    // No layout is inflated here; the binding is built around the tree the caller already has.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProcessingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_processing.
    return (FragmentProcessingBinding)bind(component, view, R.layout.fragment_processing);
  }
}

/*
 * Holds typed references to the fuzzy-search screen's views: the search field, the search icon,
 * the result list and the toolbar. The static inflate overloads create activity_fuzzy_search
 * through inflateInternal, and bind wraps a root that is already inflated. Both yield an instance
 * whose constructor has filled these fields. The overloads without a component argument forward
 * DataBindingUtil's default component.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ClearEditText;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_fuzzy_search layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityFuzzySearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolBar toolbar;

  /**
   * _localFieldCount is how many observable fields the base tracks. The views must already be
   * located, because the fields are final and are set only here.
   */
  protected ActivityFuzzySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etSearch, ImageView ivSearch, RecyclerView rv, ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFuzzySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFuzzySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuzzySearchBinding>inflateInternal(inflater, R.layout.activity_fuzzy_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFuzzySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFuzzySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root's layout parameters from the XML are not applied and it
    // is not attached anywhere.
    return ViewDataBinding.<ActivityFuzzySearchBinding>inflateInternal(inflater, R.layout.activity_fuzzy_search, null, false, component);
  }

  public static ActivityFuzzySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFuzzySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_fuzzy_search.
    return (ActivityFuzzySearchBinding)bind(component, view, R.layout.activity_fuzzy_search);
  }
}

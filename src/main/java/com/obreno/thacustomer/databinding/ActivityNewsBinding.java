/*
 * Gives typed access to the views of the activity_news layout, with static factories that either
 * inflate that layout or attach to a root that is already inflated. Every inflate and bind
 * overload ends in one of the two component-taking versions, and the forms without a component
 * pass DataBindingUtil.getDefaultComponent(). The concrete subclass fills the four fields from the
 * view tree once, so callers reach the toolbar, the list container, the list and the empty-state
 * view without looking up ids.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_news layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityNewsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final View viewNotdata;

  /**
   * Subclasses pass the located views in field-name order, not in the order the views appear in
   * the tree. _localFieldCount is the number of observable fields the binding tracks, and the
   * concrete subclass passes 0.
   */
  protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRv, RecyclerView recyclerView, ToolBar toolbar, View viewNotdata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRv = llRv;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viewNotdata = viewNotdata;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Usual entry point. With attachToRoot true the new layout is added to root; with false, root
    // only supplies layout params and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the layout's root element.
    // Use the root-taking overload when those sizes matter.
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, null, false, component);
  }

  public static ActivityNewsBinding bind(@NonNull View view) {
    // Reuses the binding already stored on the view if there is one; otherwise it builds a new one
    // from the tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_news.
    return (ActivityNewsBinding)bind(component, view, R.layout.activity_news);
  }
}

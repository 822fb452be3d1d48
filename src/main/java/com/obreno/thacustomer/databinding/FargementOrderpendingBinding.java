/*
 * Offers the SmartRefreshLayout and RecyclerView of fargement_orderpending as typed fields,
 * whether the layout is inflated here or an existing root is bound. Every overload hands the
 * layout id and a binding component, by default DataBindingUtil.getDefaultComponent(), to
 * ViewDataBinding. The subclass that walks the view tree passes both views into the constructor,
 * so the final fields are assigned exactly once before the binding is returned.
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
 * Typed view holder for the fargement_orderpending layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class FargementOrderpendingBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called from a subclass with the two views already found; _localFieldCount is how many
   * observable fields the base class should watch.
   */
  protected FargementOrderpendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout mRefreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FargementOrderpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FargementOrderpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; otherwise root only yields layout
    // params.
    return ViewDataBinding.<FargementOrderpendingBinding>inflateInternal(inflater, R.layout.fargement_orderpending, root, attachToRoot, component);
  }

  @NonNull
  public static FargementOrderpendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FargementOrderpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent leaves layout_ attributes on the layout's root view unresolved.
    return ViewDataBinding.<FargementOrderpendingBinding>inflateInternal(inflater, R.layout.fargement_orderpending, null, false, component);
  }

  public static FargementOrderpendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FargementOrderpendingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fargement_orderpending.
    return (FargementOrderpendingBinding)bind(component, view, R.layout.fargement_orderpending);
  }
}

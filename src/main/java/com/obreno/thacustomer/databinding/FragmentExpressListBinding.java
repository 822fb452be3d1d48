/*
 * Declares the two typed view fields of fragment_express_list, a SmartRefreshLayout and a
 * RecyclerView, along with the static inflate and bind entry points for that layout. Each entry
 * point goes through ViewDataBinding with R.layout.fragment_express_list. The concrete subclass
 * for that layout fills both final fields once, through the protected constructor.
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
 * Typed view holder for the fragment_express_list layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class FragmentExpressListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * refreshLayout comes before rv, following field order, not their slot order in the layout.
   */
  protected FragmentExpressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static FragmentExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding made for it.
    return ViewDataBinding.<FragmentExpressListBinding>inflateInternal(inflater, R.layout.fragment_express_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that gets no layout params
    // from a parent.
    return ViewDataBinding.<FragmentExpressListBinding>inflateInternal(inflater, R.layout.fragment_express_list, null, false, component);
  }

  public static FragmentExpressListBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpressListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_express_list.
    return (FragmentExpressListBinding)bind(component, view, R.layout.fragment_express_list);
  }
}

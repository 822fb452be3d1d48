/*
 * Holds the single TextView of fragment_me and offers static factories that either inflate that
 * layout or attach to one already inflated. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_me, and every bind overload ends in the inherited bind with the same id. The
 * overloads without a component only add DataBindingUtil.getDefaultComponent(), which is null
 * unless a default has been set.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

/**
 * Typed view holder for the fragment_me layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass watches;
    // FragmentMeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the new view; when true,
    // the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not resolved and the view comes back
    // unattached.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_me.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}

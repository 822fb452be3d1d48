/*
 * Holds the ivAdd and tvCount views of item_image_add and the static ways to get a binding for it.
 * Every inflate overload ends in inflateInternal with R.layout.item_image_add, and those without a
 * component argument supply DataBindingUtil's default one. bind wraps a view that is already
 * inflated. The concrete subclass finds the two views and passes them to the protected
 * constructor.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

/**
 * Typed view holder for the item_image_add layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ItemImageAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvCount;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observables the subclass
   * watches.
   */
  protected ItemImageAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.tvCount = tvCount;
  }

  /**
   * Passing the parent with attachToRoot false lets it supply layout params without adding the
   * view, which is what list adapters need.
   */
  @NonNull
  public static ItemImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageAddBinding>inflateInternal(inflater, R.layout.item_image_add, root, attachToRoot, component);
  }

  /**
   * There is no parent, so LayoutInflater builds no LayoutParams and the root's layout_ attributes
   * are dropped.
   */
  @NonNull
  public static ItemImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImageAddBinding>inflateInternal(inflater, R.layout.item_image_add, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component for the view handed in.
   */
  public static ItemImageAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageAddBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_image_add.
    return (ItemImageAddBinding)bind(component, view, R.layout.item_image_add);
  }
}

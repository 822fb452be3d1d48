/*
 * Holds the ivDelete and ivImage views of item_image_edit and the static factories for it. Each
 * inflate overload reaches inflateInternal with R.layout.item_image_edit, and those lacking a
 * component argument pass DataBindingUtil's default one. bind wraps a view that was already
 * inflated. A concrete subclass locates both ImageViews and gives them to the protected
 * constructor.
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

import com.obreno.thacustomer.R;

/**
 * Typed view holder for the item_image_edit layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ItemImageEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding as the number of observables the
   * subclass tracks.
   */
  protected ItemImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
  }

  /**
   * With a parent but attachToRoot false, the parent supplies layout params without the view being
   * added to it.
   */
  @NonNull
  public static ItemImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageEditBinding>inflateInternal(inflater, R.layout.item_image_edit, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater creates no LayoutParams, so the root's layout_ attributes are
   * ignored.
   */
  @NonNull
  public static ItemImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImageEditBinding>inflateInternal(inflater, R.layout.item_image_edit, null, false, component);
  }

  /**
   * Supplies DataBindingUtil's default component.
   */
  public static ItemImageEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageEditBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_image_edit.
    return (ItemImageEditBinding)bind(component, view, R.layout.item_image_edit);
  }
}

/*
 * Gives typed access to the activity_news_content layout: a toolbar and three text views for a
 * title, a source and a body. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a root that is already inflated.
 * The overloads without a component all delegate with DataBindingUtil.getDefaultComponent().
 * Fields are final and assigned once, so a binding always points at the views of the one tree it
 * was built from.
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
import com.obreno.thacustomer.views.ToolBar;

/**
 * Typed view holder for the activity_news_content layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class ActivityNewsContentBinding extends ViewDataBinding {
  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Views arrive in field-name order; the concrete subclass maps its slot array onto this order.
   */
  protected ActivityNewsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBar toolbar, TextView tvContent, TextView tvSource, TextView tvTitleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvSource = tvSource;
    this.tvTitleContent = tvTitleContent;
  }

  @NonNull
  public static ActivityNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned root is not yet in root, and root serves only to
    // resolve layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsContentBinding>inflateInternal(inflater, R.layout.activity_news_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout_ attributes on the root element are dropped by
    // LayoutInflater.
    return ViewDataBinding.<ActivityNewsContentBinding>inflateInternal(inflater, R.layout.activity_news_content, null, false, component);
  }

  public static ActivityNewsContentBinding bind(@NonNull View view) {
    // Returns the binding already attached to view if one exists, which keeps a single binding per
    // inflated tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsContentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_news_content.
    return (ActivityNewsContentBinding)bind(component, view, R.layout.activity_news_content);
  }
}

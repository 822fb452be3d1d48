/*
 * Declares the typed view holder for the service range layout. It holds two images, a
 * RelativeLayout search container and a search text view, fixed at construction, plus static
 * factories that inflate activity_service_range or attach to an existing view. It has no bindable
 * variables, so callers use it only to reach these views.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public abstract class ActivityServiceRangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final TextView tvSearch;

  /**
   * _localFieldCount goes straight to the base class. The subclass passes 0 because nothing here
   * is observed.
   */
  protected ActivityServiceRangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv1, ImageView iv2, RelativeLayout llSearch,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityServiceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceRangeBinding>inflateInternal(inflater, R.layout.activity_service_range, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the caller adds the returned root view itself.
   */
  @Deprecated
  @NonNull
  public static ActivityServiceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceRangeBinding>inflateInternal(inflater, R.layout.activity_service_range, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_service_range. The two-argument form casts
   * the result to this type.
   */
  public static ActivityServiceRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceRangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityServiceRangeBinding)bind(component, view, R.layout.activity_service_range);
  }
}

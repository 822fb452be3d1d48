package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

/**
 * Typed view holder for the fargment_statistics layout: one final field for each view of it that has an id,
 * assigned once in the constructor.
 */
public abstract class FargmentStatisticsBinding extends ViewDataBinding {
  protected FargmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FargmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FargmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FargmentStatisticsBinding>inflateInternal(inflater, R.layout.fargment_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FargmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FargmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FargmentStatisticsBinding>inflateInternal(inflater, R.layout.fargment_statistics, null, false, component);
  }

  public static FargmentStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FargmentStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fargment_statistics.
    return (FargmentStatisticsBinding)bind(component, view, R.layout.fargment_statistics);
  }
}

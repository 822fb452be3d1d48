/*
 * Binds the scan layout, exposing a flashlight checkbox, two image views and a ZBarView scanner
 * view as final fields. It also declares three bindable inputs: a ScanViewModel, a ScanAction
 * listener and a MutableLiveData<Boolean> for the flashlight. Each input has an abstract setter
 * and a getter that returns the protected field. The static inflate and bind methods build or
 * attach a binding for R.layout.activity_new_scan through the data binding library.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.interfaces.ScanAction;
import com.obreno.thacustomer.viewmodel.ScanViewModel;

public abstract class ActivityNewScanBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFlashlight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @Bindable
  protected ScanViewModel mViewModel;

  @Bindable
  protected ScanAction mListener;

  /**
   * Held as MutableLiveData, so the layout can reach a changeable Boolean holder rather than a
   * fixed value.
   */
  @Bindable
  protected MutableLiveData<Boolean> mFlashlight;

  /**
   * Typed as ZBarView from the cn.bingoogolapple.qrcode zbar package, whatever its field name
   * suggests.
   */
  @NonNull
  public final ZBarView zxingview;

  /**
   * Only the four views are passed in; the three bindable fields start as null.
   */
  protected ActivityNewScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFlashlight, ImageView ivBack, ImageView ivImg, ZBarView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFlashlight = cbFlashlight;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.zxingview = zxingview;
  }

  /**
   * Abstract, so each concrete binding decides how a new view model is stored and applied.
   */
  public abstract void setViewModel(@Nullable ScanViewModel viewModel);

  @Nullable
  public ScanViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ScanAction listener);

  /**
   * Returns the listener field as is, or null if none is held.
   */
  @Nullable
  public ScanAction getListener() {
    return mListener;
  }

  public abstract void setFlashlight(@Nullable MutableLiveData<Boolean> flashlight);

  /**
   * Returns the LiveData holder itself, not its current Boolean, so callers can read or post a
   * value on it.
   */
  @Nullable
  public MutableLiveData<Boolean> getFlashlight() {
    return mFlashlight;
  }

  @NonNull
  public static ActivityNewScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_new_scan; with attachToRoot true the new root becomes a child of
    // root.
    return ViewDataBinding.<ActivityNewScanBinding>inflateInternal(inflater, R.layout.activity_new_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewScanBinding>inflateInternal(inflater, R.layout.activity_new_scan, null, false, component);
  }

  public static ActivityNewScanBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from the scan layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result to this layout's binding type.
    return (ActivityNewScanBinding)bind(component, view, R.layout.activity_new_scan);
  }
}

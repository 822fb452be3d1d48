/*
 * Declares the typed view holder for the scan-code layout. It holds ten view references fixed at
 * construction, four bindable variables whose setters are left abstract, and static factories that
 * either inflate the layout or attach to a view that already exists. Callers get an instance
 * through inflate or bind, then supply the listener and the two LiveData values. The concrete
 * subclass turns those into the checkbox state, the click handling and the scan count text.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.interfaces.ScanAction;
import com.obreno.thacustomer.viewmodel.ScanViewModel;

public abstract class ActivityScanCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbFlashlight;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvTitle;

  /**
   * Scanner view. The layout gives it an id but no binding expression, so code reaches it only
   * through this field.
   */
  @NonNull
  public final ZBarView zxingview;

  @Bindable
  protected ScanViewModel mViewModel;

  @Bindable
  protected ScanAction mListener;

  /**
   * Scan count source. The subclass observes it, and each new value rewrites the tvStatistics
   * text.
   */
  @Bindable
  protected MutableLiveData<Integer> mTotalNum;

  /**
   * Two-way state for cbFlashlight. A value posted here checks or unchecks the box, and ticking
   * the box writes the new state back into this LiveData.
   */
  @Bindable
  protected MutableLiveData<Boolean> mFlashlight;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The constructor only
   * records the views and binds nothing.
   */
  protected ActivityScanCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Button btnConfirm, CheckBox cbFlashlight, EditText etNum,
      Guideline guideLine, ConstraintLayout layoutContainer, TextView tvError, TextView tvStatistics,
      TextView tvTitle, ZBarView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.cbFlashlight = cbFlashlight;
    this.etNum = etNum;
    this.guideLine = guideLine;
    this.layoutContainer = layoutContainer;
    this.tvError = tvError;
    this.tvStatistics = tvStatistics;
    this.tvTitle = tvTitle;
    this.zxingview = zxingview;
  }

  /**
   * Setters are abstract so the subclass can set dirty bits and schedule a rebind. Each getter
   * below just returns the stored field.
   */
  public abstract void setViewModel(@Nullable ScanViewModel viewModel);

  @Nullable
  public ScanViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ScanAction listener);

  @Nullable
  public ScanAction getListener() {
    return mListener;
  }

  public abstract void setTotalNum(@Nullable MutableLiveData<Integer> totalNum);

  @Nullable
  public MutableLiveData<Integer> getTotalNum() {
    return mTotalNum;
  }

  public abstract void setFlashlight(@Nullable MutableLiveData<Boolean> flashlight);

  @Nullable
  public MutableLiveData<Boolean> getFlashlight() {
    return mFlashlight;
  }

  /**
   * Inflates activity_scan_code with the default binding component. With attachToRoot false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanCodeBinding>inflateInternal(inflater, R.layout.activity_scan_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanCodeBinding>inflateInternal(inflater, R.layout.activity_scan_code, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_scan_code. The two-argument form casts the
   * base result to this type.
   */
  public static ActivityScanCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanCodeBinding)bind(component, view, R.layout.activity_scan_code);
  }
}

/*
 * Holds typed references to the views of the new-order screen layout, including its text inputs,
 * cards, a photo list, a toolbar and action labels, so screen code can reach them without looking
 * up ids. The protected constructor stores each view once in a public final field. The static
 * inflate and bind methods ask the data binding library to build a concrete subclass for
 * R.layout.activity_new_order, which supplies those views. The class declares no binding
 * variables, so it only gives access to views and does not push data into them.
 */
package com.obreno.thacustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.views.ControlEditText;
import com.obreno.thacustomer.views.ImageTextView;
import com.obreno.thacustomer.views.MyEditText;
import com.obreno.thacustomer.views.ToolBar;
import com.obreno.thacustomer.views.TouchScrollView;

public abstract class ActivityNewOrderBinding extends ViewDataBinding {
  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cvGoods;

  @NonNull
  public final EditText etHigh;

  /**
   * Declared as the custom MyEditText rather than a plain EditText, so callers can use that
   * subtype's own methods without a cast.
   */
  @NonNull
  public final MyEditText etIntelligentAnalysis;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etReceiveName;

  @NonNull
  public final EditText etReceiverAddr;

  @NonNull
  public final EditText etReceiverPhone;

  /**
   * Typed as ControlEditText, unlike the dimension inputs next to it, which are plain EditText.
   */
  @NonNull
  public final ControlEditText etWeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final TouchScrollView nsv;

  @NonNull
  public final TextView pickupLengthTips;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final ImageTextView tvAddAddress;

  @NonNull
  public final TextView tvAddData;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ImageView tvLess;

  @NonNull
  public final TextView tvParsing;

  @NonNull
  public final ImageTextView tvTac;

  @NonNull
  public final TextView tvWeightMsg;

  /**
   * Typed as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Each parameter lines up with the field of the same name, and the subclass passes them in
   * exactly this order; reordering one here without matching the caller would put the wrong view
   * into a field.
   */
  protected ActivityNewOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cv1, CardView cv2, CardView cvGoods, EditText etHigh,
      MyEditText etIntelligentAnalysis, EditText etLength, EditText etReceiveName,
      EditText etReceiverAddr, EditText etReceiverPhone, ControlEditText etWeight,
      EditText etWidth, TouchScrollView nsv, TextView pickupLengthTips, RecyclerView rvPhoto,
      ToolBar toolbar, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
      ImageView tvAdd, ImageTextView tvAddAddress, TextView tvAddData, TextView tvClear,
      TextView tvConfirm, ImageView tvLess, TextView tvParsing, ImageTextView tvTac,
      TextView tvWeightMsg, View viewLine) {
    // Hands the component, root view and observed-field count to ViewDataBinding before any view
    // field is set, as Java requires for super calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cvGoods = cvGoods;
    this.etHigh = etHigh;
    this.etIntelligentAnalysis = etIntelligentAnalysis;
    this.etLength = etLength;
    this.etReceiveName = etReceiveName;
    this.etReceiverAddr = etReceiverAddr;
    this.etReceiverPhone = etReceiverPhone;
    this.etWeight = etWeight;
    this.etWidth = etWidth;
    this.nsv = nsv;
    this.pickupLengthTips = pickupLengthTips;
    this.rvPhoto = rvPhoto;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAdd = tvAdd;
    this.tvAddAddress = tvAddAddress;
    this.tvAddData = tvAddData;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvLess = tvLess;
    this.tvParsing = tvParsing;
    this.tvTac = tvTac;
    this.tvWeightMsg = tvWeightMsg;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_new_order through the data binding library; when attachToRoot is
    // true the new root becomes a child of root, and when it is false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityNewOrderBinding>inflateInternal(inflater, R.layout.activity_new_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place getRoot() into a container, for example
    // with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters are applied to the new root
    // view.
    return ViewDataBinding.<ActivityNewOrderBinding>inflateInternal(inflater, R.layout.activity_new_order, null, false, component);
  }

  public static ActivityNewOrderBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind returns ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityNewOrderBinding)bind(component, view, R.layout.activity_new_order);
  }
}

/*
 * Concrete binding for activity_modify_order that turns taps on twelve views into calls on a
 * ModifyOrderAction. The constructor maps the layout into a 45-slot array, passes slots 1–44 to
 * ActivityModifyOrderBinding, creates one click callback for each source id from 1 to 12, and
 * calls invalidateAll so that the first executeBindings attaches them. On a tap,
 * _internalCallbackOnClick switches on the source id and calls the matching listener method. It
 * reads mListener at that moment, so a listener set or replaced later needs no re-attachment. The
 * dirty flags are read and written under synchronized(this).
 */
package com.obreno.thacustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obreno.thacustomer.R;

public class ActivityModifyOrderBindingImpl extends ActivityModifyOrderBinding implements com.obreno.thacustomer.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids 13–44 are views found by id. Slots 0–12 (the root and the twelve clickable views) are
    // not listed in this map.
    sViewsWithIds.put(R.id.toolbar, 13);
    sViewsWithIds.put(R.id.ll_content, 14);
    sViewsWithIds.put(R.id.tv_sendflag, 15);
    sViewsWithIds.put(R.id.ll_send_info, 16);
    sViewsWithIds.put(R.id.tv_send_info1, 17);
    sViewsWithIds.put(R.id.tv_send_info2, 18);
    sViewsWithIds.put(R.id.tv_send_info3, 19);
    sViewsWithIds.put(R.id.view_line3, 20);
    sViewsWithIds.put(R.id.ll_receive_info, 21);
    sViewsWithIds.put(R.id.et_receiver, 22);
    sViewsWithIds.put(R.id.et_phone, 23);
    sViewsWithIds.put(R.id.tv_receiver_addr, 24);
    sViewsWithIds.put(R.id.et_detailed_address, 25);
    sViewsWithIds.put(R.id.et_remark_info, 26);
    sViewsWithIds.put(R.id.cb_addr, 27);
    sViewsWithIds.put(R.id.view_line1, 28);
    sViewsWithIds.put(R.id.rl_cod, 29);
    sViewsWithIds.put(R.id.iv_lock, 30);
    sViewsWithIds.put(R.id.ll_weight, 31);
    sViewsWithIds.put(R.id.tv_weight3, 32);
    sViewsWithIds.put(R.id.et_weight, 33);
    sViewsWithIds.put(R.id.ll_cod, 34);
    sViewsWithIds.put(R.id.et_cod, 35);
    sViewsWithIds.put(R.id.rl_size, 36);
    sViewsWithIds.put(R.id.iv_lock1, 37);
    sViewsWithIds.put(R.id.ll_vweight, 38);
    sViewsWithIds.put(R.id.et_length, 39);
    sViewsWithIds.put(R.id.et_width, 40);
    sViewsWithIds.put(R.id.et_high, 41);
    sViewsWithIds.put(R.id.tv_volume_weight, 42);
    sViewsWithIds.put(R.id.view_line2, 43);
    sViewsWithIds.put(R.id.ll_but, 44);
  }
  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4; setListener ORs
   * in 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Each callback wraps this binding with one source id, and the number in the field name is not
   * that id: mCallback36 carries 1 and mCallback47 carries 12.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback39;
  @Nullable
  private final android.view.View.OnClickListener mCallback47;
  @Nullable
  private final android.view.View.OnClickListener mCallback43;
  @Nullable
  private final android.view.View.OnClickListener mCallback42;
  @Nullable
  private final android.view.View.OnClickListener mCallback36;
  @Nullable
  private final android.view.View.OnClickListener mCallback44;
  @Nullable
  private final android.view.View.OnClickListener mCallback37;
  @Nullable
  private final android.view.View.OnClickListener mCallback45;
  @Nullable
  private final android.view.View.OnClickListener mCallback40;
  @Nullable
  private final android.view.View.OnClickListener mCallback38;
  @Nullable
  private final android.view.View.OnClickListener mCallback46;
  @Nullable
  private final android.view.View.OnClickListener mCallback41;

  public ActivityModifyOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 45 slots: the root at 0, the clickable views at 1–12 and the id-mapped views at 13–44.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
  }
  private ActivityModifyOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable is watched, which is why onFieldChange returns
    // false for every id.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[27]
        , (android.widget.EditText) bindings[35]
        , (android.widget.EditText) bindings[25]
        , (android.widget.EditText) bindings[41]
        , (android.widget.EditText) bindings[39]
        , (android.widget.EditText) bindings[23]
        , (android.widget.EditText) bindings[22]
        , (android.widget.EditText) bindings[26]
        , (android.widget.EditText) bindings[33]
        , (android.widget.EditText) bindings[40]
        , (android.widget.CheckBox) bindings[30]
        , (android.widget.CheckBox) bindings[37]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[44]
        , (android.widget.LinearLayout) bindings[34]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[38]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[36]
        , (com.obreno.thacustomer.views.ToolBar) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[32]
        , (android.view.View) bindings[28]
        , (android.view.View) bindings[43]
        , (android.view.View) bindings[20]
        );
    // Tags are cleared on exactly the views in slots 0–12, which are the root plus each view that
    // later gets a click listener.
    this.llAddress.setTag(null);
    this.llLess.setTag(null);
    this.llPackagingMaterial.setTag(null);
    this.llPlus.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlSend.setTag(null);
    this.tvClearInfo.setTag(null);
    this.tvLess.setTag(null);
    this.tvNext.setTag(null);
    this.tvPackagingMaterial.setTag(null);
    this.tvPlus.setTag(null);
    this.tvPrint.setTag(null);
    this.tvSelectReceiveAddr.setTag(null);
    setRootTag(root);
    // listeners
    mCallback39 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 4);
    mCallback47 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 12);
    mCallback43 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 8);
    mCallback42 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 7);
    mCallback36 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 1);
    mCallback44 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 9);
    mCallback37 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 2);
    mCallback45 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 10);
    mCallback40 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 5);
    mCallback38 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 3);
    mCallback46 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 11);
    mCallback41 = new com.obreno.thacustomer.generated.callback.OnClickListener(this, 6);
    // Must follow the callback creation: the bit this sets is what makes executeBindings attach
    // the callbacks, and unassigned fields would attach null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so a pending 0x1 is absorbed; 0x4 alone is enough for
        // executeBindings to attach every listener.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including 0x1 from setListener, even though that bit leads
      // to no view updates.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 4 is routed to setListener and id 11 to setViewModel; any other id returns false.
    if (4 == variableId) {
      setListener((com.obreno.thacustomer.interfaces.ModifyOrderAction) variable);
    }
    else if (11 == variableId) {
      setViewModel((com.obreno.thacustomer.viewmodel.ModifyOrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable com.obreno.thacustomer.interfaces.ModifyOrderAction Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x1 records the change, but executeBindings tests only 0x4, so a new listener attaches
      // nothing; the existing callbacks pick up the new mListener on the next tap.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of property 4 on this binding about the change before the rebind is
    // requested.
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.obreno.thacustomer.viewmodel.ModifyOrderViewModel ViewModel) {
    // Sets no dirty bit and requests no rebind, so a new view model alone schedules no work.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so every id returns false and no field change triggers a
    // rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a setter that runs during this pass marks a
    // new rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obreno.thacustomer.interfaces.ModifyOrderAction listener = mListener;
    // True after any invalidateAll call, including the one in the constructor; a pass with only
    // 0x1 set skips this block. Each view gets the callback whose source id the switch below maps
    // to its action, so changing a pairing here changes what a tap does.
    if ((dirtyFlags & 0x4L) != 0) {

      this.llAddress.setOnClickListener(mCallback37);
      this.llLess.setOnClickListener(mCallback40);
      this.llPackagingMaterial.setOnClickListener(mCallback44);
      this.llPlus.setOnClickListener(mCallback42);
      this.rlSend.setOnClickListener(mCallback36);
      this.tvClearInfo.setOnClickListener(mCallback38);
      this.tvLess.setOnClickListener(mCallback41);
      this.tvNext.setOnClickListener(mCallback47);
      this.tvPackagingMaterial.setOnClickListener(mCallback45);
      this.tvPlus.setOnClickListener(mCallback43);
      this.tvPrint.setOnClickListener(mCallback46);
      this.tvSelectReceiveAddr.setOnClickListener(mCallback39);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reads the listener once per tap; if it is null, the matching case does nothing, so taps
    // before setListener are dropped silently.
    com.obreno.thacustomer.interfaces.ModifyOrderAction listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // listener != null
    boolean listenerJavaLangObjectNull1 = false;
    // listener != null
    boolean listenerJavaLangObjectNull2 = false;
    // listener != null
    boolean listenerJavaLangObjectNull3 = false;
    // listener != null
    boolean listenerJavaLangObjectNull4 = false;
    // listener != null
    boolean listenerJavaLangObjectNull5 = false;
    // listener != null
    boolean listenerJavaLangObjectNull6 = false;
    // listener != null
    boolean listenerJavaLangObjectNull7 = false;
    // listener != null
    boolean listenerJavaLangObjectNull8 = false;
    // listener != null
    boolean listenerJavaLangObjectNull9 = false;
    // listener != null
    boolean listenerJavaLangObjectNull10 = false;
    // listener != null
    boolean listenerJavaLangObjectNull11 = false;



    // Source ids come from the constructor: 1 rlSend, 2 llAddress, 3 tvClearInfo, 4
    // tvSelectReceiveAddr, 5–6 less, 7–8 plus and 9–10 packagingMaterial (layout and text view
    // pairs), 11 tvPrint, 12 tvNext. An id outside 1–12 matches no case and is ignored.
    switch(sourceId) {
      case 1: {
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



          // Reached by tapping rlSend.
          listener.selectSendBook();
        }
        break;
      }
      case 2: {
        // listener != null
        listenerJavaLangObjectNull1 = (listener) != (null);
        if (listenerJavaLangObjectNull1) {



          // Reached from llAddress.
          listener.selectReceiveAddr();
        }
        break;
      }
      case 3: {
        // listener != null
        listenerJavaLangObjectNull2 = (listener) != (null);
        if (listenerJavaLangObjectNull2) {



          // Reached from tvClearInfo.
          listener.clearReceiveInfo();
        }
        break;
      }
      case 4: {
        // listener != null
        listenerJavaLangObjectNull3 = (listener) != (null);
        if (listenerJavaLangObjectNull3) {



          // Reached from tvSelectReceiveAddr, which calls selectReceiveBook rather than
          // selectReceiveAddr.
          listener.selectReceiveBook();
        }
        break;
      }
      case 5: {
        // listener != null
        listenerJavaLangObjectNull4 = (listener) != (null);
        if (listenerJavaLangObjectNull4) {



          // Ids 5 (llLess) and 6 (tvLess) both end in less(), so both views act the same.
          listener.less();
        }
        break;
      }
      case 6: {
        // listener != null
        listenerJavaLangObjectNull5 = (listener) != (null);
        if (listenerJavaLangObjectNull5) {



          listener.less();
        }
        break;
      }
      case 7: {
        // listener != null
        listenerJavaLangObjectNull6 = (listener) != (null);
        if (listenerJavaLangObjectNull6) {



          // Ids 7 (llPlus) and 8 (tvPlus) share plus().
          listener.plus();
        }
        break;
      }
      case 8: {
        // listener != null
        listenerJavaLangObjectNull7 = (listener) != (null);
        if (listenerJavaLangObjectNull7) {



          listener.plus();
        }
        break;
      }
      case 9: {
        // listener != null
        listenerJavaLangObjectNull8 = (listener) != (null);
        if (listenerJavaLangObjectNull8) {



          // Ids 9 (llPackagingMaterial) and 10 (tvPackagingMaterial) share packagingMaterial().
          listener.packagingMaterial();
        }
        break;
      }
      case 10: {
        // listener != null
        listenerJavaLangObjectNull9 = (listener) != (null);
        if (listenerJavaLangObjectNull9) {



          listener.packagingMaterial();
        }
        break;
      }
      case 11: {
        // listener != null
        listenerJavaLangObjectNull10 = (listener) != (null);
        if (listenerJavaLangObjectNull10) {



          // Reached from tvPrint.
          listener.print();
        }
        break;
      }
      case 12: {
        // listener != null
        listenerJavaLangObjectNull11 = (listener) != (null);
        if (listenerJavaLangObjectNull11) {



          // Reached from tvNext.
          listener.next();
        }
        break;
      }
    }
  }
}

/*
 * Shows a dialog whose layout, size, position, theme, key handling and outside-touch rule are set
 * through chained setters before show, then applied as the fragment goes through its lifecycle.
 * onCreate applies the theme and onCreateView inflates the layout once and sizes the window.
 * onViewCreated builds a SmartDialogHolder over the root view, lets a ConvertViewListener fill it,
 * wires the requested child clicks and applies gravity and touch rules. The holder reads the
 * OnChildClickListener back from this fragment when a click happens.
 */
package com.obreno.thacustomer.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SmartDialogFragment extends DialogFragment {
    private int layoutResID;
    private SmartDialogHolder holder;
    private OnChildClickListener childClickListener;
    private ConvertViewListener viewConvertListener;
    private int[] viewIds;
    private int theme;
    private boolean cancel;
    private boolean touchOutside;
    /**
     * Window gravity; 0, the default, leaves the window's own placement unchanged.
     */
    private int gravity;

    //记录宽高百分比
    private float widthPercentSize;
    /**
     * Both default to 0, so a dialog with no size set wraps its content in each direction.
     */
    private float heightPercentSize;

    protected Context mContext;
    /**
     * 根-布局View
     */
    private View mRootView;
    protected Dialog mDialog;


    public static SmartDialogFragment newInstance() {
        return new SmartDialogFragment();
    }

    public SmartDialogFragment() {
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls DialogFragment's two-argument setStyle, not the one-argument setter below; 0 means
        // no theme was given and keeps the default style, so setStyle(int) must be called before
        // show to take effect.
        if (theme != 0) setStyle(DialogFragment.STYLE_NORMAL, theme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only once per instance; if onCreateView runs again the same
        // view is returned after being detached from its old parent, since a view cannot be added
        // to a new parent while it still has one.
        if (mRootView == null) {
            mRootView = inflater.inflate(layoutResID, container, false);
            // setDialogSize returns without resizing when the activity or dialog is not available,
            // leaving the window's default size.
            setDialogSize(widthPercentSize, heightPercentSize);
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDialog = getDialog();
        //创建辅助类
        holder = SmartDialogHolder.create(mRootView, this);
        // The convert callback runs before click wiring, so views it looks up are already cached
        // in the holder.
        if (viewConvertListener != null) viewConvertListener.convertView(holder, this);
        if (holder != null && viewIds != null && viewIds.length > 0) holder.addOnClickListener(viewIds);
        if (mDialog != null) {
            //设置是否点击外部
            mDialog.setCanceledOnTouchOutside(touchOutside);
            //设置位置gravity
            setDialogGravity(gravity);
            //设置是否拦截按键（如返回键）
            mDialog.setOnKeyListener((dialog, keyCode, event) -> cancel);
        }
    }

    /**
     * 设置是否拦截按键（如手机返回键）
     *
     * @param cancel 为true时拦截按键
     * @return 当前dialog
     */
    public SmartDialogFragment setCanceledOnTouch(boolean cancel) {
        this.cancel = cancel;
        return this;
    }

    /**
     * 点击外部，是否关闭
     *
     * @param cancel 关闭
     * @return 当前dialog
     */
    public SmartDialogFragment setCanceledOnTouchOutside(boolean cancel) {
        // Stored in touchOutside and applied only in onViewCreated, so it must be set before the
        // dialog view is created.
        this.touchOutside = cancel;
        return this;
    }

    /**
     * 设置style
     *
     * @param theme 主题资源id
     * @return 当前dialog
     */
    public SmartDialogFragment setStyle(int theme) {
        this.theme = theme;
        return this;
    }

    public SmartDialogFragment setContentView(int layoutResID) {
        this.layoutResID = layoutResID;
        return this;
    }

    public SmartDialogFragment setWidthPercentSize(float widthPercent) {
        this.widthPercentSize = widthPercent;
        return this;
    }

    /**
     * 设置dialog高度百分比大小。0-1.当传入为 0 时使用
     * {@link ViewGroup.LayoutParams#WRAP_CONTENT},传入1呢时使用{@link ViewGroup.LayoutParams#MATCH_PARENT}
     *
     * @param heightPercent 高度百分比
     * @return 当前dialog
     */
    public SmartDialogFragment setHeightPercentSize(float heightPercent) {
        this.heightPercentSize = heightPercent;
        return this;
    }

    /**
     * Removes any earlier commit of this fragment before showing it again, tagged with its simple
     * class name; any exception is printed and otherwise ignored, so show gives no sign of
     * failure.
     */
    private void setFragmentManager(FragmentManager fragmentManager) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(this).commitAllowingStateLoss();
            super.show(fragmentManager, this.getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts a FragmentActivity or a Fragment and shows through its fragment manager; null or any
     * other type does nothing, and this is returned either way.
     */
    public SmartDialogFragment show(Object object) {
        if (object != null) {
            if (object instanceof FragmentActivity) {
                setFragmentManager(((FragmentActivity) object).getSupportFragmentManager());
            } else if (object instanceof Fragment) {
                setFragmentManager(((Fragment) object).getFragmentManager());
            }
        }
        return this;
    }

    /**
     * 设置dialog的位置
     *
     * @param gravity 位置gravity
     * @return 当前dialog
     */
    public SmartDialogFragment setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    private void setDialogGravity(int gravity) {
        if (gravity != 0) {
            Window window = mDialog.getWindow();
            if (mDialog != null && window != null) window.setGravity(gravity);
        }
    }

    /**
     * 设置dialog的宽偏高百分比
     *
     * @param widthPercent  宽度百分比
     * @param heightPercent 高度百分比
     */
    private void setDialogSize(float widthPercent, float heightPercent) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        FragmentActivity activity = getActivity();
        Dialog dialog = getDialog();
        if (activity == null || dialog == null) return;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clearing the decor padding lets the computed size reach the screen edges, and the
            // ColorDrawable set below replaces the default window background.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: 0.8 on a 1080-pixel-wide display gives (int)(1080 × 0.8) = 864 pixels; only
            // exactly 1f gives MATCH_PARENT, and values above 1 give widths larger than the
            // display. Height follows the same rule with heightPixels.
            lp.width = widthPercent == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (widthPercent == 1f ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (displayMetrics.widthPixels * widthPercent));
            lp.height = heightPercent == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (heightPercent == 1f ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (displayMetrics.heightPixels * heightPercent));
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    /**
     * 设置转换回调
     *
     * @param convertViewListener 转换回调
     * @return 当前dialog
     */
    public SmartDialogFragment setConvertViewListener(ConvertViewListener convertViewListener) {
        this.viewConvertListener = convertViewListener;
        return this;
    }

    /**
     * The holder reads this at each click, so a listener swapped in after showing handles the next
     * click.
     */
    public OnChildClickListener getOnChildClickListener() {
        return childClickListener;
    }

    /**
     * Replaces both the listener and the id list; ids are wired only in onViewCreated, so they
     * must be given before the dialog view is created.
     */
    public SmartDialogFragment setOnChildClickListener(OnChildClickListener listener, int... viewIds) {
        this.childClickListener = listener;
        this.addChildClickListener(viewIds);
        return this;
    }

    public SmartDialogFragment setOnChildClickListener(OnChildClickListener listener) {
        this.childClickListener = listener;
        return this;
    }

    public SmartDialogFragment addChildClickListener(int... viewIds) {
        // Replaces rather than adds to earlier ids, so a later call drops the ids given before.
        this.viewIds = viewIds;
        return this;
    }

    /**
     * Told of taps on the views whose ids were given to setOnChildClickListener.
     */
    public interface OnChildClickListener {
        void onChildViewClick(SmartDialogFragment dialogFragment, View view);
    }

    /**
     * 界面回调
     */
    public interface ConvertViewListener {
        /**
         * Called once per view creation, after the holder exists and before child clicks are
         * wired.
         */
        void convertView(SmartDialogHolder holder, SmartDialogFragment dialogFragment);
    }
}

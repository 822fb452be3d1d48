/*
 * Custom title bar: it inflates a toolbar layout into this frame and exposes the title, the back
 * area and the right-side text and image slots through setters and getters. The right-side text
 * and image show only once one of their setters makes them visible. The back area does nothing
 * until finish wires it to an Activity. On API 19 and below, the status-bar methods replace the
 * inner bar's layout params to move it below the status bar or back up to the top.
 */
package com.obreno.thacustomer.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.uitls.StatusBarUtil;

public class ToolBar extends FrameLayout {
    private TextView tv_title,tv_right;
    private RelativeLayout rl_toolbar;
    private FrameLayout fl_back;
    private ImageView iv_right;
    private LinearLayout ll_right;

    public ToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public ToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Pushes the bar down by the status bar height as a top margin; only on KitKat and older, and
     * on newer versions the params are left untouched.
     */
    private void setStatusBarHeight(Context context){
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int height = StatusBarUtil.getStatusBarHeight(context);
            layoutParams.setMargins(0, height, 0, 0);
            // The new params are full width and wrap content, replacing whatever size the layout
            // file gave the bar.
            rl_toolbar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Undoes the offset above by setting a zero top margin, on the same API levels only.
     */
    public void setStatusBarHeight(){
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            rl_toolbar.setLayoutParams(layoutParams);
        }
    }
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.customize_toolbar, this,true);
        tv_title = findViewById(R.id.tv_title);
        rl_toolbar = findViewById(R.id.rl_toolbar);
        fl_back = findViewById(R.id.fl_back);
        tv_right = findViewById(R.id.tv_right);
        iv_right = findViewById(R.id.iv_right);
        ll_right = findViewById(R.id.ll_right);
    }

    public FrameLayout getBackView(){
        return fl_back;
    }

    /**
     * Makes the back area close the given Activity when tapped; a null Activity leaves any earlier
     * listener in place.
     */
    public void finish(Activity activity){
        if (activity != null){
            fl_back.setOnClickListener(v -> activity.finish());
        }
    }

    public void setTitle(String title){
        tv_title.setText(title);
    }

    public String getTitle(){
        return tv_title.getText().toString();
    }

    /**
     * Shows the text slot without attaching a click listener; setRightTextMenu does both.
     */
    public void setTv_right(String rightText){
        tv_right.setVisibility(VISIBLE );
        tv_right.setText(rightText);
    }

    /**
     * Shows the image slot without a click listener; setRightImageMenu also attaches one.
     */
    public void setIv_right(int resId){
        iv_right.setVisibility(VISIBLE );
        iv_right.setImageResource(resId);
    }

    public void setRightTextMenu(String rightText, View.OnClickListener l){
        tv_right.setVisibility(VISIBLE );
        tv_right.setText(rightText);
        tv_right.setOnClickListener(l);
    }

    public void setRightImageMenu(int resId,View.OnClickListener l){
        iv_right.setVisibility(VISIBLE );
        iv_right.setImageResource(resId);
        iv_right.setOnClickListener(l);
    }

    public TextView getRightTextView(){
        return tv_right;
    }

    public LinearLayout getRightLayout(){
        return ll_right;
    }
}

/*
 * Pull-to-refresh header for a SmartRefreshLayout, built from the same layout and rotation
 * animator as the footer. The spin and refreshing text start when the state becomes
 * PullDownToRefresh, while the user is still pulling rather than on release. onFinish stops the
 * spin and shows a success or failure message. The drag, move, release and start-animator
 * callbacks do nothing.
 */
package com.obreno.thacustomer.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.obreno.thacustomer.R;

import org.jetbrains.annotations.NotNull;

public class SmartRefreshHeader extends LinearLayout implements RefreshHeader {
    private TextView tvHeader;
    private ImageView ivHeader;
    private ObjectAnimator objAnim;
    private Context mContext;

    public SmartRefreshHeader(Context context) {
        super(context);
        // mContext must be assigned before initView, which reads it to load the first text; the
        // other two constructors keep the same order.
        this.mContext = context;
        initView(context);
    }

    public SmartRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    public SmartRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Attaches layout_header to this view, so the ids below resolve among its children.
        View view = View.inflate(context, R.layout.layout_header, this);
        ivHeader = view.findViewById(R.id.iv_refresh_header);
        tvHeader =view.findViewById(R.id.tv_refresh_header);
        tvHeader.setText(mContext.getString(R.string.refreshing));
        // Rotates 0 to 360 degrees in 800 ms, linearly and without end until cancelled.
        objAnim = ObjectAnimator.ofFloat(ivHeader, "rotation", 0, 360);
        objAnim.setDuration(800);
        objAnim.setRepeatCount(ValueAnimator.INFINITE);
        objAnim.setRepeatMode(ValueAnimator.RESTART);
        objAnim.setInterpolator(new LinearInterpolator());
    }

    @NotNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate keeps the header's height fixed and slides it with the content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NotNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(@NotNull RefreshLayout refreshLayout, boolean success) {
        // Cancelling leaves the icon at its current angle; the next start resets it to 0.
        objAnim.cancel();
        if (success)
            tvHeader.setText(mContext.getString(R.string.Refresh_successfully));
        else
            tvHeader.setText(mContext.getString(R.string.refresh_failed));
        // The layout waits this many milliseconds, showing the result text, before closing the
        // header.
        return 1000;
    }

    @Override
    public void onStateChanged(@NotNull RefreshLayout refreshLayout, @NotNull RefreshState oldState, @NotNull RefreshState newState) {
        // Only PullDownToRefresh is handled; every other state leaves the animation and text
        // unchanged.
        switch (newState) {
            case PullDownToRefresh:
                objAnim.start();
                tvHeader.setText(mContext.getString(R.string.refreshing));
                break;
            default:
        }
    }

    @NotNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(@NotNull RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onReleased(@NotNull RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
    }
}

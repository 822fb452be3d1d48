/*
 * Load-more footer for a SmartRefreshLayout that shows a spinning icon and a status text. initView
 * inflates layout_header into the view itself and builds a rotation animator. onStartAnimator
 * starts the spin with the loading text, and onFinish stops it and shows a success or failure
 * message. The drag, move, release and state callbacks do nothing, so the display changes only at
 * those two points.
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

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.obreno.thacustomer.R;

import org.jetbrains.annotations.NotNull;

public class SmartRefreshFooter extends LinearLayout implements RefreshFooter {
    private TextView tvHeader;
    private ImageView ivHeader;
    private ObjectAnimator objAnim;
    /**
     * Kept so the callbacks can load string resources after construction.
     */
    private Context mContext;

    public SmartRefreshFooter(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public SmartRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    public SmartRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated layout to this LinearLayout, so the lookups
        // below search its children.
        View view = View.inflate(context, R.layout.layout_header, this);
        ivHeader = view.findViewById(R.id.iv_refresh_header);
        tvHeader=view.findViewById(R.id.tv_refresh_header);
        tvHeader.setText(context.getString(R.string.loadmore));
        // One full turn every 800 ms at constant speed, repeating until cancelled; each start
        // begins again from 0 degrees.
        objAnim = ObjectAnimator.ofFloat(ivHeader, "rotation", 0, 360);
        objAnim.setDuration(800);
        objAnim.setRepeatCount(ValueAnimator.INFINITE);
        objAnim.setRepeatMode(ValueAnimator.RESTART);
        objAnim.setInterpolator(new LinearInterpolator());
    }

    @NotNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the footer along with the content without changing its height.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NotNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NotNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NotNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NotNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        objAnim.start();
        tvHeader.setText(mContext.getString(R.string.loadmore));
    }

    @Override
    public int onFinish(@NotNull RefreshLayout refreshLayout, boolean success) {
        // Cancelling leaves the icon at whatever angle it had reached.
        objAnim.cancel();
        if (success)
            tvHeader.setText(mContext.getString(R.string.Successfully_loaded));
        else
            tvHeader.setText(mContext.getString(R.string.failed__load));

        // Milliseconds the result message stays visible before the layout closes the footer.
        return 1000;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // False reports that this footer has no no-more-data display, so the call changes nothing
        // here.
        return false;
    }

    @Override
    public void onStateChanged(@NotNull RefreshLayout refreshLayout, @NotNull RefreshState oldState, @NotNull RefreshState newState) {

    }
}

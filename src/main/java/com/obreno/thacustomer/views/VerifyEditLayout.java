/*
 * Builds one form input row from a single inflated layout: a floating top title, an edit field, a
 * bottom hint, an underline, a right-side icon, a progress bar and a verification-code button.
 * Focus changes on the field move the title between a lowered spot (35 px down, used when the
 * field is empty and unfocused) and a raised one. The same focus changes set the underline color
 * and, through setStatus, the red error hint. The code button reports through onSendMsgListener
 * and then locks itself for a 60-second countdown. Every public setter works on the views that
 * initView looks up, so initView must run in each constructor before anything else.
 */
package com.obreno.thacustomer.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.uitls.OnMultiClickListener;
import com.obreno.thacustomer.uitls.TextViewKeyUtil;

/**
 * Function: 输入布局
 */

public class VerifyEditLayout extends LinearLayout {
    //底部-上部提示文字 颜色
    private int titleTopColo = R.color.clr_656565;

    //1.向下箭头 2.向右箭头
    private int imageType = 0;

    //控件
    private TextView tv_title_top, tv_title_bottom, tv_code;
    private DelayedEditText et_content;
    private ImageView iv_status;
    private ProgressBar progress_bar;
    private View view_line;
    private LinearLayout ll_content;

    //是否拦截点击方法
    private boolean intercept;


    //右侧图标
    private int rightResId;

    /**
     * Called after this layout has applied its own title, hint and underline changes, so the
     * listener sees the final state for that focus change.
     */
    OnLayoutFocusChangeListener layoutFocusChangeListener;//焦点

    //输入框状态-未输入
    public static final int DEFAULT = 3;
    //输入框状态-错误
    public static final int ERROR = 1;
    //输入框状态-正确
    public static final int CORRECT = 2;


    /**
     * Each constructor only forwards its arguments to the superclass and then runs the same
     * initView; no attributes are read here.
     */
    public VerifyEditLayout(Context context) {
        super(context);
        initView(context);
    }

    public VerifyEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }


    public VerifyEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_verify, this, true);
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        et_content = (DelayedEditText) findViewById(R.id.et_content);
        tv_title_bottom = (TextView) findViewById(R.id.tv_title_bottom);
        iv_status = (ImageView) findViewById(R.id.iv_status);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        tv_code = (TextView) findViewById(R.id.tv_code);
        view_line = findViewById(R.id.view_line);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        initListener();

        // Starts with the bottom hint INVISIBLE and the title grey, before any focus event has
        // happened.
        setStatus(DEFAULT);
        TextViewKeyUtil.setSpecifiedText(tv_title_top, "*", getResources().getColor(R.color.red));
        // Snaps the title to its lowered resting position so an empty field begins with the title
        // sitting inside it.
        initAnimator();
    }

    private void initListener() {

        // A tap anywhere on the content row goes through setEditable, which requests focus on the
        // field and so triggers the focus listener below.
        ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                setEditable();
            }
        });



        et_content.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String content = et_content.getText().toString();
                if (hasFocus) {
                    // Gaining focus while empty raises the title and shows the red hint, which
                    // stays visible until text is entered or focus leaves.
                    if (TextUtils.isEmpty(content)) {
                        stopAnimator();
                        setStatus(ERROR);
                    } else {
                        setStatus(DEFAULT);
                    }
                    view_line.setBackgroundColor(getResources().getColor(R.color.red));
                } else {
                    // Losing focus with text leaves the title raised; only an empty field gets it
                    // lowered back. The hint is hidden in both cases.
                    if (TextUtils.isEmpty(content)) {
                        starAnimator();
                    }
                    view_line.setBackgroundColor(getResources().getColor(R.color.transparent));

                    setStatus(DEFAULT);
                }
                if (layoutFocusChangeListener != null) {
                    layoutFocusChangeListener.onFocusChange(view, hasFocus);
                }
            }
        });


        tv_code.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The text is trimmed, so a field holding only spaces counts as empty and starts
                // no countdown.
                String mobile = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    if (null != sendMsgListener) {
                        sendMsgListener.onSendStatus(false);
                    }
                } else {
                    // The button stays disabled for the whole countdown and is re-enabled only in
                    // onFinish, so repeated taps cannot start more timers.
                    tv_code.setEnabled(false);
                    if (null != sendMsgListener) {
                        sendMsgListener.onSendStatus(true);
                    }
                    // 60000 ms in total with a tick every 1000 ms.
                    new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (tv_code != null) {
                                // Integer division floors the value, so 59400 ms remaining shows
                                // "59s".
                                tv_code.setText(millisUntilFinished / 1000 + "s");
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (tv_code != null) {
                                tv_code.setText(getResources().getString(R.string.get_verification_code));
                                tv_code.setEnabled(true);
                            }
                        }

                        // 按照参数millisInFuture表示总计时长，countDownInterval表示时间间隔(两个参数的单位都是是毫秒)
                        // 调用start方法开始倒计时，每隔countDownInterval毫秒会回调一次onTick()方法，计时完毕后会执行onFinish()方法
                    }.start();//最后记得调用此函数进行计时
                }
            }
        });
    }

    /**
     * 恢复默认的状态
     */
    public void setDefaultStatus() {
        // Does the same as losing focus, but trims the text first, so whitespace-only content also
        // lowers the title.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            starAnimator();
        }
        view_line.setBackgroundColor(getResources().getColor(R.color.transparent));
        setStatus(DEFAULT);
    }


    /**
     * 默认状态未获取到焦点时候的效果
     */
    private void initAnimator() {

        // Both X animators go from 0 to 0 and move nothing. With no duration set, end() jumps
        // straight to translationY 35 and scale 1, which is the lowered resting spot.
        ObjectAnimator animatorTransitionX = ObjectAnimator.ofFloat(tv_title_top, "translationX", 0f, 0f);
        ObjectAnimator animatorTransitionY = ObjectAnimator.ofFloat(tv_title_top, "translationY", 0f, 35f);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(tv_title_top, "scaleX", 0f, 1);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(tv_title_top, "scaleY", 0f, 1);

        AnimatorSet animatorSet = new AnimatorSet();
        // No ordering is declared between the translation pair and the scale pair, so all four
        // animators start together.
        animatorSet.playTogether(animatorTransitionX, animatorTransitionY);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animatorScaleX).with(animatorScaleY);
        animatorSet.start();
        // Ended at once, so a title raised soon after (setContent) is not pulled back down by
        // this run. The size is set immediately as well.
        animatorSet.end();
        // Applied at once rather than in a listener, because the set has already been ended above.
        tv_title_top.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_13));

    }

    /**
     * 输入状态到默认状态过渡的效果
     */
    private void starAnimator() {
        // Lowers the title 35 px into the field over 200 ms, growing it from scale 0 to 0.8 each
        // time, so it seems to pop in from nothing.
        ObjectAnimator animatorTransitionX = ObjectAnimator.ofFloat(tv_title_top, "translationX", 0f, 0f);
        ObjectAnimator animatorTransitionY = ObjectAnimator.ofFloat(tv_title_top, "translationY", 0f, 35f);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(tv_title_top, "scaleX", 0, 0.8f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(tv_title_top, "scaleY", 0, 0.8f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorTransitionX, animatorTransitionY);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animatorScaleX).with(animatorScaleY);
        animatorSet.setDuration(200);
        animatorSet.start();
        // Adding the listener after start() still catches the end, because the set finishes on
        // later frames about 200 ms afterwards.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once lowered, the title is shown at the larger sp_14 size.
                tv_title_top.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_14));

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 默认状态到输入状态过渡的效果
     */
    private void stopAnimator() {
        // Raises the title back to translationY 0 with the same 0 to 0.8 scale pop. After it ends,
        // the text shrinks to sp_10 so it fits above the field.
        ObjectAnimator animatorTransitionX = ObjectAnimator.ofFloat(tv_title_top, "translationX", 0f, 0f);
        ObjectAnimator animatorTransitionY = ObjectAnimator.ofFloat(tv_title_top, "translationY", 0f, 0f);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(tv_title_top, "scaleX", 0f, 0.8f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(tv_title_top, "scaleY", 0f, 0.8f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorTransitionX, animatorTransitionY);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // The order of the scale pair inside with() makes no difference; both run alongside the
        // translations.
        animatorSet.play(animatorScaleY).with(animatorScaleX);
        animatorSet.setDuration(200);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tv_title_top.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_10));

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 默认状态到输入状态过渡的效果
     */
    public void getStopAnimator() {
        // Public entry to the raise transition, for callers that fill the field without going
        // through focus.
        stopAnimator();
    }

    /**
     * 输入状态到默认状态过渡的效果
     */
    public void getStarAnimator() {
        starAnimator();
    }


    public DelayedEditText getEditText() {
        return et_content;
    }

    public TextView getTopView() {
        return tv_title_top;
    }

    /**
     * Non-null text fills the field and raises the title. Null instead resets the row to its
     * default look and rebuilds the hint, but leaves the field's text as it was.
     */
    public void setContent(String string) {
        if (string != null) {
            et_content.setText(string);
            stopAnimator();
        } else {
            this.setTopTitleVisibility(View.VISIBLE);
            this.setLoadingBarVisibility(View.GONE);
            this.setRightImageVisibility(View.GONE);
            TextViewKeyUtil.setSpecifiedText(tv_title_top, "*", getResources().getColor(R.color.red));
            //底部提示默认为请输入 + 顶部文字(去掉提示文字的 *号)
            String content = tv_title_top.getText().toString();
            // Drops the last character of the title, so "Name*" becomes "Name". A title of one
            // character or none is used unchanged.
            if (!TextUtils.isEmpty(content) && content.length() > 1) {
                content = content.substring(0, content.length() - 1);
            }
            tv_title_bottom.setText(getResources().getString(R.string.please_input) + content);
        }
    }

    /**
     * 设置文字状态 错误或默认
     */
    public void setStatus(int status) {
        // Only ERROR and DEFAULT are handled; CORRECT or any other value changes nothing. The
        // colors here are fixed and do not read titleTopColo.
        if (ERROR == status) {
            tv_title_top.setTextColor(getResources().getColor(R.color.red));
            tv_title_bottom.setVisibility(View.VISIBLE);
            tv_title_bottom.setTextColor(getResources().getColor(R.color.red));
        } else if (DEFAULT == status) {
            tv_title_top.setTextColor(getResources().getColor(R.color.clr_656565));
            // INVISIBLE rather than GONE keeps the hint's space, so the row does not change height
            // when the error appears.
            tv_title_bottom.setVisibility(INVISIBLE);
            tv_title_top.setTextColor(getResources().getColor(R.color.clr_656565));
        }
    }

    /**
     * 设置上边文字的颜色, 0 时使用默认颜色
     */
    public void setTitleTopColor(int titleTopColo) {
        // Zero falls back to the grey color without overwriting the stored value. Any later
        // setStatus call replaces the color set here.
        if (titleTopColo != 0) {
            this.titleTopColo = titleTopColo;
            tv_title_top.setTextColor(getResources().getColor(this.titleTopColo));
        } else {
            tv_title_top.setTextColor(getResources().getColor(R.color.clr_656565));
        }
    }

    /**
     * 获取焦点时候,下面线条的颜色
     */
    public void setLineVisibility() {

        // Forces the underline on and red, the same look the field gets on focus.
        view_line.setVisibility(View.VISIBLE);
        view_line.setBackgroundColor(getResources().getColor(R.color.red));
    }

    public void setLineVisibility(int visibility) {
        view_line.setVisibility(visibility);
    }

    public void setTopTitle(String title) {
        tv_title_top.setText(title);
    }

    public void setBottomTitle(String title) {
        tv_title_bottom.setText(title);
    }

    public void setTopTitleVisibility(int visibility) {
        tv_title_top.setVisibility(visibility);
    }

    public void setBottomTitleVisibility(int visibility) {
        tv_title_bottom.setVisibility(visibility);
    }

    /**
     * 设置右侧图标
     */
    public void setRightImage(int rightResId) {
        // A 0 id neither changes nor hides the icon; it is only stored.
        if (rightResId != 0) {
            iv_status.setImageResource(rightResId);
            iv_status.setVisibility(View.VISIBLE);
        }
        this.rightResId = rightResId;
    }

    /**
     * 输入框状态设置
     *
     * @param status 1:输入错误状态 2:输入正确状态
     */
    public void setRightImageStatus(int status) {
        // Any status other than CORRECT or ERROR keeps the current image, but still makes the icon
        // visible.
        if (status == CORRECT) {
            iv_status.setImageResource(R.mipmap.correct);
        } else if (status == ERROR) {
            iv_status.setImageResource(R.mipmap.erro);
        }
        iv_status.setVisibility(View.VISIBLE);
    }


    /**
     * 1 向下箭头
     * 2 向右箭头
     *
     * @param imageType 图片类型
     */
    public void setRightImageType(int imageType) {
        this.imageType = imageType;
        // Values other than 1 or 2 are stored but leave the icon untouched.
        if (imageType == 1) {
            iv_status.setImageResource(R.mipmap.buttom_arrow_black);
            iv_status.setVisibility(View.VISIBLE);
        } else if (imageType == 2) {
            iv_status.setImageResource(R.mipmap.right_arrow_black);
            iv_status.setVisibility(View.VISIBLE);
        }
    }

    public void setRightImageVisibility(int visibility) {
        iv_status.setVisibility(visibility);
    }

    public void setLoadingBarVisibility(int visibility) {
        progress_bar.setVisibility(visibility);
    }

    public void setCodeVisibility(int visibility) {
        tv_code.setVisibility(visibility);
        // While the code button is visible the field is disabled, and setEditable keeps it
        // disabled for as long as that holds.
        if (visibility == VISIBLE) {
            et_content.setEnabled(false);
        } else {
            et_content.setEnabled(true);
        }
    }

    public TextView getCodeView() {
        return tv_code;
    }

    /**
     * 获得右侧图标View,  可设置点击事件
     */
    public ImageView getRightImageView() {
        return iv_status;
    }

    /**
     * 设置焦点变化监听
     */
    public void setOnLayoutFocusChangeListener(OnLayoutFocusChangeListener layoutFocusChangeListener) {
        this.layoutFocusChangeListener = layoutFocusChangeListener;
    }

    /**
     * 焦点变化接口
     */
    public interface OnLayoutFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    /**
     * 设置默认配置文字
     *
     * @param title 标题
     */
    public void setDefaultConfig(String title) {
        this.setTopTitleVisibility(View.VISIBLE);
        //设置标题
        this.setTopTitle(title);
        this.setLoadingBarVisibility(View.GONE);
        this.setRightImageVisibility(View.GONE);
        TextViewKeyUtil.setSpecifiedText(tv_title_top, "*", getResources().getColor(R.color.red));
        //底部提示默认为请输入 + 顶部文字(去掉提示文字的 *号)
        String content = tv_title_top.getText().toString();
        if (!TextUtils.isEmpty(content) && content.length() > 1) {
            content = content.substring(0, content.length() - 1);
        }
        tv_title_bottom.setText(getResources().getString(R.string.please_input) + content);
    }

    /**
     * 设置底部文字
     */
    public void setBottomTextOrLine() {
        // Unlike setDefaultBottomText, this uses the full title text and keeps its last character.
        String content = tv_title_top.getText().toString();
        tv_title_bottom.setText(getResources().getString(R.string.please_input) + content);
        tv_title_bottom.setVisibility(View.VISIBLE);
        view_line.setBackgroundColor(getResources().getColor(R.color.red));
    }

    /**
     * 设置底部文字
     */
    public void setBottomTextOrLine(int visibility) {
        String content = tv_title_top.getText().toString();
        tv_title_bottom.setText(getResources().getString(R.string.please_input) + content);
        // Only VISIBLE and INVISIBLE change the hint and underline; GONE or any other value only
        // updates the hint text.
        if (visibility == View.VISIBLE) {
            tv_title_bottom.setVisibility(View.VISIBLE);
            view_line.setBackgroundColor(getResources().getColor(R.color.red));
        } else if (visibility == View.INVISIBLE) {
            tv_title_bottom.setVisibility(View.INVISIBLE);
            view_line.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * 设置底部文字(恢复正常)
     */
    public void setDefaultBottomText() {
        //底部提示默认为请输入 + 顶部文字(去掉提示文字的 *号)
        String content = tv_title_top.getText().toString();
        if (!TextUtils.isEmpty(content) && content.length() > 1) {
            content = content.substring(0, content.length() - 1);
        }
        tv_title_bottom.setText(getResources().getString(R.string.please_input) + content);
    }

    /**
     * 拦截  点击事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes every touch to this layout itself, so the field, the icon and the
        // code button get no touches at all.
        return intercept;
    }

    /**
     * @param intercept 是否拦截点击方法
     */
    public void setInterceptClick(boolean intercept) {
        this.intercept = intercept;
    }

    /**
     * 顶部文字 飞回 编辑框中
     */
    public void setTitleTopLocationRestore() {
        // Same raise as stopAnimator but with the default duration, and without the later
        // text-size change.
        ObjectAnimator animatorTransitionX = ObjectAnimator.ofFloat(tv_title_top, "translationX", 0f, 0f);
        ObjectAnimator animatorTransitionY = ObjectAnimator.ofFloat(tv_title_top, "translationY", 0f, 0f);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(tv_title_top, "scaleX", 0f, 0.8f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(tv_title_top, "scaleY", 0f, 0.8f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorTransitionX, animatorTransitionY);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animatorScaleY).with(animatorScaleX);
        animatorSet.start();
    }

    /**
     * 设置可编辑状态
     */
    public void setEditable() {
        String content = et_content.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // The cursor goes to the length of the trimmed text, so "abc  " puts it at 3 rather
            // than at the end of the field.
            et_content.setSelection(content.length());
        }
        // Focusability is set before requestFocus so the request can succeed; requesting focus
        // then fires the focus listener.
        et_content.setEnabled(tv_code.getVisibility() != VISIBLE);
        et_content.setFocusableInTouchMode(true);
        et_content.setFocusable(true);
        et_content.requestFocus();
    }

    /**
     * 设置不可编辑状态
     */
    public void setNotEditable() {
        et_content.setFocusableInTouchMode(false);
        et_content.setFocusable(false);
        // Focusability is removed before clearFocus so the field cannot take focus straight back.
        et_content.clearFocus();
        et_content.setEnabled(false);
    }

    /**
     * 单行显示
     *
     * @param flag true-单行 false-多行
     * @param num  最大输入字符数
     */
    public void setEditTextSingleLine(boolean flag, int num) {
        et_content.setSingleLine(flag);
        // Replaces every existing input filter with a single length limit of num characters.
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
    }


    /**
     * A public field, so it can be set either directly or through setOnSendMsgListener; while it
     * is null the code button still runs its countdown.
     */
    public onSendMsgListener sendMsgListener;

    /**
     * 发送消息接口
     */
    public interface onSendMsgListener {
        /**
         * Called with false when the field is empty and no countdown starts, and with true just
         * before the countdown starts.
         */
        void onSendStatus(boolean sendOut);
    }

    /**
     * 设置发送监听
     */
    public void setOnSendMsgListener(onSendMsgListener sendMsgListener) {
        this.sendMsgListener = sendMsgListener;
    }
}

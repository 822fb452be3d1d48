/*
 * Five-star rating widget: it inflates a layout holding five star images and a title, and pairs
 * each star with one of five title strings. A tap on a star either reports that star to the news
 * listener without repainting anything, or lights the stars up to the tapped one, shows its title
 * and reports the 0-based index to the item listener. In the second case it also records a 1-based
 * count in itemPosition. setSelectedStarBar restores a saved 1-based count, and an intercept flag
 * can stop the stars from receiving taps at all.
 */
package com.obreno.thacustomer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obreno.thacustomer.R;

import java.util.ArrayList;
import java.util.List;

public class StarRatingBar extends LinearLayout {
    private ImageView iv_star1,iv_star2,iv_star3,iv_star4,iv_star5;
    private TextView tv_title;
    /**
     * Titles and star views are filled in parallel by initData, so index i of each list names the
     * same star; every lookup in this class relies on both lists holding five entries in star
     * order.
     */
    private List<String> titleList = new ArrayList<>();
    private List<ImageView> ivList = new ArrayList<>();
    /**
     * When true, taps are only reported to mOnItemNewsClickListener and the stars keep their
     * current look.
     */
    private boolean isNewsClick;
    /**
     * 1-based count of the last tapped star; stays 0 until a star is tapped while
     * mOnItemClickListener is set, because it is only written inside that null check.
     */
    private int itemPosition = 0;
    public OnItemClickListener mOnItemClickListener;
    public OnItemNewsClickListener mOnItemNewsClickListener;
    /**
     * Returned by onInterceptTouchEvent; when true, this layout takes every touch before the stars
     * see it, so no star click listener runs.
     */
    private boolean isIntercept;
    private Context mContext;

    public StarRatingBar(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public StarRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        // Runs after initView because it may hide tv_title, which exists only once the layout is
        // inflated; the one-argument constructor skips it, so there the title always starts
        // visible.
        initStyle(attrs);
    }


    public StarRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initStyle(attrs);
    }

    public boolean isNewsClick() {
        return isNewsClick;
    }

    public void setNewsClick(boolean newsClick) {
        isNewsClick = newsClick;
    }

    /**
     * Returns the 1-based value suited to setSelectedStarBar, e.g. 4 after tapping the fourth star
     * with an item listener set.
     */
    public int getItemPosition(){
        return itemPosition;
    }
    private void initView() {
        // Attaches the inflated children directly to this layout, so the findViewById calls below
        // search them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_star_bar, this,true);
        iv_star1 = findViewById(R.id.iv_star1);
        iv_star2 = findViewById(R.id.iv_star2);
        iv_star3 = findViewById(R.id.iv_star3);
        iv_star4 = findViewById(R.id.iv_star4);
        iv_star5 = findViewById(R.id.iv_star5);
        tv_title = findViewById(R.id.tv_title);
        // initData must run after the lookups, since it stores the found views in ivList, and
        // before initListener, whose final setStarBar call reads both lists.
        initData();
        initListener();
    }

    private void initStyle(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.StarRatingBarStyle);
        // Reads the first attribute of the StarRatingBarStyle set as a show-title flag, defaulting
        // to true when the attribute is absent.
        boolean isShow = ta.getBoolean(0,true);
        ta.recycle();
        if (!isShow){
            tv_title.setVisibility(GONE);
        }
    }

    public void setTitleVisibility(int visibility){
        tv_title.setVisibility(visibility);
    }

    private void initData() {
        titleList.add(mContext.getString(R.string.starBarTitle1));
        titleList.add(mContext.getString(R.string.starBarTitle2));
        titleList.add(mContext.getString(R.string.starBarTitle3));
        titleList.add(mContext.getString(R.string.starBarTitle4));
        titleList.add(mContext.getString(R.string.starBarTitle5));
        ivList.add(iv_star1);
        ivList.add(iv_star2);
        ivList.add(iv_star3);
        ivList.add(iv_star4);
        ivList.add(iv_star5);
    }

    private void initListener() {
        // The five listeners below differ only in their index: star k reports index k with
        // titleList.get(k), and in normal mode sets itemPosition to k+1.
        iv_star1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNewsClick){
                    if (mOnItemNewsClickListener != null){
                        mOnItemNewsClickListener.onItemClick(0,titleList.get(0));
                    }
                }else {
                    setStarBar(0);
                    // The repaint above happens with or without a listener, but the count, the
                    // callback and the forced title visibility apply only when one is set.
                    if (mOnItemClickListener != null){
                        itemPosition = 1;
                        mOnItemClickListener.onItemClick(0,titleList.get(0));
                        // Shows the title even if initStyle or setTitleVisibility hid it earlier.
                        tv_title.setVisibility(VISIBLE);
                    }
                }
            }
        });
        iv_star2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNewsClick){
                    if (mOnItemNewsClickListener != null){
                        mOnItemNewsClickListener.onItemClick(1,titleList.get(1));
                    }
                }else {
                    setStarBar(1);
                    if (mOnItemClickListener != null){
                        itemPosition = 2;
                        mOnItemClickListener.onItemClick(1,titleList.get(1));
                        tv_title.setVisibility(VISIBLE);
                    }
                }
            }
        });
        iv_star3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNewsClick){
                    if (mOnItemNewsClickListener != null){
                        mOnItemNewsClickListener.onItemClick(2,titleList.get(2));
                    }
                }else {
                    setStarBar(2);
                    if (mOnItemClickListener != null){
                        itemPosition = 3;
                        mOnItemClickListener.onItemClick(2,titleList.get(2));
                        tv_title.setVisibility(VISIBLE);
                    }
                }
            }
        });
        iv_star4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNewsClick){
                    if (mOnItemNewsClickListener != null){
                        mOnItemNewsClickListener.onItemClick(3,titleList.get(3));
                    }
                }else {
                    setStarBar(3);
                    if (mOnItemClickListener != null){
                        itemPosition = 4;
                        mOnItemClickListener.onItemClick(3,titleList.get(3));
                        tv_title.setVisibility(VISIBLE);
                    }
                }
            }
        });
        iv_star5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNewsClick){
                    if (mOnItemNewsClickListener != null){
                        mOnItemNewsClickListener.onItemClick(4,titleList.get(4));
                    }
                }else {
                    setStarBar(4);
                    if (mOnItemClickListener != null){
                        itemPosition = 5;
                        mOnItemClickListener.onItemClick(4,titleList.get(4));
                        tv_title.setVisibility(VISIBLE);
                    }
                }
            }
        });
        // Initial state: the first star is lit and the first title is shown.
        setStarBar(0);
    }

    /**
     * Lights stars 0..position with start1 and the rest with start2. The title ends at
     * titleList.get(position) because the last lit star writes it last. Example: position 2 lights
     * stars 0, 1 and 2 and shows the third title.
     */
    private void setStarBar(int position){
        for (int i = 0; i < ivList.size(); i++) {
            ImageView imageView = ivList.get(i);
            if (position != 0){
                if (i <= position){
                    if (imageView != null){
                        imageView.setImageResource(R.mipmap.start1);
                    }
                    if (tv_title != null){
                        tv_title.setText(titleList.get(i));
                    }
                }else {
                    if (imageView != null){
                        imageView.setImageResource(R.mipmap.start2);
                    }
                }
            }else {
                // Position 0 is settled on the first pass: light star 0, show the first title, dim
                // every other star, then stop the outer loop; the result matches the general
                // branch for index 0.
                imageView.setImageResource(R.mipmap.start1);
                tv_title.setText(titleList.get(i));
                for (int j = 0; j < ivList.size(); j++) {
                    if (j != 0){
                        ImageView imageView1 = ivList.get(j);
                        if (imageView1 != null){
                            imageView1.setImageResource(R.mipmap.start2);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Takes a 1-based count, unlike the 0-based index of setStarBar. A count of 0 dims all five
     * stars but still shows the first title, and n > 0 lights the first n stars and shows title n.
     * Example: 3 gives p = 2, lighting stars 0 to 2 with the third title.
     */
    public void setSelectedStarBar(int position){
        if (position == 0){
            tv_title.setText(titleList.get(0));
            for (int j = 0; j < ivList.size(); j++) {
                ImageView imageView1 = ivList.get(j);
                if (imageView1 != null){
                    imageView1.setImageResource(R.mipmap.start2);
                }
            }
            return;
        }
        // A negative position leaves p negative, so no star is lit and the title keeps its text; a
        // count above five lights every star and shows the last title.
        int p=position;
        if (position > 0){
           p = position-1;
        }
        for (int i = 0; i < ivList.size(); i++) {
            ImageView imageView = ivList.get(i);
            if (i <= p){
                imageView.setImageResource(R.mipmap.start1);
                if (tv_title != null){
                    tv_title.setText(titleList.get(i));
                }
            }else {
                imageView.setImageResource(R.mipmap.start2);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemNewsClickListener(OnItemNewsClickListener onItemNewsClickListener) {
        this.mOnItemNewsClickListener = onItemNewsClickListener;
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    /**
     * Lets the intercept flag decide whether the child stars receive touches at all.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isIntercept;
    }

    /**
     * Receives the 0-based star index and its title; fired only while isNewsClick is false.
     */
    public interface OnItemClickListener {
        void onItemClick(int index,String title);
    }
    /**
     * Same signature as OnItemClickListener, but called only while isNewsClick is true, and no
     * repaint happens.
     */
    public interface OnItemNewsClickListener {
        void onItemClick(int index,String title);
    }
}

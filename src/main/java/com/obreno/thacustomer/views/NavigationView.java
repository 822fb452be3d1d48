package com.obreno.thacustomer.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar of Home: one tab per Model (icon for the selected and the normal state, and
 * a title), in the order given to setItems, built by build(isLogin). When built for a logged-in
 * user a tap selects the tab (OnTabSelectedListener); otherwise a tap is only reported to
 * OnStopSelectedListener, which decides whether the tab may open and then checks it. reminder
 * shows a red mark on a tab.
 */
public class NavigationView extends LinearLayout {
    private static final int COLOR_SELECTED = 0xFFE60012;
    private static final int COLOR_NORMAL = 0xFF999999;

    private final List<Model> items = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();
    private int selectedIndex = -1;
    private boolean login;
    private OnTabSelectedListener onTabSelectedListener;
    private OnStopSelectedListener onStopSelectedListener;

    public interface OnTabSelectedListener {
        void selected(int index, Model model);

        void unselected(int index, Model model);
    }

    public interface OnStopSelectedListener {
        void stopSelected(int index);
    }

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<Model> models) {
        items.clear();
        items.addAll(models);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    public void setOnStopSelectedListener(OnStopSelectedListener listener) {
        this.onStopSelectedListener = listener;
    }

    /**
     * Makes one tab per item and shows the first as selected.
     */
    public void build(boolean isLogin) {
        this.login = isLogin;
        removeAllViews();
        tabs.clear();
        selectedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            View tab = createTab(items.get(i));
            final int index = i;
            tab.setOnClickListener(v -> {
                if (login) {
                    check(index);
                } else if (onStopSelectedListener != null) {
                    onStopSelectedListener.stopSelected(index);
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (!items.isEmpty()) {
            selectedIndex = 0;
            showState(0, true);
        }
    }

    /**
     * Selects the tab at index: the one selected before is told unselected, this one selected.
     */
    public void check(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        int previous = selectedIndex;
        if (previous != index && previous >= 0) {
            showState(previous, false);
            if (onTabSelectedListener != null) {
                onTabSelectedListener.unselected(previous, items.get(previous));
            }
        }
        selectedIndex = index;
        showState(index, true);
        if (onTabSelectedListener != null) {
            onTabSelectedListener.selected(index, items.get(index));
        }
    }

    /**
     * Shows or hides the red mark of a tab; an empty text shows a dot, otherwise the text.
     */
    public void reminder(int index, boolean show, String text) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        TextView badge = tabs.get(index).findViewWithTag("badge");
        badge.setText(TextUtils.isEmpty(text) ? "" : text);
        badge.setVisibility(show ? VISIBLE : GONE);
    }

    private void showState(int index, boolean selected) {
        View tab = tabs.get(index);
        Model model = items.get(index);
        ImageView icon = tab.findViewWithTag("icon");
        TextView title = tab.findViewWithTag("title");
        icon.setImageResource(selected ? model.selectedIcon : model.normalIcon);
        title.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    private View createTab(Model model) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        FrameLayout tab = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setTag("icon");
        icon.setImageResource(model.normalIcon);
        int iconSize = (int) (24 * density);
        column.addView(icon, new LayoutParams(iconSize, iconSize));
        TextView title = new TextView(context);
        title.setTag("title");
        title.setText(model.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setTextColor(COLOR_NORMAL);
        column.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView badge = new TextView(context);
        badge.setTag("badge");
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth((int) (8 * density));
        badge.setMinHeight((int) (8 * density));
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        badge.setBackground(dot);
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = (int) (14 * density);
        badgeParams.topMargin = (int) (4 * density);
        tab.addView(badge, badgeParams);
        return tab;
    }

    /**
     * One tab: its icon when selected and when not, and its title.
     */
    public static class Model {
        private final int selectedIcon;
        private final int normalIcon;
        private final String title;

        private Model(Builder builder) {
            this.selectedIcon = builder.selectedIcon;
            this.normalIcon = builder.normalIcon;
            this.title = builder.title;
        }

        public String getTitle() {
            return title;
        }

        public static class Builder {
            private final int selectedIcon;
            private final int normalIcon;
            private String title;

            public Builder(int selectedIcon, int normalIcon) {
                this.selectedIcon = selectedIcon;
                this.normalIcon = normalIcon;
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Model build() {
                return new Model(this);
            }
        }
    }
}

// Stand-in for the Album library (com.yanzhenjie.album), written from the project's calls: the picker
// screen's title and colours.
package com.yanzhenjie.album.api.widget;

import android.content.Context;

public class Widget {
    public final String title;
    public final int statusBarColor;
    public final int toolBarColor;
    public final int itemCheckNormalColor;
    public final int itemCheckSelectedColor;

    private Widget(Builder b) {
        title = b.title;
        statusBarColor = b.statusBarColor;
        toolBarColor = b.toolBarColor;
        itemCheckNormalColor = b.itemCheckNormalColor;
        itemCheckSelectedColor = b.itemCheckSelectedColor;
    }

    public static Builder newLightBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String title;
        private int statusBarColor;
        private int toolBarColor;
        private int itemCheckNormalColor;
        private int itemCheckSelectedColor;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder statusBarColor(int color) {
            statusBarColor = color;
            return this;
        }

        public Builder toolBarColor(int color) {
            toolBarColor = color;
            return this;
        }

        public Builder mediaItemCheckSelector(int normalColor, int selectedColor) {
            itemCheckNormalColor = normalColor;
            itemCheckSelectedColor = selectedColor;
            return this;
        }

        public Widget build() {
            return new Widget(this);
        }
    }
}

// Stand-in for the ImageSelector library (com.donkingliang.imageselector), written from the project's
// calls: starts ImageSelectorActivity for a result; the picked paths come back in the result's
// "select_result" string list.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean onlyTakePhoto;
        private boolean useCamera;
        private boolean single;
        private int maxSelectCount = Integer.MAX_VALUE;
        private ArrayList<String> selected;

        public Builder onlyTakePhoto(boolean only) {
            onlyTakePhoto = only;
            return this;
        }

        public Builder useCamera(boolean use) {
            useCamera = use;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder setMaxSelectCount(int count) {
            maxSelectCount = count;
            return this;
        }

        public Builder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(fragment.requireContext()), requestCode);
        }

        private Intent intent(Context context) {
            return new Intent(context, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.KEY_ONLY_CAMERA, onlyTakePhoto)
                    .putExtra(ImageSelectorActivity.KEY_CAMERA, useCamera)
                    .putExtra(ImageSelectorActivity.KEY_LIMIT, single ? 1 : maxSelectCount)
                    .putStringArrayListExtra(ImageSelectorActivity.KEY_SELECTED, selected);
        }
    }
}

// Stand-in for the Album library (com.yanzhenjie.album), written from the project's calls: starts the
// image picker (single or multiple choice) or the camera in AlbumActivity and hands the result to the
// caller's Action. The real library is served but built on the old support libraries (README).
package com.yanzhenjie.album;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

public class Album {
    static AlbumConfig config;
    static Action<ArrayList<AlbumFile>> imageResult;
    static Action<String> cameraResult;
    static ArrayList<AlbumFile> checked;
    static Widget widget;

    public static void initialize(AlbumConfig albumConfig) {
        config = albumConfig;
    }

    public static AlbumConfig getAlbumConfig() {
        return config;
    }

    public static ImageChoice image(Context context) {
        return new ImageChoice(context);
    }

    public static CameraChoice camera(Context context) {
        return new CameraChoice(context);
    }

    public static class ImageChoice {
        private final Context context;

        ImageChoice(Context context) {
            this.context = context;
        }

        public ImageWrapper multipleChoice() {
            return new ImageWrapper(context, false);
        }

        public ImageWrapper singleChoice() {
            return new ImageWrapper(context, true);
        }
    }

    public static class ImageWrapper {
        private final Context context;
        private final boolean single;
        private int columnCount = 2;
        private int selectCount = Integer.MAX_VALUE;
        private ArrayList<AlbumFile> checkedList;
        private Widget widget;
        private Action<ArrayList<AlbumFile>> result;

        ImageWrapper(Context context, boolean single) {
            this.context = context;
            this.single = single;
        }

        public ImageWrapper columnCount(int count) {
            columnCount = count;
            return this;
        }

        public ImageWrapper selectCount(int count) {
            selectCount = count;
            return this;
        }

        public ImageWrapper checkedList(ArrayList<AlbumFile> list) {
            checkedList = list;
            return this;
        }

        public ImageWrapper widget(Widget widget) {
            this.widget = widget;
            return this;
        }

        public ImageWrapper onResult(Action<ArrayList<AlbumFile>> action) {
            result = action;
            return this;
        }

        public void start() {
            imageResult = result;
            checked = checkedList;
            Album.widget = widget;
            context.startActivity(new Intent(context, AlbumActivity.class)
                    .putExtra(AlbumActivity.KEY_SINGLE, single)
                    .putExtra(AlbumActivity.KEY_COLUMNS, columnCount)
                    .putExtra(AlbumActivity.KEY_LIMIT, single ? 1 : selectCount));
        }
    }

    public static class CameraChoice {
        private final Context context;

        CameraChoice(Context context) {
            this.context = context;
        }

        public CameraWrapper image() {
            return new CameraWrapper(context);
        }
    }

    public static class CameraWrapper {
        private final Context context;
        private Action<String> result;

        CameraWrapper(Context context) {
            this.context = context;
        }

        public CameraWrapper onResult(Action<String> action) {
            result = action;
            return this;
        }

        public void start() {
            cameraResult = result;
            context.startActivity(new Intent(context, AlbumActivity.class).putExtra(AlbumActivity.KEY_CAMERA, true));
        }
    }
}

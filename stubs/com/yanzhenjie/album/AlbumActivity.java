// Stand-in for the Album library (com.yanzhenjie.album), written from the project's calls: the picker
// screen. It lists the media store's images in a grid (checked ones marked), hands the checked ones to
// Album's Action on OK (at once in single choice); in camera mode it asks the system camera (a device)
// for a picture, saves it as a JPEG file and hands back that file's path.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AlbumActivity extends Activity {
    static final String KEY_CAMERA = "album.camera";
    static final String KEY_SINGLE = "album.single";
    static final String KEY_COLUMNS = "album.columns";
    static final String KEY_LIMIT = "album.limit";
    private static final int RC_CAMERA = 1;

    private final ArrayList<AlbumFile> files = new ArrayList<>();
    private GridView grid;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(KEY_CAMERA, false)) {
            if (savedInstanceState == null) {
                // The intent carries no EXTRA_OUTPUT, so the system camera hands back only a small
                // thumbnail Bitmap in the "data" extra, and that thumbnail is what
                // onActivityResult saves; Album has the camera write its full-size picture to a
                // file instead.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), RC_CAMERA);
            }
            return;
        }
        boolean single = getIntent().getBooleanExtra(KEY_SINGLE, true);
        int limit = getIntent().getIntExtra(KEY_LIMIT, 1);
        Widget widget = Album.widget;
        if (widget != null) {
            if (widget.title != null) setTitle(widget.title);
            if (widget.statusBarColor != 0) getWindow().setStatusBarColor(widget.statusBarColor);
        }
        loadImages();

        grid = new GridView(this);
        grid.setNumColumns(getIntent().getIntExtra(KEY_COLUMNS, 2));
        grid.setChoiceMode(single ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_MULTIPLE);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        if (Album.checked != null) {
            for (int i = 0; i < files.size(); i++) {
                for (AlbumFile c : Album.checked) {
                    if (files.get(i).getPath().equals(c.getPath())) grid.setItemChecked(i, true);
                }
            }
        }
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (single) {
                deliver();
                return;
            }
            if (grid.getCheckedItemCount() > limit) grid.setItemChecked(position, false);
            adapter.notifyDataSetChanged();
        });

        Button done = new Button(this);
        done.setText(android.R.string.ok);
        if (widget != null && widget.toolBarColor != 0) done.setBackgroundColor(widget.toolBarColor);
        done.setOnClickListener(v -> deliver());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void loadImages() {
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                AlbumFile file = new AlbumFile();
                file.setPath(c.getString(0));
                file.setMimeType(c.getString(1));
                file.setSize(c.getLong(2));
                files.add(file);
            }
        }
    }

    /** Hands the checked images, in the grid's order, to the caller's Action and closes. */
    private void deliver() {
        ArrayList<AlbumFile> result = new ArrayList<>();
        SparseBooleanArray checked = grid.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (checked != null && checked.get(i)) result.add(files.get(i));
        }
        if (Album.imageResult != null) Album.imageResult.onAction(result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_CAMERA && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap picture = (Bitmap) data.getExtras().get("data");
            File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "album");
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            if (picture != null && (dir.isDirectory() || dir.mkdirs())) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    if (Album.cameraResult != null) Album.cameraResult.onAction(file.getAbsolutePath());
                } catch (IOException ignored) {
                    // no picture to hand back
                }
            }
        }
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(AlbumActivity.this);
                ImageView image = new ImageView(AlbumActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
                CheckBox check = new CheckBox(AlbumActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                Widget widget = Album.widget;
                if (widget != null && widget.itemCheckSelectedColor != 0) {
                    check.setButtonTintList(new ColorStateList(
                            new int[][]{{android.R.attr.state_checked}, {}},
                            new int[]{widget.itemCheckSelectedColor, widget.itemCheckNormalColor}));
                }
                cell.addView(check);
            }
            ImageView image = (ImageView) cell.getChildAt(0);
            if (Album.config != null && Album.config.getAlbumLoader() != null) {
                Album.config.getAlbumLoader().load(image, files.get(position));
            }
            ((CheckBox) cell.getChildAt(1)).setChecked(grid.isItemChecked(position));
            return cell;
        }
    }
}

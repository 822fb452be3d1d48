// Stand-in for the ImageSelector library (com.donkingliang.imageselector), written from the project's
// calls: lists the media store's images (the given ones checked, at most the limit) and returns the
// checked paths on OK; with the camera, asks the system camera (a device) for a picture and returns the
// path of the JPEG file it is saved to.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final String KEY_ONLY_CAMERA = "selector.only_camera";
    public static final String KEY_CAMERA = "selector.camera";
    public static final String KEY_LIMIT = "selector.limit";
    public static final String KEY_SELECTED = "selector.selected";
    private static final int RC_CAMERA = 1;

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(KEY_ONLY_CAMERA, false)) {
            if (savedInstanceState == null) takePhoto();
            return;
        }
        int limit = getIntent().getIntExtra(KEY_LIMIT, 1);
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) paths.add(c.getString(0));
        }
        list = new ListView(this);
        list.setChoiceMode(limit == 1 ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        ArrayList<String> selected = getIntent().getStringArrayListExtra(KEY_SELECTED);
        if (selected != null) {
            for (int i = 0; i < paths.size(); i++) {
                if (selected.contains(paths.get(i))) list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (limit > 1 && list.getCheckedItemCount() > limit) list.setItemChecked(position, false);
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (getIntent().getBooleanExtra(KEY_CAMERA, false)) {
            Button camera = new Button(this);
            camera.setText("Camera");
            camera.setOnClickListener(v -> takePhoto());
            root.addView(camera);
        }
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            ArrayList<String> result = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < paths.size(); i++) {
                if (checked != null && checked.get(i)) result.add(paths.get(i));
            }
            finishWith(result);
        });
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void takePhoto() {
        // No EXTRA_OUTPUT is passed, so the camera app hands back only a small preview Bitmap in
        // the "data" extra, which onActivityResult saves. The library instead gives the camera a
        // file to write the full-size picture to.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), RC_CAMERA);
    }

    private void finishWith(ArrayList<String> result) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, result));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_CAMERA) return;
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            Bitmap picture = (Bitmap) data.getExtras().get("data");
            File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "selector");
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            if (dir.isDirectory() || dir.mkdirs()) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    ArrayList<String> result = new ArrayList<>();
                    result.add(file.getAbsolutePath());
                    finishWith(result);
                    return;
                } catch (IOException ignored) {
                    // no picture to hand back
                }
            }
        }
        if (getIntent().getBooleanExtra(KEY_ONLY_CAMERA, false)) finish();
    }
}

// Stand-in for the Album library (com.yanzhenjie.album), written from the project's calls: loads a
// picked file or a path into an image view; the app gives its own in AlbumConfig.
package com.yanzhenjie.album;

import android.widget.ImageView;

public interface AlbumLoader {
    void load(ImageView imageView, AlbumFile albumFile);

    void load(ImageView imageView, String url);
}

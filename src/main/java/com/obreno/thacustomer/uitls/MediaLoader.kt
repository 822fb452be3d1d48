/*
 * Lets the Album library draw images through the app's loadImg extension. An AlbumFile is loaded
 * by its path, and a null file loads nothing.
 */
package com.obreno.thacustomer.uitls

import android.widget.ImageView
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.AlbumLoader
import com.obreno.baselib.utils.loadImg

class MediaLoader: AlbumLoader {
    override fun load(imageView: ImageView?, albumFile: AlbumFile?) {
        albumFile?.let { load(imageView,it.path) }
    }

    override fun load(imageView: ImageView?, url: String?) {
        imageView?.loadImg(url)
    }
}

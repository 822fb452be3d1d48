/*
 * Downloads an image with Glide into a local file and shows it in a SubsamplingScaleImageView,
 * picking the display mode from the picture's pixel size compared with the screen. Zoom and quick
 * scale are turned off before loading starts. A failed download shows a centred toast. A
 * successful one decodes the file only to measure it, then sets the view's scale type and image
 * source from those measurements.
 */
package com.obreno.thacustomer.uitls

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.obreno.thacustomer.R
import java.io.File

class BigImageUtils {
    fun loadLargeImage(context: Context, res : String,imageView : SubsamplingScaleImageView) {
        imageView.setQuickScaleEnabled(false)
        imageView.setMaxScale(15f)
        imageView.setZoomEnabled(false)
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        // downloadOnly hands over the cached file, and the view then reads it by URI instead of
        // from a bitmap held by Glide.
        Glide.with(context)
                .load(res)
                .downloadOnly(object : SimpleTarget<File>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        ToastUtils.showCenter(context,context.getString(R.string.failed__load))
                    }
                    override fun onResourceReady(
                            resource: File, transition: Transition<in File>?) {
                        run {
                            // The full decode serves only to read the pixel width and height.
                            var bitmap = BitmapFactory.decodeFile(resource.absolutePath)
                            val width = bitmap.width
                            bitmap = BitmapFactory.decodeFile(resource.absolutePath)
                            val heigt = bitmap.height
                            val manager = ContextCompat.getSystemService(context, WindowManager::class.java)
                            var displayWidth = manager?.defaultDisplay?.width
                            var displayHeight = manager?.defaultDisplay?.height
                            // If there is no WindowManager the height becomes 0, so the height
                            // test always passes and only the ratio decides.
                            if (displayHeight == null) displayHeight = 0
                            // Tall images are shown cropped from the top.
                            if (heigt >= displayHeight && (heigt / width >= 3)) {
                                // heigt / width is integer division: 3000 by 1000 gives 3 and
                                // takes this branch, while 2999 by 1000 gives 2 and goes to the
                                // else branch. The state opens at scale 0.5, centred on point
                                // (0,0), with no rotation.
                                imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                                imageView.setImage(
                                    ImageSource.uri(Uri.fromFile(resource)), ImageViewState(
                                        0.5f, PointF(0f, 0f),
                                        SubsamplingScaleImageView.ORIENTATION_0
                                    )
                                )
                            } else {
                                // Setting the scale type again undoes a centre crop left on the
                                // same view by an earlier load.
                                imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)))
                                imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE)
                            }
                        }

                    }
                })
    }
}

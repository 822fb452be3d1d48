/*
 * Captures a handwritten signature on a LinePathView and returns the saved image's path to the
 * caller. onCreate injects signType, shopName and position from the intent, asks for storage write
 * permission and wires the confirm and redo controls. On confirm, onClick checks that something
 * was drawn and, for the signPickImg type, that a shop name exists. It then picks a MediaStore
 * entry on Android Q and later, or a file on older versions. saveSignImage writes the drawing off
 * the main thread and finishes with RESULT_OK plus imageUrl and position, or with RESULT_CANCELED
 * on failure.
 */
package com.obreno.thacustomer.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.donkingliang.imageselector.utils.UriUtils
import com.donkingliang.imageselector.utils.VersionUtils
import com.obreno.thacustomer.R
import com.obreno.thacustomer.ui.LinePathView
import com.obreno.thacustomer.uitls.AbsPhotoHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ElectronSignActivity : AppCompatActivity(), View.OnClickListener {

  @JvmField
  var signType: String? = null

  @JvmField
  var shopName: String? = null
  @JvmField
  var position = 0
  /**
   * Only one of imageUri and imageFile is set per confirm, depending on the Android version.
   */
  var imageUri: Uri? = null
  var imageFile: File? = null
  private lateinit var btnDetermine: Button
  private lateinit var mTitileName: TextView
  private lateinit var mTitileRightName: TextView
  private lateinit var mCanvas: LinePathView
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_electron_sign)
    // inject must run before any click handler reads signType, shopName or position.
    ARouter.getInstance().inject(this)
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      // The request is fired without waiting for an answer, and initView runs right after it.
      ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
    }
    initView()
  }

  private fun initView() {
    btnDetermine = findViewById(R.id.btn_determine)
    mTitileName = findViewById(R.id.tv_title_name)
    mTitileRightName = findViewById(R.id.tv_right_title_name)
    mCanvas = findViewById(R.id.lp_canvas)
    mTitileRightName.visibility = View.VISIBLE
    mTitileName.text = "电子签名"
    mTitileRightName.text = "重输"
    btnDetermine.setOnClickListener(this)
    mTitileRightName.setOnClickListener(this)
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.btn_determine -> {
        if (!mCanvas.touched) {
          Toast.makeText(this, "请先签名后保存", Toast.LENGTH_SHORT).show()
          return
        }
        // The shop-name check applies only when signType is exactly signPickImg. TextUtils.isEmpty
        // treats null and empty alike.
        if (TextUtils.equals(signType, "signPickImg") && TextUtils.isEmpty(shopName)) {
          Toast.makeText(this, "该单号对应商家名称为空，不能进行签名", Toast.LENGTH_SHORT).show()
          return
        }
        var path: String?
        if (VersionUtils.isAndroidQ()) {
          // On Q and later, a MediaStore entry is inserted first and its URI is turned back into a
          // file path for the canvas to write to.
          imageUri = createImagePathUri()
          path = UriUtils.getPathForUri(this, imageUri)
        } else {
          imageFile = AbsPhotoHelper.createImageFile()
          path = imageFile?.absolutePath
        }
        // path may be null here if the insert or file creation yielded nothing, and it is passed
        // on as it is.
        saveSignImage(path, mCanvas)
      }
      // The redo control clears the drawing so the user can sign again.
      R.id.tv_right_title_name -> mCanvas.clean()
    }
  }


  /**
   * Uses the one-argument setResult when no data is given, so the caller receives no Intent at
   * all.
   */
  fun setResultAndFinish(resultCode: Int, data: Intent? = null) {
    if (data == null) {
      setResult(resultCode)
    } else {
      setResult(resultCode, data)
    }
    finish()
  }

  private fun saveSignImage(path: String?, canvas: LinePathView) {
    // Running on lifecycleScope stops the work if the activity is destroyed. The steps after
    // withContext resume on Main, where toasts and finish are allowed.
    lifecycleScope.launch(Dispatchers.Main) {
      try {
        withContext(Dispatchers.IO) {
          canvas.save(path, true, 10)  //保存图片
          delay(60)
        }
        Toast.makeText(this@ElectronSignActivity, path + " 保存成功", Toast.LENGTH_SHORT).show()
        val intent = Intent()
        val bundle = Bundle()
        // Callers read the result under the keys imageUrl and position. position echoes the value
        // received at launch.
        bundle.putString("imageUrl", path)
        bundle.putInt("position", position)
        intent.putExtras(bundle)
        setResultAndFinish(Activity.RESULT_OK, intent)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        // Any other exception, including one from canvas.save, ends the screen with
        // RESULT_CANCELED and no data.
        setResultAndFinish(Activity.RESULT_CANCELED)
        Toast.makeText(this@ElectronSignActivity, "保存失败", Toast.LENGTH_SHORT).show()
        e.printStackTrace()
      }
    }
  }

  /**
   * Inserts an image/jpeg MediaStore row named from the current local time in yyyyMMdd_HHmmss
   * form, with no extension. Two saves within the same second get the same display name.
   */
  private fun createImagePathUri(): Uri? {
    val status = Environment.getExternalStorageState()
    // 时间戳命名
    val timeFormatter: SimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
    val time: Long = System.currentTimeMillis()
    val imageName: String = timeFormatter.format(Date(time))
    // 媒体文件数据库字段
    val values = ContentValues(2)
    values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    val uri: Uri?
    // 判断是否有SD卡
    uri = if (Environment.MEDIA_MOUNTED == status) {
      contentResolver.insert(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    } else {
      contentResolver.insert(
          MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
    }
    return uri
  }
}

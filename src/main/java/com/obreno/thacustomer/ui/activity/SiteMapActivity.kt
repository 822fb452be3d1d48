/*
 * Shows one site from the SitesByGPS `bean` on a Google map. `initSetup` starts loading the map,
 * and `onMapReady` stores it and calls `enableMyLocation`. That method centres the camera on the
 * site and adds its marker once fine location permission is granted; otherwise it asks for the
 * permission and runs again from `onRequestPermissionsResult` after a grant. Tapping the marker
 * opens a bottom dialog with the site's details, where navigate hands the coordinates to the
 * Google Maps app, or shows a tips dialog when that app is missing. When `bean` is null, no camera
 * move, marker or dialog happens.
 */
package com.obreno.thacustomer.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.bean.SitesByGPS
import com.obreno.thacustomer.databinding.ActivitySiteMapBinding
import com.obreno.thacustomer.uitls.Utils
import com.obreno.thacustomer.views.CustomDialog

class SiteMapActivity : BizActivity<BizViewModel, ActivitySiteMapBinding>(),
    GoogleMap.OnMyLocationButtonClickListener,
    GoogleMap.OnMarkerClickListener,
    OnMapReadyCallback,
    GoogleMap.OnMyLocationClickListener {

    /**
     * Request code for the location permission request.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 1

    @Autowired(name = "bean")
    @JvmField
    var bean: SitesByGPS? = null
    /**
     * Assigned only in `onMapReady`; `enableMyLocation` checks `isInitialized` so it never reads
     * this before then.
     */
    lateinit var map: GoogleMap

    override fun providerVMClass(): Class<BizViewModel> = BizViewModel::class.java

    /**
     * `MapsInitializer` runs first so map factories such as `BitmapDescriptorFactory` and
     * `CameraUpdateFactory` can be used. The map fragment then reports back through `onMapReady`,
     * and does nothing if the layout lacks it.
     */
    override fun initSetup() {
        //初始化地图
        MapsInitializer.initialize(applicationContext)
        mBinding.toolbar.setTitle(getString(R.string.site_status))
        mBinding.toolbar.finish(this)
        //谷歌地图
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    /**
     * Opens the dialog for the single `bean` whichever marker was tapped. Returning false lets the
     * map also run its default marker behaviour of moving the camera and opening the info window.
     */
    override fun onMarkerClick(p0: Marker?): Boolean {
        bean?.let { showSiteInfo(it) }
        return false
    }

    override fun onMapReady(map: GoogleMap?) {
        if (map != null) {
            this.map = map
            // Hidden here and only turned on by `enableMyLocation` once the permission is
            // confirmed.
            map.uiSettings.isMyLocationButtonEnabled = false
            map.setOnMyLocationButtonClickListener(this)
            map.setOnMyLocationClickListener(this)
            enableMyLocation()
        }
    }

    /**
     * With fine location granted, turns on the location layer and button and registers the marker
     * listener. Then, for a non-null `bean`, it animates to the site at zoom 14 and adds its
     * marker. Without the permission it only sends the request.
     */
    private fun enableMyLocation() {
        if (!::map.isInitialized) return
        //判断权限中
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Access to the location has been granted to the app.
            map.isMyLocationEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = true
            map.setOnMarkerClickListener(this)

            bean?.let {
                val location = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
                val cameraPosition = CameraPosition.Builder()
                    .target(location)      // 设置地图中心点
                    .zoom(14f)             // 设置地图缩放级别
                    .build()               // 创建CameraPosition对象
                map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                addMarker(it)
            }
        } else {
            // If the user denies the request, the map stays without marker or camera move, because
            // nothing calls this method again.
            requestPermission()
        }
    }

    /**
     * Requests the [android.Manifest.permission.ACCESS_FINE_LOCATION] permission.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which matches the single permission asked for. An
        // empty array, as delivered for an interrupted request, is ignored.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE
            && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            enableMyLocation()
        }
    }

    /**
     * 添加Marker标识
     */
    private fun addMarker(bean: SitesByGPS) {
        // Uses the same latitude/longitude conversion as the camera target, so the marker sits
        // exactly at the centre the camera animates to.
        val icon = BitmapDescriptorFactory.fromResource(R.mipmap.point64)
        val location = LatLng(bean.latitude.toDouble(), bean.longitude.toDouble())
        map.addMarker(MarkerOptions().position(location).icon(icon))
    }

    /**
     * 显示网点信息
     */
    private fun showSiteInfo(beanDialog: SitesByGPS) {
        // While a dialog is still showing, further marker taps return early instead of stacking
        // dialogs. A dismissed dialog is replaced by a freshly built one.
        if (mdialog != null) {
            if (mdialog!!.isShowing)
                return
        }
        mdialog = Dialog(this, R.style.Dialog)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_siteinfo, null)
        view.setBottom(10)
        mdialog!!.setContentView(view)
        // The params are read after `setContentView` attaches the view, because inflating with a
        // null parent leaves it without params. The panel is sized to 90% of screen width and 40%
        // of height; for example, 1080x2340 px gives 972x936.
        val layoutParams = view.layoutParams
        val dm2 = resources.displayMetrics
        layoutParams.width = (dm2.widthPixels * 0.9).toInt()
        layoutParams.height = (dm2.heightPixels * 0.4).toInt()
        view.layoutParams = layoutParams
        // Anchors the window to the bottom of the screen, where the dialog animation style slides
        // it in.
        mdialog?.window!!.setGravity(Gravity.BOTTOM)
        mdialog?.window!!.setWindowAnimations(R.style.myDialogstyle)
        mdialog!!.setCanceledOnTouchOutside(false)  //点对话框外面无效
        mdialog!!.show()
        val tvSiteName = view.findViewById<TextView>(R.id.tv_site_name)
        val tvKm = view.findViewById<TextView>(R.id.tv_km)
        val tvSitePhone = view.findViewById<TextView>(R.id.tv_site_phone)
        val tvSiteAddr = view.findViewById<TextView>(R.id.tv_site_addr)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvNavigate = view.findViewById<TextView>(R.id.tv_navigate)

        tvSiteName.text = beanDialog.siteName
        // The distance string gets the unit with no space, so "3.2" shows as "3.2KM".
        tvKm.text = beanDialog.distance + "KM"
        tvSitePhone.text = beanDialog.sitePhone
        tvSiteAddr.text = beanDialog.siteAddr

        tvCancel.setOnClickListener {
            mdialog!!.dismiss()

        }
        // Falls back to the tips dialog when the Google Maps app isn't installed, because the
        // navigation URI targets that package.
        tvNavigate.setOnClickListener {
            if (!isGoogleMapsInstalled()) {
                showDialog()
            } else {
                goGoogleMap()
            }
        }

        tvSitePhone.setOnClickListener {
            // `ACTION_DIAL` only opens the dialer with the number filled in, so no call permission
            // is needed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + beanDialog.sitePhone))
            startActivity(intent)
        }

    }

    /**
     * Holds the current site dialog so `showSiteInfo` can tell whether one is already on screen.
     */
    private var mdialog: Dialog? = null

    /**
     * 判断是否安装谷歌地图
     */
    private fun isGoogleMapsInstalled(): Boolean {
        return Utils.isAvilible(this, "com.google.android.apps.maps")
    }

    /**
     * 打开谷歌地图
     */
    private fun goGoogleMap() {
        // Builds a navigation URI from the activity's `bean`. For example, latitude 1.3 and
        // longitude 103.8 give `google.navigation:q=1.3,103.8`.
        val uri = Uri.parse("google.navigation:q=" + bean!!.latitude + "," + bean!!.longitude)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.google.android.apps.maps")
        // If no installed activity handles the intent, the tap does nothing instead of crashing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * 弹出提示框
     */
    private fun showDialog() {
        // Both buttons of this tips dialog only dismiss it, and touching outside or pressing back
        // closes it too.
        val dialog = CustomDialog.Builder(this@SiteMapActivity)
            .view(R.layout.dialog_map_tips)
            .cancelTouchout(true)
            .setCancelable(true).build()
        dialog.show()
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = dialog.findViewById<TextView>(R.id.tv_ok)

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvOk.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun layoutId(): Int = R.layout.activity_site_map

    /**
     * Returning false keeps the map's default behaviour of moving the camera to the user's
     * location.
     */
    override fun onMyLocationButtonClick(): Boolean {
        return false
    }

    override fun onMyLocationClick(p0: Location) {

    }
}

/*
 * Shows sites near the user on a map and opens a site's details when its marker is tapped.
 * initSetup asks for fine location if needed; querySite then runs at once or from
 * onRequestPermissionsResult. It takes a GPS fix into lat and long when it can and asks
 * ServiceRangeViewModel for sites at that point. The map arrives asynchronously in onMapReady, and
 * showSites draws nothing until it has. showSites fills sites, which onMarkerClick reads, and the
 * search box hands the same lat and long to the fuzzy search screen.
 */
package com.obreno.thacustomer.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.SitesByGPS
import com.obreno.thacustomer.databinding.ActivityServiceRangeBinding
import com.obreno.thacustomer.uitls.GPSUtils
import com.obreno.thacustomer.viewmodel.ServiceRangeViewModel

/**
 * 服务范围：按当前位置查询附近网点并标在地图上；点网点看详情，点搜索框按关键字找网点
 */
class ServiceRangeActivity : BizActivity<ServiceRangeViewModel, ActivityServiceRangeBinding>(),
    OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    private val LOCATION_PERMISSION_REQUEST_CODE = 1

    /**
     * Without a location the query uses the same default point as FuzzySearchActivity.
     */
    private var lat = 13.753888
    /**
     * Each fix overwrites lat and long. Without a fix they keep their previous values, so the
     * default holds only until the first fix.
     */
    private var long = 100.501388
    private var map: GoogleMap? = null
    /**
     * Its keys are exactly the markers currently drawn; showSites rebuilds it together with them.
     */
    private val sites = HashMap<Marker, SitesByGPS>()

    override fun providerVMClass(): Class<ServiceRangeViewModel> = ServiceRangeViewModel::class.java

    override fun layoutId(): Int = R.layout.activity_service_range

    override fun initSetup() {
        MapsInitializer.initialize(applicationContext)
        mBinding.iv1.setOnClickListener { finish() }
        mBinding.tvSearch.text = getString(R.string.find_near_site)
        mBinding.llSearch.setOnClickListener { openSearch() }
        mBinding.tvSearch.setOnClickListener { openSearch() }
        // iv2 reruns the location query and redraws the markers.
        mBinding.iv2.setOnClickListener { querySite() }
        // Nullable cast: without the fragment, getMapAsync is skipped instead of throwing.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        } else {
            querySite()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is not read, so a denial also runs the query.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            querySite()
        }
    }

    private fun openSearch() {
        ARouter.getInstance().build("/activity/FuzzySearch")
            .withDouble("lat", lat)
            .withDouble("long", long)
            .navigation(this)
    }

    /**
     * 按当前位置查询附近网点
     */
    private fun querySite() {
        val gpsUtils = GPSUtils.getInstance(this)
        val location = if (gpsUtils.isLocationProviderEnabled()) gpsUtils.getLocation() else null
        if (location != null) {
            lat = location.latitude
            long = location.longitude
        } else {
            toast(getString(R.string.Can_not_get_location))
        }
        // Loading is set before the call, and both callbacks set Normal again.
        mViewModel.uiState.value = UiState.Loading
        mViewModel.query(lat.toString(), long.toString(), onQuerySuccess(), onQueryFailed())
    }

    private fun onQuerySuccess(): (List<SitesByGPS>) -> Unit = { list ->
        mViewModel.uiState.value = UiState.Normal
        showSites(list)
    }

    /**
     * The error code is dropped; only the message is shown.
     */
    private fun onQueryFailed(): (Int, String) -> Unit = { _, msg ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnMarkerClickListener(this)
        // Zooms to 12 on lat and long as they stand when the map arrives, which may already hold a
        // fix.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, long), 12f))
    }

    /**
     * 地图上标出网点；坐标无法解析的网点跳过
     */
    private fun showSites(list: List<SitesByGPS>) {
        val googleMap = map ?: return
        // Markers and sites are cleared together, so sites never keeps a marker that is off the
        // map.
        googleMap.clear()
        sites.clear()
        val icon = BitmapDescriptorFactory.fromResource(R.mipmap.point64)
        for (site in list) {
            // For example, a latitude of "13.75" parses, while "" or "N/A" gives null and the site
            // gets no marker.
            val latitude = site.latitude.toDoubleOrNull() ?: continue
            val longitude = site.longitude.toDoubleOrNull() ?: continue
            val marker = googleMap.addMarker(
                MarkerOptions().position(LatLng(latitude, longitude)).title(site.siteName).icon(icon)
            ) ?: continue
            sites[marker] = site
        }
        // The camera goes back to the query point, not to the bounds of the markers.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, long), 12f))
    }

    /**
     * 点网点打开网点详情（SiteMapActivity）
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // An unknown marker returns false, which leaves the map's default click handling. A known
        // one returns true, which consumes the click.
        val site = sites[marker] ?: return false
        ARouter.getInstance().build("/activity/SiteMap")
            .withSerializable("bean", site)
            .navigation(this)
        return true
    }
}

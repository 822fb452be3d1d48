/*
 * Shows drop points on a Google map, with a detail panel for the selected one and buttons to call
 * it or open directions. onCreate checks Google Play services, binds the views, requests the map
 * asynchronously and connects a GoogleApiClient for the fused location API. onMapReady then
 * installs a camera-change listener and makes one location lookup that feeds findSitesByGPSOnce.
 * The site list mExpressPlaceList, the highlighted marker preMarker and the shown drop point
 * mDroppoint are shared by the marker-click handler, the site-list listeners and
 * showDroppointDetail. Together they keep one enlarged icon for the selected site and small icons
 * for the rest. Wherever the code moves the camera itself, it usually detaches the camera listener
 * first and reattaches it afterwards.
 */
package com.obreno.thacustomer.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obreno.thacustomer.App;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.ReqFineSitesByGPS;
import com.obreno.thacustomer.bean.ResponseEntity;
import com.obreno.thacustomer.bean.RspDroppoint;
import com.obreno.thacustomer.bean.RspFindSites;
import com.obreno.thacustomer.uitls.BitmapUtil;
import com.obreno.thacustomer.uitls.DataSave;
import com.obreno.thacustomer.uitls.MapUtils;
import com.obreno.thacustomer.uitls.OnMultiClickListener;
import com.obreno.thacustomer.uitls.SubscriberOnNextListener;
import com.obreno.thacustomer.views.ToolBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as its own map-ready, marker-click, map-click and GoogleApiClient callback. Of these, only
 * onMapReady and onMarkerClick do work here: the three connection callbacks and onMapClick are
 * empty. The client connection is driven instead by onPause and onResume.
 */
public class GoogleMapActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {

    private GoogleMap mGoogleMap;
    private GoogleApiClient mGoogleApiClient;
    private CameraPosition mCameraPosition;
    /**
     * Bundle keys under which onSaveInstanceState stores the camera position and the last
     * location.
     */
    private static final String KEY_CAMERA_POSITION = "camera_position";
    private static final String KEY_LOCATION = "location";
    /**
     * Request code for the runtime permission request, matched again in
     * onRequestPermissionsResult.
     */
    private static final int rcPermission = 20001;
    /**
     * Last fused location, or null when none was available or updateLocationUI found no
     * permission; showDroppointDetail shows 0.00 KM while it is null.
     */
    private Location mLocation;
    /**
     * Zoom level used by every camera move that sets a zoom.
     */
    private static final int DEFAULT_ZOOM = 16;
    private static final int INI_ZOOM = 14;
    /**
     * Becomes true only when both fine and coarse location are granted, in onCreate or in the
     * permission result; nothing in this class sets it back to false.
     */
    private boolean mLocationPermissionGranted = false;
    private SupportMapFragment mMapFragment;
    private Activity activity;
    private AlertDialog dialog;
    /**
     * Compared with MapUtils.getLocationDistance, whose result showDroppointDetail divides by 1000
     * and labels KM, so 1000 here is one kilometre of camera travel.
     */
    private static final int FIND_GPS_REQUEST_DISTANCE = 1000;
    /**
     * Copied into the radius field of each site request.
     */
    private static final int FIND_SITES_BY_GPS_RADIUS = 4;
    /**
     * Sites from the last non-empty response; each listener replaces it wholesale, and index 0 is
     * the site drawn with the enlarged icon.
     */
    private ArrayList<RspDroppoint> mExpressPlaceList = new ArrayList<RspDroppoint>();
    private ImageButton mBack;
    /**
     * Marker that currently carries the enlarged icon; onMarkerClick restores its small icon when
     * another marker is picked.
     */
    private Marker preMarker;
    private RspDroppoint mDroppoint;
    private TextView mExpressPlaceCityTv;
    private TextView mExpressPlaceNameTv;
    private TextView mExpressPlacePhoneTv;
    private TextView mExpressPlaceDistanceTv;
    private TextView mExpressPlaceLocationTv;
    private Button mExpressPlaceCodeBtn;
    private ImageButton mExpressPlaceCallBtn;
    private ImageButton directionBtn;
    private LinearLayout mExpressPlaceInfoLayout;
    /**
     * Icon built once by setAddress from the first drop point's open state and reused for every
     * later one; it is recycled in onDestroy.
     */
    private Bitmap markerBitmap;
    private ToolBar toolBar;
    private View view;
    /**
     * Kept in a field so the listener can be detached and reattached around programmatic camera
     * moves.
     */
    private GoogleMap.OnCameraChangeListener mCameraChangeListerner;
    /**
     * Centre of the last search triggered by the camera. It starts at (0,0), so a camera target
     * more than 1000 from there passes the distance check on the first change.
     */
    private LatLng mCameraLastLatLng = new LatLng(0, 0);
    private ImageView mLocationIv;
    private TextView businessHourTv;
    private RelativeLayout googleplaytipsRL;

    private LinearLayout searchBoxll;
    private TextView searchTv;
    /**
     * Request code that onActivityResult expects on a result carrying a "droppoint" extra.
     */
    public static final int FINDSITE = 20008;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map);
        activity = this;
        toolBar = (ToolBar) findViewById(R.id.title_bar);
        toolBar.finish(this);
        toolBar.setTitle(getString(R.string.sevice_range));
        // When Play services are not usable, only the tip layout is shown. The map, the client and
        // the view fields stay unset, and the permission request at the end still runs.
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(App.instance);
        if (resultCode != ConnectionResult.SUCCESS) {
            googleplaytipsRL = (RelativeLayout) findViewById(R.id.express_place_googleplaytips_ll);
            googleplaytipsRL.setVisibility(View.VISIBLE);
        }else {
            // Both location permissions are required here, while the later checks accept either
            // one.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mLocationPermissionGranted = true;
            }
            searchBoxll = (LinearLayout) findViewById(R.id.search_box_ll);
            mExpressPlaceInfoLayout = (LinearLayout) findViewById(R.id.express_place_info_layout);
            mExpressPlaceCodeBtn = (Button) findViewById(R.id.express_place_sitecode_btn);
            mExpressPlaceNameTv = (TextView) findViewById(R.id.express_place_sitename_tv);
            mExpressPlaceCityTv = (TextView) findViewById(R.id.express_place_city_tv);
            mExpressPlacePhoneTv = (TextView) findViewById(R.id.express_place_phone_tv);
            mExpressPlaceDistanceTv = (TextView) findViewById(R.id.express_place_distance_tv);
            mExpressPlaceCallBtn = (ImageButton) findViewById(R.id.phone_btn);
            mLocationIv = (ImageView) findViewById(R.id.mylocation_button);
            mExpressPlaceLocationTv = (TextView) findViewById(R.id.express_place_location_tv);
            directionBtn = (ImageButton) findViewById(R.id.direction_btn);
            businessHourTv = (TextView) findViewById(R.id.express_place_business_hour_tv);
            searchTv = (TextView) findViewById(R.id.search_tv);
            mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            // The map is delivered later through onMapReady; mGoogleMap stays null until then.
            mMapFragment.getMapAsync(this);
            buildGoolgleApiClient();
            // Tapping the search box only refreshes mLocation from the last known fused location,
            // with either permission. It neither moves the camera nor searches for sites.
            searchBoxll.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        mLocation = LocationServices.FusedLocationApi.getLastLocation(
                                mGoogleApiClient);

                    }

                }
            });
            // Recentres on the device through getDeviceLocation, which keeps the current zoom
            // setting at DEFAULT_ZOOM.
            mLocationIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDeviceLocation();
                }
            });
            if (mDroppoint != null) {
                showDroppointDetail(mDroppoint);
            }
            // Tapping the detail panel recentres on the highlighted marker without changing zoom;
            // the listener is detached so the move skips the distance check.
            mExpressPlaceInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (preMarker != null && mGoogleMap != null) {
                        mGoogleMap.setOnCameraChangeListener(null);
                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(preMarker.getPosition().latitude, preMarker.getPosition().longitude)));
                        mGoogleMap.setOnCameraChangeListener(mCameraChangeListerner);
                    }
                }
            });
        }

        // Runs on every creation, even when permissions are already granted. Its result arrives in
        // onRequestPermissionsResult, and CALL_PHONE is asked for here too.
        requestPermission();
    }

    /**
     * Also called from the call buttons when CALL_PHONE is missing. It uses the same request code,
     * so a grant there also reruns getDeviceLocationOnce when the first two results are granted.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE}, rcPermission);
    }

    /**
     * The client is built and connected only once; connect completes asynchronously. Because the
     * connection callbacks are empty, readers check isConnected before asking for a location.
     */
    protected synchronized void buildGoolgleApiClient() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is stored only once the map exists: the camera position and the last location go
        // under the two keys above.
        if (mGoogleMap != null) {
            outState.putParcelable(KEY_CAMERA_POSITION, mGoogleMap.getCameraPosition());
            outState.putParcelable(KEY_LOCATION, mLocation);
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * Order matters here. The click listeners and the location layer are set first, then the
     * camera listener, then getDeviceLocationOnce. If the client has not finished connecting by
     * this point, getDeviceLocationOnce does nothing.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setOnMapClickListener(this);
        mGoogleMap.setOnMarkerClickListener(this);
        mGoogleMap.getUiSettings().setCompassEnabled(false);
        updateLocationUI();

        mCameraChangeListerner = new GoogleMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition position) {
                // The distance is floored to a whole number before comparing. For example, with
                // the last point 600 away, a further pan of 300 gives 900 and nothing happens,
                // while 500 more gives 1100 and triggers findSitesByGPS.
                int distance = (int) Math.floor(MapUtils.getLocationDistance(mCameraLastLatLng.latitude, mCameraLastLatLng.longitude, position.target.latitude, position.target.longitude));
                if (distance > FIND_GPS_REQUEST_DISTANCE) {
                    findSitesByGPS(position.target.latitude, position.target.longitude);

                    // mExpressPlaceList still holds the current list at this point, because
                    // findSitesByGPS only replaces it inside its response listener.
                    if (mExpressPlaceList.size() > 0) {
                        showDroppointDetail(mExpressPlaceList.get(0));
                    }
                    // The reference point moves only when the threshold is passed, so small pans
                    // add up until their total exceeds 1000.
                    mCameraLastLatLng = new LatLng(position.target.latitude, position.target.longitude);
                }

            }
        };
        mGoogleMap.setOnCameraChangeListener(mCameraChangeListerner);
        getDeviceLocationOnce();

    }

    /**
     * Only called from onMapReady, so a permission granted later does not turn on the location dot
     * here. The built-in my-location button stays off in both branches because mLocationIv takes
     * its place.
     */
    private void updateLocationUI() {
        if (mGoogleMap == null) {
            return;
        }
        if (mLocationPermissionGranted) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        } else {
            mGoogleMap.setMyLocationEnabled(false);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

            // Clearing the location makes later distance labels read 0.00 KM.
            mLocation = null;
        }
    }

    /**
     * Silently does nothing without the permission flag or a connected client. A found location is
     * saved as two strings through DataSave, which is the fallback getDeviceLocationOnce reads.
     * The camera is then moved at DEFAULT_ZOOM without detaching the listener, so this move does
     * go through the distance check.
     */
    private void getDeviceLocation() {
        if (mLocationPermissionGranted) {
            if (mGoogleApiClient.isConnected()) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mLocation = LocationServices.FusedLocationApi
                        .getLastLocation(mGoogleApiClient);
                if (mLocation != null) {
                    String lastLatitude = String.valueOf(mLocation.getLatitude());
                    String lastLongitude = String.valueOf(mLocation.getLongitude());
                    new DataSave(this).setLastLatitude(lastLatitude);
                    new DataSave(this).setLastLongitude(lastLongitude);
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                            mLocation.getLatitude(), mLocation.getLongitude()), DEFAULT_ZOOM));
                } else {
                    Toast.makeText(this, getString(R.string.Can_not_get_location), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Same lookup as getDeviceLocation, but instead of moving the camera it starts a site search.
     * It also null-checks the client, since the permission result can call it before onCreate's
     * client exists. The search point falls back in order: fresh location, then saved strings,
     * then fixed coordinates.
     */
    private void getDeviceLocationOnce() {
        if (mLocationPermissionGranted) {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mLocation = LocationServices.FusedLocationApi
                        .getLastLocation(mGoogleApiClient);
                if (mLocation != null) {
                    String lastLatitude = String.valueOf(mLocation.getLatitude());
                    String lastLongitude = String.valueOf(mLocation.getLongitude());
                    new DataSave(this).setLastLatitude(lastLatitude);
                    new DataSave(this).setLastLongitude(lastLongitude);
                    findSitesByGPSOnce(mLocation.getLatitude(), mLocation.getLongitude());
                } else {
                    String savedLatitude = new DataSave(this).getLastLatitude();
                    String savedLongitude = new DataSave(this).getLastLongitude();
                    if (!TextUtils.isEmpty(savedLatitude) && !TextUtils.isEmpty(savedLongitude)) {
                        // Saved strings that are not valid numbers make Double.valueOf throw
                        // NumberFormatException here.
                        findSitesByGPSOnce(Double.valueOf(savedLatitude), Double.valueOf(savedLongitude));
                    } else {
                        // Used when there is no fresh location and nothing is saved yet.
                        findSitesByGPSOnce(3.139003, 101.68685499999992);
                    }
                }
            }
        }
    }

    /**
     * Makes one pass over the sites, matching marker titles against sitecode. The clicked marker
     * gets the enlarged icon and becomes preMarker, and the previous preMarker gets its small icon
     * back wherever its site appears in the list. Clicking the already selected marker keeps it
     * enlarged, because its own site hits the first branch. A title matching no site changes
     * nothing.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Marker oldMarker = preMarker;
        for (int i = 0; i < mExpressPlaceList.size(); i++) {
            RspDroppoint place = mExpressPlaceList.get(i);
            if (marker.getTitle().equals(place.sitecode)) {
                // Open sites use the normal layout and closed sites the gray one; the extend
                // variants are the enlarged icons.
                View view = place.isopen ? LayoutInflater.from(activity).inflate(R.layout.location_marker_extend_layout, null, false) : LayoutInflater.from(activity).inflate(R.layout.location_marker_gray_extend_layout, null, false);
                Bitmap icon = BitmapUtil.getBitmapForView(view);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
                showDroppointDetail(place);
                mGoogleMap.setOnCameraChangeListener(null);
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude)));
                mGoogleMap.setOnCameraChangeListener(mCameraChangeListerner);
                preMarker = marker;
            } else {
                // The other sites are checked for the previously selected marker,
                // whose icon goes back to the normal variant.
                if (oldMarker != null && oldMarker.getTitle().equals(place.sitecode)) {
                    View view = place.isopen ? LayoutInflater.from(activity).inflate(R.layout.location_marker_layout, null, false) : LayoutInflater.from(activity).inflate(R.layout.location_marker_gray_layout, null, false);
                    Bitmap icon = BitmapUtil.getBitmapForView(view);
                    oldMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
                }
            }
        }
        // Returning true consumes the click, so the map's default marker handling is skipped and
        // centring is done above instead.
        return true;
    }

    @Override
    public void onMapClick(LatLng arg0) {

    }

    /**
     * Disconnecting here and reconnecting in onResume means isConnected is false while paused, so
     * location reads are skipped during that time.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == rcPermission) {
            // Indices 0 and 1 are fine and coarse location, in the order requestPermission lists
            // them; the CALL_PHONE result at index 2 is not checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                mLocationPermissionGranted = true;
                getDeviceLocationOnce();

            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a successful result for FINDSITE is handled; the drop point comes from the
        // serializable "droppoint" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FINDSITE) {


                // This local shadows the field, but setAddress reaches showDroppointDetail, which
                // sets the field.
                RspDroppoint mDroppoint = (RspDroppoint) intent.getSerializableExtra("droppoint");

                if (mDroppoint != null) {
                    setAddress(mDroppoint);
                    // The call and direction buttons are shown once a picked site exists.
                    mExpressPlaceCallBtn.setVisibility(View.VISIBLE);
                    directionBtn.setVisibility(View.VISIBLE);

                }

            }
        }
    }

    /**
     * Adds a marker for the picked site using the cached bitmap, animates to it at DEFAULT_ZOOM
     * and shows its details. It then searches around it and records it as the last search point.
     * The added marker is not stored in preMarker.
     */
    private void setAddress(RspDroppoint droppoint) {
        View view = droppoint.isopen ? LayoutInflater.from(activity).inflate(R.layout.location_marker_extend_layout, null, false) : LayoutInflater.from(activity).inflate(R.layout.location_marker_gray_extend_layout, null, false);
        if (markerBitmap == null) {
            markerBitmap = BitmapUtil.getBitmapForView(view);
        }
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(Double.valueOf(droppoint.latitude), Double.valueOf(droppoint.longitude)))
                .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
                .title(droppoint.sitecode);
        mGoogleMap.addMarker(markerOptions);

        // The listener is reattached right after animateCamera returns, while the animation itself
        // runs on.
        mGoogleMap.setOnCameraChangeListener(null);

        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(Double.valueOf(droppoint.latitude), Double.valueOf(droppoint.longitude)), DEFAULT_ZOOM));
        mGoogleMap.setOnCameraChangeListener(mCameraChangeListerner);

        showDroppointDetail(droppoint);
        findSitesByGPS(Double.valueOf(droppoint.latitude), Double.valueOf(droppoint.longitude));
        // Setting the reference point here means later camera changes within 1000 of the picked
        // site do not start another search.
        mCameraLastLatLng = new LatLng(Double.valueOf(droppoint.latitude), Double.valueOf(droppoint.longitude));
    }

    /**
     * Builds a response listener and a request for the given point. On a non-empty result, the
     * listener replaces the site list, clears the map and redraws one marker per site. The first
     * site gets the enlarged icon and becomes preMarker and the shown detail. On a null or empty
     * result, all selection state is cleared and the panel is hidden.
     */
    private void findSitesByGPS(double latitude, double longitude) {
        SubscriberOnNextListener getSitesOnNext = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> stringResponse) {
                RspFindSites mRspFindSites = ResponseEntity.fromJson(stringResponse, RspFindSites.class);
                if (mRspFindSites.droppoints != null && mRspFindSites.droppoints.size() > 0) {
                    // The list is cleared before refilling, and map.clear also removes the marker
                    // added by setAddress.
                    mExpressPlaceList.clear();
                    mExpressPlaceList.addAll(mRspFindSites.droppoints);
                    mGoogleMap.clear();
                    for (int i = 0; i < mExpressPlaceList.size(); i++) {
                        RspDroppoint express = mExpressPlaceList.get(i);
                        if (i == 0) {
                            View view = express.isopen ? LayoutInflater.from(activity).inflate(R.layout.location_marker_extend_layout, null, false) : LayoutInflater.from(activity).inflate(R.layout.location_marker_gray_extend_layout, null, false);
                            Bitmap icon = BitmapUtil.getBitmapForView(view);
                            Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.valueOf(express.latitude), Double.valueOf(express.longitude)))
                                    .icon(BitmapDescriptorFactory.fromBitmap(icon))
                                    .title(express.sitecode));
                            preMarker = marker;
                            showDroppointDetail(express);
                        } else {
                            View view = express.isopen ? LayoutInflater.from(activity).inflate(R.layout.location_marker_layout, null, false) : LayoutInflater.from(activity).inflate(R.layout.location_marker_gray_layout, null, false);
                            Bitmap icon = BitmapUtil.getBitmapForView(view);
                            mGoogleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.valueOf(express.latitude), Double.valueOf(express.longitude)))
                                    .icon(BitmapDescriptorFactory.fromBitmap(icon))
                                    .title(express.sitecode));
                        }
                    }
                } else {
                    mExpressPlaceList.clear();
                    mGoogleMap.clear();
                    preMarker = null;
                    mDroppoint = null;
                    // The panel must be hidden before setRule, because setRule reads its
                    // visibility to pin the location button to the bottom-right corner.
                    mExpressPlaceInfoLayout.setVisibility(View.INVISIBLE);
                    setRule();
                }
            }
        };

        ReqFineSitesByGPS mReqFineSitesByGPS = new ReqFineSitesByGPS();
        mReqFineSitesByGPS.latitude = latitude;
        mReqFineSitesByGPS.longitude = longitude;
        // Radius is the same constant for every search.
        mReqFineSitesByGPS.radius = FIND_SITES_BY_GPS_RADIUS;
    }

    /**
     * Same response handling as findSitesByGPS, with two differences. The camera listener is
     * detached for the whole rebuild, and the camera is animated to the first site, or to the
     * query point itself when the result is empty.
     */
    private void findSitesByGPSOnce(double latitude, double longitude) {
        SubscriberOnNextListener getSitesOnNext = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> stringResponse) {
                RspFindSites mRspFindSites = ResponseEntity.fromJson(stringResponse, RspFindSites.class);

                if (mRspFindSites.droppoints != null && mRspFindSites.droppoints.size() > 0) {

                    mExpressPlaceList.clear();
                    mExpressPlaceList.addAll(mRspFindSites.droppoints);
                    mGoogleMap.clear();
                    // Detaching before the loop keeps the animateCamera call inside it away from
                    // the distance check.
                    mGoogleMap.setOnCameraChangeListener(null);

                    for (int i = 0; i < mExpressPlaceList.size(); i++) {
                        RspDroppoint express = mExpressPlaceList.get(i);
                        if (i == 0) {
                            View view = express.isopen ? LayoutInflater.from(activity).inflate(R.layout.location_marker_extend_layout, null, false) : LayoutInflater.from(activity).inflate(R.layout.location_marker_gray_extend_layout, null, false);
                            Bitmap iconBitmap = BitmapUtil.getBitmapForView(view);
                            Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.valueOf(express.latitude), Double.valueOf(express.longitude)))
                                    .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                                    .title(express.sitecode));
                            preMarker = marker;

                            showDroppointDetail(express);
                            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(Double.valueOf(express.latitude), Double.valueOf(express.longitude)), DEFAULT_ZOOM));
                        } else {
                            View view = express.isopen ? LayoutInflater.from(activity).inflate(R.layout.location_marker_layout, null, false) : LayoutInflater.from(activity).inflate(R.layout.location_marker_gray_layout, null, false);
                            Bitmap iconBitmap = BitmapUtil.getBitmapForView(view);
                            mGoogleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.valueOf(express.latitude), Double.valueOf(express.longitude)))
                                    .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                                    .title(express.sitecode));
                        }
                    }

                    mGoogleMap.setOnCameraChangeListener(mCameraChangeListerner);

                } else {

                    mExpressPlaceList.clear();
                    mGoogleMap.clear();
                    preMarker = null;
                    mDroppoint = null;
                    mExpressPlaceInfoLayout.setVisibility(View.INVISIBLE);
                    setRule();
                    mGoogleMap.setOnCameraChangeListener(null);
                    // Even with no sites, the camera centres on the searched point.
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)), DEFAULT_ZOOM));
                    mGoogleMap.setOnCameraChangeListener(mCameraChangeListerner);
                }

            }
        };
        ReqFineSitesByGPS mReqFineSitesByGPS = new ReqFineSitesByGPS();
        mReqFineSitesByGPS.latitude = latitude;
        mReqFineSitesByGPS.longitude = longitude;
        mReqFineSitesByGPS.radius = FIND_SITES_BY_GPS_RADIUS;

    }

    /**
     * Records the site as mDroppoint and fills every panel field. The panel is made visible before
     * setRule, so the location button is placed above it. The call and direction listeners are
     * replaced on each call and capture this droppoint.
     */
    public void showDroppointDetail(final RspDroppoint droppoint) {
        mDroppoint = droppoint;
        mExpressPlaceLocationTv.setText(droppoint.siteaddr);
        mExpressPlaceInfoLayout.setVisibility(View.VISIBLE);
        setRule();
        //判断droppoint.sitephone是否为空
        if (!TextUtils.isEmpty(droppoint.sitephone)) {
            mExpressPlacePhoneTv.setText(getResources().getString(R.string.Telephone) + droppoint.sitephone);
            mExpressPlaceCallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without CALL_PHONE, the click only asks for permissions, and the user must
                    // tap again after granting.
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermission();
                        return;
                    } else {
                        dialog = new AlertDialog.Builder(activity, R.style.DialogStyle).create();
                        try {
                            // The stored number is trimmed before building the tel: URI; any
                            // exception from starting the call shows an error toast.
                            Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + droppoint.sitephone.trim()));
                            startActivity(phoneIntent);
                        } catch (Exception e) {
                            Toast.makeText(GoogleMapActivity.this, getString(R.string.error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else {
            mExpressPlacePhoneTv.setText(getResources().getString(R.string.Telephone) + getResources().getString(R.string.None_of_parameter));
            mExpressPlaceCallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermission();
                        return;
                    } else {
                        dialog = new AlertDialog.Builder(activity, R.style.DialogStyle).create();
                        // With no phone number for the site, this opens the dialer with a fixed
                        // number instead of calling.
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100"));
                        startActivity(phoneIntent);
                    }
                }
            });
        }

        mExpressPlaceCodeBtn.setText(droppoint.sitecode);
        mExpressPlaceNameTv.setText(droppoint.sitename);
        searchTv.setText(droppoint.sitename);
        mExpressPlaceCityTv.setText(droppoint.city);
        Log.e("cxy","--------"+(new StringBuilder().append(droppoint.sitecode).append("==").append(droppoint.sitename).append("==").append(droppoint.sitename)));
        businessHourTv.setText(droppoint.businesshours);

        // The distance is floored, divided by 1000 and shown with two decimals. For example,
        // 1234.9 becomes 1234, then 1.234, shown as "1.23 KM". 500.7 becomes "0.50 KM" because the
        // pattern keeps at least one integer digit.
        DecimalFormat df = new DecimalFormat("######0.00");
        double mLocationDistance = 0.00;
        if (mLocation != null) {
            mLocationDistance = Math.floor(MapUtils.getLocationDistance(mLocation.getLatitude(), mLocation.getLongitude(), Double.valueOf(droppoint.latitude), Double.valueOf(droppoint.longitude)));
            mLocationDistance = mLocationDistance / 1000;
        }
        mExpressPlaceDistanceTv.setText(df.format(mLocationDistance) + " KM");

        directionBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isGoogleMapAvilible()) {
                    // The geo URI centres at zoom 17 and labels the pin with the site address. The
                    // intent is limited to the Google Maps package and started only if an activity
                    // resolves it.
                    Uri mUri = Uri.parse("geo:" + droppoint.latitude + "," + droppoint.longitude +
                            "?z=17&q=" + droppoint.latitude + "," + droppoint.longitude + "(" + droppoint.siteaddr + ")");
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                    mIntent.setPackage("com.google.android.apps.maps");
                    if (mIntent.resolveActivity(activity.getPackageManager()) != null) {
                        startActivity(mIntent);
                    }
                } else {
                    Toast.makeText(GoogleMapActivity.this, getString(R.string.Please_install_GoogleMap_first), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Scans the installed package list for the Google Maps package name and returns true on the
     * first match; a null list gives false.
     */
    private boolean isGoogleMapAvilible() {
        PackageManager pm = activity.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.equals("com.google.android.apps.maps")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears the map before recycling the cached marker bitmap, then drops the remaining
     * references.
     */
    @Override
    public void onDestroy() {
        if (mGoogleMap != null) {
            mGoogleMap.clear();
            mGoogleMap = null;
        }
        if (mCameraChangeListerner != null) {
            mCameraChangeListerner = null;
        }

        if (mMapFragment != null) {
            mMapFragment = null;
        }
        if (markerBitmap != null) {
            markerBitmap.recycle();
            markerBitmap = null;
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the location button's layout params on every call: 15dp bottom and right margins
     * and a 36dp square. It sits above the panel when the panel is VISIBLE and at the bottom-right
     * corner when INVISIBLE; with GONE, neither rule is added.
     */
    private void setRule() {
        if (mLocationIv.getVisibility() != View.VISIBLE) {
            mLocationIv.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dip2px(this, 15);
        params.rightMargin = dip2px(this, 15);
        int visibility = mExpressPlaceInfoLayout.getVisibility();
        if (visibility == View.VISIBLE) {
            params.addRule(RelativeLayout.ABOVE, mExpressPlaceInfoLayout.getId());
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (visibility == View.INVISIBLE) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        params.width = dip2px(this, 36);
        params.height = dip2px(this, 36);
        mLocationIv.setLayoutParams(params);
    }

    /**
     * Ignores the context argument and uses the application's display metrics. The float result is
     * truncated: 36dp at density 1.5 gives 54, and 15dp at 1.5 gives 22.5, which becomes 22.
     */
    public static int dip2px(Context context, float dp) {
        DisplayMetrics metrics = App.instance.getResources().getDisplayMetrics();
        int ret = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return ret;
    }
}

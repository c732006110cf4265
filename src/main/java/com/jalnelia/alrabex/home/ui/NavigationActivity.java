/*
 * Shows a destination on an AMap map and, when location permission exists, draws a driving route
 * to it from the device's position. openAct checks the target coordinates and passes them on as
 * string extras, and initView reads them back, sets up the map and takes one of two paths. Without
 * either location permission only the goal marker is shown. With one, a single location fix is
 * requested, and its result either starts an asynchronous driving route search or falls back to
 * the goal marker. The map view's lifecycle calls are forwarded from the activity's own callbacks.
 */
package com.jalnelia.alrabex.home.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.velnovio.video.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.viewmodel.IMvvmBaseViewModel;
import com.jalnelia.custom.adapter.AMapInfoWindowAdapter;
import com.jalnelia.alrabex.databinding.ActivityNavigationBinding;
import com.jalnelia.alrabex.overlay.DrivingRouteOverlay;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NavigationActivity extends MvvmBaseActivity<ActivityNavigationBinding, IMvvmBaseViewModel> {
    /**
     * Extra keys shared by openAct and initView; the coordinate values travel as strings, not
     * doubles.
     */
    public static final String EXTRA_GOAL_LATITUDE = "extra_goal_latitude";
    public static final String EXTRA_GOAL_LONGITUDE = "extra_goal_longitude";
    public static final String EXTRA_GOAL_NAME = "extra_goal_name";
    public static final String EXTRA_GOAL_ADDRESS = "extra_goal_address";

    private AMap aMap;

    /**
     * Target fields are filled once in initView and parsed again each time a marker or route is
     * built.
     */
    private String goalLongitude;
    private String goalLatitude;
    private String goalName;
    private String goalAddress;

    /**
     * Device position, written as strings by the location listener just before startNavigation
     * parses them back.
     */
    private String currentLatitude;
    private String currentLongitude;

    /**
     * 定位服务类。
     */
    private AMapLocationClient mLocationClient = null;

    private TextView tv_title;
    private RelativeLayout rl_back;


    /**
     * Coordinates travel as strings and are parsed with Double.parseDouble later. The screen is
     * skipped with a toast when either coordinate is empty, or when both are zero.
     */
    public static void openAct(Context context, String latitude, String longitude, String name, String address) {
        // Because || short-circuits, parseDouble only runs once both strings are non-empty; "0"
        // with "0.0" counts as zero and is rejected, while "0" with "1" passes.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)
                || (Double.parseDouble(latitude) == 0 && Double.parseDouble(longitude) == 0)) {
            ToastHelper.showShortToast("该校区暂无导航信息，可咨询客服人员");
            return;
        }

        Intent intent = new Intent(context, NavigationActivity.class);
        intent.putExtra(EXTRA_GOAL_LONGITUDE, longitude);
        intent.putExtra(EXTRA_GOAL_LATITUDE, latitude);
        intent.putExtra(EXTRA_GOAL_NAME, name);
        intent.putExtra(EXTRA_GOAL_ADDRESS, address);

        context.startActivity(intent);
    }


    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return com.jalnelia.alrabex.R.layout.activity_navigation;
    }

    /**
     * There is no view model: the screen drives the map and title views directly, which is also
     * why getBindingVariable returns 0.
     */
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(savedInstanceState);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void init() {

    }

    private void initView(Bundle savedInstanceState) {
        tv_title = findViewById(R.id.tv_title);
        rl_back = findViewById(com.jalnelia.alrabex.R.id.rl_back);

        tv_title.setText("详细地址");

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The map view must receive onCreate with the saved state before getMap is used, and the
        // later forwarded lifecycle calls depend on it having been created here.
        viewDataBinding.map.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = viewDataBinding.map.getMap();
        }

        // Extras are read after map set-up; both the marker path and the route path read these
        // fields.
        goalLatitude = getIntent().getStringExtra(EXTRA_GOAL_LATITUDE);
        goalLongitude = getIntent().getStringExtra(EXTRA_GOAL_LONGITUDE);
        goalName = getIntent().getStringExtra(EXTRA_GOAL_NAME);
        goalAddress = getIntent().getStringExtra(EXTRA_GOAL_ADDRESS);


        // The location step is skipped only when both fine and coarse permissions are missing;
        // either one alone is enough to try for a fix.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            /**
             * 没有定位权限，只在地图上标出目标位置
             */
            onlyShowMarkPoint();
            return;
        }

        startListenLocation();
    }

    /**
     * Marks the destination and centres the camera on it; it runs when there is no permission, or
     * when the location fix fails or is null. The info window is opened only when a name exists,
     * and the title and snippet fall back to empty strings so neither is null.
     */
    private void onlyShowMarkPoint() {
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        LatLng goalLatLng = new LatLng(Double.parseDouble(goalLatitude), Double.parseDouble(goalLongitude));
        MarkerOptions markerOptions = new MarkerOptions()
                .position(goalLatLng)
                .icon(BitmapDescriptorFactory.fromResource(com.jalnelia.alrabex.R.mipmap.image_navigation_end))
                .title(TextUtils.isEmpty(goalName) ? "" : goalName);
        if (!TextUtils.isEmpty(goalAddress)) {
            markerOptions.snippet(goalAddress);
        } else {
            markerOptions.snippet("");
        }

        // 把终点放在屏幕中间
        Marker marker = aMap.addMarker(markerOptions);
        if (!TextUtils.isEmpty(goalName)) {
            marker.showInfoWindow();
        }
        // Bounds built from one point collapse to that point, so the camera centres on the goal
        // with 200 px padding.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(goalLatLng);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
    }

    /**
     * Shows the own-location dot with a custom icon and starts the location client; the listener
     * stops after its first callback, so only one fix drives the route.
     */
    private void startListenLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(com.jalnelia.alrabex.R.mipmap.image_navigation_my_location));
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(2000);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        //初始化定位
        if (mLocationClient == null) {
            // The client is created once and reused if this method runs again; onDestroy releases
            // it.
            mLocationClient = new AMapLocationClient(getApplicationContext());
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Builds a driving query from the last fix to the goal and runs it asynchronously; the result
     * arrives in routeSearchListener, and nothing is returned here.
     */
    private void startNavigation() {
        LatLonPoint fromPoint = new LatLonPoint(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude));
        LatLonPoint toPoint = new LatLonPoint(Double.parseDouble(goalLatitude), Double.parseDouble(goalLongitude));
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoint, toPoint);

        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        RouteSearch routeSearch = new RouteSearch(this);

        //设置数据回调监听器。
        routeSearch.setRouteSearchListener(routeSearchListener);
        //异步路径规划驾车模式查询。
        routeSearch.calculateDriveRouteAsyn(query);    }

    /**
     * A field initializer runs at construction, so this adapter exists before initView hands it to
     * the map on either path; onDestroy releases its inflater.
     */
    private AMapInfoWindowAdapter infoWindowAdapter = new AMapInfoWindowAdapter(this);
    /**
     * 处理定位信息
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Stopping and unregistering first makes this a one-shot request: later fixes are not
            // delivered, so the route is searched at most once per location start.
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mAMapLocationListener);
            if (aMapLocation != null) {
                // Error code 0 means a valid fix; any other code, or a null location, falls back
                // to showing just the goal marker.
                if (aMapLocation.getErrorCode() == 0) {
                    Logger.d(aMapLocation.toString());

                    // Coordinates are stored as strings to match the goal fields, and
                    // startNavigation parses them straight back.
                    currentLongitude = String.valueOf(aMapLocation.getLongitude());
                    currentLatitude = String.valueOf(aMapLocation.getLatitude());

                    startNavigation();
                } else {
                    onlyShowMarkPoint();
                }
            } else {
                onlyShowMarkPoint();
            }
        }
    };

    private RouteSearch.OnRouteSearchListener routeSearchListener = new RouteSearch.OnRouteSearchListener() {
        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
        }

        //驾车模式的回调。
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            // Only code 1000, the route search success code, draws anything; any other code leaves
            // the map with the location dot but no route and no goal marker.
            if (errorCode == 1000) {
                // Only the first returned path is drawn, and its start and end come from the
                // result rather than the points sent; the goal name and address are passed along
                // to the overlay.
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                        getBaseContext(), aMap, result.getPaths().get(0),
                        result.getStartPos(),
                        result.getTargetPos(), null, goalName, goalAddress);
                // The width is given as 5 dp converted to pixels, so the line looks the same
                // across screen densities.
                drivingRouteOverlay.setRouteWidth(AutoSizeUtils.dp2px(NavigationActivity.this, 5));
                drivingRouteOverlay.setNodeIconVisibility(false);//隐藏转弯的节点
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                // zoomToSpan moves the camera to fit the drawn route.
                drivingRouteOverlay.zoomToSpan();
            }
        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

        }
    };

    /**
     * Releases the adapter inflater, the map view and the location client; the client is still
     * null when permission was missing, since startListenLocation never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        infoWindowAdapter.cleanInflater();

        viewDataBinding.map.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * The map view needs its resume, pause and save calls forwarded to keep its rendering and
     * state in step with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewDataBinding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewDataBinding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        viewDataBinding.map.onSaveInstanceState(bundle);
    }
}

/*
 * Shows the user's city's schools as a draggable list laid over a map, with a region filter and a
 * share action. On create, initView wires the list, the map and the drag handling, then
 * judgeHowToGetData either takes one location fix or asks the view model for schools straight
 * away. The view model answers through onNearlySchoolDataGetSuccess, which builds the region
 * filter, places one map marker per school with coordinates, and fills the list. List taps, marker
 * taps and filter picks all go through setListMarker and setMarkerShowOrNot, which share the
 * marker map and the single highlighted marker. Dragging changes the list container's top margin
 * between two pixel limits and animates it to one of them on release.
 */
package com.jalnelia.alrabex.home.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sobot.chat.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.custom.adapter.AMapInfoWindowAdapter;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.custom.bean.ResponseNearlySchoolData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.view.MovableRecyclerView;
import com.jalnelia.alrabex.activitybase.ActivityBase;
import com.jalnelia.alrabex.adapter.NearlySchoolRvAdapter;
import com.jalnelia.alrabex.databinding.ActivityNearlySchoolBinding;
import com.jalnelia.alrabex.home.viewmodel.NearlySchoolViewModel;
import com.jalnelia.alrabex.popwindow.NearlySchoolFilterPopWindow;
import com.jalnelia.alrabex.utils.AppletsManager;
import com.jalnelia.alrabex.utils.PopUtils;
import com.jalnelia.alrabex.utils.TouristManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Acts as the view for NearlySchoolViewModel, receiving the school list through the
 * INearlySchoolView callback.
 */
public class NearlySchoolActivity extends ActivityBase<ActivityNearlySchoolBinding, NearlySchoolViewModel>
        implements NearlySchoolViewModel.INearlySchoolView {
    /**
     * Stay empty strings until a location fix succeeds, so a request made without location sends
     * empty coordinates.
     */
    private String latitude = "", longitude = "";
    /**
     * May be null, so each use falls back to an empty string for city id, city name or grade.
     */
    private ResponseUserInfoAndStudentList.StudentList mainUser;
    private NearlySchoolRvAdapter adapter;
    /**
     * Holds the full, unfiltered list from the last response; filters copy from it and never
     * change it.
     */
    private List<ResponseNearlySchoolData> schoolDataList;
    private AMap aMap;

    // 上滑所需的参数
    private float startY = -1.0f;
    private float lastY;
    private LinearLayoutManager layoutManager;
    private ValueAnimator valueAnimator;
    /**
     * Pixel limits for the list container's top margin: the smaller one shows more list and the
     * larger one shows more map.
     */
    private int minTopMargin, maxTopMargin;
    /**
     * Records whether the drag began nearer the small margin, which decides where the panel snaps
     * on release.
     */
    private boolean isAtMinMargin = false;
    /**
     * List position scrolled to once the snap animation ends; 0 except after a tap on an item's
     * child view.
     */
    private int prepareScrollPosition = 0;
    /**
     * Vertical distance during the current drag that was left for the list to scroll instead of
     * moving the panel.
     */
    private int totalScrollDistance = 0;

    /**
     * The one marker now highlighted with the end icon and info window, or null.
     */
    private Marker showSchool;
    /**
     * Keyed by the school object, so the same entry reuses its marker when later filtered lists
     * are drawn.
     */
    private Map<ResponseNearlySchoolData, Marker> markers;
    private NearlySchoolFilterPopWindow filterPopWindow;
    private ResponseClassFilterData filterData;
    /**
     * The region now chosen; the id "-1" stands for the entry that shows every school.
     */
    private ResponseClassFilterData.ConfigItem chooseItem;

    private AMapInfoWindowAdapter infoWindowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        // dp2px converts to pixels, so both limits scale with screen density; with three pixels
        // per dp they are 591 and 1380.
        minTopMargin = AutoSizeUtils.dp2px(this, 197);
        maxTopMargin = AutoSizeUtils.dp2px(this, 460);
        mainUser = TouristManager.INSTANCE.getUser();
        layoutManager = new LinearLayoutManager(this);
        viewDataBinding.rvSchool.setLayoutManager(layoutManager);
        adapter = new NearlySchoolRvAdapter(com.jalnelia.alrabex.R.layout.item_school, null);
        adapter.setOnItemClickListener(onItemClickListener);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
        viewDataBinding.rvSchool.setAdapter(adapter);
        viewDataBinding.ivBack.setOnClickListener(onClickListener);
        viewDataBinding.ivShare.setOnClickListener(onClickListener);
        viewDataBinding.llFilter.setOnClickListener(onClickListener);
        // The MapView must get onCreate before getMap is used; onDestroy forwards the matching
        // teardown.
        viewDataBinding.map.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = viewDataBinding.map.getMap();
        }
        infoWindowAdapter = new AMapInfoWindowAdapter(this);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        aMap.setMyLocationEnabled(false);
        // Tapping a marker toggles it: a plain marker becomes highlighted, while the highlighted
        // one goes back to plain.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                setMarkerShowOrNot(marker, !marker.equals(showSchool));
                // Returning true marks the click as handled, so the map's own marker-click
                // handling is skipped.
                return true;
            }
        });
        // Tapping empty map clears any highlighted marker.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                setMarkerShowOrNot(showSchool, false);
            }
        });
        // Moves the list container by changing its top margin, and returns true when the gesture
        // moved the panel and false when it was left to the list.
        viewDataBinding.rvSchool.setOnPositionMoveListener(new MovableRecyclerView.OnPositionMoveListener() {
            @Override
            public boolean onMoveEvent(MotionEvent ev) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewDataBinding.slContent.getLayoutParams();
                int currentTopMargin = layoutParams.topMargin;
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = ev.getRawY();
                        // The drag counts as starting at the small margin when the current margin
                        // is nearer to it; a tie also counts as small.
                        isAtMinMargin = Math.abs(currentTopMargin - minTopMargin) <= Math.abs(currentTopMargin - maxTopMargin);
                        lastY = startY;
                        totalScrollDistance = 0;
                    // After ACTION_DOWN has set things up, control continues into this case, so
                    // the down event is also handled as a zero-length move.
                    case MotionEvent.ACTION_MOVE:
                        // startY is -1 between gestures; if no down event was seen, the first move
                        // starts the drag here.
                        if (startY == -1) {
                            startY = ev.getRawY();
                            isAtMinMargin = Math.abs(currentTopMargin - minTopMargin) <= Math.abs(currentTopMargin - maxTopMargin);
                            lastY = startY;
                            totalScrollDistance = 0;
                        }
                        float currentY = ev.getRawY();
                        // Movement since the previous event in pixels, positive when the finger
                        // moves down.
                        int deltaY = (int) (currentY - lastY);
                        lastY = currentY;

                        // With the panel fully open, it moves only when the drag goes downward
                        // with the list already at its first row; otherwise the list scrolls.
                        if (currentTopMargin == minTopMargin) {
                            isAtMinMargin = true;
                            // Net finger travel minus the part used to scroll the list; if it is
                            // downward and the list is at its top, the panel follows the finger.
                            boolean isInTop = (int) (currentY - startY - totalScrollDistance) > 0 && !viewDataBinding.rvSchool.canScrollVertically(-1);
                            if (isInTop) {
                                setNewTopMargin(currentTopMargin + deltaY, layoutParams);
                                return true;
                            } else if (deltaY > 0 && !viewDataBinding.rvSchool.canScrollVertically(-1)) {
                                setNewTopMargin(currentTopMargin + deltaY, layoutParams);
                                return true;
                            } else {
                                // Adds this step to the distance handled by the list, so later
                                // steps can tell how far the panel itself should move.
                                totalScrollDistance += deltaY;
                                return false;
                            }
                        } else if (currentTopMargin > minTopMargin && currentTopMargin < maxTopMargin) {
                            setNewTopMargin(currentTopMargin + deltaY, layoutParams);
                            return true;
                        } else if (currentTopMargin == maxTopMargin) {
                            isAtMinMargin = false;
                            setNewTopMargin(currentTopMargin + deltaY, layoutParams);
                            return true;
                        } else {
                            return false;
                        }

                    // On release the panel snaps to a limit: it goes back to where it started if
                    // moved 50 pixels or less, and to the other limit otherwise.
                    case MotionEvent.ACTION_UP:
                        if (isAtMinMargin) {
                            // Example with limits 591 and 1380: a drag that began open and stopped
                            // at 630 moved 39 pixels, so it returns to 591; at 700 it goes to
                            // 1380.
                            if (currentTopMargin - minTopMargin <= 50) {
                                prepareScrollPosition = 0;
                                schoolScroll(true);
                            } else {
                                prepareScrollPosition = 0;
                                schoolScroll(false);
                            }
                        } else {
                            if (maxTopMargin - currentTopMargin <= 50) {
                                prepareScrollPosition = 0;
                                schoolScroll(false);
                            } else {
                                prepareScrollPosition = 0;
                                schoolScroll(true);
                            }
                        }
                        // Resets the marker so the next move without a down event starts a new
                        // drag.
                        startY = -1;
                        break;
                    default:
                        return false;
                }
                return false;
            }
        });
        judgeHowToGetData();
    }

    /**
     * Clamps the requested margin to the range from minTopMargin to maxTopMargin, and sets layout
     * params only when the value changes; 1400 becomes 1380 with the limits above.
     */
    private void setNewTopMargin(int top, RelativeLayout.LayoutParams layoutParams) {
        top = top > maxTopMargin ? maxTopMargin : top;
        top = top < minTopMargin ? minTopMargin : top;
        if (layoutParams.topMargin != top) {
            layoutParams.topMargin = top;
            viewDataBinding.slContent.setLayoutParams(layoutParams);
        }
    }

    // 校区列表动画
    private void schoolScroll(boolean isMin) {
        // A snap already running is left to finish, and the new request is dropped.
        if (valueAnimator != null && valueAnimator.isRunning()) return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewDataBinding.slContent.getLayoutParams();
        int topMargin = isMin ? minTopMargin : maxTopMargin;
        // No animation starts when the panel already sits at the target, so animatorListener does
        // not fire and prepareScrollPosition is not applied.
        if (layoutParams.topMargin != topMargin) {
            valueAnimator = ValueAnimator.ofInt(layoutParams.topMargin, topMargin);
            valueAnimator.setDuration(100);
            valueAnimator.setStartDelay(0);
            valueAnimator.addUpdateListener(animatorUpdateListener);
            valueAnimator.addListener(animatorListener);
            valueAnimator.start();
        }
    }

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Scrolls the list to the chosen item once the panel has settled; the null checks
            // cover an animation that ends after the binding is gone.
            if (viewDataBinding != null && viewDataBinding.rvSchool != null) {
                viewDataBinding.rvSchool.scrollToPosition(prepareScrollPosition);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewDataBinding.slContent.getLayoutParams();
            // Each frame sets the animated integer as the container's top margin, moving the panel
            // over the 100 ms snap.
            layoutParams.topMargin = (int) animation.getAnimatedValue();
            viewDataBinding.slContent.setLayoutParams(layoutParams);
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case com.jalnelia.alrabex.R.id.ll_filter:
                    actionClickFilter();
                    break;
                case com.jalnelia.alrabex.R.id.iv_share:
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), com.jalnelia.alrabex.R.mipmap.image_nearly_school_share);
                    // Shares a mini-program page for the user's city with a fixed image; with no
                    // user, the city id and name are left empty.
                    AppletsManager.INSTANCE.share(NearlySchoolActivity.this, "/pages/campus-list/index?cityId=" +
                            (mainUser == null ? "" : mainUser.getCityId()), "向您推荐示例学堂" + (mainUser == null ? "" : mainUser.getCityName()) + "校区列表快来看看吧～", bitmap, true);
                    break;
            }
        }
    };

    private NearlySchoolFilterPopWindow.OnFilterSelectListener onFilterSelectListener = new NearlySchoolFilterPopWindow.OnFilterSelectListener() {
        @Override
        public void onFilterSelect(ResponseClassFilterData.ConfigItem configItem) {
            // Updates the filter label and colour first, so the chosen region shows even when no
            // schools are loaded.
            if (configItem != null) {
                chooseItem = configItem;
                viewDataBinding.tvFilter.setText("-1".equals(chooseItem.getConfigItemId()) ? "附近" : chooseItem.getConfigItemName());
                viewDataBinding.tvFilter.setTextColor(getResources().getColor("-1".equals(chooseItem.getConfigItemId()) ?
                        com.jalnelia.alrabex.R.color.color_home_nearly_school_filter : com.jalnelia.alrabex.R.color.color_home_nearly_school_filter_valid, null));
                // With no loaded schools there is nothing to filter, so the list and markers stay
                // as they are.
                if (schoolDataList == null || schoolDataList.size() <= 0) return;
                // The "-1" entry restores the full list and every marker.
                if ("-1".equals(chooseItem.getConfigItemId())) {
                    adapter.setList(schoolDataList);
                    setListMarker(schoolDataList);
                    return;
                }
                // Keeps schools whose region id equals the chosen item's id; schools without a
                // region id appear only under the all entry.
                List<ResponseNearlySchoolData> list = new ArrayList<>();
                for (ResponseNearlySchoolData schoolData : schoolDataList) {
                    if (TextUtils.isEmpty(schoolData.getRegionId())) continue;
                    if (!schoolData.getRegionId().equals(chooseItem.getConfigItemId())) continue;
                    list.add(schoolData);
                }
                adapter.setList(list);
                setListMarker(list);
            }
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Opens the detail page for the tapped campus, passing the user's grade or an empty
            // string.
            if (adapter.getData().get(position) instanceof ResponseNearlySchoolData) {
                ResponseNearlySchoolData schoolData = (ResponseNearlySchoolData) adapter.getData().get(position);
                SchoolDetailActivity.openAct(NearlySchoolActivity.this, schoolData.getCampusId(), mainUser == null ? "" : mainUser.getGrade());
            }
        }
    };

    private OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (adapter.getData().get(position) instanceof ResponseNearlySchoolData) {
                ResponseNearlySchoolData schoolData = (ResponseNearlySchoolData) adapter.getData().get(position);
                // A school has a marker only if it had both coordinates when markers were last
                // built, so a missing marker means no location.
                Marker marker = markers.get(schoolData);
                if (marker == null) {
                    ToastHelper.showShortToastCenter("该校区暂无定位信息");
                    return;
                }
                // Collapses the list to the large margin to show the map, then scrolls the list to
                // this item when the animation ends, and highlights its marker.
                prepareScrollPosition = position;
                schoolScroll(false);
                setMarkerShowOrNot(marker, true);
            }
        }
    };

    private void actionClickFilter() {
        // A second tap on the filter bar closes an open window instead of opening another.
        if (filterPopWindow != null && filterPopWindow.isShowing()) {
            filterPopWindow.dismiss();
            return;
        }
        // Builds a new window each time from the latest region data, marking the current choice or
        // "-1" when none has been made.
        filterPopWindow = new NearlySchoolFilterPopWindow(this, filterData, null == chooseItem ? "-1" : chooseItem.getConfigItemId());
        filterPopWindow.setFilterSelectListener(onFilterSelectListener);
        filterPopWindow.showAsDropDown(viewDataBinding.llFilter);
        PopUtils.dropFilterArrowAnim(viewDataBinding.ivDrop, true);
        filterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.dropFilterArrowAnim(viewDataBinding.ivDrop, false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return com.jalnelia.alrabex.R.layout.activity_nearly_school;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }

    /**
     * Asks for location permission, then opens navigation to the campus with every null field
     * passed as an empty string; the result of the permission request is not checked.
     */
    private void actionClickNavigation(ResponseNearlySchoolData data) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isOk) throws Exception {
                NavigationActivity.openAct(NearlySchoolActivity.this, data.getLatitude() == null ? "" : data.getLatitude(),
                        data.getLongitude() == null ? "" : data.getLongitude(), data.getCampusName() == null ? "" : data.getCampusName(),
                        data.getAddress() == null ? "" : data.getAddress());
            }
        });
    }

    /**
     * Fine location permission is checked first, then coarse; with either granted one fix is taken
     * before loading, with neither the schools load without coordinates.
     */
    private void judgeHowToGetData() {
        switch (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            case PackageManager.PERMISSION_GRANTED:
                startListenLocation();
                break;
            default:
                switch (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    case PackageManager.PERMISSION_GRANTED:
                        startListenLocation();
                        break;
                    default:
                        getData();
                        break;
                }
        }
    }

    /**
     * Sends city id and whatever coordinates are known; the reply arrives through
     * onNearlySchoolDataGetSuccess.
     */
    private void getData() {
        Map<String, String> param = new HashMap<>();
        param.put("cityId", mainUser == null ? "" : mainUser.getCityId());
        param.put("longitude", longitude);
        param.put("latitude", latitude);
        viewModel.getNearlySchool(param);
    }

    private void startListenLocation() {
        // Reuses one client across calls; it is destroyed in onDestroy.
        if (null == mLocationClient)
            mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mAMapLocationListener);
        mLocationClient.startLocation();
    }

    private AMapLocationClient mLocationClient;
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Stops and unregisters after the first callback, so only one fix is ever used.
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mAMapLocationListener);
            // A null result or non-zero error code still loads schools, just with the coordinates
            // left as they were.
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    longitude = String.valueOf(aMapLocation.getLongitude());
                    latitude = String.valueOf(aMapLocation.getLatitude());
                    getData();
                } else getData();
            } else getData();
        }
    };

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void init() {

    }

    @Override
    protected NearlySchoolViewModel getViewModel() {
        return new NearlySchoolViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    /**
     * The stored list becomes the base for later filtering; setFilterData resets the choice to all
     * before markers and list are drawn.
     */
    @Override
    public void onNearlySchoolDataGetSuccess(List<ResponseNearlySchoolData> schoolDataList) {
        this.schoolDataList = schoolDataList;
        setFilterData(schoolDataList);
        setListMarker(this.schoolDataList);
        adapter.setList(this.schoolDataList);
    }

    /**
     * Builds region filter items from the response: an all entry with id "-1" first, then each
     * distinct non-empty region id once, in first-seen order.
     */
    private void setFilterData(List<ResponseNearlySchoolData> schoolDataList) {
        if (schoolDataList != null && schoolDataList.size() > 0) {
            filterData = new ResponseClassFilterData();
            filterData.setConfigName("地区");
            List<ResponseClassFilterData.ConfigItem> list = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            ResponseClassFilterData.ConfigItem confirm = new ResponseClassFilterData.ConfigItem();
            confirm.setConfigItemId("-1");
            confirm.setConfigItemName("全部");
            list.add(confirm);
            ids.add("-1");
            // Each new response resets the chosen region to the all entry.
            chooseItem = confirm;
            for (ResponseNearlySchoolData data : schoolDataList) {
                // Example: regions A, B, A and one empty give the items all, A, B.
                if (!TextUtils.isEmpty(data.getRegionId()) && !ids.contains(data.getRegionId())) {
                    ids.add(data.getRegionId());
                    ResponseClassFilterData.ConfigItem item = new ResponseClassFilterData.ConfigItem();
                    item.setConfigItemId(data.getRegionId());
                    item.setConfigItemName(data.getRegionName());
                    list.add(item);
                }
            }
            filterData.setList(list);
        }
    }

    /**
     * Places or updates markers for the given list, hides markers of stored schools not in it, and
     * fits the camera to the shown ones.
     */
    private void setListMarker(List<ResponseNearlySchoolData> schoolDataList) {
        if (schoolDataList != null && schoolDataList.size() > 0) {
            if (markers == null) markers = new HashMap<>();
            LatLngBounds.Builder bounds = LatLngBounds.builder();
            boolean hasBounds = false;
            // Starts from the first given school; a school replaces it only when both have a
            // distance and its distance is smaller.
            ResponseNearlySchoolData nearest = schoolDataList.get(0);
            // Walks the full stored list, not the argument, so schools filtered out can have their
            // existing markers hidden.
            for (ResponseNearlySchoolData data : this.schoolDataList) {
                if (schoolDataList.contains(data)) {
                    if (TextUtils.isEmpty(data.getLatitude()) || TextUtils.isEmpty(data.getLongitude()))
                        continue;
                    // Distances are parsed as doubles, so they must be numeric whenever they are
                    // present.
                    if (!TextUtils.isEmpty(data.getDistance()) && !TextUtils.isEmpty(nearest.getDistance()))
                        nearest = Double.parseDouble(data.getDistance()) < Double.parseDouble(nearest.getDistance()) ? data : nearest;
                    LatLng latLng = new LatLng(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()));
                    bounds.include(latLng);
                    hasBounds = true;
                    View view = View.inflate(this, com.jalnelia.alrabex.R.layout.navigation_location_mark, null);
                    MarkerOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(view)).title(TextUtils.isEmpty(data.getCampusName()) ? "" : data.getCampusName()).snippet(TextUtils.isEmpty(data.getDistance()) ? (TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress()) : getString(com.jalnelia.alrabex.R.string.home_nearly_dis_info, data.getDistance()));
                    Marker marker = markers.get(data);
                    if (marker != null) {
                        marker.setMarkerOptions(options);
                        // New options replace the marker's icon with the plain one, so a highlight
                        // on this marker is dropped.
                        if (marker.equals(showSchool)) showSchool = null;
                    } else {
                        marker = aMap.addMarker(options);
                    }
                    // Stores the school's 1-based position in the given list as the marker's
                    // object; the second school gets "2".
                    marker.setObject(String.valueOf(schoolDataList.indexOf(data) + 1));
                    markers.put(data, marker);
                } else {
                    Marker marker = markers.get(data);
                    if (null != marker) {
                        marker.setVisible(false);
                        marker.hideInfoWindow();
                    }
                }
            }
            // The camera fits every placed marker with a 50 dp margin; with no coordinates at all
            // it stays where it was.
            if (hasBounds)
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), AutoSizeUtils.dp2px(this, 50)));
        }
    }

    /**
     * Highlight or reset one marker while keeping at most one highlighted; a null marker is
     * ignored.
     */
    private void setMarkerShowOrNot(Marker marker, boolean show) {
        if (marker == null) return;
        if (show) {
            // Reuses the marker's own options so position, title and snippet stay and only the
            // icon changes.
            MarkerOptions options = marker.getOptions();
            options.icon(BitmapDescriptorFactory.fromResource(com.jalnelia.alrabex.R.mipmap.image_navigation_end));
            marker.setMarkerOptions(options);
            if (!TextUtils.isEmpty(marker.getTitle())) {
                marker.showInfoWindow();
            }
            marker.setToTop();
            // The earlier highlighted marker is reset first; that call clears showSchool before it
            // is set to this marker.
            if (!marker.equals(showSchool)) {
                setMarkerShowOrNot(showSchool, false);
            }
            showSchool = marker;
            aMap.animateCamera(CameraUpdateFactory.newLatLng(options.getPosition()));
        } else {
            // Resetting puts back the same inflated icon view used when markers were placed.
            View view = View.inflate(this, com.jalnelia.alrabex.R.layout.navigation_location_mark, null);
            MarkerOptions options = marker.getOptions();
            options.icon(BitmapDescriptorFactory.fromView(view));
            marker.hideInfoWindow();
            marker.setMarkerOptions(options);
            // Clears the record only when the reset marker is the highlighted one.
            if (marker.equals(showSchool)) showSchool = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The info window adapter, location client and map view are released here after the base
        // class teardown.
        infoWindowAdapter.cleanInflater();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        viewDataBinding.map.onDestroy();
    }
}

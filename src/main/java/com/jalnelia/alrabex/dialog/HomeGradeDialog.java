/*
 * A bottom-anchored, full-width dialog with two pages: a grade picker and, only when city data is
 * supplied, a two-column province/city picker. Choices go back to the host through
 * OnGradeSelectListener, and each final choice dismisses the dialog. The city page also shows the
 * device's location state. It reads location permission, can run a one-shot AMap location request,
 * and turns its city label into a retry or permission button when the result is unusable. Content
 * can be dragged down and released to dismiss, or it animates back. The animation blocks further
 * touches until it ends.
 */
package com.jalnelia.alrabex.dialog;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.view.CannotTouchViewpager;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.CityDialogCityRvAdapter;
import com.jalnelia.alrabex.adapter.CityDialogProvinceRvAdapter;
import com.jalnelia.alrabex.adapter.GradeRvAdapter;
import com.jalnelia.alrabex.bean.GradeBean;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers build it with the data and initial page, then call setGradeSelectListener before showing
 * it. The public startListenLocation can be called at any time to refresh the located city.
 */
public class HomeGradeDialog extends Dialog {

    /**
     * Set when the grade page is instantiated. The item click handler reads clicked items from
     * this field, not from the adapter it is passed.
     */
    private GradeRvAdapter adapter;
    /**
     * Raw screen Y of the latest ACTION_DOWN. Drag offsets are measured from it, so they stay
     * correct while the content itself moves.
     */
    private float dragStartY ;
    private LinearLayout ll_content;
    private OnGradeSelectListener gradeSelectListener;
    /**
     * Currently highlighted grade. It is replaced by a clone on each grade click.
     */
    private ResponseGradeData.SysDictVosBean selectBean;
    private List<ResponseGradeData> responseGradeDatas;
    private List<GradeBean> gradeBeans;
    /**
     * Province list, each province holding its cities. When null, the pager has only the grade
     * page and the city row is disabled.
     */
    private List<ResponseCityTreeAndCampusData.AreaVosBeanX> cityDatas ;
    private CityDialogProvinceRvAdapter provinceRvAdapter;
    private CityDialogCityRvAdapter cityRvAdapter;
    /**
     * Chosen city plus located province and city. The location callback writes into this same
     * object, so the caller's instance is updated too.
     */
    private SelectCity selectCity;
    /**
     * Page indices used with setCurrentItem. They match the position checks in instantiateItem.
     */
    public final static int GRADE_PAGE = 0;
    public final static int CITY_PAGE = 1;
    private CannotTouchViewpager vp_grade_and_city;
    private TextView tv_city;
    private TextView tv_tips;
    /**
     * Created lazily with the application context on the first startListenLocation call and reused
     * after that.
     */
    private AMapLocationClient mLocationClient = null;
    private static final int LOCATION_STATUS_SUCCESS = 0;
    private static final int LOCATION_STATUS_NO_PERMISSION = 1;
    private static final int LOCATION_STATUS_FAIL = 2;
    /**
     * Decides what a tap on the city page's location label does (see onClickListener). It is
     * rewritten by setCityAndTipsText and locationFail.
     */
    private int locationStatus;

    public HomeGradeDialog(@NonNull Context context, List<ResponseGradeData> responseGradeDatas, ResponseGradeData.SysDictVosBean selectBean,
                           List<ResponseCityTreeAndCampusData.AreaVosBeanX> cityDatas , SelectCity selectCity , int showPage) {
        super(context, R.style.NoBgDialog);
        setContentView(R.layout.dialog_home_grade_and_city);
        setCanceledOnTouchOutside(true);
        this.responseGradeDatas = responseGradeDatas;
        this.selectBean = selectBean;
        this.cityDatas = cityDatas;
        this.selectCity = selectCity;
        // Stored before initView, because initView ends by selecting this page.
        this.showPage = showPage;
        // Window setup runs before the views are inflated into pages. Only gravity, padding and
        // width are changed.
        initFullWidth();
        initView();
    }

    public void setGradeSelectListener(OnGradeSelectListener gradeSelectListener) {
        this.gradeSelectListener = gradeSelectListener;
    }

    private void initFullWidth() {
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
    }

    private int showPage;
    /**
     * Builds the pager and its two pages lazily through the adapter, then attaches the
     * drag-to-dismiss touch handling to the content container.
     */
    private void initView() {
        ll_content = findViewById(R.id.ll_content);

        vp_grade_and_city = findViewById(R.id.vp_grade_and_city);
        // With touch paging turned off, pages change only through the click handler's
        // setCurrentItem calls.
        vp_grade_and_city.setCanTouch(false);

        vp_grade_and_city.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // When there is no city data, only the grade page exists. A request to show
                // CITY_PAGE is then clamped by ViewPager to the last page, which is the grade
                // page.
                return cityDatas == null ? 1 : 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view ;
                if (position == 0) {
                    view = View.inflate(getContext(), R.layout.dialog_home_grade, null);
                    RecyclerView rv_grade = view.findViewById(R.id.rv_grade);
                    LinearLayout ll_city = view.findViewById(R.id.ll_city);
                    // A local variable that shadows the field. The field tv_city refers only to
                    // the city page's label, which is why later code null-checks it.
                    TextView tv_city = view.findViewById(R.id.tv_city);
                    ImageView iv_next = view.findViewById(R.id.iv_next);
                    tv_city.setText(selectCity != null ? selectCity.cityName : "");
                    // With no city data, the city row shows the chosen city name but is greyed
                    // out, has no arrow and does not respond to taps.
                    if (cityDatas == null) {
                        iv_next.setVisibility(View.GONE);
                        tv_city.setTextColor(getContext().getResources().getColor(R.color.color_home_grade_select_dialog_bt_next_text_invalid , null));
                        ll_city.setOnClickListener(null);
                    } else {
                        iv_next.setVisibility(View.VISIBLE);
                        tv_city.setTextColor(getContext().getResources().getColor(R.color.color_home_grade_select_dialog_bt_next_text_valid , null));
                        ll_city.setOnClickListener(onClickListener);
                    }
                    rv_grade.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    // Flattens grade groups into one list with a header followed by its grades. It
                    // is built here because the adapter below needs the list.
                    initGradeBeans();
                    adapter = new GradeRvAdapter(R.layout.item_home_grade, R.layout.item_home_grade_header, gradeBeans);
                    adapter.setCurrentSelect(selectBean);
                    adapter.setOnItemClickListener(onItemClickListener);
                    rv_grade.setAdapter(adapter);
                } else {
                    view = View.inflate(getContext(), R.layout.dialog_home_city, null);

                    RecyclerView rv_filter_first = view.findViewById(R.id.rv_filter_first);
                    RecyclerView rv_filter_second = view.findViewById(R.id.rv_filter_second);
                    ImageView iv_back = view.findViewById(R.id.iv_back);
                    // These fields stay null until this page is created. Every location-related
                    // update checks them before use.
                    tv_city = view.findViewById(R.id.tv_city);
                    tv_tips = view.findViewById(R.id.tv_tips);
                    // Fills the location label and tips now from the current permission state,
                    // before any location result arrives.
                    setCityAndTipsText();
                    iv_back.setOnClickListener(onClickListener);
                    rv_filter_first.setLayoutManager(new LinearLayoutManager(getContext()));
                    rv_filter_second.setLayoutManager(new LinearLayoutManager(getContext()));

                    // Finds which province contains the selected city so both columns open with it
                    // highlighted. With no match, both the province id and the city list are null.
                    String selectProvinceId = getProvinceId(selectCity == null ? "" : selectCity.getCityId());
                    provinceRvAdapter = new CityDialogProvinceRvAdapter(R.layout.item_choose_class_filter, cityDatas, selectProvinceId);
                    List<ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean> nextLevelData = getNextLevelData(selectProvinceId);
                    cityRvAdapter = new CityDialogCityRvAdapter(R.layout.item_choose_class_filter, nextLevelData, selectCity != null ? selectCity.getCityId() : "");

                    rv_filter_first.setAdapter(provinceRvAdapter);
                    rv_filter_second.setAdapter(cityRvAdapter);
                    provinceRvAdapter.setOnItemClickListener(onItemClickListener);
                    cityRvAdapter.setOnItemClickListener(onItemClickListener);

                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
               container.removeView((View) object);
            }
        });

        // Runs after setAdapter so the requested page exists, or is clamped as described above.
        vp_grade_and_city.setCurrentItem(showPage);

        // Drag the content down; releasing past a quarter of its height dismisses the dialog
        ll_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // False while back2DragOrigin animates. Returning false here lets those events
                // fall through.
                if (!canTouch) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dragStartY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveY = event.getRawY() - dragStartY;
                        // Stops the content from being dragged above its resting place. For
                        // example, at translation 0, moving up 30px gives -30 + 0 < 0, so the
                        // translation stays 0.
                        if (moveY + ll_content.getTranslationY() < 0) {
                            moveY = 0;
                        }
                        ll_content.setTranslationY(moveY);
                        break;
                    case MotionEvent.ACTION_UP:
                        float offset = event.getRawY() - dragStartY;
                        // Integer division of the height. For an 800px-tall content, 200px is the
                        // threshold, so releasing after 201px dismisses and 200px snaps back.
                        if (offset > ll_content.getHeight() / 4) {
                            dismiss();
                        } else {
                            back2DragOrigin();
                        }
                        break;
                    default:
                        // Other actions, such as ACTION_CANCEL, are not consumed. This leaves the
                        // translation wherever the last move put it.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Two-level search that returns the id of the first province whose city list contains cityId.
     * For example, city "c2" under province "p1" gives "p1". Returns null for an empty id, no data
     * or no match.
     */
    private String getProvinceId(String cityId) {
        if (!TextUtils.isEmpty(cityId) && cityDatas != null && cityDatas.size() > 0) {
            for (ResponseCityTreeAndCampusData.AreaVosBeanX province : cityDatas) {//先找到他的省份
                // This local list shadows the field. From here on, cityDatas means this province's
                // cities.
                List<ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean> cityDatas = province.getAreaVos();
                if (cityDatas != null && cityDatas.size() > 0) {
                    for (ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean cityData : cityDatas) {
                        if (cityId.equals(cityData.getAreaId())) {
                           return province.getAreaId();
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * One listener is shared by the grade page's city row, the city page's back arrow and the city
     * page's location label. They are told apart by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_city) {
                vp_grade_and_city.setCurrentItem(CITY_PAGE , true);
            } else if (v.getId() == R.id.iv_back) {
                vp_grade_and_city.setCurrentItem(GRADE_PAGE , true);
            } else if (v.getId() == R.id.tv_city) {
                // A label tap does nothing in the success state. In that state its listener is
                // also cleared.
                if (locationStatus == LOCATION_STATUS_NO_PERMISSION) {
                    if (gradeSelectListener != null) {
                        gradeSelectListener.onLocationPermissionRequest();
                    }
                } else if (locationStatus == LOCATION_STATUS_FAIL) {
                    startListenLocation();
                }
            }
        }
    };

    private void setCityAndTipsText() {
        // No permission is assumed only when both fine and coarse location are denied. Either one
        // being granted counts as success.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationStatus = LOCATION_STATUS_NO_PERMISSION;
            setTipsText();
            if (tv_city != null) {
                // The label becomes a tappable prompt, and onClickListener forwards its taps to
                // onLocationPermissionRequest.
                tv_city.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.mipmap.icon_location_green) , null, getContext().getDrawable(R.drawable.icon_grade_dialog_arrow_right) , null);
                tv_city.setText("定位未开启/开启权限");
                tv_city.setTextColor(getContext().getColor(R.color.color_home_grade_select_dialog_main_text_tip));
                tv_city.setOnClickListener(onClickListener);
            }
        } else {
            locationStatus = LOCATION_STATUS_SUCCESS;
            if (tv_city != null) {
                tv_city.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.icon_city_dialog_location) , null, null , null);
                tv_city.setTextColor(getContext().getColor(R.color.color_home_grade_select_dialog_main_text));
                tv_city.setOnClickListener(null);
            }
            // Permission is granted here, so the label shows what the last location result wrote
            // into selectCity.
            if (selectCity != null) {
                setTipsText();
                if (tv_city != null) {
                    // If the located city equals the located province, the name is shown once.
                    // Otherwise both are formatted with the city_dialog_city string. If no city
                    // has been located yet, the label is blank.
                    if (selectCity.getLocationCity() != null && selectCity.getLocationCity().equals(selectCity.getLocationProvince())) {
                        tv_city.setText(selectCity.getLocationCity());
                    } else if (selectCity.getLocationCity() != null && !selectCity.getLocationCity().equals(selectCity.getLocationProvince())) {
                        tv_city.setText(String.format(getContext().getString(R.string.city_dialog_city), selectCity.getLocationProvince(), selectCity.getLocationCity()));
                    } else {
                        tv_city.setText("");
                    }
                }
            } else {
                if (tv_tips != null) {
                    tv_tips.setText("选择所在城市，为您推荐本地化的内容");
                }
                if (tv_city != null) {
                    tv_city.setText("");
                }
            }
        }
    }

    private void setTipsText() {
        if (tv_tips != null) {
            // The first match wins. A stored tourist city selection always gives the general tip.
            // Only a selected city name that is non-null and differs from the located city gives
            // the other text.
            if (ApplicationPreferenceUtil.booleanTouristCitySelect()) {//如果是选择过游客的城市
                tv_tips.setText("选择所在城市，为您推荐本地化的内容");
            } else if (selectCity != null && selectCity.getCityName() != null && selectCity.getCityName().equals(selectCity.getLocationCity())) {
                tv_tips.setText("选择所在城市，为您推荐本地化的内容");
            } else if (selectCity != null && selectCity.getCityName() != null && !selectCity.getCityName().equals(selectCity.getLocationCity())) {
                tv_tips.setText("当前定位城市无设置校区，已默认展示郑州");
            } else {
                tv_tips.setText("选择所在城市，为您推荐本地化的内容");
            }
        }
    }


    /**
     * Returns the city list of the province with the given id. Returns null when the id is empty,
     * there is no data or nothing matches, and the city adapter then gets null.
     */
    private List<ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean> getNextLevelData(String provinceId) {
        if (!TextUtils.isEmpty(provinceId) && cityDatas != null && cityDatas.size() > 0) {
            for (ResponseCityTreeAndCampusData.AreaVosBeanX cityDatum : cityDatas) {
                if (provinceId.equals(cityDatum.getAreaId())) {
                    return cityDatum.getAreaVos();
                }
            }
        }
        return null;
    }

    /**
     * For example, two groups with three grades each give eight beans: header, three grades,
     * header, three grades. New beans are appended to any existing list.
     */
    private void initGradeBeans() {
        if (responseGradeDatas != null && responseGradeDatas.size() > 0) {
            if (gradeBeans == null) {
                gradeBeans = new ArrayList<>();
            }
            for (ResponseGradeData responseGradeData : responseGradeDatas) {
                // A header bean carries only the group's display value. Grade beans carry the
                // SysDictVosBean itself, and the click handler casts it back.
                GradeBean bean = new GradeBean(true , responseGradeData.getDictValue());
                gradeBeans.add(bean);
                if (responseGradeData.getSysDictVos() != null && responseGradeData.getSysDictVos().size() > 0) {
                    for (ResponseGradeData.SysDictVosBean sysDictVosBean : responseGradeData.getSysDictVos()) {
                        GradeBean grade = new GradeBean(false, sysDictVosBean);
                        gradeBeans.add(grade);
                    }
                }
            }
        }
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (adapter instanceof GradeRvAdapter) {
                // Header cells are ignored, so a header tap neither selects nor dismisses.
                if (!((GradeBean) HomeGradeDialog.this.adapter.getData().get(position)).isHeader()) {
                    ResponseGradeData.SysDictVosBean clickGrade = (ResponseGradeData.SysDictVosBean) ((GradeBean) HomeGradeDialog.this.adapter.getData().get(position)).getData();
                    // Stores the result of clone() on the clicked item. The adapter highlight and
                    // the listener both receive that object.
                    selectBean = (ResponseGradeData.SysDictVosBean) clickGrade.clone();
                    HomeGradeDialog.this.adapter.setCurrentSelect(selectBean);
                    // The highlight is refreshed first, then the host is told and the dialog
                    // closes.
                    HomeGradeDialog.this.adapter.notifyDataSetChanged();
                    if (gradeSelectListener != null) {
                        gradeSelectListener.onGradeSelect(selectBean);
                    }
                    dismiss();
                }
            } else if (adapter instanceof CityDialogProvinceRvAdapter) {
                // A province tap does not close the dialog. It only moves the highlight and
                // replaces the right column with that province's cities.
                ResponseCityTreeAndCampusData.AreaVosBeanX item = (ResponseCityTreeAndCampusData.AreaVosBeanX) provinceRvAdapter.getItem(position);
                provinceRvAdapter.setSelectId(item.getAreaId());
                cityRvAdapter.setNewInstance(item.getAreaVos());
            } else if (adapter instanceof CityDialogCityRvAdapter) {
                ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean item = (ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean) cityRvAdapter.getItem(position);
                cityRvAdapter.setSelectId(item.getAreaId());
                // A new object is built here, holding only the id and name. The located province
                // and city are left unset, and the field selectCity is not changed.
                SelectCity selectCity = new SelectCity();
                selectCity.setCityId(item.getAreaId());
                selectCity.setCityName(item.getAreaName());
                if (gradeSelectListener != null) {
                    gradeSelectListener.onCitySelect(selectCity);
                }
                dismiss();
            }
        }
    };

    /**
     * Being abstract, it requires only onGradeSelect. City and permission callbacks default to
     * doing nothing.
     */
    public static abstract class OnGradeSelectListener {
        public abstract void onGradeSelect(ResponseGradeData.SysDictVosBean sysDictVosBean);
        public void onCitySelect(SelectCity selectCity) {}
        public void onLocationPermissionRequest() {}
    }

    /**
     * cityId and cityName describe the chosen city. locationProvince and locationCity are filled
     * only from a successful location result.
     */
    public static class SelectCity {
        private String cityId;
        private String cityName;

        private String locationProvince;
        private String locationCity;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getLocationProvince() {
            return locationProvince;
        }

        public void setLocationProvince(String locationProvince) {
            this.locationProvince = locationProvince;
        }

        public String getLocationCity() {
            return locationCity;
        }

        public void setLocationCity(String locationCity) {
            this.locationCity = locationCity;
        }
    }

    /**
     * Cleared while the snap-back animation runs so a new drag cannot fight it. It is set again
     * when the animation ends.
     */
    private boolean canTouch = true;
    private void back2DragOrigin() {
        canTouch = false;
        // Animates from wherever the drag left the content back to 0 over 200 ms.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(ll_content, "translationY", ll_content.getTranslationY() , 0);
        translationY.setDuration(200);
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                canTouch = true;
            }
        });
        translationY.start();
    }

    /***************************定位 start ***************************/
    public void startListenLocation() {
        // The listener is set again on each call because the callback unregisters it after the
        // first result. This makes every call a fresh one-shot request.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getContext().getApplicationContext());
        }
        mLocationClient.setLocationListener(mAMapLocationListener);
        mLocationClient.startLocation();
    }

    /**
     * Handles a single result. It stops the client and unregisters itself before looking at the
     * outcome, so later updates are not delivered.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mAMapLocationListener);
            // An error code of 0 is treated as success. A null location or any other code goes to
            // locationFail.
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                if (selectCity != null) {
                    selectCity.setLocationCity(aMapLocation.getCity());
                    selectCity.setLocationProvince(aMapLocation.getProvince());
                }
                // Re-evaluates permission as well as the text, so the label state follows the
                // latest permission check.
                setCityAndTipsText();
            } else {
                locationFail();
            }
        }
    };

    /**
     * Sets the fail state so the next tap on the location label calls startListenLocation again.
     * The label shows a refresh icon and the retry text.
     */
    private void locationFail() {
        locationStatus = LOCATION_STATUS_FAIL;
        if (tv_tips != null) {
            tv_tips.setText("当前定位失败，已默认展示郑州");
        }

        if (tv_city != null) {
            tv_city.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.icon_city_dialog_refresh) , null, getContext().getDrawable(R.drawable.icon_grade_dialog_arrow_right) , null);
            tv_city.setText("定位失败，重新定位");
            tv_city.setTextColor(getContext().getColor(R.color.color_home_grade_select_dialog_main_text_tip));
            tv_city.setOnClickListener(onClickListener);
        }
    }
    /***************************定位 end***************************/
}

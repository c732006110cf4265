/*
 * Declares the Retrofit endpoints the app calls on its backend, covering code-based login, home
 * and class listings, cart, checkout and payment, campus lookup, and class and course transfers.
 * Paths are kept as compile-time string constants so the annotations can use them, and Retrofit
 * resolves each path against the base URL of the client that creates the proxy. All but two
 * methods post a RequestBody built by the caller and return an Observable of BaseResponseData that
 * wraps the typed payload. Callers subscribe to that Observable and then unwrap the envelope. The
 * interface holds no state and sets no call order, so any sequence is left to callers and the
 * server.
 */
package com.jalnelia.alrabex.api;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.custom.bean.ResponseChangeClassData;
import com.jalnelia.alrabex.bean.ResponseAllReadyData;
import com.jalnelia.alrabex.bean.ResponseAttendingSchoolData;
import com.jalnelia.alrabex.bean.ResponseChangeClassCheckData;
import com.jalnelia.alrabex.bean.ResponseChangeClassConfirmData;
import com.jalnelia.alrabex.bean.ResponseChangeClassRecordData;
import com.jalnelia.alrabex.bean.ResponseChangeCourseRecordData;
import com.jalnelia.alrabex.bean.ResponseChangeToTargetClassData;
import com.jalnelia.alrabex.bean.ResponseChooseCourseData;
import com.jalnelia.alrabex.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.alrabex.bean.ResponseClassDetailData;
import com.jalnelia.alrabex.bean.ResponseClassFilterData;
import com.jalnelia.alrabex.bean.ResponseClassInfoListData;
import com.jalnelia.alrabex.bean.ResponseClassShareData;
import com.jalnelia.alrabex.bean.ResponseConfirmCourseSuccessData;
import com.jalnelia.alrabex.bean.ResponseCouponListData;
import com.jalnelia.alrabex.bean.ResponseCourseConfirmDetail;
import com.jalnelia.alrabex.bean.ResponseCourseRecordDetail;
import com.jalnelia.alrabex.bean.ResponseEvaluationData;
import com.jalnelia.alrabex.bean.ResponseGenerateOrderData;
import com.jalnelia.alrabex.bean.ResponseGetCode;
import com.jalnelia.alrabex.bean.ResponseGoodsDetailData;
import com.jalnelia.alrabex.bean.ResponseGradeData;
import com.jalnelia.alrabex.bean.ResponseHeadImgData;
import com.jalnelia.alrabex.bean.ResponseHomeData;
import com.jalnelia.alrabex.bean.ResponseHomeTabData;
import com.jalnelia.alrabex.bean.ResponseIncompleteClassData;
import com.jalnelia.alrabex.bean.ResponseListData;
import com.jalnelia.alrabex.bean.ResponseLogin;
import com.jalnelia.alrabex.bean.ResponseMyCourseData;
import com.jalnelia.alrabex.bean.ResponseMyCourseStateData;
import com.jalnelia.alrabex.bean.ResponseNearlySchoolData;
import com.jalnelia.alrabex.bean.ResponseOrderDetailData;
import com.jalnelia.alrabex.bean.ResponseOrderListData;
import com.jalnelia.alrabex.bean.ResponsePayResult;
import com.jalnelia.alrabex.bean.ResponsePrepayInfo;
import com.jalnelia.alrabex.bean.ResponseSchoolDetailData;
import com.jalnelia.alrabex.bean.ResponseSearchHistoryData;
import com.jalnelia.alrabex.bean.ResponseSettleData;
import com.jalnelia.alrabex.bean.ResponseShopCartListData;
import com.jalnelia.alrabex.bean.ResponseTeacherInfoData;
import com.jalnelia.alrabex.bean.ResponseUpdateData;
import com.jalnelia.alrabex.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.pay.WechatPayInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Apart from the two query-parameter lookups, each method takes an already serialized RequestBody,
 * so its content type and JSON shape are set by whoever builds it, not by a converter.
 */
public interface ApiStore {
    /**
     * Interface fields are implicitly public static final, which is what lets annotations
     * reference them; changing one constant changes the path of every method that uses it.
     */
    String url_send_code = "oauth/send/code";
    String url_login_by_code = "oauth/loginByCode";
    String url_find_parent_info = "hall/parent/findParentInfo";

    String url_get_home_data = "hall/index/findIndexHeadInfo";
    String url_get_home_tab_data = "hall/index/findIndexContentInfo";
    String url_appointment_now = "hall/pxxclass/appointTest";

    String url_get_teacher_info = "hall/teacher/findTeacherInfo";
    /**
     * This path serves three methods: getCourseDetail posts query parameters, getGoodsDetail
     * issues a GET, and postGoodsDetail posts a body, and each decodes the same endpoint's reply
     * into its own response class.
     */
    String url_get_course_detail = "hall/pxxclass/getClassInfoByClassId";

    String url_get_head_imgs = "hall/common/getAvatarList";
    String url_add_student = "hall/student/addAndEditStudent";

    String url_clean_search_history_info = "hall/search/deleteQueryClassHistoryList";
    String url_get_search_history_info = "hall/search/findQueryClassHistoryList";

    String url_get_update_info = "releases/checkversion";

    String url_get_share_course_info = "hall/pxxclass/getShareCourseInfo";

    String url_add_cart = "hall/courseCart/addAndEditCourseCart";
    String url_delete_cart_course = "hall/courseCart/deleteCourseCar";
    String url_get_cart_size = "hall/courseCart/getCourseCartCount";
    String url_get_shop_cart_list = "hall/courseCart/findCourseCartList";
    String url_settle_course_cart = "hall/order/calCourseCart";

    String url_get_nearly_school = "hall/campus/searchNearByCampus";
    String url_get_area_and_campus = "hall/common/findCityCampusListByCityId";
    String url_get_city_tree_and_campus = "hall/common/findCityCampusListByCityName";
    String url_get_province_and_city = "hall/common/findAreaTree";
    String url_get_school_detail = "hall/campus/findCampusInfo";
    String url_get_attending_school = "hall/common/findPublicSchool";

    String url_get_grade_data = "hall/common/selectGradeList";
    String url_get_change_class_incomplete = "hall/turnClass/findNotEndClassList";
    String url_get_change_class_record = "hall/turnClass/findShiftClassInfo";
    String url_get_change_class_all_ready = "hall/turnClass/findShiftToClassList";
    String url_get_change_class_target_list = "hall/turnClass/findTargetShiftClassList";
    String url_get_change_class_check = "hall/turnClass/applyForShiftClass";
    String url_get_change_class_confirm = "hall/turnClass/findShiftClassConfirmInfo";
    String url_get_change = "hall/turnClass/createShiftClassRecord";
    String url_edit_main_user = "hall/student/editUserStudentFirst";

    String url_get_class_filter_attend_time_info = "hall/common/findSecondMenuConfigItem";
    String url_get_class_filter_info = "hall/common/findClassFilterList";
    String url_get_class_info_list = "hall/pxxclass/findClassInfoList";
    String url_find_my_course = "hall/student/findMyClassCourseList";
    String url_find_my_course_by_state = "hall/student/findMyClassList";

    String url_get_prepay_info = "hall/order/prepayOrder";
    String url_get_pay_result = "hall/order/findPaySuccessOrderInfo";

    String url_settle_part_course = "hall/order/calPartPay";

    String url_get_coupon_info = "hall/parent/findCouponByStudent";


    /**
     * Each method returns a cold Observable from the Rx call adapter, so no request is sent until
     * something subscribes, and every new subscription sends the request again.
     */
    @POST(url_send_code)
    Observable<BaseResponseData<ResponseGetCode>> sendCode(@Body RequestBody requestBody);

    /**
     * The path is written inline rather than as a constant, as with several endpoints below;
     * Retrofit treats both forms the same way.
     */
    @POST("oauth/verify/code")
    Observable<BaseResponseData<String>> verify(@Body RequestBody requestBody);

    @POST(url_login_by_code)
    Observable<BaseResponseData<ResponseLogin>> loginByCode(@Body RequestBody requestBody);

    @POST(url_find_parent_info)
    Observable<BaseResponseData<ResponseUserInfoAndStudentList>> getParentInfo(@Body RequestBody requestBody);

    @POST("oauth/bind/code")
    Observable<BaseResponseData<ResponseGetCode>> bindCode(@Body RequestBody requestBody);

    @POST("oauth/bind/phone")
    Observable<BaseResponseData<String>> changePhone(@Body RequestBody requestBody);


    @POST(url_get_home_data)
    Observable<BaseResponseData<ResponseHomeData>> getHomeData(@Body RequestBody requestBody);

    @POST(url_get_home_tab_data)
    Observable<BaseResponseData<ResponseHomeTabData>> getHomeTabData(@Body RequestBody requestBody);

    @POST(url_appointment_now)
    Observable<BaseResponseData<String>> appointmentNow(@Body RequestBody requestBody);

    @POST("hall/pxxclass/cancelAppointRecord")
    Observable<BaseResponseData<String>> cancelAppointRecord(@Body RequestBody requestBody);

    @POST("hall/turnClass/cancelAdjustCourse")
    Observable<BaseResponseData<String>> cancelChangeCourse(@Body RequestBody requestBody);

    @POST(url_get_teacher_info)
    Observable<BaseResponseData<ResponseTeacherInfoData>> getTeacherInfo(@Body RequestBody requestBody);

    /**
     * Query values go on the URL rather than in a body; Retrofit leaves out a parameter whose
     * value is null, so a null studentId sends only id.
     */
    @POST(url_get_course_detail)
    Observable<BaseResponseData<ResponseClassDetailData>> getCourseDetail(@Query("studentId")String studentId, @Query("id") String classId);

    /**
     * Same path as getCourseDetail, but as a GET with productId added; the argument order is id
     * first, then studentId, the reverse of getCourseDetail, so callers must not swap them.
     */
    @GET(url_get_course_detail)
    Observable<BaseResponseData<ResponseGoodsDetailData>> getGoodsDetail(@Query("id") String classId, @Query("studentId") String studentId, @Query("productId") String productId);

    @POST(url_get_head_imgs)
    Observable<BaseResponseData<ResponseHeadImgData>> getHeadImgs(@Body RequestBody requestBody);

    /**
     * Raw BaseResponseData leaves the payload type open, so callers get only the envelope with no
     * typed data; cleanSearchHistoryInfo and deleteCartCourse are declared the same way.
     */
    @POST(url_add_student)
    Observable<BaseResponseData> addStudent(@Body RequestBody requestBody);

    @POST(url_clean_search_history_info)
    Observable<BaseResponseData> cleanSearchHistoryInfo(@Body RequestBody requestBody);

    @POST(url_get_search_history_info)
    Observable<BaseResponseData<List<ResponseSearchHistoryData>>> getSearchHistoryInfo(@Body RequestBody requestBody);

    @POST(url_get_update_info)
    Observable<BaseResponseData<ResponseUpdateData>> getUpdateInfo(@Body RequestBody requestBody);

    @POST(url_get_share_course_info)
    Observable<BaseResponseData<ResponseClassShareData>> getShareCourseInfo(@Body RequestBody requestBody);

    @POST("hall/pxxclass/getEvaluationList")
    Observable<BaseResponseData<ResponseEvaluationData>> getEvaluationList(@Body RequestBody requestBody);

    @POST(url_add_cart)
    Observable<BaseResponseData<String>> addCart(@Body RequestBody requestBody);

    @POST(url_delete_cart_course)
    Observable<BaseResponseData> deleteCartCourse(@Body RequestBody requestBody);

    /**
     * As a boxed Integer the count may arrive null, and unboxing it then throws
     * NullPointerException.
     */
    @POST(url_get_cart_size)
    Observable<BaseResponseData<Integer>> getCartSize(@Body RequestBody requestBody);

    @POST(url_get_shop_cart_list)
    Observable<BaseResponseData<ResponseShopCartListData>> getShopCartList(@Body RequestBody requestBody);

    @POST(url_settle_course_cart)
    Observable<BaseResponseData<ResponseSettleData>> settleCourseCart(@Body RequestBody requestBody);

    @POST(url_get_nearly_school)
    Observable<BaseResponseData<List<ResponseNearlySchoolData>>> getNearlySchool(@Body RequestBody requestBody);

    /**
     * Returns a node type nested in ResponseCityTreeAndCampusData, so this lookup and
     * getCityTreeAndCampus share one model for campus trees; getProvinceAndCity likewise reuses
     * the nested area type.
     */
    @POST(url_get_area_and_campus)
    Observable<BaseResponseData<ResponseCityTreeAndCampusData.CampusOrganTreeVoBean>> getAreaAndCampus(@Body RequestBody requestBody);

    @POST(url_get_city_tree_and_campus)
    Observable<BaseResponseData<ResponseCityTreeAndCampusData>> getCityTreeAndCampus(@Body RequestBody requestBody);

    @POST(url_get_province_and_city)
    Observable<BaseResponseData<List<ResponseCityTreeAndCampusData.AreaVosBeanX>>> getProvinceAndCity(@Body RequestBody requestBody);

    @POST(url_get_school_detail)
    Observable<BaseResponseData<ResponseSchoolDetailData>> getSchoolDetail(@Body RequestBody requestBody);

    @POST(url_get_attending_school)
    Observable<BaseResponseData<List<ResponseAttendingSchoolData>>> getAttendingSchool(@Body RequestBody requestBody);

    @POST(url_get_grade_data)
    Observable<BaseResponseData<List<ResponseGradeData>>> getGradeData(@Body RequestBody requestBody);

    @POST(url_get_change_class_incomplete)
    Observable<BaseResponseData<List<ResponseIncompleteClassData>>> getChangeClassIncomplete(@Body RequestBody requestBody);

    @POST(url_get_change_class_record)
    Observable<BaseResponseData<ResponseChangeClassRecordData>> getChangeClassRecord(@Body RequestBody requestBody);

    @POST(url_get_change)
    Observable<BaseResponseData<ResponseChangeClassData>> changeClass(@Body RequestBody requestBody);

    @POST(url_get_change_class_all_ready)
    Observable<BaseResponseData<List<ResponseAllReadyData>>> getChangeClassAllReady(@Body RequestBody requestBody);

    @POST(url_get_change_class_target_list)
    Observable<BaseResponseData<ResponseChangeToTargetClassData>> getChangeClassTargetList(@Body RequestBody requestBody);

    @POST(url_get_change_class_check)
    Observable<BaseResponseData<ResponseChangeClassCheckData>> getChangeClassCheck(@Body RequestBody requestBody);

    @POST(url_get_change_class_confirm)
    Observable<BaseResponseData<ResponseChangeClassConfirmData>> getChangeClassConfirm(@Body RequestBody requestBody);

    @POST(url_edit_main_user)
    Observable<BaseResponseData<ResponseClassShareData>> editMainUser(@Body RequestBody requestBody);

    @POST(url_get_class_filter_attend_time_info)
    Observable<BaseResponseData<List<ResponseClassFilterData.ConfigItem>>> getClassFilterAttendTimeInfo(@Body RequestBody requestBody);

    @POST(url_get_class_filter_info)
    Observable<BaseResponseData<List<ResponseClassFilterData>>> getClassFilterInfo(@Body RequestBody requestBody);

    @POST(url_get_class_info_list)
    Observable<BaseResponseData<ResponseClassInfoListData>> getClassInfoList(@Body RequestBody requestBody);

    @POST(url_find_my_course)
    Observable<BaseResponseData<ResponseMyCourseData>> findMyCourse(@Body RequestBody requestBody);

    @POST(url_find_my_course_by_state)
    Observable<BaseResponseData<List<ResponseMyCourseStateData>>> findMyCourseByState(@Body RequestBody requestBody);

    /**
     * Body-based variant of the path also used by getCourseDetail and getGoodsDetail; it decodes
     * like getGoodsDetail but sends its parameters in the request body instead of the query
     * string.
     */
    @POST(url_get_course_detail)
    Observable<BaseResponseData<ResponseGoodsDetailData>> postGoodsDetail(@Body RequestBody requestBody);

    @POST("hall/courseCart/getCommodityDetailByClassId")
    Observable<BaseResponseData<ResponseGoodsDetailData>> postGoodsDetailByClassId(@Body RequestBody requestBody);

    /**
     * Decodes into ResponsePrepayInfo; prepayOrder further down targets the same route written
     * with a leading slash and reads WechatPayInfo instead.
     */
    @POST(url_get_prepay_info)
    Observable<BaseResponseData<ResponsePrepayInfo>> getPrepayInfo(@Body RequestBody requestBody);

    @POST(url_get_pay_result)
    Observable<BaseResponseData<ResponsePayResult>> getPayResult(@Body RequestBody requestBody);

    @POST(url_settle_part_course)
    Observable<BaseResponseData<ResponseSettleData>> settlePartCourse(@Body RequestBody requestBody);

    @POST(url_get_coupon_info)
    Observable<BaseResponseData<ResponseCouponListData>> getCouponList(@Body RequestBody requestBody);

    @POST("hall/order/modifyPartPayOrder")
    Observable<BaseResponseData<ResponseSettleData>> modifyPartPayOrder(@Body RequestBody requestBody);

    @POST("hall/order/findOrderInfo")
    Observable<BaseResponseData<ResponseOrderDetailData>> getOrderDetail(@Body RequestBody requestBody);

    /**
     * The order items arrive inside the generic ResponseListData wrapper, one level below the
     * usual envelope, so callers unwrap twice to reach them.
     */
    @POST("hall/order/findOrderList")
    Observable<BaseResponseData<ResponseListData<ResponseOrderListData>>> getOrderList(@Body RequestBody requestBody);

    @POST("hall/order/cancelOrder")
    Observable<BaseResponseData<String>> cancleOrder(@Body RequestBody requestBody);

    @POST("hall/order/deleteOrder")
    Observable<BaseResponseData<String>> deleteOrder(@Body RequestBody requestBody);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path the
     * base URL carries; the same applies to prepayOrder, paySuccess and getAttendClassInfo below.
     */
    @POST("/hall/order/generateOrder")
    Observable<BaseResponseData<ResponseGenerateOrderData>> generateOrder(@Body RequestBody requestBody);

    @POST("hall/turnClass/adjustCourseDetail")
    Observable<BaseResponseData<ResponseChooseCourseData>> getChooseClassDetail(@Body RequestBody requestBody);

    @POST("hall/turnClass/adjustCourseConfirm")
    Observable<BaseResponseData<ResponseCourseConfirmDetail>> getConfirmCourseDetail(@Body RequestBody requestBody);

    @POST("hall/turnClass/adjustCourse")
    Observable<BaseResponseData<ResponseConfirmCourseSuccessData>> confirmChangeCourse(@Body RequestBody requestBody);

    @POST("hall/turnClass/adjustCourseHistory")
    Observable<BaseResponseData<List<ResponseChangeCourseRecordData>>> getAdjustCourseRecord(@Body RequestBody requestBody);

    /**
     * Overloads getCourseDetail by parameter type: passing a RequestBody selects this turnClass
     * endpoint with a list payload, while passing two Strings selects the class-info query above.
     */
    @POST("hall/turnClass/common/classDetail")
    Observable<BaseResponseData<List<ResponseCourseRecordDetail>>> getCourseDetail(@Body RequestBody requestBody);

    @POST("hall/turnClass/adjustCourseHistoryDetail")
    Observable<BaseResponseData<ResponseCourseRecordDetail>> getCourseRecordDetail(@Body RequestBody requestBody);

    /**
     * Same route as getPrepayInfo apart from the leading slash, but the reply is decoded as
     * WechatPayInfo.
     */
    @POST("/hall/order/prepayOrder")
    Observable<BaseResponseData<WechatPayInfo>> prepayOrder(@Body RequestBody requestBody);

    /**
     * The Boolean payload is boxed, so it may be null, and unboxing it then throws
     * NullPointerException.
     */
    @POST("/hall/order/paySuccess")
    Observable<BaseResponseData<Boolean>> paySuccess(@Body RequestBody requestBody);

    /**
     * Reuses the attend-class entry type nested in ResponseGoodsDetailData instead of a dedicated
     * class.
     */
    @POST("/hall/pxxclass/getListAttendClassInfo")
    Observable<BaseResponseData<List<ResponseGoodsDetailData.AttendClassListBean>>> getAttendClassInfo(@Body RequestBody requestBody);

}

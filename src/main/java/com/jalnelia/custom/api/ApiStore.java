/*
 * Declares the app's backend HTTP endpoints as a Retrofit service interface; YytApis turns it into
 * a working client by calling retrofit.create on it. Every method returns an RxJava Observable of
 * a BaseResponseData envelope around a typed payload, and the Retrofit RxJava adapter sends
 * nothing until that Observable is subscribed. Most methods take a RequestBody that the caller has
 * already serialized; a few send query parameters instead. Paths without a leading slash are
 * appended to the base URL's path, while paths starting with "/" resolve from the host root. Many
 * paths are also exposed as String constants, so other code can refer to the exact path an
 * endpoint uses.
 */
package com.jalnelia.custom.api;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.custom.bean.ResponseAllCourse;
import com.jalnelia.custom.bean.ResponseAllMessageCount;
import com.jalnelia.custom.bean.ResponseAllReadyData;
import com.jalnelia.custom.bean.ResponseAttendingSchoolData;
import com.jalnelia.custom.bean.ResponseBadgeCount;
import com.jalnelia.custom.bean.ResponseChangeClassCheckData;
import com.jalnelia.custom.bean.ResponseChangeClassConfirmData;
import com.jalnelia.custom.bean.ResponseChangeClassData;
import com.jalnelia.custom.bean.ResponseChangeClassRecordData;
import com.jalnelia.custom.bean.ResponseChangeCourseRecordData;
import com.jalnelia.custom.bean.ResponseChangeToTargetClassData;
import com.jalnelia.custom.bean.ResponseChooseCourseData;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseClassDetailData;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.custom.bean.ResponseClassInfoListData;
import com.jalnelia.custom.bean.ResponseClassShareData;
import com.jalnelia.custom.bean.ResponseConfirmCourseSuccessData;
import com.jalnelia.custom.bean.ResponseCouponListData;
import com.jalnelia.custom.bean.ResponseCourseConfirmDetail;
import com.jalnelia.custom.bean.ResponseCourseRecordDetail;
import com.jalnelia.custom.bean.ResponseEvaluationData;
import com.jalnelia.custom.bean.ResponseGenerateOrderData;
import com.jalnelia.custom.bean.ResponseGetCode;
import com.jalnelia.custom.bean.ResponseGoodsDetailData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.bean.ResponseGroupBuyData;
import com.jalnelia.custom.bean.ResponseHeadImgData;
import com.jalnelia.custom.bean.ResponseHomeData;
import com.jalnelia.custom.bean.ResponseHomeTabData;
import com.jalnelia.custom.bean.ResponseIncompleteClassData;
import com.jalnelia.custom.bean.ResponseInvoiceOrderData;
import com.jalnelia.custom.bean.ResponseInvoiceRecordData;
import com.jalnelia.custom.bean.ResponseLectureData;
import com.jalnelia.custom.bean.ResponseListData;
import com.jalnelia.custom.bean.ResponseLogin;
import com.jalnelia.custom.bean.ResponseMessageData;
import com.jalnelia.custom.bean.ResponseMessageTypeCount;
import com.jalnelia.custom.bean.ResponseMyCourseData;
import com.jalnelia.custom.bean.ResponseMyCourseStateData;
import com.jalnelia.custom.bean.ResponseNearlySchoolData;
import com.jalnelia.custom.bean.ResponseOrderDetailData;
import com.jalnelia.custom.bean.ResponseOrderListData;
import com.jalnelia.custom.bean.ResponsePayResult;
import com.jalnelia.custom.bean.ResponsePayselectData;
import com.jalnelia.custom.bean.ResponsePrepayInfo;
import com.jalnelia.custom.bean.ResponseSchoolDetailData;
import com.jalnelia.custom.bean.ResponseSearchHistoryData;
import com.jalnelia.custom.bean.ResponseSettleData;
import com.jalnelia.custom.bean.ResponseShopCartListData;
import com.jalnelia.custom.bean.ResponseTeacherInfoData;
import com.jalnelia.custom.bean.ResponseTouristCityAndGrade;
import com.jalnelia.custom.bean.ResponseUpdateData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.bean.WechatPayInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiStore {

    /**
     * 发送验证码
     */
    String url_send_code = "oauth/send/code";
    /**
     * Retrofit sends the caller's RequestBody unchanged, content type included, so the caller is
     * responsible for the JSON shape. The envelope's data field is decoded into ResponseGetCode.
     */
    @POST(url_send_code)
    Observable<BaseResponseData<ResponseGetCode>> sendCode(@Body RequestBody body);

    /**
     * 验证码验证
     */
    @POST("oauth/verify/code")
    Observable<BaseResponseData<String>> verify(@Body RequestBody body);

    /**
     * 验证码登录
     */
    String url_login_by_code = "oauth/loginByCode";
    /**
     * This path is relative, so it is appended to the base URL's path. Both login methods decode
     * into the same ResponseLogin payload, so a change to that bean affects both sign-in routes.
     */
    @POST(url_login_by_code)
    Observable<BaseResponseData<ResponseLogin>> loginByCode(@Body RequestBody body);

    /**
     * 一键登录
     */
    String url_login_by_token = "oauth/loginByOneKey";
    /**
     * This method shares ResponseLogin with loginByCode; only the path and the body the caller
     * builds differ between the two.
     */
    @POST(url_login_by_token)
    Observable<BaseResponseData<ResponseLogin>> loginByToken(@Body RequestBody body);

    /**
     * 版本更新检测
     */
    String url_get_update_info = "releases/checkversion";
    /**
     * The request is sent as a POST, so its parameters travel in the caller's body rather than in
     * the query string.
     */
    @POST(url_get_update_info)
    Observable<BaseResponseData<ResponseUpdateData>> getUpdateInfo(@Body RequestBody body);

    /*========================首页 start=========================*/

    /**
     * 获取首页关联家长信息、学员信息
     */
    String url_get_home_data = "hall/index/findIndexHeadInfo";
    /**
     * This is an independent request from getHomeTabData below; nothing in this interface ties
     * their order, and each decodes into its own payload type.
     */
    @POST(url_get_home_data)
    Observable<BaseResponseData<ResponseHomeData>> getHomeData(@Body RequestBody body);

    /**
     * 获取首页content tab section数据
     */
    String url_get_home_tab_data = "hall/index/findIndexContentInfo";
    /**
     * The payload type ResponseHomeTabData is separate from the one returned by getHomeData, so
     * the two responses are decoded independently.
     */
    @POST(url_get_home_tab_data)
    Observable<BaseResponseData<ResponseHomeTabData>> getHomeTabData(@Body RequestBody body);

    /**
     * 获取当前省下城市树以及校区信息
     */
    String url_get_city_tree_and_campus = "hall/common/findCityCampusListByCityName";
    /**
     * The lookup here is keyed by city name, per the path. getAreaAndCampus below uses a city-id
     * path and returns only the nested CampusOrganTreeVoBean part of the same bean family.
     */
    @POST(url_get_city_tree_and_campus)
    Observable<BaseResponseData<ResponseCityTreeAndCampusData>> getCityTreeAndCampus(@Body RequestBody body);

    /**
     * 获取当前市下的校区
     */
    String url_get_area_and_campus = "hall/common/findCityCampusListByCityId";
    /**
     * The response decodes straight into the nested CampusOrganTreeVoBean rather than the full
     * ResponseCityTreeAndCampusData, so the server's data field must have that inner shape.
     */
    @POST(url_get_area_and_campus)
    Observable<BaseResponseData<ResponseCityTreeAndCampusData.CampusOrganTreeVoBean>> getAreaAndCampus(@Body RequestBody body);

    /**
     * 获取全国省市区树
     */
    String url_get_province_and_city = "hall/common/findAreaTree";
    /**
     * The data field must be a JSON array; it is decoded into a List of the nested AreaVosBeanX
     * type, reusing the area classes of ResponseCityTreeAndCampusData.
     */
    @POST(url_get_province_and_city)
    Observable<BaseResponseData<List<ResponseCityTreeAndCampusData.AreaVosBeanX>>> getProvinceAndCity(@Body RequestBody body);

    /**
     * 获取未登录默认的城市、年级
     */
    String url_get_tourist_city_and_grade = "hall/index/getDefaultTouristInfo";
    /**
     * The default city and grade come back together in one ResponseTouristCityAndGrade object.
     */
    @POST(url_get_tourist_city_and_grade)
    Observable<BaseResponseData<ResponseTouristCityAndGrade>> getTouristCityAndGrade(@Body RequestBody body);

    /*========================首页 end =========================*/

    /*========================我的 start========================*/

    /**
     * 获取关联家长、学员信息
     */
    String url_find_parent_info = "hall/parent/findParentInfo";
    /**
     * Parent data and the student list arrive together in a single ResponseUserInfoAndStudentList
     * object.
     */
    @POST(url_find_parent_info)
    Observable<BaseResponseData<ResponseUserInfoAndStudentList>> getParentInfo(@Body RequestBody body);

    /**
     * 新增编辑学员个人信息
     */
    String url_add_student = "hall/student/addAndEditStudent";
    /**
     * This method is declared with the raw BaseResponseData type, so only the envelope is typed
     * and the payload is left untyped for the caller.
     */
    @POST(url_add_student)
    Observable<BaseResponseData> addStudent(@Body RequestBody body);

    /**
     * 获取我的消息数量
     */
    String url_get_badge_num = "hall/message/count";
    /**
     * The count is decoded into ResponseBadgeCount. It is a different request from
     * getAllMessageCount, which goes to the message-center paths rooted at the host.
     */
    @POST(url_get_badge_num)
    Observable<BaseResponseData<ResponseBadgeCount>> getBadgeNum(@Body RequestBody body);

    /**
     * 获取我的优惠券
     */
    String url_get_coupon_info = "hall/parent/findCouponByStudent";
    /**
     * The coupons come wrapped in ResponseCouponListData rather than as a bare List, so the
     * server's data field must be an object.
     */
    @POST(url_get_coupon_info)
    Observable<BaseResponseData<ResponseCouponListData>> getCouponList(@Body RequestBody body);

    /**
     * 编辑关联家长、学员信息
     */
    String url_edit_main_user = "hall/student/editUserStudentFirst";
    /**
     * The payload is typed as ResponseClassShareData, the same bean getShareCourseInfo returns, so
     * that class has to fit both endpoints' responses.
     */
    @POST(url_edit_main_user)
    Observable<BaseResponseData<ResponseClassShareData>> editMainUser(@Body RequestBody body);

    /**
     * 获取当前学员下所有开班数据
     */
    String url_find_my_course = "hall/student/findMyClassCourseList";
    /**
     * This returns one ResponseMyCourseData object, while findMyCourseByState below returns a List
     * of ResponseMyCourseStateData; the two responses decode differently.
     */
    @POST(url_find_my_course)
    Observable<BaseResponseData<ResponseMyCourseData>> findMyCourse(@Body RequestBody body);

    /**
     * 获取当前学员下不同状态下的开班课程
     */
    String url_find_my_course_by_state = "hall/student/findMyClassList";
    /**
     * The data field must be a JSON array, which is decoded into a List of per-state entries.
     */
    @POST(url_find_my_course_by_state)
    Observable<BaseResponseData<List<ResponseMyCourseStateData>>> findMyCourseByState(@Body RequestBody body);

    /**
     * 获取面授班详情
     */
    String url_get_course_detail = "hall/pxxclass/getClassInfoByClassId";
    /**
     * Unlike its neighbours, this POST sends no body: Retrofit appends studentId and id as query
     * parameters and leaves out any parameter whose value is null. It overloads
     * getCourseDetail(RequestBody), which posts to a turn-class path and returns a List, so the
     * argument types decide which request is made. The same path is also used by postGoodsDetail
     * and getGoodsDetail, which decode the response as ResponseGoodsDetailData instead.
     */
    @POST(url_get_course_detail)
    Observable<BaseResponseData<ResponseClassDetailData>> getCourseDetail(@Query("studentId") String studentId, @Query("id") String id);

    /**
     * 获取课程分享信息
     */
    String url_get_share_course_info = "hall/pxxclass/getShareCourseInfo";
    /**
     * The share data decodes into ResponseClassShareData, which is also the payload type of
     * editMainUser.
     */
    @POST(url_get_share_course_info)
    Observable<BaseResponseData<ResponseClassShareData>> getShareCourseInfo(@Body RequestBody body);

    /**
     * 获取老师信息
     */
    String url_get_teacher_info = "hall/teacher/findTeacherInfo";
    /**
     * The teacher data decodes into a single ResponseTeacherInfoData object, not a list.
     */
    @POST(url_get_teacher_info)
    Observable<BaseResponseData<ResponseTeacherInfoData>> getTeacherInfo(@Body RequestBody body);

    /**
     * 获取全局消息
     */
    @POST("/apiv1msgCenter/app/queryMsgAllUnreadCount")
    Observable<BaseResponseData<ResponseAllMessageCount>> getAllMessageCount(@Body RequestBody body);

    /**
     * 更新消息状态
     */
    @POST("/apiv1msgCenter/app/updateMsgReadStatusByMsgTypeList")
    Observable<BaseResponseData<String>> updateMsgReadStatus(@Body RequestBody body);

    /**
     * 通过消息类型获取未读消息数量
     */
    @POST("/apiv1msgCenter/app/queryMsgBrief")
    Observable<BaseResponseData<List<ResponseMessageTypeCount>>> getMessageCountByType(@Body RequestBody body);

    /**
     * 获取单个类型消息内容
     */
    @POST("/apiv1msgCenter/app/queryMsgByTypeAndSetRead")
    Observable<BaseResponseData<ResponseMessageData>> getMessageByType(@Body RequestBody body);

    /**
     * 修改单条消息
     */
    String url_update_single_msg_read_status = "/apiv1msgCenter/app/updateMsgReadStatus";
    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL, as the other message-center calls above do. The raw
     * BaseResponseData type leaves the payload untyped.
     */
    @POST(url_update_single_msg_read_status)
    Observable<BaseResponseData> updateSingleMsgReadStatus(@Body RequestBody body);

    /**
     * 转班资料申请记录
     */
    String url_get_change_class_record = "hall/turnClass/findShiftClassInfo";
    /**
     * The turn-class endpoints from here on use relative paths under hall/turnClass, so they
     * follow the base URL's path.
     */
    @POST(url_get_change_class_record)
    Observable<BaseResponseData<ResponseChangeClassRecordData>> getChangeClassRecord(@Body RequestBody body);

    /**
     * 转班资料
     */
    String url_get_change = "hall/turnClass/createShiftClassRecord";
    /**
     * The payload is ResponseChangeClassData; the caller builds the whole request body.
     */
    @POST(url_get_change)
    Observable<BaseResponseData<ResponseChangeClassData>> changeClass(@Body RequestBody body);

    /**
     * 转班资料审核
     */
    String url_get_change_class_check = "hall/turnClass/applyForShiftClass";
    /**
     * Each turn-class step has its own response bean, so a change to one server response only
     * touches that step's class.
     */
    @POST(url_get_change_class_check)
    Observable<BaseResponseData<ResponseChangeClassCheckData>> getChangeClassCheck(@Body RequestBody body);

    /**
     * 转班资料确认
     */
    String url_get_change_class_confirm = "hall/turnClass/findShiftClassConfirmInfo";
    /**
     * The confirmation data is decoded as a single object, not a list.
     */
    @POST(url_get_change_class_confirm)
    Observable<BaseResponseData<ResponseChangeClassConfirmData>> getChangeClassConfirm(@Body RequestBody body);

    /**
     * 目标班级可转班级列表
     */
    String url_get_change_class_target_list = "hall/turnClass/findTargetShiftClassList";
    /**
     * The target classes arrive inside the ResponseChangeToTargetClassData wrapper, whereas
     * getChangeClassAllReady below returns a bare list.
     */
    @POST(url_get_change_class_target_list)
    Observable<BaseResponseData<ResponseChangeToTargetClassData>> getChangeClassTargetList(@Body RequestBody body);

    /**
     * 转入班级选择
     */
    String url_get_change_class_all_ready = "hall/turnClass/findShiftToClassList";
    /**
     * The data field must be a JSON array of ResponseAllReadyData entries.
     */
    @POST(url_get_change_class_all_ready)
    Observable<BaseResponseData<List<ResponseAllReadyData>>> getChangeClassAllReady(@Body RequestBody body);

    /**
     * 未结束班级列表
     */
    String url_get_change_class_incomplete = "hall/turnClass/findNotEndClassList";
    /**
     * This is also a bare JSON array, decoded into a List of ResponseIncompleteClassData.
     */
    @POST(url_get_change_class_incomplete)
    Observable<BaseResponseData<List<ResponseIncompleteClassData>>> getChangeClassIncomplete(@Body RequestBody body);

    /**
     * 换课记录
     */
    @POST("hall/turnClass/adjustCourseHistory")
    Observable<BaseResponseData<List<ResponseChangeCourseRecordData>>> getAdjustCourseRecord(@Body RequestBody body);

    /**
     * 换课记录详情
     */
    @POST("hall/turnClass/adjustCourseHistoryDetail")
    Observable<BaseResponseData<ResponseCourseRecordDetail>> getCourseRecordDetail(@Body RequestBody body);

    /**
     * 换课资料
     */
    @POST("hall/turnClass/adjustCourseDetail")
    Observable<BaseResponseData<ResponseChooseCourseData>> getChooseClassDetail(@Body RequestBody body);

    /**
     * 换课，提交、重选班级申请
     */
    @POST("hall/turnClass/adjustCourse")
    Observable<BaseResponseData<ResponseConfirmCourseSuccessData>> confirmChangeCourse(@Body RequestBody body);


    /**
     * 取消换课
     */
    @POST("hall/turnClass/cancelAdjustCourse")
    Observable<BaseResponseData<String>> cancelChangeCourse(@Body RequestBody body);

    /**
     * 换课确认
     */
    @POST("hall/turnClass/adjustCourseConfirm")
    Observable<BaseResponseData<ResponseCourseConfirmDetail>> getConfirmCourseDetail(@Body RequestBody body);

    /**
     * 换课选课时选中课程的详情
     */
    @POST("hall/turnClass/common/classDetail")
    Observable<BaseResponseData<List<ResponseCourseRecordDetail>>> getCourseDetail(@Body RequestBody body);

    /*========================我的 end==========================*/

    /*========================课程 start==========================*/

    /**
     * 获取面授班列表
     */
    String url_get_class_info_list = "hall/pxxclass/findClassInfoList";
    /**
     * The class list is wrapped in ResponseClassInfoListData rather than returned as a bare List.
     */
    @POST(url_get_class_info_list)
    Observable<BaseResponseData<ResponseClassInfoListData>> getClassInfoList(@Body RequestBody body);

    /**
     * 获取开班筛选信息
     */
    String url_get_class_filter_info = "hall/common/findClassSelectItemList";
    /**
     * The filter groups come as a List of ResponseClassFilterData. getClassFilterAttendTimeInfo
     * below returns the nested ConfigItem entries from a second-menu path.
     */
    @POST(url_get_class_filter_info)
    Observable<BaseResponseData<List<ResponseClassFilterData>>> getClassFilterInfo(@Body RequestBody body);

    /**
     * 开班筛选--上课时间段
     */
    String url_get_class_filter_attend_time_info = "hall/common/findSecondMenuConfigItem";
    /**
     * This decodes into a List of ResponseClassFilterData.ConfigItem, the same item type nested in
     * the filter groups, so both responses share one item shape.
     */
    @POST(url_get_class_filter_attend_time_info)
    Observable<BaseResponseData<List<ResponseClassFilterData.ConfigItem>>> getClassFilterAttendTimeInfo(@Body RequestBody body);

    /*========================课程 end==========================*/

    /*========================校区 start===========================*/

    /**
     * 公办学校列表
     */
    String url_get_attending_school = "hall/common/findPublicSchool";
    /**
     * The data field must be a JSON array, decoded into a List of ResponseAttendingSchoolData.
     */
    @POST(url_get_attending_school)
    Observable<BaseResponseData<List<ResponseAttendingSchoolData>>> getAttendingSchool(@Body RequestBody body);

    /**
     * 获取临近校区
     */
    String url_get_nearly_school = "hall/campus/searchNearByCampus";
    /**
     * Nearby campuses are returned as a List of ResponseNearlySchoolData, in the order the server
     * sends them.
     */
    @POST(url_get_nearly_school)
    Observable<BaseResponseData<List<ResponseNearlySchoolData>>> getNearlySchool(@Body RequestBody body);

    /**
     * 绑定验证码
     */
    @POST("oauth/bind/code")
    Observable<BaseResponseData<ResponseGetCode>> bindCode(@Body RequestBody body);

    /**
     * 修改手机号
     */
    @POST("oauth/bind/phone")
    Observable<BaseResponseData<String>> changePhone(@Body RequestBody body);

    /**
     * 获取学校详情
     */
    String url_get_school_detail = "hall/campus/findCampusInfo";
    /**
     * The school detail decodes into a single ResponseSchoolDetailData object.
     */
    @POST(url_get_school_detail)
    Observable<BaseResponseData<ResponseSchoolDetailData>> getSchoolDetail(@Body RequestBody body);

    /**
     * 获取名师团
     */
    String url_get_lecture_list = "hall/activity/lectureList";
    /**
     * The payload type ResponseLectureData is shared with getExperienceList, so both endpoints
     * must return items of the same shape.
     */
    @POST(url_get_lecture_list)
    Observable<BaseResponseData<List<ResponseLectureData>>> getLectureList(@Body RequestBody body);

    /**
     * 预约校区体验课
     */
    String url_appointment_now = "hall/pxxclass/appointTest";
    /**
     * The response data is a plain String, read as it is rather than decoded into a bean.
     */
    @POST(url_appointment_now)
    Observable<BaseResponseData<String>> appointmentNow(@Body RequestBody body);

    /**
     * 取消预约记录
     */
    @POST("hall/pxxclass/cancelAppointRecord")
    Observable<BaseResponseData<String>> cancelAppointRecord(@Body RequestBody body);

    /*========================校区 end=============================*/

    /*========================购物车 start==========================*/

    /**
     * 添加课程到购物车
     */
    String url_add_cart = "hall/courseCart/addAndEditCourseCart";
    /**
     * The endpoint returns only a String payload, with no cart object.
     */
    @POST(url_add_cart)
    Observable<BaseResponseData<String>> addCart(@Body RequestBody body);

    /**
     * 获取购物车课程列表
     */
    String url_get_shop_cart_list = "hall/courseCart/findCourseCartList";
    /**
     * The cart contents come wrapped in ResponseShopCartListData.
     */
    @POST(url_get_shop_cart_list)
    Observable<BaseResponseData<ResponseShopCartListData>> getShopCartList(@Body RequestBody body);

    /**
     * 结算当前课程购物车课程
     */
    String url_settle_course_cart = "hall/order/calCourseCart";
    /**
     * Whole-cart settlement decodes into ResponseSettleData, the same type that settlePartCourse
     * and modifyPartPayOrder return, so all three share one result shape.
     */
    @POST(url_settle_course_cart)
    Observable<BaseResponseData<ResponseSettleData>> settleCourseCart(@Body RequestBody body);

    /**
     * This posts to the relative order-cancel path and returns a String payload. It has no path
     * constant, so the path exists only in this annotation.
     */
    @POST("hall/order/cancelOrder")
    Observable<BaseResponseData<String>> cancleOrder(@Body RequestBody body);

    /**
     * 删除课程购物车课程
     */
    String url_delete_cart_course = "hall/courseCart/deleteCourseCar";
    /**
     * This method uses the raw BaseResponseData type, so only the envelope is typed.
     */
    @POST(url_delete_cart_course)
    Observable<BaseResponseData> deleteCartCourse(@Body RequestBody body);

    /*========================购物车 end============================*/

    /*======================= 课程商品 start =======================*/

    /**
     * 获取课程商品详情数据
     */
    @POST("hall/courseCart/getCommodityDetailByClassId")
    Observable<BaseResponseData<ResponseGoodsDetailData>> postGoodsDetailByClassId(@Body RequestBody body);

    /**
     * This uses the same path as getCourseDetail(String, String), but sends a body instead of
     * query parameters and decodes the response as ResponseGoodsDetailData.
     */
    @POST("hall/pxxclass/getClassInfoByClassId")
    Observable<BaseResponseData<ResponseGoodsDetailData>> postGoodsDetail(@Body RequestBody body);

    /**
     * This is the only GET in the interface. The Java parameter productId is sent as query key id,
     * and productKind is sent as productId, so the argument names do not match the wire names.
     * Retrofit leaves any null argument out of the URL.
     */
    @GET("hall/pxxclass/getClassInfoByClassId")
    Observable<BaseResponseData<ResponseGoodsDetailData>> getGoodsDetail(@Query("id") String productId, @Query("studentId") String studentId, @Query("productId") String productKind);

    /**
     * 获取上课信息列表
     */
    @POST("/hall/pxxclass/getListAttendClassInfo")
    Observable<BaseResponseData<List<ResponseGoodsDetailData.AttendClassListBean>>> getAttendClassInfo(@Body RequestBody body);

    /*======================= 课程商品 end =========================*/

    /*========================开班选课 start======================*/

    /**
     * 获取年级列表
     */
    String url_get_grade_data = "hall/common/selectGradeList";
    /**
     * The grades come back as a List of ResponseGradeData.
     */
    @POST(url_get_grade_data)
    Observable<BaseResponseData<List<ResponseGradeData>>> getGradeData(@Body RequestBody body);

    /*========================开班选课 end=======================*/

    /*=========================课程订单 start======================*/

    /**
     * 结算部分选中课程
     */
    String url_settle_part_course = "hall/order/calPartPay";
    /**
     * The result shares ResponseSettleData with settleCourseCart and modifyPartPayOrder.
     */
    @POST(url_settle_part_course)
    Observable<BaseResponseData<ResponseSettleData>> settlePartCourse(@Body RequestBody body);

    /**
     * 生成预约订单
     */
    @POST("/hall/order/generateOrder")
    Observable<BaseResponseData<ResponseGenerateOrderData>> generateOrder(@Body RequestBody body);

    /**
     * 获取课程订单详情
     */
    @POST("hall/order/findOrderInfo")
    Observable<BaseResponseData<ResponseOrderDetailData>> getOrderDetail(@Body RequestBody body);

    /**
     * 获取课程订单列表
     */
    @POST("hall/order/findOrderList")
    Observable<BaseResponseData<ResponseListData<ResponseOrderListData>>> getOrderList(@Body RequestBody body);

    /**
     * 删除订单
     */
    @POST("hall/order/deleteOrder")
    Observable<BaseResponseData<String>> deleteOrder(@Body RequestBody body);

    /*=========================课程订单 end========================*/

    /*=======================支付流程 start========================*/

    /**
     * 获取预支付信息
     */
    String url_get_prepay_info = "hall/order/prepayOrder";
    /**
     * The path here is relative. prepayOrder below names the same path with a leading slash, which
     * resolves from the host root, and decodes the response into WechatPayInfo instead of
     * ResponsePrepayInfo.
     */
    @POST(url_get_prepay_info)
    Observable<BaseResponseData<ResponsePrepayInfo>> getPrepayInfo(@Body RequestBody body);

    /**
     * The leading slash resolves this path against the host root, so it reaches the same URL as
     * getPrepayInfo only when the base URL has no path of its own.
     */
    @POST("/hall/order/prepayOrder")
    Observable<BaseResponseData<WechatPayInfo>> prepayOrder(@Body RequestBody body);

    /**
     * 获取支付信息
     */
    String url_get_pay_result = "hall/order/findPaySuccessOrderInfo";
    /**
     * The payment result decodes into a single ResponsePayResult object.
     */
    @POST(url_get_pay_result)
    Observable<BaseResponseData<ResponsePayResult>> getPayResult(@Body RequestBody body);

    /**
     * 重新发起支付接口
     */
    @POST("hall/order/modifyPartPayOrder")
    Observable<BaseResponseData<ResponseSettleData>> modifyPartPayOrder(@Body RequestBody body);

    /*======================支付流程 end===========================*/

    /*======================发票管理 start===========================*/

    /**
     * 获取开票订单
     */
    @POST("/hall/invoice/orderList")
    Observable<BaseResponseData<ResponseListData<ResponseInvoiceOrderData>>> getInvoiceOrderList(@Body RequestBody body);

    /**
     * 获取开票记录
     */
    @POST("/hall/invoice/invoiceList")
    Observable<BaseResponseData<ResponseListData<ResponseInvoiceRecordData>>> getInvoiceRecord(@Body RequestBody body);

    /**
     * 添加或编辑发票信息
     */
    @POST("/hall/invoice/add")
    Observable<BaseResponseData<String>> addInvoice(@Body RequestBody body);

    /**
     * 支付方式选择
     */
    @POST("/zxpay/v1/payments")
    Observable<BaseResponseData<List<ResponsePayselectData>>> paySelect(@Body RequestBody body);

    /**
     * 支付完成生成收据
     */
    @POST("/hall/order/paySuccess")
    Observable<BaseResponseData<Boolean>> paySuccess(@Body RequestBody body);

    /*======================发票管理 end===========================*/

    /*======================课程评价 start===========================*/

    /**
     * 查询评价内容
     */
    @POST("hall/pxxclass/getEvaluationList")
    Observable<BaseResponseData<ResponseEvaluationData>> getEvaluationList(@Body RequestBody body);

    /**
     * This posts to the class-list path under the host root and decodes a single ResponseAllCourse
     * object.
     */
    @POST("/hall/pxxclass/classList")
    Observable<BaseResponseData<ResponseAllCourse>> getAllCourse(@Body RequestBody body);

    /*====================== 课程评价 end ===========================*/

    /*====================== 活动 start ===========================*/

    /**
     * 体验课列表
     */
    String url_get_experience_list = "hall/activity/experienceList";
    /**
     * This method shares ResponseLectureData with getLectureList.
     */
    @POST(url_get_experience_list)
    Observable<BaseResponseData<List<ResponseLectureData>>> getExperienceList(@Body RequestBody body);

    /**
     * 拼团课列表
     */
    String url_get_group_buy_list = "hall/activity/groupBuyList";
    /**
     * The group-buy entries arrive as a List of ResponseGroupBuyData.
     */
    @POST(url_get_group_buy_list)
    Observable<BaseResponseData<List<ResponseGroupBuyData>>> getGroupBuyList(@Body RequestBody body);

    /*====================== 活动 end ===========================*/

    /*====================== 基础信息 start ===========================*/

    /**
     * 获取系统头像列表
     */
    String url_get_head_imgs = "hall/common/getAvatarList";
    /**
     * The avatars come wrapped in ResponseHeadImgData rather than as a bare list.
     */
    @POST(url_get_head_imgs)
    Observable<BaseResponseData<ResponseHeadImgData>> getHeadImgs(@Body RequestBody body);

    /**
     * 获取搜索历史
     */
    String url_get_search_history_info = "hall/search/findQueryClassHistoryList";
    /**
     * The history entries arrive as a List; cleanSearchHistoryInfo below posts to the delete path
     * and gets back only the raw envelope.
     */
    @POST(url_get_search_history_info)
    Observable<BaseResponseData<List<ResponseSearchHistoryData>>> getSearchHistoryInfo(@Body RequestBody body);

    /**
     * 清空搜索历史
     */
    String url_clean_search_history_info = "hall/search/deleteQueryClassHistoryList";
    /**
     * This method uses the raw BaseResponseData type, so only the envelope fields are typed.
     */
    @POST(url_clean_search_history_info)
    Observable<BaseResponseData> cleanSearchHistoryInfo(@Body RequestBody body);

    /*====================== 基础信息 end ===========================*/
}

/*
 * Maps each of this module's 38 layout resources to the binding class made for it, and only after
 * the root view carries the tag string expected for that layout. A static SparseIntArray turns the
 * resource id into a small code from 1 to 38, and getDataBinder switches on that code and checks
 * the tag before building the binding. A second static table, in InnerLayoutIdLookup, maps each
 * tag string back to its resource id for getLayoutId. InnerBrLookup turns binding variable ids
 * into names. collectDependencies lists the mappers of other packages that sit alongside this one.
 * All tables are filled once during class initialisation and are only read afterwards.
 */
package com.jalnelia.alrabex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.alrabex.databinding.ActivityAboutBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityActionBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityAddStudentBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityChangeClassBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityChangeClassConfirmBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityChangeClassRecordBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityChangeToTargetClassBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityClassChooseBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityClassSearchBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityClassSearchResultBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityCouponBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityCouponChooseBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityEvaluationBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityGuideBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityLoginBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityLoginInfoBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityMailAddressFillBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityMainBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityMyCourseBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityNavigationBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityNearlySchoolBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityPayResultBindingImpl;
import com.jalnelia.alrabex.databinding.ActivitySchoolDetailBindingImpl;
import com.jalnelia.alrabex.databinding.ActivitySettingBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityShopCartBindingImpl;
import com.jalnelia.alrabex.databinding.ActivitySplashBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityStudentInfoBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityTeacherInfoBindingImpl;
import com.jalnelia.alrabex.databinding.ActivityUserManageBindingImpl;
import com.jalnelia.alrabex.databinding.FragmentActionBindingImpl;
import com.jalnelia.alrabex.databinding.FragmentChangeClassBindingImpl;
import com.jalnelia.alrabex.databinding.FragmentCouponBindingImpl;
import com.jalnelia.alrabex.databinding.FragmentHomeBindingImpl;
import com.jalnelia.alrabex.databinding.FragmentHomeTabBindingImpl;
import com.jalnelia.alrabex.databinding.FragmentMeBindingImpl;
import com.jalnelia.alrabex.databinding.FragmentMyCourseBindingImpl;
import com.jalnelia.alrabex.databinding.FragmentStudyBindingImpl;
import com.jalnelia.alrabex.databinding.FragmentTeacherInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own, since every lookup reads the static tables. Any two
 * instances therefore answer every call in the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The codes run from 1 to 38 and are used only as switch labels. None of them is 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder relies on that 0 to spot a
   * layout it does not know. A new layout needs a new code here, a put in both lookup tables and a
   * matching switch case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACTION = 2;

  private static final int LAYOUT_ACTIVITYADDSTUDENT = 3;

  private static final int LAYOUT_ACTIVITYCHANGECLASS = 4;

  private static final int LAYOUT_ACTIVITYCHANGECLASSCONFIRM = 5;

  private static final int LAYOUT_ACTIVITYCHANGECLASSRECORD = 6;

  private static final int LAYOUT_ACTIVITYCHANGETOTARGETCLASS = 7;

  private static final int LAYOUT_ACTIVITYCLASSCHOOSE = 8;

  private static final int LAYOUT_ACTIVITYCLASSSEARCH = 9;

  private static final int LAYOUT_ACTIVITYCLASSSEARCHRESULT = 10;

  private static final int LAYOUT_ACTIVITYCOUPON = 11;

  private static final int LAYOUT_ACTIVITYCOUPONCHOOSE = 12;

  private static final int LAYOUT_ACTIVITYEVALUATION = 13;

  private static final int LAYOUT_ACTIVITYGUIDE = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYLOGININFO = 16;

  private static final int LAYOUT_ACTIVITYMAILADDRESSFILL = 17;

  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMYCOURSE = 19;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 20;

  private static final int LAYOUT_ACTIVITYNEARLYSCHOOL = 21;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 22;

  private static final int LAYOUT_ACTIVITYSCHOOLDETAIL = 23;

  private static final int LAYOUT_ACTIVITYSETTING = 24;

  private static final int LAYOUT_ACTIVITYSHOPCART = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYSTUDENTINFO = 27;

  private static final int LAYOUT_ACTIVITYTEACHERINFO = 28;

  private static final int LAYOUT_ACTIVITYUSERMANAGE = 29;

  private static final int LAYOUT_FRAGMENTACTION = 30;

  private static final int LAYOUT_FRAGMENTCHANGECLASS = 31;

  private static final int LAYOUT_FRAGMENTCOUPON = 32;

  private static final int LAYOUT_FRAGMENTHOME = 33;

  private static final int LAYOUT_FRAGMENTHOMETAB = 34;

  private static final int LAYOUT_FRAGMENTME = 35;

  private static final int LAYOUT_FRAGMENTMYCOURSE = 36;

  private static final int LAYOUT_FRAGMENTSTUDY = 37;

  private static final int LAYOUT_FRAGMENTTEACHERINFO = 38;

  /**
   * Resource ids are large and scattered, so they cannot serve directly as compact switch labels.
   * This array maps each one to its dense code. The initial capacity of 38 equals the number of
   * puts below, so the array is not resized while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // The static block runs once, when the class is initialised and before any getDataBinder call
    // can read the table. Each layout here needs a matching switch case. If a code had no case, a
    // known layout would fall through the switch and the method would return null without any
    // error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_action, LAYOUT_ACTIVITYACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_add_student, LAYOUT_ACTIVITYADDSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_change_class, LAYOUT_ACTIVITYCHANGECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_change_class_confirm, LAYOUT_ACTIVITYCHANGECLASSCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_change_class_record, LAYOUT_ACTIVITYCHANGECLASSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_change_to_target_class, LAYOUT_ACTIVITYCHANGETOTARGETCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_class_choose, LAYOUT_ACTIVITYCLASSCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_class_search, LAYOUT_ACTIVITYCLASSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_class_search_result, LAYOUT_ACTIVITYCLASSSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_coupon_choose, LAYOUT_ACTIVITYCOUPONCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_evaluation, LAYOUT_ACTIVITYEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_login_info, LAYOUT_ACTIVITYLOGININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_mail_address_fill, LAYOUT_ACTIVITYMAILADDRESSFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_my_course, LAYOUT_ACTIVITYMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_nearly_school, LAYOUT_ACTIVITYNEARLYSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_school_detail, LAYOUT_ACTIVITYSCHOOLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_shop_cart, LAYOUT_ACTIVITYSHOPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_student_info, LAYOUT_ACTIVITYSTUDENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_teacher_info, LAYOUT_ACTIVITYTEACHERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.activity_user_manage, LAYOUT_ACTIVITYUSERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.fragment_action, LAYOUT_FRAGMENTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.fragment_change_class, LAYOUT_FRAGMENTCHANGECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.fragment_my_course, LAYOUT_FRAGMENTMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.fragment_study, LAYOUT_FRAGMENTSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalnelia.alrabex.R.layout.fragment_teacher_info, LAYOUT_FRAGMENTTEACHERINFO);
  }

  /**
   * Builds the binding for a single root view. It maps layoutId to a dense code, rejects a view
   * with no tag, switches on the code, and constructs the binding class only when the tag string
   * matches that layout exactly. A layout outside this module's table gives null. A known layout
   * with a missing or wrong tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: if layoutId is R.layout.activity_coupon, this returns 11 and the switch
    // reaches LAYOUT_ACTIVITYCOUPON. An id that was never put into the table returns the default
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The value 0 is what an unknown layout produces, so the whole body is skipped and the method
    // drops to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so a view without a tag is never an
      // error when its layout belongs elsewhere.
      final Object tag = view.getTag();
      // The null check comes before the switch so that every case can compare strings without a
      // null check of its own. An untagged root of a known layout is treated as a hard error here,
      // not as a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns or throws, so control never falls from one case into the next. Only a
      // code with no case would leave the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // test and reaches the throw below. It does not cause a ClassCastException. The tag must
          // match the whole literal, including its trailing suffix.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // A wrong tag for a known layout throws IllegalArgumentException, and the message
          // includes the tag's string form to help trace which view was passed. This stops a view
          // from being bound by a class built for a different layout.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTION: {
          if ("layout/activity_action_0".equals(tag)) {
            return new ActivityActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSTUDENT: {
          if ("layout/activity_add_student_0".equals(tag)) {
            return new ActivityAddStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECLASS: {
          if ("layout/activity_change_class_0".equals(tag)) {
            return new ActivityChangeClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECLASSCONFIRM: {
          if ("layout/activity_change_class_confirm_0".equals(tag)) {
            return new ActivityChangeClassConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_class_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECLASSRECORD: {
          if ("layout/activity_change_class_record_0".equals(tag)) {
            return new ActivityChangeClassRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_class_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGETOTARGETCLASS: {
          if ("layout/activity_change_to_target_class_0".equals(tag)) {
            return new ActivityChangeToTargetClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_to_target_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSCHOOSE: {
          if ("layout/activity_class_choose_0".equals(tag)) {
            return new ActivityClassChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSSEARCH: {
          if ("layout/activity_class_search_0".equals(tag)) {
            return new ActivityClassSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSSEARCHRESULT: {
          if ("layout/activity_class_search_result_0".equals(tag)) {
            return new ActivityClassSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_search_result is invalid. Received: " + tag);
        }
        // Continuing the example: with code 11, a tag of "layout/activity_coupon_0" yields a new
        // ActivityCouponBindingImpl. Any other non-null tag ends in the exception two lines below.
        case  LAYOUT_ACTIVITYCOUPON: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONCHOOSE: {
          if ("layout/activity_coupon_choose_0".equals(tag)) {
            return new ActivityCouponChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATION: {
          if ("layout/activity_evaluation_0".equals(tag)) {
            return new ActivityEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGININFO: {
          if ("layout/activity_login_info_0".equals(tag)) {
            return new ActivityLoginInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAILADDRESSFILL: {
          if ("layout/activity_mail_address_fill_0".equals(tag)) {
            return new ActivityMailAddressFillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mail_address_fill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOURSE: {
          if ("layout/activity_my_course_0".equals(tag)) {
            return new ActivityMyCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATION: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new ActivityNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEARLYSCHOOL: {
          if ("layout/activity_nearly_school_0".equals(tag)) {
            return new ActivityNearlySchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nearly_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLDETAIL: {
          if ("layout/activity_school_detail_0".equals(tag)) {
            return new ActivitySchoolDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPCART: {
          if ("layout/activity_shop_cart_0".equals(tag)) {
            return new ActivityShopCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTINFO: {
          if ("layout/activity_student_info_0".equals(tag)) {
            return new ActivityStudentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERINFO: {
          if ("layout/activity_teacher_info_0".equals(tag)) {
            return new ActivityTeacherInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMANAGE: {
          if ("layout/activity_user_manage_0".equals(tag)) {
            return new ActivityUserManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTION: {
          if ("layout/fragment_action_0".equals(tag)) {
            return new FragmentActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGECLASS: {
          if ("layout/fragment_change_class_0".equals(tag)) {
            return new FragmentChangeClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETAB: {
          if ("layout/fragment_home_tab_0".equals(tag)) {
            return new FragmentHomeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOURSE: {
          if ("layout/fragment_my_course_0".equals(tag)) {
            return new FragmentMyCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDY: {
          if ("layout/fragment_study_0".equals(tag)) {
            return new FragmentStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study is invalid. Received: " + tag);
        }
        // This is the last case, code 38. A layout added after it needs its own case here as well
        // as the table entries.
        case  LAYOUT_FRAGMENTTEACHERINFO: {
          if ("layout/fragment_teacher_info_0".equals(tag)) {
            return new FragmentTeacherInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_info is invalid. Received: " + tag);
        }
      }
    }
    // The method reaches this line only for an unknown layout or a code with no case. Callers must
    // handle a null binding.
    return null;
  }

  /**
   * This is the variant for layouts whose root is several views. No layout in this mapper builds a
   * binding from an array of views, so every path either returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once. This also keeps views[0] below from throwing an
    // index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The code is looked up in the same way as in the single-view method, and 0 again means the
    // layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined at all.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws, in the same way as the single-view
      // method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Any path that does not throw returns null, including a known layout whose first view has a
    // tag.
    return null;
  }

  /**
   * Converts a tag string into its R.layout resource id, the reverse of the tag check in
   * getDataBinder. A null tag and a tag not in the table both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test keeps a null tag out of the map lookup and gives it the same result as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The result is boxed so that a missing key shows up as null, which is then turned into 0 on
    // the next line. Example: "layout/fragment_me_0" gives R.layout.fragment_me, while
    // "layout/fragment_me_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only id 0 is known, and it gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any key it lacks, so every id other than 0 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns the mappers of other packages that are listed next to this one. It builds a new list
   * and new mapper instances on every call, so a caller that needs them more than once should keep
   * the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the number of add calls below, so the list does not grow while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each entry is a separate DataBinderMapper from another package. This mapper does not call
    // them itself; it only hands them back in this fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jalnelia.base.DataBinderMapperImpl());
    result.add(new com.jalnelia.custom.DataBinderMapperImpl());
    result.add(new com.jalnelia.webview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table for convertBrIdToString. As a nested holder class, it is initialised on its
   * first use, separately from the outer class's static block.
   */
  private static class InnerBrLookup {
    /**
     * The capacity is 1 because the table holds a single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, and its name is "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the table for getLayoutId, mapping each tag string to its resource id. It is initialised
   * only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity is 38, one for each entry below. Each tag string is a separate key, so
     * a repeated put would replace the earlier value.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key here must be character for character the same as the literal in the matching
      // switch case. Otherwise getLayoutId and getDataBinder would disagree about which tag
      // belongs to a layout.
      sKeys.put("layout/activity_about_0", com.jalnelia.alrabex.R.layout.activity_about);
      sKeys.put("layout/activity_action_0", com.jalnelia.alrabex.R.layout.activity_action);
      sKeys.put("layout/activity_add_student_0", com.jalnelia.alrabex.R.layout.activity_add_student);
      sKeys.put("layout/activity_change_class_0", com.jalnelia.alrabex.R.layout.activity_change_class);
      sKeys.put("layout/activity_change_class_confirm_0", com.jalnelia.alrabex.R.layout.activity_change_class_confirm);
      sKeys.put("layout/activity_change_class_record_0", com.jalnelia.alrabex.R.layout.activity_change_class_record);
      sKeys.put("layout/activity_change_to_target_class_0", com.jalnelia.alrabex.R.layout.activity_change_to_target_class);
      sKeys.put("layout/activity_class_choose_0", com.jalnelia.alrabex.R.layout.activity_class_choose);
      sKeys.put("layout/activity_class_search_0", com.jalnelia.alrabex.R.layout.activity_class_search);
      sKeys.put("layout/activity_class_search_result_0", com.jalnelia.alrabex.R.layout.activity_class_search_result);
      sKeys.put("layout/activity_coupon_0", com.jalnelia.alrabex.R.layout.activity_coupon);
      sKeys.put("layout/activity_coupon_choose_0", com.jalnelia.alrabex.R.layout.activity_coupon_choose);
      sKeys.put("layout/activity_evaluation_0", com.jalnelia.alrabex.R.layout.activity_evaluation);
      sKeys.put("layout/activity_guide_0", com.jalnelia.alrabex.R.layout.activity_guide);
      sKeys.put("layout/activity_login_0", com.jalnelia.alrabex.R.layout.activity_login);
      sKeys.put("layout/activity_login_info_0", com.jalnelia.alrabex.R.layout.activity_login_info);
      sKeys.put("layout/activity_mail_address_fill_0", com.jalnelia.alrabex.R.layout.activity_mail_address_fill);
      sKeys.put("layout/activity_main_0", com.jalnelia.alrabex.R.layout.activity_main);
      sKeys.put("layout/activity_my_course_0", com.jalnelia.alrabex.R.layout.activity_my_course);
      sKeys.put("layout/activity_navigation_0", com.jalnelia.alrabex.R.layout.activity_navigation);
      sKeys.put("layout/activity_nearly_school_0", com.jalnelia.alrabex.R.layout.activity_nearly_school);
      sKeys.put("layout/activity_pay_result_0", com.jalnelia.alrabex.R.layout.activity_pay_result);
      sKeys.put("layout/activity_school_detail_0", com.jalnelia.alrabex.R.layout.activity_school_detail);
      sKeys.put("layout/activity_setting_0", com.jalnelia.alrabex.R.layout.activity_setting);
      sKeys.put("layout/activity_shop_cart_0", com.jalnelia.alrabex.R.layout.activity_shop_cart);
      sKeys.put("layout/activity_splash_0", com.jalnelia.alrabex.R.layout.activity_splash);
      sKeys.put("layout/activity_student_info_0", com.jalnelia.alrabex.R.layout.activity_student_info);
      sKeys.put("layout/activity_teacher_info_0", com.jalnelia.alrabex.R.layout.activity_teacher_info);
      sKeys.put("layout/activity_user_manage_0", com.jalnelia.alrabex.R.layout.activity_user_manage);
      sKeys.put("layout/fragment_action_0", com.jalnelia.alrabex.R.layout.fragment_action);
      sKeys.put("layout/fragment_change_class_0", com.jalnelia.alrabex.R.layout.fragment_change_class);
      sKeys.put("layout/fragment_coupon_0", com.jalnelia.alrabex.R.layout.fragment_coupon);
      sKeys.put("layout/fragment_home_0", com.jalnelia.alrabex.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_tab_0", com.jalnelia.alrabex.R.layout.fragment_home_tab);
      sKeys.put("layout/fragment_me_0", com.jalnelia.alrabex.R.layout.fragment_me);
      sKeys.put("layout/fragment_my_course_0", com.jalnelia.alrabex.R.layout.fragment_my_course);
      sKeys.put("layout/fragment_study_0", com.jalnelia.alrabex.R.layout.fragment_study);
      // This is the last of the 38 entries. The count equals the 38 codes and the 38 puts into
      // INTERNAL_LAYOUT_ID_LOOKUP, and the three must change together.
      sKeys.put("layout/fragment_teacher_info_0", com.jalnelia.alrabex.R.layout.fragment_teacher_info);
    }
  }
}

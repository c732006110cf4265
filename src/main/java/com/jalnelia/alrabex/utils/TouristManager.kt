/*
 * Treats the app as a tourist whenever no user token is found, keeps the tourist's city and grade
 * in preferences, and sends tourists who open a screen outside the whitelist to LoginActivity.
 * Before that redirect, toLogin saves the blocked screen's intent and class name and registers a
 * listener that reopens it. action() then posts TouristLoginSuccessEvent, runs that listener and
 * clears it. The singleton holds one pending listener, so each toLogin, setActionListener or
 * checkTouristAndAction call replaces the one before.
 */
package com.jalnelia.alrabex.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.cmic.sso.sdk.activity.LoginAuthActivity
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity
import com.jalnelia.base.BaseApplication
import com.jalnelia.base.utils.AppUtils
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.custom.constant.Constant
import com.jalnelia.custom.utils.ContentProviderUtils
import com.jalnelia.alrabex.GuideActivity
import com.jalnelia.alrabex.SplashActivity
import com.jalnelia.alrabex.event.TouristLoginSuccessEvent
import com.jalnelia.alrabex.home.ui.ClassChooseActivity
import com.jalnelia.alrabex.home.ui.ClassSearchActivity
import com.jalnelia.alrabex.home.ui.ClassSearchResultActivity
import com.jalnelia.alrabex.home.ui.CourseDetailActivity
import com.jalnelia.alrabex.home.ui.MainActivity
import com.jalnelia.alrabex.home.ui.NavigationActivity
import com.jalnelia.alrabex.home.ui.NearlySchoolActivity
import com.jalnelia.alrabex.home.ui.SchoolDetailActivity
import com.jalnelia.alrabex.login.ui.LoginActivity
import com.jalnelia.alrabex.wxapi.WXEntryActivity
import com.jalnelia.webview.ui.WebActivity
import com.jalnelia.webview.ui.WebBackActivity
import org.greenrobot.eventbus.EventBus

/**
 *    备注 : 游客模式管理 -- 未登录逻辑
 */
object TouristManager {

    //跳转到登录界面时保存的跳转信息
    var currentIntent: Intent? = null
    /**
     * Fully qualified name of the blocked activity, set by toLogin and read when its listener
     * rebuilds the component.
     */
    var className: String = ""

    var onActionListener: OnActionListener? = null

    //白名单界面 -- 游客模式下可以直接进入的界面
    private val whiteList = arrayListOf(GuideActivity::class.java.simpleName,
            SplashActivity::class.java.simpleName,
            LoginActivity::class.java.simpleName,
            MainActivity::class.java.simpleName,
            CourseDetailActivity::class.java.simpleName,
            NavigationActivity::class.java.simpleName,
            WebActivity::class.java.simpleName,
            WebBackActivity::class.java.simpleName,
            /*登录认证 相关*/
            LoginAuthActivity::class.java.simpleName,
            AuthWebVeiwActivity::class.java.simpleName,
            /*填写基本信息 相关*/
            ClassChooseActivity::class.java.simpleName,
            ClassSearchActivity::class.java.simpleName,
            ClassSearchResultActivity::class.java.simpleName,
            NearlySchoolActivity::class.java.simpleName,
            SchoolDetailActivity::class.java.simpleName,
            /*回调界面*/
            WXEntryActivity::class.java.simpleName)

    fun getWhiteList() = whiteList

    fun isTouristMode(): Boolean {
        var userToken = ApplicationPreferenceUtil.getUserToken()
        // In a process whose name differs from the package name, the token comes from a
        // ContentProvider query instead. A null result leaves the token null, which counts as
        // tourist mode just like an empty token.
        if (BaseApplication.processName != BaseApplication.packageName) {
            //应用 多进程 数据共享在这里需要通过ContentProvider获取
            val tokenAndUser = ContentProviderUtils.getTokenAndUser(BaseApplication.getAppContext())
            userToken = tokenAndUser?.getString("token")
        }
        return TextUtils.isEmpty(userToken)
    }

    fun getUser(): ResponseUserInfoAndStudentList.StudentList? {
        // A tourist gets the stored tourist profile, which is null until a city or grade has been
        // saved.
        return if (isTouristMode()) {
            getTourist()
        } else {
            StudentListCompareUtil.getMainUser()
        }
    }

    fun getTourist(): ResponseUserInfoAndStudentList.StudentList? {
        return ApplicationPreferenceUtil.getTourist()
    }

    fun putTourist(tourist: ResponseUserInfoAndStudentList.StudentList) {
        ApplicationPreferenceUtil.putTourist(tourist)
    }

    //游客信息不存在时保存城市和年级数据
    fun putTouristCityAndGradeIfNotExist(cityName: String?, cityId: String?, grade: String?, gradeName: String?) {
        // Only fills in a missing profile; an existing one is left as it is, even if its city or
        // grade is null.
        if (getTourist() == null) {
            val tourist = ResponseUserInfoAndStudentList.StudentList()
            tourist.apply {
                this.cityId = cityId
                this.cityName = cityName
                this.grade = grade
                this.gradeName = gradeName
            }
            putTourist(tourist)
        }
    }

    fun putTouristCity(cityName: String?, cityId: String?) {
        // Read, modify and write back, so a saved grade survives a city change; putTouristGrade
        // does the same for the city.
        var tourist = getTourist()
        if (tourist == null) {
            tourist = ResponseUserInfoAndStudentList.StudentList()
        }
        tourist.apply {
            this.cityId = cityId
            this.cityName = cityName
        }
        putTourist(tourist)
    }

    fun putTouristGrade(grade: String, gradeName: String) {
        var tourist = getTourist()
        if (tourist == null) {
            tourist = ResponseUserInfoAndStudentList.StudentList()
        }
        tourist.apply {
            this.grade = grade
            this.gradeName = gradeName
        }
        putTourist(tourist)
    }

    /**
     * 跳转界面前进行拦截，查询是否为白名单界面，若为非白名单界面则界面不能跳转
     * @param activity Activity
     * @return Boolean 返回false则不允许跳转界面
     */
    fun isCanJump(activity: Activity): Boolean {
        if (isTouristMode()) {
            // This check runs before the whitelist test because WebActivity is whitelisted. For
            // example, a url extra containing needsLogin=1 anywhere makes this return false and
            // opens login with the web flag, while a missing url counts as empty and passes on.
            if (activity.javaClass.simpleName == WebActivity::class.java.simpleName) {
                val url = activity.intent.getStringExtra("url") ?: ""
                if (url.contains("needsLogin=1")) {
                    toLogin(activity, true)
                    return false
                }
            }
            // Matching is by simple class name; any other screen in tourist mode is finished and
            // replaced by login.
            if (!whiteList.contains(activity.javaClass.simpleName)) {
                toLogin(activity)
                return false
            }
        }
        return true
    }

    /**
     * 界面跳转前拦截跳转到登录界面
     * @param activity Activity
     */
    fun toLogin(activity: Activity, isFromWeb: Boolean = false) {
        // The blocked activity's own intent is retargeted to LoginActivity, so its extras reach
        // the login screen and are still present when the listener reopens the original screen.
        currentIntent = activity.intent
        if (currentIntent != null) {
            currentIntent!!.setClass(activity, LoginActivity::class.java)
        } else {
            currentIntent = Intent(activity, LoginActivity::class.java)
        }
        // The full name is kept, not the simple one, because ComponentName pairs it with the
        // package name.
        className = activity.javaClass.name

        if (isFromWeb) currentIntent?.putExtra(Constant.KEY_TYPE_BEHAVIOR_LOGIN, Constant.TYPE_LOGIN_WEB)

        setActionListener(object : OnActionListener {
            override fun onAction() {
                val componentName = ComponentName(AppUtils.getAppPackageName(), className)
                currentIntent?.component = componentName
                // NEW_TASK is set because the restart goes through the application context rather
                // than an activity; the flags are replaced, not added to.
                currentIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                BaseApplication.getAppContext().startActivity(currentIntent)
                currentIntent = null
            }
        })
        activity.startActivity(currentIntent)
        activity.finish()
    }

    fun checkTouristAndAction(context: Context, listener: OnActionListener): Boolean {
        // The listener is stored before the check in both outcomes. True means login was opened
        // and the caller should stop; false means a user is signed in and the caller goes on
        // itself.
        onActionListener = listener

        if (!isTouristMode()) {
            return false
        }

        context.startActivity(Intent(context, LoginActivity::class.java))
        return true
    }

    fun action(context: Context) {
        EventBus.getDefault().post(TouristLoginSuccessEvent())
        // onAction returns Unit, so MainActivity starts only when no listener is set. Clearing
        // afterwards makes each listener run at most once through this path.
        onActionListener?.onAction() ?: context.startActivity(Intent(context, MainActivity::class.java))
        clearListener()
    }

    public fun clearListener() {
        onActionListener = null
    }

    fun setActionListener(listener: OnActionListener) {
        onActionListener = listener
    }

    interface OnActionListener {
        fun onAction()
    }
}

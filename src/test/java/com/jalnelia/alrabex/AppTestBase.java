package com.jalnelia.alrabex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;
import com.jalnelia.base.preference.PermanentPreferencesUtil;
import com.jalnelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** End-to-end tests: the app as it starts from its launcher, against a freshly seeded server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppTestBase {
    static {
        AppDriver.useServerStandIn();
    }

    protected AppDriver app;

    @Before
    public void freshServerAndPermissions() {
        StubServer.stop();
        StubServer.start();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        ActivityManager.RunningAppProcessInfo main = new ActivityManager.RunningAppProcessInfo();
        main.processName = application.getPackageName();   // a device lists the app's own process
        shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(main));
        app = new AppDriver();
    }

    /** A returning user: consent given and the guide seen on an earlier run, so the launcher goes to the main page. */
    protected AppDriver startReturning() {
        PermanentPreferencesUtil.getInstance().setBoolean("key_is_first", false);
        ApplicationPreferenceUtil.setIsShowGuide(false);
        app.launch().waitFor(1500);
        closeUpdateDialog();
        return app;
    }

    /** The update dialog the server's newer version brings up on start; a person closes it. */
    protected void closeUpdateDialog() {
        if (app.dialog() != null && app.shows("发现新版本")) {
            app.click("iv_close");
        }
    }

    /** Signs in on the login screen with the SMS code the server stand-in issued (the login screen must be on top). */
    protected AppDriver signIn(String phone) {
        app.type("et_phone", phone).click("tv_get_code");
        app.sms("et_code", phone).click("bt_login");
        closeUpdateDialog();
        return app;
    }

    /** The seeded parent (one student) signed in from the me tab, which sends a tourist to login. */
    protected AppDriver startSignedIn() {
        startReturning();
        app.click("ll_me");
        return signIn(PARENT_PHONE);
    }

    protected static final String PARENT_PHONE = "13800000000";

    @After
    public void stopServer() {
        app.quit();   // the app's static activity count starts from nothing in the next test
        Glide.tearDown();   // Glide's singleton keeps this test's cache folder otherwise
        StubServer.stop();
    }
}

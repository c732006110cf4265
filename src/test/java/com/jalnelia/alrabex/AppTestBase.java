package com.jalnelia.alrabex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.jalnelia.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job tests: the app as it starts from its launcher, against a freshly seeded server stand-in. */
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
        app = new AppDriver();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }
}

/*
 * Inflates the splash layout under Robolectric with a plain Application and checks that the
 * generated R ids and strings resolve. The logo text must equal the app name string, and the root
 * must carry the layout tag that data binding sets on a layout's root.
 */
package com.jalnelia.alrabex;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource pipeline: aapt's R and resource package, read back through Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {
    @Test
    public void appLayoutInflatesWithItsIdsAndStrings() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(R.layout.activity_splash, null);
        TextView logo = root.findViewById(R.id.tv_logo_text);
        assertEquals(app.getString(R.string.app_name), logo.getText().toString());
        assertEquals("layout/activity_splash_0", root.getTag());
    }
}

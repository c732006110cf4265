/*
 * Starts the app cold and waits 1.5 s on the splash screen, where the consent dialog shows.
 * Accepting it leads through the guide's banner pages to MainActivity with the home tab visible;
 * refusing leaves no activity on top.
 */
package com.jalnelia.alrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.jalnelia.alrabex.home.ui.HomeFragment;
import com.jalnelia.alrabex.home.ui.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;

/** First run, consent, guide, home tab. */
public class LaunchTest extends AppTestBase {
    @Test
    public void firstRunConsentGuideThenHomeTab() {
        app.launch().waitFor(1500);
        assertEquals("SplashActivity", app.top().getClass().getSimpleName());
        assertNotNull("the consent dialog shows", app.dialog());
        app.click("tv_ok");
        assertEquals("GuideActivity", app.top().getClass().getSimpleName());
        closeUpdateDialog();
        // Pages to the last banner item, index getRealCount() - 1, where tv_go_next is tapped.
        app.page("banner", ((Banner<?, ?>) app.view("banner")).getRealCount() - 1).click("tv_go_next");
        assertTrue(app.top() instanceof MainActivity);
        MainActivity main = (MainActivity) app.top();
        boolean homeShown = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // |= keeps the flag set once any HomeFragment is visible, whatever fragments follow
            // it.
            homeShown |= f instanceof HomeFragment && f.isVisible();
        }
        assertTrue("the home tab shows", homeShown);
    }

    @Test
    public void refusingConsentClosesTheApp() {
        app.launch().waitFor(1500);
        app.click("tv_refuse");
        // A null top means no activity is left running after the refusal.
        assertNull(app.top());
    }
}

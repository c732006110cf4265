/*
 * Drives the app under Robolectric to check its web pages, its update dialog and a push
 * notification's entry into its screen. Each test starts the app through the shared app helper,
 * acts on views found by id name and asserts on the top activity and the text on screen. A tourist
 * reaches a web page through the consent dialog's privacy-policy link, and a signed-in user
 * through the home tab's floating button. From there the tests call the page's DSBridge interface
 * directly through the shadow WebView. The private helpers read a TextView's text, fetch the
 * DWebView, tap a clickable span and lay out a RecyclerView so that a row exists to inspect.
 */
package com.jalnelia.alrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnelia.alrabex.home.ui.CourseDetailActivity;
import com.jalnelia.alrabex.me.ui.activity.MessageCenterActivity;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;
import com.jalnelia.base.preference.PermanentPreferencesUtil;
import com.jalnelia.webview.ui.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.DWebView;

/** Web pages and their JS bridge, the update dialog and APK download, push into its screen. */
public class WebUpdatePushTest extends AppTestBase {

    @Test
    public void consentLinkOpensTheAgreementPageWithItsTitle() {
        app.launch().waitFor(1500);
        // The dialog is kept so the test can check, after coming back, that this same dialog is
        // still showing.
        Dialog consent = app.dialog();
        TextView content = (TextView) app.view("tv_content");
        tapLink(content, "《隐私政策》");
        assertTrue(app.describe(), app.top() instanceof WebActivity);
        closeUpdateDialog();
        // The consent dialog stays up on the splash screen below, so the title is read from the page itself.
        assertEquals("隐私政策", ((TextView) app.top().findViewById(com.jalnelia.webview.R.id.tv_title)).getText().toString());
        // The shadow WebView records the last URL passed to load, so this checks which page was
        // requested, not what rendered.
        assertTrue(shadowOf(web()).getLastLoadedUrl().contains("agreement/privacy.html"));
        app.click("rl_back");
        // Back finishes WebActivity and returns to the splash screen, whose consent dialog was
        // never answered.
        assertEquals("SplashActivity", app.top().getClass().getSimpleName());
        assertTrue("the consent dialog still waits for an answer", consent.isShowing());
    }

    @Test
    public void pageBridgeAnswersTheSignedInUserAndOpensACourse() {
        // For a signed-in parent, fbtn on the home tab opens a page in WebActivity; a tourist has
        // no such button.
        startSignedIn().click("ll_home").click("fbtn");
        assertTrue(app.describe(), app.top() instanceof WebActivity);
        // The bridge answers in JSON: code 200 and a data object holding the token and the main
        // user's profile.
        JsonObject user = JsonParser.parseString(bridge("getUserInfo", "{}")).getAsJsonObject();
        assertEquals(200, user.get("code").getAsInt());
        JsonObject data = user.getAsJsonObject("data");
        // Only a non-empty token is required, since its value comes from the sign-in in
        // startSignedIn.
        assertTrue(data.get("token").getAsString().length() > 0);
        assertEquals("李小明", data.getAsJsonObject("mainUser").get("studentName").getAsString());

        // openPage with nativePage/ClassDetailPage and id k1 must answer 200 and open the course
        // detail screen for course k1.
        String answer = bridge("openPage", "{\"page\":\"nativePage/ClassDetailPage\",\"id\":\"k1\"}");
        assertEquals(200, JsonParser.parseString(answer).getAsJsonObject().get("code").getAsInt());
        // The screen starts only after queued work runs, so settle comes before the top activity
        // is checked.
        app.settle();
        assertTrue(app.describe(), app.top() instanceof CourseDetailActivity);
        assertTrue(app.describe(), app.shows("四年级数学培优班"));
    }

    @Test
    public void pageBridgeAnswers401ForATourist() {
        // The invite button shows only to a signed-in parent: a tourist's page is the agreement behind the consent link.
        app.launch().waitFor(1500);
        tapLink((TextView) app.view("tv_content"), "《隐私政策》");
        assertTrue(app.describe(), app.top() instanceof WebActivity);
        // With no signed-in user, getUserInfo answers code 401 in place of 200.
        assertEquals(401, JsonParser.parseString(bridge("getUserInfo", "{}")).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void fileChooserAnswersADeniedPromptAndACameraPhoto() {
        // Both permissions are denied first, so the chooser's permission prompt can be answered
        // no.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.launch().waitFor(1500);
        tapLink((TextView) app.view("tv_content"), "《隐私政策》");
        WebActivity page = (WebActivity) app.top();
        WebChromeClient chrome = shadowOf(web()).getWebChromeClient();
        List<Uri[]> chosen = new ArrayList<>();

        // chosen::add stands in as the ValueCallback: each answer, null or not, appends one entry,
        // so the list size counts how often the page got an answer.
        chrome.onShowFileChooser(web(), chosen::add, null);
        app.settle().answerPermissions(false);
        assertEquals("a denied prompt ends the page's pick", 1, chosen.size());
        // A denial delivers null, so the page's file input ends with no file and does not wait.
        assertNull(chosen.get(0));

        // The camera app answers OK with an empty intent: the photo is in the file the page asked it to write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permissions granted, the next activity the page starts is taken as the camera
        // capture.
        chrome.onShowFileChooser(web(), chosen::add, null);
        // The empty intent carries no data Uri, so the page must answer with the file it had the
        // camera write.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(2, chosen.size());
        assertNotNull("the photo reaches the page", chosen.get(1));
        // The .jpg ending shows that the Uri is that photo file.
        assertTrue(chosen.get(1)[0].toString().endsWith(".jpg"));
    }

    @Test
    public void updateDialogForNewerVersionDownloadsTheApk() {
        // Marking the first run and the guide as already seen lets the launch go past them to the
        // update dialog.
        PermanentPreferencesUtil.getInstance().setBoolean("key_is_first", false);
        ApplicationPreferenceUtil.setIsShowGuide(false);
        app.launch().waitFor(1500);
        assertTrue(app.describe(), app.shows("发现新版本"));
        assertTrue(app.shows("V1.6.0"));
        assertTrue(app.shows("新增学习日历课程标记"));
        assertEquals("立即更新", text("tv_update"));

        app.click("tv_update");
        // Polls up to 50 settle rounds until the button reads 立即安装, the download's end state; if
        // it never does, the assertion below fails.
        for (int i = 0; i < 50 && !"立即安装".equals(text("tv_update")); i++) {
            app.settle();
        }
        assertEquals("立即安装", text("tv_update"));
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "app.apk");
        assertTrue(apk.isFile());
        // 64 * 1024 = 65536 bytes is the full length the download is expected to write.
        assertEquals(64 * 1024, apk.length());
    }

    @Test
    public void notificationOpensItsCourseAndMarksTheMessageRead() {
        startSignedIn();
        // As JPush opens a screen: the payload travels in the JMessageExtra extra (message m3, 上课提醒 for course k1).
        Intent push = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"m3\",\"n_extras\":{\"target\":{\"targetParams\":{\"id\":\"k1\"}}}}");
        // app.open starts the screen from this intent, as tapping the notification would.
        app.open(push);
        assertTrue(app.describe(), app.shows("四年级数学培优班"));

        // Back from the course detail returns to the home screen, where ll_message opens the
        // message center.
        app.back().click("ll_message");
        assertTrue(app.describe(), app.top() instanceof MessageCenterActivity);
        // 业务通知 (type 1) had two unread messages, m3 and m4: only m4 is left.
        View row = row("recyclerview_message_center", 1);
        assertEquals("业务通知", ((TextView) row.findViewById(R.id.tv_message_type)).getText().toString());
        // The count drops from 2 to 1 because opening m3's notification marked it read.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_message_count)).getText().toString());
    }

    private String text(String idName) {
        return ((TextView) app.view(idName)).getText().toString();
    }

    /**
     * wv_service is the page's DWebView, so WebActivity must be on top when this is called.
     */
    private DWebView web() {
        return (DWebView) app.view("wv_service");
    }

    /** Calls the DSBridge interface the way the page's script does. */
    private String bridge(String method, String json) {
        // The shadow keeps each object added with addJavascriptInterface, so the bridge is fetched
        // under DSBridge's name and called as the page's script would call it.
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(web()).getJavascriptInterface(DWebView.BRIDGE_NAME);
        return bridge.call(method, json, null);
    }

    /** Taps the link covering the given label in a text with clickable spans. */
    private void tapLink(TextView view, String label) {
        Spanned text = (Spanned) view.getText();
        // If the label is absent, indexOf gives -1, getSpans finds no span, and spans[0] throws.
        int at = text.toString().indexOf(label);
        ClickableSpan[] spans = text.getSpans(at, at + label.length(), ClickableSpan.class);
        spans[0].onClick(view);
        // settle runs the activity start that the span's click queued.
        app.settle();
    }

    private View row(String listIdName, int position) {
        RecyclerView list = (RecyclerView) app.view(listIdName);
        // Measuring at exactly 1080 wide and at most 1920 tall and then laying out makes the
        // RecyclerView bind the rows that fit, so findViewHolderForAdapterPosition can return a
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}

/*
 * Robolectric tests of WebActivity against the local TestServer. Each test builds the activity
 * from an intent whose "url" is AppConstants.problemUrl and whose "title" is "web". It then reads
 * either the URL the shadow WebView last loaded or the next activity started, and ends by
 * destroying the activity. Login goes through MainActivityTest.logIn, so session state is shared
 * with other tests. The update test also edits the server's seed data and restores it in a finally
 * block.
 */
package com.jalnevik.jswj.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConstants;
import ezy.boost.update.UpdateDialogActivity;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class, before any test logs in or loads a page that talks to the
        // server.
        TestServer.start();
    }

    @Test
    public void pageUrlCarriesSessionParamsAndAppFields() throws Exception {
        // Logs in before the activity is built, so the first URL the page loads already carries
        // the session.
        MainActivityTest.logIn("13900000085");
        Intent intent = new Intent().putExtra("url", AppConstants.problemUrl).putExtra("title", "web");
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, intent).setup();
        // The last loaded URL is the one the activity loaded during setup, since nothing else has
        // loaded yet.
        String url = shadowOf(web.get().webView).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a failure shows exactly what was loaded.
        assertTrue(url, url.startsWith(AppConstants.problemUrl) && url.contains("ixscheme=0&params=")
                && url.contains("&appVersion=") && url.contains("&appType="));
        // Takes the activity through the rest of its lifecycle so it ends destroyed rather than
        // left running.
        web.pause().stop().destroy();
    }

    /**
     * A page opened before login asks for a refresh after it: the params join the query the page
     * already has. The caller's title stays whatever title the page reports, and a secure page
     * loads no insecure parts.
     */
    @Test
    public void refreshAfterLoginKeepsOneQueryAndTheTitle() throws Exception {
        Intent intent = new Intent().putExtra("url", AppConstants.problemUrl).putExtra("title", "web");
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebActivity page = web.get();
        // The page is built before login here, so the WebView's settings are checked on the
        // logged-out path.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.getSettings().getMixedContentMode());
        ViewGroup content = page.findViewById(android.R.id.content);
        // Finds the title as the second child of the last view added under android.R.id.content,
        // so a layout change to that order breaks this lookup.
        TextView title = (TextView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1);
        // An empty reported title must leave the caller's "web" in place.
        shadowOf(page.webView).getWebChromeClient().onReceivedTitle(page.webView, "");
        assertEquals("web", title.getText().toString());
        MainActivityTest.logIn("13900000085");
        // The refresh comes after the login, so it is the first load that can carry session
        // params.
        page.handleAppAction(0, "refreshUi", Uri.parse("ddBox://mall/mall/refreshUi?ixScheme=0"));
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // A single '?' in the whole URL means the params joined the existing query with '&'
        // instead of opening a second query.
        assertTrue(url, url.indexOf('?') == url.lastIndexOf('?') && url.contains("&params="));
        web.pause().stop().destroy();
    }

    /** The page's update request compares versions part by part: 1.10.0 is newer than an installed 1.9.0. */
    @Test
    public void updateRequestFindsTwoDigitPartNewer() throws Exception {
        // Edits the version entry in the server's seed object, which is what the page's update
        // request reads.
        JsonObject version = ((JsonObject) TestServer.field(TestServer.start(), "seed")).getAsJsonObject("version");
        // Compared part by part, 1.10.0 against 1.9.0 is 10 > 9 in the second part, so it is
        // newer. A plain string comparison would call it older, because '1' < '9'.
        version.addProperty("versionNum", "1.10.0");
        version.addProperty("url", TestServer.start().url() + "img/app.png");
        try {
            MainActivityTest.logIn("13900000085");
            Application app = RuntimeEnvironment.getApplication();
            // Sets the installed version name that the update check compares against.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9.0";
            Intent intent = new Intent().putExtra("url", AppConstants.problemUrl).putExtra("title", "web");
            ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, intent).setup();
            web.get().handleAppAction(0, "update", Uri.parse("ddBox://mall/mall/update?ixScheme=0"));
            // Waits until either an activity is started or a toast appears, so the assertion below
            // can tell the two outcomes apart.
            assertTrue(TestServer.idleUntil(() -> shadowOf(web.get()).peekNextStartedActivity() != null
                    || ShadowToast.getLatestToast() != null));
            Intent prompt = shadowOf(web.get()).getNextStartedActivity();
            // When a toast appeared instead of the prompt, its text is compared with the class
            // name, so the failure message shows what the toast said.
            assertEquals(UpdateDialogActivity.class.getName(), prompt == null ? ShadowToast.getTextOfLatestToast() : prompt.getComponent().getClassName());
            web.pause().stop().destroy();
        } finally {
            // Restored in finally because the server and its seed outlive this test, so later
            // tests see the same version whether this one passed or not.
            version.addProperty("versionNum", "1.0");
            version.addProperty("url", "");
        }
    }
}

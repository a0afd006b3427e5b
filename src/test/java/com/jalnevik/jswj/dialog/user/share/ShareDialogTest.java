/*
 * Checks the invite share sheet's copy-link action: the user's head picture is set on the
 * TestServer first, the sheet opens through a deep link, and the link put on the clipboard is
 * parsed. The assertions require a single query string, a single code parameter, and the picture
 * url returned unchanged as userPic, its own query included.
 */
package com.jalnevik.jswj.dialog.user.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.Screen;
import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.http.HttpManager;
import com.jalnevik.jswj.ui.main.MainActivity;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.DeepLinkRouter;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void closeMain() throws Exception {
        new MainActivityTest().stopRecording();
    }

    @Test
    public void inviteShareCopiesLinkWithOwnCode() throws Exception {
        MainActivityTest.recordApiCalls();
        MainActivityTest.logIn("13900000084");
        // The picture url carries its own query of w and h, so a link that left it unencoded would
        // have a second question mark and split userPic at the ampersand, failing the checks
        // below.
        String pic = TestServer.start().url() + "img/head.png?w=132&h=132";
        // The head picture is changed through the api with a blocking call before the main screen
        // opens, so it is in place when the sheet loads.
        HttpManager.getApi().updateHeadName(pic, "").toBlocking().first();
        MainActivity main = MainActivityTest.open(MainActivityTest.logIn("13900000084")).get();
        DeepLinkRouter.routeUrl(main, "ddBox://mall/mall/shareDialog?ixScheme=0");
        ShareDialog dialog = Screen.showing(ShareDialog.class);
        // Both user-level and invite-task requests must have been made by the time the sheet
        // shows.
        assertTrue(MainActivityTest.calls.contains("getUserLevel") && MainActivityTest.calls.contains("getTaskInvite"));
        Screen.tap(dialog.findViewById(R.id.tv_copy_link));
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = String.valueOf(clip.getPrimaryClip().getItemAt(0).getText());
        // one query, the page's own code parameter once
        assertTrue(link, link.contains("/client/share?") && link.indexOf('?') == link.lastIndexOf('?')
                && link.indexOf("code=") == link.lastIndexOf("code="));
        // the user's picture address comes through whole
        assertEquals(pic, Uri.parse(link).getQueryParameter("userPic"));
        // Copying the link also closes the sheet.
        assertFalse(dialog.isShowing());
    }
}

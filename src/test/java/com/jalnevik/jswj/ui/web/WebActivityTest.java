package com.jalnevik.jswj.ui.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnevik.jswj.TestServer;
import com.jalnevik.jswj.ui.main.MainActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.config.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void pageUrlCarriesSessionParamsAndAppFields() throws Exception {
        MainActivityTest.logIn("13900000085");
        Intent intent = new Intent().putExtra("url", AppConstants.problemUrl).putExtra("title", "web");
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, intent).setup();
        String url = shadowOf(web.get().webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppConstants.problemUrl) && url.contains("ixscheme=0&params=")
                && url.contains("&appVersion=") && url.contains("&appType="));
        web.pause().stop().destroy();
    }
}

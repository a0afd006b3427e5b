/*
 * Checks that WeChat payment answers become IndexHolder events on the default EventBus.
 * WXPayEntryActivity receives PayResp objects that differ only in errCode. WXEntryActivity
 * receives mini-program Resp objects with errCode 0 that differ only in extMsg. Each activity must
 * be finishing after its onResp. All posted indexes must arrive in one expected order.
 */
package com.jalnevik.jswj.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import user.session.IndexHolder;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /** Notes each pay result the app posts. */
    public static class Results {
        /**
         * Holds indexes in the order the events are delivered, which the final assertion depends
         * on.
         */
        final List<Integer> list = new ArrayList<>();

        @Subscribe
        public void on(IndexHolder holder) {
            list.add(holder.index);
        }
    }

    /**
     * Fills in a response the way WeChat would. Only the mini-program Resp has an extMsg field, so
     * extMsg is ignored for PayResp.
     */
    private static <T extends BaseResp> T resp(T resp, int errCode, String extMsg) {
        resp.errCode = errCode;
        if (resp instanceof WXLaunchMiniProgram.Resp) ((WXLaunchMiniProgram.Resp) resp).extMsg = extMsg;
        return resp;
    }

    /** WeChat Pay and mini-program pay answers become IndexHolder results, each screen then closes. */
    @Test
    public void payAnswersArePostedAndTheReturnScreensClose() {
        Results results = new Results();
        EventBus.getDefault().register(results);
        try {
            // PayResp codes are expected to be passed through unchanged as the index.
            for (int errCode : new int[]{0, -1, -2}) {
                WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
                pay.onResp(resp(new PayResp(), errCode, null));
                assertTrue(pay.isFinishing());
            }
            // errCode stays 0 here, so the result can come only from extMsg. Per the expected
            // list, success becomes 0, cancel becomes -2 and fail becomes -1.
            for (String extMsg : new String[]{"success", "cancel", "fail"}) {
                WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
                entry.onResp(resp(new WXLaunchMiniProgram.Resp(), 0, extMsg));
                assertTrue(entry.isFinishing());
            }
            assertEquals(Arrays.asList(0, -1, -2, 0, -2, -1), results.list);
        } finally {
            // Unregistering in finally keeps this subscriber off the process-wide default bus for
            // later tests, even when an assertion fails.
            EventBus.getDefault().unregister(results);
        }
    }
}

/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to an IWXAPI
 * built with the app's WeChat app id, which calls back onReq or onResp. onResp turns a
 * mini-program result into an IndexHolder code on the default EventBus: 0 for success, -2 for
 * cancel and -1 for anything else. Any other response type is handed to b_2.a().a(this). The
 * activity finishes after every response, and also when setup throws.
 */
package com.jalnevik.jswj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import util.Logger;

import cn.jiguang.share.wechat.b_2;

import com.jalnevik.jswj.app.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import user.session.IndexHolder;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            wxApi = WXAPIFactory.createWXAPI(this, App.getInstance().getWechatAppId(), false);
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // setIntent keeps getIntent in step with the newest intent for this reused activity
            // before the intent is handled.
            setIntent(intent);
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    //微信sdk请求回调
    @Override
    public void onReq(BaseReq baseReq) {
        Logger.verbose("WXEntryActivity", "==mwjs=onReq, errCode =");
    }

    //微信sdk响应回调
    @Override
    public void onResp(BaseResp baseResp) {
        try {
            int type = baseResp.getType();

            String payResult;
            // Type 19 is handled as a mini-program launch response, as the cast requires; extMsg
            // carries the result text that the mini program sent back.
            if (type == 19) {
                WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
                // 对应小程序
                payResult = launchMiniProgramResp.extMsg;
                if (TextUtils.equals("success", payResult)) {
                    Logger.verbose("WXEntryActivity", "onResp=mwjs=支付成功");
                    EventBus.getDefault().post(new IndexHolder(0));
                } else if (TextUtils.equals("cancel", payResult)) {
                    Logger.verbose("WXEntryActivity", "onResp=mwjs=用户取消支付：");
                    EventBus.getDefault().post(new IndexHolder(-2));
                } else {
                    Logger.verbose("WXEntryActivity", "onResp=mwjs=支付失败：");
                    // Any extMsg other than the two exact strings, null included, counts as a
                    // failure.
                    EventBus.getDefault().post(new IndexHolder(-1));
                }
            } else {
                b_2.a().a(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finish sits in finally so the activity closes even when the cast or the handling
            // throws.
            finish();
        }
    }
}

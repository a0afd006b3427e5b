/*
 * Receives WeChat payment results through the SDK callback. The intent from onCreate or
 * onNewIntent is passed to an IWXAPI built with the app's WeChat app id. onResp maps errCode to an
 * IndexHolder code posted on the default EventBus and then finishes. The codes match the
 * mini-program path in WXEntryActivity: 0 for success, -1 for failure and -2 for cancel.
 */
package com.jalnevik.jswj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import util.Logger;

import com.jalnevik.jswj.app.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import user.session.IndexHolder;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike WXEntryActivity there is no try block here, so an exception from creating the API
        // or handling the intent propagates out of onCreate.
        wxApi = WXAPIFactory.createWXAPI(this, App.getInstance().getWechatAppId(), false);
        wxApi.handleIntent(this.getIntent(), this);
        Logger.verbose("WXPayEntryActivity", "==mwbl=onCreate=");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent just above makes getIntent return this newer intent, and handling it can call
        // onResp again on the same instance.
        wxApi.handleIntent(intent, this);
    }

    //微信sdk请求回调
    @Override
    public void onReq(BaseReq baseReq) {
        Logger.verbose("WXPayEntryActivity", "==mwbl=onReq, errCode =");
    }

    //微信sdk响应回调
    @Override
    public void onResp(BaseResp baseResp) {
        int result;
        if (baseResp.errCode == 0) { // 若支付成功返回参数为0
            Logger.verbose("WXPayEntryActivity", "onResp=mwbl=支付成功");
            result = 0;
            EventBus.getDefault().post(new IndexHolder(result));
        } else if (baseResp.errCode == -1) {
            Logger.verbose("WXPayEntryActivity", "onResp=mwbl=支付失败：" + baseResp.errStr);
            result = -1;
            EventBus.getDefault().post(new IndexHolder(result));
        } else { //用户取消支付
            Logger.verbose("WXPayEntryActivity", "onResp=mwbl=用户取消支付：");
            result = -2;
            EventBus.getDefault().post(new IndexHolder(result));
        }
        // Closes the activity once the result has been posted, whichever branch ran.
        finish();
    }
}

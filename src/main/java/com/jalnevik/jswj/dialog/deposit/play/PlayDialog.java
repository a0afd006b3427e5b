/*
 * Runs the deposit payment dialog: the presenter delivers card lists, channel lists and a created
 * order back to it, and showPayOrder launches the matching payment path (Alipay SDK, WeChat
 * PayReq, an in-app web page or the fused-pay SDK). The many submit methods all funnel into
 * sendPayRequest, which stores display fields and calls presenter.onPlayConfirmed. An IndexHolder
 * event with index 0, or resuming after the web page was opened, closes the dialog. onCreate
 * registers the dialog with EventBus and the activity lifecycle, creates wxApi, and every dismiss
 * runs onDestroy to remove the lifecycle observer.
 */
package com.jalnevik.jswj.dialog.deposit.play;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import util.Analytics;

import com.alipay.sdk.app.PayTask;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.bean.base.PayOrderBean;
import com.jalnevik.jswj.bean.base.PayResult;
import com.jalnevik.jswj.bean.deposit.DigCardBean;
import com.jalnevik.jswj.bean.deposit.PayChannelBean;
import com.jalnevik.jswj.dialog.user.real.RealNameDialog;
import com.jalnevik.jswj.ui.web.WebActivity;
import com.jalnevik.jswj.utils.AppUtils;
import com.belnelor.fusedpay.entity.FusedPayRequest;
import com.belnelor.fusedpay.sdk.FusedPayApiFactory;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import user.session.IndexHolder;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayDialog extends PlayDialog2<DepositPayPresenterImpl> implements PlayContract.PlayView, LifecycleObserver {

    /**
     * Null until onCreate runs, so the WeChat branch of showPayOrder depends on onCreate having
     * run first.
     */
    private IWXAPI wxApi;
    private final int payType = 1;

    // Receives the Alipay SDK result posted from the payment thread
    private Handler payHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Only what == 1 is handled, which is the value startAliPay sets on its message.
            int i = message.what;
            if (i == 1) {
                PayResult payResult = new PayResult((Map) message.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // A status exactly equal to "9000" posts IndexHolder(0), which onPayWxEvent turns
                // into a dismiss. Any other status, null included, posts -1, and the dialog stays
                // open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBus.getDefault().post(new IndexHolder(0));
                } else {
                    EventBus.getDefault().post(new IndexHolder(-1));
                }
            }
        }
    };

    /**
     * Static accessor that the Alipay worker thread uses to reach this dialog's handler.
     */
    public static Handler getPayHandler(PlayDialog playDialog) {
        return playDialog.payHandler;
    }

    /**
     * Every constructor passes its arguments through to PlayDialog2. The first two fix type at 1,
     * and the shorter ones use Analytics.getString("game_room_name") as the description.
     */
    public PlayDialog(@NonNull BaseActivity activity, boolean bottom, int playType, String title, String desc) {
        super(activity, bottom, playType, 1, title, desc);
    }

    public PlayDialog(@NonNull BaseActivity activity, boolean bottom, int playType, String title) {
        super(activity, bottom, playType, 1, title, Analytics.getString("game_room_name"));
    }

    public PlayDialog(@NonNull BaseActivity activity, boolean bottom, int playType, int type, String title) {
        super(activity, bottom, playType, type, title, Analytics.getString("game_room_name"));
    }

    @Override // com.jalnevik.jswj.dialog.deposit.play.PlayDialog2
    public void createPresenter() {
        // The view is attached so the presenter's results come back through the show* callbacks
        // below.
        this.presenter = new DepositPayPresenterImpl();
        this.presenter.attachView(this);
    }

    @Override // com.jalnevik.jswj.dialog.deposit.play.PlayContract.PlayView
    public void showDigCards(List<DigCardBean> digCardList) {
        getCardPicker().setCardList(digCardList);
    }

    @Override // com.jalnevik.jswj.dialog.deposit.play.PlayContract.PlayView
    public void showPayOrder(PayOrderBean bean) {
        // Resetting here means a web payment opened for an earlier order cannot make onResume
        // close the dialog for a later one.
        webPayOpened = false;
        // A null order returns after the reset and leaves platformOrder as it was.
        if (bean == null) {
            return;
        }
        this.platformOrder = bean.platformOrder;
        // amountType selects the path: 1 is Alipay, 2 is WeChat, 3 is a web page, 4 is fused pay
        // with platform "7", and 5 is fused pay with platform "4". Any other value, or an empty
        // orderInfo, starts nothing.
        int i = bean.amountType;
        if (i == 1) {
            if (!TextUtils.isEmpty(bean.orderInfo)) {
                startAliPay(bean.orderInfo);
            }
        } else if (i == 2) {
            if (bean.wxOrderInfo != null) {
                PayReq request = new PayReq();
                request.appId = bean.wxOrderInfo.appId;
                request.partnerId = bean.wxOrderInfo.partnerid;
                request.prepayId = bean.wxOrderInfo.prepayid;
                request.packageValue = bean.wxOrderInfo.packageX;
                request.nonceStr = bean.wxOrderInfo.nonceStr;
                request.timeStamp = bean.wxOrderInfo.timeStamp;
                request.sign = bean.wxOrderInfo.sign;
                // The outcome of this request does not come back through this method.
                this.wxApi.sendReq(request);
            }
        } else if (i == 3) {
            if (!TextUtils.isEmpty(bean.orderInfo)) {
                Intent intent = new Intent(this.activity, WebActivity.class);
                intent.putExtra("builderPar", false);
                intent.putExtra("baseParams", false);
                intent.putExtra("url", bean.orderInfo);
                intent.putExtra("title", "支付");
                startActivity(intent);
                // The flag is set only after the page is launched, so the ON_RESUME on return
                // closes the dialog.
                webPayOpened = true;
            }
        } else if (i == 4) {
            if (!TextUtils.isEmpty(bean.orderInfo)) {
                startFusedPay(7, bean.orderInfo);
            }
        } else if (i == 5 && !TextUtils.isEmpty(bean.orderInfo)) {
            startFusedPay(4, bean.orderInfo);
        }
    }

    private boolean webPayOpened = false;

    /**
     * 启动融合支付
     */
    private void startFusedPay(int payType, String mpayInfo) {
        // Any exception is printed and swallowed, so a failed launch posts no result event and
        // leaves the dialog open.
        try {
            FusedPayRequest fusedPayRequest = new FusedPayRequest();
            fusedPayRequest.setPlatform(String.valueOf(payType));
            fusedPayRequest.setMpayInfo(mpayInfo);
            // Only platform 7 gets a callback scheme id; platform 4 is sent without one.
            if (payType == 7) {
                fusedPayRequest.setCallbackSchemeId("com.jalnevik.jswj.ui.deposit.AlPayResultActivity");
            }
            FusedPayApiFactory.createPayApi(activity).pay(fusedPayRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.jalnevik.jswj.dialog.deposit.play.PlayContract.PlayView
    public void showNoPlay() {
        // Tears down the observers and card picker without calling dismiss, then shows the
        // real-name dialog in the unverified state.
        onDestroy();
        new RealNameDialog(activity, true).setVerifiedState(false);
    }

    @Override // com.jalnevik.jswj.dialog.deposit.play.PlayContract.PlayView
    public void showPlayList(final DigCardBean digCardBean, final List<PayChannelBean> list, final String str, final int i, final String str2, final String str3, final String str4, final String str5, final String str6, final String str7) {
        showPlayData(digCardBean, list, str, i, str2, str3, str4, str5, str6, str7);
    }

    /**
     * Arguments bind to sendPayRequest by position, not by name. Here subType lands in titleHint,
     * titleText in amount, channelType in autoPlus, cardId in payUrl, and autoPlus in platformId.
     * The other submit methods map their arguments positionally in the same way.
     */
    public void submitPayWithCard(String subType, String amount, String titleText, int channelType, String cardId, int autoPlus) {
        sendPayRequest(subType, amount, "", 0, titleText, "", "", "", String.valueOf(channelType), cardId, String.valueOf(autoPlus));
    }

    public void submitPayRequest(String subType, String amount, String titleText, int channelType, String cardId, String cardName, String cardUrl) {
        sendPayRequest(subType, amount, titleText, channelType, cardId, cardName, cardUrl, "", "0", "", "0");
    }

    public void submitPayRequestWithSign(String subType, String amount, String titleText, int channelType, String cardId, String cardName, String cardUrl, String sign) {
        sendPayRequest(subType, amount, titleText, channelType, cardId, cardName, cardUrl, sign, "0", "", "0");
    }

    public void submitSimplePay(String baseAmount, String titleHint, String channel, String baseAmount2) {
        sendPayRequest(baseAmount, titleHint, "", 0, channel, "", "", baseAmount2, "0", "", "0");
    }

    public void submitPayWithType(String subType, String amount, String titleText, int channelType, String cardId, String cardName, String cardUrl, int autoPlus, String channelCode, String payUrl) {
        sendPayRequest(subType, amount, titleText, channelType, cardId, cardName, cardUrl, "", String.valueOf(autoPlus), channelCode, payUrl);
    }

    public void submitPayWithExtras(String subType, String amount, String titleText, int channelType, String cardId, String cardName, String cardUrl, String payUrl, String platformId) {
        sendPayRequest(subType, amount, titleText, channelType, cardId, cardName, cardUrl, "", payUrl, platformId, "0");
    }

    public void submitPayWithChannel(String baseAmount, String titleHint, int channelType, String channel, int autoPlus, String cardName, int platformId, String cardUrl) {
        sendPayRequest(baseAmount, titleHint, cardUrl, channelType, channel, "", "", "", String.valueOf(autoPlus), cardName, String.valueOf(platformId));
    }

    public void submitPayWithCardInfo(String baseAmount, String titleHint, String channel, int channelType, String cardId, int autoPlus) {
        sendPayRequest(baseAmount, titleHint, "", 0, channel, "", "", "", String.valueOf(channelType), cardId, String.valueOf(autoPlus));
    }

    public void submitQuickPay(String baseAmount, String titleHint, String channel) {
        // sendPayRequest then sets titleHint to the same value and baseAmount to "0" from its
        // empty argument. rateText is set only here and is read later by onSecondaryAction.
        this.titleHint = baseAmount;
        this.baseAmount = "0";
        this.rateText = channel;
        sendPayRequest(baseAmount, "", "", 0, titleHint, "", "", "", "", "", channel);
    }

    public void sendPayRequest(String titleHint, String baseAmount, String subType, int channelType, String amount, String cardId, String cardName, String sign, String autoPlus, String payUrl, String platformId) {
        this.titleHint = titleHint;
        // An empty baseAmount is stored as "0", and an empty subType is sent to the presenter as
        // "0". Other empty strings are passed through as they are.
        this.baseAmount = TextUtils.isEmpty(baseAmount) ? "0" : baseAmount;
        this.sign = sign;
        this.presenter.onPlayConfirmed(isCardPlayType(), TextUtils.isEmpty(subType) ? "0" : subType, channelType, amount, cardId, cardName, autoPlus, payUrl, platformId);
    }

    @Override // com.jalnevik.jswj.dialog.deposit.play.PlayDialog2
    public void onConfirm() {
        // The fast-click guard drops rapid repeat taps, so one card-state request goes out per tap
        // burst.
        if (!AppUtils.isFastClick()) {
            this.presenter.onCardStateChanged(this.selectedCardId, isCardPlayType());
        }
    }

    @Override
    public void dismiss() {
        // Every close path runs onDestroy, so the lifecycle observer and card picker are released
        // even when dismissed from an event.
        super.dismiss();
        onDestroy();
    }

    @Override
    public void onSecondaryAction() {
        if (AppUtils.isFastClick()) {
            return;
        }
        // The selected channel is null when the channel list is empty or selectedPosition lies
        // past its end.
        PayChannelBean selectedChannel = this.playTypeAdapter.getSelectedChannel();
        if (selectedChannel == null) {
            showToast("支付渠道为空");
        } else {
            ((DepositPayPresenterImpl) this.presenter).onPlaySelected(this.subType, selectedChannel.channel, selectedChannel.channelType, this.titleHint, this.rateText, this.titleText, this.descText, this.selectedCardId);
        }
    }

    private void startAliPay(String str) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow finishes, which is why it runs off the main
                // thread and hands its result map back through payHandler.
                Map<String, String> payV2 = new PayTask(PlayDialog.this.activity).payV2(str, true);
                Message message = new Message();
                message.what = 1;
                message.obj = payV2;
                PlayDialog.getPayHandler(PlayDialog.this).sendMessage(message);
            }
        }).start();
    }

    private String platformOrder;
    private String titleHint, sign;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayWxEvent(IndexHolder indexHolder) {
        // Only index 0 closes the dialog, and only while it is showing; index -1 leaves it open
        // for another try.
        if (indexHolder.index == 0 && isShowing()) {
            dismiss();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // Dismissing here also runs onDestroy, which removes this observer from the dying
        // activity.
        if (isShowing()) {
            dismiss();
        }
    }

    // Close the dialog when returning from the web payment page
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (webPayOpened && isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if a subscriber is registered twice, so unregistering first keeps a
        // repeated onCreate from failing.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        // Delivers ON_RESUME and ON_DESTROY to this dialog; onDestroy removes the observer again.
        this.activity.getLifecycle().addObserver(this);
        this.wxApi = WXAPIFactory.createWXAPI(this.activity, App.getInstance().getWechatAppId(), false);
    }

    @Override // com.jalnevik.jswj.dialog.deposit.play.PlayDialog2
    public void onDestroy() {
        // Base teardown runs first. The null checks cover onDestroy being reached through
        // showNoPlay or dismiss before these fields are set.
        super.onDestroy();
        // Guards against teardown before the activity or card picker is set.
        if (this.activity != null) {
            this.activity.getLifecycle().removeObserver(this);
        }
        if (this.cardPicker != null) {
            this.cardPicker.onDestroy();
        }
    }
}

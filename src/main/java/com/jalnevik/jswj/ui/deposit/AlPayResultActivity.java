/*
 * Receives the result intent of the FusedPay SDK and passes it to the pay API, which reports back
 * through onResponse. onResponse maps the result status to an IndexHolder code, posts it on the
 * default EventBus and then closes the activity. Both onCreate and onNewIntent take the same path,
 * and if handling throws, the activity finishes without posting anything.
 */
package com.jalnevik.jswj.ui.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import util.Logger;

import com.belnelor.fusedpay.entity.FusedPayResult;
import com.belnelor.fusedpay.sdk.FusedPayApiFactory;
import com.belnelor.fusedpay.sdk.IFusedPayEventHandler;

import user.session.IndexHolder;

import org.greenrobot.eventbus.EventBus;

public class AlPayResultActivity extends AppCompatActivity implements IFusedPayEventHandler {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			Logger.verbose("AlPayResultActivity", "===onCreate:");
			// This activity is passed as the IFusedPayEventHandler, so the parsed result comes
			// back through onResponse below.
			FusedPayApiFactory.createPayApi(this).handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		try {
			Logger.verbose("AlPayResultActivity", "===onNewIntent:");
			// Replacing the stored intent makes getIntent return the new delivery. Without it,
			// handleIntent would parse the intent that first launched the activity.
			setIntent(intent);
			FusedPayApiFactory.createPayApi(this).handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}

	}

	@Override
	public void onResponse(FusedPayResult fusedPayResult) {
		try {
			String payResultCode = fusedPayResult.getResultStatus();
			String payResultMessage = fusedPayResult.getResultMessage();

			/**
			 * 支付结果
			 * 付款成功：00
			 * 取消支付：300
			 * 付款失败：其他
			 */
			if (TextUtils.equals("00", payResultCode)) {
				Logger.verbose("AlPayResultActivity", "===支付成功==payResultCode:" + payResultCode);
				//处理支付成功后的代码
				EventBus.getDefault().post(new IndexHolder(0));
			} else if (TextUtils.equals("300", payResultCode)) {
				Logger.verbose("AlPayResultActivity", "===取消支付==payResultCode:" + payResultCode);
				//处理取消支付后的代码
				EventBus.getDefault().post(new IndexHolder(-2));
			} else {
				Logger.verbose("AlPayResultActivity", "===支付失败==payResultCode:" + payResultCode);
				//处理支付失败后的代码
				EventBus.getDefault().post(new IndexHolder(-1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Finishing in finally closes the activity even when reading the result throws, for
			// example on a null result. In that case no event is posted.
			finish();
		}
	}
}

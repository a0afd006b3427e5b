// Stand-in for the fused-pay SDK's FusedPayApiFactory (vendor AAR, not served; billing): every payment comes back unpaid (cancelled)
package com.belnelor.fusedpay.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnelor.fusedpay.entity.FusedPayRequest;
import com.belnelor.fusedpay.entity.FusedPayResult;

public class FusedPayApiFactory {
    private static final String EXTRA_STATUS = "fusedpay_result_status";
    private static final String EXTRA_MESSAGE = "fusedpay_result_message";

    public static IFusedPayApi createPayApi(Context context) {
        return new IFusedPayApi() {
            /** No payment is made: the callback activity named by the request gets a cancelled result. */
            @Override
            public void pay(FusedPayRequest request) {
                if (request.getCallbackSchemeId() == null) return;
                Intent intent = new Intent().setClassName(context, request.getCallbackSchemeId())
                        .putExtra(EXTRA_STATUS, "300").putExtra(EXTRA_MESSAGE, "cancelled");
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void handleIntent(Intent intent, IFusedPayEventHandler handler) {
                handler.onResponse(new FusedPayResult(intent.getStringExtra(EXTRA_STATUS), intent.getStringExtra(EXTRA_MESSAGE)));
            }
        };
    }
}

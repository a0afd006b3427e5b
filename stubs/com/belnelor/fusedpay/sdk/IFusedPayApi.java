// Stand-in for the fused-pay SDK's IFusedPayApi (vendor AAR, not served)
package com.belnelor.fusedpay.sdk;

import android.content.Intent;

import com.belnelor.fusedpay.entity.FusedPayRequest;

public interface IFusedPayApi {
    void pay(FusedPayRequest request);

    void handleIntent(Intent intent, IFusedPayEventHandler handler);
}

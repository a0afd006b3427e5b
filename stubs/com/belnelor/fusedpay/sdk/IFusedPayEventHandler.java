// Stand-in for the fused-pay SDK's IFusedPayEventHandler (vendor AAR, not served)
package com.belnelor.fusedpay.sdk;

import com.belnelor.fusedpay.entity.FusedPayResult;

public interface IFusedPayEventHandler {
    void onResponse(FusedPayResult result);
}

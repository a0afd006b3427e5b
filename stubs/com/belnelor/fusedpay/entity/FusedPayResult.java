// Stand-in for the fused-pay SDK's FusedPayResult (vendor AAR, not served)
package com.belnelor.fusedpay.entity;

public class FusedPayResult {
    private final String resultStatus;
    private final String resultMessage;

    public FusedPayResult(String resultStatus, String resultMessage) {
        this.resultStatus = resultStatus;
        this.resultMessage = resultMessage;
    }

    /** "00" paid, "300" cancelled, anything else failed. */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}

// Stand-in for JPush's TokenResult (cn.jiguang.sdk:jpush, not served)
package cn.jpush.android.ups;

public class TokenResult {
    private final int returnCode;

    TokenResult(int returnCode) {
        this.returnCode = returnCode;
    }

    /** 0 means success. */
    public int getReturnCode() {
        return returnCode;
    }
}

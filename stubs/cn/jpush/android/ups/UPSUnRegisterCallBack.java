// Stand-in for JPush's UPSUnRegisterCallBack (cn.jiguang.sdk:jpush, not served)
package cn.jpush.android.ups;

public interface UPSUnRegisterCallBack {
    void onResult(TokenResult result);
}

// Stand-in for JShare's obfuscated WeChat callback handler b_2 (cn.jiguang.sdk:jshare-wechatmodel, not served; no public name)
package cn.jiguang.share.wechat;

import android.app.Activity;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    /** Takes WeChat's callback activity; the stand-in's authorize and share answer at once, so nothing waits for it. */
    public void a(Activity activity) {
    }
}

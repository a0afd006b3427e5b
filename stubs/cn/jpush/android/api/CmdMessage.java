// Stand-in for JPush's CmdMessage (cn.jiguang.sdk:jpush, not served)
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd;
    public Bundle extra;
}

// Stand-in for JPush's CustomMessage (cn.jiguang.sdk:jpush, not served): a type only
package cn.jpush.android.api;

public class CustomMessage {
}

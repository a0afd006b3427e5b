/*
 * Keeps a process-wide record of open FragmentActivity screens in push order, so code can finish
 * the newest one, every instance of one exact class, or all of them before ending the process.
 * Activities enter through push and leave through finish, finishActivity or finishAll. The record
 * lives in a static field reached through a lazily created single instance. Two queries report
 * whether a class name is live in the record and whether the system's frontmost task shows it on
 * top.
 */
package app.update;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityStack {

    /**
     * Created on the first push and never set back to null; top, finishTop, finish, finishActivity
     * and finishAll read it without a null check, so they need an earlier push.
     */
    private static Stack<FragmentActivity> activities;

    private static ActivityStack instance;

    /**
     * The private constructor makes this the only way to get an instance, created on first call.
     */
    public static ActivityStack getInstance() {
        if (ActivityStack.instance == null) {
            ActivityStack.instance = new ActivityStack();
        }
        return ActivityStack.instance;
    }

    private ActivityStack() {
    }

    /**
     * 退出应用程序
     *
     * @param context context
     */
    public void exitApp(Context context) {
        try {
            finishAll();
            // Ends the process with status 0 only after finish has been requested on every tracked
            // activity.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加Activity
     */
    public void push(FragmentActivity activity) {
        if (ActivityStack.activities == null) {
            ActivityStack.activities = new Stack<>();
        }
        ActivityStack.activities.add(activity);
    }

    /**
     * 获取栈顶Activity(堆栈中最后一个压入的)
     */
    public FragmentActivity top() {
        // Precondition: the stack is non-empty, since lastElement throws NoSuchElementException on
        // an empty stack.
        return ActivityStack.activities.lastElement();
    }

    /**
     * 结束栈顶Activity(堆栈中最后一个压入的)
     */
    public void finishTop() {
        final FragmentActivity activity = ActivityStack.activities.lastElement();
        finish(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finish(final FragmentActivity activity) {
        if (activity != null) {
            // Removed before finishing so top() no longer returns it; remove drops only the first
            // matching reference.
            ActivityStack.activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // 遍历副本，避免边遍历边移除
        for (FragmentActivity activity : new ArrayList<>(ActivityStack.activities)) {
            // Exact class match through equals, so subclasses of cls keep running.
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        // Size is read once and nothing is removed inside the loop; clear then empties the record
        // in one step.
        for (int i = 0, size = ActivityStack.activities.size(); i < size; i++) {
            if (null != ActivityStack.activities.get(i)) {
                ActivityStack.activities.get(i).finish();
            }
        }
        ActivityStack.activities.clear();
    }

    /**
     * 是否是空栈
     *
     * @return true：空栈，false：有页面
     */
    public boolean isEmpty() {
        return (ActivityStack.activities == null) || ActivityStack.activities.isEmpty();
    }

    public boolean isNotRunning(String activityName) {
        if (ActivityStack.activities != null && ActivityStack.activities.size() > 0 && !TextUtils.isEmpty(activityName)) {
            for (FragmentActivity activity : ActivityStack.activities) {
                // Matches the fully qualified name from getName, so a simple name such as
                // "MainActivity" never matches; activities already finishing count as not running.
                if (!activity.isFinishing() && TextUtils.equals(activityName, activity.getClass().getName())) {
                    return false;
                }
            }
        }
        // Also the result when the record is null or empty or activityName is empty.
        return true;
    }

    public boolean isTopActivity(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) return false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> list = null;
            if (am != null) {
                list = am.getRunningTasks(1);
            }
            if (list != null && list.size() > 0) {
                ComponentName cpn = list.get(0).topActivity;
                if (cpn != null) {
                    return className.equals(cpn.getClassName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False covers a null context, an empty name, a missing service, an empty task list, a
        // null top component and any caught exception.
        return false;
    }

}

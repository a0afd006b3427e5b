/*
 * Immutable spec of one handler: method name, event type, thread mode, priority and sticky flag,
 * consumed by GeneratedSubscriberInfo to look up the real method.
 */
package app.subscriber;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethodInfo {
    public final Class<?> eventType;
    public final String methodName;
    public final int priority;
    public final boolean sticky;
    public final ThreadMode threadMode;

    /**
     * Shorter constructors default to ThreadMode.POSTING, priority 0 and non-sticky, matching the
     * createSubscriberMethod overloads.
     */
    public SubscriberMethodInfo(String str, Class<?> cls) {
        this(str, cls, ThreadMode.POSTING, 0, false);
    }

    public SubscriberMethodInfo(String str, Class<?> cls, ThreadMode threadMode, int priority, boolean sticky) {
        this.methodName = str;
        this.threadMode = threadMode;
        this.eventType = cls;
        this.priority = priority;
        this.sticky = sticky;
    }

    public SubscriberMethodInfo(String str, Class<?> cls, ThreadMode threadMode) {
        this(str, cls, threadMode, 0, false);
    }
}

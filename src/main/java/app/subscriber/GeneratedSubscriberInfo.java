/*
 * Subscriber description built from a fixed array of method specs, turned into resolved
 * SubscriberMethods on request.
 */
package app.subscriber;

import org.greenrobot.eventbus.SubscriberMethod;

public class GeneratedSubscriberInfo extends AbstractSubscriberInfo {
    private final SubscriberMethodInfo[] subscriberMethodInfos;

    public GeneratedSubscriberInfo(Class cls, boolean shouldCheckSuperclass, SubscriberMethodInfo[] subscriberMethodInfoArr) {
        // Passing null as the parent class means getSuperSubscriberInfo always returns null for
        // this type.
        super(cls, null, shouldCheckSuperclass);
        this.subscriberMethodInfos = subscriberMethodInfoArr;
    }

    @Override // app.subscriber.SubscriberInfo
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        SubscriberMethodInfo[] subscriberMethodInfoArr;
        int length;
        subscriberMethodInfoArr = this.subscriberMethodInfos;
        length = subscriberMethodInfoArr.length;
        SubscriberMethod[] methods = new SubscriberMethod[length];
        for (int i = 0; i < length; i++) {
            SubscriberMethodInfo subscriberMethodInfo = subscriberMethodInfoArr[i];
            methods[i] = createSubscriberMethod(subscriberMethodInfo.methodName, subscriberMethodInfo.eventType, subscriberMethodInfo.threadMode, subscriberMethodInfo.priority, subscriberMethodInfo.sticky);
        }
        return methods;
    }
}

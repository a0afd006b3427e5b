/*
 * Subscriber whose three event callbacks each forward to one private Observer, so events reach the
 * wrapped subscriber serialized, while subscription handling stays with the Subscriber superclass.
 */
package rx.subscriber;

import rx.Observer;
import rx.Subscriber;

public class SafeSubscriberWrapper<T> extends Subscriber<T> {

    private final Observer<T> safeSubscriber;

    public SafeSubscriberWrapper(Subscriber<? super T> subscriber) {
        // The one-argument form passes true for shareSubscriptions.
        this(subscriber, true);
    }

    /**
     * Every event goes through rx.observers.SerializedObserver, built around the same subscriber that super
     * receives.
     */
    public SafeSubscriberWrapper(Subscriber<? super T> subscriber, boolean shareSubscriptions) {
        super(subscriber, shareSubscriptions);
        this.safeSubscriber = new rx.observers.SerializedObserver<T>(subscriber);
    }

    @Override
    public void onCompleted() {
        safeSubscriber.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        safeSubscriber.onError(e);
    }

    @Override
    public void onNext(T t) {
        safeSubscriber.onNext(t);
    }
}

package rx.subscriber;

import rx.exceptions.Exceptions;

import rx.CompletableSubscriber;
import rx.Subscription;

import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;

/**
 * Wraps the downstream observer so that its terminal events are delivered at most once
 * and exceptions thrown by it are rethrown wrapped.
 */
public final class SafeObserver implements CompletableSubscriber, Subscription {

    /** The actual Observer. */
    public final CompletableSubscriber downstream;

    /** Indicates onCompleted/onError have been called and further calls need to be ignored. */
    public boolean done;
    public Subscription subscription;

    public SafeObserver(CompletableSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // Stored before the downstream call, because downstream may call isUnsubscribed or
        // unsubscribe from inside onSubscribe.
        this.subscription = subscription;

        try {
            downstream.onSubscribe(this);
        } catch (Throwable exc) {
            // Fatal errors propagate. Any other failure cancels upstream and is sent on through
            // onError.
            Exceptions.throwIfFatal(exc);
            subscription.unsubscribe();
            onError(exc);
        }
    }

    @Override
    public void onCompleted() {
        if (done) {
            return;
        }
        // Set before delivery, so a terminal call made again from inside downstream is ignored.
        done = true;
        try {
            downstream.onCompleted();
        }
        catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            throw new OnCompletedFailedException(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Runs before the done check, so it also sees errors that are then dropped.
        rx.plugins.RxJavaHooks.onError(e);
        if (done) {
            return;
        }
        done = true;
        try {
            downstream.onError(e);
        }
        catch (Throwable e2) {
            Exceptions.throwIfFatal(e2);
            // if onError failed we can't do anything otherwise so we'll throw
            throw new OnErrorFailedException(new CompositeException(e, e2));
        }
    }

    @Override
    public boolean isUnsubscribed() {
        // Reports unsubscribed once terminated, even while upstream is live. Before onSubscribe,
        // subscription is null.
        return done || subscription.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        subscription.unsubscribe();
    }

}

/*
 * Runs RxJava 1 requests for a presenter: each Observable is subscribed on the io scheduler,
 * delivered on the Android main thread, and its Subscription kept in one CompositeSubscription.
 * onDestroy clears that set, which unsubscribes every request still running. requestLatest also
 * keeps the last request it started, so its next call cancels that one. The many alias methods all
 * forward to subscribe.
 */
package mvp;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import com.jalnevik.jswj.http.HttpSubscriber;

/**
 * Presenter 基类：请求在 io 线程执行，结果回到主线程，onDestroy 时取消全部订阅。
 */
public class BasePresenter2<V> {
    public V view;
    public V mView;
    public V presenter;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Subscription latest;

    public void attachView(V view) {
        // view, mView and presenter always refer to the same object and stay null until attachView
        // runs.
        this.view = this.mView = this.presenter = view;
    }

    public void onDestroy() {
        // clear(), unlike unsubscribe(), leaves the composite usable, so requests started after
        // onDestroy are still tracked and still run.
        subscriptions.clear();
    }

    /**
     * 发起请求；BaseResponse 由 HttpSubscriber 解包。
     */
    public <T> void subscribe(Observable<?> observable, HttpSubscriber<T> subscriber) {
        // Requests started here are never stored in latest, so requestLatest does not cancel them.
        start(observable, subscriber);
    }

    private Subscription start(Observable<?> observable, HttpSubscriber<?> subscriber) {
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * 只保留最近一次请求，之前未返回的请求被取消。
     */
    public <T> void requestLatest(Observable<?> observable, HttpSubscriber<T> subscriber) {
        // CompositeSubscription.remove also unsubscribes the previous request, so its subscriber
        // gets no later result. For example, calls A, then B, then C leave only C running, unless
        // A or B had already answered.
        if (latest != null) {
            subscriptions.remove(latest);
        }
        // latest is not reset by onDestroy; removing a subscription that was already cleared does
        // nothing.
        latest = start(observable, subscriber);
    }

    public <T> void addSubscribe(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void addSubscription(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void request(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void execute(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void fun(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void subscribeRequest(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void subscribeList(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void subscribeUpload(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void addUploadSubscribe(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void addUploadSubscription(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void subscribeFile(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void subscribeWebRtc(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void addFileSubscribe(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void addFileSubscription(Observable<?> observable, HttpSubscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }
}

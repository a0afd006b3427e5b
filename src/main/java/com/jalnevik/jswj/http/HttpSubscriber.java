/*
 * Adapts an RxJava Subscriber to three hooks, _onStart, _onNext and _onError, so that subclasses
 * see unwrapped data and a single error shape.
 */
package com.jalnevik.jswj.http;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.app.App;
import com.jalnevik.jswj.bean.base.BaseResponse;

import rx.Subscriber;

/**
 * 请求回调：BaseResponse 的 code 为 "0" 时把 data 交给 _onNext，否则以 (info, code) 交给 _onError；
 * 网络等其它异常的 code 为 -1。
 */
public abstract class HttpSubscriber<T> extends Subscriber<Object> {

    @Override
    public void onStart() {
        _onStart();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object o) {
        // Values that are not BaseResponse go to _onNext through an unchecked cast; a wrong T
        // surfaces as a ClassCastException inside the subclass.
        if (o instanceof BaseResponse) {
            BaseResponse<T> response = (BaseResponse<T>) o;
            if (!response.success()) {
                // A failed response is routed through this class's own onError and then
                // unsubscribes, so no later items or completion reach the hooks.
                onError(new ApiException(response.info, parseCode(response.code)));
                unsubscribe();
                return;
            }
            _onNext(response.data);
        } else {
            _onNext((T) o);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            _onError(e.getMessage(), ((ApiException) e).getCode());
        } else {
            // Any other Throwable is reduced to the network_error string and code -1, and the
            // original exception is dropped.
            _onError(App.getInstance().getString(R.string.network_error), -1);
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric codes, so these become
     * -1, the same code as network errors.
     */
    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void _onStart() {
    }

    public void _onNext(T data) {
    }

    public void _onError(String message, int code) {
    }
}

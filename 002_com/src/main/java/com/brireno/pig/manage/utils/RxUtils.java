/*
 * Supplies raw ObservableTransformers that callers apply with compose. One moves the work to the
 * io scheduler and the results to the main thread. The others end a stream with the screen's
 * lifecycle. Views that are not LifecycleProvider instances get a shared pass-through, so
 * composing with them still works. Both shared transformers hold no state and are reused across
 * all streams.
 */
package com.brireno.pig.manage.utils;

import android.app.Activity;

import com.torradex.app.basic.androidboot.mvp.IView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求的线程切换与生命周期绑定。
 * 调用方给出的类型参数各不相同（数据类型、响应类型，或两个），这里返回不带类型的 Transformer，对任何上游都适用。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RxUtils {

    private static final ObservableTransformer SCHEDULERS = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // subscribeOn runs the upstream subscription on the io pool. observeOn delivers each
            // item and terminal event on the main thread.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    private static final ObservableTransformer PASS_THROUGH = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream;
        }
    };

    /**
     * 在 io 线程请求，在主线程回调
     */
    public static <T> ObservableTransformer switchSchedulers() {
        return SCHEDULERS;
    }

    /**
     * 绑定到界面的生命周期（在对应的相反事件时结束）；界面不提供生命周期时原样通过
     */
    public static <T> ObservableTransformer bindLifeCycle(IView view) {
        return lifeCycleOf(view);
    }

    // Behaves the same as the IView version. Because it takes any object, callers that supply two
    // type arguments still compile.
    public static <T, R> ObservableTransformer bindLifeCycle(Object view) {
        return lifeCycleOf(view);
    }

    /**
     * 请求一直进行到界面销毁为止（界面暂停时不结束）；界面不提供生命周期时原样通过
     */
    public static <T> ObservableTransformer bindRequest(IView view) {
        if (view instanceof LifecycleProvider) {
            // Any provider that is not an Activity is assumed to emit FragmentEvent. DESTROY ends
            // the stream, so pausing the screen does not cancel the request.
            Object destroy = view instanceof Activity ? ActivityEvent.DESTROY : FragmentEvent.DESTROY;
            return ((LifecycleProvider) view).bindUntilEvent(destroy);
        }
        return PASS_THROUGH;
    }

    private static ObservableTransformer lifeCycleOf(Object view) {
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider) view).bindToLifecycle();
        }
        return PASS_THROUGH;
    }
}

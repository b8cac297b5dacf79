package com.torvovio.app.base;

import com.torvovio.app.api.ApiRetrofit;
import com.torvovio.app.api.ApiServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters: holds the view and the service, and runs requests on the io thread with
 * results on the main thread until detachView.
 */
public class BasePresenter<V extends BaseView> {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected V baseView;

    protected ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    public <T> void addDisposable(Observable<T> observable, BaseObserver<T> observer) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Disposes the running requests. The view is kept: the upload callbacks (Call.enqueue) are not
     * disposable and still call it.
     */
    public void detachView() {
        compositeDisposable.dispose();
    }
}

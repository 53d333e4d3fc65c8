/*
 * Pairs a presenter with a flag that is true when PresenterManager.getPresenter built it just now
 * and false when it was already stored.
 */
package com.seltevel.architecture.mvp;

/**
 * Presenter包装, 带有是否新建的标志
 */
public class PresenterWrapper<V extends IMvpView> {
    private final BasePresenter<V> mPresenter;
    private final boolean mFresh;

    public PresenterWrapper(BasePresenter<V> presenter, boolean fresh) {
        mPresenter = presenter;
        mFresh = fresh;
    }

    public BasePresenter<V> getPresenter() {
        return mPresenter;
    }

    public boolean isFresh() {
        return mFresh;
    }
}

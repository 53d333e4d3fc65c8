package com.seltevel.architecture.mvp;

/**
 * Presenter接口
 */
public interface IPresenter<V extends IMvpView> {
    /**
     * 获取View
     */
    V getView();
}

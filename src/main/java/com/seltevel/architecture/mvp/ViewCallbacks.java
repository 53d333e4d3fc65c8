/*
 * Static hooks for showing a view's load state. Each notify method forwards to the matching show
 * method, and every show method has an empty body, so these calls leave the view unchanged.
 * PresenterFragment calls the show methods directly from its onLoad callbacks.
 */
package com.seltevel.architecture.mvp;

public abstract class ViewCallbacks {
    public static void showEmpty(IMvpView view) {
    }

    public static void showFail(IMvpView view) {
    }

    public static void showFailMessage(IMvpView view, String message) {
    }

    public static void showSuccess(IMvpView view) {
    }

    public static void showLoading(IMvpView view) {
    }

    public static void notifyEmpty(IMvpView view) {
        showEmpty(view);
    }

    public static void notifyFail(IMvpView view) {
    showFail(view);

    }

    public static void notifyFailMessage(IMvpView view, String message) {
      showFailMessage(view,message);
    }

    public static void notifySuccess(IMvpView view) {
        showSuccess(view);
    }

    public static void notifyLoading(IMvpView view) {
        showLoading(view);
    }


}

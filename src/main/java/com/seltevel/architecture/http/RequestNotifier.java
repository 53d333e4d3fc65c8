/*
 * Forwards request start and finish notices: notifyStart and notifyFinish call onStart and
 * onFinish, whose bodies are empty, so the callback is never used.
 */
package com.seltevel.architecture.http;

/**
 * 网络请求通知
 */
public abstract class RequestNotifier {
    public static void onStart(HttpRequestListener callback) {
    }

    public static void onFinish(HttpRequestListener callback) {
    }

    public static void notifyStart(final HttpRequestListener callback) {
        onStart(callback);
    }

    public static void notifyFinish(final HttpRequestListener callback) {
        onFinish(callback);
    }
}

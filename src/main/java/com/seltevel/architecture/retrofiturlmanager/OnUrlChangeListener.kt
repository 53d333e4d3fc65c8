package com.seltevel.architecture.retrofiturlmanager

import okhttp3.HttpUrl

/**
 * Called before a URL is replaced, with the old URL and domain name, and again afterwards with
 * both URLs.
 */
interface OnUrlChangeListener {
    /**
     * Url 替换前的回调
     *
     * @param oldUrl     原来的 Url
     * @param domainName 对应的 domainName
     */
    fun onUrlChangeBefore(oldUrl: HttpUrl?, domainName: String?)

    /**
     * Url 替换后的回调
     *
     * @param newUrl 最新的 Url
     * @param oldUrl 原来的 Url
     */
    fun onUrlChanged(newUrl: HttpUrl?, oldUrl: HttpUrl?)
}

/*
 * Keeps one shared instance holding a thread-safe map from domain name to base URL. with adds an
 * OkHttp interceptor that runs processRequest on each outgoing request. A request carrying the
 * Domain-Name header always loses that header. If the name is registered, the request's scheme,
 * host and port are replaced while its path and query stay as they were. An unknown name leaves
 * the URL alone.
 */
package com.seltevel.architecture.retrofiturlmanager

import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Switches the host of requests at run time: a request that carries the header
 * `Domain-Name: name` goes to the base URL put under that name.
 */
class RetrofitUrlManager private constructor() {
    private val domains = ConcurrentHashMap<String, HttpUrl>()

    fun putDomain(domainName: String, domainUrl: String) {
        // A string that does not parse as an HTTP URL throws InvalidUrlException, leaving any
        // earlier entry under that name in place.
        domains[domainName] = domainUrl.toHttpUrlOrNull() ?: throw InvalidUrlException(domainUrl)
    }

    fun removeDomain(domainName: String) {
        domains.remove(domainName)
    }

    fun with(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.addInterceptor { chain -> chain.proceed(processRequest(chain.request())) }

    private fun processRequest(request: Request): Request {
        val domainName = request.header(DOMAIN_NAME) ?: return request
        // The header is stripped before the lookup, so it never reaches the server, even when the
        // name is unknown.
        val builder = request.newBuilder().removeHeader(DOMAIN_NAME)
        val domain = domains[domainName] ?: return builder.build()
        // Only the scheme, host and port of the registered URL are used; any path in it is
        // ignored, and the request keeps its own path and query.
        val url = request.url.newBuilder().scheme(domain.scheme).host(domain.host).port(domain.port).build()
        return builder.url(url).build()
    }

    companion object {
        const val DOMAIN_NAME = "Domain-Name"

        private val instance = RetrofitUrlManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

/*
 * Builds one shared OkHttpClient when the object is first used and a Retrofit instance when
 * init(baseUrl) runs; createApiService then makes service proxies from that Retrofit. Each request
 * passes first through a header interceptor that copies every mHeaderMap entry onto it, then
 * through a logger. The logger reads the whole response, stores its X-Auth-Token-ql header in
 * mXTQL and, the first time that value is non-empty, adds "Bearer " + token to mHeaderMap under
 * authorization. From then on, every later request carries that header. mXTQL and mHeaderMap are
 * shared between the interceptors, running on OkHttp threads, and the public add, remove, get and
 * set methods.
 */
package com.seltevel.architecture.repository.remote

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import util.LogUtil

import com.seltevel.architecture.retrofiturlmanager.RetrofitUrlManager

/**
 * 该类用于初始化Retrofit
 */
object ApiServiceManager {

    /**
     * Built once in the init block and used by every Retrofit instance that init creates.
     */
    private val mOkHttpClient: OkHttpClient
    /**
     * Null until init(baseUrl) runs; each later init call replaces it.
     */
    private var mRetrofit: Retrofit? = null
    const val AUTHORIZATION: String = "authorization"
    const val BEARER = "Bearer "
    private const val XTQL = "X-Auth-Token-ql" //token值
    private const val TAG: String = "ApiServiceManager"
    /**
     * The logger overwrites this from every response that has a body.
     */
    internal var mXTQL: String = "" // 保存Header里面的token值
    /**
     * Interceptors iterate this map while the public methods may change it; ConcurrentHashMap
     * iterators tolerate concurrent updates without ConcurrentModificationException.
     */
    internal val mHeaderMap: MutableMap<String, String> = ConcurrentHashMap() // 保存Header里面的参数值

    // 日志中隐藏token
    private fun maskHeader(name: String, value: String): String =
        if (name.equals(AUTHORIZATION, ignoreCase = true) || name.equals(XTQL, ignoreCase = true)) "***" else value

    // 日志中隐藏参数值（登录的账号密码在参数里）
    private fun maskUrl(url: HttpUrl): HttpUrl =
        url.newBuilder().apply { url.queryParameterNames.forEach { setQueryParameter(it, "***") } }.build()

    /**
     * header() replaces any existing value with the same name rather than appending a second one.
     */
    private fun createHeaderInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        val builder = chain.request().newBuilder()
        builder.method(request.method, request.body)//防止请求类型被改变
        LogUtil.info(TAG, "createHeaderInterceptor mHeaderMap size:${mHeaderMap.size}")
        for (entry in mHeaderMap.entries) {
            LogUtil.info(TAG, "createHeaderInterceptor mHeaderMap key:${entry.key} value:${maskHeader(entry.key, entry.value)}")
            builder.header(entry.key, entry.value)
        }
        chain.proceed(builder.build())
    }

    /**
     * Logs the request and response with tokens and parameter values masked, and captures the
     * token from the response headers.
     */
    private fun createHttpLogger(): Interceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            LogUtil.info(ApiServiceManager.TAG, "发送请求: method:${request.method}")
            LogUtil.debug(ApiServiceManager.TAG, "requestUrl: ${maskUrl(request.url)}")
            val startTime = System.currentTimeMillis()
            val proceed = chain.proceed(request)
            val endTime = System.currentTimeMillis()
            // A response without a body skips logging and token capture entirely.
            if (proceed.body == null) return proceed
            val rawData: ResponseBody = proceed.body!!
            val mediaType: MediaType? = rawData.contentType()
            // bytes() reads the whole body into memory and consumes it. The response is rebuilt
            // below with a fresh body of the same bytes for that reason.
            val rawBytes: ByteArray = rawData.bytes()
            // Decodes the body with the charset from Content-Type, falling back to UTF-8 when none
            // is given.
            val rawJson = String(rawBytes, mediaType?.charset() ?: Charsets.UTF_8)
            LogUtil.info(ApiServiceManager.TAG, "request method:${request.method} ")
            if (request.body != null) {
                val paramsStr = StringBuilder()
                LogUtil.info(ApiServiceManager.TAG, "request.body:" + request.body)
                // Form bodies are logged as names only, with every value shown as ***.
                if (request.body is FormBody) {
                    val params = request.body as FormBody?
                    LogUtil.info(ApiServiceManager.TAG, "body size:" + params?.size)
                    for (i in 0 until params!!.size) {
                        paramsStr.append(params.encodedName(i) + "=***,")
                    }
                    if (paramsStr.isNotEmpty()) {
                        // This drops the trailing comma, e.g. "a=***,b=***," becomes "a=***,b=***".
                        paramsStr.delete(paramsStr.length - 1, paramsStr.length)
                    }
                    LogUtil.info(ApiServiceManager.TAG, "| RequestParams:{" + paramsStr + "}")
                } else {
                    if (request.body != null) {
                        LogUtil.info(ApiServiceManager.TAG, "request.body size:" + request.body)
                        // Copies the request body into a buffer so it can be read as UTF-8 text.
                        val buffer = Buffer()
                        request.body?.writeTo(buffer)
                        LogUtil.info(ApiServiceManager.TAG, "RequestParams:" + buffer.readUtf8())
                    }
                }
            }

            // A response without the header resets mXTQL to "". For example, a token followed by a
            // response without the header leaves mXTQL empty.
            mXTQL = proceed.headers[XTQL] ?: ""
            LogUtil.info(ApiServiceManager.TAG, "mXTQL:" + maskHeader(XTQL, mXTQL))

            LogUtil.info(
                ApiServiceManager.TAG, "接收响应:" + "响应码code:${proceed.code} " + "${maskUrl(proceed.request.url)}\n" +
                        "返回json: $rawJson\n" + "耗时: ${endTime - startTime}\n" +
                        "Header: ${proceed.headers.joinToString("\n") { (name, value) -> "$name: ${maskHeader(name, value)}" }}"
            )

            //更新token
            if (mXTQL.isNotEmpty()) {
                // Only the first token is stored, e.g. "Bearer " + token. Later tokens are ignored
                // until removeHeader(AUTHORIZATION) clears the entry.
                if (!mHeaderMap.containsKey(AUTHORIZATION)) mHeaderMap[AUTHORIZATION] = BEARER + mXTQL
            }
            for (entry in mHeaderMap.entries) {
                LogUtil.info(ApiServiceManager.TAG, "请求头参数: key:${entry.key} value:${maskHeader(entry.key, entry.value)}")
            }
            // Passes a new body built from the bytes already read, so callers can still read the
            // response.
            return proceed.newBuilder()
                .body(rawBytes.toResponseBody(mediaType))//放回一个新建的ResponseBody
                .build()
        }
    }

    /**
     * 初始化Retrofit
     */
    fun init(baseUrl: String) {
        mRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(mOkHttpClient)
            .build()
    }

    /**
     * Registers a named base URL with RetrofitUrlManager, which the client's builder was passed
     * through in the init block.
     */
    fun addApiDomain(domainName: String, domainUrl: String) {
        RetrofitUrlManager.getInstance().putDomain(domainName, domainUrl)
    }

    fun removeApiDomain(domainName: String) {
        RetrofitUrlManager.getInstance().removeDomain(domainName)
    }

    fun addHeader(key: String, value: String) {
        mHeaderMap[key] = value
    }

    /**
     * Removing authorization lets the logger store the next token it receives.
     */
    fun removeHeader(key: String) {
        if (mHeaderMap.containsKey(key)) mHeaderMap.remove(key)
    }

    /**
     * 创建ApiService
     *
     * @param service 需要的Class
     * @param T       Class的类型
     * @return 创建的ApiService
     */
    fun <T> createApiService(service: Class<T>): T {
        // Throws unless init has run first.
        return mRetrofit?.create(service) ?: throw RuntimeException("mRetrofit is not init,Initialize the init(baseUrl:String) method before using it")
    }

    fun getXTQL(): String {
        return mXTQL
    }

    /**
     * The next response with a body overwrites this value.
     */
    fun setXTQL(xtql: String) {
        mXTQL = xtql
    }

    /**
     * Interceptors run in the order they are added, so the logger gets the request after the
     * headers are applied. Its timing covers only the work below it. The pool keeps up to 32 idle
     * connections for 5 minutes.
     */
    init {
        mOkHttpClient = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
            .readTimeout(240L, TimeUnit.SECONDS)
            .connectTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(240L, TimeUnit.SECONDS)
            .addInterceptor(createHeaderInterceptor())
            .addInterceptor(createHttpLogger())
            .connectionPool(ConnectionPool(32, 5L, TimeUnit.MINUTES))
            .build()
    }
}

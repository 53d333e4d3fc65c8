/*
 * Runs suspend network blocks through one lazily created HttpRequestHandler, which turns either a
 * Retrofit Response or an ApiResponse into an ApiResponse. Two overloads hand that result back to
 * the caller. The listener overloads call onStart first, then pass the result to handleResult,
 * which picks one listener callback by response subtype.
 */
package com.seltevel.architecture.http

import retrofit2.Response
import util.LogUtil

/**
 * description：网络请求用户层，用户不需要了解 网络请求内部实现比方全部封装了Retrofit的Service接口<br>
 */
class HttpRequestRepository {

    protected val TAG = HttpRequestRepository::class.java.simpleName
    /**
     * Created on the first request, then shared by every later call on this repository.
     */
    private val mHttpRequestHandler by lazy { HttpRequestHandler() }

    /**
     * 处理结果
     */
    private fun <T> handleResult(apiResponse: ApiResponse<T>, listener: HttpRequestListener<T>) {
        LogUtil.log(TAG, "handleResult apiResponse:$apiResponse")
        // Success with no data calls onSuccess() with no argument, unlike onDataEmpty for empty
        // data. As a statement, this when calls nothing for a subtype it does not list.
        when (apiResponse) {
            is ApiSuccessResponse -> listener.onSuccess(apiResponse.response)
            is ApiSuccessDataEmptyResponse -> listener.onSuccess()  //数据直接为空,没有这个data对象也算作空
            is ApiEmptyResponse -> listener.onDataEmpty()     //data存在但数据为空
            is ApiFailedResponse -> listener.onFailed(apiResponse.code, errorMsg = apiResponse.msg)
            is ApiErrorResponse -> listener.onError(apiResponse.throwable)
        }
    }

    /**
     * 处理后返回 ApiResponse
     */
    suspend fun <T> executeHttpWithResponse(block: suspend () -> Response<T>) =
        mHttpRequestHandler.executeHttpWithCustomResponse {
            block()
        }

    /**
     * 处理后返回 ApiResponse
     */
    suspend fun <T> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> =
        mHttpRequestHandler.executeHttpWithApiResponse(block)


    /**
     * 使用封装的listener回调处理
     */
    suspend fun <T> executeHttpWithResponse(
        listener: HttpRequestListener<T>,
        block: suspend () -> Response<T>
    ) {
        // Called before the request runs, so onStart fires even when block later fails.
        listener.onStart()
        // suspend是协程语法中的重要添加的一个关键字，只能在协程中使用
        val response = mHttpRequestHandler.executeHttpWithCustomResponse {
            block()
        }
        handleResult(response, listener)
    }

    /**
     * 使用封装的listener回调处理
     */
    suspend fun <T> executeHttp(
        listener: HttpRequestListener<T>,
        block: suspend () -> ApiResponse<T>
    ) {
        listener.onStart()
        val response = mHttpRequestHandler.executeHttpWithApiResponse {
            block()
        }
        handleResult(response, listener)
    }
}

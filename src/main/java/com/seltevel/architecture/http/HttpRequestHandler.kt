/*
 * Runs a suspending request block and maps its outcome to one ApiResponse subtype. Cancellation is
 * rethrown; other throwables pass through ExceptionHandle into ApiErrorResponse. Otherwise
 * handleHttpOk checks status: SUCCESS goes to getHttpSuccessResponse, which picks a data-empty,
 * empty-list or success result, and anything else becomes ApiFailedResponse.
 */
package com.seltevel.architecture.http

import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response
import util.LogUtil

class HttpRequestHandler {
    protected val TAG = HttpRequestHandler::class.java.simpleName

    /**
     * Null data gives ApiSuccessDataEmptyResponse and an empty List gives ApiEmptyResponse;
     * otherwise, e.g. listOf(1), the data is wrapped in ApiSuccessResponse.
     */
    private fun <T> getHttpSuccessResponse(response: ApiResponse<T>): ApiResponse<T> {
        val data = response.data ?: return ApiSuccessDataEmptyResponse()
        if (data is List<*>) {
            if (data.isEmpty()) {
                return ApiEmptyResponse()
            }
        }
        return ApiSuccessResponse(data)
    }

    /**
     * 接口请求出错
     */
    private fun <T> handleHttpError(e: Throwable): ApiErrorResponse<T> {
        LogUtil.i("handleHttpError e:" + e)
        val apiException = ExceptionHandle.handleException(e)
        return ApiErrorResponse(apiException)
    }

    private fun <T> handleHttpOk(data: ApiResponse<T>): ApiResponse<T> {
        LogUtil.j(TAG, "handleHttpOk status:" + data.status)
        // Only an exact SUCCESS status counts; code 200 or non-null data alone do not, unlike
        // isSuccess.
        return if ("SUCCESS" == data.status) {
            getHttpSuccessResponse(data)
        } else {
            LogUtil.j(TAG, "handleHttpOk data:" + data)
            ApiFailedResponse(data.code, data.msg)
        }
    }

    /**
     * 请求不处理code和msg
     */
    suspend fun <T> executeHttpWithCustomResponse(
        block: suspend () -> Response<T>
    ): ApiResponse<T> {
        val response: Response<T> = try {
            block()
        } catch (e: Throwable) {
            // A cancelled caller stops here; anything else thrown by block becomes an error response.
            if (e is CancellationException) throw e
            return handleHttpError(e)
        }
        // Any 2xx maps to 200 and counts as "SUCCESS"; other responses keep their HTTP code, e.g. 404.
        val code = if (response.isSuccessful) 200 else response.code()
        // A null body on a 2xx gives ApiSuccessDataEmptyResponse; a non-2xx gets null status, so
        // ApiFailedResponse with null msg.
        return handleHttpOk(
            ApiResponse(
                response.body(),
                code, null, null, if (response.isSuccessful) "SUCCESS" else null
            )
        )
    }

    /**
     * 请求处理code和msg
     */
    suspend fun <T> executeHttpWithApiResponse(
        block: suspend () -> ApiResponse<T>
    ): ApiResponse<T> {
        LogUtil.j(TAG, "executeHttpWithApiResponse")
        val response: ApiResponse<T> = try {
            block()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            return handleHttpError(e)
        }
        // Here status, code and msg come from the body as the server sent them.
        return handleHttpOk(
            response
        )
    }
}

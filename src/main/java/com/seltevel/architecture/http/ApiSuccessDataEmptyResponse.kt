/*
 * Returned by the handler when a SUCCESS response has null data.
 */
package com.seltevel.architecture.http

import androidx.annotation.Keep

@Keep
class ApiSuccessDataEmptyResponse<T> : ApiResponse<T>()

/*
 * Successful payload, also exposed through the inherited data field.
 */
package com.seltevel.architecture.http

import androidx.annotation.Keep

@Keep
data class ApiSuccessResponse<T>(val response: T) :
    ApiResponse<T>(data = response)

/*
 * Carries a thrown error, passed to the base error field.
 */
package com.seltevel.architecture.http

import androidx.annotation.Keep

@Keep
data class ApiErrorResponse<T>(val throwable: Throwable) :
    ApiResponse<T>(error = throwable)

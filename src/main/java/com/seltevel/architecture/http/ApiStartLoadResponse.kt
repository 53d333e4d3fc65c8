/*
 * Carries no data, code, message, error or status of its own.
 */
package com.seltevel.architecture.http

import androidx.annotation.Keep

@Keep
class ApiStartLoadResponse<T> : ApiResponse<T>()

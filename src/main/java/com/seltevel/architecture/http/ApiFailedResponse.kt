/*
 * Result whose status was not SUCCESS, keeping code and message.
 */
package com.seltevel.architecture.http

import androidx.annotation.Keep

@Keep
data class ApiFailedResponse<T>(
    override val code: Int?,
    override val msg: String?
) : ApiResponse<T>(code = code, msg = msg)

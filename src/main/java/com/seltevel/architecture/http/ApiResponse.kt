/*
 * Serializable envelope for a call's data, code, message, error and status.
 */
package com.seltevel.architecture.http

import androidx.annotation.Keep
import java.io.Serializable

@Keep
open class ApiResponse<T>(
    open val data: T? = null,
    open val code: Int? = null,
    open val msg: String? = null,
    open val error: Throwable? = null,
    open val status: String? = null
) : Serializable {

    /**
     * Non-null data alone makes this true, even with code 500.
     */
    val isSuccess: Boolean
        get() = code != null && code == 200 || status == "SUCCESS" || data != null

}

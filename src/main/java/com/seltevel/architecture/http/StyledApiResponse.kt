/*
 * Same envelope as ApiResponse plus a separately typed style value.
 */
package com.seltevel.architecture.http

import androidx.annotation.Keep
import java.io.Serializable

@Keep
open class StyledApiResponse<D, S>(
    open val data: D? = null,
    open val style: S? = null,
    open val code: Int? = null,
    open val msg: String? = null,
    open val error: Throwable? = null,
    open val status: String? = null
) : Serializable {

    /**
     * Style is ignored; non-null data alone makes this true.
     */
    val isSuccess: Boolean
        get() = code != null && code == 200 || status == "SUCCESS" || data != null

}

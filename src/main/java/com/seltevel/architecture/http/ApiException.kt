/*
 * Exception holding an optional numeric code alongside its message.
 */
package com.seltevel.architecture.http

class ApiException(
    val code: Int?,
    private val msg: String
) : Exception(msg)

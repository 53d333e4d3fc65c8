/*
 * Marks a successful call whose data is an empty list.
 */
package com.seltevel.architecture.http

import androidx.annotation.Keep

@Keep
class ApiEmptyResponse<T> : ApiResponse<T>()

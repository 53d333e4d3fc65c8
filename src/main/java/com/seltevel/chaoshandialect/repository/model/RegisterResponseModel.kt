/*
 * Registration response type that declares no fields, so nothing is read from it.
 */
package com.seltevel.chaoshandialect.repository.model

import androidx.annotation.Keep

@Keep
class RegisterResponseModel {}

/*
 * Carries the nickname, email, password and sign values for registration.
 */
package com.seltevel.chaoshandialect.repository.model

import androidx.annotation.Keep

@Keep
class RegisterRequestModel(val nickName: String, val email: String, val pwd: String, val sign: String) {
}

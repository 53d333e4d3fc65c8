/*
 * Thrown for a bad URL; a null or empty URL appears as EMPTY_OR_NULL_URL.
 */
package com.seltevel.architecture.retrofiturlmanager

import android.text.TextUtils

class InvalidUrlException(url: String?) :
    RuntimeException(
        "You've configured an invalid url : " + if (TextUtils.isEmpty(url)) "EMPTY_OR_NULL_URL" else url
    )

/*
 * Mutable home list entry in which every field starts at 0 or null until it is assigned.
 */
package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

@Keep
class HomeEntry {
    var id: Int = 0
    var isPic:Int =0
    var name:String? = null
    var nameEn:String? = null
    var pic:String? = null
    var sort: Int = 0
    var type: Int = 0
    var typeTag:String? = null
}

/*
 * Holds one welcome banner page's image resource, description and URL.
 */
package com.seltevel.chaoshandialect.welcome.model

class CustomModel {
    var imageRes = 0
    var imageDescription: String? = null
    var imgUrl: String? = null

}

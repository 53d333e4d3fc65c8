package com.seltevel.chaoshandialect.home.model

/**
 * A search result is a phrase like the daily ones.
 */
typealias SearchContentModel = OneSentenceModel

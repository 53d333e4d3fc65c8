/*
 * Mutable holder for one integer load state, given at construction.
 */
package com.seltevel.architecture.adapter.extras.load

/**
 * LoadFooter
 */
class LoadFooter {
    var loadState: Int = 0

    constructor(loadState: Int) {
        this.loadState = loadState
    }
}

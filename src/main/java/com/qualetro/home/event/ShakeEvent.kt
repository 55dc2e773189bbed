package com.qualetro.home.event

/**
 * Turns shake-to-call on (isSelect true) or off; MyService subscribes to it.
 */
class ShakeEvent(isSelect: Boolean) {
    var isSelect = false

    init {
        this.isSelect = isSelect
    }
}

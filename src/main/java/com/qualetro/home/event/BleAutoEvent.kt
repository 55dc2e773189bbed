package com.qualetro.home.event

/**
 * Turns the automatic BLE broadcast on (isAuto true) or off; MyService subscribes to it.
 */
class BleAutoEvent(isAuto: Boolean) {
    var isAuto = false

    init {
        this.isAuto = isAuto
    }
}

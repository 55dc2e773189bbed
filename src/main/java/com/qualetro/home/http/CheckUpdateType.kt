/*
 * Lists the three things that can start an update check, each paired with an event-name string.
 */
package com.qualetro.home.http

enum class CheckUpdateType(var eventName:String) {
    Auto("AutoCheckAppVersionEvent"),
    User("UserCheckAppVersionEvent"),
    ModuleControl("ModuleControlCheckAppVersionEvent")
}

/*
 * Maps each remote end type to the string code sent in call data.
 */
package com.qualetro.home.activity.agora

enum class AgoraRemoteType(val type: String) {
    MobileApp("1"),
    AndroidDevice("2")
}

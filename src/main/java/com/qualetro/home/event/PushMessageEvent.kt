package com.qualetro.home.event

/**
 * A push message for the running app: its numeric type, the whole message and its parameter.
 */
class PushMessageEvent(val type: Int, val content: String, val param: String?)

/*
 * Holds both call parties' IDs, names and types, the channel and a lock MAC; the video screen
 * parses it from JSON.
 */
package com.qualetro.home.activity.agora

data class ToVideoChatModel(
    var localName:String = "",
    var localNumber:String = "",//本地用户的ID
    var localType:String = AgoraRemoteType.MobileApp.type,//本地用户的类型 比如 MobileApp
    var channel:String = "",//通道
    var remoteNumber:String = "",//远端的ID
    var remoteName:String = "",
    var remoteType:String = AgoraRemoteType.AndroidDevice.type,
    var lockMac:String = "",
)

package com.qualetro.home.activity.agora

/**
 * Sent as JSON in the invitation content. It describes the sender, so the receiver reads it as
 * the remote party.
 */
data class InvitationContent(
    var remoteType: String = "",
    var remoteName: String = "",
    var lockMac: String = "",
)

package com.qualetro.home.activity.agora

import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation

/**
 * App-wide call state, held by MyApp. Each field keeps the latest invitation, or null before the
 * first one.
 */
class Global {
    var localInvitation: LocalInvitation? = null
    var remoteInvitation: RemoteInvitation? = null
}

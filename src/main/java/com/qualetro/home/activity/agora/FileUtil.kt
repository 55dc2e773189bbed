package com.qualetro.home.activity.agora

import android.content.Context
import java.io.File

object FileUtil {
    private const val RTM_LOG_FILE = "agora-rtm.log"

    /**
     * The SDK log file, directly in the app's private files dir.
     */
    fun rtmLogFile(context: Context): String {
        return File(context.filesDir, RTM_LOG_FILE).absolutePath
    }
}

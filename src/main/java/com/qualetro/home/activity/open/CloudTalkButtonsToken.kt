/*
 * Carries the generic List of BUTTONSBean type so Gson can parse the stored JSON array for the
 * talk screen.
 */
package com.qualetro.home.activity.open

import com.qualetro.home.model.RsHousing
import com.google.gson.reflect.TypeToken

class CloudTalkButtonsToken internal constructor() :
    TypeToken<List<RsHousing.Housing.BUTTONSBean>>()

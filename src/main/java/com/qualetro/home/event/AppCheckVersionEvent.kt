/*
 * Carries the outcome of an app version check: the check type, success, whether an update is
 * needed or forced, release notes and the update model, all set once in init and left mutable.
 */
package com.qualetro.home.event

import com.qualetro.home.model.AppUpdateModel

class AppCheckVersionEvent(checkType: String, isSuccess: Boolean, isForce: Boolean, needUpdate: Boolean, releaseNotes: String, data: AppUpdateModel) {
    var checkType: String
    var isSuccess = false
    var isForce = false
    var needUpdate = false
    var releaseNotes: String
    var data: AppUpdateModel

    init {
        this.checkType = checkType
        this.isSuccess = isSuccess
        this.isForce = isForce
        this.needUpdate = needUpdate
        this.releaseNotes = releaseNotes
        this.data = data
    }
}

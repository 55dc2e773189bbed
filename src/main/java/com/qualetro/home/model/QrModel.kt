/*
 * Holds a response whose data carries one QR code string.
 */
package com.qualetro.home.model

class QrModel : BaseModel() {
    var data: DataBean? = null

    class DataBean {
        var qrcode: String? = null
    }
}

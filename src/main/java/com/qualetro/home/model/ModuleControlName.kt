package com.qualetro.home.model

/**
 * Each moduleName is the key that ModuleFunctionControlModel uses in its status map.
 */
enum class ModuleControlName(val moduleName: String) {
    ScanQRCode("scanQRCode"),
    AddMember("addMember"),
    AddHouse("addHouse"),
    FaceCertification("faceCertification"),
    InviteMember("inviteMember"),
    QRPass("qrPass"),
    RemoteIntercom("remoteIntercom"),
    RemoteOpenDoor("remoteOpenDoor")
}

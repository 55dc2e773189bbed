/*
 * Models device information as a three-level tree: the BaseModel subclass holds a list of DataBean
 * groups, and each group names a deviceKind and deviceName and holds its own list of DataListBean
 * devices. A DataListBean carries one device's MAC, Bluetooth name, location, versions, register
 * and elevator types, configuration strings and card fields. Callers walk data, then each group's
 * dataList; either list may be null when never set, so each level needs a null check.
 */
package com.qualetro.home.model;

import java.io.Serializable;
import java.util.List;

public class ReDeviceInfoVO extends BaseModel {

    /**
     * Null until setData runs; an empty list and a missing one are distinct cases for callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so groups are created without an enclosing ReDeviceInfoVO. Unlike
     * DataListBean it does not implement Serializable, so Java serialization of a whole group
     * throws NotSerializableException while single entries can be serialized alone.
     */
    public static class DataBean {

        /**
         * An int, so 0 when never set; it is stored as given, with no range check.
         */
        private int deviceKind;
        private String deviceName;
        /**
         * The second list level, holding this group's devices; null until setDataList is called.
         */
        private List<DataListBean> dataList;

        public int getDeviceKind() {
            return deviceKind;
        }

        public void setDeviceKind(int deviceKind) {
            this.deviceKind = deviceKind;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Static and Serializable, so an entry serializes without pulling in its group or the
         * outer model. With no serialVersionUID declared, the JVM derives one from the class
         * shape, and changing fields makes older serialized forms unreadable.
         */
        public static class DataListBean implements Serializable {

            private String mac;
            private String fileId;
            private String groupNum;
            private String cardSector;
            private String icSecret;
            /**
             * The only int in the entry; defaults to 0 when unset, so 0 cannot be told apart from
             * a missing id.
             */
            private int deviceId;

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            /**
             * Declared after its accessors, as are the fields that follow; placement does not
             * change how any of them are read or written.
             */
            private String deviceType;

            public String getReadVersion() {
                return readVersion;
            }

            public void setReadVersion(String readVersion) {
                this.readVersion = readVersion;
            }

            private String readVersion;

            public String getLocationId() {
                return locationId;
            }

            public void setLocationId(String locationId) {
                this.locationId = locationId;
            }

            private String locationId;

            public String getBtoothName() {
                return btoothName;
            }

            public void setBtoothName(String btoothName) {
                this.btoothName = btoothName;
            }

            private String btoothName;

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            private String location;

            public String getProtocolVersion() {
                return protocolVersion;
            }

            public void setProtocolVersion(String protocolVersion) {
                this.protocolVersion = protocolVersion;
            }

            private String protocolVersion;

            public String getFloorConfigInfo() {
                return floorConfigInfo;
            }

            public void setFloorConfigInfo(String floorConfigInfo) {
                this.floorConfigInfo = floorConfigInfo;
            }

            /**
             * floorConfigInfo and configInfo are opaque strings here; this class neither parses
             * nor checks them, so any structure inside them is left to the caller.
             */
            private String floorConfigInfo;

            public String getConfigInfo() {
                return configInfo;
            }

            public void setConfigInfo(String configInfo) {
                this.configInfo = configInfo;
            }

            private String configInfo;

            public String getRegisterType() {
                return registerType;
            }

            public void setRegisterType(String registerType) {
                this.registerType = registerType;
            }

            private String registerType;

            public String getElevatorType() {
                return elevatorType;
            }

            public void setElevatorType(String elevatorType) {
                this.elevatorType = elevatorType;
            }

            private String elevatorType;

            public int getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public String getMac() {
                return mac;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(String groupNum) {
                this.groupNum = groupNum;
            }

            public String getIcSecret() {
                return icSecret;
            }

            public void setIcSecret(String icSecret) {
                this.icSecret = icSecret;
            }

            public String getCardSector() {
                return cardSector;
            }

            public void setCardSector(String cardSector) {
                this.cardSector = cardSector;
            }
        }
    }
}

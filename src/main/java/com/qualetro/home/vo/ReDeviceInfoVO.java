/*
 * Holds a BaseModel-based response grouped in two levels: the data list has one DataBean per
 * device kind, each with a name and its own list of DataListBean entries describing single
 * devices. A caller walks getData(), then each bean's getDataList(), to reach per-device fields
 * such as MAC, Bluetooth name, card sector and version strings. Only the innermost DataListBean
 * implements Serializable, so it can be passed through Java serialization on its own, while the
 * outer levels cannot be.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ReDeviceInfoVO extends BaseModel {
    /**
     * Null until setData is called; both list levels are stored and returned by reference, without
     * copying.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it carries no hidden reference to a ReDeviceInfoVO; it does not implement
     * Serializable.
     */
    public static class DataBean {
        /**
         * An int that reads as 0 when never set, so 0 is ambiguous between unset and a real kind
         * of 0.
         */
        private int deviceKind;
        private String deviceName;
        /**
         * Null until setDataList runs, so a loop over getDataList() on a fresh bean throws a
         * NullPointerException.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getDeviceKind() {
            return deviceKind;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public void setDeviceKind(int deviceKind) {
            this.deviceKind = deviceKind;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        /**
         * Static and Serializable, with only String and int fields, so an instance serializes in
         * full without its enclosing beans. With no serialVersionUID declared, the runtime derives
         * one from the class's structure, so adding, removing or retyping a field makes bytes
         * written earlier fail to deserialize.
         */
        public static class DataListBean implements Serializable {
            private String btoothName;
            private String cardSector;
            private String configInfo;
            /**
             * The only numeric field here; it defaults to 0 when unset, while every other field
             * defaults to null.
             */
            private int deviceId;
            private String deviceType;
            private String elevatorType;
            private String fileId;
            /**
             * Held as opaque text like configInfo; this class never parses either one.
             */
            private String floorConfigInfo;
            private String groupNum;
            /**
             * A plain String field, so it is included in this bean's Java serialization form, and
             * the getter returns exactly what was set.
             */
            private String icSecret;
            private String location;
            private String locationId;
            /**
             * Stored without any format check; whatever string was set comes back unchanged.
             */
            private String mac;
            /**
             * Versions are strings, so String.compareTo orders them by characters, not numbers:
             * "10".compareTo("9") is negative, so "10" sorts before "9".
             */
            private String protocolVersion;
            private String readVersion;
            private String registerType;

            public String getBtoothName() {
                return btoothName;
            }

            public String getCardSector() {
                return cardSector;
            }

            public String getConfigInfo() {
                return configInfo;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getElevatorType() {
                return elevatorType;
            }

            public String getFileId() {
                return fileId;
            }

            public String getFloorConfigInfo() {
                return floorConfigInfo;
            }

            public String getGroupNum() {
                return groupNum;
            }

            public String getIcSecret() {
                return icSecret;
            }

            public String getLocation() {
                return location;
            }

            public String getLocationId() {
                return locationId;
            }

            public String getMac() {
                return mac;
            }

            public String getProtocolVersion() {
                return protocolVersion;
            }

            public String getReadVersion() {
                return readVersion;
            }

            public String getRegisterType() {
                return registerType;
            }

            public void setBtoothName(String btoothName) {
                this.btoothName = btoothName;
            }

            public void setCardSector(String cardSector) {
                this.cardSector = cardSector;
            }

            public void setConfigInfo(String configInfo) {
                this.configInfo = configInfo;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public void setElevatorType(String elevatorType) {
                this.elevatorType = elevatorType;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public void setFloorConfigInfo(String floorConfigInfo) {
                this.floorConfigInfo = floorConfigInfo;
            }

            public void setGroupNum(String groupNum) {
                this.groupNum = groupNum;
            }

            public void setIcSecret(String icSecret) {
                this.icSecret = icSecret;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setLocationId(String locationId) {
                this.locationId = locationId;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public void setProtocolVersion(String protocolVersion) {
                this.protocolVersion = protocolVersion;
            }

            public void setReadVersion(String readVersion) {
                this.readVersion = readVersion;
            }

            public void setRegisterType(String registerType) {
                this.registerType = registerType;
            }
        }
    }
}

/*
 * Holds one lift's configuration record and supplies column-name constants for a "lift_info"
 * table. It implements Parcelable so instances can be passed through Android Parcels. The public
 * constructor sets every field except id, which stays 0 unless assigned directly or read from a
 * Parcel. The Parcel constructor and writeToParcel handle the same nine values in the same order,
 * so a new field has to be added to both in step.
 */
package com.qualetro.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>电梯配置信息</p>
 */

public class LiftInfoModel implements Parcelable {

    public static final String LIFT_INFO_TABLE_NAME = "lift_info";
    // 数据表列名
    public static final String LIFT_ID = "liftId";
    public static final String SECTOR = "sector";
    public static final String GROUP_NUM = "groupNum";
    public static final String SN = "sn";
    public static final String PSW = "psw";
    public static final String LIFT_TYPE = "liftType";
    public static final String COMMUNITY_ID = "communityId";
    public static final String CONFIG_INFO = "configInfo";

    /**
     * There is no column-name constant for id, and the public constructor leaves it at its default
     * of 0.
     */
    public long id;
    public String communityId;
    public int liftId;
    public String psw;
    public String sector;
    public String groupNum;
    public String sn;
    public String liftType;
    public String configInfo;

    public LiftInfoModel(String communityId, int liftId, String psw, String sector, String groupNum,
                         String sn, String liftType,String configInfo) {
        this.communityId = communityId;
        this.liftId = liftId;
        this.psw = psw;
        this.sector = sector;
        this.groupNum = groupNum;
        this.sn = sn;
        this.liftType = liftType;
        this.configInfo = configInfo;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: the long id, then communityId,
     * the int liftId and six more strings. A Parcel carries no field names, so one value out of
     * place shifts every later field.
     */
    protected LiftInfoModel(Parcel in) {
        id = in.readLong();
        communityId = in.readString();
        liftId = in.readInt();
        psw = in.readString();
        sector = in.readString();
        groupNum = in.readString();
        sn = in.readString();
        liftType = in.readString();
        configInfo = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances through the Parcel constructor and
     * to allocate typed arrays of the requested size.
     */
    public static final Creator<LiftInfoModel> CREATOR = new Creator<LiftInfoModel>() {
        @Override
        public LiftInfoModel createFromParcel(Parcel in) {
            return new LiftInfoModel(in);
        }

        @Override
        public LiftInfoModel[] newArray(int size) {
            return new LiftInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because writeToParcel writes only primitives and strings, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(communityId);
        dest.writeInt(liftId);
        dest.writeString(psw);
        dest.writeString(sector);
        dest.writeString(groupNum);
        dest.writeString(sn);
        dest.writeString(liftType);
        dest.writeString(configInfo);
    }


}

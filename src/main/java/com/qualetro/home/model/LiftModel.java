/*
 * Places one lift in a community hierarchy of block, unit and lift group, pairing each level's int
 * id with its display name. It also supplies column-name constants for a "lift" table and
 * Parcelable support. The fields are private and are reached only through plain getters and
 * setters. Parceling writes all five int ids first and then the four names, which differs from the
 * constructor's interleaved id/name parameter order. The Parcel constructor reads back in that
 * same grouped order.
 */
package com.qualetro.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiftModel implements Parcelable {

    public static final String LIFT_TABLE_NAME = "lift";
    public static final String COMMUNITY_ID = "communityId";
    public static final String BLOCK_ID = "blockId";
    public static final String UNIT_ID = "unitId";
    public static final String LIFT_GROUP_ID = "liftGroupId";
    public static final String LIFT_ID = "liftId";

    public static final String BLOCK_NAME = "blockName";
    public static final String UNIT_NAME = "unitName";
    public static final String LIFT_GROUP_NAME = "liftGroupName";
    public static final String LIFT_NAME = "liftName";

    /**
     * Parameters alternate an id and its name for each level after the community. All nine fields
     * are assigned as given, with no checks on range or null.
     */
    public LiftModel(int communityId, int blockId, String blockName, int unitId, String unitName, int liftGroupId, String liftGroupName, int liftId, String liftName) {
        this.communityId = communityId;
        this.blockId = blockId;
        this.blockName = blockName;
        this.unitId = unitId;
        this.unitName = unitName;
        this.liftGroupId = liftGroupId;
        this.liftGroupName = liftGroupName;
        this.liftId = liftId;
        this.liftName = liftName;
    }

    /**
     * Unlike LiftInfoModel, this class keeps communityId as an int, and its fields are private.
     */
    private int communityId;
    private int blockId;
    private String blockName;
    private int unitId;
    private String unitName;
    private int liftGroupId;
    private String liftGroupName;
    private int liftId;
    private String liftName;

    // Read order must match writeToParcel
    protected LiftModel(Parcel in) {
        // All ints come back before any string. For example, ids written as 7, 2, 3, 4, 5 restore
        // communityId=7 through liftId=5, and only then are the names read.
        communityId = in.readInt();
        blockId = in.readInt();
        unitId = in.readInt();
        liftGroupId = in.readInt();
        liftId = in.readInt();

        // The names follow in block, unit, group, lift order. A null name written with writeString
        // reads back as null.
        blockName = in.readString();
        unitName = in.readString();
        liftGroupName = in.readString();
        liftName = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild a LiftModel from a Parcel and to create
     * typed arrays.
     */
    public static final Creator<LiftModel> CREATOR = new Creator<LiftModel>() {
        @Override
        public LiftModel createFromParcel(Parcel in) {
            return new LiftModel(in);
        }

        @Override
        public LiftModel[] newArray(int size) {
            return new LiftModel[size];
        }
    };

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public int getBlockId() {
        return blockId;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getLiftGroupId() {
        return liftGroupId;
    }

    public void setLiftGroupId(int liftGroupId) {
        this.liftGroupId = liftGroupId;
    }

    public int getLiftId() {
        return liftId;
    }

    public void setLiftId(int liftId) {
        this.liftId = liftId;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getLiftGroupName() {
        return liftGroupName;
    }

    public void setLiftGroupName(String liftGroupName) {
        this.liftGroupName = liftGroupName;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(communityId);
        dest.writeInt(blockId);
        dest.writeInt(unitId);
        dest.writeInt(liftGroupId);
        dest.writeInt(liftId);

        // The strings go after the five ints, matching the read side. Moving them before the ints
        // would make the Parcel constructor read string data as ids.
        dest.writeString(blockName);
        dest.writeString(unitName);
        dest.writeString(liftGroupName);
        dest.writeString(liftName);
    }
}

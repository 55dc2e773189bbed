/*
 * Holds a lift-configuration response in a flatter shape than the block and cell tree of
 * ReLiftConfigDataVO. Its data object carries the same kind of community config and show-floor
 * beans, but it lists lifts directly, with no block, cell or group between them. All members are
 * plain getter and setter pairs that store and return references as given, with no parsing,
 * copying or defaults. The nested types share simple names with those in ReLiftConfigDataVO but
 * are separate classes, so values from one cannot be assigned to the other without copying field
 * by field.
 */
package com.qualetro.home.model;

import java.io.Serializable;
import java.util.List;

public class ReLiftConfigVO extends BaseModel
{
/**
 * Null until setData is called; callers reaching into lifts or showFloors must check it first.
 */
private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }


    public static class DataBean
    {
        private CommunityConfigBean communityConfig;
        private List<ShowFloorsBean> showFloors;
        /**
         * Flat list. Each LiftsBean's CELL_GROUP_ID, GROUPID and PROJECT_GROUPID are its only
         * links to a group, because no enclosing group, cell or block object exists in this shape.
         */
        private List<LiftsBean> lifts;

        public CommunityConfigBean getCommunityConfig() {
            return communityConfig;
        }

        public void setCommunityConfig(CommunityConfigBean communityConfig) {
            this.communityConfig = communityConfig;
        }


        public List<ShowFloorsBean> getShowFloors() {
            return showFloors;
        }

        public void setShowFloors(List<ShowFloorsBean> showFloors) {
            this.showFloors = showFloors;
        }

        public List<LiftsBean> getLifts() {
            return lifts;
        }

        public void setLifts(List<LiftsBean> lifts)
        {
            this.lifts = lifts;
        }

        /**
         * Same two string settings as in ReLiftConfigDataVO, stored raw and never checked; a null
         * value and an empty value stay distinct.
         */
        public static class CommunityConfigBean
        {
            private String USE_BLOCKS;
            private String BLOCK_SECRET;

            public String getUSE_BLOCKS() {
                return USE_BLOCKS;
            }

            public void setUSE_BLOCKS(String USE_BLOCKS) {
                this.USE_BLOCKS = USE_BLOCKS;
            }

            public String getBLOCK_SECRET() {
                return BLOCK_SECRET;
            }

            public void setBLOCK_SECRET(String BLOCK_SECRET) {
                this.BLOCK_SECRET = BLOCK_SECRET;
            }
        }



        /**
         * Same three fields as the show-floor row in ReLiftConfigDataVO. SHOWFLOOR stays one
         * unsplit string, and a missing INCREASEID reads back as null.
         */
        public static class ShowFloorsBean {

            private Integer COMMUNITYID;
            private String SHOWFLOOR;
            private Integer INCREASEID;

            public Integer getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public void setCOMMUNITYID(Integer COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }

            public String getSHOWFLOOR() {
                return SHOWFLOOR;
            }

            public void setSHOWFLOOR(String SHOWFLOOR) {
                this.SHOWFLOOR = SHOWFLOOR;
            }

            public Integer getINCREASEID() {
                return INCREASEID;
            }

            public void setINCREASEID(Integer INCREASEID) {
                this.INCREASEID = INCREASEID;
            }
        }
        /**
         * Serializable, unlike the other beans here. No serialVersionUID is declared, so the
         * serialization id is computed from the class shape, and adding, removing or retyping a
         * field makes earlier serialized forms unreadable.
         */
        public static class LiftsBean implements Serializable
        {

            /**
             * GROUPID :
             * PROCESS_STATUS : 0
             * CONFIG : {"PUBLIC_FLOOR":[{"CONFIG_STR":"1-6,8-20"}],"ELEVATOR_FLOOR":[{"ELEVATOR":[{"FLOOR_CONFIG":"-1,1,2","ELEVATOR_FLOOR_CONFIG":"12222"},{"FLOOR_CONFIG":"-1,1,2","ELEVATOR_FLOOR_CONFIG":"12222"},{"FLOOR_CONFIG":"-1,1,2","ELEVATOR_FLOOR_CONFIG":"12222"}]}]}
             * LIFT_SN : 1
             * ELEVATOR_FLOOR_CONFIG : 12222
             * GROUPIDMM : 197
             * CELL_GROUP_ID : 20001766
             * PROJECT_GROUPID : 1004
             * REMARK :
             * PUBLIC_FLOOR_CONFIG : 1-6,8-20
             * DOOR_TYPE : 1
             * MAC :
             * RID : 1204310
             */
            private Object CONFIG;

            private Integer GROUPID;
            private String LIFT_SN;
            private String ELEVATOR_FLOOR_CONFIG;
            private String GROUPIDMM;
            private Integer CELL_GROUP_ID;
            private Integer PROJECT_GROUPID;
            private String REMARK;
            /**
             * Kept separately from any copy of the same floor text inside CONFIG, and not parsed
             * here.
             */
            private String PUBLIC_FLOOR_CONFIG;
            /**
             * Boxed, so an absent value reads back as null and unboxing it throws
             * NullPointerException.
             */
            private Integer DOOR_TYPE;
            private String MAC;
            private Integer RID;



            /**
             * Because CONFIG is an Object, Java serialization of this bean succeeds only when the
             * value stored there is itself Serializable; otherwise writeObject throws
             * NotSerializableException.
             */
            public Object getCONFIG() {
                return CONFIG;
            }

            public void setCONFIG(Object CONFIG) {
                this.CONFIG = CONFIG;
            }

            public Integer getCELL_GROUP_ID() {
                return CELL_GROUP_ID;
            }

            public void setCELL_GROUP_ID(Integer CELL_GROUP_ID) {
                this.CELL_GROUP_ID = CELL_GROUP_ID;
            }

            public Integer getGROUPID()
            {
                return GROUPID;
            }

            public void setGROUPID(Integer GROUPID)
            {
                this.GROUPID = GROUPID;
            }

            public String getLIFT_SN() {
                return LIFT_SN;
            }

            public void setLIFT_SN(String LIFT_SN) {
                this.LIFT_SN = LIFT_SN;
            }

            public String getELEVATOR_FLOOR_CONFIG() {
                return ELEVATOR_FLOOR_CONFIG;
            }
            public void setELEVATOR_FLOOR_CONFIG(String ELEVATOR_FLOOR_CONFIG) {
                this.ELEVATOR_FLOOR_CONFIG = ELEVATOR_FLOOR_CONFIG;
            }

            public String getGROUPIDMM() {
                return GROUPIDMM;
            }
            public void setGROUPIDMM(String GROUPIDMM) {
                this.GROUPIDMM = GROUPIDMM;
            }

            public Integer getPROJECT_GROUPID() {
                return PROJECT_GROUPID;
            }

            public void setPROJECT_GROUPID(Integer PROJECT_GROUPID)
            {
                this.PROJECT_GROUPID = PROJECT_GROUPID;
            }

            public Integer getRID()
            {
                return RID;
            }

            public void setRID(Integer RID)
            {
                this.RID = RID;
            }

            public String getPUBLIC_FLOOR_CONFIG() {
                return PUBLIC_FLOOR_CONFIG;
            }

            public void setPUBLIC_FLOOR_CONFIG(String PUBLIC_FLOOR_CONFIG) {
                this.PUBLIC_FLOOR_CONFIG = PUBLIC_FLOOR_CONFIG;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK)
            {
                this.REMARK = REMARK;
            }

            public Integer getDOOR_TYPE()
            {
                return DOOR_TYPE;
            }

            public void setDOOR_TYPE(Integer DOOR_TYPE) {
                this.DOOR_TYPE = DOOR_TYPE;
            }

            public String getMAC() {
                return MAC;
            }

            public void setMAC(String MAC)
            {
                this.MAC = MAC;
            }
        }

    }
}

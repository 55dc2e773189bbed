/*
 * Holds a flatter variant of the lift configuration response. Its DataBean carries one
 * CommunityConfigBean, a list of LiftsBean and a list of ShowFloorsBean, with lifts listed
 * directly instead of under blocks, cells and groups. All types are plain getter/setter holders
 * with no logic. Getters return the stored references, so callers share and can change the same
 * lists.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The payload is a single DataBean, null until setData is called; whatever BaseModel holds comes
 * along through inheritance.
 */
public class ReLiftConfigVO extends BaseModel{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its three members are set independently, so any may be null, and nothing ties a lift to a
     * show-floor row.
     */
    public static class DataBean {

        private CommunityConfigBean communityConfig;
        private List<LiftsBean> lifts;
        private List<ShowFloorsBean> showFloors;

        public CommunityConfigBean getCommunityConfig() {
            return communityConfig;
        }

        public List<LiftsBean> getLifts() {
            return lifts;
        }

        public List<ShowFloorsBean> getShowFloors() {
            return showFloors;
        }

        public void setCommunityConfig(CommunityConfigBean communityConfig) {
            this.communityConfig = communityConfig;
        }

        public void setLifts(List<LiftsBean> lifts) {
            this.lifts = lifts;
        }

        public void setShowFloors(List<ShowFloorsBean> showFloors) {
            this.showFloors = showFloors;
        }

        /**
         * A separate type from the CommunityConfigBean in ReLiftConfigDataVO, though it has the
         * same two string fields, so values must be copied across rather than assigned.
         */
        public static class CommunityConfigBean {

            private String BLOCK_SECRET;
            private String USE_BLOCKS;

            public String getBLOCK_SECRET() {
                return BLOCK_SECRET;
            }

            public String getUSE_BLOCKS() {
                return USE_BLOCKS;
            }

            public void setBLOCK_SECRET(String BLOCK_SECRET) {
                this.BLOCK_SECRET = BLOCK_SECRET;
            }

            public void setUSE_BLOCKS(String USE_BLOCKS) {
                this.USE_BLOCKS = USE_BLOCKS;
            }
        }

        /**
         * The only nested type in this file that implements Serializable. Java serialization
         * writes all its fields, so it throws NotSerializableException when CONFIG holds an object
         * whose class is not serializable. With no serialVersionUID declared, the JVM derives one
         * from the class shape, so changing the fields makes previously serialized bytes
         * unreadable.
         */
        public static class LiftsBean implements Serializable {

            private String LIFT_SN;
            private String GROUPIDMM;
            private String MAC;
            private Integer GROUPID;
            private Integer DOOR_TYPE;
            private String REMARK;
            /**
             * With no nesting, CELL_GROUP_ID is the only link from a lift back to a group. This
             * type also has no COMMUNITYGROUPID field, unlike the nested lift type.
             */
            private Integer CELL_GROUP_ID;
            /**
             * Typed Object, so callers must check its runtime type before casting, or a mismatched
             * cast throws ClassCastException.
             */
            private Object CONFIG;
            private Integer RID;
            private Integer PROJECT_GROUPID;
            private String ELEVATOR_FLOOR_CONFIG;
            private String PUBLIC_FLOOR_CONFIG;

            public Integer getCELL_GROUP_ID() {
                return CELL_GROUP_ID;
            }

            public Object getCONFIG() {
                return CONFIG;
            }

            public Integer getDOOR_TYPE() {
                return DOOR_TYPE;
            }

            public String getELEVATOR_FLOOR_CONFIG() {
                return ELEVATOR_FLOOR_CONFIG;
            }

            public Integer getGROUPID() {
                return GROUPID;
            }

            public String getGROUPIDMM() {
                return GROUPIDMM;
            }

            public String getLIFT_SN() {
                return LIFT_SN;
            }

            public String getMAC() {
                return MAC;
            }

            public Integer getPROJECT_GROUPID() {
                return PROJECT_GROUPID;
            }

            public String getPUBLIC_FLOOR_CONFIG() {
                return PUBLIC_FLOOR_CONFIG;
            }

            public String getREMARK() {
                return REMARK;
            }

            public Integer getRID() {
                return RID;
            }

            public void setCELL_GROUP_ID(Integer CELL_GROUP_ID) {
                this.CELL_GROUP_ID = CELL_GROUP_ID;
            }

            public void setCONFIG(Object CONFIG) {
                this.CONFIG = CONFIG;
            }

            public void setDOOR_TYPE(Integer DOOR_TYPE) {
                this.DOOR_TYPE = DOOR_TYPE;
            }

            public void setELEVATOR_FLOOR_CONFIG(String ELEVATOR_FLOOR_CONFIG) {
                this.ELEVATOR_FLOOR_CONFIG = ELEVATOR_FLOOR_CONFIG;
            }

            public void setGROUPID(Integer GROUPID) {
                this.GROUPID = GROUPID;
            }

            public void setGROUPIDMM(String GROUPIDMM) {
                this.GROUPIDMM = GROUPIDMM;
            }

            public void setLIFT_SN(String LIFT_SN) {
                this.LIFT_SN = LIFT_SN;
            }

            public void setMAC(String MAC) {
                this.MAC = MAC;
            }

            public void setPROJECT_GROUPID(Integer PROJECT_GROUPID) {
                this.PROJECT_GROUPID = PROJECT_GROUPID;
            }

            public void setPUBLIC_FLOOR_CONFIG(String PUBLIC_FLOOR_CONFIG) {
                this.PUBLIC_FLOOR_CONFIG = PUBLIC_FLOOR_CONFIG;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public void setRID(Integer RID) {
                this.RID = RID;
            }
        }

        /**
         * Same shape as ReLiftConfigDataVO.DataBean.ShowFloorsBean but a separate type, so a list
         * of one cannot be assigned to a list of the other. SHOWFLOOR is text, so String ordering
         * puts "10" before "9".
         */
        public static class ShowFloorsBean {

            private String SHOWFLOOR;
            private Integer COMMUNITYID;
            private Integer INCREASEID;

            public Integer getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public Integer getINCREASEID() {
                return INCREASEID;
            }

            public String getSHOWFLOOR() {
                return SHOWFLOOR;
            }

            public void setCOMMUNITYID(Integer COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }

            public void setINCREASEID(Integer INCREASEID) {
                this.INCREASEID = INCREASEID;
            }

            public void setSHOWFLOOR(String SHOWFLOOR) {
                this.SHOWFLOOR = SHOWFLOOR;
            }
        }
    }
}

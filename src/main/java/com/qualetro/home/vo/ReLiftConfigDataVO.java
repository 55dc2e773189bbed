/*
 * Holds a nested lift configuration response as plain mutable beans with no logic. A DataBean
 * carries one CommunityConfigBean, a list of ShowFloorsBean rows and a list of BlocksBean. Each
 * block nests CellsBean, each cell nests CellLiftGroupsBean, and each group nests LiftsBean, so a
 * caller walks blocks, then cells, then groups, then lifts. Every level is filled only through its
 * setters and read through its getters, which return the stored reference itself, so a list
 * changed by one caller changes for every holder of the same bean. Nothing here checks that ids
 * repeated at several levels agree.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

/**
 * Extends BaseModel, so whatever that class holds comes along with the payload. The payload is a
 * single DataBean, not a list, and stays null until setData is called.
 */
public class ReLiftConfigDataVO extends BaseModel{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer ReLiftConfigDataVO. Its three members
     * are set independently and any may be null when never set, so walk communityConfig, blocks
     * and showFloors with null checks.
     */
    public static class DataBean {

        private CommunityConfigBean communityConfig;
        /**
         * Root of the block, cell, group and lift tree. A null list and an empty list both mean no
         * blocks, but only the null one throws NullPointerException when iterated.
         */
        private List<BlocksBean> blocks;
        /**
         * Floor rows kept beside the block tree. No block points to them; the only shared value is
         * the COMMUNITYID each row carries.
         */
        private List<ShowFloorsBean> showFloors;

        public List<BlocksBean> getBlocks() {
            return blocks;
        }

        public CommunityConfigBean getCommunityConfig() {
            return communityConfig;
        }

        public List<ShowFloorsBean> getShowFloors() {
            return showFloors;
        }

        public void setBlocks(List<BlocksBean> blocks) {
            this.blocks = blocks;
        }

        public void setCommunityConfig(CommunityConfigBean communityConfig) {
            this.communityConfig = communityConfig;
        }

        public void setShowFloors(List<ShowFloorsBean> showFloors) {
            this.showFloors = showFloors;
        }

        /**
         * All three fields are wrapper types, so an unset value reads as null, not 0. Unboxing
         * getCOMMUNITYID() or getINCREASEID() into an int throws NullPointerException when the
         * value was never set.
         */
        public static class ShowFloorsBean {
            /**
             * SHOWFLOOR is text, not a number, so ordering these rows with String comparison puts
             * "10" before "9".
             */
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

        /**
         * Both fields are raw strings with no parsing here, so any meaning of USE_BLOCKS has to be
         * tested by string comparison. This type has the same shape as
         * ReLiftConfigVO.DataBean.CommunityConfigBean but is a separate class, so one cannot be
         * assigned to the other.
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
         * A block owns its cells through the cells list. Its BLOCKID and COMMUNITYID are repeated
         * in each CellsBean, and nothing here keeps those copies equal when one side is changed.
         */
        public static class BlocksBean {

            private Integer BLOCKID;
            private String BLOCKNO;
            private String BLOCKNAME;
            /**
             * CREDATE is a Long, while cells keep CRETIME as a String, so creation times at the
             * two levels need different handling and cannot be compared directly.
             */
            private Long CREDATE;
            private String CREBY;
            private Integer RID;
            private String STATE;
            private Integer COMMUNITYID;
            /**
             * Typed Object, so it accepts any value. Check the runtime type before casting, or a
             * mismatched cast throws ClassCastException.
             */
            private Object DISTRICTID;
            /**
             * Kept as raw text with no parsing in this class.
             */
            private String CELLREQD;
            private List<CellsBean> cells;

            public Integer getBLOCKID() {
                return BLOCKID;
            }

            public String getBLOCKNAME() {
                return BLOCKNAME;
            }

            public String getBLOCKNO() {
                return BLOCKNO;
            }

            public String getCELLREQD() {
                return CELLREQD;
            }

            public Integer getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public String getCREBY() {
                return CREBY;
            }

            public Long getCREDATE() {
                return CREDATE;
            }

            /**
             * Returns the live list, so adding or removing cells through it changes this block
             * directly. It is null when setCells was never called.
             */
            public List<CellsBean> getCells() {
                return cells;
            }

            public Object getDISTRICTID() {
                return DISTRICTID;
            }

            public Integer getRID() {
                return RID;
            }

            public String getSTATE() {
                return STATE;
            }

            public void setBLOCKID(Integer BLOCKID) {
                this.BLOCKID = BLOCKID;
            }

            public void setBLOCKNAME(String BLOCKNAME) {
                this.BLOCKNAME = BLOCKNAME;
            }

            public void setBLOCKNO(String BLOCKNO) {
                this.BLOCKNO = BLOCKNO;
            }

            public void setCELLREQD(String CELLREQD) {
                this.CELLREQD = CELLREQD;
            }

            public void setCOMMUNITYID(Integer COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }

            public void setCREBY(String CREBY) {
                this.CREBY = CREBY;
            }

            public void setCREDATE(Long CREDATE) {
                this.CREDATE = CREDATE;
            }

            public void setCells(List<CellsBean> cells) {
                this.cells = cells;
            }

            public void setDISTRICTID(Object DISTRICTID) {
                this.DISTRICTID = DISTRICTID;
            }

            public void setRID(Integer RID) {
                this.RID = RID;
            }

            public void setSTATE(String STATE) {
                this.STATE = STATE;
            }

            /**
             * A cell links up to its block by BLOCKID and down to its groups through
             * cellLiftGroups. Its own CELLID is copied again into each CellLiftGroupsBean.
             */
            public static class CellsBean {

                private Integer CELLID;
                private Integer BLOCKID;
                private String CELLNO;
                private String CELLNAME;
                private Integer COMMUNITYID;
                private String CELLMM;
                private String CRETIME;
                private Integer RID;
                private List<CellLiftGroupsBean> cellLiftGroups;

                public Integer getBLOCKID() {
                    return BLOCKID;
                }

                public Integer getCELLID() {
                    return CELLID;
                }

                public String getCELLMM() {
                    return CELLMM;
                }

                public String getCELLNAME() {
                    return CELLNAME;
                }

                public String getCELLNO() {
                    return CELLNO;
                }

                public Integer getCOMMUNITYID() {
                    return COMMUNITYID;
                }

                public String getCRETIME() {
                    return CRETIME;
                }

                public List<CellLiftGroupsBean> getCellLiftGroups() {
                    return cellLiftGroups;
                }

                public Integer getRID() {
                    return RID;
                }

                public void setBLOCKID(Integer BLOCKID) {
                    this.BLOCKID = BLOCKID;
                }

                public void setCELLID(Integer CELLID) {
                    this.CELLID = CELLID;
                }

                public void setCELLMM(String CELLMM) {
                    this.CELLMM = CELLMM;
                }

                public void setCELLNAME(String CELLNAME) {
                    this.CELLNAME = CELLNAME;
                }

                public void setCELLNO(String CELLNO) {
                    this.CELLNO = CELLNO;
                }

                public void setCOMMUNITYID(Integer COMMUNITYID) {
                    this.COMMUNITYID = COMMUNITYID;
                }

                public void setCRETIME(String CRETIME) {
                    this.CRETIME = CRETIME;
                }

                public void setCellLiftGroups(List<CellLiftGroupsBean> cellLiftGroups) {
                    this.cellLiftGroups = cellLiftGroups;
                }

                public void setRID(Integer RID) {
                    this.RID = RID;
                }

                /**
                 * A group sits between a cell and its lifts. GROUPID and COMMUNITYGROUPID appear
                 * again on each LiftsBean, so a lift can be tied to its group either by nesting or
                 * by those ids. The two links can disagree if only one side is updated.
                 */
                public static class CellLiftGroupsBean {

                    private Integer CELLID;
                    private Integer GROUPID;
                    private Integer COMMUNITYGROUPID;
                    private Integer COMMUNITYID;
                    private String GROUPNAME;
                    private List<LiftsBean> lifts;

                    public Integer getCELLID() {
                        return CELLID;
                    }

                    public Integer getCOMMUNITYGROUPID() {
                        return COMMUNITYGROUPID;
                    }

                    public Integer getCOMMUNITYID() {
                        return COMMUNITYID;
                    }

                    public Integer getGROUPID() {
                        return GROUPID;
                    }

                    public String getGROUPNAME() {
                        return GROUPNAME;
                    }

                    public List<LiftsBean> getLifts() {
                        return lifts;
                    }

                    public void setCELLID(Integer CELLID) {
                        this.CELLID = CELLID;
                    }

                    public void setCOMMUNITYGROUPID(Integer COMMUNITYGROUPID) {
                        this.COMMUNITYGROUPID = COMMUNITYGROUPID;
                    }

                    public void setCOMMUNITYID(Integer COMMUNITYID) {
                        this.COMMUNITYID = COMMUNITYID;
                    }

                    public void setGROUPID(Integer GROUPID) {
                        this.GROUPID = GROUPID;
                    }

                    public void setGROUPNAME(String GROUPNAME) {
                        this.GROUPNAME = GROUPNAME;
                    }

                    public void setLifts(List<LiftsBean> lifts) {
                        this.lifts = lifts;
                    }

                    /**
                     * The deepest level of the tree. Unlike ReLiftConfigVO.DataBean.LiftsBean,
                     * this type carries COMMUNITYGROUPID and does not implement Serializable. The
                     * two lift types are not interchangeable, so moving data from one to the other
                     * means copying field by field.
                     */
                    public static class LiftsBean {

                        private String LIFT_SN;
                        private String GROUPIDMM;
                        private String MAC;
                        private Integer GROUPID;
                        private Integer COMMUNITYGROUPID;
                        /**
                         * DOOR_TYPE is an Integer, so a missing value is null. Unboxing it in a
                         * switch or an int comparison then throws NullPointerException.
                         */
                        private Integer DOOR_TYPE;
                        private String REMARK;
                        private Integer CELL_GROUP_ID;
                        /**
                         * CONFIG is untyped, like DISTRICTID, so its runtime type decides how it
                         * can be read.
                         */
                        private Object CONFIG;
                        private Integer RID;
                        private Integer PROJECT_GROUPID;
                        /**
                         * ELEVATOR_FLOOR_CONFIG and PUBLIC_FLOOR_CONFIG are raw strings with no
                         * parsing in this class. Any structure inside them is left to the caller.
                         */
                        private String ELEVATOR_FLOOR_CONFIG;
                        private String PUBLIC_FLOOR_CONFIG;

                        public Integer getCELL_GROUP_ID() {
                            return CELL_GROUP_ID;
                        }

                        public Integer getCOMMUNITYGROUPID() {
                            return COMMUNITYGROUPID;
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

                        public void setCOMMUNITYGROUPID(Integer COMMUNITYGROUPID) {
                            this.COMMUNITYGROUPID = COMMUNITYGROUPID;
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
                }
            }
        }
    }
}

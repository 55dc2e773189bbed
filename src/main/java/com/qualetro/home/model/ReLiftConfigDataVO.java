/*
 * Holds a parsed lift-configuration response as a tree of plain beans with no logic of their own.
 * The top-level object carries one DataBean, which groups a community config pair, a list of
 * show-floor rows and a list of blocks; each block nests cells, each cell nests lift groups, and
 * each group nests lifts. Every getter returns the stored reference and every setter stores the
 * one passed in, so a list handed out is the same object held inside, and changes made through it
 * show up here. Field names copy the upper-case keys of the sample records in the comments, so
 * renaming a field or accessor changes the name it is matched under. Nothing is validated or
 * defaulted, and unset references and boxed numbers read back as null.
 */
package com.qualetro.home.model;

import java.util.List;

/**
 * Extends BaseModel with a single data member; whatever else the response envelope holds is
 * inherited and not touched in this class.
 */
public class ReLiftConfigDataVO extends BaseModel {


    /**
     * Null until setData is called, so code walking from here down to getBlocks() or
     * getShowFloors() has to check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing ReLiftConfigDataVO. Its three
     * members are independent of one another, and any of them stays null if it was never set.
     */
    public static class DataBean {

        /**
         * Root of the block, cell, lift group and lift hierarchy. A null value is left as is
         * rather than replaced by an empty list, so iteration needs a null check.
         */
        private List<BlocksBean> blocks;
        private CommunityConfigBean communityConfig;
        /**
         * Keeps rows in the order the list was supplied; nothing sorts them by INCREASEID or
         * removes duplicates.
         */
        private List<ShowFloorsBean> showFloors;

        public CommunityConfigBean getCommunityConfig() {
            return communityConfig;
        }

        public void setCommunityConfig(CommunityConfigBean communityConfig) {
            this.communityConfig = communityConfig;
        }

        public List<BlocksBean> getBlocks() {
            return blocks;
        }

        public void setBlocks(List<BlocksBean> blocks) {
            this.blocks = blocks;
        }


        public List<ShowFloorsBean> getShowFloors() {
            return showFloors;
        }

        public void setShowFloors(List<ShowFloorsBean> showFloors) {
            this.showFloors = showFloors;
        }

        /**
         * Both settings are kept as raw strings. The class does not turn them into flags or lists,
         * so callers compare the text themselves.
         */
        public static class CommunityConfigBean {
            /**
             * BLOCK_SECRET : 重要信息隐藏
             * USE_BLOCKS : 楼栋名称
             */

            private String USE_BLOCKS;
            /**
             * Neither string is trimmed or checked, so a null value and an empty value stay
             * distinct.
             */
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
         * One row of floor-display settings. SHOWFLOOR is one comma-separated string, like the
         * three-part sample above, and is stored unsplit, so it reads back as a single String and
         * not as three elements.
         */
        public static class ShowFloorsBean {
            /**
             * COMMUNITYID : 20000720
             * SHOWFLOOR : 楼栋,密码,楼层
             * INCREASEID : 1
             */

            private Integer COMMUNITYID;
            private String SHOWFLOOR;
            /**
             * Boxed Integer, so a row without this value reads back as null, and auto-unboxing it
             * into an int then throws NullPointerException.
             */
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
         * One block with its cells. COMMUNITYID and BLOCKID here are stored independently of the
         * fields with the same names on the nested cells, and nothing keeps the two in step.
         */
        public static class BlocksBean {
            private Integer COMMUNITYID;
            /**
             * "BLOCKID": 20001425,
             * "BLOCKNAME": "1栋栋",
             * "BLOCKNO": "1栋栋",
             * "CELLREQD": "N",
             * "COMMUNITYID": 20000720,
             * "CREDATE": 1527499885470,
             * "DISTRICTID": null,
             * "RID": 1453555,
             * "STATE": "A",
             */

            private String STATE;
            private Integer BLOCKID;
            private Integer RID;
            /**
             * CREBY has no key in the sample record above, but it is bound the same way and stays
             * null when no value is given.
             */
            private String CREBY;
            /**
             * Kept as a String like STATE; the sample values are single letters ("N", "A"), and
             * comparisons need equals(), since == only tests identity.
             */
            private String CELLREQD;
            private String BLOCKNO;
            private String BLOCKNAME;
            /**
             * Typed as Object, which accepts the sample's null and any other value; callers must
             * check the runtime type before casting.
             */
            private Object DISTRICTID;
            /**
             * Needs Long: the sample value 1527499885470 is far above Integer.MAX_VALUE
             * (2147483647), and casting it to int would wrap to an unrelated number.
             */
            private Long CREDATE;
            /**
             * Each cell carries its own COMMUNITYID and BLOCKID; a cell holds no reference back to
             * this block object.
             */
            private List<CellsBean> cells;

            public Integer getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public void setCOMMUNITYID(Integer COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }


            public String getSTATE() {
                return STATE;
            }

            public void setSTATE(String STATE) {
                this.STATE = STATE;
            }

            public String getBLOCKNO() {
                return BLOCKNO;
            }

            public void setBLOCKNO(String BLOCKNO) {
                this.BLOCKNO = BLOCKNO;
            }

            public String getCELLREQD() {
                return CELLREQD;
            }

            public void setCELLREQD(String CELLREQD) {
                this.CELLREQD = CELLREQD;
            }

            public String getCREBY() {
                return CREBY;
            }

            public void setCREBY(String CREBY) {
                this.CREBY = CREBY;
            }

            public Integer getRID() {
                return RID;
            }

            public void setRID(Integer RID) {
                this.RID = RID;
            }

            public Integer getBLOCKID() {
                return BLOCKID;
            }

            public void setBLOCKID(Integer BLOCKID) {
                this.BLOCKID = BLOCKID;
            }

            public String getBLOCKNAME() {
                return BLOCKNAME;
            }

            public void setBLOCKNAME(String BLOCKNAME) {
                this.BLOCKNAME = BLOCKNAME;
            }

            public Object getDISTRICTID() {
                return DISTRICTID;
            }

            public void setDISTRICTID(Object DISTRICTID) {
                this.DISTRICTID = DISTRICTID;
            }

            /**
             * Returns null when unset, so calling longValue() on the result or unboxing it without
             * a check throws NullPointerException.
             */
            public Long getCREDATE() {
                return CREDATE;
            }

            public void setCREDATE(Long CREDATE) {
                this.CREDATE = CREDATE;
            }

            public List<CellsBean> getCells() {
                return cells;
            }

            public void setCells(List<CellsBean> cells) {
                this.cells = cells;
            }


            /**
             * One cell of a block. Unlike the upper-case fields, its group list uses the camelCase
             * key cellLiftGroups from the sample, and the field and accessor names match that
             * spelling exactly.
             */
            public static class CellsBean {
                /**
                 * CELLMM : 29
                 * CELLNO : ch2
                 * COMMUNITYID : 20000720
                 * CELLID : 20000825
                 * BLOCKID : 20000724
                 * RID : 1191213
                 * CELLNAME : 1栋栋
                 * cellLiftGroups : [{"GROUPID":20000827,"COMMUNITYGROUPID":1004,"GROUPNAME":"3, 5, 7栋梯","COMMUNITYID":20000720,"CELLID":20000825,"lifts":[{"GROUPID":"","PROCESS_STATUS":0,"CONFIG":{"PUBLIC_FLOOR":[{"CONFIG_STR":"1-6,8-20"}],"ELEVATOR_FLOOR":[{"ELEVATOR":[{"FLOOR_CONFIG":"-1,1,2","ELEVATOR_FLOOR_CONFIG":"12222"},{"FLOOR_CONFIG":"-1,1,2","ELEVATOR_FLOOR_CONFIG":"12222"},{"FLOOR_CONFIG":"-1,1,2","ELEVATOR_FLOOR_CONFIG":"12222"}]}]},"LIFT_SN":"1","ELEVATOR_FLOOR_CONFIG":"12222","GROUPIDMM":"197","CELL_GROUP_ID":20001766,"PROJECT_GROUPID":1004,"REMARK":"","PUBLIC_FLOOR_CONFIG":"1-6,8-20","DOOR_TYPE":1,"MAC":"","RID":1204310}]}]
                 */

                private String CRETIME;
                /**
                 * Kept as a String although the sample shows a bare number (29), so leading zeros
                 * or non-digit text survive unchanged.
                 */
                private String CELLMM;
                private String CELLNO;
                private Integer COMMUNITYID;
                private Integer CELLID;
                private Integer BLOCKID;
                private Integer RID;
                private String CELLNAME;
                /**
                 * A cell can hold several groups. In the sample there is one group, and that
                 * group's lifts list has one entry.
                 */
                private List<CellLiftGroupsBean> cellLiftGroups;

                /**
                 * CRETIME has no key in the sample above and is a String, unlike CREDATE on
                 * BlocksBean, which is a Long, so the two cannot be compared without conversion.
                 */
                public String getCRETIME() {
                    return CRETIME;
                }

                public void setCRETIME(String CRETIME) {
                    this.CRETIME = CRETIME;
                }

                public String getCELLMM() {
                    return CELLMM;
                }

                public void setCELLMM(String CELLMM) {
                    this.CELLMM = CELLMM;
                }

                public String getCELLNO() {
                    return CELLNO;
                }

                public void setCELLNO(String CELLNO) {
                    this.CELLNO = CELLNO;
                }

                public Integer getCOMMUNITYID() {
                    return COMMUNITYID;
                }

                public void setCOMMUNITYID(Integer COMMUNITYID) {
                    this.COMMUNITYID = COMMUNITYID;
                }

                public Integer getCELLID() {
                    return CELLID;
                }

                public void setCELLID(Integer CELLID) {
                    this.CELLID = CELLID;
                }

                public Integer getBLOCKID() {
                    return BLOCKID;
                }

                public void setBLOCKID(Integer BLOCKID) {
                    this.BLOCKID = BLOCKID;
                }

                public Integer getRID() {
                    return RID;
                }

                public void setRID(Integer RID) {
                    this.RID = RID;
                }

                public String getCELLNAME() {
                    return CELLNAME;
                }

                public void setCELLNAME(String CELLNAME) {
                    this.CELLNAME = CELLNAME;
                }

                public List<CellLiftGroupsBean> getCellLiftGroups() {
                    return cellLiftGroups;
                }

                public void setCellLiftGroups(List<CellLiftGroupsBean> cellLiftGroups) {
                    this.cellLiftGroups = cellLiftGroups;
                }

                /**
                 * One lift group within a cell. GROUPID and COMMUNITYGROUPID are separate ids
                 * (20000827 and 1004 in the sample), and the latter equals PROJECT_GROUPID on the
                 * sample lift.
                 */
                public static class CellLiftGroupsBean {
                    /**
                     * GROUPID : 20000827
                     * COMMUNITYGROUPID : 1004
                     * GROUPNAME : 3, 5, 7栋梯
                     * COMMUNITYID : 20000720
                     * CELLID : 20000825
                     * lifts : [{"GROUPID":"","PROCESS_STATUS":0,"CONFIG":{"PUBLIC_FLOOR":[{"CONFIG_STR":"1-6,8-20"}],"ELEVATOR_FLOOR":[{"ELEVATOR":[{"FLOOR_CONFIG":"-1,1,2","ELEVATOR_FLOOR_CONFIG":"12222"},{"FLOOR_CONFIG":"-1,1,2","ELEVATOR_FLOOR_CONFIG":"12222"},{"FLOOR_CONFIG":"-1,1,2","ELEVATOR_FLOOR_CONFIG":"12222"}]}]},"LIFT_SN":"1","ELEVATOR_FLOOR_CONFIG":"12222","GROUPIDMM":"197","CELL_GROUP_ID":20001766,"PROJECT_GROUPID":1004,"REMARK":"","PUBLIC_FLOOR_CONFIG":"1-6,8-20","DOOR_TYPE":1,"MAC":"","RID":1204310}]
                     */

                    private Integer GROUPID;
                    private Integer COMMUNITYGROUPID;
                    /**
                     * A free-text label. The sample value contains commas but is one label, and it
                     * is not split here.
                     */
                    private String GROUPNAME;
                    private Integer COMMUNITYID;
                    private Integer CELLID;
                    /**
                     * Leaf list of the hierarchy. Each LiftsBean carries its own copies of the
                     * group ids and holds no reference back to this group object.
                     */
                    private List<LiftsBean> lifts;

                    public Integer getGROUPID() {
                        return GROUPID;
                    }

                    public void setGROUPID(Integer GROUPID) {
                        this.GROUPID = GROUPID;
                    }

                    public Integer getCOMMUNITYGROUPID() {
                        return COMMUNITYGROUPID;
                    }

                    public void setCOMMUNITYGROUPID(Integer COMMUNITYGROUPID) {
                        this.COMMUNITYGROUPID = COMMUNITYGROUPID;
                    }

                    public String getGROUPNAME() {
                        return GROUPNAME;
                    }

                    public void setGROUPNAME(String GROUPNAME) {
                        this.GROUPNAME = GROUPNAME;
                    }

                    public Integer getCOMMUNITYID() {
                        return COMMUNITYID;
                    }

                    public void setCOMMUNITYID(Integer COMMUNITYID) {
                        this.COMMUNITYID = COMMUNITYID;
                    }

                    public Integer getCELLID() {
                        return CELLID;
                    }

                    public void setCELLID(Integer CELLID) {
                        this.CELLID = CELLID;
                    }

                    public List<LiftsBean> getLifts() {
                        return lifts;
                    }

                    public void setLifts(List<LiftsBean> lifts) {
                        this.lifts = lifts;
                    }

                    /**
                     * One lift's settings as flat fields plus an untyped CONFIG. In the sample the
                     * floor strings appear twice, once flat (PUBLIC_FLOOR_CONFIG,
                     * ELEVATOR_FLOOR_CONFIG) and once inside CONFIG. The two copies are held in
                     * separate fields, and nothing keeps them in sync.
                     */
                    public static class LiftsBean {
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

                        /**
                         * CELL_GROUP_ID, GROUPID, COMMUNITYGROUPID and PROJECT_GROUPID are four
                         * separate ids. In the sample, CELL_GROUP_ID (20001766) differs from the
                         * enclosing group's GROUPID (20000827), while PROJECT_GROUPID matches that
                         * group's COMMUNITYGROUPID (1004).
                         */
                        private Integer CELL_GROUP_ID;
                        private Integer GROUPID;
                        private Integer COMMUNITYGROUPID;
                        /**
                         * A String even though the sample value is "1", so "01" and "1" compare
                         * unequal.
                         */
                        private String LIFT_SN;
                        /**
                         * Kept as text ("12222" in the sample), so leading zeros survive; the
                         * class does not interpret the digits.
                         */
                        private String ELEVATOR_FLOOR_CONFIG;
                        /**
                         * Kept as a String ("197" in the sample), even though the other id fields
                         * on this bean are Integer.
                         */
                        private String GROUPIDMM;
                        private Integer PROJECT_GROUPID;
                        private String REMARK;
                        private Integer RID;
                        /**
                         * Holds the range-list text from the sample, such as "1-6,8-20", exactly
                         * as given; it is not parsed, validated or expanded here.
                         */
                        private String PUBLIC_FLOOR_CONFIG;
                        /**
                         * Boxed code (1 in the sample). No constants name its values in this
                         * class, and an absent value reads back as null.
                         */
                        private Integer DOOR_TYPE;
                        /**
                         * The sample holds an empty string; an empty string and null are kept
                         * distinct, so a check for absence must cover both.
                         */
                        private String MAC;

                        /**
                         * CONFIG is an Object, so the PUBLIC_FLOOR and ELEVATOR_FLOOR arrays from
                         * the sample are not modelled as beans. It holds whatever structure was
                         * set, and callers must inspect its runtime type before casting.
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

                        public Integer getGROUPID() {
                            return GROUPID;
                        }

                        public void setGROUPID(Integer GROUPID) {
                            this.GROUPID = GROUPID;
                        }

                        public Integer getCOMMUNITYGROUPID() {
                            return COMMUNITYGROUPID;
                        }

                        public void setCOMMUNITYGROUPID(Integer COMMUNITYGROUPID) {
                            this.COMMUNITYGROUPID = COMMUNITYGROUPID;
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

                        public void setPROJECT_GROUPID(Integer PROJECT_GROUPID) {
                            this.PROJECT_GROUPID = PROJECT_GROUPID;
                        }

                        public Integer getRID() {
                            return RID;
                        }

                        public void setRID(Integer RID) {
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

                        public void setREMARK(String REMARK) {
                            this.REMARK = REMARK;
                        }

                        public Integer getDOOR_TYPE() {
                            return DOOR_TYPE;
                        }

                        public void setDOOR_TYPE(Integer DOOR_TYPE) {
                            this.DOOR_TYPE = DOOR_TYPE;
                        }

                        public String getMAC() {
                            return MAC;
                        }

                        public void setMAC(String MAC) {
                            this.MAC = MAC;
                        }



                    }
                }
            }
        }
    }
}

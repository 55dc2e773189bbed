/*
 * Carries a floor list with a door type, nested as DataBean inside the response and FloorsBean per
 * floor entry. All are plain mutable beans, with a readable toString on each floor entry.
 */
package com.qualetro.home.model;

import java.util.List;

public class ChooseFloorModel extends BaseModel{

    /**
     * Null until set, so getData().getFloors() needs a null check at both steps.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A doorType exists both here and on each floor; they're separate values and nothing keeps
         * them equal.
         */
        private int doorType;
        private List<FloorsBean> floors;

        public List<FloorsBean> getFloors() {
            return floors;
        }

        public void setFloors(List<FloorsBean> floors) {
            this.floors = floors;
        }

        public int getDoorType() {
            return doorType;
        }

        public void setDoorType(int doorType) {
            this.doorType = doorType;
        }

        public static class FloorsBean {

            /**
             * PHYSICALFLOOR and SHOWFLOOR are Strings, so any ordering by them is textual, e.g.
             * "10" sorts before "9".
             */
            private String PHYSICALFLOOR;
            private int doorType;
            private String SHOWFLOOR;
            private int INCREASEID;
            /**
             * CONTROLA and CONTROLB default to 0 when unset.
             */
            private int CONTROLB;
            private int CONTROLA;

            public String getPHYSICALFLOOR() {
                return PHYSICALFLOOR;
            }

            public void setPHYSICALFLOOR(String PHYSICALFLOOR) {
                this.PHYSICALFLOOR = PHYSICALFLOOR;
            }

            public int getDoorType() {
                return doorType;
            }

            public void setDoorType(int doorType) {
                this.doorType = doorType;
            }

            public String getSHOWFLOOR() {
                return SHOWFLOOR;
            }

            public void setSHOWFLOOR(String SHOWFLOOR) {
                this.SHOWFLOOR = SHOWFLOOR;
            }

            public int getINCREASEID() {
                return INCREASEID;
            }

            public void setINCREASEID(int INCREASEID) {
                this.INCREASEID = INCREASEID;
            }

            public int getCONTROLB() {
                return CONTROLB;
            }

            public void setCONTROLB(int CONTROLB) {
                this.CONTROLB = CONTROLB;
            }

            public int getCONTROLA() {
                return CONTROLA;
            }

            public void setCONTROLA(int CONTROLA) {
                this.CONTROLA = CONTROLA;
            }

            /**
             * Quotes the two String fields and prints the ints bare, e.g.
             * FloorsBean{PHYSICALFLOOR='3', doorType=1, ...}; a null String shows as 'null'.
             */
            @Override
            public String toString() {
                return "FloorsBean{" +
                        "PHYSICALFLOOR='" + PHYSICALFLOOR + '\'' +
                        ", doorType=" + doorType +
                        ", SHOWFLOOR='" + SHOWFLOOR + '\'' +
                        ", INCREASEID=" + INCREASEID +
                        ", CONTROLB=" + CONTROLB +
                        ", CONTROLA=" + CONTROLA +
                        '}';
            }
        }
    }
}

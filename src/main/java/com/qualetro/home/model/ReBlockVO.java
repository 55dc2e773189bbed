package com.qualetro.home.model;

import java.util.List;

/**
 * Reply of appcity/getBlock.do: the blocks of a community.
 */
public class ReBlockVO extends BaseModel {
    private List<BlockVO> data;

    public List<BlockVO> getData() {
        return data;
    }

    /**
     * A non-static inner class, like ReCellVO.CellVO. CELLREQD "T" means a cell must be chosen
     * before a unit. choose is the only lower-case field, kept for the list's selection mark.
     */
    public class BlockVO {
        private int RID;
        private String BLOCKNAME;
        private String BLOCKNO;
        private String CELLREQD;
        private boolean choose;

        public int getRID() {
            return RID;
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

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}

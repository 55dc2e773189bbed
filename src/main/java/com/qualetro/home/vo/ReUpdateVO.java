/*
 * Holds a single UpdateVO record whose CREATETIME, EFFECTIVESTATUS, ID, IFFORCE, TYPE and VERSION
 * fields are all kept as strings with no parsing. The record is null until setData is called.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

public class ReUpdateVO extends BaseModel {

    private UpdateVO data;

    public UpdateVO getData() {
        return data;
    }

    public void setData(UpdateVO data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so an UpdateVO needs an enclosing ReUpdateVO to be created, as in
     * outer.new UpdateVO().
     */
    public class UpdateVO{
        private String CREATETIME;
        private String EFFECTIVESTATUS;
        private String ID;
        /**
         * IFFORCE is text, so any flag meaning has to be tested by string comparison.
         */
        private String IFFORCE;
        private String TYPE;
        /**
         * VERSION is a String, so comparing versions in String order puts "1.10" before "1.9".
         */
        private String VERSION;

        public String getCREATETIME() {
            return CREATETIME;
        }

        public String getEFFECTIVESTATUS() {
            return EFFECTIVESTATUS;
        }

        public String getID() {
            return ID;
        }

        public String getIFFORCE() {
            return IFFORCE;
        }

        public String getTYPE() {
            return TYPE;
        }

        public String getVERSION() {
            return VERSION;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public void setEFFECTIVESTATUS(String EFFECTIVESTATUS) {
            this.EFFECTIVESTATUS = EFFECTIVESTATUS;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIFFORCE(String IFFORCE) {
            this.IFFORCE = IFFORCE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public void setVERSION(String VERSION) {
            this.VERSION = VERSION;
        }
    }
}

/*
 * Describes one page of call records: PageBean carries the paging counters and DataBean holds one
 * call per entry. Both are plain mutable beans with no checks, so every value reads back exactly
 * as set or parsed, and anything never set stays null or 0.
 */
package com.qualetro.home.model;

import java.util.List;

public class CallLogListVo extends BaseModel {

    /**
     * Null until set; code reading paging info must handle a payload without a page block.
     */
    private PageBean page;
    /**
     * May be null rather than empty when no list was supplied, so loops over getData need a null
     * check.
     */
    private List<DataBean> data;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Returns the list itself, so changes made by the caller alter this object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Counters are stored independently; nothing keeps startRow at or below endRow or currentPage
     * within totalPage, so callers get whatever the source sent.
     */
    public static class PageBean {

        /**
         * Int counters default to 0, so a missing value and a real 0 can't be told apart.
         */
        private int showCount;
        private int currentPage;
        private int totalPage;
        private int totalResult;
        private int startRow;
        private int endRow;

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalResult() {
            return totalResult;
        }

        public void setTotalResult(int totalResult) {
            this.totalResult = totalResult;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public int getEndRow() {
            return endRow;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }
    }

    /**
     * One call entry; if read by a name-matching parser such as Gson, these uppercase field names
     * must match the incoming keys exactly.
     */
    public static class DataBean {

        private int UNITID;
        /**
         * Every time field is a String, kept in the sender's format; any parsing or comparing of
         * times is left to the caller.
         */
        private String ANSWERCALLTIME;
        private String CELLNO;
        private int COMMUNITYID;
        private String CELLNAME;
        private String COMMUNITYNAME;
        /**
         * Unlike CELLNAME and COMMUNITYNAME this is Object, so its runtime type depends on how it
         * was filled and it needs a type check before casting.
         */
        private Object UNITNAME;
        private String CALLTARGET;
        /**
         * CALLTYPE, CALLALLTIME and CALLSTATUS are plain ints with no range check; their codes
         * aren't interpreted in this class.
         */
        private int CALLTYPE;
        private String ASKCALLTIME;
        private String CALLSOURCE;
        /**
         * Kept as an int; nothing here derives it from or checks it against the String time
         * fields.
         */
        private int CALLALLTIME;
        private String FAILCALLTIME;
        private String USERNAME;
        private String ENDCALLTIME;
        /**
         * Stored as given; no uniqueness is enforced across entries of the list.
         */
        private String UNIQUECODE;
        private int CALLSTATUS;
        private String UNITNO;
        private String BLOCKNAME;
        private String DTUNICKNAME;

        public int getUNITID() {
            return UNITID;
        }

        public void setUNITID(int UNITID) {
            this.UNITID = UNITID;
        }

        public String getANSWERCALLTIME() {
            return ANSWERCALLTIME;
        }

        public void setANSWERCALLTIME(String ANSWERCALLTIME) {
            this.ANSWERCALLTIME = ANSWERCALLTIME;
        }

        public String getCELLNO() {
            return CELLNO;
        }

        public void setCELLNO(String CELLNO) {
            this.CELLNO = CELLNO;
        }

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public String getCELLNAME() {
            return CELLNAME;
        }

        public void setCELLNAME(String CELLNAME) {
            this.CELLNAME = CELLNAME;
        }

        public String getCOMMUNITYNAME() {
            return COMMUNITYNAME;
        }

        public void setCOMMUNITYNAME(String COMMUNITYNAME) {
            this.COMMUNITYNAME = COMMUNITYNAME;
        }

        public Object getUNITNAME() {
            return UNITNAME;
        }

        public void setUNITNAME(Object UNITNAME) {
            this.UNITNAME = UNITNAME;
        }

        public String getCALLTARGET() {
            return CALLTARGET;
        }

        public void setCALLTARGET(String CALLTARGET) {
            this.CALLTARGET = CALLTARGET;
        }

        public int getCALLTYPE() {
            return CALLTYPE;
        }

        public void setCALLTYPE(int CALLTYPE) {
            this.CALLTYPE = CALLTYPE;
        }

        public String getASKCALLTIME() {
            return ASKCALLTIME;
        }

        public void setASKCALLTIME(String ASKCALLTIME) {
            this.ASKCALLTIME = ASKCALLTIME;
        }

        public String getCALLSOURCE() {
            return CALLSOURCE;
        }

        public void setCALLSOURCE(String CALLSOURCE) {
            this.CALLSOURCE = CALLSOURCE;
        }

        public int getCALLALLTIME() {
            return CALLALLTIME;
        }

        public void setCALLALLTIME(int CALLALLTIME) {
            this.CALLALLTIME = CALLALLTIME;
        }

        public String getFAILCALLTIME() {
            return FAILCALLTIME;
        }

        public void setFAILCALLTIME(String FAILCALLTIME) {
            this.FAILCALLTIME = FAILCALLTIME;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getENDCALLTIME() {
            return ENDCALLTIME;
        }

        public void setENDCALLTIME(String ENDCALLTIME) {
            this.ENDCALLTIME = ENDCALLTIME;
        }

        public String getUNIQUECODE() {
            return UNIQUECODE;
        }

        public void setUNIQUECODE(String UNIQUECODE) {
            this.UNIQUECODE = UNIQUECODE;
        }

        public int getCALLSTATUS() {
            return CALLSTATUS;
        }

        public void setCALLSTATUS(int CALLSTATUS) {
            this.CALLSTATUS = CALLSTATUS;
        }

        public String getUNITNO() {
            return UNITNO;
        }

        public void setUNITNO(String UNITNO) {
            this.UNITNO = UNITNO;
        }

        public String getBLOCKNAME() {
            return BLOCKNAME;
        }

        public void setBLOCKNAME(String BLOCKNAME) {
            this.BLOCKNAME = BLOCKNAME;
        }

        /**
         * Last accessor pair; like every setter here its partner stores the value without copying
         * or validation.
         */
        public String getDTUNICKNAME() {
            return DTUNICKNAME;
        }

        public void setDTUNICKNAME(String DTUNICKNAME) {
            this.DTUNICKNAME = DTUNICKNAME;
        }
    }
}

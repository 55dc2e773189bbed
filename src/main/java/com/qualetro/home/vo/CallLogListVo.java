/*
 * Holds one page of call-log results: a PageBean with paging counters and a list of DataBean rows,
 * one per call record, in a class that extends BaseModel. The types only carry values through
 * plain getter and setter pairs. No method computes, checks or links anything, so a page's
 * counters and the size of its data list agree only if whoever fills them makes them agree. The
 * upper-case field names are used unchanged as property names.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class CallLogListVo  extends BaseModel{


    /**
     * Null until setPage is called, because nothing in this class creates a default PageBean, so
     * callers must check for null before reading any counter.
     */
    private PageBean page;
    /**
     * May be null or empty, and an empty page is not signalled anywhere else, so check both before
     * indexing into the list.
     */
    private List<DataBean> data;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list are
     * visible through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Paging counters kept as plain ints, none derived from another here. totalPage is whatever
     * was set, not worked out from totalResult and showCount, and setting currentPage does not
     * move startRow or endRow. A counter that is never set reads as 0, the same as a real zero.
     */
    public static class PageBean {

        private int currentPage;
        private int endRow;
        private int showCount;
        private int startRow;
        private int totalPage;
        private int totalResult;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getEndRow() {
            return endRow;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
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
    }

    /**
     * One call record. No field carries a name annotation, so any binder that maps by field name
     * depends on these exact upper-case spellings, and renaming a field changes the key it
     * matches.
     */
    public static class DataBean {

        private String ANSWERCALLTIME;
        private String ASKCALLTIME;
        private String BLOCKNAME;
        /**
         * CALLALLTIME, CALLSTATUS, CALLTYPE, COMMUNITYID and UNITID are ints, so a value never set
         * reads 0, while the String fields stay null when unset.
         */
        private int CALLALLTIME;
        private String CALLSOURCE;
        private int CALLSTATUS;
        private String CALLTARGET;
        private int CALLTYPE;
        private String CELLNAME;
        private String CELLNO;
        private int COMMUNITYID;
        private String COMMUNITYNAME;
        private String DTUNICKNAME;
        private String ENDCALLTIME;
        private String FAILCALLTIME;
        private String UNIQUECODE;
        private int UNITID;
        /**
         * Declared Object rather than String, unlike BLOCKNAME and CELLNAME, so a reader must
         * check its runtime type before casting it, and it may also be null.
         */
        private Object UNITNAME;
        private String UNITNO;
        private String USERNAME;

        public String getANSWERCALLTIME() {
            return ANSWERCALLTIME;
        }

        public void setANSWERCALLTIME(String ANSWERCALLTIME) {
            this.ANSWERCALLTIME = ANSWERCALLTIME;
        }

        public String getASKCALLTIME() {
            return ASKCALLTIME;
        }

        public void setASKCALLTIME(String ASKCALLTIME) {
            this.ASKCALLTIME = ASKCALLTIME;
        }

        public String getBLOCKNAME() {
            return BLOCKNAME;
        }

        public void setBLOCKNAME(String BLOCKNAME) {
            this.BLOCKNAME = BLOCKNAME;
        }

        public int getCALLALLTIME() {
            return CALLALLTIME;
        }

        public void setCALLALLTIME(int CALLALLTIME) {
            this.CALLALLTIME = CALLALLTIME;
        }

        public String getCALLSOURCE() {
            return CALLSOURCE;
        }

        public void setCALLSOURCE(String CALLSOURCE) {
            this.CALLSOURCE = CALLSOURCE;
        }

        public int getCALLSTATUS() {
            return CALLSTATUS;
        }

        public void setCALLSTATUS(int CALLSTATUS) {
            this.CALLSTATUS = CALLSTATUS;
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

        public String getCELLNAME() {
            return CELLNAME;
        }

        public void setCELLNAME(String CELLNAME) {
            this.CELLNAME = CELLNAME;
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

        public String getCOMMUNITYNAME() {
            return COMMUNITYNAME;
        }

        public void setCOMMUNITYNAME(String COMMUNITYNAME) {
            this.COMMUNITYNAME = COMMUNITYNAME;
        }

        public String getDTUNICKNAME() {
            return DTUNICKNAME;
        }

        public void setDTUNICKNAME(String DTUNICKNAME) {
            this.DTUNICKNAME = DTUNICKNAME;
        }

        public String getENDCALLTIME() {
            return ENDCALLTIME;
        }

        public void setENDCALLTIME(String ENDCALLTIME) {
            this.ENDCALLTIME = ENDCALLTIME;
        }

        public String getFAILCALLTIME() {
            return FAILCALLTIME;
        }

        public void setFAILCALLTIME(String FAILCALLTIME) {
            this.FAILCALLTIME = FAILCALLTIME;
        }

        public String getUNIQUECODE() {
            return UNIQUECODE;
        }

        public void setUNIQUECODE(String UNIQUECODE) {
            this.UNIQUECODE = UNIQUECODE;
        }

        public int getUNITID() {
            return UNITID;
        }

        public void setUNITID(int UNITID) {
            this.UNITID = UNITID;
        }

        public Object getUNITNAME() {
            return UNITNAME;
        }

        /**
         * Accepts any object, so nothing here stops a value of an unexpected type from being
         * stored and later returned by getUNITNAME.
         */
        public void setUNITNAME(Object UNITNAME) {
            this.UNITNAME = UNITNAME;
        }

        public String getUNITNO() {
            return UNITNO;
        }

        public void setUNITNO(String UNITNO) {
            this.UNITNO = UNITNO;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }
    }
}

/*
 * A serializable header bean with eight properties, each with a plain getter and setter; SmartQuyu
 * carries it as its master part. Two of the properties are ints and the rest are Strings.
 */
package com.qualetro.home.vo;

import java.io.Serializable;

public class SmartQuyuMaster implements Serializable{

	private String CREDATE;
	private String ICONURL;
	/**
	 * An int like RID below, so both read 0 until set, unlike the String fields, which stay null.
	 */
	private int INDOORUNITID;
	private String ISUSED;
	private String NAME;
	/**
	 * Because int has no null, 0 here cannot be told apart from a header that was never given an
	 * id.
	 */
	private int RID;
	private String SCENEID;
	private String SCENENAME;
	public String getCREDATE() {
		return CREDATE;
	}
	public String getICONURL() {
		return ICONURL;
	}
	public int getINDOORUNITID() {
		return INDOORUNITID;
	}
	public String getISUSED() {
		return ISUSED;
	}
	public String getNAME() {
		return NAME;
	}
	public int getRID() {
		return RID;
	}
	public String getSCENEID() {
		return SCENEID;
	}
	public String getSCENENAME() {
		return SCENENAME;
	}
	public void setCREDATE(String cREDATE) {
		CREDATE = cREDATE;
	}
	public void setICONURL(String iCONURL) {
		ICONURL = iCONURL;
	}
	public void setINDOORUNITID(int iNDOORUNITID) {
		INDOORUNITID = iNDOORUNITID;
	}
	public void setISUSED(String iSUSED) {
		ISUSED = iSUSED;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public void setRID(int rID) {
		RID = rID;
	}
	public void setSCENEID(String sCENEID) {
		SCENEID = sCENEID;
	}
	public void setSCENENAME(String sCENENAME) {
		SCENENAME = sCENENAME;
	}
	
	
	
}

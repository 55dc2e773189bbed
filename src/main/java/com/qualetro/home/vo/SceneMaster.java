/*
 * Serializable holder of nine fields behind plain accessors; seven are Strings that start null,
 * and two are ints that start at 0.
 */
package com.qualetro.home.vo;

import java.io.Serializable;

public class SceneMaster implements Serializable {
	private String CREDATE;
	private String ICONURL;
	private int INDOORUNITID;
	private String ISUSED;
	private String POSITION;
	private int RID;
	private String SCENEID;
	private String SCENENAME;
	private String STATE;
	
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
	
	public String getPOSITION() {
		return POSITION;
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
	
	/**
	 * STATE alone has accessors named getState and setState rather than in upper case. Bean
	 * introspection therefore names this property "state", while getSCENENAME, for example, yields
	 * "SCENENAME", so lookups by property name must use each form.
	 */
	public String getState() {
		return STATE;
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
	
	public void setPOSITION(String pOSTION) {
		POSITION = pOSTION;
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
	
	public void setState(String state) {
		STATE = state;
	}
}

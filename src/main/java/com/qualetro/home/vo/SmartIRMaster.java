/*
 * A serializable header bean whose seven properties are all Strings, each with a plain getter and
 * setter; SmartIR carries it as its master part.
 */
package com.qualetro.home.vo;

import java.io.Serializable;

public class SmartIRMaster implements Serializable{

	private String CELLID;
	private String ICON;
	/**
	 * Held as a String here, while SmartControl and SmartQuyuMaster declare INDOORUNITID as an
	 * int, so values moved between these classes need converting.
	 */
	private String INDOORUNITID;
	private String NAME;
	private String STATE;
	private String TYPE;
	private String UID;
	public String getCELLID() {
		return CELLID;
	}
	public String getICON() {
		return ICON;
	}
	public String getINDOORUNITID() {
		return INDOORUNITID;
	}
	public String getNAME() {
		return NAME;
	}
	public String getSTATE() {
		return STATE;
	}
	public String getTYPE() {
		return TYPE;
	}
	public String getUID() {
		return UID;
	}
	public void setCELLID(String cELLID) {
		CELLID = cELLID;
	}
	public void setICON(String iCON) {
		ICON = iCON;
	}
	public void setINDOORUNITID(String iNDOORUNITID) {
		INDOORUNITID = iNDOORUNITID;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public void setSTATE(String sTATE) {
		STATE = sTATE;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	public void setUID(String uID) {
		UID = uID;
	}
	
	
}

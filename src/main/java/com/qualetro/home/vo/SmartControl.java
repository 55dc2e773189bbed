/*
 * A serializable bean with one field per device property and a getter and setter for each. Every
 * field is a String except INDOORUNITID, which is an int. ICON can be reached under two property
 * names, ICON and Icon. SmartQuyu holds these beans as its detail rows.
 */
package com.qualetro.home.vo;

import java.io.Serializable;

public class SmartControl implements Serializable{

	private String AREANAME;
	private String BATTERY;
	private String CELLID;
	private String CREDATE;
	private String DELAYTIME;
	private String DEVICEID;
	private String DEVICENAME;
	private String DEVICESTATE;
	private String DEVICESTATUS;
	private String HUMIDITY;
	private String ICON;
	/**
	 * The only int field, so it reads 0 until it is set, not null like the String fields;
	 * SmartIRMaster keeps the same name as a String.
	 */
	private int INDOORUNITID;
	private String IP;
	private String NAME;
	private String REMARKS;
	private String STATE;
	private String TAMPER;
	private String TEP;
	private String TYPE;
	private String UID;
	
	public String getAREANAME() {
		return AREANAME;
	}
	public String getBATTERY() {
		return BATTERY;
	}
	public String getCELLID() {
		return CELLID;
	}
	public String getCREDATE() {
		return CREDATE;
	}
	public String getDELAYTIME() {
		return DELAYTIME;
	}
	public String getDEVICEID() {
		return DEVICEID;
	}
	public String getDEVICENAME() {
		return DEVICENAME;
	}
	public String getDEVICESTATE() {
		return DEVICESTATE;
	}
	public String getDEVICESTATUS() {
		return DEVICESTATUS;
	}
	public String getHUMIDITY() {
		return HUMIDITY;
	}
	public String getICON() {
		return ICON;
	}
	public int getINDOORUNITID() {
		return INDOORUNITID;
	}
	public String getIP() {
		return IP;
	}
	/**
	 * Second getter for the same ICON field as getICON, so code that looks up an "icon" property
	 * and code that looks up "ICON" both read one value.
	 */
	public String getIcon() {
		return ICON;
	}
	public String getNAME() {
		return NAME;
	}
	public String getREMARKS() {
		return REMARKS;
	}
	public String getSTATE() {
		return STATE;
	}
	public String getTAMPER() {
		return TAMPER;
	}
	public String getTEP() {
		return TEP;
	}
	public String getTYPE() {
		return TYPE;
	}
	public String getUID() {
		return UID;
	}
	public void setAREANAME(String aREANAME) {
		AREANAME = aREANAME;
	}
	public void setBATTERY(String bATTERY) {
		BATTERY = bATTERY;
	}
	public void setCELLID(String cELLID) {
		CELLID = cELLID;
	}
	public void setCREDATE(String cREDATE) {
		CREDATE = cREDATE;
	}
	public void setDELAYTIME(String dELAYTIME) {
		DELAYTIME = dELAYTIME;
	}
	public void setDEVICEID(String dEVICEID) {
		DEVICEID = dEVICEID;
	}
	public void setDEVICENAME(String dEVICENAME) {
		DEVICENAME = dEVICENAME;
	}
	public void setDEVICESTATE(String dEVICESTATE) {
		DEVICESTATE = dEVICESTATE;
	}
	public void setDEVICESTATUS(String dEVICESTATUS) {
		DEVICESTATUS = dEVICESTATUS;
	}
	public void setHUMIDITY(String hUMIDITY) {
		HUMIDITY = hUMIDITY;
	}
	public void setICON(String iCON) {
		ICON = iCON;
	}
	public void setINDOORUNITID(int iNDOORUNITID) {
		INDOORUNITID = iNDOORUNITID;
	}
	public void setIP(String iP) {
		IP = iP;
	}
	/**
	 * Writes the same field as setICON; whichever of the two is called last decides the stored
	 * icon.
	 */
	public void setIcon(String icon) {
		this.ICON = icon;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public void setREMARKS(String rEMARKS) {
		REMARKS = rEMARKS;
	}
	public void setSTATE(String sTATE) {
		STATE = sTATE;
	}
	public void setTAMPER(String tAMPER) {
		TAMPER = tAMPER;
	}
	public void setTEP(String tEP) {
		TEP = tEP;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	public void setUID(String uID) {
		UID = uID;
	}
	
	

	
	
	
}

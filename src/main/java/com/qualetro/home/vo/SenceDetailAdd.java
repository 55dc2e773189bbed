/*
 * Holds five String fields, filled one by one after the no-argument constructor or all at once
 * through the five-argument constructor.
 */
package com.qualetro.home.vo;

public class SenceDetailAdd {
	
	private String SCENENAME;
	private String UID;
	private String STATE;
	private String DELAYTIME;
	private String DEVICEID;
	
	/**
	 * Declared explicitly because the five-argument constructor would otherwise remove Java's
	 * default no-argument one.
	 */
	public SenceDetailAdd(){
		
	}
	
	public String getDELAYTIME() {
		return DELAYTIME;
	}
	public String getDEVICEID() {
		return DEVICEID;
	}
	public String getSCENENAME() {
		return SCENENAME;
	}
	public String getSTATE() {
		return STATE;
	}
	public String getUID() {
		return UID;
	}
	public void setDELAYTIME(String dELAYTIME) {
		DELAYTIME = dELAYTIME;
	}
	public void setDEVICEID(String dEVICEID) {
		DEVICEID = dEVICEID;
	}
	public void setSCENENAME(String sCENENAME) {
		SCENENAME = sCENENAME;
	}
	public void setSTATE(String sTATE) {
		STATE = sTATE;
	}
	public void setUID(String uID) {
		UID = uID;
	}

	/**
	 * All five parameters are Strings, so passing them out of order compiles and silently stores
	 * values in the wrong fields; the parameters share the field names, so this. is what writes
	 * each field.
	 */
	public SenceDetailAdd(String SCENENAME,String UID,String STATE,String DELAYTIME,String DEVICEID){
		this.SCENENAME=SCENENAME;
		this.UID=UID;
		this.STATE=STATE;
		this.DELAYTIME=DELAYTIME;
		this.DEVICEID=DEVICEID;
	}
}

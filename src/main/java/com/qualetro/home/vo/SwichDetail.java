/*
 * A bean of five String properties, each with a getter and setter; SencesSwichMaster holds a list
 * of these under one SwichMaster.
 */
package com.qualetro.home.vo;

public class SwichDetail {

	private String DELAYTIME;
	private String EXEUID;
	private String SCENENAME;
	private String STATE;
	private String TYPE;
	/**
	 * The arguments come in a different order from the field declarations: TYPE, SCENENAME,
	 * EXEUID, STATE, DELAYTIME, so callers must pass them in this order.
	 */
	public SwichDetail(String tYPE, String sCENENAME, String eXEUID,
			String sTATE, String dELAYTIME) {
		super();
		TYPE = tYPE;
		SCENENAME = sCENENAME;
		EXEUID = eXEUID;
		STATE = sTATE;
		DELAYTIME = dELAYTIME;
	}
	public String getDELAYTIME() {
		return DELAYTIME;
	}
	public String getEXEUID() {
		return EXEUID;
	}
	public String getSCENENAME() {
		return SCENENAME;
	}
	public String getSTATE() {
		return STATE;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setDELAYTIME(String dELAYTIME) {
		DELAYTIME = dELAYTIME;
	}
	public void setEXEUID(String eXEUID) {
		EXEUID = eXEUID;
	}
	public void setSCENENAME(String sCENENAME) {
		SCENENAME = sCENENAME;
	}
	public void setSTATE(String sTATE) {
		STATE = sTATE;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	/**
	 * Leaves all five fields null until the setters are called.
	 */
	public SwichDetail() {
		super();
	}
	
	
	
}

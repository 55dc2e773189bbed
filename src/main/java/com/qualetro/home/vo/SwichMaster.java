/*
 * A bean of four String properties with getters and setters; SencesSwichMaster uses it as the
 * header for its SwichDetail list.
 */
package com.qualetro.home.vo;

public class SwichMaster {

	private String DEVICEID;
	private String NAME;
	private String TYPE;
	private String UID;
	/**
	 * The arguments are taken in the order NAME, UID, DEVICEID, TYPE, which is not the field
	 * order; swapping two of them compiles without error.
	 */
	public SwichMaster(String nAME, String uID,String dEVICEID,String tYPE) {
		super();
		NAME = nAME;
		UID = uID;
		DEVICEID = dEVICEID;
		TYPE = tYPE;
	}
	public String getDEVICEID() {
		return DEVICEID;
	}
	public String getNAME() {
		return NAME;
	}
	public String getTYPE() {
		return TYPE;
	}
	public String getUID() {
		return UID;
	}
	public void setDEVICEID(String dEVICEID) {
		DEVICEID = dEVICEID;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	public void setUID(String uID) {
		UID = uID;
	}
	public SwichMaster() {
		super();
	}
	
	
}

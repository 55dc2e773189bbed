/*
 * Serializable holder of four String fields behind plain accessors.
 */
package com.qualetro.home.vo;

import java.io.Serializable;

public class LinkageMasterVo implements Serializable {
	private String IMAGE;
	private String NAME;
	/**
	 * The other fields start null, but STATE starts as "T"; calling setSTATE(null) replaces that
	 * default.
	 */
	private String STATE="T";
	private String TYPE;
	
	public String getIMAGE() {
		return IMAGE;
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
	
	public void setIMAGE(String iMAGE) {
		IMAGE = iMAGE;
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
	
}

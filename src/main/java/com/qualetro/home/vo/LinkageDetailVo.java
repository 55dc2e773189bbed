/*
 * Serializable holder of eleven String fields, set and read through plain accessors with no
 * checks. It is the element type of the detail list in LinkageMaster.
 */
package com.qualetro.home.vo;

import java.io.Serializable;

public class LinkageDetailVo implements Serializable {
	/**
	 * Every field starts null, and nothing parses values here, so numbers and times stay text.
	 */
	private String EXECELLID;
	private String EXECELLNAME;
	private String EXESTATE;
	private String EXETYPE;
	private String SRCCELLID;
	private String SRCCELLNAME;
	private String SRCSTATE;
	private String TIME;
	private String TYPE;
	private String WENDU;
	private String WENDUTYPE;
	
	public String getEXECELLID() {
		return EXECELLID;
	}
	public String getEXECELLNAME() {
		return EXECELLNAME;
	}
	public String getEXESTATE() {
		return EXESTATE;
	}
	public String getEXETYPE() {
		return EXETYPE;
	}
	public String getSRCCELLID() {
		return SRCCELLID;
	}
	public String getSRCCELLNAME() {
		return SRCCELLNAME;
	}
	public String getSRCSTATE() {
		return SRCSTATE;
	}
	public String getTIME() {
		return TIME;
	}
	public String getTYPE() {
		return TYPE;
	}
	public String getWENDU() {
		return WENDU;
	}
	public String getWENDUTYPE() {
		return WENDUTYPE;
	}
	/**
	 * Each parameter differs from its field only in letter case, and Java names are
	 * case-sensitive, so the bare assignment writes the field; giving a parameter the exact field
	 * name would make it assign to itself.
	 */
	public void setEXECELLID(String exECELLID) {
		EXECELLID = exECELLID;
	}
	public void setEXECELLNAME(String exECELLNAME) {
		EXECELLNAME = exECELLNAME;
	}
	public void setEXESTATE(String exESTATE) {
		EXESTATE = exESTATE;
	}
	public void setEXETYPE(String exETYPE) {
		EXETYPE = exETYPE;
	}
	public void setSRCCELLID(String sRCCELLID) {
		SRCCELLID = sRCCELLID;
	}
	public void setSRCCELLNAME(String sRCCELLNAME) {
		SRCCELLNAME = sRCCELLNAME;
	}
	public void setSRCSTATE(String sRCSTATE) {
		SRCSTATE = sRCSTATE;
	}
	public void setTIME(String tIME) {
		TIME = tIME;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	public void setWENDU(String wENDU) {
		WENDU = wENDU;
	}
	public void setWENDUTYPE(String wENDUTYPE) {
		WENDUTYPE = wENDUTYPE;
	}
}

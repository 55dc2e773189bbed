/*
 * Extends BaseModel with an ArrayList of RecordVo rows, each holding four String fields and two
 * int fields behind plain accessors.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.ArrayList;

public class RsRecord extends BaseModel {
	
	private ArrayList<RecordVo> data;

	public ArrayList<RecordVo> getData() {
		return data;
	}

	public void setData(ArrayList<RecordVo> data) {
		this.data = data;
	}
	
	/**
	 * RecordVo is an inner, non-static class, so each instance belongs to an enclosing RsRecord.
	 * It must be created as rsRecord.new RecordVo() and cannot be built with a plain new
	 * RecordVo() from outside.
	 */
	public class RecordVo{
		private String ADDTIME;
		private String CELLID;
		private String CONTENT;
		private String DEVICENAME;
		/**
		 * RID and INDOORUNITID read 0 until set.
		 */
		private int RID;
		private int INDOORUNITID;
		
		public String getADDTIME() {
			return ADDTIME;
		}
		
		public String getCELLID() {
			return CELLID;
		}
		
		public String getCONTENT() {
			return CONTENT;
		}
		
		public String getDEVICENAME() {
			return DEVICENAME;
		}
		
		public int getINDOORUNITID() {
			return INDOORUNITID;
		}
		
		public int getRID() {
			return RID;
		}
		
		public void setADDTIME(String aDDTIME) {
			ADDTIME = aDDTIME;
		}
		
		public void setCELLID(String cELLID) {
			CELLID = cELLID;
		}
		
		public void setCONTENT(String cONTENT) {
			CONTENT = cONTENT;
		}
		
		public void setDEVICENAME(String dEVICENAME) {
			DEVICENAME = dEVICENAME;
		}
		
		public void setINDOORUNITID(int iNDOORUNITID) {
			INDOORUNITID = iNDOORUNITID;
		}
		
		public void setRID(int rID) {
			RID = rID;
		}
	}
}

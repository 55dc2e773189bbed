/*
 * Holds a list of unit records, each with community id, area, number, type, RID, state and a
 * boolean choose flag that starts false and changes only through setChoose.
 */
package com.qualetro.home.model;

import java.util.List;

public class ReUnitVO extends BaseModel {

	private List<UnitVO> data;




	public List<UnitVO> getData() {
		return data;
	}




	public void setData(List<UnitVO> data) {
		this.data = data;
	}




	/**
	 * Inner, non-static class, so each instance needs an enclosing ReUnitVO (outer.new UnitVO())
	 * and keeps a hidden reference to it.
	 */
	public class UnitVO{
		private int COMMUNITYID;
		/**
		 * A double, so decimal areas such as 0.1 are stored as binary approximations.
		 */
		private double UNITAREA;
		private String UNITNO;
		private String UNITTYPE;
		private int RID;
		private String STATE;
		private boolean choose;



		public boolean isChoose() {
			return choose;
		}
		public void setChoose(boolean choose) {
			this.choose = choose;
		}
		public String getSTATE() {
			return STATE;
		}
		public void setSTATE(String state) {
			STATE = state;
		}
		public int getCOMMUNITYID() {
			return COMMUNITYID;
		}
		public void setCOMMUNITYID(int communityId) {
			COMMUNITYID = communityId;
		}
		public double getUNITAREA() {
			return UNITAREA;
		}
		public void setUNITAREA(double unitArea) {
			UNITAREA = unitArea;
		}
		public String getUNITNO() {
			return UNITNO;
		}
		public void setUNITNO(String unitNo) {
			UNITNO = unitNo;
		}
		public String getUNITTYPE() {
			return UNITTYPE;
		}
		public void setUNITTYPE(String unitType) {
			UNITTYPE = unitType;
		}
		public int getRID() {
			return RID;
		}
		public void setRID(int rid) {
			RID = rid;
		}




	}
}

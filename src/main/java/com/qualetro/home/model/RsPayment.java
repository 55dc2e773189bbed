/*
 * Holds a list of payment or bill records, each with a bill date, state and total plus several
 * integer ids and a string identifier.
 */
package com.qualetro.home.model;

import java.util.List;

public class RsPayment extends BaseModel {
	/**
	 * Stays null until setData runs or a parser fills it; getData hands back this same list
	 * reference.
	 */
	private  List<Payment> data;

	public List<Payment> getData() {
		return data;
	}

	public void setData(List<Payment> data) {
		this.data = data;
	}

	/**
	 * Non-static inner class, so each instance belongs to an enclosing RsPayment. With Gson's
	 * default naming, as DataPaser uses, JSON keys must match these upper-case field names
	 * exactly, and absent numeric keys leave 0.
	 */
	public class  Payment{
		private String BILLDATE;
		private String BILLSTATE;
		private double BILLTOTAL;
		private int COMMUNITYID;
		private int RID;
		private int UNITID;
		private String UUID;
		public String getBILLDATE() {
			return BILLDATE;
		}
		public void setBILLDATE(String BILLDATE) {
			this.BILLDATE = BILLDATE;
		}
		public String getBILLSTATE() {
			return BILLSTATE;
		}
		public void setBILLSTATE(String BILLSTATE) {
			this.BILLSTATE = BILLSTATE;
		}
		public double getBILLTOTAL() {
			return BILLTOTAL;
		}
		public void setBILLTOTAL(double BILLTOTAL) {
			this.BILLTOTAL = BILLTOTAL;
		}
		public int getCOMMUNITYID() {
			return COMMUNITYID;
		}
		public void setCOMMUNITYID(int COMMUNITYID) {
			this.COMMUNITYID = COMMUNITYID;
		}
		public int getRID() {
			return RID;
		}
		public void setRID(int RID) {
			this.RID = RID;
		}
		public int getUNITID() {
			return UNITID;
		}
		public void setUNITID(int UNITID) {
			this.UNITID = UNITID;
		}
		public String getUUID() {
			return UUID;
		}
		public void setUUID(String UUID) {
			this.UUID = UUID;
		}


	}
}

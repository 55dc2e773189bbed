/*
 * Holds a list of lock-key entries for a user, each giving the lock's name, MAC, type and a gap
 * value, along with an integer id and a state.
 */
package com.qualetro.home.model;

import java.io.Serializable;
import java.util.List;

public class RsUsersKeysListResultVO extends BaseModel implements Serializable{
	private List<UsersKeys> data;

	public List<UsersKeys> getData() {
		return data;
	}

	public void setData(List<UsersKeys> data) {
		this.data = data;
	}

	/**
	 * Non-static inner class, so each entry belongs to an enclosing result object.
	 */
	public class UsersKeys{
		private String GAP;
		private String LOCKMAC;
		private String LOCKNAME;
		private String LOCKTYPE;

		public String getLOCKTYPE() {
			return LOCKTYPE;
		}
		public void setLOCKTYPE(String LOCKTYPE) {
			this.LOCKTYPE = LOCKTYPE;
		}
		/**
		 * Declared between accessors but still an ordinary field; it is 0 when the source omits
		 * it.
		 */
		private int RID;

		public String getGAP() {
			return GAP;
		}
		public void setGAP(String gAP) {
			GAP = gAP;
		}
		/**
		 * Unlike its siblings this field is lower-case, so default Gson naming maps it to a key
		 * spelled exactly state.
		 */
		private int state;
		public int getState() {
			return state;
		}
		public void setState(int state) {
			this.state = state;
		}
		public String getLOCKMAC() {
			return LOCKMAC;
		}
		public void setLOCKMAC(String lOCKMAC) {
			LOCKMAC = lOCKMAC;
		}
		public String getLOCKNAME() {
			return LOCKNAME;
		}
		public void setLOCKNAME(String lOCKNAME) {
			LOCKNAME = lOCKNAME;
		}
		public int getRID() {
			return RID;
		}
		public void setRID(int rID) {
			RID = rID;
		}
	}
}

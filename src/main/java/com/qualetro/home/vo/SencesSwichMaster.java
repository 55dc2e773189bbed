/*
 * Pairs one SwichMaster with the list of SwichDetail rows that belong to it; both setters and the
 * two-argument constructor store the references they are given as they are.
 */
package com.qualetro.home.vo;

import java.util.ArrayList;

public class SencesSwichMaster {

	private SwichMaster master;
	private ArrayList<SwichDetail> detail;
	public ArrayList<SwichDetail> getDetail() {
		return detail;
	}
	public SwichMaster getMaster() {
		return master;
	}
	public void setDetail(ArrayList<SwichDetail> detail) {
		this.detail = detail;
	}
	public void setMaster(SwichMaster master) {
		this.master = master;
	}
	public SencesSwichMaster() {
		
		
	}
	public SencesSwichMaster(SwichMaster master, ArrayList<SwichDetail> detail) {
		super();
		this.master = master;
		this.detail = detail;
	}
	
	
}

/*
 * Pairs one QijngjingMaster with an ArrayList of SenceDetailAdd entries, set through the
 * two-argument constructor or the setters.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.QijngjingMaster;

import java.util.ArrayList;

public class SencesMasterAdd {

	private ArrayList<SenceDetailAdd> detail;
	private QijngjingMaster master;

	/**
	 * Needed because the two-argument constructor otherwise removes Java's default no-argument
	 * one; both fields stay null here.
	 */
	public SencesMasterAdd(){
		
	}
	
	public SencesMasterAdd(QijngjingMaster master,
			ArrayList<SenceDetailAdd> detail) {
		super();
		this.master = master;
		this.detail = detail;
	}

	public ArrayList<SenceDetailAdd> getDetail() {
		return detail;
	}

	public QijngjingMaster getMaster() {
		return master;
	}

	public void setDetail(ArrayList<SenceDetailAdd> detail) {
		this.detail = detail;
	}

	public void setMaster(QijngjingMaster master) {
		this.master = master;
	}
}

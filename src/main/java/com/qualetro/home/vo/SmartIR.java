/*
 * A serializable pair of one SmartIRMaster header and its list of KeyModelDetail rows, kept as the
 * references passed to the setters.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.KeyModelDetail;

import java.io.Serializable;
import java.util.List;

public class SmartIR implements Serializable {

	private SmartIRMaster master;
	private List<KeyModelDetail> detail;

	public List<KeyModelDetail> getDetail() {
		return detail;
	}

	public SmartIRMaster getMaster() {
		return master;
	}

	public void setDetail(List<KeyModelDetail> detail) {
		this.detail = detail;
	}

	public void setMaster(SmartIRMaster master) {
		this.master = master;
	}

	
}

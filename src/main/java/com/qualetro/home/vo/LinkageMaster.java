/*
 * Pairs one LinkageMasterVo with an ArrayList of LinkageDetailVo; all three types are
 * Serializable, so the whole object can go through Java serialization.
 */
package com.qualetro.home.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class LinkageMaster implements Serializable {
    private LinkageMasterVo master;
	private ArrayList<LinkageDetailVo> detail;
	
	public ArrayList<LinkageDetailVo> getDetail() {
		return detail;
	}

	public LinkageMasterVo getMaster() {
		return master;
	}

	public void setDetail(ArrayList<LinkageDetailVo> detail) {
		this.detail = detail;
	}

	public void setMaster(LinkageMasterVo master) {
		this.master = master;
	}
}

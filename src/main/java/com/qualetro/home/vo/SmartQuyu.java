/*
 * A serializable pair of one SmartQuyuMaster header and its SmartControl rows, kept as the
 * references passed to the setters.
 */
package com.qualetro.home.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class SmartQuyu implements Serializable{

	private SmartQuyuMaster master;
	private ArrayList<SmartControl> detail;

	public ArrayList<SmartControl> getDetail() {
		return detail;
	}

	public SmartQuyuMaster getMaster() {
		return master;
	}

	public void setDetail(ArrayList<SmartControl> detail) {
		this.detail = detail;
	}

	public void setMaster(SmartQuyuMaster master) {
		this.master = master;
	}

	

	
}

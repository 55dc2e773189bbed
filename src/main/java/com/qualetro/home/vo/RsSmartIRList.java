/*
 * Extends BaseModel with a list of SmartIR entries, null until setData runs.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class RsSmartIRList extends BaseModel {

	private List<SmartIR> data;

	public List<SmartIR> getData() {
		return data;
	}

	public void setData(List<SmartIR> data) {
		this.data = data;
	}
}

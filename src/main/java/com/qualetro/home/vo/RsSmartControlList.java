/*
 * Extends BaseModel with a list of SmartControl entries, null until setData is called.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class RsSmartControlList extends BaseModel {
	private List<SmartControl> data;

	public List<SmartControl> getData() {
		return data;
	}

	public void setData(List<SmartControl> data) {
		this.data = data;
	}
}

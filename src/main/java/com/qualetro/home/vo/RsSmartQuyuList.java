/*
 * Extends BaseModel with a list of SmartQuyu entries, null until setData is called.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class RsSmartQuyuList extends BaseModel{

	private List<SmartQuyu> data;

	public List<SmartQuyu> getData() {
		return data;
	}

	public void setData(List<SmartQuyu> data) {
		this.data = data;
	}
}

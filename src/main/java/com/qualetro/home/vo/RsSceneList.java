/*
 * Extends BaseModel with a list of SceneList entries, null until setData runs.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class RsSceneList extends BaseModel {
	private List<SceneList> data;

	public List<SceneList> getData() {
		return data;
	}

	public void setData(List<SceneList> data) {
		this.data = data;
	}
}

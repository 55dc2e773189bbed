/*
 * Pairs one SceneMaster with an ArrayList of SmartControl entries. It is declared Serializable,
 * but serializing it also needs every SmartControl in detail to be serializable.
 */
package com.qualetro.home.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class SceneList implements Serializable {
    private SceneMaster master;
	private ArrayList<SmartControl> detail;
	
	public ArrayList<SmartControl> getDetail() {
		return detail;
	}
	
	public SceneMaster getMaster() {
		return master;
	}
	
	public void setDetail(ArrayList<SmartControl> detail) {
		this.detail = detail;
	}
	
	public void setMaster(SceneMaster master) {
		this.master = master;
	}
}

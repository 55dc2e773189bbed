/*
 * Holds an int type, 0 until set, and an ArrayList of SencesMasterAdd entries, null until setData
 * runs.
 */
package com.qualetro.home.vo;

import java.util.ArrayList;

public class SencesMasterVo {
	private ArrayList<SencesMasterAdd> data;
	private int type;

	public ArrayList<SencesMasterAdd> getData() {
		return data;
	}

	public int getType() {
		return type;
	}

	public void setData(ArrayList<SencesMasterAdd> data) {
		this.data = data;
	}

	public void setType(int type) {
		this.type = type;
	}
}

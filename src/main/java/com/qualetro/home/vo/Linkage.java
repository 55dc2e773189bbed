/*
 * Holds a date string, an int type, two pairs of an int and a string value, and a wendu string,
 * all stored and returned by plain accessors. Unlike most holders in this package it does not
 * implement Serializable, so it cannot go through Java serialization.
 */
package com.qualetro.home.vo;

public class Linkage {
	private String date;
    private int type;
	/**
	 * Each int field reads 0 until its setter runs, so 0 also means never set.
	 */
	private int equipmentStr1;
	private String value1;
	private int equipmentStr2;
	private String value2;
	private String wendu;

	public String getDate() {
		return date;
	}

	public int getEquipmentStr1() {
		return equipmentStr1;
	}

	public int getEquipmentStr2() {
		return equipmentStr2;
	}

	public int getType() {
		return type;
	}
	
	public String getValue1() {
		return value1;
	}

	public String getValue2() {
		return value2;
	}

	public String getWendu() {
		return wendu;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setEquipmentStr1(int equipmentStr1) {
		this.equipmentStr1 = equipmentStr1;
	}

	public void setEquipmentStr2(int equipmentStr2) {
		this.equipmentStr2 = equipmentStr2;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setValue1(String value1) {
		this.value1 = value1;
	}

	public void setValue2(String value2) {
		this.value2 = value2;
	}

	public void setWendu(String wendu) {
		this.wendu = wendu;
	}

}

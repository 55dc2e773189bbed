/*
 * Holds a date string, one int and one string value behind plain accessors; the int reads 0 until
 * set, and the class is not Serializable.
 */
package com.qualetro.home.vo;

public class SencesEntiey {
	private String date;
	private int equipmentStr1;
	private String value1;

	public String getDate() {
		return date;
	}

	public int getEquipmentStr1() {
		return equipmentStr1;
	}

	public String getValue1() {
		return value1;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setEquipmentStr1(int equipmentStr1) {
		this.equipmentStr1 = equipmentStr1;
	}

	public void setValue1(String value1) {
		this.value1 = value1;
	}

}

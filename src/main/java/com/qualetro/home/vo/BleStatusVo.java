/*
 * An empty value class with no fields or behaviour of its own.
 */
package com.qualetro.home.vo;

public class BleStatusVo {
}

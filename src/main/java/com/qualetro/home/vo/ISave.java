/*
 * Declares parameterless load and save operations; nothing here fixes their call order.
 */
package com.qualetro.home.vo;

public interface ISave {
    public void load();
    public void save();
}

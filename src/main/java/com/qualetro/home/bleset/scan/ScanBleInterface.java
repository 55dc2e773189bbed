/*
 * Entry points for Bluetooth device scans, one taking a name to filter by.
 */
package com.qualetro.home.bleset.scan;

public interface ScanBleInterface {
    void findDevice(String prettyName);
   void  findAJDevice();
}

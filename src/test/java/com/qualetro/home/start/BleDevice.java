package com.qualetro.home.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.location.LocationManager;
import android.os.ParcelUuid;
import android.provider.Settings;

import com.qualetro.home.bleset.util.Contants;
import com.qualetro.home.bleset.util.HexString;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a BLE controller the app talks to (door and lift controllers, the BLE door card, card readers,
 * visitor / lift-control devices): the devices can't be had, so this plays one through Robolectric's Bluetooth
 * shadows. offer() makes it heard by the phone's scans under its name; a GATT connection to its address finds
 * its service with a write and a notify characteristic, and each frame the phone writes is answered with the
 * notify frames that the device's protocol gives (answer, per kind of device). What the phone advertises, which
 * needs no connection, is read with advertised(). The runner and the tests use it; nothing in src/main knows it.
 */
public abstract class BleDevice {
    public final String name;
    public final String mac;
    private final UUID service;
    private final UUID write;
    private final UUID notify;
    private final List<String> written = Collections.synchronizedList(new ArrayList<>());
    private final ScheduledExecutorService air = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ble-device");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean silent;

    /** A device of the name and address whose service holds the write and notify characteristics (one may be both). */
    protected BleDevice(String name, String mac, UUID service, UUID write, UUID notify) {
        this.name = name;
        this.mac = mac;
        this.service = service;
        this.write = write;
        this.notify = notify;
    }

    /** The frames the device sends back (notify) for a frame the phone wrote; none for no answer. */
    protected abstract List<byte[]> answer(byte[] frame);

    /** The frames the phone wrote, as upper-case hex, oldest first. */
    public List<String> written() {
        synchronized (written) {
            return new ArrayList<>(written);
        }
    }

    /** From now on the device takes writes but answers nothing, as one that stopped responding. */
    public void fallSilent() {
        silent = true;
    }

    /** The phone's Bluetooth on, with the permissions and the location its scans need. */
    public static void powerOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        adapter().enable();
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** The phone's Bluetooth stays on but offers no LE advertiser (Robolectric gives no LE access in airplane mode). */
    public static void withoutAdvertiser() {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
    }

    public static BluetoothAdapter adapter() {
        return RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    }

    /** The service data of the phone's last advertisement under the service UUID, or null when there is none. */
    public static byte[] advertised(String serviceUuid) {
        if (adapter().getBluetoothLeAdvertiser() == null) return null;
        AdvertiseData data = shadowOf(adapter().getBluetoothLeAdvertiser()).getLastAdvertisingData();
        return data == null ? null : data.getServiceData().get(ParcelUuid.fromString(serviceUuid));
    }

    /**
     * Makes the device heard by the phone's scan, as its advertisement would be: each scan running now gets it as
     * a result; when none runs yet, the clock is let pass (up to three seconds) until the phone starts one.
     */
    public BleDevice offer(int rssi) {
        BluetoothDevice device = adapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[nameBytes.length + 2];
        record[0] = (byte) (nameBytes.length + 1);
        record[1] = 0x09; // complete local name
        System.arraycopy(nameBytes, 0, record, 2, nameBytes.length);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), rssi, System.nanoTime());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter().getBluetoothLeScanner());
        for (int i = 0; i < 30 && scanner.getActiveScans().isEmpty() && shadowOf(adapter()).getLeScanCallbacks().isEmpty(); i++) {
            Screens.pass(100);
        }
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter()).getLeScanCallbacks())) {
            callback.onLeScan(device, rssi, record);
        }
        return this;
    }

    /** A new GATT connection from the phone: the service is there to discover and the link comes up. */
    private void connected(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService gattService = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic in = characteristic(write);
        BluetoothGattCharacteristic out = notify.equals(write) ? in : characteristic(notify);
        gattService.addCharacteristic(in);
        if (out != in) gattService.addCharacteristic(out);
        shadow.addDiscoverableService(gattService);
        shadow.allowCharacteristicNotification(out);
        shadow.setGattCallback(new Link(shadow.getGattCallback(), gatt, out));
        air.schedule(() -> shadow.notifyConnection(mac), 20, TimeUnit.MILLISECONDS);
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(Contants.clientCharacteristicConfigDescriptorUuid,
                BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        return c;
    }

    /**
     * A controller frame "00 KIND LEN CMD DATA SUM END": LEN counts the bytes after the first, SUM is the
     * low byte of LEN, CMD and DATA.
     */
    public static byte[] frame(int kind, int end, int cmd, byte... data) {
        byte[] f = new byte[data.length + 6];
        f[1] = (byte) kind;
        f[2] = (byte) (f.length - 1);
        f[3] = (byte) cmd;
        System.arraycopy(data, 0, f, 4, data.length);
        f[f.length - 2] = (byte) sum(f, 2, f.length - 2);
        f[f.length - 1] = (byte) end;
        return f;
    }

    /** The command of a controller frame of the kind, or -1 when its length, checksum or end byte is wrong. */
    public static int command(byte[] f, int kind, int end) {
        boolean good = f.length >= 6 && f[0] == 0 && f[1] == (byte) kind && (f[2] & 0xff) == f.length - 1
                && (f[f.length - 2] & 0xff) == sum(f, 2, f.length - 2) && f[f.length - 1] == (byte) end;
        return good ? f[3] & 0xff : -1;
    }

    /** The low byte of the sum of the bytes from index from to index to (exclusive). */
    public static int sum(byte[] bytes, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) sum += bytes[i] & 0xff;
        return sum & 0xff;
    }

    /** The phone's GATT callback with the device behind it: a written frame is answered on the notify characteristic. */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback phone;
        private final BluetoothGatt gatt;
        private final BluetoothGattCharacteristic out;

        Link(BluetoothGattCallback phone, BluetoothGatt gatt, BluetoothGattCharacteristic out) {
            this.phone = phone;
            this.gatt = gatt;
            this.out = out;
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] frame = c.getValue().clone();
            phone.onCharacteristicWrite(g, c, status);
            if (!c.getUuid().equals(write)) return;
            written.add(HexString.bytesToHex(frame));
            if (silent) return;
            List<byte[]> replies = answer(frame);
            air.schedule(() -> {
                for (byte[] reply : replies) {
                    if (silent) return;
                    out.setValue(reply);
                    phone.onCharacteristicChanged(gatt, out, reply);
                }
            }, 20, TimeUnit.MILLISECONDS);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            phone.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            phone.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            phone.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            phone.onCharacteristicRead(g, c, value, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            phone.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status, byte[] value) {
            phone.onDescriptorRead(g, d, status, value);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            phone.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            phone.onReadRemoteRssi(g, rssi, status);
        }
    }
}

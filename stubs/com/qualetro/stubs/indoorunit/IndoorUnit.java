/*
 * Stand-in for the house's indoor unit (a device, not rebuilt): the smart-home gateway that switches
 * the devices, keeps the scenes and, with its IR blaster, sends and learns remote keys. No file says
 * how the app reached it; MainService hands it each "smart.control" command with the id of the unit
 * the app is paired with (the user setting INDOORUNITID). The units, their devices with their states
 * and whether they are online (DEVICESTATUS "0" is offline), and their IR remotes with the keys
 * learned, are what stubs/backend/seed.json (or -Dbackend.seed) gives them, the file the backend
 * stand-in starts from; they are read afresh for each start of the app. A unit answers as the
 * screens wait for: the delivery status to MainService's handler (what 1: 200, or 404 for a unit
 * that is not there), then the screens' broadcasts; a device that is offline or not there does not
 * answer. Learning waits for a remote's key pressed at the blaster: whoever drives the app (a test)
 * calls receiveInfrared(). As a unit reports to its server, it tells the backend stand-in (where the
 * JVM's proxy settings lead) each state it switches to and each remote and scene it keeps.
 */
package com.qualetro.stubs.indoorunit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class IndoorUnit {
    /** The air conditioner's codes, sent by DeviceKnowAirActivity: power, mode, up, down, cool, dry, fan. */
    private static final int AIR_FIRST = 49153, AIR_UP = 49155, AIR_DOWN = 49156, AIR_LAST = 49159;

    private static Context app;
    private static final Map<String, IndoorUnit> units = new HashMap<>();
    /** The unit whose blaster is learning a key, or null. */
    private static IndoorUnit learning;

    /** Each device's state ("1" on, "0" off) by its UID, and those offline. */
    private final Map<String, String> states = new LinkedHashMap<>();
    private final Set<String> offline = new LinkedHashSet<>();
    /** Each remote's name and learned keys by its UID; the air conditioners' temperatures. */
    private final Map<String, String> remoteNames = new LinkedHashMap<>();
    private final Map<String, Set<String>> remoteKeys = new HashMap<>();
    private final Map<String, Integer> temperatures = new HashMap<>();
    /** The scenes it was told, by name. */
    private final Map<String, JsonObject> scenes = new LinkedHashMap<>();
    /** The learning: the key asked for, the one captured, and those saved (with their names) for the remote being made. */
    private String learnKey, learnKeyName, captured;
    private final Map<String, String> saved = new LinkedHashMap<>();
    private final String id;

    private IndoorUnit(String id) {
        this.id = id;
    }

    /** The unit of that id as the app's start found it, or null. */
    public static synchronized IndoorUnit unit(String id) {
        return units.get(id);
    }

    /** One "smart.control" command for the unit of that id; the status goes to the handler's what 1. */
    public static synchronized void command(Context context, String unitId, Intent command, Handler status) {
        if (app != context.getApplicationContext()) {
            app = context.getApplicationContext();
            load();
        }
        IndoorUnit unit = units.get(unitId);
        status.obtainMessage(1, unit == null ? 404 : 200, 0).sendToTarget();
        if (unit != null) {
            unit.carryOut(command);
        }
    }

    /** A remote's key pressed at the learning blaster: it captures the key it was asked to learn. */
    public static synchronized void receiveInfrared() {
        if (learning != null && learning.learnKey != null) {
            learning.captured = learning.learnKey;
            send(new Intent("UPDATE_MAIN_STEPSTUDYTVACTIVITY_STATE").putExtra("mKey", learning.learnKey)
                    .putExtra("mKeyName", learning.learnKeyName));
        }
    }

    public synchronized String state(String deviceUid) {
        return states.get(deviceUid);
    }

    public synchronized JsonObject scene(String name) {
        return scenes.get(name);
    }

    /** The keys learned for the remote of that name, or null. */
    public synchronized Set<String> remoteKeys(String name) {
        for (Map.Entry<String, String> remote : remoteNames.entrySet()) {
            if (remote.getValue().equals(name)) {
                return remoteKeys.get(remote.getKey());
            }
        }
        return null;
    }

    private synchronized void carryOut(Intent command) {
        String uid = command.getStringExtra("uid");
        String key = command.getStringExtra("mKey");
        switch (command.getIntExtra("type", 0)) {
            case 1: // scenes to keep
                for (JsonElement scene : JsonParser.parseString(command.getStringExtra("addSenceObj"))
                        .getAsJsonObject().getAsJsonArray("data")) {
                    scenes.put(scene.getAsJsonObject().getAsJsonObject("master").get("SCENENAME").getAsString(),
                            scene.getAsJsonObject());
                    JsonObject row = scene.getAsJsonObject().getAsJsonObject("master").deepCopy();
                    row.add("DETAIL", scene.getAsJsonObject().get("detail"));
                    report("reportScene", "ROW=" + URLEncoder.encode(row.toString(), StandardCharsets.UTF_8));
                }
                send(new Intent("UPDATE_MAIN_SMARTQINGJINGADD_STATE"));
                break;
            case 2: // switch: 1 on, 0 off, 2 stop (a curtain keeps its state)
                if (!states.containsKey(uid) || offline.contains(uid)) {
                    break;
                }
                int status = command.getIntExtra("status", 0);
                if (status != 2) {
                    states.put(uid, String.valueOf(status));
                    report("reportState", "UID=" + uid + "&DEVICESTATE=" + status);
                }
                send(new Intent("UPDATE_STATE").putExtra("uid", uid).putExtra("state", states.get(uid)));
                break;
            case 5: // refresh: each device online reports its state
                for (Map.Entry<String, String> device : states.entrySet()) {
                    if (!offline.contains(device.getKey())) {
                        send(new Intent("SMARTHOMEGLOBALCHILDACTIVITY_STATE").putExtra("uid", device.getKey())
                                .putExtra("state", device.getValue()));
                    }
                }
                send(new Intent("UPDATE_MAIN_SMARTHOMECONTROLACTIVITY_STATE"));
                break;
            case 6: // learn a key: wait for it at the blaster
                learning = this;
                learnKey = key;
                learnKeyName = command.getStringExtra("mKeyName");
                captured = null;
                break;
            case 7: // send the key captured, to try it
                send(new Intent("UPDATE_MAIN_STEPSTUDYTESTACTIVITY_STATE")
                        .putExtra("type", captured != null && captured.equals(key) ? 1 : 0));
                break;
            case 3: // keep the key captured for the remote being learned
                if (captured != null) {
                    saved.put(captured, learnKeyName);
                }
                send(new Intent("UPDATE_MAIN_STEPSTUDYTESTACTIVITY_STATE").putExtra("type", captured != null ? 2 : 0));
                break;
            case 11: // name the remote learned: it keeps the saved keys (a remote of none is refused)
                boolean made = !saved.isEmpty();
                if (made) {
                    String remote = "L" + (remoteNames.size() + 1);
                    remoteNames.put(remote, command.getStringExtra("remoteName"));
                    remoteKeys.put(remote, new LinkedHashSet<>(saved.keySet()));
                    JsonObject row = new JsonObject();
                    row.addProperty("UID", remote);
                    row.addProperty("CELLID", command.getStringExtra("currentCellid"));
                    row.addProperty("NAME", command.getStringExtra("remoteName"));
                    row.addProperty("TYPE", command.getStringExtra("remoteType"));
                    JsonArray keys = new JsonArray();
                    for (Map.Entry<String, String> learned : saved.entrySet()) {
                        JsonObject k = new JsonObject();
                        k.addProperty("ETKEY", learned.getKey());
                        k.addProperty("NAME", learned.getValue());
                        k.addProperty("STATE", "T");
                        k.addProperty("UID", String.valueOf(keys.size() + 1));
                        keys.add(k);
                    }
                    row.add("KEYS", keys);
                    report("reportEt", "ROW=" + URLEncoder.encode(row.toString(), StandardCharsets.UTF_8));
                    saved.clear();
                }
                send(new Intent("UPDATE_MAIN_BASEIRACTIVITY_STATE").putExtra("type", made ? "1" : "0"));
                break;
            case 12: // learning over
                learning = learning == this ? null : learning;
                learnKey = null;
                captured = null;
                saved.clear();
                break;
            case 9: // send a remote's key
                sendKey(uid, Integer.parseInt(key));
                break;
        }
    }

    /** An air conditioner's code sets and answers its temperature; any other key must be learned. */
    private void sendKey(String remote, int key) {
        Intent reply = new Intent("UPDATE_MAIN_DEVICEKNOWTVACTIVITY_STATE");
        if (temperatures.containsKey(remote) && key >= AIR_FIRST && key <= AIR_LAST) {
            int temperature = temperatures.get(remote) + (key == AIR_UP ? 1 : key == AIR_DOWN ? -1 : 0);
            temperatures.put(remote, Math.max(16, Math.min(30, temperature)));
            reply.putExtra("type", "1").putExtra("content", String.valueOf(temperatures.get(remote)));
        } else {
            Set<String> keys = remoteKeys.get(remote);
            reply.putExtra("type", keys != null && keys.contains(String.valueOf(key)) ? "1" : "0");
        }
        send(reply);
    }

    /** Tells the backend stand-in (the unit's server) what it switched or keeps; without a server the unit goes on alone. */
    private void report(String endpoint, String query) {
        String server = "http://" + System.getProperty("http.proxyHost") + ":" + System.getProperty("http.proxyPort");
        try (InputStream in = new URL(server + "/appIndoorUnit/" + endpoint + ".do?INDOORUNITID=" + id + "&" + query).openStream()) {
            in.readAllBytes();
        } catch (IOException e) {
            // no server to tell
        }
    }

    private static void send(Intent reply) {
        app.sendBroadcast(reply.setPackage(app.getPackageName()));
    }

    /** The units of the seed file with their devices and remotes. */
    private static void load() {
        units.clear();
        learning = null;
        JsonObject seed;
        try (Reader in = Files.newBufferedReader(Backend.seedFile(), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            return;
        }
        for (JsonElement unit : seed.getAsJsonArray("indoorUnits")) {
            String id = unit.getAsJsonObject().get("RID").getAsString();
            units.put(id, new IndoorUnit(id));
        }
        for (JsonElement e : seed.getAsJsonArray("smartCells")) {
            JsonObject cell = e.getAsJsonObject();
            IndoorUnit unit = units.get(cell.get("INDOORUNITID").getAsString());
            String uid = cell.get("UID").getAsString();
            unit.states.put(uid, cell.get("DEVICESTATE").getAsString());
            if ("0".equals(cell.get("DEVICESTATUS").getAsString())) {
                unit.offline.add(uid);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("smartRemotes")) {
            JsonObject remote = e.getAsJsonObject();
            IndoorUnit unit = units.get(remote.get("INDOORUNITID").getAsString());
            String uid = remote.get("UID").getAsString();
            unit.remoteNames.put(uid, remote.get("NAME").getAsString());
            Set<String> keys = new LinkedHashSet<>();
            for (JsonElement key : remote.getAsJsonArray("KEYS")) {
                keys.add(key.getAsJsonObject().get("ETKEY").getAsString());
            }
            unit.remoteKeys.put(uid, keys);
            if ("A".equals(remote.get("TYPE").getAsString())) {
                unit.temperatures.put(uid, 25);
            }
        }
    }
}

/*
 * Part of the backend stand-in: the smart-home endpoints (appIndoorUnit/..., under the context
 * prefixes cloudplus/, homecloud/, homeapi/, api/ and smarthome/ that the screens name). Their data
 * are tables of seed.json: indoorUnits (a house's indoor unit), smartCells (its devices: TYPE,
 * DEVICESTATE, AREANAME, ...), smartScenes (ISUSED "B" an area, whose devices are those of its name,
 * "A" a scene), smartRemotes (the remotes learned on an IR blaster, CELLID being the blaster's UID,
 * with their KEYS), smartAlarms (a device's alarms, CELLID being its UID) and smartSwitchBindings
 * (what a scene switch runs, made by addCellOnOff). The indoor unit's own reports (reportState,
 * reportEt, reportScene: routes of the stand-in alone, which its indoor unit stand-in calls) keep
 * these tables as the unit has them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** The indoor unit's devices, areas, scenes, alarms and IR remotes. */
final class SmartHome {
    private static final String NO_UNIT = "室内主机不存在";
    private static final String NO_REMOTE = "遥控器不存在";

    private final Store store;

    private SmartHome(Store store) {
        this.store = store;
    }

    static void routes(Map<String, Function<Backend.Request, JsonObject>> routes, Store store) {
        SmartHome home = new SmartHome(store);
        routes.put("appIndoorUnit/getIndoorUnitCell", r -> home.unitOnly(r, home::cells));
        routes.put("appIndoorUnit/editIndoorUnitCell", r -> home.unitOnly(r, home::editCell));
        routes.put("appIndoorUnit/getArea", r -> home.unitOnly(r, home::scenes));
        routes.put("appIndoorUnit/getScene", r -> home.unitOnly(r, home::scenes));
        routes.put("appIndoorUnit/getIndoorUnitCellAlarm", r -> home.unitOnly(r, home::alarms));
        routes.put("appIndoorUnit/addCellOnOff", r -> home.unitOnly(r, home::bindSwitch));
        routes.put("appIndoorUnit/getEt", r -> home.unitOnly(r, home::remotes));
        routes.put("appIndoorUnit/getEtAndEtKey", r -> home.unitOnly(r, home::remoteKeys));
        routes.put("appIndoorUnit/synEt", r -> home.unitOnly(r, home::renameRemote));
        routes.put("appIndoorUnit/delEt", r -> home.unitOnly(r, home::deleteRemote));
        routes.put("appIndoorUnit/reportState", r -> home.unitOnly(r, home::reportState));
        routes.put("appIndoorUnit/reportEt", r -> home.unitOnly(r, q -> home.keep(q, "smartRemotes", "UID")));
        routes.put("appIndoorUnit/reportScene", r -> home.unitOnly(r, q -> home.keep(q, "smartScenes", "SCENENAME")));
    }

    /** The endpoint's work for a request naming an indoor unit of the seed; a refusal for any other. */
    private JsonObject unitOnly(Backend.Request r, Function<Backend.Request, JsonObject> work) {
        if (store.find("indoorUnits", unit -> Store.str(unit, "RID").equals(r.get("INDOORUNITID"))) == null) {
            return Store.reply(Store.FAIL, NO_UNIT);
        }
        return work.apply(r);
    }

    /** The rows of a table that belong to the request's indoor unit and whose field has the value ("" any). */
    private List<JsonObject> rows(String table, Backend.Request r, String field, String value) {
        return store.rows(table, row -> Store.str(row, "INDOORUNITID").equals(r.get("INDOORUNITID"))
                && (value.isEmpty() || Store.str(row, field).equals(value)));
    }

    /** The row of a table with the request's UID, or null. */
    private JsonObject byUid(String table, Backend.Request r) {
        List<JsonObject> rows = rows(table, r, "UID", r.get("UID"));
        return r.get("UID").isEmpty() || rows.isEmpty() ? null : rows.get(0);
    }

    /** A copy of the row with one field left out. */
    private static JsonObject without(JsonObject row, String field) {
        JsonObject copy = row.deepCopy();
        copy.remove(field);
        return copy;
    }

    private static JsonObject list(Iterable<JsonObject> rows, String none) {
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return Store.list(data, none);
    }

    /** getIndoorUnitCell.do: INDOORUNITID, TYPE (optional). The unit's devices. */
    private JsonObject cells(Backend.Request r) {
        return list(rows("smartCells", r, "TYPE", r.get("TYPE")), "暂无设备");
    }

    /** editIndoorUnitCell.do: UID, NAME, ICON, AREANAME. Names a device, gives it its icon and area. */
    private JsonObject editCell(Backend.Request r) {
        JsonObject cell = byUid("smartCells", r);
        if (cell == null) {
            return Store.reply(Store.FAIL, "设备不存在");
        }
        cell.addProperty("NAME", r.get("NAME"));
        cell.addProperty("ICON", r.get("ICON"));
        if (r.get("AREANAME").isEmpty()) {
            cell.remove("AREANAME");
        } else {
            cell.addProperty("AREANAME", r.get("AREANAME"));
        }
        return Store.reply(Store.OK, "设置成功");
    }

    /** getArea.do / getScene.do: ISUSED ("B" areas, "A" scenes). Each with its devices: an area's those in it. */
    private JsonObject scenes(Backend.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject scene : rows("smartScenes", r, "ISUSED", r.get("ISUSED"))) {
            JsonObject master = without(scene, "DETAIL");
            JsonArray detail = new JsonArray();
            if ("B".equals(Store.str(scene, "ISUSED"))) {
                rows("smartCells", r, "AREANAME", Store.str(scene, "SCENENAME")).forEach(detail::add);
            } else if (scene.has("DETAIL")) {
                detail = scene.getAsJsonArray("DETAIL");
            }
            JsonObject item = new JsonObject();
            item.add("master", master);
            item.add("detail", detail);
            out.add(item);
        }
        return list(out, "B".equals(r.get("ISUSED")) ? "暂无区域" : "暂无情景");
    }

    /** getIndoorUnitCellAlarm.do: CELLID (the device's UID). Its alarms, newest first. */
    private JsonObject alarms(Backend.Request r) {
        List<JsonObject> alarms = rows("smartAlarms", r, "CELLID", r.get("CELLID"));
        alarms.sort((a, b) -> Store.str(b, "ADDTIME").compareTo(Store.str(a, "ADDTIME")));
        return list(alarms, "暂无报警记录");
    }

    /** addCellOnOff.do: DATA, a list of {master: the scene switch, detail: the scenes and switches it runs}. */
    private JsonObject bindSwitch(Backend.Request r) {
        JsonArray bindings;
        try {
            bindings = JsonParser.parseString(r.get("DATA")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Store.reply(Store.FAIL, "数据格式错误");
        }
        JsonArray table = store.table("smartSwitchBindings");
        for (JsonElement e : bindings) {
            String uid = Store.str(e.getAsJsonObject().getAsJsonObject("master"), "UID");
            List<JsonObject> cells = rows("smartCells", r, "UID", uid);
            if (cells.isEmpty() || !"A3".equals(Store.str(cells.get(0), "TYPE"))) {
                return Store.reply(Store.FAIL, "情景开关不存在");
            }
            for (int i = table.size() - 1; i >= 0; i--) {
                if (Store.str(table.get(i).getAsJsonObject(), "UID").equals(uid)) {
                    table.remove(i);
                }
            }
            JsonObject binding = e.getAsJsonObject().deepCopy();
            binding.addProperty("INDOORUNITID", r.get("INDOORUNITID"));
            binding.addProperty("UID", uid);
            table.add(binding);
        }
        return Store.reply(Store.OK, "保存成功");
    }

    /** getEt.do: CELLID (the blaster's UID). The remotes learned on it, as devices (UID, NAME, TYPE, CELLID). */
    private JsonObject remotes(Backend.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject remote : rows("smartRemotes", r, "CELLID", r.get("CELLID"))) {
            out.add(without(remote, "KEYS"));
        }
        return list(out, "暂无遥控器");
    }

    /** getEtAndEtKey.do: UID. The remote and its learned keys. */
    private JsonObject remoteKeys(Backend.Request r) {
        JsonObject remote = byUid("smartRemotes", r);
        if (remote == null) {
            return Store.reply(Store.FAIL, NO_REMOTE);
        }
        JsonObject item = new JsonObject();
        item.add("master", without(remote, "KEYS"));
        item.add("detail", remote.getAsJsonArray("KEYS"));
        JsonObject o = Store.reply(Store.OK, "查询成功");
        o.add("data", new JsonArray());
        o.getAsJsonArray("data").add(item);
        return o;
    }

    /** synEt.do: UID, NAME, TYPE (kept when empty). Renames a remote. */
    private JsonObject renameRemote(Backend.Request r) {
        JsonObject remote = byUid("smartRemotes", r);
        if (remote == null) {
            return Store.reply(Store.FAIL, NO_REMOTE);
        }
        remote.addProperty("NAME", r.get("NAME"));
        if (!r.get("TYPE").isEmpty()) {
            remote.addProperty("TYPE", r.get("TYPE"));
        }
        return Store.reply(Store.OK, "修改成功");
    }

    /** delEt.do: UID. Deletes a remote with its keys. */
    private JsonObject deleteRemote(Backend.Request r) {
        JsonObject remote = byUid("smartRemotes", r);
        if (remote == null) {
            return Store.reply(Store.FAIL, NO_REMOTE);
        }
        store.table("smartRemotes").remove(remote);
        return Store.reply(Store.OK, "删除成功");
    }

    /** reportState.do, the unit's report: UID, DEVICESTATE. The state it switched a device to. */
    private JsonObject reportState(Backend.Request r) {
        rows("smartCells", r, "UID", r.get("UID")).forEach(cell -> cell.addProperty("DEVICESTATE", r.get("DEVICESTATE")));
        return Store.reply(Store.OK, "上报成功");
    }

    /** reportEt.do / reportScene.do, the unit's reports: ROW, a remote or scene it keeps, in place of its row of that field's value. */
    private JsonObject keep(Backend.Request r, String table, String field) {
        JsonObject row = JsonParser.parseString(r.get("ROW")).getAsJsonObject();
        row.addProperty("INDOORUNITID", r.get("INDOORUNITID"));
        for (JsonObject old : rows(table, r, field, Store.str(row, field))) {
            if (Store.str(old, "ISUSED").equals(Store.str(row, "ISUSED"))) {
                store.table(table).remove(old);
            }
        }
        store.table(table).add(row);
        return Store.reply(Store.OK, "上报成功");
    }
}

/*
 * Stand-in for the app's backend (part of backend.Backend): the endpoints of the BLE tool (its block
 * and cell lists are those of Houses, the lift configuration of a community that of Lifts). The lifts
 * of a cell's lift groups, the BLE devices of a lift, and the firmware files, whose bytes are seeded
 * files (seed.json's "files") at "/images" + FOLDERPATH + AUTO_NAME, where the app downloads them.
 * Tables: "liftGroups" and "lifts" (described in Lifts), "bleDevices" and "firmwares" of seed.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class BleTool {
    private BleTool() {
    }

    static void routes(Map<String, Function<Backend.Request, JsonObject>> routes, Store store) {
        routes.put("appConfig/getGroupByCellid", r -> liftsOfCell(store, r.get("CELLID")));
        routes.put("appcity/getDeviceListForEle", r -> devicesOfLift(store, r.get("groupId")));
        routes.put("appConfig/getFileByModel", r -> files(store, r.get("FILE_TYPE_STR")));
    }

    /** appConfig/getGroupByCellid: CELLID. The lifts of the cell's lift groups, each with its cell's names. */
    private static JsonObject liftsOfCell(Store store, String cellId) {
        JsonObject cell = number(cellId) ? cell(store, Integer.parseInt(cellId)) : null;
        if (cell == null) {
            return Store.reply(Store.FAIL, "单元不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject group : Lifts.groups(store, cellId)) {
            for (JsonElement lift : Lifts.lifts(store, group)) {
                JsonObject o = lift.getAsJsonObject();
                for (String f : new String[]{"COMMUNITYID", "COMMUNITYNAME", "BLOCKID", "BLOCKNAME", "BLOCKNO",
                        "CELLID", "CELLNAME", "CELLNO"}) {
                    o.add(f, cell.get(f));
                }
                out.add(o);
            }
        }
        return Store.list(out, "暂无电梯");
    }

    /** appcity/getDeviceListForEle: groupId (a lift's GROUPID). Its BLE devices, grouped by kind. */
    private static JsonObject devicesOfLift(Store store, String groupId) {
        JsonArray kinds = new JsonArray();
        for (JsonElement d : store.table("bleDevices")) {
            JsonObject device = d.getAsJsonObject().deepCopy();
            if (!device.remove("GROUPID").getAsString().equals(groupId)) {
                continue;
            }
            JsonObject kind = null;
            for (JsonElement k : kinds) {
                if (k.getAsJsonObject().get("deviceKind").equals(device.get("deviceKind"))) {
                    kind = k.getAsJsonObject();
                }
            }
            if (kind == null) {
                kind = new JsonObject();
                kind.add("deviceKind", device.get("deviceKind"));
                kind.add("deviceName", device.get("deviceName"));
                kind.add("dataList", new JsonArray());
                kinds.add(kind);
            }
            kind.getAsJsonArray("dataList").add(device);
        }
        return Store.list(kinds, "暂无设备");
    }

    /** appConfig/getFileByModel: FILE_TYPE_STR, types separated by commas; empty for every type. The files (their bytes are seeded files). */
    private static JsonObject files(Store store, String types) {
        JsonArray out = new JsonArray();
        for (JsonObject f : store.rows("firmwares",
                f -> types.isEmpty() || ("," + types + ",").contains("," + Store.str(f, "FILE_TYPE") + ","))) {
            out.add(f.deepCopy());
        }
        return Store.list(out, "暂无文件");
    }

    /** A cell with the ids and names of its block and community, or null. */
    private static JsonObject cell(Store store, int cellId) {
        for (JsonObject c : store.communities) {
            for (JsonElement b : c.getAsJsonArray("BLOCKS")) {
                JsonObject block = b.getAsJsonObject();
                for (JsonElement ce : block.getAsJsonArray("CELLS")) {
                    JsonObject cell = ce.getAsJsonObject();
                    if (cell.get("RID").getAsInt() == cellId) {
                        JsonObject o = new JsonObject();
                        o.add("COMMUNITYID", c.get("RID"));
                        o.add("COMMUNITYNAME", c.get("COMMUNITYNAME"));
                        o.add("BLOCKID", block.get("RID"));
                        o.add("BLOCKNAME", block.get("BLOCKNAME"));
                        o.add("BLOCKNO", block.get("BLOCKNO"));
                        o.add("CELLID", cell.get("RID"));
                        o.add("CELLNAME", cell.get("CELLNAME"));
                        o.add("CELLNO", cell.get("CELLNO"));
                        return o;
                    }
                }
            }
        }
        return null;
    }

    private static boolean number(String s) {
        return s.matches("\\d{1,9}");
    }
}

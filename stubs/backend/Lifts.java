/*
 * Stand-in for the app's backend (part of backend.Backend): the endpoints of the lift jobs. The
 * lift groups of a cell and their lifts, each lift with its floor table (ELEVATOR_FLOOR_CONFIG:
 * "physical floor#the show floor's INCREASEID#control A#control B" joined by "&", a side's control
 * 1 when the floor needs the resident's own pass, 0 when it is open), for choosing a floor, for the
 * outside-call configuration and for the BLE tool's lift configuration; calling a lift to a house's
 * floor, recorded; and the ride logs the phone uploads. Tables of seed.json: "showFloors" (a
 * community's show floors, also the houses' CODES), "liftGroups" (CELLID, GROUPNAME,
 * COMMUNITYGROUPID; STATE "N" in service, "P" in forced landing) and "lifts" (GROUPID the lift's
 * own id, CELL_GROUP_ID its group's RID, REMARK its name, LIFT_SN, MAC, DOOR_TYPE,
 * ELEVATOR_FLOOR_CONFIG), which BleTool reads too; "landings" and "liftLogs" are recorded.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Lifts {
    /** The answers of appSend2device/landing that the app tells apart. */
    private static final int CALL_FAILED = 201;
    private static final int FORCED_LANDING = 209;

    private Lifts() {
    }

    static void routes(Map<String, Function<Backend.Request, JsonObject>> routes, Store store) {
        routes.put("appcity/getLiftByCellGroup", r -> liftsOfHouse(store, r.get("CELLID"), r.get("UNITID")));
        routes.put("appcity/getLiftConfigByCellGroup", r -> liftConfig(store, r.get("COMMUNITYID")));
        routes.put("appSend2device/landing", r -> landing(store, r));
        routes.put("appDevice/uploadSwingCardimg", r -> rideLog(store, r));
    }

    /**
     * appcity/getLiftByCellGroup: CELLID, COMMUNITYID, UNITID. The house's unit, the community's
     * show floors and the lifts of the cell's groups, each with its floor table as the app reads it
     * (ELEVATOR_FLOOR_CONFIG: "physical#increaseid#controlA#controlB" joined by "&").
     */
    private static JsonObject liftsOfHouse(Store store, String cellId, String unitId) {
        JsonObject house = store.unitRecord(unitId);
        if (house == null || !Store.str(house, "CELLID").equals(cellId)) {
            return Store.reply(Store.FAIL, "房屋信息有误");
        }
        JsonArray lifts = new JsonArray();
        for (JsonObject group : groups(store, cellId)) {
            lifts.addAll(lifts(store, group));
        }
        if (lifts.size() == 0) {
            return Store.reply(Store.NO_DATA, "暂无电梯");
        }
        JsonObject data = new JsonObject();
        data.add("unit", fields(house, "COMMUNITYID", "BLOCKID", "CELLID", "UNITNO", "PHYSICALFLOOR", "DOORSIDE",
                "OTHERUSED"));
        data.add("showFloors", Doors.rows(store, "showFloors", "COMMUNITYID", house.get("COMMUNITYID").getAsInt()));
        data.add("lifts", lifts);
        JsonObject o = Store.reply(Store.OK, "查询成功");
        o.add("data", data);
        return o;
    }

    /**
     * appcity/getLiftConfigByCellGroup: COMMUNITYID. The community's blocks, their cells (with
     * CELLMM) and each cell's lift groups with their lifts, the show floors, and the community's
     * card settings (communityConfig: USE_BLOCKS, BLOCK_SECRET).
     */
    private static JsonObject liftConfig(Store store, String communityId) {
        JsonObject community = communityId.matches("\\d+") ? store.community(Integer.parseInt(communityId)) : null;
        if (community == null) {
            return Store.reply(Store.FAIL, "小区不存在");
        }
        JsonArray blocks = new JsonArray();
        for (JsonElement b : community.getAsJsonArray("BLOCKS")) {
            JsonObject block = b.getAsJsonObject();
            JsonArray cells = new JsonArray();
            for (JsonElement c : block.getAsJsonArray("CELLS")) {
                JsonObject cell = c.getAsJsonObject();
                JsonArray groups = new JsonArray();
                for (JsonObject group : groups(store, cell.get("RID").getAsString())) {
                    JsonObject g = fields(group, "COMMUNITYGROUPID", "GROUPNAME", "COMMUNITYID", "CELLID");
                    g.add("GROUPID", group.get("RID"));
                    g.add("lifts", lifts(store, group));
                    groups.add(g);
                }
                JsonObject cellOut = fields(cell, "RID", "CELLNO", "CELLNAME", "CELLMM");
                cellOut.add("CELLID", cell.get("RID"));
                cellOut.add("BLOCKID", block.get("RID"));
                cellOut.add("COMMUNITYID", community.get("RID"));
                cellOut.add("cellLiftGroups", groups);
                cells.add(cellOut);
            }
            JsonObject blockOut = fields(block, "RID", "BLOCKNO", "BLOCKNAME");
            blockOut.add("BLOCKID", block.get("RID"));
            blockOut.add("COMMUNITYID", community.get("RID"));
            blockOut.add("cells", cells);
            blocks.add(blockOut);
        }
        JsonObject data = new JsonObject();
        data.add("blocks", blocks);
        data.add("showFloors", Doors.rows(store, "showFloors", "COMMUNITYID", community.get("RID").getAsInt()));
        data.add("communityConfig", community.get("CARDCONFIG"));
        JsonObject o = Store.reply(Store.OK, "查询成功");
        o.add("data", data);
        return o;
    }

    /**
     * appSend2device/landing: CELLID, UNITID, UNITNO, DOORSIDE, PHYSICALFLOOR, LANDINGTYPE, DIRECTION
     * (2 up, 1 down). Calls a lift of the cell that stops at the house's floor and goes that way from
     * it, and records the call; 209 when every group serving the floor is in forced landing, 201 when
     * no lift there goes that way.
     */
    private static JsonObject landing(Store store, Backend.Request r) {
        JsonObject house = store.unitRecord(r.get("UNITID"));
        if (house == null || !Store.str(house, "CELLID").equals(r.get("CELLID"))) {
            return Store.reply(Store.FAIL, "房屋信息有误");
        }
        int floor;
        try {
            floor = Integer.parseInt(r.get("PHYSICALFLOOR"));
        } catch (NumberFormatException e) {
            return Store.reply(Store.FAIL, "楼层有误");
        }
        boolean up = "2".equals(r.get("DIRECTION"));
        if (!up && !"1".equals(r.get("DIRECTION"))) {
            return Store.reply(Store.FAIL, "方向有误");
        }
        List<JsonObject> groups = groups(store, r.get("CELLID"));
        if (groups.isEmpty()) {
            return Store.reply(Store.FAIL, "该单元未配置电梯");
        }
        boolean inService = false;
        boolean forced = false;
        for (JsonObject group : groups) {
            for (JsonObject lift : rows(store, "lifts", "CELL_GROUP_ID", group.get("RID").getAsString())) {
                List<Integer> floors = new ArrayList<>();
                for (String f : Store.str(lift, "ELEVATOR_FLOOR_CONFIG").split("&")) {
                    floors.add(Integer.parseInt(f.split("#")[0]));
                }
                if (!floors.contains(floor)) {
                    continue;
                }
                if (!"N".equals(Store.str(group, "STATE"))) {
                    forced = true;
                    continue;
                }
                inService = true;
                if (floors.stream().anyMatch(f -> up ? f > floor : f < floor)) {
                    JsonObject call = record(store.table("landings"), r, "CELLID", "UNITID", "UNITNO", "DOORSIDE",
                            "PHYSICALFLOOR", "LANDINGTYPE", "DIRECTION");
                    call.add("GROUPID", group.get("RID"));
                    call.add("LIFT_SN", lift.get("LIFT_SN"));
                    call.addProperty("CREDATE", System.currentTimeMillis());
                    return Store.reply(Store.OK, "呼梯成功");
                }
            }
        }
        return forced && !inService ? Store.reply(FORCED_LANDING, "电梯迫降中") : Store.reply(CALL_FAILED, "呼梯失败");
    }

    /** appDevice/uploadSwingCardimg: COMMUNITYID, CELLID, UNITID, USERID, TYPE, CREDATE. A ride's log, kept. */
    private static JsonObject rideLog(Store store, Backend.Request r) {
        if (!store.approved(r.get("USERID"), r.get("UNITID"))) {
            return Store.reply(Store.FAIL, "您还未添加房屋");
        }
        record(store.table("liftLogs"), r, "COMMUNITYID", "CELLID", "UNITID", "USERID", "TYPE", "CREDATE");
        return Store.reply(Store.OK, "上传成功");
    }

    /** A copy of the fields of a record. */
    private static JsonObject fields(JsonObject from, String... names) {
        JsonObject out = new JsonObject();
        for (String name : names) {
            out.add(name, from.get(name));
        }
        return out;
    }

    /** A new row of the table, with the next RID and the request's fields. */
    private static JsonObject record(JsonArray table, Backend.Request r, String... names) {
        JsonObject row = new JsonObject();
        row.addProperty("RID", Store.nextId(table));
        for (String name : names) {
            row.addProperty(name, r.get(name));
        }
        table.add(row);
        return row;
    }

    /** The lift groups of a cell. */
    static List<JsonObject> groups(Store store, String cellId) {
        return rows(store, "liftGroups", "CELLID", cellId);
    }

    /** The rows of a table whose field holds the value. */
    private static List<JsonObject> rows(Store store, String table, String field, String value) {
        return store.rows(table, row -> Store.str(row, field).equals(value));
    }

    /** The group's lifts as the app reads them, each with its group's community group id. */
    static JsonArray lifts(Store store, JsonObject group) {
        JsonArray out = new JsonArray();
        for (JsonObject lift : rows(store, "lifts", "CELL_GROUP_ID", group.get("RID").getAsString())) {
            JsonObject l = lift.deepCopy();
            l.add("PROJECT_GROUPID", group.get("COMMUNITYGROUPID"));
            l.add("COMMUNITYGROUPID", group.get("COMMUNITYGROUPID"));
            out.add(l);
        }
        return out;
    }
}

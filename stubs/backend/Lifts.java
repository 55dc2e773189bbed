/*
 * Stand-in for the app's backend (part of backend.Backend): the endpoints of the lift jobs. The
 * lift groups of a cell and their lifts, each lift with its floor table (ELEVATOR_FLOOR_CONFIG:
 * "physical floor#the show floor's INCREASEID#control A#control B" joined by "&", a side's control
 * 1 when the floor needs the resident's own pass, 0 when it is open), for choosing a floor, for the
 * outside-call configuration and for the BLE tool's lift configuration; calling a lift to a house's
 * floor, recorded; the phone's lift call (the lifts of a house's cell with their floors, an outside
 * call on a floor and the destination floor granted inside a lift, recorded); and the ride logs the
 * phone uploads. Tables of seed.json: "showFloors" (a community's show floors, also the houses'
 * CODES), "liftGroups" (CELLID, GROUPNAME,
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
        routes.put("appSend2device/weChatGetElevatorInfo", r -> elevatorInfo(store, r.get("UNITID")));
        routes.put("appSend2device/weChatPublicFloorCallElevator", r -> floorCall(store, r));
        routes.put("appSend2device/releaseFloorAuthority", r -> releaseFloor(store, r));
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
        List<JsonObject> groups = groups(store, r.get("CELLID"));
        if (groups.isEmpty()) {
            return Store.reply(Store.FAIL, "该单元未配置电梯");
        }
        return call(store, r, groups, "UNITID", "UNITNO", "DOORSIDE", "PHYSICALFLOOR", "LANDINGTYPE", "DIRECTION");
    }

    /**
     * A call on the request's PHYSICALFLOOR in its DIRECTION (2 up, 1 down) to a lift of the groups
     * that stops there and goes that way from it, recorded in landings with the request's fields;
     * 209 when every group serving the floor is in forced landing, 201 when no lift there goes that way.
     */
    private static JsonObject call(Store store, Backend.Request r, List<JsonObject> groups, String... fields) {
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
        boolean inService = false;
        boolean forced = false;
        for (JsonObject group : groups) {
            for (JsonObject lift : rows(store, "lifts", "CELL_GROUP_ID", group.get("RID").getAsString())) {
                List<Integer> floors = floors(lift);
                if (!floors.contains(floor)) {
                    continue;
                }
                if (!"N".equals(Store.str(group, "STATE"))) {
                    forced = true;
                    continue;
                }
                inService = true;
                if (floors.stream().anyMatch(f -> up ? f > floor : f < floor)) {
                    recordLanding(store, r, group, lift, fields);
                    return Store.reply(Store.OK, "呼梯成功");
                }
            }
        }
        return forced && !inService ? Store.reply(FORCED_LANDING, "电梯迫降中") : Store.reply(CALL_FAILED, "呼梯失败");
    }

    /** A row of landings: the request's fields, the cell and group, the lift and the time. */
    private static JsonObject recordLanding(Store store, Backend.Request r, JsonObject group, JsonObject lift,
                                            String... fields) {
        JsonObject row = record(store.table("landings"), r, fields);
        row.add("CELLID", group.get("CELLID"));
        row.add("GROUPID", group.get("RID"));
        row.add("LIFT_SN", lift.get("LIFT_SN"));
        row.addProperty("CREDATE", System.currentTimeMillis());
        return row;
    }

    /** The physical floors a lift stops at, from its floor table. */
    private static List<Integer> floors(JsonObject lift) {
        List<Integer> floors = new ArrayList<>();
        for (String f : Store.str(lift, "ELEVATOR_FLOOR_CONFIG").split("&")) {
            floors.add(Integer.parseInt(f.split("#")[0]));
        }
        return floors;
    }

    /**
     * appSend2device/weChatGetElevatorInfo: UNITID. The lifts of the house's cell (ELEVATORINFO), each
     * with PUBLIC_FLOOR_CONFIG, its floors as "increaseid_physical_show floor" joined by ",".
     */
    private static JsonObject elevatorInfo(Store store, String unitId) {
        JsonObject house = store.unitRecord(unitId);
        if (house == null) {
            return Store.reply(Store.FAIL, "房屋信息有误");
        }
        JsonArray shows = Doors.rows(store, "showFloors", "COMMUNITYID", house.get("COMMUNITYID").getAsInt());
        JsonArray lifts = new JsonArray();
        for (JsonObject group : groups(store, house.get("CELLID").getAsString())) {
            for (JsonElement e : lifts(store, group)) {
                JsonObject lift = e.getAsJsonObject();
                List<String> config = new ArrayList<>();
                for (String f : Store.str(lift, "ELEVATOR_FLOOR_CONFIG").split("&")) {
                    String[] parts = f.split("#");
                    for (JsonElement show : shows) {
                        if (Store.str(show.getAsJsonObject(), "INCREASEID").equals(parts[1])) {
                            config.add(parts[1] + "_" + parts[0] + "_" + Store.str(show.getAsJsonObject(), "SHOWFLOOR"));
                        }
                    }
                }
                lift.addProperty("PUBLIC_FLOOR_CONFIG", String.join(",", config));
                lifts.add(lift);
            }
        }
        if (lifts.size() == 0) {
            return Store.reply(Store.NO_DATA, "暂无电梯");
        }
        JsonObject data = new JsonObject();
        data.add("ELEVATORINFO", lifts);
        JsonObject o = Store.reply(Store.OK, "查询成功");
        o.add("data", data);
        return o;
    }

    /** The lift of a GROUPID (a lift's own id) and its group, or null. */
    private static JsonObject[] liftAndGroup(Store store, String groupId) {
        JsonObject lift = store.find("lifts", l -> Store.str(l, "GROUPID").equals(groupId));
        JsonObject group = lift == null ? null
                : store.find("liftGroups", g -> Store.str(g, "RID").equals(Store.str(lift, "CELL_GROUP_ID")));
        return group == null ? null : new JsonObject[] {lift, group};
    }

    /**
     * appSend2device/weChatPublicFloorCallElevator: GROUPID (the lift chosen), PHYSICALFLOOR, DIRECTION.
     * An outside call on that floor to a lift of the chosen lift's group, as appSend2device/landing.
     */
    private static JsonObject floorCall(Store store, Backend.Request r) {
        JsonObject[] found = liftAndGroup(store, r.get("GROUPID"));
        if (found == null) {
            return Store.reply(Store.FAIL, "电梯不存在");
        }
        return call(store, r, List.of(found[1]), "PHYSICALFLOOR", "DIRECTION");
    }

    /**
     * appSend2device/releaseFloorAuthority: GROUPID (the lift the user is in), PHYSICALFLOOR_UNITID (the
     * destination's physical floor), DOORSIDE. The floor granted in that lift, recorded in landings;
     * refused when no lift of its group stops there.
     */
    private static JsonObject releaseFloor(Store store, Backend.Request r) {
        JsonObject[] found = liftAndGroup(store, r.get("GROUPID"));
        if (found == null) {
            return Store.reply(Store.FAIL, "电梯不存在");
        }
        String floor = r.get("PHYSICALFLOOR_UNITID");
        boolean served = rows(store, "lifts", "CELL_GROUP_ID", found[1].get("RID").getAsString()).stream()
                .anyMatch(l -> floors(l).stream().anyMatch(f -> String.valueOf(f).equals(floor)));
        if (!served) {
            return Store.reply(Store.FAIL, "电梯不停靠该楼层");
        }
        recordLanding(store, r, found[1], found[0], "DOORSIDE").addProperty("PHYSICALFLOOR", floor);
        return Store.reply(Store.OK, "授权成功");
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

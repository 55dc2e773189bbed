/*
 * Stand-in for the app's backend (the real one can't be had here): the intercom endpoints. House
 * numbers are found in the communities, call accounts are the residents' user ids, and the
 * door-intercom units (dtus), call log and the pushes recorded are tables of seed.json; a video call
 * pushed to a house adds its call log row. A door opened from a call goes through the doors'
 * endpoints (Doors: getLock, openDoorByAliyun).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** The intercom endpoints: house-to-house calls, door units, the call log. */
final class Intercom {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    /** The house findUnit found last: the app pushes its video call to that house's first account. */
    private JsonObject found;

    private Intercom(Store store) {
        this.store = store;
    }

    static void routes(Map<String, Function<Backend.Request, JsonObject>> routes, Store store) {
        Intercom intercom = new Intercom(store);
        routes.put("appcity/findUnit", r -> intercom.findUnit(r.get("COMMUNITYID"), r.get("BLOCKNO"), r.get("CELLNO"),
                r.get("UNITNO")));
        routes.put("appDevice/commonPush", intercom::push);
        routes.put("appajNcomUser/appFindDtus", r -> intercom.dtus(r.get("UNITID")));
        routes.put("appajNcomUser/getsame", r -> intercom.sameHouse(r.get("COMMUNITYID"), r.get("BLOCKID"),
                r.get("CELLID"), r.get("UNITNO")));
        routes.put("appajNcomUser/findNcomCallLog", r -> intercom.callLog(r.get("COMMUNITYID"), r.get("STARTTIME"),
                r.get("ENDTIME"), r.get("currentPage"), r.get("showCount")));
    }

    /**
     * appcity/findUnit.do: COMMUNITYID, BLOCKNO, CELLNO (empty: any cell), UNITNO. The unit and, in
     * CALLORDERSTR, the call accounts of its residents joined by "|"; a resident who takes no video
     * calls gives an empty entry.
     */
    private JsonObject findUnit(String communityId, String blockNo, String cellNo, String unitNo) {
        for (JsonObject house : store.unitRecords()) {
            if (house.get("COMMUNITYID").getAsString().equals(communityId)
                    && Store.str(house, "BLOCKNO").equals(blockNo)
                    && (cellNo.isEmpty() || Store.str(house, "CELLNO").equals(cellNo))
                    && Store.str(house, "UNITNO").equals(unitNo)) {
                return unitFound(found = house);
            }
        }
        return Store.reply(Store.FAIL, "房号不存在");
    }

    private JsonObject unitFound(JsonObject house) {
        List<String> accounts = new ArrayList<>();
        List<String> mobiles = new ArrayList<>();
        for (JsonObject r : residentsOf(house.get("UNITID").getAsInt())) {
            JsonObject user = store.userById(r.get("USERID").getAsString());
            if (user != null) {
                accounts.add("T".equals(Store.str(user, "VIDEOCALL")) ? user.get("RID").getAsString() : "");
                mobiles.add(Store.str(user, "MOBILE"));
            }
        }
        if (accounts.isEmpty()) {
            return Store.reply(Store.FAIL, "该房屋暂无住户");
        }
        JsonObject data = new JsonObject();
        data.addProperty("RID", house.get("UNITID").getAsInt());
        data.addProperty("CELLID", house.get("CELLID").getAsInt());
        data.addProperty("UNITNO", Store.str(house, "UNITNO"));
        data.addProperty("CALLORDERSTR", String.join("|", accounts));
        data.addProperty("CALLORDERMOBILE", String.join("|", mobiles));
        data.addProperty("CALLORDERSTRSTATE", "T");
        data.add("LOCKS", new JsonArray());
        JsonObject o = Store.reply(Store.OK, "查询成功");
        o.add("data", data);
        return o;
    }

    /** The approved residents of a unit. */
    private List<JsonObject> residentsOf(int unitId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.residents) {
            if (r.get("UNITID").getAsInt() == unitId && "N".equals(Store.str(r, "STATE"))) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * appDevice/commonPush: alias, aliasType, pushFor, pushType, type, title, body. Recorded in
     * "pushes". A video call (type videoCall) to the house found last adds a row to "callLogs": the
     * push names only the callee, so the row is the callee's (its phone and house), an incoming call
     * not answered yet.
     */
    private JsonObject push(Backend.Request r) {
        if (r.get("alias").isEmpty()) {
            return Store.reply(Store.FAIL, "推送对象不能为空");
        }
        JsonObject push = new JsonObject();
        for (String f : new String[]{"alias", "aliasType", "pushFor", "pushType", "type", "title", "body"}) {
            push.addProperty(f, r.get(f));
        }
        String time = LocalDateTime.now().format(TIME);
        push.addProperty("TIME", time);
        store.table("pushes").add(push);
        JsonObject callee = store.userById(r.get("alias"));
        if ("videoCall".equals(r.get("type")) && found != null && callee != null) {
            JsonArray calls = store.table("callLogs");
            JsonObject call = new JsonObject();
            call.addProperty("UNIQUECODE", String.format("c%03d", calls.size() + 1));
            call.add("COMMUNITYID", found.get("COMMUNITYID"));
            call.addProperty("USERNAME", Store.str(callee, "MOBILE"));
            call.addProperty("DTUNICKNAME", houseName(found));
            call.addProperty("CALLTYPE", 1);
            call.addProperty("CALLSTATUS", 2);
            call.addProperty("CALLALLTIME", 0);
            call.addProperty("ASKCALLTIME", time);
            call.addProperty("ANSWERCALLTIME", "");
            calls.add(call);
        }
        return Store.reply(Store.OK, "推送成功");
    }

    /** A house's name, e.g. 2栋1单元0301室. */
    private static String houseName(JsonObject house) {
        return Store.str(house, "BLOCKNAME") + Store.str(house, "CELLNAME") + Store.str(house, "UNITNO") + "室";
    }

    /** Whether a door unit record serves the house: its community, and its block and cell unless 0. */
    private static boolean serves(JsonObject device, JsonObject house) {
        return device.get("COMMUNITYID").getAsInt() == house.get("COMMUNITYID").getAsInt()
                && (device.get("BLOCKID").getAsInt() == 0 || device.get("BLOCKID").getAsInt() == house.get("BLOCKID").getAsInt())
                && (device.get("CELLID").getAsInt() == 0 || device.get("CELLID").getAsInt() == house.get("CELLID").getAsInt());
    }

    /** The records of a seed table that serve the house, in "data"; 204 when none. */
    private JsonObject serving(String table, JsonObject house) {
        JsonArray data = new JsonArray();
        store.rows(table, device -> serves(device, house)).forEach(device -> data.add(device.deepCopy()));
        return Store.list(data, "暂无设备");
    }

    /** appajNcomUser/appFindDtus.do: UNITID. The door-intercom units serving that unit. */
    private JsonObject dtus(String unitId) {
        JsonObject house = store.unitRecord(unitId);
        return house == null ? Store.reply(Store.FAIL, "房屋不存在") : serving("dtus", house);
    }

    /**
     * appajNcomUser/getsame.do: COMMUNITYID, BLOCKID, CELLID, UNITNO. The phones of the residents of
     * that house, under "map" with lower-case keys.
     */
    private JsonObject sameHouse(String communityId, String blockId, String cellId, String unitNo) {
        JsonArray map = new JsonArray();
        for (JsonObject r : store.residents) {
            JsonObject house = store.unitRecord(r.get("UNITID").getAsInt());
            JsonObject user = store.userById(r.get("USERID").getAsString());
            if (house == null || user == null || !"N".equals(Store.str(r, "STATE"))
                    || !house.get("COMMUNITYID").getAsString().equals(communityId)
                    || !house.get("BLOCKID").getAsString().equals(blockId)
                    || !house.get("CELLID").getAsString().equals(cellId)
                    || !Store.str(house, "UNITNO").equals(unitNo)) {
                continue;
            }
            JsonObject phone = new JsonObject();
            phone.addProperty("mobilephone", Store.str(user, "MOBILE"));
            phone.addProperty("location_name", houseName(house));
            map.add(phone);
        }
        if (map.size() == 0) {
            return Store.reply(Store.NO_DATA, "暂无数据");
        }
        JsonObject o = Store.reply(Store.OK, "查询成功");
        o.add("map", map);
        return o;
    }

    /**
     * appajNcomUser/findNcomCallLog.do: COMMUNITYID, STARTTIME, ENDTIME (empty: no bound),
     * currentPage (from 1), showCount. One page of the community's call log, newest first, with
     * the paging in "page"; 204 past the last page.
     */
    private JsonObject callLog(String communityId, String start, String end, String currentPage, String showCount) {
        int page = currentPage.matches("\\d+") ? Math.max(1, Integer.parseInt(currentPage)) : 1;
        int size = showCount.matches("\\d+") ? Math.max(1, Integer.parseInt(showCount)) : 30;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("callLogs")) {
            JsonObject row = e.getAsJsonObject();
            String asked = Store.str(row, "ASKCALLTIME");
            if (row.get("COMMUNITYID").getAsString().equals(communityId)
                    && (start.isEmpty() || asked.compareTo(start) >= 0) && (end.isEmpty() || asked.compareTo(end) <= 0)) {
                rows.add(row.deepCopy());
            }
        }
        rows.sort((a, b) -> Store.str(b, "ASKCALLTIME").compareTo(Store.str(a, "ASKCALLTIME")));
        int from = (page - 1) * size;
        if (from >= rows.size()) {
            return Store.reply(Store.NO_DATA, "暂无数据");
        }
        int to = Math.min(rows.size(), from + size);
        JsonArray data = new JsonArray();
        rows.subList(from, to).forEach(data::add);
        JsonObject paging = new JsonObject();
        paging.addProperty("showCount", size);
        paging.addProperty("currentPage", page);
        paging.addProperty("totalPage", (rows.size() + size - 1) / size);
        paging.addProperty("totalResult", rows.size());
        paging.addProperty("startRow", from);
        paging.addProperty("endRow", to);
        JsonObject o = Store.reply(Store.OK, "查询成功");
        o.add("data", data);
        o.add("page", paging);
        return o;
    }
}

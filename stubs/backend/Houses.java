/*
 * Stand-in for the app's backend (the real one can't be had here): the endpoints of the house jobs.
 * The pickers of the claim screens list the cities, communities, blocks, cells and units of Store's
 * communities, and a claim (appcity/authentication) adds a resident record in the pending state "P",
 * which getMyUnit then lists with the user's other houses.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/** The city, community, block, cell and unit lists and the house claim. */
final class Houses {
    private Houses() {
    }

    static void routes(Map<String, Function<Backend.Request, JsonObject>> routes, Store store) {
        routes.put("appcity/getCity", r -> cities(store));
        routes.put("appcity/getCommunity", r -> communities(store, r.get("CITY")));
        routes.put("appcity/getCommunityByName", r -> searchCommunities(store, r.get("COMMUNITYNAME_SER")));
        routes.put("appcity/getBlock", r -> blocks(store, id(r.get("COMMUNITYID"))));
        routes.put("appcity/getCell", r -> cells(store, id(r.get("BLOCKID"))));
        routes.put("appcity/getUnit", r -> units(store, id(r.get("BLOCKID")), r.get("CELLID")));
        routes.put("appcity/authentication", r -> claim(store, r));
    }

    /** appcity/getCity: the cities that have communities, each once. */
    private static JsonObject cities(Store store) {
        List<String> names = new ArrayList<>();
        // a city passes the first time it is met and joins names, whose size is then its number
        return rows(store.communities, c -> !names.contains(Store.str(c, "CITY")) && names.add(Store.str(c, "CITY")),
                c -> row("CITY", Store.str(c, "CITY"), "RID", names.size()), "暂无城市");
    }

    /** appcity/getCommunity: CITY. The communities of that city. */
    private static JsonObject communities(Store store, String city) {
        return rows(store.communities, c -> Store.str(c, "CITY").equals(city),
                c -> row("COMMUNITYNAME", Store.str(c, "COMMUNITYNAME"), "RID", c.get("RID")), "该城市暂无小区");
    }

    /** appcity/getCommunityByName: COMMUNITYNAME_SER. The communities whose name holds it, in lower-case keys. */
    private static JsonObject searchCommunities(Store store, String name) {
        return rows(store.communities, c -> Store.str(c, "COMMUNITYNAME").contains(name),
                c -> row("communityname", Store.str(c, "COMMUNITYNAME"), "city", Store.str(c, "CITY"), "rid", c.get("RID")),
                "未找到相关小区");
    }

    /** appcity/getBlock: COMMUNITYID. Its blocks; a cell must be chosen (CELLREQD "T") where a block has cells. */
    private static JsonObject blocks(Store store, int communityId) {
        JsonObject community = store.community(communityId);
        if (community == null) {
            return Store.reply(Store.FAIL, "小区不存在");
        }
        return rows(community.getAsJsonArray("BLOCKS"), b -> true, b -> row("RID", b.get("RID"),
                "BLOCKNO", Store.str(b, "BLOCKNO"), "BLOCKNAME", Store.str(b, "BLOCKNAME"),
                "CELLREQD", b.getAsJsonArray("CELLS").size() > 0 ? "T" : "F"), "该小区暂无楼栋");
    }

    /** appcity/getCell: BLOCKID. The block's cells. */
    private static JsonObject cells(Store store, int blockId) {
        JsonObject block = block(store, blockId);
        if (block == null) {
            return Store.reply(Store.FAIL, "楼栋不存在");
        }
        return rows(block.getAsJsonArray("CELLS"), c -> true, c -> row("COMMUNITYID", block.get("COMMUNITYID"),
                "BLOCKID", block.get("RID"), "CELLNO", Store.str(c, "CELLNO"), "CELLNAME", Store.str(c, "CELLNAME"),
                "RID", c.get("RID")), "该楼栋暂无单元");
    }

    /** appcity/getUnit: BLOCKID, CELLID (none: every cell of the block). The units. */
    private static JsonObject units(Store store, int blockId, String cellId) {
        JsonObject block = block(store, blockId);
        if (block == null) {
            return Store.reply(Store.FAIL, "楼栋不存在");
        }
        JsonArray units = new JsonArray();
        for (JsonElement cell : block.getAsJsonArray("CELLS")) {
            if (cellId.isEmpty() || cell.getAsJsonObject().get("RID").getAsInt() == id(cellId)) {
                units.addAll(cell.getAsJsonObject().getAsJsonArray("UNITS"));
            }
        }
        return rows(units, u -> true, u -> row("COMMUNITYID", block.get("COMMUNITYID"), "RID", u.get("RID"),
                "UNITNO", Store.str(u, "UNITNO"), "UNITAREA", u.get("UNITAREA")), "暂无房屋");
    }

    /**
     * appcity/authentication: COMMUNITYID, BLOCKID, UNITID, USERTYPE, IDCARD, USERID, REALNAME, MOBILE.
     * Stores the user's claim on the unit as a resident record pending review.
     */
    private static JsonObject claim(Store store, Backend.Request r) {
        JsonObject user = store.userById(r.get("USERID"));
        if (user == null) {
            return Store.reply(Store.FAIL, "用户不存在");
        }
        if (r.get("IDCARD").isEmpty()) {
            return Store.reply(Store.FAIL, "证件号不能为空");
        }
        int unitId = id(r.get("UNITID"));
        JsonObject unit = store.unitRecord(unitId);
        if (unit == null || unit.get("COMMUNITYID").getAsInt() != id(r.get("COMMUNITYID"))
                || unit.get("BLOCKID").getAsInt() != id(r.get("BLOCKID"))) {
            return Store.reply(Store.FAIL, "房屋不存在");
        }
        int userId = user.get("RID").getAsInt();
        if (store.resident(String.valueOf(userId), String.valueOf(unitId)) != null) {
            return Store.reply(Store.FAIL, "该房屋已认证或正在审核");
        }
        JsonObject resident = new JsonObject();
        resident.addProperty("RID", Store.nextId(store.residents));
        resident.addProperty("USERID", userId);
        resident.addProperty("UNITID", unitId);
        resident.addProperty("USERTYPE", r.get("USERTYPE"));
        resident.addProperty("STATE", "P");
        resident.addProperty("IDCARD", r.get("IDCARD"));
        resident.addProperty("REALNAME", r.get("REALNAME"));
        resident.addProperty("CREDATE", System.currentTimeMillis());
        store.residents.add(resident);
        return Store.reply(Store.OK, "申请已提交，请等待物业审核");
    }

    /** A copy of the block of that RID with its community's RID as COMMUNITYID, or null. */
    private static JsonObject block(Store store, int blockId) {
        for (JsonObject c : store.communities) {
            for (JsonElement e : c.getAsJsonArray("BLOCKS")) {
                if (e.getAsJsonObject().get("RID").getAsInt() == blockId) {
                    JsonObject block = e.getAsJsonObject().deepCopy();
                    block.add("COMMUNITYID", c.get("RID"));
                    return block;
                }
            }
        }
        return null;
    }

    /** The records that pass, each as its row; 204 with the message when none pass. */
    private static JsonObject rows(Iterable<? extends JsonElement> records, Predicate<JsonObject> which,
                                   Function<JsonObject, JsonObject> row, String none) {
        JsonArray data = new JsonArray();
        for (JsonElement e : records) {
            if (which.test(e.getAsJsonObject())) {
                data.add(row.apply(e.getAsJsonObject()));
            }
        }
        return Store.list(data, none);
    }

    /** A row of a list from field names and their values (text, number or JSON). */
    private static JsonObject row(Object... fieldsAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            Object value = fieldsAndValues[i + 1];
            o.add((String) fieldsAndValues[i], value instanceof JsonElement ? (JsonElement) value
                    : value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(String.valueOf(value)));
        }
        return o;
    }

    /** A numeric id parameter; -1 when it is missing or not a number. */
    private static int id(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}

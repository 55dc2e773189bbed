/*
 * Stand-in for the app's backend (the real one can't be had here): the endpoints of the door jobs.
 * The community's door units and locks are the seed's "locks" table; a lock belongs to the houses
 * of its cell, or, with CELLID 0, to every house of its community (a community gate). The door
 * buttons of a cell are the seed's "buttons" table, the BLE door cards of a house its "cards" table,
 * and every opening is kept in its "access" table.
 */
package backend;

import static backend.Store.FAIL;
import static backend.Store.OK;
import static backend.Store.reply;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/** The door endpoints, working on the Store's data. */
final class Doors {
    private Doors() {
    }

    static void routes(Map<String, Function<Backend.Request, JsonObject>> routes, Store store) {
        routes.put("appcity/getLock", r -> houseLocks(store, r.get("USERID"), r.get("UNITID")));
        routes.put("appcity/openDoorByAliyun", r -> openDoor(store, r.get("USERID"), r.get("UNITID"), r.get("LOCKMAC")));
        routes.put("appcity/findAccess", r -> openings(store, r));
        routes.put("appcity/updateCardActivation", r -> activateCard(store, r.get("CARDNO"), r.get("UNITID"),
                r.get("ACTIVATION")));
    }

    // ---- what a house holds (the login's house data) ----

    /** The locks of the house (a unit record with COMMUNITYID and CELLID). */
    static JsonArray locks(Store store, JsonObject house) {
        JsonArray out = new JsonArray();
        store.rows("locks", lock -> belongs(lock, house)).forEach(lock -> out.add(lock.deepCopy()));
        return out;
    }

    /** The rows of a seed table whose field holds the value: the buttons of a cell, the cards of a unit. */
    static JsonArray rows(Store store, String table, String field, int value) {
        JsonArray out = new JsonArray();
        store.rows(table, row -> row.get(field).getAsInt() == value).forEach(row -> out.add(row.deepCopy()));
        return out;
    }

    private static boolean belongs(JsonObject lock, JsonObject house) {
        int cell = lock.get("CELLID").getAsInt();
        return lock.get("COMMUNITYID").getAsInt() == house.get("COMMUNITYID").getAsInt()
                && (cell == 0 || cell == house.get("CELLID").getAsInt());
    }

    // ---- endpoints ----

    /** appcity/getLock: USERID, UNITID (and the house's other ids). The door units of the user's house. */
    private static JsonObject houseLocks(Store store, String userId, String unitId) {
        JsonObject house = memberHouse(store, userId, unitId);
        if (house == null) {
            return reply(FAIL, "您不是该房屋的成员");
        }
        return Store.list(locks(store, house), "暂无门禁设备");
    }

    /** appcity/openDoorByAliyun: USERID, UNITID, LOCKMAC (CELLID). Opens a lock of the user's house and records it. */
    private static JsonObject openDoor(Store store, String userId, String unitId, String lockMac) {
        JsonObject house = memberHouse(store, userId, unitId);
        if (house == null) {
            return reply(FAIL, "您不是该房屋的成员");
        }
        JsonObject lock = store.find("locks", l -> str(l, "LOCKMAC").equalsIgnoreCase(lockMac));
        if (lock == null) {
            return reply(FAIL, "门禁设备不存在");
        }
        if (!belongs(lock, house)) {
            return reply(FAIL, "该门禁不属于您的房屋，无法开门");
        }
        JsonArray access = store.table("access");
        JsonObject record = new JsonObject();
        record.addProperty("RID", Store.nextId(access));
        record.addProperty("TYPE", "远程开门");
        record.addProperty("CARDNO", "");
        record.addProperty("TEMPKEYID", "");
        record.addProperty("LOCKID", lock.get("LOCKID").getAsInt());
        record.addProperty("LOCKNAME", str(lock, "LOCKNAME"));
        record.addProperty("UNITID", house.get("UNITID").getAsInt());
        record.addProperty("COMMUNITYID", house.get("COMMUNITYID").getAsInt());
        record.addProperty("USERID", Integer.parseInt(userId));
        record.addProperty("CREDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        access.add(record);
        return reply(OK, "开门成功");
    }

    /** appcity/findAccess: USERID, appPage (from 0), appPageNum. The user's openings, newest first. */
    private static JsonObject openings(Store store, Backend.Request r) {
        if (store.userById(r.get("USERID")) == null) {
            return reply(FAIL, "用户不存在");
        }
        List<JsonObject> mine = store.rows("access", a -> a.get("USERID").getAsString().equals(r.get("USERID")));
        mine.sort(Comparator.comparing((JsonObject a) -> str(a, "CREDATE")).reversed());
        int size = r.get("appPageNum").isEmpty() ? mine.size() : Integer.parseInt(r.get("appPageNum"));
        int from = r.get("appPage").isEmpty() ? 0 : Integer.parseInt(r.get("appPage")) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            page.add(mine.get(i).deepCopy());
        }
        JsonObject o = reply(OK, "查询成功");
        o.add("data", page);
        return o;
    }

    /** appcity/updateCardActivation: CARDNO, UNITID, ACTIVATION. Sets the activation of a card registered to the house. */
    private static JsonObject activateCard(Store store, String cardNo, String unitId, String activation) {
        JsonObject card = store.find("cards",
                c -> str(c, "CARDNO").equalsIgnoreCase(cardNo) && c.get("UNITID").getAsString().equals(unitId));
        if (card == null) {
            return reply(FAIL, "蓝牙卡未登记");
        }
        card.addProperty("ACTIVATION", activation);
        return reply(OK, "激活成功");
    }

    /** The user's house of that unit, when the user lives there (state N), else null. */
    private static JsonObject memberHouse(Store store, String userId, String unitId) {
        return store.approved(userId, unitId) ? store.unitRecord(unitId) : null;
    }
}

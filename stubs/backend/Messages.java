/*
 * Stand-in for the app's backend (part of backend.Backend): the endpoints of the messages and
 * notices jobs. A user's own messages (table "messages" of seed.json), listed newest first and
 * marked read when one is opened, and the notices of a community (table "notices"), each for the
 * whole community or for one block or cell of it.
 */
package backend;

import static backend.Store.FAIL;
import static backend.Store.OK;
import static backend.Store.reply;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class Messages {

    private Messages() {
    }

    static void routes(Map<String, Function<Backend.Request, JsonObject>> routes, Store store) {
        routes.put("appcity/getMyMessage", r -> myMessages(store, r));
        routes.put("appcity/getMyMessageById", r -> myMessage(store, r.get("USERID"), r.get("MESSAGEID")));
        routes.put("appcity/getNotice", r -> notices(store, r));
    }

    /**
     * appcity/getMyMessage: USERID, and appPage (from 0) with appPageNum for one page. The user's
     * messages, newest first.
     */
    private static JsonObject myMessages(Store store, Backend.Request r) {
        if (store.userById(r.get("USERID")) == null) {
            return reply(FAIL, "用户不存在");
        }
        List<JsonObject> mine = newestFirst(store, "messages", m -> str(m, "USERID").equals(r.get("USERID")), "CREATETIME");
        if (!r.get("appPageNum").isEmpty()) {
            int size = Integer.parseInt(r.get("appPageNum"));
            int from = Math.min(mine.size(), Integer.parseInt(r.get("appPage").isEmpty() ? "0" : r.get("appPage")) * size);
            mine = mine.subList(from, Math.min(mine.size(), from + size));
        }
        return answer(mine);
    }

    /** appcity/getMyMessageById: USERID, MESSAGEID. The user's message, which is read from now on. */
    private static JsonObject myMessage(Store store, String userId, String messageId) {
        JsonObject m = store.find("messages", message -> str(message, "MESSAGEID").equals(messageId)
                && str(message, "USERID").equals(userId));
        if (m == null) {
            return reply(FAIL, "消息不存在");
        }
        m.addProperty("IFREAD", 1);
        m.addProperty("IFREADNAME", "已读");
        return answer(List.of(m));
    }

    /**
     * appcity/getNotice: COMMUNITYID, BLOCKID, CELLID. The notices of the community that are for all
     * of it, or for that block or cell (a notice without BLOCKID or CELLID is for all blocks or
     * cells), newest first.
     */
    private static JsonObject notices(Store store, Backend.Request r) {
        return answer(newestFirst(store, "notices", n -> str(n, "COMMUNITYID").equals(r.get("COMMUNITYID"))
                && (str(n, "BLOCKID").isEmpty() || str(n, "BLOCKID").equals(r.get("BLOCKID")))
                && (str(n, "CELLID").isEmpty() || str(n, "CELLID").equals(r.get("CELLID"))), "CREDATE"));
    }

    private static List<JsonObject> newestFirst(Store store, String table, Predicate<JsonObject> wanted, String time) {
        List<JsonObject> rows = store.rows(table, wanted);
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, time)).reversed());
        return rows;
    }

    private static JsonObject answer(List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject o = reply(OK, "查询成功");
        o.add("data", data);
        return o;
    }
}

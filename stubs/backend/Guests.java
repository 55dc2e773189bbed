/*
 * Stand-in for the app's backend (part of backend.Backend): the endpoints of the guests and
 * passwords jobs. Offline QR codes for a guest (kept as a guest pass) and for the user's own pass,
 * guest passwords, the list of a house's guest passes and their revoking, and the personal door
 * password. Tables: "guests" and "doorPasswords" of seed.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;
import java.util.function.Function;

final class Guests {
    /** The times the app sends and the guest list shows. */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The times written into a QR code. */
    private static final DateTimeFormatter CODE_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final SecureRandom RANDOM = new SecureRandom();

    private Guests() {
    }

    static void routes(Map<String, Function<Backend.Request, JsonObject>> routes, Store store) {
        routes.put("appcity/createOfflineQrcode", r -> offlineQrcode(store, r));
        routes.put("appcity/reduceGuestPassword", r -> guestPassword(store, r));
        routes.put("appcity/getMyUnitGuest", r -> myGuests(store, r));
        routes.put("appcity/getMyGuest", r -> myGuests(store, r));
        routes.put("appcity/updateGuestStatus", r -> revoke(store, r));
        routes.put("appcity/setMyUnitOpenDoorMM", r -> doorPassword(store, r));
    }

    /**
     * appcity/createOfflineQrcode: USERID, UNITID, BLOCKID, COMMUNITYID, isVisitor, startTime, endTime.
     * isVisitor "1" makes a guest's code for the times, kept as a guest pass; anything else makes
     * the user's own pass, stamped with the time it was made. The code is the request's fields
     * joined by commas.
     */
    private static JsonObject offlineQrcode(Store store, Backend.Request r) {
        if (!store.approved(r.get("USERID"), r.get("UNITID"))) {
            return Store.reply(Store.FAIL, "您还未添加房屋");
        }
        String house = String.join(",", r.get("COMMUNITYID"), r.get("BLOCKID"), r.get("UNITID"), r.get("USERID"));
        String code;
        if ("1".equals(r.get("isVisitor"))) {
            LocalDateTime start;
            LocalDateTime end;
            try {
                start = LocalDateTime.parse(r.get("startTime"), TIME);
                end = LocalDateTime.parse(r.get("endTime"), TIME);
            } catch (DateTimeParseException e) {
                return Store.reply(Store.FAIL, "时间格式不正确");
            }
            if (end.isBefore(start)) {
                return Store.reply(Store.FAIL, "结束时间不能早于开始时间");
            }
            JsonArray guests = store.table("guests");
            int rid = Store.nextId(guests);
            code = String.join(",", "V", house, start.format(CODE_TIME), end.format(CODE_TIME), String.valueOf(rid));
            guests.add(guest(r, communityOf(store, r), rid, 2, "T", start, end, code));
        } else {
            code = String.join(",", "U", house, String.valueOf(System.currentTimeMillis()));
        }
        return made("生成成功", "qrcode", code);
    }

    /**
     * appcity/reduceGuestPassword: USERID, UNITID, COMMUNITYID, PHONE, HOUR, PASSTYPE (F once, T
     * unlimited). A six-digit password that no valid pass of the community holds, from now for the
     * hours, kept as a guest pass.
     */
    private static JsonObject guestPassword(Store store, Backend.Request r) {
        if (!store.approved(r.get("USERID"), r.get("UNITID"))) {
            return Store.reply(Store.FAIL, "您还未添加房屋");
        }
        if (r.get("PHONE").isEmpty()) {
            return Store.reply(Store.FAIL, "手机号不能为空");
        }
        int hours;
        try {
            hours = Integer.parseInt(r.get("HOUR"));
        } catch (NumberFormatException e) {
            hours = 0;
        }
        if (hours <= 0) {
            return Store.reply(Store.FAIL, "时长不正确");
        }
        JsonArray guests = store.table("guests");
        String community = communityOf(store, r);
        String password;
        do {
            password = String.format("%06d", RANDOM.nextInt(1_000_000));
        } while (inUse(guests, community, password));
        LocalDateTime now = LocalDateTime.now().withNano(0);
        guests.add(guest(r, community, Store.nextId(guests), 1, r.get("PASSTYPE"), now, now.plusHours(hours), password));
        return made("访客密码已生成", "PASSWORD", password);
    }

    /** appcity/getMyUnitGuest and appcity/getMyGuest: USERID, UNITID. The user's guest passes of the house, vaild 1 until they end. */
    private static JsonObject myGuests(Store store, Backend.Request r) {
        JsonArray out = new JsonArray();
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : store.table("guests")) {
            JsonObject g = e.getAsJsonObject();
            if (Store.str(g, "USERID").equals(r.get("USERID")) && Store.str(g, "UNITID").equals(r.get("UNITID"))) {
                JsonObject copy = g.deepCopy();
                copy.addProperty("vaild", now.isBefore(LocalDateTime.parse(Store.str(g, "ENDDATE"), TIME)) ? 1 : 0);
                out.add(copy);
            }
        }
        JsonObject o = Store.reply(Store.OK, "查询成功");
        o.add("data", out);
        return o;
    }

    /** appcity/updateGuestStatus: RID. Revokes the guest pass: its STATUE goes from "O" to "C". */
    private static JsonObject revoke(Store store, Backend.Request r) {
        JsonObject g = store.find("guests", guest -> Store.str(guest, "RID").equals(r.get("RID")));
        if (g == null) {
            return Store.reply(Store.FAIL, "访客记录不存在");
        }
        if (!"O".equals(Store.str(g, "STATUE"))) {
            return Store.reply(Store.FAIL, "该访客已删除");
        }
        g.addProperty("STATUE", "C");
        return Store.reply(Store.OK, "删除成功");
    }

    /** appcity/setMyUnitOpenDoorMM: USERID, UNITID, PASSWORD (digits). The user's door password for the house, replacing any before. */
    private static JsonObject doorPassword(Store store, Backend.Request r) {
        if (!store.approved(r.get("USERID"), r.get("UNITID"))) {
            return Store.reply(Store.FAIL, "您还未添加房屋");
        }
        if (!r.get("PASSWORD").matches("\\d+")) {
            return Store.reply(Store.FAIL, "开门密码只能是数字");
        }
        JsonArray passwords = store.table("doorPasswords");
        for (int i = passwords.size() - 1; i >= 0; i--) {
            JsonObject p = passwords.get(i).getAsJsonObject();
            if (Store.str(p, "USERID").equals(r.get("USERID")) && Store.str(p, "UNITID").equals(r.get("UNITID"))) {
                passwords.remove(i);
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("USERID", r.get("USERID"));
        p.addProperty("UNITID", r.get("UNITID"));
        p.addProperty("PASSWORD", r.get("PASSWORD"));
        passwords.add(p);
        return Store.reply(Store.OK, "开门密码设置成功");
    }

    /** A success whose data holds the one field made. */
    private static JsonObject made(String msg, String field, String value) {
        JsonObject data = new JsonObject();
        data.addProperty(field, value);
        JsonObject o = Store.reply(Store.OK, msg);
        o.add("data", data);
        return o;
    }

    /** True when a pass of the community that has not been revoked or ended holds the password. */
    private static boolean inUse(JsonArray guests, String communityId, String password) {
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : guests) {
            JsonObject g = e.getAsJsonObject();
            if (Store.str(g, "COMMUNITYID").equals(communityId) && Store.str(g, "PASSWORD").equals(password)
                    && "O".equals(Store.str(g, "STATUE")) && now.isBefore(LocalDateTime.parse(Store.str(g, "ENDDATE"), TIME))) {
                return true;
            }
        }
        return false;
    }

    /** The community of the request's unit. */
    private static String communityOf(Store store, Backend.Request r) {
        return Store.str(store.unitRecord(r.get("UNITID")), "COMMUNITYID");
    }

    private static JsonObject guest(Backend.Request r, String community, int rid, int guestType, String passType,
                                    LocalDateTime start, LocalDateTime end, String password) {
        JsonObject g = new JsonObject();
        g.addProperty("RID", rid);
        g.addProperty("USERID", Integer.parseInt(r.get("USERID")));
        g.addProperty("UNITID", Integer.parseInt(r.get("UNITID")));
        g.addProperty("COMMUNITYID", Integer.parseInt(community));
        g.addProperty("GUESTTYPE", guestType);
        g.addProperty("PASSTYPE", passType);
        g.addProperty("PHONE", r.get("PHONE"));
        g.addProperty("STARTDATE", start.format(TIME));
        g.addProperty("ENDDATE", end.format(TIME));
        g.addProperty("CREDATE", LocalDateTime.now().withNano(0).format(TIME));
        g.addProperty("PASSWORD", password);
        g.addProperty("STATUE", "O");
        return g;
    }
}

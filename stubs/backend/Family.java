/*
 * Stand-in for the app's backend (the real one can't be had here): the endpoints of the family,
 * profile and settings jobs. The members of a house are Store's residents (listed, added by the
 * owner, a visitor's dates changed, removed), invitations are kept in the seed's "invitations"
 * table, the profile and avatar on the user, and the do-not-disturb setting per user in the seed's
 * "noDisturb" table.
 */
package backend;

import static backend.Store.FAIL;
import static backend.Store.NO_DATA;
import static backend.Store.OK;
import static backend.Store.reply;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

/** The family, profile and settings endpoints, working on the Store's data. */
final class Family {
    /** A visitor added without dates may come in for a year from the day they are added. */
    private static final long VISITOR_PERIOD = 365L * 24 * 60 * 60 * 1000;
    private static final String[] PROFILE_FIELDS = {"USERNAME", "REALNAME", "SEX", "BIRTHDATE", "EDUCATION", "JOB",
            "SIGNATURE"};

    private Family() {
    }

    static void routes(Map<String, Function<Backend.Request, JsonObject>> routes, Store store) {
        routes.put("appcity/getUnitUsers", r -> unitUsers(store, r.get("USERID"), r.get("UNITID")));
        routes.put("appcity/getPeopleByUnit", r -> peopleByUnit(store, r.get("UNITID")));
        routes.put("appcity/addFamilyer", r -> addMember(store, r));
        routes.put("appcity/editVisitor", r -> editVisitor(store, r));
        routes.put("appcity/delUnitUser", r -> removeMember(store, r.get("USERID"), r.get("UNITID"), r.get("TARGETUSERID")));
        routes.put("appcity/inviteUser", r -> invite(store, r));
        routes.put("appcity/perfectAppUser", r -> saveProfile(store, r));
        routes.put("appcity/addUserHeader", r -> saveAvatar(store, r));
        routes.put("appcity/getMyNoDisturbTime", r -> noDisturb(store, r.get("USERID")));
        routes.put("appcity/addMyNoDisturbTime", r -> setNoDisturb(store, r.get("USERID"), r.get("STATUS")));
    }

    // ---- members of a house ----

    /** appcity/getUnitUsers: USERID, UNITID. The house and its members, for a member of it. */
    private static JsonObject unitUsers(Store store, String userId, String unitId) {
        if (store.resident(userId, unitId) == null) {
            return reply(FAIL, "您不是该房屋的成员");
        }
        JsonObject unit = store.unitRecord(unitId);
        JsonArray users = members(store, unitId, (resident, row) -> {
            row.add("RID", resident.get("RID"));
            row.add("COMMUNITYID", unit.get("COMMUNITYID"));
            row.add("BLOCKID", unit.get("BLOCKID"));
            for (String f : new String[]{"USERTYPE", "STATE", "CREDATE", "AUDITDATE"}) {
                row.add(f, resident.get(f));
            }
        });
        JsonObject data = new JsonObject();
        data.add("unitMsg", unit);
        data.add("users", users);
        JsonObject o = reply(OK, "查询成功");
        o.add("data", data);
        return o;
    }

    /** appcity/getPeopleByUnit: UNITID. The people living in the house. */
    private static JsonObject peopleByUnit(Store store, String unitId) {
        boolean known = store.unitRecord(unitId) != null;
        JsonObject o = known ? reply(OK, "查询成功") : reply(FAIL, "房屋不存在");
        o.add("data", members(store, unitId, (resident, row) -> {
            JsonObject user = store.userById(resident.get("USERID").getAsString());
            row.addProperty("OPENID", str(user, "OPENID"));
            row.addProperty("HEADIMGURL", str(user, "FOLDERPATH") + str(user, "HEADIMGURL"));
        }));
        return o;
    }

    /**
     * A row for each member of the house: the user's id, names and phone (the name the owner gave,
     * where there is one) and the dates a visitor may come in, with what the caller adds.
     */
    private static JsonArray members(Store store, String unitId, BiConsumer<JsonObject, JsonObject> more) {
        JsonArray rows = new JsonArray();
        for (JsonObject r : store.residents) {
            if (!r.get("UNITID").getAsString().equals(unitId)) {
                continue;
            }
            JsonObject user = store.userById(r.get("USERID").getAsString());
            JsonObject row = new JsonObject();
            row.add("USERID", r.get("USERID"));
            row.add("UNITID", r.get("UNITID"));
            row.addProperty("MOBILE", str(user, "MOBILE"));
            row.addProperty("REALNAME", r.has("REALNAME") ? str(r, "REALNAME") : str(user, "REALNAME"));
            row.addProperty("USERNAME", str(user, "USERNAME"));
            row.add("STARTDATE", r.get("STARTDATE"));
            row.add("ENDDATE", r.get("ENDDATE"));
            more.accept(r, row);
            rows.add(row);
        }
        return rows;
    }

    /** appcity/addFamilyer: USERID (the owner), UNITID, TARGETMOBILE, REALNAME, USERTYPE F (family) or R (visitor). */
    private static JsonObject addMember(Store store, Backend.Request r) {
        JsonObject refusal = ownerRefusal(store, r.get("USERID"), r.get("UNITID"));
        if (refusal != null) {
            return refusal;
        }
        String type = r.get("USERTYPE");
        if (!type.equals("F") && !type.equals("R")) {
            return reply(FAIL, "成员类型错误");
        }
        JsonObject user = store.userByMobile(r.get("TARGETMOBILE"));
        if (user == null) {
            return reply(FAIL, "该手机号未注册");
        }
        if (store.resident(user.get("RID").getAsString(), r.get("UNITID")) != null) {
            return reply(FAIL, "该用户已是本房屋成员");
        }
        long now = System.currentTimeMillis();
        JsonObject member = new JsonObject();
        member.addProperty("RID", Store.nextId(store.residents));
        member.addProperty("USERID", user.get("RID").getAsInt());
        member.addProperty("UNITID", Integer.parseInt(r.get("UNITID")));
        member.addProperty("USERTYPE", type);
        member.addProperty("STATE", "N");
        member.addProperty("REALNAME", r.get("REALNAME"));
        member.addProperty("CREDATE", now);
        member.addProperty("AUDITDATE", now);
        if (type.equals("R")) {
            member.addProperty("STARTDATE", now);
            member.addProperty("ENDDATE", now + VISITOR_PERIOD);
        }
        store.residents.add(member);
        return reply(OK, "添加成功");
    }

    /** appcity/editVisitor: USERID (the owner), UNITID, TARGETUSERID, STARTDATE, ENDDATE (yyyy-MM-dd). */
    private static JsonObject editVisitor(Store store, Backend.Request r) {
        JsonObject refusal = ownerRefusal(store, r.get("USERID"), r.get("UNITID"));
        if (refusal != null) {
            return refusal;
        }
        JsonObject visitor = store.resident(r.get("TARGETUSERID"), r.get("UNITID"));
        if (visitor == null || !"R".equals(str(visitor, "USERTYPE"))) {
            return reply(FAIL, "该成员不是本房屋的访客");
        }
        long start;
        long end;
        try {
            start = new SimpleDateFormat("yyyy-MM-dd").parse(r.get("STARTDATE")).getTime();
            end = new SimpleDateFormat("yyyy-MM-dd").parse(r.get("ENDDATE")).getTime();
        } catch (ParseException e) {
            return reply(FAIL, "日期格式错误");
        }
        if (end < start) {
            return reply(FAIL, "结束日期不能早于开始日期");
        }
        visitor.addProperty("STARTDATE", start);
        visitor.addProperty("ENDDATE", end);
        return reply(OK, "修改成功");
    }

    /** appcity/delUnitUser: USERID (the owner), UNITID, TARGETUSERID. The member leaves the house. */
    private static JsonObject removeMember(Store store, String userId, String unitId, String targetId) {
        JsonObject refusal = ownerRefusal(store, userId, unitId);
        if (refusal != null) {
            return refusal;
        }
        JsonObject member = store.resident(targetId, unitId);
        if (member == null) {
            return reply(FAIL, "该成员不存在");
        }
        if ("O".equals(str(member, "USERTYPE"))) {
            return reply(FAIL, "不能删除业主");
        }
        store.residents.remove(member);
        return reply(OK, "删除成功");
    }

    /** appcity/inviteUser: COMMUNITYID, USERID, UNITID, TARGETMOBILE, REALNAME. Recorded against the house. */
    private static JsonObject invite(Store store, Backend.Request r) {
        if (store.resident(r.get("USERID"), r.get("UNITID")) == null) {
            return reply(FAIL, "您不是该房屋的成员");
        }
        JsonObject unit = store.unitRecord(r.get("UNITID"));
        if (!unit.get("COMMUNITYID").getAsString().equals(r.get("COMMUNITYID"))) {
            return reply(FAIL, "房屋不在该小区");
        }
        if (store.find("invitations",
                i -> str(i, "UNITID").equals(r.get("UNITID")) && str(i, "TARGETMOBILE").equals(r.get("TARGETMOBILE"))) != null) {
            return reply(FAIL, "已邀请过该用户");
        }
        JsonArray invitations = store.table("invitations");
        JsonObject invitation = new JsonObject();
        invitation.addProperty("RID", Store.nextId(invitations));
        for (String f : new String[]{"COMMUNITYID", "UNITID", "USERID", "TARGETMOBILE", "REALNAME"}) {
            invitation.addProperty(f, r.get(f));
        }
        invitation.addProperty("CREDATE", System.currentTimeMillis());
        invitations.add(invitation);
        return reply(OK, "邀请已发送");
    }

    // ---- profile ----

    /** appcity/perfectAppUser: USERID and the profile fields; the avatar has its own endpoint. */
    private static JsonObject saveProfile(Store store, Backend.Request r) {
        JsonObject user = store.userById(r.get("USERID"));
        if (user == null) {
            return reply(FAIL, "用户不存在");
        }
        if (r.get("USERNAME").isEmpty() || r.get("REALNAME").isEmpty()) {
            return reply(FAIL, "用户名和姓名不能为空");
        }
        for (String f : PROFILE_FIELDS) {
            user.addProperty(f, r.get(f));
        }
        return reply(OK, "修改成功");
    }

    /** appcity/addUserHeader.do: USERID and the picture as the multipart part "file", served under /images/head/. */
    private static JsonObject saveAvatar(Store store, Backend.Request r) {
        JsonObject user = store.userById(r.get("USERID"));
        if (user == null) {
            return reply(FAIL, "用户不存在");
        }
        Map.Entry<String, byte[]> file = r.files.get("file");
        if (file == null || file.getValue().length == 0) {
            return reply(FAIL, "请选择图片");
        }
        String name = user.get("RID").getAsString() + "_" + System.currentTimeMillis() + ".jpg";
        store.putFile("/images/head/" + name, file.getValue());
        user.addProperty("FOLDERPATH", "/head/");
        user.addProperty("HEADIMGURL", name);
        JsonObject map = new JsonObject();
        map.addProperty("FOLDERPATH", "/head/");
        map.addProperty("HEADIMGURL", name);
        JsonObject o = reply(OK, "头像上传成功");
        o.addProperty("rid", user.get("RID").getAsString());
        o.add("map", map);
        return o;
    }

    // ---- settings ----

    /** appcity/getMyNoDisturbTime.do: USERID. The user's setting; 204 when never set. */
    private static JsonObject noDisturb(Store store, String userId) {
        if (store.userById(userId) == null) {
            return reply(FAIL, "用户不存在");
        }
        JsonObject setting = noDisturbOf(store, userId);
        if (setting == null) {
            return reply(NO_DATA, "暂无设置");
        }
        JsonArray data = new JsonArray();
        data.add(setting.deepCopy());
        JsonObject o = reply(OK, "查询成功");
        o.add("data", data);
        return o;
    }

    /** appcity/addMyNoDisturbTime.do: USERID, STATUS T or F. */
    private static JsonObject setNoDisturb(Store store, String userId, String status) {
        if (store.userById(userId) == null) {
            return reply(FAIL, "用户不存在");
        }
        if (!status.equals("T") && !status.equals("F")) {
            return reply(FAIL, "状态错误");
        }
        JsonObject setting = noDisturbOf(store, userId);
        if (setting == null) {
            setting = new JsonObject();
            setting.addProperty("USERID", userId);
            store.table("noDisturb").add(setting);
        }
        setting.addProperty("STATUS", status);
        return reply(OK, "设置成功");
    }

    private static JsonObject noDisturbOf(Store store, String userId) {
        return store.find("noDisturb", s -> str(s, "USERID").equals(userId));
    }

    // ---- lookups ----

    /** Null when the user owns the house, else the refusal. */
    private static JsonObject ownerRefusal(Store store, String userId, String unitId) {
        JsonObject owner = store.resident(userId, unitId);
        return owner != null && "O".equals(str(owner, "USERTYPE")) ? null : reply(FAIL, "只有业主可以管理房屋成员");
    }
}

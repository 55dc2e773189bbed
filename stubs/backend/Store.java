/*
 * Stand-in for the app's backend (the real one can't be had here): its data, held in memory. It is
 * seeded from stubs/backend/seed.json (communities with blocks, cells and units, users, the users'
 * houses, the app version records, and files as PATH and BASE64) and each method does an endpoint's
 * work on it, answering in the app's envelope {code, msg, data}: 101 success, 204 no data, anything else a refusal.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/** The backend's data and the work of each endpoint on it. */
public class Store {
    static final int OK = 101;
    static final int NO_DATA = 204;
    static final int FAIL = 102;

    /** Fields of a user the login answers with in "map", besides RID. */
    private static final String[] USER_FIELDS = {"BIRTHDATE", "CALLNO", "CSTADDUP", "EDUCATION", "FOLDERPATH",
            "HEADIMGURL", "JOB", "LOGINTOKEN", "MOBILE", "OPENID", "PTNADDUP", "PTNVAL", "REALNAME", "SERVICEPHONE",
            "SEX", "SIGNATURE", "USERNAME", "VIDEOCALL"};

    final List<JsonObject> communities = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> residents = new ArrayList<>();
    private final List<JsonObject> appVersions = new ArrayList<>();
    /** The seed file's root: its other arrays are the tables of the endpoints in the other files. */
    private final JsonObject root;
    /** Files stored or seeded, by the path they are served at ("/images/..."). */
    private final Map<String, byte[]> files = new HashMap<>();
    /** The last SMS code made for each phone. */
    private final Map<String, String> codes = new HashMap<>();
    /** Phones whose code passed checkMessageCode, allowed one password reset. */
    private final Set<String> verified = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    public Store(Path seed) throws IOException {
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
            addAll(communities, root.getAsJsonArray("communities"));
            addAll(users, root.getAsJsonArray("users"));
            addAll(residents, root.getAsJsonArray("residents"));
            addAll(appVersions, root.getAsJsonArray("appVersions"));
        }
        for (JsonElement f : table("files")) {
            putFile(str(f.getAsJsonObject(), "PATH"), Base64.getDecoder().decode(str(f.getAsJsonObject(), "BASE64")));
        }
    }

    /** A table of the seed file by name (an empty one is made when the seed has none). */
    synchronized JsonArray table(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The rows of a table that match, in its order. */
    List<JsonObject> rows(String table, Predicate<JsonObject> match) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (match.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The first row of a table that matches, or null. */
    JsonObject find(String table, Predicate<JsonObject> match) {
        for (JsonElement e : table(table)) {
            if (match.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The next RID of a table: one above the largest there. */
    static int nextId(Iterable<? extends JsonElement> table) {
        return nextId(table, "RID");
    }

    /** The next id of a table in the field: one above the largest there. */
    static int nextId(Iterable<? extends JsonElement> table, String field) {
        int rid = 0;
        for (JsonElement e : table) {
            rid = Math.max(rid, e.getAsJsonObject().get(field).getAsInt());
        }
        return rid + 1;
    }

    /** Stores a file to be served at the path ("/images/..."). */
    synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** A stored file, or null. */
    synchronized byte[] file(String path) {
        return files.get(path);
    }

    private static void addAll(List<JsonObject> to, JsonArray from) {
        for (JsonElement e : from) {
            to.add(e.getAsJsonObject());
        }
    }

    // ---- envelope ----

    static JsonObject reply(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** 101 with the list, or 204 with the message when it is empty. */
    static JsonObject list(JsonArray data, String none) {
        if (data.size() == 0) {
            return reply(NO_DATA, none);
        }
        JsonObject o = reply(OK, "查询成功");
        o.add("data", data);
        return o;
    }

    // ---- account ----

    /** appcity/login.do: MOBILE, PASSWORD. The user in "map" (and its id in "rid"), its houses in "data". */
    public synchronized JsonObject login(String mobile, String password) {
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            return reply(FAIL, "该手机号未注册");
        }
        if (!str(user, "PASSWORD").equals(password)) {
            return reply(FAIL, "密码错误");
        }
        user.addProperty("LOGINTOKEN", UUID.randomUUID().toString().replace("-", ""));
        JsonObject map = new JsonObject();
        map.addProperty("RID", user.get("RID").getAsInt());
        for (String f : USER_FIELDS) {
            map.addProperty(f, str(user, f));
        }
        JsonObject o = reply(OK, "登录成功");
        o.addProperty("rid", String.valueOf(user.get("RID").getAsInt()));
        o.add("map", map);
        o.add("data", houses(user.get("RID").getAsInt()));
        return o;
    }

    /** appcity/getMessageCode.do: MOBILE. Makes a 6-digit code for the phone and "sends" it to the log. */
    public synchronized JsonObject makeCode(String mobile) {
        if (mobile.isEmpty()) {
            return reply(FAIL, "手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        verified.remove(mobile);
        System.out.println("SMS code for " + mobile + ": " + code);
        return reply(OK, "验证码已发送");
    }

    /** The last code made for a phone, or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** appcity/checkMessageCode.do: MOBILE, CODE. A right code lets that phone reset its password once. */
    public synchronized JsonObject checkCode(String mobile, String code) {
        if (!codeMatches(mobile, code)) {
            return reply(FAIL, "验证码错误");
        }
        verified.add(mobile);
        return reply(OK, "验证成功");
    }

    private boolean codeMatches(String mobile, String code) {
        return !code.isEmpty() && code.equals(codes.get(mobile));
    }

    /** appcity/register.do: REALNAME, USERNAME, MOBILE, PASSWORD, CODE. Stores a new user with no house. */
    public synchronized JsonObject register(String realName, String userName, String mobile, String password,
                                            String code) {
        if (mobile.isEmpty() || password.isEmpty()) {
            return reply(FAIL, "手机号和密码不能为空");
        }
        if (!codeMatches(mobile, code)) {
            return reply(FAIL, "验证码错误");
        }
        if (userByMobile(mobile) != null) {
            return reply(FAIL, "该手机号已注册");
        }
        JsonObject user = new JsonObject();
        user.addProperty("RID", nextId(users));
        for (String f : USER_FIELDS) {
            user.addProperty(f, "");
        }
        user.addProperty("MOBILE", mobile);
        user.addProperty("PASSWORD", password);
        user.addProperty("REALNAME", realName);
        user.addProperty("USERNAME", userName);
        users.add(user);
        codes.remove(mobile);
        return reply(OK, "注册成功");
    }

    /** appcity/resetPassword.do: MOBILE, NEWPASSWORD, TYPE. Needs the phone's code checked first. */
    public synchronized JsonObject resetPassword(String mobile, String newPassword) {
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            return reply(FAIL, "该手机号未注册");
        }
        if (!verified.contains(mobile)) {
            return reply(FAIL, "请先验证短信验证码");
        }
        if (newPassword.isEmpty()) {
            return reply(FAIL, "新密码不能为空");
        }
        user.addProperty("PASSWORD", newPassword);
        verified.remove(mobile);
        codes.remove(mobile);
        return reply(OK, "密码修改成功");
    }

    /** appcity/delMyself: USERID. Removes the user and its houses. */
    public synchronized JsonObject deleteUser(String userId) {
        JsonObject user = userById(userId);
        if (user == null) {
            return reply(FAIL, "用户不存在");
        }
        int rid = user.get("RID").getAsInt();
        users.remove(user);
        residents.removeIf(r -> r.get("USERID").getAsInt() == rid);
        return reply(OK, "账号已注销");
    }

    // ---- main screen ----

    /** appcity/getMyUnit.do: MOBILE. The user's houses; 204 when there are none. */
    public synchronized JsonObject myUnits(String mobile) {
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            return reply(FAIL, "该手机号未注册");
        }
        JsonArray houses = houses(user.get("RID").getAsInt());
        if (houses.size() == 0) {
            return reply(NO_DATA, "暂无房屋");
        }
        JsonObject o = reply(OK, "查询成功");
        o.add("data", houses);
        return o;
    }

    /** appcity/functionModuleStatus: USERID. The module flags of the community of the user's first normal house. */
    public synchronized JsonObject moduleStatus(String userId) {
        JsonObject user = userById(userId);
        if (user == null) {
            return reply(FAIL, "用户不存在");
        }
        for (JsonElement e : houses(user.get("RID").getAsInt())) {
            JsonObject house = e.getAsJsonObject();
            if ("N".equals(str(house, "STATE"))) {
                JsonObject o = reply(OK, "查询成功");
                o.add("data", community(house.get("COMMUNITYID").getAsInt()).getAsJsonObject("MODULES").deepCopy());
                return o;
            }
        }
        return reply(NO_DATA, "暂无数据");
    }

    /**
     * appcity/getAppversion: TYPE. The version record of that platform; needUpgrade is "T" when the
     * caller's version code (-1: not sent) is below the record's.
     */
    public synchronized JsonObject appVersion(String type, int versionCode) {
        for (JsonObject v : appVersions) {
            if (str(v, "TYPE").equals(type)) {
                JsonObject data = v.deepCopy();
                boolean older = versionCode >= 0 && versionCode < v.get("VERSIONCODE").getAsInt();
                data.addProperty("needUpgrade", older ? "T" : "F");
                JsonObject o = reply(OK, "查询成功");
                o.add("data", data);
                return o;
            }
        }
        return reply(NO_DATA, "暂无版本信息");
    }

    // ---- lookups ----

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users) {
            if (str(u, "MOBILE").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    JsonObject userById(String id) {
        for (JsonObject u : users) {
            if (u.get("RID").getAsString().equals(id)) {
                return u;
            }
        }
        return null;
    }

    JsonObject community(int rid) {
        for (JsonObject c : communities) {
            if (c.get("RID").getAsInt() == rid) {
                return c;
            }
        }
        return null;
    }

    /** The user's resident record in the house, or null. */
    JsonObject resident(String userId, String unitId) {
        for (JsonObject r : residents) {
            if (r.get("USERID").getAsString().equals(userId) && r.get("UNITID").getAsString().equals(unitId)) {
                return r;
            }
        }
        return null;
    }

    /** True when the user lives in the house and the house is approved ("N"). */
    boolean approved(String userId, String unitId) {
        JsonObject r = resident(userId, unitId);
        return r != null && "N".equals(str(r, "STATE"));
    }

    /** The user's houses: each resident record joined with its unit, cell, block and community. */
    JsonArray houses(int userId) {
        JsonArray out = new JsonArray();
        String mobile = "";
        JsonObject user = userById(String.valueOf(userId));
        if (user != null) {
            mobile = str(user, "MOBILE");
        }
        for (JsonObject r : residents) {
            if (r.get("USERID").getAsInt() != userId) {
                continue;
            }
            JsonObject house = unitRecord(r.get("UNITID").getAsInt());
            if (house == null) {
                continue;
            }
            house.addProperty("RID", r.get("RID").getAsInt());
            house.addProperty("USERID", userId);
            house.addProperty("MOBILE", mobile);
            house.addProperty("USERTYPE", str(r, "USERTYPE"));
            house.addProperty("ISMGR", "O".equals(str(r, "USERTYPE")));
            house.addProperty("STATE", str(r, "STATE"));
            house.add("CREDATE", r.get("CREDATE"));
            house.add("AUDITDATE", r.get("AUDITDATE"));
            out.add(house);
        }
        return out;
    }

    /** A unit with the ids and names of its cell, block and community, or null. */
    JsonObject unitRecord(int unitId) {
        List<JsonObject> found = unitRecords(unit -> unit.get("RID").getAsInt() == unitId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The unit of a house number given as text (digits), or null. */
    JsonObject unitRecord(String unitId) {
        return unitId.matches("\\d+") ? unitRecord(Integer.parseInt(unitId)) : null;
    }

    /** Every unit, each with the ids and names of its cell, block and community. */
    List<JsonObject> unitRecords() {
        return unitRecords(unit -> true);
    }

    /** The units that pass (tested on the seed's unit), each with the ids and names of its cell, block and community. */
    private List<JsonObject> unitRecords(Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : communities) {
            for (JsonElement b : c.getAsJsonArray("BLOCKS")) {
                JsonObject block = b.getAsJsonObject();
                for (JsonElement ce : block.getAsJsonArray("CELLS")) {
                    JsonObject cell = ce.getAsJsonObject();
                    for (JsonElement u : cell.getAsJsonArray("UNITS")) {
                        JsonObject unit = u.getAsJsonObject();
                        if (!which.test(unit)) {
                            continue;
                        }
                        JsonObject h = c.getAsJsonObject("HOUSEFLAGS").deepCopy();
                        h.addProperty("COMMUNITYID", c.get("RID").getAsInt());
                        h.addProperty("COMMUNITYNAME", str(c, "COMMUNITYNAME"));
                        h.addProperty("OPERID", c.get("OPERID").getAsInt());
                        h.addProperty("BLOCKID", block.get("RID").getAsInt());
                        h.addProperty("BLOCKNO", str(block, "BLOCKNO"));
                        h.addProperty("BLOCKNAME", str(block, "BLOCKNAME"));
                        h.addProperty("CELLID", cell.get("RID").getAsInt());
                        h.addProperty("CELLNO", str(cell, "CELLNO"));
                        h.addProperty("CELLNAME", str(cell, "CELLNAME"));
                        h.addProperty("CEllNAME", str(cell, "CELLNAME"));
                        h.addProperty("CELLMM", str(cell, "CELLMM"));
                        h.addProperty("UNITID", unit.get("RID").getAsInt());
                        h.addProperty("UNITNO", str(unit, "UNITNO"));
                        h.addProperty("UNITAREA", unit.get("UNITAREA").getAsInt());
                        h.addProperty("PHYSICALFLOOR", str(unit, "PHYSICALFLOOR"));
                        h.addProperty("DOORSIDE", str(unit, "DOORSIDE"));
                        h.addProperty("GROUPID", "");
                        h.addProperty("SORTBAR", str(cell, "SORTBAR"));
                        h.addProperty("CALLORDERSTR", "");
                        h.addProperty("DEFAULTFLAG", "");
                        h.add("LOCKS", Doors.locks(this, h));
                        h.add("BUTTONS", Doors.rows(this, "buttons", "CELLID", cell.get("RID").getAsInt()));
                        h.add("CODES", Doors.rows(this, "showFloors", "COMMUNITYID", c.get("RID").getAsInt()));
                        h.add("BCARDS", Doors.rows(this, "cards", "UNITID", unit.get("RID").getAsInt()));
                        h.add("LIFTSNS", new JsonArray());
                        out.add(h);
                    }
                }
            }
        }
        return out;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

/*
 * Stand-in for the app's backend (the real one can't be had here): the faces registered for each
 * house, with their pictures. Each face is a row of the seed's "faces" table; its picture is served
 * at /images + FOLDERPATH + IMAGE.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/** The face endpoints: list, upload and delete the faces of a house, and copy in those of the user's other houses. */
final class Faces {
    private static final String FOLDER = "/face/";

    private Faces() {
    }

    static void routes(Map<String, Function<Backend.Request, JsonObject>> routes, Store store) {
        routes.put("appcity/getFaceFile", r -> list(store, r.get("UNITID")));
        routes.put("appcity/addFaceFile", r -> add(store, r));
        routes.put("appcity/delFaceFile", r -> delete(store, r.get("UNITID"), r.get("ID")));
        routes.put("appcity/getExtraFaceFile", r -> extra(store, r.get("MOBILE"), r.get("UNITID")));
        routes.put("appcity/synExtraFaceFile", r -> sync(store, r.get("MOBILE"), r.get("UNITID")));
    }

    /** appcity/getFaceFile.do: UNITID. The house's faces; 204 when it has none. */
    private static JsonObject list(Store store, String unitId) {
        JsonArray out = new JsonArray();
        store.rows("faces", face -> Store.str(face, "UNITID").equals(unitId)).forEach(face -> out.add(face.deepCopy()));
        return Store.list(out, "暂无人脸");
    }

    /**
     * appcity/addFaceFile.do (multipart): MOBILE, UNITID, TYPE, FACETYPE, NAME and the picture as
     * IMG. Stores the picture and the face in that house.
     */
    private static JsonObject add(Store store, Backend.Request r) {
        Map.Entry<String, byte[]> img = r.files.get("IMG");
        if (r.get("NAME").isEmpty()) {
            return Store.reply(Store.FAIL, "姓名不能为空");
        }
        if (img == null || img.getValue().length == 0) {
            return Store.reply(Store.FAIL, "请上传人脸图片");
        }
        JsonObject house = house(store, r.get("UNITID"));
        if (house == null) {
            return Store.reply(Store.FAIL, "房屋不存在");
        }
        JsonArray faces = store.table("faces");
        int id = Store.nextId(faces, "ID");
        String image = "face" + id + ".jpg";
        store.putFile("/images" + FOLDER + image, img.getValue());
        JsonObject face = new JsonObject();
        face.addProperty("ID", id);
        placeIn(face, house);
        face.addProperty("MOBILE", r.get("MOBILE"));
        face.addProperty("NAME", r.get("NAME"));
        face.addProperty("TYPE", r.get("TYPE"));
        face.addProperty("FACETYPE", r.get("FACETYPE"));
        face.addProperty("IMAGE", image);
        face.addProperty("FOLDERPATH", FOLDER);
        face.addProperty("CREATEDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        faces.add(face);
        return Store.reply(Store.OK, "上传成功");
    }

    /** appcity/delFaceFile.do: UNITID, ID, IMAGE. Removes that face from the house. */
    private static JsonObject delete(Store store, String unitId, String id) {
        JsonArray faces = store.table("faces");
        for (int i = 0; i < faces.size(); i++) {
            JsonObject face = faces.get(i).getAsJsonObject();
            if (Store.str(face, "UNITID").equals(unitId) && Store.str(face, "ID").equals(id)) {
                faces.remove(i);
                return Store.reply(Store.OK, "删除成功");
            }
        }
        return Store.reply(Store.FAIL, "人脸不存在");
    }

    /**
     * appcity/getExtraFaceFile: MOBILE, UNITID. The faces the user put in its other houses that
     * this house lacks, an empty list when there are none (the app reads only 101 here).
     */
    private static JsonObject extra(Store store, String mobile, String unitId) {
        JsonArray out = new JsonArray();
        for (JsonObject face : extraFaces(store, mobile, unitId)) {
            JsonObject row = face.deepCopy();
            row.addProperty("UNITFACEID", Store.str(face, "ID"));
            row.addProperty("ISVALID", "T");
            out.add(row);
        }
        JsonObject o = Store.reply(Store.OK, "查询成功");
        o.add("data", out);
        return o;
    }

    /** appcity/synExtraFaceFile: MOBILE, UNITID. Copies the faces of the user's other houses into this one. */
    private static JsonObject sync(Store store, String mobile, String unitId) {
        JsonObject house = house(store, unitId);
        JsonArray faces = store.table("faces");
        List<JsonObject> extra = extraFaces(store, mobile, unitId);
        if (house == null || extra.isEmpty()) {
            return Store.reply(Store.NO_DATA, "暂无可同步的人脸");
        }
        for (JsonObject face : extra) {
            JsonObject copy = face.deepCopy();
            copy.addProperty("ID", Store.nextId(faces, "ID"));
            placeIn(copy, house);
            faces.add(copy);
        }
        return Store.reply(Store.OK, "已同步" + extra.size() + "张人脸");
    }

    /** The faces uploaded from the phone in the user's other houses, whose picture this house does not hold yet. */
    private static List<JsonObject> extraFaces(Store store, String mobile, String unitId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject user = store.userByMobile(mobile);
        if (user == null) {
            return out;
        }
        Set<String> otherHouses = new HashSet<>();
        Set<String> here = new HashSet<>();
        for (JsonElement h : store.houses(user.get("RID").getAsInt())) {
            otherHouses.add(Store.str(h.getAsJsonObject(), "UNITID"));
        }
        otherHouses.remove(unitId);
        for (JsonElement e : store.table("faces")) {
            if (Store.str(e.getAsJsonObject(), "UNITID").equals(unitId)) {
                here.add(Store.str(e.getAsJsonObject(), "IMAGE"));
            }
        }
        for (JsonElement e : store.table("faces")) {
            JsonObject face = e.getAsJsonObject();
            if (otherHouses.contains(Store.str(face, "UNITID")) && Store.str(face, "MOBILE").equals(mobile)
                    && here.add(Store.str(face, "IMAGE"))) {
                out.add(face);
            }
        }
        return out;
    }

    private static JsonObject house(Store store, String unitId) {
        try {
            return store.unitRecord(Integer.parseInt(unitId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Puts the face in the house: its community, block, cell and unit. */
    private static void placeIn(JsonObject face, JsonObject house) {
        for (String f : new String[]{"COMMUNITYID", "BLOCKID", "CELLID", "UNITID"}) {
            face.addProperty(f, Store.str(house, f));
        }
    }
}

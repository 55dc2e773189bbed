/*
 * Stand-in for the app's backend (see Backend): the endpoints of the property and shop jobs. The
 * community's property contacts, the users' repairs with their pictures, feedback, bills with their
 * lines, payment orders and their settlement by WeChat Pay's notice, the wallet, delivery addresses, and
 * the shops' products. Tables of seed.json: contacts, troubles, suggestions, bills, shops, products,
 * addresses, wallets, orders; their pictures are seeded files (Store serves them at their path).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class Property {
    private Property() {
    }

    static void routes(Map<String, Function<Backend.Request, JsonObject>> routes, Store store) {
        routes.put("appcity/getContact", r -> list(store, "contacts", c -> Store.str(c, "COMMUNITYID").equals(r.get("COMMUNITYID")), "暂无物业联系方式"));
        routes.put("api/getContact", routes.get("appcity/getContact"));
        routes.put("appcity/addTrouble", user(store, r -> addTrouble(store, r)));
        routes.put("appcity/getMyTrouble", r -> list(store, "troubles", t -> Store.str(t, "USERID").equals(r.get("USERID")), "暂无报修"));
        routes.put("appcity/editMyTrouble", r -> rateTrouble(store, r));
        routes.put("api/getMySuggestion", r -> list(store, "suggestions", s -> Store.str(s, "USERID").equals(r.get("USERID")), "暂无反馈"));
        routes.put("appcity/addSuggestion", user(store, r -> addSuggestion(store, r)));
        routes.put("api/getMyBillDetail", r -> billLines(store, r.get("BILLUUID")));
        routes.put("appcity/payOrder", user(store, r -> payOrder(store, r)));
        routes.put("appcity/payNotify", r -> payNotify(store, r.get("ORDERNO")));
        routes.put("appcity/addWallet", r -> addWallet(store, r));
        routes.put("appOto/addRecevieAdrr", user(store, r -> saveAddress(store, r, null)));
        routes.put("appOto/updateRecevieAdrr", user(store, r -> saveAddress(store, r,
                store.find("addresses", a -> Store.str(a, "RID").equals(r.get("RID")) && Store.str(a, "USERID").equals(r.get("USERID"))))));
        routes.put("appOto/getRecevieAdrr", r -> addresses(store, r.get("USERID")));
    }

    // ---- property ----

    /** appcity/addTrouble.do (multipart): TROUBLETITLE, REMARK, USERID, UNITID, BLOCKID, COMMUNITYID, the pictures. */
    private static JsonObject addTrouble(Store store, Backend.Request r) {
        if (r.get("TROUBLETITLE").trim().isEmpty()) {
            return Store.reply(Store.FAIL, "请填写报修标题");
        }
        JsonArray troubles = store.table("troubles");
        int rid = Store.nextId(troubles);
        String folder = "trouble/" + rid + "/";
        StringBuilder images = new StringBuilder();
        for (Map.Entry<String, byte[]> file : r.files.values()) {
            store.putFile("/images/" + folder + file.getKey(), file.getValue());
            images.append(images.length() == 0 ? "" : ",").append(file.getKey());
        }
        JsonObject trouble = new JsonObject();
        trouble.addProperty("RID", rid);
        for (String f : new String[]{"USERID", "UNITID", "BLOCKID", "COMMUNITYID", "TROUBLETITLE", "REMARK"}) {
            trouble.addProperty(f, r.get(f));
        }
        trouble.addProperty("CREDATE", now());
        trouble.addProperty("STATE", "N");
        trouble.addProperty("MARK", "");
        trouble.addProperty("FOLDERPATH", folder);
        trouble.addProperty("IMAGES", images.toString());
        troubles.add(trouble);
        return Store.reply(Store.OK, "报修已提交");
    }

    /** appcity/editMyTrouble.do: USERID, RID, MARK (1 to 5). The user's finished repair gets its mark. */
    private static JsonObject rateTrouble(Store store, Backend.Request r) {
        JsonObject trouble = store.find("troubles",
                t -> Store.str(t, "RID").equals(r.get("RID")) && Store.str(t, "USERID").equals(r.get("USERID")));
        if (trouble == null) {
            return Store.reply(Store.FAIL, "报修记录不存在");
        }
        if (!r.get("MARK").matches("[1-5]")) {
            return Store.reply(Store.FAIL, "请选择评分");
        }
        trouble.addProperty("MARK", r.get("MARK"));
        trouble.addProperty("STATE", "D");
        return Store.reply(Store.OK, "评价成功");
    }

    /** appcity/addSuggestion.do: USERID, MEMO. */
    private static JsonObject addSuggestion(Store store, Backend.Request r) {
        if (r.get("MEMO").trim().isEmpty()) {
            return Store.reply(Store.FAIL, "请输入反馈内容");
        }
        JsonArray suggestions = store.table("suggestions");
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("RID", Store.nextId(suggestions));
        suggestion.addProperty("USERID", r.get("USERID"));
        suggestion.addProperty("MEMO", r.get("MEMO").trim());
        suggestion.addProperty("CREDATE", now());
        suggestion.addProperty("TYPE_DSC", "建议");
        suggestion.addProperty("STATUS_DSC", "待处理");
        suggestions.add(suggestion);
        return Store.reply(Store.OK, "反馈已提交");
    }

    /** api/getMyBillDetail.do: BILLUUID. The bill's lines, each with the bill's state. */
    private static JsonObject billLines(Store store, String uuid) {
        JsonObject bill = store.find("bills", b -> Store.str(b, "UUID").equals(uuid));
        if (bill == null) {
            return Store.reply(Store.NO_DATA, "暂无账单明细");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : bill.getAsJsonArray("LINES")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("BILLSTATE", Store.str(bill, "BILLSTATE"));
            lines.add(line);
        }
        JsonObject o = Store.reply(Store.OK, "查询成功");
        o.add("data", lines);
        return o;
    }

    // ---- payment ----

    /**
     * appcity/payOrder.do: USERID and either TYPE WY (ORDERNUM: the bill, VAL), TYPE CZ (VAL: a wallet
     * top-up) or a shop order (SHOPID, DATA: the address and the products with their counts). Places the
     * order, waiting for payment; its number is the prepay id WeChat Pay takes.
     */
    private static JsonObject payOrder(Store store, Backend.Request r) {
        JsonArray orders = store.table("orders");
        JsonObject order = new JsonObject();
        order.addProperty("RID", Store.nextId(orders));
        order.addProperty("ORDERNO", "PO" + order.get("RID").getAsInt());
        order.addProperty("USERID", r.get("USERID"));
        order.addProperty("STATE", "W");
        double val;
        if ("WY".equals(r.get("TYPE"))) {
            JsonObject bill = store.find("bills", b -> Store.str(b, "UUID").equals(r.get("ORDERNUM")));
            if (bill == null) {
                return Store.reply(Store.FAIL, "账单不存在");
            }
            if ("P".equals(Store.str(bill, "BILLSTATE"))) {
                return Store.reply(Store.FAIL, "该账单已缴清");
            }
            val = bill.get("BILLTOTAL").getAsDouble();
            if (amount(r.get("VAL")) != val) {
                return Store.reply(Store.FAIL, "缴费金额与账单不符");
            }
            order.addProperty("BILLUUID", r.get("ORDERNUM"));
        } else if ("CZ".equals(r.get("TYPE"))) {
            val = amount(r.get("VAL"));
            if (val <= 0) {
                return Store.reply(Store.FAIL, "充值金额有误");
            }
        } else if (!r.get("DATA").isEmpty()) {
            JsonObject data = JsonParser.parseString(r.get("DATA")).getAsJsonObject();
            if (store.find("shops", s -> Store.str(s, "RID").equals(r.get("SHOPID"))) == null) {
                return Store.reply(Store.FAIL, "店铺不存在");
            }
            String addressId = Store.str(data.getAsJsonObject("master"), "ADDRESSID");
            if (store.find("addresses", a -> Store.str(a, "RID").equals(addressId) && Store.str(a, "USERID").equals(r.get("USERID"))) == null) {
                return Store.reply(Store.FAIL, "请选择收货地址");
            }
            val = 0;
            for (JsonElement e : data.getAsJsonArray("detail")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject product = store.find("products", p -> Store.str(p, "RID").equals(Store.str(line, "prodId"))
                        && Store.str(p, "SHOPID").equals(r.get("SHOPID")));
                int count = line.get("count").getAsInt();
                if (product == null || count < 1) {
                    return Store.reply(Store.FAIL, "商品不存在");
                }
                if (count > product.get("STOCK").getAsInt()) {
                    return Store.reply(Store.FAIL, Store.str(product, "PRODNAME") + "库存不足");
                }
                val += product.get("PRICE").getAsDouble() * count;
            }
            order.addProperty("SHOPID", r.get("SHOPID"));
            order.addProperty("ADDRESSID", addressId);
            order.add("DETAIL", data.getAsJsonArray("detail"));
        } else {
            return Store.reply(Store.FAIL, "不支持的支付类型");
        }
        order.addProperty("TYPE", r.get("TYPE").isEmpty() ? "SC" : r.get("TYPE"));
        order.addProperty("VAL", val);
        orders.add(order);
        JsonObject data = new JsonObject();
        // In this stub the prepay id is just the stub's own order number, PO followed by the RID,
        // and no request reaches WeChat Pay; with WeChat Pay itself, the prepay id is issued by
        // its order API.
        data.addProperty("prepayid", Store.str(order, "ORDERNO"));
        JsonObject o = Store.reply(Store.OK, "下单成功");
        o.add("data", data);
        return o;
    }

    /**
     * appcity/payNotify.do: ORDERNO. WeChat Pay's notice that the order is paid: a bill is settled, a
     * shop order takes its products from stock, a top-up waits to be credited (appcity/addWallet.do).
     */
    private static JsonObject payNotify(Store store, String orderNo) {
        // This stub settles an order on a bare ORDERNO, with no signature, amount or transaction
        // id to check. WeChat Pay's payment notices come signed from its own servers and carry the
        // amount paid.
        JsonObject order = store.find("orders", o -> Store.str(o, "ORDERNO").equals(orderNo));
        if (order == null || !"W".equals(Store.str(order, "STATE"))) {
            return Store.reply(Store.FAIL, "订单不存在或已支付");
        }
        order.addProperty("STATE", "P");
        if (order.has("BILLUUID")) {
            store.find("bills", b -> Store.str(b, "UUID").equals(Store.str(order, "BILLUUID"))).addProperty("BILLSTATE", "P");
        }
        if (order.has("DETAIL")) {
            for (JsonElement e : order.getAsJsonArray("DETAIL")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject product = store.find("products", p -> Store.str(p, "RID").equals(Store.str(line, "prodId")));
                product.addProperty("STOCK", product.get("STOCK").getAsInt() - line.get("count").getAsInt());
            }
        }
        return Store.reply(Store.OK, "支付成功");
    }

    /** appcity/addWallet.do: USERID, ADDBALANCE. Credits the user's paid top-up of that amount, once. */
    private static JsonObject addWallet(Store store, Backend.Request r) {
        JsonObject order = store.find("orders", o -> Store.str(o, "USERID").equals(r.get("USERID"))
                && "CZ".equals(Store.str(o, "TYPE")) && "P".equals(Store.str(o, "STATE"))
                && o.get("VAL").getAsDouble() == amount(r.get("ADDBALANCE")));
        if (order == null) {
            return Store.reply(Store.FAIL, "未找到已支付的充值订单");
        }
        order.addProperty("STATE", "C");
        JsonObject wallet = store.find("wallets", w -> Store.str(w, "USERID").equals(r.get("USERID")));
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("USERID", r.get("USERID"));
            wallet.addProperty("BALANCE", 0.0);
            store.table("wallets").add(wallet);
        }
        wallet.addProperty("BALANCE", wallet.get("BALANCE").getAsDouble() + order.get("VAL").getAsDouble());
        JsonObject o = Store.reply(Store.OK, "充值成功");
        o.add("data", wallet.deepCopy());
        return o;
    }

    // ---- delivery addresses ----

    /**
     * appOto/addRecevieAdrr.do and updateRecevieAdrr.do (with RID): USERID, NAME, MOBILE, PROVINCE, CITY,
     * DISTRICT, ADDRESS, ISDEFAULT. A default address takes the mark from the user's others.
     */
    private static JsonObject saveAddress(Store store, Backend.Request r, JsonObject address) {
        if (address == null && !r.get("RID").isEmpty()) {
            return Store.reply(Store.FAIL, "收货地址不存在");
        }
        if (r.get("NAME").isEmpty() || r.get("MOBILE").isEmpty() || r.get("ADDRESS").isEmpty()) {
            return Store.reply(Store.FAIL, "请填写完整的收货信息");
        }
        JsonArray addresses = store.table("addresses");
        if (address == null) {
            address = new JsonObject();
            address.addProperty("RID", Store.nextId(addresses));
            address.addProperty("USERID", r.get("USERID"));
            addresses.add(address);
        }
        for (String f : new String[]{"NAME", "MOBILE", "PROVINCE", "CITY", "DISTRICT", "ADDRESS"}) {
            address.addProperty(f, r.get(f));
        }
        if ("T".equals(r.get("ISDEFAULT"))) {
            for (JsonElement e : addresses) {
                if (Store.str(e.getAsJsonObject(), "USERID").equals(r.get("USERID"))) {
                    e.getAsJsonObject().addProperty("ISDEFAULT", "F");
                }
            }
        }
        address.addProperty("ISDEFAULT", "T".equals(r.get("ISDEFAULT")) ? "T" : "F");
        return Store.reply(Store.OK, "保存成功");
    }

    /** appOto/getRecevieAdrr.do: USERID. The user's addresses, the default one first. */
    private static JsonObject addresses(Store store, String userId) {
        JsonObject o = list(store, "addresses", a -> Store.str(a, "USERID").equals(userId), "暂无收货地址");
        if (o.has("data")) {
            List<JsonElement> sorted = o.getAsJsonArray("data").asList();
            sorted.sort((a, b) -> Boolean.compare("T".equals(Store.str(b.getAsJsonObject(), "ISDEFAULT")),
                    "T".equals(Store.str(a.getAsJsonObject(), "ISDEFAULT"))));
        }
        return o;
    }

    // ---- helpers ----

    /** The endpoint, for a request whose USERID is a user's; else a refusal. */
    private static Function<Backend.Request, JsonObject> user(Store store, Function<Backend.Request, JsonObject> endpoint) {
        return r -> store.userById(r.get("USERID")) == null ? Store.reply(Store.FAIL, "用户不存在") : endpoint.apply(r);
    }

    /** The rows of a table that match, in the envelope; 204 with the message when none does. */
    private static JsonObject list(Store store, String table, Predicate<JsonObject> match, String none) {
        JsonArray rows = new JsonArray();
        store.rows(table, match).forEach(row -> rows.add(row.deepCopy()));
        return Store.list(rows, none);
    }

    /** An amount sent as text; -1 when it is not a number. */
    private static double amount(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }
}

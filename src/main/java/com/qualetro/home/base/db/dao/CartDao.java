package com.qualetro.home.base.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The shopping cart, kept on the phone: one row per product of a shop with the count put in the cart.
 */
public class CartDao {
    private final Helper helper;

    public CartDao(Context context) {
        helper = new Helper(context.getApplicationContext());
    }

    /** One product in the cart. */
    public static class Item {
        public int prodId;
        public String name;
        public String price;
        public int count;
    }

    /** Sets the count of a product in the shop's cart; a count of 0 takes it out. */
    public void saveCartItem(int shopId, int prodId, String name, String price, int count) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] args = new String[]{String.valueOf(shopId), String.valueOf(prodId)};
        if (count <= 0) {
            db.delete("cart", "shopid = ? AND prodid = ?", args);
        } else {
            ContentValues values = new ContentValues();
            values.put("shopid", shopId);
            values.put("prodid", prodId);
            values.put("name", name);
            values.put("price", price);
            values.put("count", count);
            if (db.update("cart", values, "shopid = ? AND prodid = ?", args) == 0) {
                db.insert("cart", null, values);
            }
        }
    }

    /** How many pieces the shop's cart holds. */
    public int getCartCount(int shopId) {
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT IFNULL(SUM(count), 0) FROM cart WHERE shopid = ?", new String[]{String.valueOf(shopId)})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** The products in the shop's cart, in the order they were put in. */
    public List<Item> getCartItems(int shopId) {
        List<Item> items = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT prodid, name, price, count FROM cart WHERE shopid = ? ORDER BY _id", new String[]{String.valueOf(shopId)})) {
            while (cursor.moveToNext()) {
                Item item = new Item();
                item.prodId = cursor.getInt(0);
                item.name = cursor.getString(1);
                item.price = cursor.getString(2);
                item.count = cursor.getInt(3);
                items.add(item);
            }
        }
        return items;
    }

    /** Takes a product out of the cart (after it was paid for). */
    public void removeByProdId(int prodId) {
        helper.getWritableDatabase().delete("cart", "prodid = ?", new String[]{String.valueOf(prodId)});
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "cart.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE cart (_id INTEGER PRIMARY KEY AUTOINCREMENT, shopid INTEGER NOT NULL, "
                    + "prodid INTEGER NOT NULL, name TEXT, price TEXT, count INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

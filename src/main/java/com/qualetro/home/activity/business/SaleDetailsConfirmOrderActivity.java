/*
 * Builds an order from one shop's cart and hands it to the payment screen. Every onResume reloads
 * the cart items from CartDao, recomputes the total and requests the address list again, so
 * changes made on the address or pay screens show up on return. The address reply fills address,
 * which editAddress passes on for editing and which pay needs before it will build the order.
 */
package com.qualetro.home.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.adapter.ProductAdapter;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.Http;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.base.db.dao.CartDao;
import com.qualetro.home.model.AddressList;
import com.qualetro.home.model.RsAddressList;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.vo.Detail;
import com.qualetro.home.vo.Master;
import com.qualetro.home.vo.OrderRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The order of a shop's cart: its products, the delivery address (the default one first; a tap adds or
 * edits it) and the pay button. Paying and saving an address come back here.
 */
public class SaleDetailsConfirmOrderActivity extends BaseActivity implements HttpListener {
    /**
     * Comes from the "shopid" extra and is 0 when that extra is missing; it chooses which cart
     * items are loaded and is sent on as SHOPID.
     */
    private int shopId;
    private TextView addressText, totalText;
    private ListView listView;
    private List<CartDao.Item> items;
    private AddressList address;
    /**
     * The sum of price × count over items, recomputed on each onResume; pay sends it as the price.
     */
    private double total;
    private C2BHttpRequest apiRequester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_order);
        shopId = getIntent().getIntExtra("shopid", 0);
        apiRequester = new C2BHttpRequest(this, this);
        addressText = findViewById(R.id.address);
        totalText = findViewById(R.id.total);
        listView = findViewById(R.id.listView);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        addressText.setOnClickListener(v -> editAddress());
        findViewById(R.id.pay).setOnClickListener(v -> pay());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume rather than only in onCreate, so items is set before the pay
        // button can be tapped.
        items = new CartDao(this).getCartItems(shopId);
        listView.setAdapter(new ProductAdapter(this, items));
        total = 0;
        for (CartDao.Item item : items) {
            // Prices are stored as strings: a price of "12.50" with a count of 2 adds 25.0, and a
            // price that is not a number throws here.
            total += Double.parseDouble(item.price) * item.count;
        }
        totalText.setText("合计：￥" + total);
        String userId = PreferenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // The key is built from the user id and this timestamp, and the same timestamp is sent
        // beside it, so both must come from one value.
        apiRequester.getHttpResponse("http://203.0.113.10:9393/hxcloudplus/appOto/getRecevieAdrr.do?USERID=" + userId
                + "&FKEY=" + apiRequester.getKey(userId, timestamp) + "&TIMESTAMP=" + timestamp, 1);
    }

    @Override
    public void OnResponse(String result, int type) {
        // A reply that cannot be parsed leaves the earlier address and text as they were.
        RsAddressList reply = DataPaser.json2Bean(result, RsAddressList.class);
        if (reply == null) {
            return;
        }
        // Any code other than HttpOk counts as no addresses, which shows the prompt to add one.
        List<AddressList> addresses = reply.getCode() == Http.HttpOk ? reply.getData() : new ArrayList<>();
        // Only the first entry is used.
        address = addresses.isEmpty() ? null : addresses.get(0);
        addressText.setText(address == null ? "添加收货地址" : address.getNAME() + " " + address.getMOBILE() + "\n"
                + address.getPROVINCE() + address.getCITY() + address.getDISTRICT() + address.getADDRESS());
    }

    private void editAddress() {
        Intent intent = new Intent(this, AddressEditActivity.class);
        if (address != null) {
            // With no address, the edit screen opens with nothing filled in so that one can be
            // added.
            intent.putExtra("address", address);
        }
        startActivity(intent);
    }

    private void pay() {
        if (items.isEmpty()) {
            ToastUtil.show(this, "购物车是空的");
            return;
        }
        if (address == null) {
            ToastUtil.show(this, "请添加收货地址");
            return;
        }
        Master master = new Master();
        // The order carries only the address's id; the name and text shown here are not sent.
        master.setADDRESSID(address.getRID());
        List<Detail> details = new ArrayList<>();
        for (CartDao.Item item : items) {
            Detail detail = new Detail();
            detail.setProdId(item.prodId);
            detail.setCount(item.count);
            detail.setVal(Double.parseDouble(item.price));
            details.add(detail);
        }
        OrderRequest order = new OrderRequest();
        order.setMaster(master);
        order.setDetail(details);
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("index", 3);
        // The total goes as the plain double text, for example 25.0.
        intent.putExtra("price", String.valueOf(total));
        // The order travels as JSON, together with the shop id and the NAME and IMG extras exactly
        // as this screen received them.
        intent.putExtra("data", DataPaser.bean2Json(order));
        intent.putExtra("SHOPID", String.valueOf(shopId));
        intent.putExtra("NAME", getIntent().getStringExtra("NAME"));
        intent.putExtra("IMG", getIntent().getStringExtra("IMG"));
        startActivity(intent);
    }
}

/*
 * Shows one product's details from a serialized product passed in the launching intent, lets the
 * user step a quantity up or down, and writes each new quantity into the local cart store.
 * onCreate reads the intent extras and then calls initViews, which binds the views, fills and
 * sizes the image list, and reads the cart count. Each plus or minus click goes through
 * changeCartQuantity, which saves the quantity, adjusts the stock text and reloads the count.
 * updateCartState then redraws the badge, the cart icon and the add button from that count, and
 * onClick reads the icon's tag back.
 */
package com.qualetro.home.activity.business;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.adapter.ImageListAdapter;
import com.qualetro.home.adapter.ImageLoadUtils;
import com.qualetro.home.adapter.ProductAdapter;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.base.db.dao.CartDao;
import com.qualetro.home.popuwindow.ProductPopupWindow;
import com.qualetro.home.view.MyListView;
import com.qualetro.home.view.ObservableScrollView;
import com.qualetro.home.model.DetailsListVo;
import com.qualetro.util.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailsGoodActivity extends BaseActivity implements View.OnClickListener, HttpListener, ProductAdapter.ProductAdapterListener {
    private DetailsListVo product;
    private TextView productNameText;
    private TextView productNameTitle;
    private TextView quantityText;
    private ImageView plusButton;
    private ImageView minusButton;
    private TextView addButton;
    private TextView titleText;
    private TextView stockText;
    private TextView priceText;
    private ImageView productImage;
    private RelativeLayout titleBar;
    private ObservableScrollView scrollView;
    private RelativeLayout contentLayout;
    private int headerHeight;

    private MyListView imageList;
    private ImageListAdapter listAdapter;
    /**
     * Holds the same list object that the adapter receives in onCreate, so URLs appended in
     * initViews reach the adapter before notifyDataSetChanged is called.
     */
    private List<String> imageUrls = new ArrayList();
    private String productName;
    private String imageUrl;
    private int shopId;
    private CartDao cartManager;
    /**
     * Cached cart count for the shop; a value of zero hides the badge and disables the add button
     * in updateCartState.
     */
    private int cartCount;

    private RelativeLayout cartLayout;
    private TextView cartBadge;
    private ImageView flyImage;
    private Animation flyAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(1);
        setContentView(R.layout.activity_product_details);
        // initViews dereferences product without a null check, so the launching intent must carry
        // this extra.
        product = (DetailsListVo) getIntent().getSerializableExtra("data");
        productName = getIntent().getStringExtra("NAME");
        imageUrl = getIntent().getStringExtra("IMG");
        shopId = getIntent().getIntExtra("SHOPID", 0);
        listAdapter = new ImageListAdapter(this, imageUrls);

        new C2BHttpRequest(this, this);
        // titleBar is only assigned inside initViews, so the margin code below must run after this
        // call.
        initViews();

        StatusBarUtil.setTranslucent(this);
        // Push the title bar down by half the status bar height
        RelativeLayout.LayoutParams detailContentLp = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // With a 48 px status bar the top margin becomes 24 px.
        detailContentLp.setMargins(0, statusBarHeight / 2, 0, 0);
        titleBar.setLayoutParams(detailContentLp);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scrolls back to the top each time the screen returns to the foreground.
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onCountChanged(int position, int count, int type) {

    }

    @Override
    public void OnResponse(String response, int requestCode) {

    }

    @SuppressLint("NewApi")
    private void initViews() {
        imageList = findViewById(R.id.imageList);
        imageList.setAdapter(listAdapter);
        productNameText = findViewById(R.id.product_name);
        // Both fields bind the same view id, so the later setText calls on them write to one
        // TextView.
        productNameTitle=findViewById(R.id.product_name);
        plusButton = findViewById(R.id.plus);
        plusButton.setOnClickListener(this);
        flyImage = findViewById(R.id.fly_image);
        minusButton = findViewById(R.id.minus);
        minusButton.setOnClickListener(this);
        quantityText = findViewById(R.id.quantity_text);
        // A null or empty image field leaves the list empty, and the height is then not
        // recomputed.
        if (!TextUtils.isEmpty(product.getGOODSIMAGES())) {
            // For example, "a.jpg,b.jpg" yields two URLs, and therefore two rows in the list.
            String[] images = product.getGOODSIMAGES().split(",");
            if (images.length > 0) {
                for (String s : images) {
                    imageUrls.add(s);
                }
                listAdapter.setData(imageUrls);
                // Must run after the URLs are added, because it measures one row per adapter item.
                setListViewHeight(imageList);
                listAdapter.notifyDataSetChanged();
            }
        }

        addButton = findViewById(R.id.add_button);
        addButton.setOnClickListener(this);
        cartManager = new CartDao(this);
        cartLayout = findViewById(R.id.cart_layout);
        cartLayout.setOnClickListener(this);
        cartBadge = findViewById(R.id.cart_badge);
        // Read here so that updateCartState, called at the end of this method, can draw the
        // initial badge; addButton is already bound above for the same reason.
        cartCount = cartManager.getCartCount(product.getSHOPID());
        titleText = findViewById(R.id.title);
        stockText = findViewById(R.id.text_stock);
        priceText = findViewById(R.id.product_price);
        productImage = findViewById(R.id.productImage);
        ImageLoadUtils.init("http://203.0.113.10:9393/images/" + product.getGOODSIMAGE(), productImage);
        titleText.setText(product.getPRODNAME());
        productNameTitle.setText(product.getPRODNAME());
        // Stored as plain digits because changeCartQuantity parses this text back into an int.
        stockText.setText(product.getSTOCK()+"");
        priceText.setText(product.getStrPrice(this));
        productNameText.setText(product.getPRODNAME());

        scrollView = this.findViewById(R.id.scrollView);
        this.findViewById(R.id.left_button).setOnClickListener(this);
        this.findViewById(R.id.cart_layout).setOnClickListener(this);
        contentLayout = this.findViewById(R.id.content_layout);
        titleBar = findViewById(R.id.tittle_layout);
        updateCartState();
        measureHeaderHeight();
        initFlyAnimation();
    }

    @SuppressLint("NewApi")
    private void updateCartState() {
        if (cartCount == 0) {
            cartBadge.setVisibility(View.GONE);
            // The tag records whether the cart has items; onClick opens the popup only when it is
            // 1.
            cartLayout.setTag(0);
            cartLayout.setBackground(getResources().getDrawable(R.drawable.cart_none));
            addButton.setBackgroundColor(getResources().getColor(R.color.text_black_666));
            addButton.setEnabled(false);
        } else {
            cartLayout.setTag(1);
            cartLayout.setBackground(getResources().getDrawable(R.drawable.cart_tab));
            addButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            addButton.setEnabled(true);
            cartBadge.setVisibility(View.VISIBLE);
            cartBadge.setText("" + cartCount);
        }
    }

    private void measureHeaderHeight() {
        this.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself so the height is captured only once, on the first layout pass,
                // when getHeight is no longer 0.
                SaleDetailsGoodActivity.this.contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                SaleDetailsGoodActivity.this.headerHeight = SaleDetailsGoodActivity.this.contentLayout.getHeight();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Parsed on every click, including clicks on other buttons, so quantityText must always
        // hold integer text.
        int number = Integer.parseInt(quantityText.getText().toString());
        switch (v.getId()) {
            case R.id.plus:
                // With stock 5 and quantity 4, the check 5 >= 5 passes and the quantity becomes 5;
                // the next click fails 5 >= 6 and hides the plus button.
                if (product.getSTOCK() >= (number + 1)) {
                    minusButton.setVisibility(View.VISIBLE);
                    quantityText.setVisibility(View.VISIBLE);
                    quantityText.setText(String.valueOf(number + 1));
                    changeCartQuantity(number + 1, 1);
                } else {
                    ToastUtil.show(this, "");
                    plusButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.minus:
                // The minus button is hidden once the quantity reaches 0, which keeps further
                // clicks from driving it below zero.
                quantityText.setText(String.valueOf(number - 1));
                if (number - 1 == 0) {
                    minusButton.setVisibility(View.INVISIBLE);
                    quantityText.setVisibility(View.INVISIBLE);
                }
                // Re-shows plus in case it was hidden when stock ran out.
                plusButton.setVisibility(View.VISIBLE);
                changeCartQuantity(number - 1, 0);
                break;
            case R.id.add_button:
                Bundle bundle=new Bundle();
                bundle.putInt("shopid",product.getSHOPID());
                bundle.putString("NAME",productName);
                bundle.putString("IMG",imageUrl);
                openActivity(SaleDetailsConfirmOrderActivity.class,bundle);
                break;
            case R.id.cart_layout:
                // The tag is an Integer set by updateCartState, so it is read through its string
                // form.
                if (Integer.parseInt(v.getTag() + "") == 1) {
                    new ProductPopupWindow(this, scrollView,shopId,productName);
                }
                break;
            case R.id.left_button:
                finish();
                break;
            default:
                break;
        }
    }


    private void initFlyAnimation() {
        flyAnimation = AnimationUtils.loadAnimation(this, R.anim.cart_fly);
        // The end callback hides the fly image again after changeCartQuantity has shown it to play
        // the animation.
        flyAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                SaleDetailsGoodActivity.this.flyImage.setVisibility(View.INVISIBLE);
            }
        });
    }

    @SuppressLint("NewApi")
    public void refreshCartCount() {
        cartCount = cartManager.getCartCount(product.getSHOPID());
        updateCartState();
    }

    private void changeCartQuantity(int count, int type) {
        // Saves the absolute quantity rather than a delta; type 1 marks an increase and 0 marks a
        // decrease.
        cartManager.saveCartItem(shopId, product.getRID(), product.getPRODNAME(), "" + product.getPRICE(), count);

        int orignNum = Integer.parseInt(stockText.getText().toString());
        if (type == 1) {
            flyImage.setVisibility(View.VISIBLE);
            flyImage.startAnimation(flyAnimation);
            // Shown stock is the product stock minus the new quantity: stock 10 with quantity 3
            // shows 7.
            stockText.setText("" + (product.getSTOCK() - count));
        } else {
            // A decrease adds one to the displayed value, so 7 becomes 8.
            stockText.setText("" + (orignNum + 1));
        }
        // Here the count is reloaded using the shop id taken from the intent extras.
        cartCount = cartManager.getCartCount(shopId);
        updateCartState();
    }

    // Sizes the list to the total height of its rows so it shows fully inside the scroll view
    public static void setListViewHeight(ListView listView) {
        ImageListAdapter listAdapter = (ImageListAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position, so every
            // row is measured on its own.
            View listItem = listAdapter.getView(i, null, listView);
            // Passing 0 for both dimensions measures the row with no size limit, which yields its
            // natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Three rows of 200 px with a 2 px divider give 600 + 2 × 2 = 604 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}

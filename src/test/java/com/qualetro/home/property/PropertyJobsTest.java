/*
 * Drives the app's property and shop screens under Robolectric and checks each job against what
 * the HTTP backend then serves. Each test logs in through the inherited JobTest helpers, opens an
 * activity by intent or by tapping through, fills in or taps its views, and then checks the toast,
 * the next intent started, or the backend's stored JSON and files. The private helpers build
 * intents, fetch raw bytes and the user's repair list from the backend, and wait until some
 * visible text contains a given string. The @After hook resets the two pieces of static state that
 * tests change: the installed paid-checkout answer and AppConfig.contentType. Several tests rely
 * on the order in which the seed data lists repairs, bills, products and leases.
 */
package com.qualetro.home.property;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualetro.home.JobTest;
import com.qualetro.home.R;
import com.qualetro.home.SaveKey;
import com.qualetro.home.activity.business.AddressEditActivity;
import com.qualetro.home.activity.business.HtmlLoad;
import com.qualetro.home.activity.business.PayActivity;
import com.qualetro.home.activity.business.SaleDetailsConfirmOrderActivity;
import com.qualetro.home.activity.business.SaleDetailsGoodActivity;
import com.qualetro.home.activity.property.ApplyRepairInfoActivity;
import com.qualetro.home.activity.property.BillDetails;
import com.qualetro.home.activity.property.ContactPropertyActivity;
import com.qualetro.home.activity.property.ContactPropertyList;
import com.qualetro.home.activity.property.FeedbackActivity;
import com.qualetro.home.activity.property.FeedbackInfo;
import com.qualetro.home.activity.property.FeedbackList;
import com.qualetro.home.activity.property.HouseLease_detail;
import com.qualetro.home.activity.property.ImagePagerActivity;
import com.qualetro.home.activity.property.MaintainInfo;
import com.qualetro.home.activity.property.RepairAddActivity;
import com.qualetro.home.base.db.dao.CartDao;
import com.qualetro.home.cropimage.ImageSelector;
import com.qualetro.home.cropimage.ImageSelectorActivity;
import com.qualetro.home.model.DetailsListVo;
import com.qualetro.home.model.HouseLease;
import com.qualetro.home.model.MaintainListment;
import com.qualetro.home.service.common.AppConfig;
import com.qualetro.home.start.Screens;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.SaveUtils;
import com.qualetro.stubs.wechatpay.PaidCheckout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** The property and shop jobs from the app's screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PropertyJobsTest extends JobTest {

    /**
     * Runs after every test, whether it passed or failed. Without it, a test that installed
     * PaidCheckout or set contentType would carry that into the next test in the same JVM. For
     * example, the unpaid-bill test would then get a paid answer.
     */
    @After
    public void backToTheStandInsAnswers() {
        PaidCheckout.remove();
        AppConfig.contentType = 0;
    }

    /**
     * Builds an explicit intent for the Robolectric application. Callers add the extras the screen
     * reads, then hand the intent to Screens.open.
     */
    private static Intent screen(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** What the backend serves at a path. */
    private byte[] fetch(String path) throws IOException {
        // Builds the address from the loopback host and the port the backend is listening on. The
        // path is therefore written without a leading slash, as in "images/...".
        return served("http://127.0.0.1:" + backend.getPort() + "/" + path);
    }

    /** The user's repairs, as the backend lists them to the app. */
    private JsonArray myRepairs() throws IOException {
        // Asks for the repairs of USERID 5 and keeps only the "data" array. The tests rely on its
        // order: index 0 is the seeded repair, and a repair submitted during a test comes next at
        // index 1.
        return JsonParser.parseString(new String(fetch("appcity/getMyTrouble.do?USERID=5"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("data");
    }

    /** Waits for a text on the screen that holds the given one. */
    private static void awaitText(Activity screen, String text) {
        // Repeats the check through the inherited waitFor until it holds. Matching is by
        // substring, so a line such as a bill item with its amount still matches its bare label.
        waitFor(() -> shows(screen, text));
    }

    private static boolean shows(Activity screen, String text) {
        // True as soon as any one of the screen's visible texts contains the string. The check
        // does not wait.
        return Screens.visibleTexts(screen).stream().anyMatch(t -> t.contains(text));
    }

    /**
     * Clicks the positive button of the newest dialog. It must be called right after the action
     * that shows an androidx AlertDialog; if the newest dialog is of another kind, the cast fails.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theCommunitysContactsAreListedAndATapDials() throws Exception {
        // Reaches the contacts screen the way a user does: log in, open the Mine screen, and click
        // its call-property row. The opened activity is returned.
        ContactPropertyActivity contacts = openFrom(mine(logInAsResident()).binding.relCallProperty);
        awaitText(contacts, "物业服务中心");
        // Tapping the first contact shows a dialog whose call view starts an ACTION_DIAL intent.
        // The test checks that dial intent, which needs no phone permission.
        contacts.binding.list.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.call).performClick();
        Intent dial = Screens.awaitNext();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getDataString());

        // Grants CALL_PHONE before the second contacts screen opens. Confirming a row's dialog can
        // then lead straight to an ACTION_CALL intent for the second contact's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ContactPropertyList list = open(ContactPropertyList.class);
        awaitText(list, "维修部");
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        confirm();
        Intent call = Screens.awaitNext();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88880002", call.getDataString());
    }

    @Test
    public void aRepairIsReportedWithPicturesFromTheSelectorAndKeptWithThem() throws Exception {
        // Decodes the first seeded file from its BASE64 field. The bytes written to disk are then
        // exactly the bytes later fetched back from the backend.
        byte[] picture = Base64.getDecoder().decode(seed().getAsJsonArray("files").get(0).getAsJsonObject().get("BASE64").getAsString());
        List<String> paths = new ArrayList<>();
        // Writes the same picture under two names in the cache directory. Their paths, in this
        // order, become the gallery the selector lists.
        for (String name : new String[]{"door.png", "lock.png"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(file.toPath(), picture);
            paths.add(file.getPath());
        }
        // Hands both paths to the inherited gallery helper before the selector opens. The grid
        // then shows door.png at position 0 and lock.png at position 1.
        gallery(paths.toArray(new String[0]));
        logInAsResident();
        RepairAddActivity repair = open(RepairAddActivity.class);
        repair.binding.title.setText("单元门锁损坏");
        repair.binding.etContent.setText("门禁刷卡后门锁不开");
        repair.binding.ivAdd.performClick();
        // Keeps the intent the repair screen started. The selector's result is later delivered
        // back for this same request.
        Intent pick = Screens.nextStarted();
        ImageSelectorActivity selector = (ImageSelectorActivity) Screens.open(pick);
        GridView grid = Screens.find(selector.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        selector.findViewById(R.id.title_right).performClick();
        // Delivers the selector's result code and result intent to the repair screen, as Android
        // would on return. The screen then holds both chosen pictures before submitting.
        shadowOf(repair).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        assertEquals("报修已提交", toastAfter(repair.binding.submit::performClick));
        // Index 1 is the repair just submitted, because the seeded repair occupies index 0.
        JsonObject stored = myRepairs().get(1).getAsJsonObject();
        assertEquals("单元门锁损坏", stored.get("TROUBLETITLE").getAsString());
        // Names are stored comma-joined in the order they were tapped. A file is served at
        // "images/" + FOLDERPATH + name, with no separator added between FOLDERPATH and the name.
        assertEquals("door.png,lock.png", stored.get("IMAGES").getAsString());
        assertArrayEquals(picture, fetch("images/" + stored.get("FOLDERPATH").getAsString() + "lock.png"));
    }

    @Test
    public void theRepairsPictureSelectorStopsAtFour() throws Exception {
        // The five paths need not exist as files. Only the list of selected paths is checked:
        // tapping all five returns the first four.
        gallery("/p1.png", "/p2.png", "/p3.png", "/p4.png", "/p5.png");
        RepairAddActivity repair = open(RepairAddActivity.class);
        repair.binding.ivAdd.performClick();
        ImageSelectorActivity selector = (ImageSelectorActivity) Screens.open(Screens.nextStarted());
        GridView grid = Screens.find(selector.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < 5; i++) grid.performItemClick(null, i, i);
        selector.findViewById(R.id.title_right).performClick();
        assertEquals(List.of("/p1.png", "/p2.png", "/p3.png", "/p4.png"),
                shadowOf(selector).getResultIntent().getStringArrayListExtra(ImageSelector.EXTRA_RESULT));
    }

    @Test
    public void aRepairWithoutATitleIsRefused() throws Exception {
        logInAsResident();
        RepairAddActivity repair = open(RepairAddActivity.class);
        // A title of only spaces counts as empty. The screen refuses it, stays open, and the
        // backend still lists only the one seeded repair.
        repair.binding.title.setText("  ");
        repair.binding.etContent.setText("门禁刷卡后门锁不开");
        assertEquals("请输入完整信息", toastAfter(repair.binding.submit::performClick));
        assertFalse(repair.isFinishing());
        assertEquals(1, myRepairs().size());
    }

    @Test
    public void aRepairShowsItsPicturesAndItsMarkIsStoredAndShownBack() throws Exception {
        logInAsResident();
        // Converts the seeded repair's backend JSON into the model object and passes it under the
        // extra key that both repair screens read.
        MaintainListment repair = DataPaser.json2Bean(myRepairs().get(0).toString(), MaintainListment.class);
        MaintainInfo info = (MaintainInfo) Screens.open(screen(MaintainInfo.class).putExtra("maintainListment", repair));
        GridView pictures = info.findViewById(R.id.picGridView);
        // The pictures load asynchronously. The rating is set only once the first grid cell has a
        // drawable.
        waitFor(() -> ((ImageView) pictures.getChildAt(0)).getDrawable() != null);
        ((RatingBar) info.findViewById(R.id.user_rating)).setRating(4);
        assertEquals("评价成功", toastAfter(info.findViewById(R.id.submit)::performClick));

        // Reads the repair back from the backend rather than from the screen, so the check covers
        // the stored MARK, a string such as "4".
        MaintainListment rated = DataPaser.json2Bean(myRepairs().get(0).toString(), MaintainListment.class);
        assertEquals("4", rated.getMARK());
        ApplyRepairInfoActivity shown = (ApplyRepairInfoActivity) Screens.open(
                screen(ApplyRepairInfoActivity.class).putExtra("maintainListment", rated));
        // Once a repair has a mark, the screen shows the scored layout, and its read-only bar
        // reflects the stored value.
        assertEquals(View.VISIBLE, shown.binding.layoutHasScore.getVisibility());
        assertEquals(4, shown.binding.ratingbarHas.getProgress());
    }

    @Test
    public void fiveStarsGivenOnTheRepairScreenAreSentAs5AndShownAsFiveStars() throws Exception {
        logInAsResident();
        MaintainListment repair = DataPaser.json2Bean(myRepairs().get(0).toString(), MaintainListment.class);
        ApplyRepairInfoActivity rate = (ApplyRepairInfoActivity) Screens.open(
                screen(ApplyRepairInfoActivity.class).putExtra("maintainListment", repair));
        // On this screen the editable bar plus tvSave sends the mark, rather than the info
        // screen's submit.
        rate.binding.ratingbar.setRating(5);
        assertEquals("评价成功", toastAfter(rate.binding.tvSave::performClick));

        MaintainListment rated = DataPaser.json2Bean(myRepairs().get(0).toString(), MaintainListment.class);
        assertEquals("5", rated.getMARK());
        ApplyRepairInfoActivity shown = (ApplyRepairInfoActivity) Screens.open(
                screen(ApplyRepairInfoActivity.class).putExtra("maintainListment", rated));
        assertEquals(5f, shown.binding.ratingbarHas.getRating(), 0f);
        // After a mark is stored, the editable bar is no longer shown; only the read-only bar
        // carries the five stars.
        assertFalse(shown.binding.ratingbar.isShown());
        MaintainInfo info = (MaintainInfo) Screens.open(screen(MaintainInfo.class).putExtra("maintainListment", rated));
        // The info screen shows the same stored mark on its admin_rating bar.
        assertEquals(5f, ((RatingBar) info.findViewById(R.id.admin_rating)).getRating(), 0f);
    }

    @Test
    public void feedbackFiledFromTheListShowsInItAndOpens() throws Exception {
        logInAsResident();
        FeedbackList list = open(FeedbackList.class);
        // Waits for the seeded feedback so the list has loaded before the add button is used.
        awaitText(list, "希望增加夜间保安巡逻");
        list.findViewById(R.id.feedback).performClick();
        FeedbackActivity feedback = (FeedbackActivity) Screens.open(Screens.nextStarted());
        ((EditText) feedback.findViewById(R.id.etContent)).setText("电梯按钮不灵");
        assertEquals("反馈已提交", toastAfter(feedback.findViewById(R.id.submit)::performClick));
        // A successful submission finishes the feedback screen.
        assertTrue(feedback.isFinishing());

        // Reopens the list so it is fetched again and includes the new entry. The test then
        // expects that entry at list position 1.
        list = open(FeedbackList.class);
        awaitText(list, "电梯按钮不灵");
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        FeedbackInfo info = (FeedbackInfo) Screens.open(Screens.nextStarted());
        assertEquals("建议详情", ((TextView) info.findViewById(R.id.title)).getText().toString());
        assertEquals("电梯按钮不灵", ((TextView) info.findViewById(R.id.content)).getText().toString());
    }

    private static BillDetails openTheBill() throws Exception {
        // Opens the first seeded bill with index 0 and with its UUID and BILLTOTAL as extras.
        JsonObject bill = seed().getAsJsonArray("bills").get(0).getAsJsonObject();
        BillDetails details = (BillDetails) Screens.open(screen(BillDetails.class).putExtra("index", 0)
                .putExtra("uuid", bill.get("UUID").getAsString()).putExtra("price", bill.get("BILLTOTAL").getAsString()));
        // Waits for a line label so callers see the bill's lines already loaded.
        awaitText(details, "物业费");
        return details;
    }

    @Test
    public void aBillShowsItsLinesAndWeChatPaysUnpaidAnswerLeavesItUnpaid() throws Exception {
        logInAsResident();
        BillDetails bill = openTheBill();
        assertTrue(shows(bill, "水费"));
        bill.findViewById(R.id.pay).performClick();
        PayActivity pay = (PayActivity) Screens.open(Screens.nextStarted());
        assertEquals("取消支付", toastAfter(pay.findViewById(R.id.tvPay)::performClick));
        assertFalse(pay.isFinishing());
        // Reopening the bill still shows its pay button, which means the bill stayed unpaid.
        assertEquals(View.VISIBLE, openTheBill().findViewById(R.id.pay).getVisibility());
    }

    /** From the product page: two of the first product into the cart, then the order screen's pay. */
    private static PayActivity orderTwoOfAProduct() throws Exception {
        // Builds the first seeded product and passes it together with its name, image and shop id,
        // the extras the product page reads.
        DetailsListVo product = DataPaser.json2Bean(seed().getAsJsonArray("products").get(0).toString(), DetailsListVo.class);
        SaleDetailsGoodActivity page = (SaleDetailsGoodActivity) Screens.open(screen(SaleDetailsGoodActivity.class)
                .putExtra("data", product).putExtra("NAME", product.getPRODNAME()).putExtra("IMG", product.getGOODSIMAGE())
                .putExtra("SHOPID", product.getSHOPID()));
        // The page shows the remaining stock. Each plus tap takes one from it and adds one to the
        // cart badge: 24 becomes 22 after two taps, and the badge shows 2.
        TextView stock = page.findViewById(R.id.text_stock);
        assertEquals("24", stock.getText().toString());
        page.findViewById(R.id.plus).performClick();
        page.findViewById(R.id.plus).performClick();
        assertEquals("22", stock.getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.cart_badge)).getText().toString());
        page.findViewById(R.id.add_button).performClick();

        SaleDetailsConfirmOrderActivity order = (SaleDetailsConfirmOrderActivity) Screens.open(Screens.nextStarted());
        // Waits for the default delivery line so the order screen has loaded before its product
        // line is checked.
        awaitText(order, "李明 13800000001");
        // The order line is the product name, two spaces, the unit price 2.0, and ×2. This gives
        // the 4.0 total the pay screen shows.
        assertTrue(shows(order, product.getPRODNAME() + "  ￥2.0 ×2"));
        order.findViewById(R.id.pay).performClick();
        return (PayActivity) Screens.open(Screens.nextStarted());
    }

    @Test
    public void aProductGoesIntoTheCartAndItsOrderToThePayScreen() throws Exception {
        logInAsResident();
        PayActivity pay = orderTwoOfAProduct();
        // The order screen starts the pay screen with index 3. The top-up test below opens it
        // directly with index 4.
        assertEquals(3, pay.getIntent().getIntExtra("index", -1));
        assertEquals("￥4.0", ((TextView) pay.findViewById(R.id.amount)).getText().toString());
        // Until payment succeeds, the local cart still counts the 2 units under id 1.
        assertEquals(2, new CartDao(pay).getCartCount(1));
    }

    @Test
    public void whenWeChatPaySaysPaidTheBillIsSettledTheWalletToppedUpAndTheCartEmptied() throws Exception {
        // Installed with the backend's port so payments answer paid. The @After hook removes it
        // again.
        PaidCheckout.install(backend.getPort());
        logInAsResident();
        openTheBill().findViewById(R.id.pay).performClick();
        PayActivity pay = (PayActivity) Screens.open(Screens.nextStarted());
        assertEquals("支付成功", toastAfter(pay.findViewById(R.id.tvPay)::performClick));
        assertTrue(pay.isFinishing());
        // A paid bill no longer shows its pay button when reopened.
        assertEquals(View.GONE, openTheBill().findViewById(R.id.pay).getVisibility());

        // Opens the pay screen directly as a top-up of 50, without going through another screen.
        PayActivity topUp = (PayActivity) Screens.open(screen(PayActivity.class).putExtra("index", 4).putExtra("price", "50"));
        assertEquals("充值成功", toastAfter(topUp.findViewById(R.id.tvPay)::performClick));

        PayActivity order = orderTwoOfAProduct();
        assertEquals("支付成功", toastAfter(order.findViewById(R.id.tvPay)::performClick));
        assertTrue(order.isFinishing());
        // A successful order payment empties the local cart for id 1.
        assertEquals(0, new CartDao(order).getCartCount(1));
    }

    @Test
    public void aDeliveryAddressIsAddedWithItsAreaAsTheDefaultAndEdited() throws Exception {
        logInAsResident();
        AddressEditActivity add = open(AddressEditActivity.class);
        // A new address starts with the saved room name in its detail field.
        assertEquals(SaveUtils.INSTANCE.getString(SaveKey.NowRoomName), ((EditText) add.findViewById(R.id.etDetail)).getText().toString());
        ((EditText) add.findViewById(R.id.etName)).setText("王芳");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13900000002");
        ((EditText) add.findViewById(R.id.etDetail)).setText("和园小区2栋301室");
        // The select icon opens a popup list of areas. The test picks row 3 from it.
        add.findViewById(R.id.ivSelect).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 3, 3);
        // Marks the new address as the default, so the order screen shows it without a choice
        // being made.
        add.findViewById(R.id.switchDefault).performClick();
        assertEquals("保存成功", toastAfter(add.findViewById(R.id.tvSave)::performClick));

        SaleDetailsConfirmOrderActivity order = open(SaleDetailsConfirmOrderActivity.class);
        // The order screen shows the chosen area joined directly to the detail line.
        awaitText(order, "江苏省南京市玄武区和园小区2栋301室");
        // Tapping the address opens the edit screen filled with the stored values, not with the
        // room name.
        order.findViewById(R.id.address).performClick();
        AddressEditActivity edit = (AddressEditActivity) Screens.open(Screens.nextStarted());
        assertEquals("和园小区2栋301室", ((EditText) edit.findViewById(R.id.etDetail)).getText().toString());
        ((EditText) edit.findViewById(R.id.etPhone)).setText("13900000003");
        assertEquals("保存成功", toastAfter(edit.findViewById(R.id.tvSave)::performClick));
        // The edited phone shows on the reopened order screen on the first line with the name,
        // followed by a newline and the full address.
        awaitText(open(SaleDetailsConfirmOrderActivity.class), "王芳 13900000003\n江苏省南京市玄武区和园小区2栋301室");
    }

    @Test
    public void aLeaseListingShowsItsBannerWhosePicturesOpenInThePagerAndItsCallButtonDials() throws Exception {
        logInAsResident();
        HouseLease lease = DataPaser.json2Bean(seed().getAsJsonArray("leases").get(0).toString(), HouseLease.class);
        HouseLease_detail detail = (HouseLease_detail) Screens.open(screen(HouseLease_detail.class).putExtra("msg", lease));
        // The rent is shown as a decimal followed by the currency unit, as in "3200.0元".
        assertTrue(shows(detail, "3200.0元"));
        ViewPager banner = Screens.find(detail.findViewById(R.id.banner), ViewPager.class);
        // The banner's pager holds the lease's two pictures.
        assertEquals(2, banner.getAdapter().getCount());
        // Clicking the first page starts the picture pager with a position extra. The pager opens
        // at that item and holds the same two pictures.
        banner.getChildAt(0).performClick();
        Intent pictures = Screens.nextStarted();
        ImagePagerActivity pager = (ImagePagerActivity) Screens.open(pictures);
        ViewPager shown = Screens.find(pager.getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, shown.getAdapter().getCount());
        assertEquals(pictures.getIntExtra("position", -1), shown.getCurrentItem());

        // The call button's confirmation leads to ACTION_CALL for the lease's contact number.
        detail.findViewById(R.id.call_button).performClick();
        confirm();
        Intent call = Screens.awaitNext();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());
    }

    private static String loaded(Activity page) {
        // The URL is the last one handed to the WebView, recorded by its shadow, whether or not
        // loading finished.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void theMallPageStartsLoadingItsAddressOrTheGivenOneAndThePrivacyPageIsTheBundledOne() throws Exception {
        logInAsResident();
        // With contentType 0, which the @After hook restores, the page loads the configured mall
        // address.
        assertEquals("http://client.mall.example/", loaded(open(HtmlLoad.class)));
        // With contentType 2, the page loads the URL given in the intent's URL extra.
        AppConfig.contentType = 2;
        assertEquals("http://www.vendor.example/news.html", loaded(Screens.open(screen(HtmlLoad.class)
                .putExtra("URL", "http://www.vendor.example/news.html").putExtra("TITLE", "资讯"))));
        // With contentType 1, the page loads the bundled privacy asset. The asset itself is then
        // read to confirm it holds the privacy heading.
        AppConfig.contentType = 1;
        assertEquals("file:///android_asset/xieyi.html", loaded(open(HtmlLoad.class)));
        try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open("xieyi.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("隐私协议"));
        }
    }
}

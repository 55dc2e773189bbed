/*
 * Drives the house screens end to end under Robolectric. Each test logs in through the inherited
 * JobTest helpers, opens screens through Screens, and polls with waitFor until the views show what
 * a person would wait to see. The tests cover switching the current house and the home toolbar
 * title and grid that follow it, and claiming a house through the city, community and search
 * pickers or through the older authority lists. They also cover a module turned off by the
 * community and the update check. Several tests change the backend seed with useSeed before
 * logging in, so the app loads the changed data from its first request.
 */
package com.qualetro.home.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualetro.home.Await;
import com.qualetro.home.JobTest;
import com.qualetro.home.R;
import com.qualetro.home.SaveKey;
import com.qualetro.home.activity.MainActivity;
import com.qualetro.home.activity.SettingActivity;
import com.qualetro.home.activity.fragment.HomeFragment;
import com.qualetro.home.activity.fragment.MineFragment;
import com.qualetro.home.activity.house.Add.ChooseCityActivity;
import com.qualetro.home.activity.house.Add.ChooseHouseActivity;
import com.qualetro.home.activity.house.Add.HouseClaimActivity;
import com.qualetro.home.activity.house.Add.SearchCommunityActivity;
import com.qualetro.home.activity.house.HousesChoseActivity;
import com.qualetro.home.activity.house.HousesStateActivity;
import com.qualetro.home.activity.house.HousingAuthorityActivity;
import com.qualetro.home.adapter.BlockAdapter;
import com.qualetro.home.adapter.CommunityAdapter;
import com.qualetro.home.adapter.HouseAdapter;
import com.qualetro.home.http.MyRooms;
import com.qualetro.home.model.ModuleControlName;
import com.qualetro.home.model.RsHousing;
import com.qualetro.home.repository.HomeRepository;
import com.qualetro.home.start.Screens;
import com.qualetro.home.util.SaveUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** The house jobs, the home grid and the update check from the app's screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HouseJobsTest extends JobTest {
    /**
     * Typed into the claim form's ID card field. The authority test shows that the form refuses an
     * empty field, so each claim needs this value filled in.
     */
    private static final String VALID_ID_CARD = "11010519491231002X";

    /** Waits, as a person would, up to ten seconds for what the screen shows. */
    private static <T> T fragment(MainActivity main, Class<T> type) {
        // Returns the first fragment of the type that is attached to the activity's fragment
        // manager. Optional.get throws NoSuchElementException when none is attached, so callers
        // use it only after logInAsResident has brought MainActivity up.
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Taps a row of a list once it has that many rows. */
    private static void tapRow(ListView list, int rows, int position) {
        // Waits for this exact row count so the tap cannot land on the list's previous contents.
        // For example, the chooser's right-hand list shows 2 rows first and 3 after the first tap.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        // Builds the row's view from the adapter and passes the position as both position and id,
        // which fires the list's OnItemClickListener as a real tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Gives the click's follow-up work time to run before the caller looks at the screen
        // again.
        Screens.pass(300);
    }

    /** The user's houses as the server lists them, through the app's own request. */
    private static RsHousing myHouses() {
        AtomicReference<RsHousing> got = new AtomicReference<>();
        // MyRooms hands its parsed reply to the callback. Await.value then blocks until the
        // reference is filled, so the caller sees the server's state after the screen's request.
        new MyRooms(got::set).execute();
        return Await.value(got);
    }

    private static String stateOfUnit(RsHousing houses, int unitId) {
        // Finds the first house whose UNITID matches and returns its STATE. If the unit is absent,
        // get() throws and the test fails; after the claim, unit 1102 gives "P".
        return houses.getData().stream().filter(h -> h.getUNITID() == unitId).findFirst().get().getSTATE();
    }

    @Test
    public void switchTheHouseAndTheHomeTitleAndGridFollow() throws Exception {
        MainActivity main = logInAsResident();
        HomeFragment home = fragment(main, HomeFragment.class);
        // The title comes from the seeded current house, and the grid shows the N方对讲 tile before
        // the switch.
        waitFor(() -> "和园小区1栋0101室 ▼".contentEquals(home.binding.toolbar.getTitle()));
        assertTrue(Screens.visibleTexts(main).contains("N方对讲"));

        // openFrom taps the toolbar and returns the screen the tap started.
        HousesChoseActivity chose = openFrom(home.binding.toolbar);
        // Picks the third of three houses. The chooser then saves it as NowRoomName and finishes.
        tapRow(chose.binding.list, 3, 2);
        waitFor(chose::isFinishing);
        assertEquals("枫林苑1幢501室", SaveUtils.INSTANCE.getString(SaveKey.NowRoomName));

        Screens.backTo(main);
        assertEquals("枫林苑1幢501室 ▼", home.binding.toolbar.getTitle().toString());
        // this house's community has no N-party intercom (OTHERUSED 0): the grid drops its tile
        assertFalse(Screens.visibleTexts(main).contains("N方对讲"));
    }

    @Test
    public void claimAHouseFromTheCityListAndItShowsPending() throws Exception {
        MainActivity main = logInAsResident();
        // Mine tab, then the house list, then its add button, which opens the chooser.
        HousesStateActivity houses = openFrom(fragment(main, MineFragment.class).binding.myHouse);
        ChooseHouseActivity chooser = openFrom(houses.binding.add);
        // the map server's city lookup fails here: the screen falls back to its default city
        waitFor(() -> "南京".contentEquals(chooser.binding.chooseCity.getText()));

        // The auto-city view starts ChooseCityActivity for a result. returnResult delivers that
        // screen's result to the chooser under the same request intent.
        chooser.binding.autoCityView.performClick();
        Intent request = Screens.awaitNext();
        ChooseCityActivity cities = (ChooseCityActivity) Screens.open(request);
        waitFor(() -> Screens.visibleTexts(cities).contains("杭州市"));
        Screens.clickText(cities.binding.recyclerView, "杭州市");
        Screens.returnResult(chooser, request, cities);

        // Two taps on the same right-hand list. Its rows change from 2 to 3 after the first tap,
        // and the second tap opens the claim form.
        tapRow(chooser.binding.listR, 2, 0);
        tapRow(chooser.binding.listR, 3, 1);
        HouseClaimActivity claim = openNext();
        claim.binding.idcard.setText(VALID_ID_CARD);
        // Marks the claimant as owner before submitting. The form finishes once the claim is
        // accepted.
        claim.binding.owner.setChecked(true);
        claim.binding.submit.performClick();
        waitFor(claim::isFinishing);

        Screens.backTo(houses);
        // The new claim makes a fourth row. Selecting row 3 scrolls it into view so that its 审核中
        // label can be seen, and the server reports the unit as pending ("P").
        waitFor(() -> houses.binding.list.getCount() == 4);
        houses.binding.list.setSelection(3);
        waitFor(() -> Screens.visibleTexts(houses).contains("审核中"));
        assertEquals("P", stateOfUnit(myHouses(), 1102));
    }

    @Test
    public void clearingTheCitySearchWhenNoCityHasLoadedOnlyEmptiesTheInput() throws Exception {
        // Empty communities leave the city screen with nothing loaded when the clear button is
        // pressed.
        useSeed(seed -> seed.add("communities", new JsonArray()));
        ChooseCityActivity cities = open(ChooseCityActivity.class);
        cities.binding.cityInput.setText("杭州");
        // The clear button must empty the input even with no city list behind it.
        cities.binding.esc.performClick();
        assertEquals("", cities.binding.cityInput.getText().toString());
    }

    @Test
    public void searchACommunityAndItIsChosenForTheClaim() throws Exception {
        ChooseHouseActivity chooser = chooserOnASearchedCommunity();

        // After the search, the address line reads city > community.
        waitFor(() -> chooser.binding.addressInfo.getText().toString().equals("苏州市 > 枫林苑"));
        // The first tap swaps the list to a HouseAdapter. The second tap on its single row opens
        // the claim form.
        tapRow(chooser.binding.listR, 1, 0);
        waitFor(() -> chooser.binding.listR.getAdapter() instanceof HouseAdapter);
        tapRow(chooser.binding.listR, 1, 0);
        HouseClaimActivity claim = openNext();
        // The claim address joins city, community, block, unit and room with no separators.
        assertEquals("苏州市枫林苑1幢1单元501", claim.binding.address.getText().toString());
    }

    @Test
    public void theBlockInTheAddressTakesTheChooserBackToTheCommunitiesAndTheirBlocks() throws Exception {
        ChooseHouseActivity chooser = chooserOnASearchedCommunity();
        tapRow(chooser.binding.listR, 1, 0);
        waitFor(() -> chooser.binding.listR.getAdapter() instanceof HouseAdapter);

        Spanned address = (Spanned) chooser.binding.addressInfo.getText();
        // The address line is a Spanned of ClickableSpans. Clicking the third span goes back a
        // level, and both lists and the address revert to the community stage.
        address.getSpans(0, address.length(), ClickableSpan.class)[2].onClick(chooser.binding.addressInfo);
        waitFor(() -> chooser.binding.listL.getAdapter() instanceof CommunityAdapter
                && chooser.binding.listR.getAdapter() instanceof BlockAdapter);
        assertEquals("苏州市 > 枫林苑", chooser.binding.addressInfo.getText().toString());
    }

    /** Logs in, opens the house chooser and picks 枫林苑 through its community search. */
    private static ChooseHouseActivity chooserOnASearchedCommunity() throws Exception {
        logIn(PHONE, PASSWORD);
        ChooseHouseActivity chooser = open(ChooseHouseActivity.class);
        // Triggers the toolbar menu's first item by its id, which starts SearchCommunityActivity
        // for a result.
        chooser.binding.toolbar.getMenu().performIdentifierAction(chooser.binding.toolbar.getMenu().getItem(0).getItemId(), 0);
        Intent request = Screens.awaitNext();
        SearchCommunityActivity search = (SearchCommunityActivity) Screens.open(request);
        search.binding.cityInput.setText("枫林");
        // Sends IME_ACTION_SEARCH, as the keyboard's search key would, to run the search on "枫林".
        search.binding.cityInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Takes the second of the two results, then hands the search screen's result back to the
        // chooser.
        tapRow(search.binding.list, 2, 1);
        Screens.returnResult(chooser, request, search);
        return chooser;
    }

    @Test
    public void authoriseAHouseInTheOlderScreensAfterTheClaimFormRefusesAnEmptyIdCard() throws Exception {
        logIn(PHONE, PASSWORD);
        HousingAuthorityActivity authority = open(HousingAuthorityActivity.class);
        // The older screen has four lists, found by id: city, community, block and unit. Each one
        // loads after a tap on the one before it.
        ListView cities = authority.findViewById(R.id.housing_city_list);
        tapRow(cities, 2, 0);
        tapRow(authority.findViewById(R.id.housing_community_list), 1, 0);
        tapRow(authority.findViewById(R.id.housing_block_list), 2, 1);
        ListView units = authority.findViewById(R.id.housing_unit_list);
        tapRow(units, 1, 0);
        // Checks that the room rows themselves have loaded, not just that the list has two rows.
        waitFor(() -> units.getCount() == 2 && "0301室".equals(units.getAdapter().getItem(1)));
        tapRow(units, 2, 1);

        HouseClaimActivity claim = openNext();
        assertEquals("杭州市和园小区2栋1单元0301室", claim.binding.address.getText().toString());
        // toastAfter runs the click and returns the toast text. An empty ID card gives
        // please_input_all, and the form stays open.
        assertEquals(claim.getString(R.string.please_input_all), toastAfter(claim.binding.submit::performClick));
        assertFalse(claim.isFinishing());

        claim.binding.idcard.setText(VALID_ID_CARD);
        claim.binding.submit.performClick();
        waitFor(claim::isFinishing);
        // The claim reaches the server as unit 3301, pending.
        assertEquals("P", stateOfUnit(myHouses(), 3301));
    }

    @Test
    public void aModuleTheCommunityTurnsOffAsksForAnUpdateInsteadOfOpening() throws Exception {
        // Switches off function_module_ymt in the first community's MODULES.
        useSeed(seed -> seed.getAsJsonArray("communities").get(0).getAsJsonObject()
                .getAsJsonObject("MODULES").addProperty("function_module_ymt", false));
        MainActivity main = logInAsResident();
        // Waits for the cached module status to say QRPass is off, so the tap happens after the
        // module settings have loaded.
        waitFor(() -> !new HomeRepository().getModuleControlStatusFromCache(ModuleControlName.QRPass));

        Screens.clickText(fragment(main, HomeFragment.class).binding.recycleGridview, "一码通");
        // The tap starts no screen. Instead, the latest dialog shows 升级提示.
        assertNull(Screens.nextStarted());
        assertTrue(Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("升级提示"));
    }

    @Test
    public void aHouseStillPendingLeadsTheHomeTitleToTheClaim() throws Exception {
        useSeed(seed -> {
            // Sets every resident's STATE to pending, so the user has no approved house.
            for (JsonElement resident : seed.getAsJsonArray("residents")) {
                resident.getAsJsonObject().addProperty("STATE", "P");
            }
        });
        MainActivity main = logInAsResident();
        HomeFragment home = fragment(main, HomeFragment.class);
        waitFor(() -> main.getString(R.string.no_authentication).contentEquals(home.binding.toolbar.getTitle()));

        // With no approved house, tapping the title starts ChooseHouseActivity.
        home.binding.toolbar.performClick();
        assertEquals(ChooseHouseActivity.class.getName(), Screens.awaitNext().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        useSeed(seed -> {
            // Gives the first app version a newer name and code, so the version check at login
            // offers an update.
            JsonObject version = seed.getAsJsonArray("appVersions").get(0).getAsJsonObject();
            version.addProperty("VERSION", "1.3.7");
            version.addProperty("VERSIONCODE", 137);
        });
        MainActivity main = logInAsResident();
        // Waits for the latest dialog to be the one holding the download button, not just any
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.download) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(Screens.visibleTexts(update.getWindow().getDecorView()).contains("1.3.7"));

        update.findViewById(R.id.download).performClick();
        // The app saves the package as app.apk in its external Downloads files directory.
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        // the phone is on mobile data here: the app asks first
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即下载");
        waitFor(apk::exists);
        // The file holds exactly the body the server served for the package.
        assertEquals("stand-in update package", Files.readString(apk.toPath()));
    }

    @Test
    public void theSameVersionIsTheLatest() throws Exception {
        logIn(PHONE, PASSWORD);
        SettingActivity settings = open(SettingActivity.class);
        // With the seed's version unchanged, the version row toasts that the app is already the
        // latest.
        assertEquals("已经是最新版本", toastAfter(settings.binding.relVersions::performClick));
    }
}

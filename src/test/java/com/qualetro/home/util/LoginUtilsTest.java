/*
 * Tests LoginUtils on Robolectric's application context. saveLoginData spreads a parsed LoginModel
 * over SaveUtils and the user preferences, and loginState reads it back. updateHouseStatus picks
 * the current house from an RsHousing list, which the two helpers build from JSON with Gson,
 * varying only unit, community and state.
 */
package com.qualetro.home.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.qualetro.home.SaveKey;
import com.qualetro.home.model.LoginHouseModel;
import com.qualetro.home.model.LoginModel;
import com.qualetro.home.model.RsHousing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Saving a login and the current house, and reading them back. */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each house string becomes one element of the data array of a code-101 response.
     */
    private static RsHousing houses(String... items) {
        return new Gson().fromJson("{\"code\":101,\"data\":[" + String.join(",", items) + "]}", RsHousing.class);
    }

    /**
     * CELLID is always 3 and LOCKS is empty; only unit, community and state vary between houses.
     */
    private static String house(int unitId, int communityId, String state) {
        return "{\"UNITID\":" + unitId + ",\"COMMUNITYID\":" + communityId + ",\"CELLID\":3,\"STATE\":\"" + state + "\",\"LOCKS\":[]}";
    }

    @Test
    public void aSavedLoginIsReadBack() {
        LoginUtils loginUtils = new LoginUtils();
        // Nothing has been saved yet, so loginState starts false.
        assertFalse(loginUtils.loginState());
        LoginModel model = new Gson().fromJson("{\"code\":101,\"map\":{\"MOBILE\":\"13800000001\",\"RID\":5,"
                + "\"LOGINTOKEN\":\"t1\",\"REALNAME\":\"Li\",\"FOLDERPATH\":\"/f/\",\"HEADIMGURL\":\"a.png\"}}", LoginModel.class);

        loginUtils.saveLoginData(model, context);

        assertTrue(loginUtils.loginState());
        assertEquals("13800000001", SaveUtils.INSTANCE.getString(SaveKey.LoginPhone));
        assertEquals("t1", SaveUtils.INSTANCE.getString(SaveKey.LoginToken));
        assertEquals("5", PreferenceUtils.getStringUser("CurrentUserID", context));
        assertEquals("Li", PreferenceUtils.getStringUser("REALNAME", context));
        // The photo is FOLDERPATH joined with HEADIMGURL: "/f/" + "a.png" gives "/f/a.png".
        assertEquals("/f/a.png", PreferenceUtils.getStringUser("photo", context));
        // After clean drops the saved values, loginState turns false again.
        SaveUtils.INSTANCE.clean();
        assertFalse(loginUtils.loginState());
    }

    @Test
    public void theCurrentHouseIsKeptWhileNormalElseTheFirstNormalOne() {
        LoginUtils loginUtils = new LoginUtils();
        // Unit 10 is in state P and is skipped, so the first N house, unit 11 in community 2,
        // becomes current.
        loginUtils.updateHouseStatus(houses(house(10, 1, "P"), house(11, 2, "N"), house(12, 3, "N")));
        assertEquals(11, LoginHouseModel.getInstance().getUNITID());
        assertEquals(2, SaveUtils.INSTANCE.getInt("当前小区"));
        assertEquals("N", SaveUtils.INSTANCE.getString("CurrentHouseStateSaveKey"));

        // Unit 11 is still N, so it stays current even though unit 12 is listed first.
        loginUtils.updateHouseStatus(houses(house(12, 3, "N"), house(11, 2, "N")));
        assertEquals(11, LoginHouseModel.getInstance().getUNITID());

        // No house here is in state N, so the saved house data is emptied, though a state is still
        // stored.
        loginUtils.updateHouseStatus(houses(house(11, 2, "E"), house(13, 4, "P")));
        assertEquals("", SaveUtils.INSTANCE.getString(SaveKey.LoginHouseData));
        assertEquals("P", SaveUtils.INSTANCE.getString("CurrentHouseStateSaveKey"));

        // A null list clears the saved state to "".
        loginUtils.updateHouseStatus(null);
        assertEquals("", SaveUtils.INSTANCE.getString("CurrentHouseStateSaveKey"));
    }
}

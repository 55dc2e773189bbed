/*
 * Checks what HousesStateAdapter and DevicesAdapter show in a row. Data is built with Gson from
 * inline JSON, rows are made through getView under a FrameLayout parent, and texts and
 * visibilities are read by id. Some later rows are made from the earlier row as convertView, so
 * those checks also cover a reused row being reset.
 */
package com.qualetro.home.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qualetro.home.R;
import com.qualetro.home.SaveKey;
import com.qualetro.home.model.DevicesModel;
import com.qualetro.home.model.LoginHouseModel;
import com.qualetro.home.model.RsHousing;
import com.qualetro.home.util.SaveUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** What the list adapters show for a row, by the row's state. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Parent passed to getView for inflating rows.
     */
    private final FrameLayout parent = new FrameLayout(context);

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void houseRowsShowTheRoleAddressAndState() {
        // Saves unit 11 as the login house and reloads LoginHouseModel from it, which makes the
        // row with UNITID 11 the current one.
        SaveUtils.INSTANCE.setString(SaveKey.LoginHouseData, "{\"UNITID\":11}");
        LoginHouseModel.reInit();
        RsHousing houses = new Gson().fromJson("{\"data\":["
                + "{\"UNITID\":11,\"USERTYPE\":\"O\",\"STATE\":\"N\",\"COMMUNITYNAME\":\"Garden\",\"BLOCKNAME\":\"1栋\",\"CELLNAME\":\"2单元\",\"UNITNO\":\"301\"},"
                + "{\"UNITID\":12,\"USERTYPE\":\"F\",\"STATE\":\"N\",\"BLOCKNAME\":\"1栋\",\"UNITNO\":\"302\"},"
                + "{\"UNITID\":13,\"USERTYPE\":\"R\",\"STATE\":\"P\",\"BLOCKNAME\":\"3栋\",\"UNITNO\":\"101\"}]}", RsHousing.class);
        HousesStateAdapter adapter = new HousesStateAdapter(context, houses.getData());

        View current = adapter.getView(0, null, parent);
        assertEquals("业主", text(current, R.id.state));
        assertEquals("Garden", text(current, R.id.address));
        // The address line joins block, cell and unit number and ends with 室: 1栋 + 2单元 + 301 gives
        // 1栋2单元301室.
        assertEquals("1栋2单元301室", text(current, R.id.address_info));
        assertEquals("当前房屋", text(current, R.id.housing_state));

        View other = adapter.getView(1, current, parent);
        assertEquals("家属", text(other, R.id.state));
        // Without CELLNAME the cell part is left out: 1栋 + 302 gives 1栋302室.
        assertEquals("1栋302室", text(other, R.id.address_info));
        // Neither current nor pending, so the state label reused from the current row is hidden.
        assertEquals(View.GONE, other.findViewById(R.id.housing_state).getVisibility());

        View pending = adapter.getView(2, other, parent);
        assertEquals("成员", text(pending, R.id.state));
        // STATE P shows 审核中 and makes the label visible again on the reused row, even though unit
        // 13 is not current.
        assertEquals("审核中", text(pending, R.id.housing_state));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.housing_state).getVisibility());
    }

    @Test
    public void doorRowsShowOnlineStateAndOpenOrVideo() {
        AtomicReference<String> opened = new AtomicReference<>();
        // Only the open-door callback is recorded; the video callback is left empty.
        DevicesAdapter adapter = new DevicesAdapter(context, new DevicesAdapter.ItemOnClick() {
            @Override
            public void VideoOnClick(DevicesModel.DataBean item) {
            }

            @Override
            public void OpenDoorOnClick(String lockMac) {
                opened.set(lockMac);
            }
        });
        adapter.setDataBeans(new Gson().fromJson("{\"data\":[{\"LOCKNAME\":\"East gate\",\"GAP\":\"T\",\"LOCKMAC\":\"AA:01\"},"
                + "{\"LOCKNAME\":\"West gate\",\"GAP\":\"F\",\"LOCKMAC\":\"AA:02\"}]}", DevicesModel.class).getData());

        View online = adapter.getView(0, null, parent);
        assertEquals("East gate", text(online, R.id.door_name));
        // GAP T shows 在线 here, while row 1, with GAP F, shows 离线.
        assertEquals("在线", text(online, R.id.line_state));
        online.findViewById(R.id.open_door).performClick();
        // A tap on open passes the row's LOCKMAC to the callback.
        assertEquals("AA:01", opened.get());

        View offline = adapter.getView(1, null, parent);
        assertEquals("离线", text(offline, R.id.line_state));
        // Being offline does not hide the open button.
        assertEquals(View.VISIBLE, offline.findViewById(R.id.open_door).getVisibility());
        // With isShowOpenDoor off, the same row shows the video button instead of open.
        adapter.isShowOpenDoor = false;
        View video = adapter.getView(1, offline, parent);
        assertEquals(View.GONE, video.findViewById(R.id.open_door).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.video).getVisibility());
    }
}

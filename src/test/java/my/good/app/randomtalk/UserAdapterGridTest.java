/*
 * Builds a UserAdapterGrid over four users with the device placed at a fixed point. It checks the
 * texts and icons of the first cell, and checks that tapping a photo starts Act_Home with that
 * user's key.
 */
package my.good.app.randomtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import lib.adapter.UserAdapterGrid;
import lib.comm.JSON;
import lib.data.UserData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAdapterGridTest {

    @Test
    public void cellsShowTheUserAndAPhotoTapOpensTheirHome() throws Exception {
        Host.placeDevice(35.1796, 129.0756);
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<UserData> users = new ArrayList<>();
        users.add(new UserData(new JSONObject(
                "{user_key:u1,name:Minjun,age:24,gender:1,country:KR,latitude:37.5665,longitude:126.978,photo:u1.png}")));
        for (String key : new String[] {"u2", "u3", "u4"}) users.add(new UserData(new JSONObject().put(JSON.USER_KEY, key)));
        UserAdapterGrid adapter = new UserAdapterGrid(act, users);
        // Four users are expected to give two rows, that is, two cells to a row.
        assertEquals(2, adapter.getCount());

        View row = adapter.getView(0, null, new FrameLayout(act));
        assertEquals("Minjun", ((TextView) row.findViewById(R.id.tv_name0)).getText().toString());
        // The age, then the rounded distance from the placed device to the first user's
        // coordinates, which the test expects to be 325 km.
        assertEquals("24 325km", ((TextView) row.findViewById(R.id.tv_age0_location0)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.iv_country0)).getDrawable());
        ImageView gender = row.findViewById(R.id.iv_gender0);
        // Gender 1 must show the male icon.
        assertEquals(R.drawable.icon_male, shadowOf(gender.getDrawable()).getCreatedFromResId());

        adapter.getView(1, null, new FrameLayout(act)).findViewById(R.id.iv_profile0).performClick();
        // getNextStartedActivity returns the intent the click passed to startActivity; no activity
        // actually starts.
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_Home.class.getName(), started.getComponent().getClassName());
        assertEquals("u4", started.getStringExtra(JSON.USER_KEY));
    }
}

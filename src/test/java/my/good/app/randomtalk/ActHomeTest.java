/*
 * Opens Act_Home through Robolectric with a user key, lets the background request answer, and
 * checks what the views show.
 */
package my.good.app.randomtalk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import lib.comm.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActHomeTest {

    static Act_Home open(String userKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Home.class).putExtra(JSON.USER_KEY, userKey);
        return Robolectric.buildActivity(Act_Home.class, intent).setup().get();
    }

    @Test
    public void showsTheUserOfTheKey() {
        Act_Home act = open("u3");
        Host.waitFor(() -> act.tvName.length() > 0);
        assertEquals("Haruto", act.tvName.getText().toString());
        // No device location is set in this test, so distanceTo gives an empty string and the text
        // is the age followed by a space.
        assertEquals("45 ", act.tvAgeLocation.getText().toString());
    }

    @Test
    public void anUnknownKeyLeavesThePageEmpty() {
        Act_Home act = open("nobody");
        // Waits the full ten seconds, so an answer that would fill the page has time to be shown
        // before the check.
        Host.waitFor(() -> false);
        assertEquals("", act.tvName.getText().toString());
    }
}

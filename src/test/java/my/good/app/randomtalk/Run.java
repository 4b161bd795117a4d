/*
 * Prints the main screen as text. It places the device, prints the filter bar, then selects each
 * tab in turn, waits for its page's list and prints every row.
 */
package my.good.app.randomtalk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start command: Act_Main with the device in Seoul, each tab printed as text. */
@RunWith(RobolectricTestRunner.class)
public class Run {

    @Test
    public void start() {
        Host.placeDevice(37.5665, 126.9780);
        Act_Main act = Robolectric.buildActivity(Act_Main.class).setup().get();
        Frag_User frag = (Frag_User) act.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The spinners' parent is the filter bar. Spinners are view groups, so the text of each
        // shown item is printed.
        System.out.println("\nDevice at 37.5665, 126.9780\nFilters:" + texts((View) frag.spinLocation.getParent()));
        for (int t = 0; t < frag.tabLayout.getTabCount(); t++) {
            frag.tabLayout.getTabAt(t).select();
            System.out.println("\nTab [" + frag.tabLayout.getTabAt(t).getText() + "] of" + texts(frag.tabLayout));
            // Tab index t picks from this array, so its order has to match the tab order of
            // Frag_User.
            Fragment page = new Fragment[] {frag.fragRecentUser, frag.fragNewJoinUser, frag.fragDistanceUser, frag.fragBoard}[t];
            ListView list = (ListView) page.getView();
            // A page that stays empty ends the wait after ten seconds and prints no rows.
            Host.waitFor(() -> list.getAdapter().getCount() > 0);
            for (int row = 0; row < list.getAdapter().getCount(); row++) {
                System.out.println(texts(list.getAdapter().getView(row, null, list)));
            }
        }
    }

    // The texts under view, in layout order.
    static String texts(View view) {
        // Each text is left-aligned in 12 columns after two spaces, so "Board" becomes "  Board
        // ". Views that are neither text views nor groups print nothing.
        if (view instanceof TextView) return String.format("  %-12s", ((TextView) view).getText());
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}

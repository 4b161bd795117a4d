/*
 * Drives the screen of Act_Main through Robolectric against the server's answers. It checks how
 * tabs and pager follow each other, the bare screen without a network, each page's order, the
 * pages after recreation, and a gender filter change. The tests read Frag_User's fields directly
 * and wait for background requests with Host.waitFor.
 */
package my.good.app.randomtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import lib.comm.CODE;
import lib.comm.CommonFunction;
import lib.data.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UserScreenTest {

    static Frag_User start() {
        Act_Main act = Robolectric.buildActivity(Act_Main.class).setup().get();
        return (Frag_User) act.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static List<String> names(Frag_RecentUser page) {
        // Waits up to ten seconds for the page's first rows before reading the names.
        Host.waitFor(() -> page != null && !page.userList.isEmpty());
        List<String> names = new ArrayList<>();
        for (UserData user : page.userList) names.add(user.getName());
        return names;
    }

    @Test
    public void fourTabsMoveThePagerBothWays() {
        Frag_User frag = start();
        TabLayout tabs = frag.tabLayout;
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"Recent", "New", "Distance", "Board"};
        for (int i = 0; i < 4; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(2, frag.viewPager.getCurrentItem());
        frag.viewPager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void withoutNetworkTheScreenStaysBare() {
        // With no active network chkNetwork returns false, and the screen is expected to build
        // neither tabs nor a pager adapter.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Frag_User frag = start();
        assertEquals(0, frag.tabLayout.getTabCount());
        assertEquals(null, frag.viewPager.getAdapter());
    }

    @Test
    public void eachPageListsInItsOwnOrder() {
        // The device position that the distance page orders its users from.
        Host.placeDevice(35.68, 139.65);
        Frag_User frag = start();
        assertEquals(List.of("Daniel", "Minjun", "Haruto", "James", "Seoyeon", "Yui", "Emily", "Jiho"), names(frag.fragRecentUser));
        assertEquals(List.of("Emily", "Seoyeon", "Yui", "James", "Daniel", "Minjun", "Haruto", "Jiho"), names(frag.fragNewJoinUser));
        // A ViewPager keeps by default one page on each side of the current one. Moving to the
        // last page is what creates the distance and board pages, which load only after that.
        frag.viewPager.setCurrentItem(3);
        assertEquals(List.of("Haruto", "Yui", "Seoyeon", "Minjun", "Jiho", "Emily", "Daniel", "James"), names(frag.fragDistanceUser));
        Host.waitFor(() -> frag.fragBoard.boardAdapter.getCount() == 4);
        assertEquals("Yui", frag.fragBoard.boardAdapter.getItem(0).getName());
        assertEquals("Recommend me a good book, please.", frag.fragBoard.boardAdapter.getItem(0).getContent());
    }

    @Test
    public void pagesShowWhenComingBackToARecreatedScreen() {
        ActivityController<Act_Main> main = Robolectric.buildActivity(Act_Main.class).setup();
        // Putting another fragment on the back stack, recreating, then popping makes Frag_User
        // build its view again from saved state.
        main.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        main.recreate();
        main.get().getSupportFragmentManager().popBackStackImmediate();
        Frag_User frag = (Frag_User) main.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The two pager children expected are the current page and its neighbour.
        Host.waitFor(() -> frag.viewPager.getChildCount() == 2);
        assertEquals(2, frag.viewPager.getChildCount());
    }

    @Test
    public void choosingWomanStoresItAndRebuildsThePages() {
        Frag_User frag = start();
        Spinner gender = frag.spinGender;
        Frag_RecentUser before = frag.fragRecentUser;
        // The spinner position is used as the gender code, so the spinner's items must follow the
        // CODE values.
        gender.setSelection(CODE.GENDER_WOMAN);
        // A filter change rebuilds the pages, so the wait is for a new Frag_RecentUser instance
        // rather than for rows.
        Host.waitFor(() -> frag.fragRecentUser != before);

        assertEquals(CODE.GENDER_WOMAN, new CommonFunction(frag.getActivity()).getSeeGender());
        assertEquals(List.of("Seoyeon", "Yui", "Emily", "Jiho"), names(frag.fragRecentUser));
    }
}

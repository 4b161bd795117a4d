/*
 * Shows a user list screen with three filter spinners (location, gender, age) above a four-page
 * tabbed pager of child fragments. onCreateView only finds the views. onViewCreated checks the
 * network through CommonFunction and, if it is available, wires tabs and spinners in initView and
 * then calls initTab. Each spinner change stores the chosen index through mCF and calls
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, that makes the pager
 * rebuild its pages through getItem, which replaces the four page fields. tabPosition is kept
 * current by the tab listener and tells initTab which pages to re-attach.
 */
package my.good.app.randomtalk;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import lib.comm.CommonFunction;

public class Frag_User extends Fragment implements View.OnClickListener {
    String TAG = "Frag_User";
    CommonFunction mCF = null;
    Activity act = null;

    Spinner spinLocation, spinGender, spinAge;
    ArrayAdapter<String> spinLocationAdapter, spinGenderAdapter, spinAgeAdapter;
    String[] arrayLocation, arrayGender, arrayAge;
    TabLayout tabLayout;
    ViewPager viewPager;
    TabPagerAdapter tabPagerAdapter;
    /**
     * Index of the last tab chosen through the tab listener, from 0 to 3. It stays 0 until a tab
     * is selected.
     */
    int tabPosition;

    /**
     * These four fields are filled only by TabPagerAdapter.getItem and stay null until the pager
     * has built the matching page.
     */
    Frag_RecentUser fragRecentUser;
    Frag_NewJoinUser fragNewJoinUser;
    Frag_Board fragBoard;
    Frag_DistanceUser fragDistanceUser;

    public Frag_User() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
            View v = inflater.inflate(R.layout.frag_user, container, false);
            spinLocation = v.findViewById(R.id.spin_location);
            spinGender = v.findViewById(R.id.spin_gender);
            spinAge = v.findViewById(R.id.spin_age);
            tabLayout = v.findViewById(R.id.tabLayout);
            viewPager = v.findViewById(R.id.view_pager);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // act must be set before initView, which uses it for string arrays and spinner adapters.
        act = getActivity();
        mCF = new CommonFunction(act);
        // With no network the method returns early, so the tabs, the pager adapter and the spinner
        // listeners are never set up.
        if(mCF.chkNetwork() == false){
            return;
        }

        initView();
        initTab();
    }

    void initView(){
        tabLayout.addTab(tabLayout.newTab().setText(R.string.recently));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.user_newjoin));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.distance));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.board));

        // Passing the tab count makes getCount match the four tabs added above.
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(tabPagerAdapter);
        // This listener and the tab listener below keep the two views in step both ways: a swipe
        // moves the tab indicator, and a tap on a tab moves the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition()); // 선택되었을 때 현재 페이저도 함께 변경해주도록 합니다.
                tabPosition = tab.getPosition();
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) { }
            @Override public void onTabReselected(TabLayout.Tab tab) { }
        });

        arrayLocation = act.getResources().getStringArray(R.array.location);
        arrayGender = act.getResources().getStringArray(R.array.gender);
        arrayAge = act.getResources().getStringArray(R.array.age);
        // 스피너와 arrayAdapter를 연결-----------------------------
        spinLocationAdapter = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, arrayLocation);
        spinLocationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinLocation.setAdapter(spinLocationAdapter);
        // Restores the stored index. This comes after setAdapter, so the index refers to entries
        // of arrayLocation.
        spinLocation.setSelection(mCF.getSeeLocation());
        spinLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinLocation.setSelection(i);
                // Saves the choice and then rebuilds every page, so the pages are recreated after
                // the filter has changed.
                mCF.setSeeLocation(i);
                viewPager.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinGenderAdapter = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, arrayGender);
        spinGenderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinGender.setAdapter(spinGenderAdapter);
        spinGender.setSelection(mCF.getSeeGender());
        spinGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinGender.setSelection(i);
                // Same flow as the location spinner: store the index through mCF, then rebuild the
                // pages.
                mCF.setSeeGender(i);
                viewPager.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinAgeAdapter = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, arrayAge);
        spinAgeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAge.setAdapter(spinAgeAdapter);
        spinAge.setSelection(mCF.getSeeAge());
        spinAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinAge.setSelection(i);
                // Same flow as the other two spinners, using the age setter.
                mCF.setSeeAge(i);
                viewPager.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    } // end of initView();

    void initTab(){
        // Re-attach the pages next to the current tab so they reload
        if(fragRecentUser != null) {
            // Re-attaches the current page and its direct neighbours. For example, tabPosition 2
            // is the distance page, so pages 1, 2 and 3 (new join, distance, board) are detached
            // and re-attached. Positions 0 and 3 have only one neighbour, so they re-attach two
            // pages. Each detach and attach pair runs as its own transaction.
            switch (tabPosition) {
                case 0:
                    getChildFragmentManager().beginTransaction().detach(fragRecentUser).attach(fragRecentUser).commit();
                    getChildFragmentManager().beginTransaction().detach(fragNewJoinUser).attach(fragNewJoinUser).commit();
                    break;
                case 1:
                    getChildFragmentManager().beginTransaction().detach(fragRecentUser).attach(fragRecentUser).commit();
                    getChildFragmentManager().beginTransaction().detach(fragNewJoinUser).attach(fragNewJoinUser).commit();
                    getChildFragmentManager().beginTransaction().detach(fragDistanceUser).attach(fragDistanceUser).commit();
                    break;
                case 2:
                    getChildFragmentManager().beginTransaction().detach(fragNewJoinUser).attach(fragNewJoinUser).commit();
                    getChildFragmentManager().beginTransaction().detach(fragDistanceUser).attach(fragDistanceUser).commit();
                    getChildFragmentManager().beginTransaction().detach(fragBoard).attach(fragBoard).commit();
                    break;
                case 3:
                    getChildFragmentManager().beginTransaction().detach(fragDistanceUser).attach(fragDistanceUser).commit();
                    getChildFragmentManager().beginTransaction().detach(fragBoard).attach(fragBoard).commit();
                    break;
            }
        }

    } // end of initTab();

    /**
     * Maps pager positions 0 to 3 to recent, new join, distance and board pages, in the same order
     * as the tabs added in initView.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        private int tabCount;
        //Constructor to the class
        public TabPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            //Initializing tab count
            this.tabCount= tabCount;
        }
        //Overriding method getItem
        @Override
        public Fragment getItem(int position) {
            //Returning the current tabs
            switch (position) {
                case 0:
                    // Every call builds a new instance and overwrites the field, so the field
                    // always points to the latest page built for this position.
                    fragRecentUser = new Frag_RecentUser();
                    return fragRecentUser;
                case 1:
                    fragNewJoinUser = new Frag_NewJoinUser();
                    return fragNewJoinUser;
                case 2:
                    fragDistanceUser = new Frag_DistanceUser();
                    return fragDistanceUser;
                case 3:
                    fragBoard = new Frag_Board();
                    return fragBoard;
                // getCount returns the count passed in, and initView passes 4, so positions
                // outside 0 to 3 do not occur there.
                default:
                    return null;
            }
        }
        //Overriden method getCount to get the number of tabs
        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells FragmentStatePagerAdapter that no existing page can be kept.
            // After notifyDataSetChanged, the pager destroys each page and calls getItem again.
            return POSITION_NONE;
        }
    }

    @Override
    public void onClick(View view) {
    }
}

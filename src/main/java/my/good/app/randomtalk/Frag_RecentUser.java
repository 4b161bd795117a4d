/*
 * Loads one page of users for the grid. The type field picks the server's order; subclasses set it
 * in their constructors, before any view exists. A worker thread reads the device location and the
 * stored filters, posts them to the user-list URL and builds UserData from the answer's list.
 * Then, on the UI thread, it replaces the contents of userList, the same list the adapter was
 * given.
 */
package my.good.app.randomtalk;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import lib.adapter.UserAdapterGrid;
import lib.comm.CODE;
import lib.comm.Common;
import lib.comm.CommonFunction;
import lib.comm.JSON;
import lib.data.UserData;

/**
 * A page of users through UserAdapterGrid, loaded for its type with the filters stored in mCF.
 * Frag_NewJoinUser and Frag_DistanceUser only set another type.
 */
public class Frag_RecentUser extends Fragment {
    String TAG = "Frag_RecentUser";
    CommonFunction mCF = null;
    Activity act = null;
    /**
     * Read only when the request is sent, so the value a subclass constructor sets is the one
     * used.
     */
    int type = CODE.USER_RECENTLY;

    ListView listView;
    /**
     * The adapter keeps this very list object, so it is refilled in place rather than replaced.
     */
    ArrayList<UserData> userList = new ArrayList<>();
    UserAdapterGrid userAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        act = getActivity();
        mCF = new CommonFunction(act);
        userAdapter = new UserAdapterGrid(act, userList);
        listView.setAdapter(userAdapter);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Location location = mCF.getLocation();
                // Without a known location the position is sent as 0, 0.
                JSONObject answer = mCF.post(Common.url_getUserList,
                        JSON.TYPE, "" + type,
                        JSON.SEE_LOCATION, "" + mCF.getSeeLocation(),
                        JSON.SEE_GENDER, "" + mCF.getSeeGender(),
                        JSON.SEE_AGE, "" + mCF.getSeeAge(),
                        JSON.LATITUDE, "" + (location == null ? 0 : location.getLatitude()),
                        JSON.LONGITUDE, "" + (location == null ? 0 : location.getLongitude()));
                final ArrayList<UserData> users = new ArrayList<>();
                // A null answer or any other code leaves users empty, which clears rows shown
                // before.
                if (answer != null && answer.optInt(JSON.CODE) == CODE.SUCC_SERVICE) {
                    JSONArray list = answer.optJSONArray(JSON.LIST);
                    for (int i = 0; i < list.length(); i++) {
                        users.add(new UserData(list.optJSONObject(i)));
                    }
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing, adding and notifying together on the UI thread keeps the
                        // adapter's list and the ListView in step.
                        userList.clear();
                        userList.addAll(users);
                        userAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}

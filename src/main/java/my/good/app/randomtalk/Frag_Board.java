/*
 * Lists board posts. The view is a bare ListView; onViewCreated binds a two-line ArrayAdapter and
 * starts a worker thread. That thread posts the three stored filters to the board URL, turns each
 * element of the answer's list into a BoardData and appends them on the UI thread. A failed
 * request or a non-success code appends nothing.
 */
package my.good.app.randomtalk;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import lib.comm.CODE;
import lib.comm.Common;
import lib.comm.CommonFunction;
import lib.comm.JSON;
import lib.data.BoardData;

/** The board posts that pass the filters stored in mCF, newest first: writer's name and text. */
public class Frag_Board extends Fragment {
    String TAG = "Frag_Board";
    CommonFunction mCF = null;
    Activity act = null;

    ListView listView;
    ArrayAdapter<BoardData> boardAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        act = getActivity();
        mCF = new CommonFunction(act);
        // Passing text1 as the field id lets ArrayAdapter use the two-line row layout. getView
        // then overwrites the toString text the adapter puts there with the name, and fills text2
        // with the content.
        boardAdapter = new ArrayAdapter<BoardData>(act, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getName());
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getContent());
                return row;
            }
        };
        listView.setAdapter(boardAdapter);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Filters go as decimal strings. Location and age are 0 and gender is GENDER_ALL
                // until the user changes them.
                JSONObject answer = mCF.post(Common.url_getBoardList,
                        JSON.SEE_LOCATION, "" + mCF.getSeeLocation(),
                        JSON.SEE_GENDER, "" + mCF.getSeeGender(),
                        JSON.SEE_AGE, "" + mCF.getSeeAge());
                // The list is built on the worker and handed over whole, so the adapter is only
                // ever changed on the UI thread.
                final ArrayList<BoardData> posts = new ArrayList<>();
                if (answer != null && answer.optInt(JSON.CODE) == CODE.SUCC_SERVICE) {
                    JSONArray list = answer.optJSONArray(JSON.LIST);
                    for (int i = 0; i < list.length(); i++) {
                        posts.add(new BoardData(list.optJSONObject(i)));
                    }
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // addAll appends and notifies the ListView. A new view gets a new adapter
                        // in onViewCreated, so posts are not shown twice.
                        boardAdapter.addAll(posts);
                    }
                });
            }
        }).start();
    }
}

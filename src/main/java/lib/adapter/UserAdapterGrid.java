/*
 * Lays out a flat list of users as list rows of three cells each. getCount turns the list length
 * into a row count by rounding up. getView maps row index to list offsets index*3, +1 and +2, and
 * fills each cell that has a user with a flag, name, age and distance text, gender icon and a
 * round profile picture loaded through Glide. Tapping a filled profile picture starts Act_Home
 * with that user's key as an intent extra. The adapter keeps the list reference it was given and
 * reads it on every call.
 */
package lib.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import lib.comm.CODE;
import lib.comm.CommonFunction;
import lib.comm.JSON;
import lib.data.BoardData;
import lib.data.UserData;
import lib.utils.FlagKit;

import my.good.app.randomtalk.Act_Home;
import my.good.app.randomtalk.R;

public class UserAdapterGrid extends BaseAdapter {
  String TAG = "UserAdapter";
  LayoutInflater mInflater;
  ArrayList<UserData> userList;
  Activity act;
  CommonFunction mCF;
  /**
   * Shared by all click handlers, created on the first tap and then reused; it only carries the
   * key of the most recently tapped user into the intent.
   */
  BoardData userData;
  FlagKit fk;

  /**
   * Fields suffixed 0, 1 and 2 belong to the first, second and third user of a row.
   */
  public class ViewHolder {
    ImageView profile0;
    ImageView profile1;
    ImageView profile2;

    ImageView country0;
    ImageView country1;
    ImageView country2;

    TextView age0_location0;
    TextView age1_location1;
    TextView age2_location2;

    TextView name0;
    TextView name1;
    TextView name2;

    ImageView gender0;
    ImageView gender1;
    ImageView gender2;
  }

  public UserAdapterGrid(Activity act, ArrayList<UserData> userList) {
    this.act = act;
    this.userList = userList;
    this.mCF = new CommonFunction(act);
    this.mInflater = (LayoutInflater) act.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    this.fk = new FlagKit();
  }

  // Each row holds up to three users
  @Override
  public int getCount() {
    // Example: 7 users gives 7 / 3 = 2, plus 1 for the remainder, so 3 rows with one user in the
    // last; 6 users gives 2 rows; an empty list gives 0.
    int size = userList.size() / 3;
    if(userList.size() % 3 != 0) size++;

    return size;
  }

  @Override
  public Object getItem(int position) {
    // Returns the row index itself, not a UserData, so callers must find users through index * 3.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  public boolean deleteSelected(int index) {
    return true;
  }


  @Override
  public View getView(final int index, View view, ViewGroup parent) {
    // A fresh row is inflated on every call, so cells of a short last row that the blocks below
    // skip keep the layout's defaults and never show another row's user.
    view = mInflater.inflate(R.layout.list_item_usergrid, null);

    ViewHolder vh = new ViewHolder();

    vh.profile0 = (ImageView) view.findViewById(R.id.iv_profile0);
    vh.profile1 = (ImageView) view.findViewById(R.id.iv_profile1);
    vh.profile2 = (ImageView) view.findViewById(R.id.iv_profile2);
    vh.country0 = (ImageView) view.findViewById(R.id.iv_country0);
    vh.country1 = (ImageView) view.findViewById(R.id.iv_country1);
    vh.country2 = (ImageView) view.findViewById(R.id.iv_country2);
    vh.age0_location0 = (TextView) view.findViewById(R.id.tv_age0_location0);
    vh.age1_location1 = (TextView) view.findViewById(R.id.tv_age1_location1);
    vh.age2_location2 = (TextView) view.findViewById(R.id.tv_age2_location2);
    vh.name0 = (TextView) view.findViewById(R.id.tv_name0);
    vh.name1 = (TextView) view.findViewById(R.id.tv_name1);
    vh.name2 = (TextView) view.findViewById(R.id.tv_name2);
    vh.gender0 = (ImageView) view.findViewById(R.id.iv_gender0);
    vh.gender1 = (ImageView) view.findViewById(R.id.iv_gender1);
    vh.gender2 = (ImageView) view.findViewById(R.id.iv_gender2);

    view.setTag(vh);

    // Row 2 covers users 6, 7 and 8; each block below runs only when the list reaches its offset,
    // so with 7 users row 2 fills only the first cell.
    int pos = index * 3;
    if(userList.size() > pos) {
      vh.profile0.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(userData == null) {
            userData = new BoardData();
          }

          // pos is changed later in getView and cannot be captured by the listener, so the offset
          // is rebuilt from the final index; the user is read when the tap happens.
          userData.setUserKey(userList.get(index * 3).getUserKey());
          Intent intent = new Intent(act, Act_Home.class);
          intent.putExtra(JSON.USER_KEY, userData.getUserKey());
          act.startActivity(intent);
        }
      });

      vh.country0.setImageDrawable(FlagKit.drawableWithFlag(act, userList.get(pos).getCountry().toLowerCase()));
      vh.name0.setText(userList.get(pos).getName());
      // Formatted age and the distance mCF computes from the user's latitude and longitude, joined
      // by one space.
      vh.age0_location0.setText(mCF.printAge(userList.get(pos).getAge()) + " " + mCF.distanceTo(userList.get(pos).getLatitude(), userList.get(pos).getLongitude()));
      // Any value other than GENDER_MAN, including GENDER_ALL, gets the female icon and woman
      // placeholder.
      if(userList.get(pos).getGender() == CODE.GENDER_MAN) {
        vh.gender0.setImageResource(R.drawable.icon_male);
        // Disk caching is off, so each picture is fetched again instead of read from Glide's disk
        // cache; the placeholder shows until it loads, and the application context keeps the
        // request out of the activity's lifecycle.
        Glide.with(act.getApplicationContext())
                .load(userList.get(pos).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .placeholder(R.drawable.man)
                .into(vh.profile0);
      } else {
        vh.gender0.setImageResource(R.drawable.icon_female);
        Glide.with(act.getApplicationContext())
                .load(userList.get(pos).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .placeholder(R.drawable.woman)
                .into(vh.profile0);
      }
    }

    // Second cell: same steps at offset index * 3 + 1.
    pos++;
    if(userList.size() > pos) {
      vh.profile1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(userData == null) {
            userData = new BoardData();
          }

          userData.setUserKey(userList.get(index * 3 + 1).getUserKey());
          Intent intent = new Intent(act, Act_Home.class);
          intent.putExtra(JSON.USER_KEY, userData.getUserKey());
          act.startActivity(intent);
        }
      });

      vh.country1.setImageDrawable(FlagKit.drawableWithFlag(act, userList.get(pos).getCountry().toLowerCase()));
      vh.name1.setText(userList.get(pos).getName());
      vh.age1_location1.setText(mCF.printAge(userList.get(pos).getAge()) + " " + mCF.distanceTo(userList.get(pos).getLatitude(), userList.get(pos).getLongitude()));
      if(userList.get(pos).getGender() == CODE.GENDER_MAN) {
        vh.gender1.setImageResource(R.drawable.icon_male);
        Glide.with(act.getApplicationContext())
                .load(userList.get(pos).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .placeholder(R.drawable.man)
                .into(vh.profile1);
      } else {
        vh.gender1.setImageResource(R.drawable.icon_female);
        Glide.with(act.getApplicationContext())
                .load(userList.get(pos).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .placeholder(R.drawable.woman)
                .into(vh.profile1);
      }
    }

    // Third cell: same steps at offset index * 3 + 2.
    pos++;
    if(userList.size() > pos) {
      vh.profile2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(userData == null) {
            userData = new BoardData();
          }

          userData.setUserKey(userList.get(index * 3 + 2).getUserKey());
          Intent intent = new Intent(act, Act_Home.class);
          intent.putExtra(JSON.USER_KEY, userData.getUserKey());
          act.startActivity(intent);
        }
      });

      vh.country2.setImageDrawable(FlagKit.drawableWithFlag(act, userList.get(pos).getCountry().toLowerCase()));
      vh.name2.setText(userList.get(pos).getName());
      vh.age2_location2.setText(mCF.printAge(userList.get(pos).getAge()) + " " + mCF.distanceTo(userList.get(pos).getLatitude(), userList.get(pos).getLongitude()));
      if(userList.get(pos).getGender() == CODE.GENDER_MAN) {
        vh.gender2.setImageResource(R.drawable.icon_male);
        Glide.with(act.getApplicationContext())
                .load(userList.get(pos).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .placeholder(R.drawable.man)
                .into(vh.profile2);
      } else {
        vh.gender2.setImageResource(R.drawable.icon_female);
        Glide.with(act.getApplicationContext())
                .load(userList.get(pos).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .placeholder(R.drawable.woman)
                .into(vh.profile2);
      }
    }

    return view;
  }
}

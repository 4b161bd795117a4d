/*
 * Shows one user's profile. onCreate binds the views, then a worker thread posts the user_key
 * extra to the user-data URL; on a success code it hands the JSON user to showUser on the UI
 * thread. A failed or refused request leaves the views as laid out. showUser fills in the name,
 * the age with the distance from the device, the flag, the gender icon and the round photo.
 */
package my.good.app.randomtalk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.json.JSONObject;

import lib.comm.CODE;
import lib.comm.Common;
import lib.comm.CommonFunction;
import lib.comm.JSON;
import lib.data.UserData;
import lib.utils.FlagKit;

/** A user's home page: the user of the JSON.USER_KEY extra, loaded from the server. */
public class Act_Home extends AppCompatActivity {
    String TAG = "Act_Home";
    CommonFunction mCF = null;
    Activity act = null;

    ImageView ivProfile, ivCountry, ivGender;
    TextView tvName, tvAgeLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        act = this;
        mCF = new CommonFunction(act);
        ivProfile = findViewById(R.id.iv_profile);
        ivCountry = findViewById(R.id.iv_country);
        ivGender = findViewById(R.id.iv_gender);
        tvName = findViewById(R.id.tv_name);
        tvAgeLocation = findViewById(R.id.tv_age_location);

        // A missing extra makes post fail on the null value and return null, so the page stays
        // empty.
        final String userKey = getIntent().getStringExtra(JSON.USER_KEY);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject answer = mCF.post(Common.url_getUserData, JSON.USER_KEY, userKey);
                // An unknown key is answered without SUCC_SERVICE and leaves the page empty.
                if (answer == null || answer.optInt(JSON.CODE) != CODE.SUCC_SERVICE) return;
                // Views may be changed only on the UI thread, hence the hop back before filling
                // them.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUser(new UserData(answer.optJSONObject(JSON.USER)));
                    }
                });
            }
        }).start();
    }

    void showUser(UserData user) {
        // Any gender other than GENDER_MAN, 0 included, gets the female icon and placeholder.
        boolean man = user.getGender() == CODE.GENDER_MAN;
        // The flag is looked up by the lowercased country code, so KR gives flag_kr. An unknown
        // code gives a null drawable and an empty image.
        ivCountry.setImageDrawable(FlagKit.drawableWithFlag(act, user.getCountry().toLowerCase()));
        tvName.setText(user.getName());
        tvAgeLocation.setText(mCF.printAge(user.getAge()) + " " + mCF.distanceTo(user.getLatitude(), user.getLongitude()));
        ivGender.setImageResource(man ? R.drawable.icon_male : R.drawable.icon_female);
        // The application context ties the load to the application rather than this activity.
        // DiskCacheStrategy.NONE fetches the photo each time instead of keeping it on disk, and
        // the gender picture shows until it arrives.
        Glide.with(getApplicationContext())
                .load(user.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .placeholder(man ? R.drawable.man : R.drawable.woman)
                .into(ivProfile);
    }
}

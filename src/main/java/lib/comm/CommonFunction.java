/*
 * Wraps an Activity to give the pages a network check, the three list filters kept in private
 * shared preferences, the device's location and distance to a point, and a blocking form POST that
 * returns the JSON answer. The pages create their own instances, and each one reads the same
 * preference file, so a filter set through one instance is seen by the others. post does network
 * work on the thread that calls it, so the pages call it from worker threads and move back to the
 * UI thread with the result.
 */
package lib.comm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class CommonFunction {
  String TAG = "CommonFunction";
  Activity act;
  SharedPreferences pref;

  public CommonFunction(Activity act) {
    this.act = act;
    // Every instance opens the same file under Common.preference, so values written here are
    // shared across all CommonFunction objects.
    this.pref = act.getSharedPreferences(Common.preference, Context.MODE_PRIVATE);
  }

  public boolean chkNetwork() {
    ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = cm.getActiveNetworkInfo();
    // getActiveNetworkInfo gives null when there is no default network, and that counts as
    // offline.
    return info != null && info.isConnected();
  }

  public int getSeeLocation() {
    return pref.getInt(JSON.SEE_LOCATION, 0);
  }

  public void setSeeLocation(int location) {
    // apply() updates the in-memory values at once and writes to disk in the background, so a get
    // right after this sees the new value.
    pref.edit().putInt(JSON.SEE_LOCATION, location).apply();
  }

  public int getSeeGender() {
    // GENDER_ALL until the user picks a gender. Location and age start at 0.
    return pref.getInt(JSON.SEE_GENDER, CODE.GENDER_ALL);
  }

  public void setSeeGender(int gender) {
    pref.edit().putInt(JSON.SEE_GENDER, gender).apply();
  }

  public int getSeeAge() {
    return pref.getInt(JSON.SEE_AGE, 0);
  }

  public void setSeeAge(int age) {
    pref.edit().putInt(JSON.SEE_AGE, age).apply();
  }

  public String printAge(int age) {
    return String.valueOf(age);
  }

  // The device's last known location from any enabled provider, or null when it has none.
  public Location getLocation() {
    LocationManager lm = (LocationManager) act.getSystemService(Context.LOCATION_SERVICE);
    try {
      // getProviders(true) lists only enabled providers. The first one holding a stored fix wins,
      // and no provider is asked for a new fix.
      for (String provider : lm.getProviders(true)) {
        Location location = lm.getLastKnownLocation(provider);
        if (location != null) return location;
      }
    } catch (SecurityException e) {
      Log.w(TAG, "no location permission", e);
    }
    return null;
  }

  public String distanceTo(double latitude, double longitude) {
    Location here = getLocation();
    // With no known location the distance text is empty, so callers show only the age.
    if (here == null) return "";
    float[] meters = new float[1];
    Location.distanceBetween(here.getLatitude(), here.getLongitude(), latitude, longitude, meters);
    // distanceBetween writes metres into meters[0], and the float division then rounds to whole
    // kilometres: 325,400 m gives 325.4, which gives "325km".
    return Math.round(meters[0] / 1000) + "km";
  }

  // POSTs the form fields, given as name, value pairs, to url on the calling thread; null when the
  // request fails.
  public JSONObject post(String url, String... fields) {
    try {
      StringBuilder body = new StringBuilder();
      // Fields are read as name, value pairs. For example ("user_key", "u 3") becomes
      // user_key=u+3. An odd count or a null value throws inside the try, so the call returns
      // null.
      for (int i = 0; i < fields.length; i += 2) {
        if (i > 0) body.append('&');
        body.append(URLEncoder.encode(fields[i], "UTF-8")).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
      }
      // Android throws on network use from the main thread, which is why the pages call this from
      // worker threads.
      HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
      conn.setRequestMethod("POST");
      conn.setDoOutput(true);
      conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      try (OutputStream out = conn.getOutputStream()) {
        out.write(body.toString().getBytes("UTF-8"));
      }
      // The \A delimiter makes the whole body one token. An empty body throws at next(), and an
      // error status throws at getInputStream; either way the call returns null.
      try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A")) {
        return new JSONObject(in.next());
      }
    } catch (Exception e) {
      Log.e(TAG, "post " + url, e);
      return null;
    }
  }
}

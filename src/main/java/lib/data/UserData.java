/*
 * One user read from a server JSON object, with read-only getters used by the list cells and the
 * home page.
 */
package lib.data;

import org.json.JSONObject;

import lib.comm.Common;
import lib.comm.JSON;

public class UserData {
  String userKey;
  String name;
  int age;
  int gender;
  String country;
  double latitude;
  double longitude;
  String url;

  public UserData(JSONObject user) {
    userKey = user.optString(JSON.USER_KEY);
    name = user.optString(JSON.NAME);
    age = user.optInt(JSON.AGE);
    gender = user.optInt(JSON.GENDER);
    country = user.optString(JSON.COUNTRY);
    // optDouble gives NaN for a missing coordinate, and optInt gives 0 for a missing age or
    // gender.
    latitude = user.optDouble(JSON.LATITUDE);
    longitude = user.optDouble(JSON.LONGITUDE);
    // The photo URL is built here, so a user with no photo gets a URL that ends in the slash.
    url = Common.image_profile + "/" + user.optString(JSON.PHOTO);
  }

  public String getUserKey() {
    return userKey;
  }

  public String getName() {
    return name;
  }

  public int getAge() {
    return age;
  }

  public int getGender() {
    return gender;
  }

  public String getCountry() {
    return country;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getUrl() {
    return url;
  }
}

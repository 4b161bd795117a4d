/*
 * One board post read from a server JSON object. Keys missing from it come out as empty strings,
 * while the no-argument constructor leaves every field null.
 */
package lib.data;

import org.json.JSONObject;

import lib.comm.JSON;

public class BoardData {
  String userKey;
  String name;
  String content;

  public BoardData() {
  }

  public BoardData(JSONObject post) {
    userKey = post.optString(JSON.USER_KEY);
    name = post.optString(JSON.NAME);
    content = post.optString(JSON.CONTENT);
  }

  public String getUserKey() {
    return userKey;
  }

  public void setUserKey(String userKey) {
    this.userKey = userKey;
  }

  public String getName() {
    return name;
  }

  public String getContent() {
    return content;
  }
}

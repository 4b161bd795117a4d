/*
 * String keys shared by the server's form fields and JSON answers. The SEE_ keys also name the
 * filter values in CommonFunction's preferences, so renaming one changes both the stored setting
 * and the request field.
 */
package lib.comm;

public class JSON {

  public static final String CODE = "code";
  public static final String LIST = "list";
  public static final String USER = "user";

  public static final String TYPE = "type";
  public static final String SEE_LOCATION = "see_location";
  public static final String SEE_GENDER = "see_gender";
  public static final String SEE_AGE = "see_age";

  public static final String USER_KEY = "user_key";
  public static final String NAME = "name";
  public static final String AGE = "age";
  public static final String GENDER = "gender";
  public static final String COUNTRY = "country";
  public static final String LATITUDE = "latitude";
  public static final String LONGITUDE = "longitude";
  public static final String PHOTO = "photo";
  public static final String CONTENT = "content";
}

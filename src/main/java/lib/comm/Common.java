/*
 * Static configuration: a preferences name, request endpoints for account, user, board, comment,
 * message, report and profile-update calls, base addresses for profile, board and talk images,
 * AdMob ad unit IDs, and pages for more apps and terms. Every endpoint shares one host, port and
 * path prefix, so moving the server means editing each string. Endpoint, image and ad fields are
 * non-final statics that any code can reassign at run time, while the preference name and page
 * links are final.
 */
package lib.comm;

public class Common {

  /**
   * Its value matches the app's package name.
   */
  public static final String preference = "my.good.app.randomtalk";

  /**
   * The *File endpoints (join, message, board message, profile) are separate paths next to their
   * plain counterparts.
   */
  public static String url_checkUser = "https://203.0.113.10:9000/randomtalk/checkUser.do";
  public static String url_doJoin = "https://203.0.113.10:9000/randomtalk/doJoin.do";
  public static String url_doJoinFile = "https://203.0.113.10:9000/randomtalk/doJoinFile.do";
  public static String url_doLogin = "https://203.0.113.10:9000/randomtalk/doLogin.do";
  public static String url_doAuthPhone = "https://203.0.113.10:9000/randomtalk/doAuthPhone.do";
  public static String url_doWithdraw = "https://203.0.113.10:9000/randomtalk/doWithdraw.do";
  public static String url_getUserData = "https://203.0.113.10:9000/randomtalk/getUserData.do";
  public static String url_getUserList = "https://203.0.113.10:9000/randomtalk/getUserList.do";
  public static String url_getBoardList = "https://203.0.113.10:9000/randomtalk/getBoardList.do";
  public static String url_getUserBoardList = "https://203.0.113.10:9000/randomtalk/getUserBoardList.do";
  public static String url_deleteBoard = "https://203.0.113.10:9000/randomtalk/deleteBoard.do";
  public static String url_doWriteComment = "https://203.0.113.10:9000/randomtalk/doWriteComment.do";
  public static String url_getCommentList = "https://203.0.113.10:9000/randomtalk/getCommentList.do";
  public static String url_getFlowList = "https://203.0.113.10:9000/randomtalk/getFlowList.do";
  public static String url_getMessageList = "https://203.0.113.10:9000/randomtalk/getMessageList.do";
  public static String url_getTalkList = "https://203.0.113.10:9000/randomtalk/getTalkList.do";
  public static String url_sendMessage = "https://203.0.113.10:9000/randomtalk/sendMessage.do";
  public static String url_sendBoardMessage = "https://203.0.113.10:9000/randomtalk/sendBoardMessage.do";
  public static String url_sendNewMessage = "https://203.0.113.10:9000/randomtalk/sendNewMessage.do";
  public static String url_sendMessageFile = "https://203.0.113.10:9000/randomtalk/sendMessageFile.do";
  public static String url_sendBoardMessageFile = "https://203.0.113.10:9000/randomtalk/sendBoardMessageFile.do";
  public static String url_doReport = "https://203.0.113.10:9000/randomtalk/doReport.do";

  public static String url_updateProfile = "https://203.0.113.10:9000/randomtalk/updateProfile.do";
  public static String url_updateProfileFile = "https://203.0.113.10:9000/randomtalk/updateProfileFile.do";
  public static String url_updateNotify = "https://203.0.113.10:9000/randomtalk/updateNotify.do";
  public static String url_updateIdeal = "https://203.0.113.10:9000/randomtalk/updateIdeal.do";
  public static String url_updatePhoto = "https://203.0.113.10:9000/randomtalk/updatePhoto.do";

  /**
   * These bases end without a slash, so any file name appended must start with one.
   */
  public static String image_profile = "https://203.0.113.10:9000/randomtalk/profile";
  public static String image_board = "https://203.0.113.10:9000/randomtalk/board";
  public static String image_talk = "https://203.0.113.10:9000/randomtalk/talk";

  /**
   * Two trios of ad unit IDs cover banner, interstitial and rewarded ads; callers choose between
   * the ADMOB_TEST_* set and the ADMOB_*_ID set.
   */
  public static String ADMOB_TEST_BANNER = "ca-app-pub-3940256099942544/6300978111";
  public static String ADMOB_TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
  public static String ADMOB_TEST_REWARDED = "ca-app-pub-3940256099942544/5224354917";

  public static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
  public static String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
  public static String ADMOB_REWARDED_ID = "YOUR_ADMOB_REWARDED_ID";

  public static final String more_app = "http://apps.example/p/more.html";

  /**
   * Korean and English terms pages are kept apart; the caller picks one.
   */
  public static final String TALK_TOS_KR = "https://terms.example/view/tos";
  public static final String TALK_TOS_EN = "https://terms.example/view/tos-en";
}

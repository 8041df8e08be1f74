/*
 * Holds the app-wide values as mutable static fields that any screen reads and writes directly,
 * with no locking of its own. Every field except sid starts as null or 0 until code sets it. Ids
 * are kept as strings: userId is parsed with Integer.parseInt by the cart and message code, and
 * chonglian_right_now is compared with "true" by CkbMessageService.
 */
package cn.sylavik.entity;

import java.util.List;

/** The values that the screens share while the app runs (restored from the preferences by RestoreConstants; sid is the app's own site id). */
public class AdvDataShare {
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static int SCREEN_DENSITY_DPI;
	public static int ORDER_TYPE;
	public static int IS_ZHIFU_AGAIN;
	public static List<Payment> all_payment_list;
	public static String DEVICE_ID;
	public static String sid = "1";
	public static String userId;
	public static String mid_token;
	public static String version_id;
	public static String version_mini;
	public static String uid;
	public static String companyid;
	public static String companyname;
	public static String companypic;
	public static String chat_token;
	public static String head_pic;
	public static String truename;
	public static String userName;
	public static String nickname;
	public static String user_logo;
	public static String mobile;
	public static String local_message_str;
	public static String to_headimg;
	public static String to_nickname;
	public static String to_uid;
	public static String shop_id;
	public static String getui_client_id;
	public static String jiangli_open;
	public static String gonggao_open;
	public static String chonglian_right_now;
	public static String kefu_login_type;
	public static String message_tag;
}

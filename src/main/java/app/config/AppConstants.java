/*
 * Constants that AppConfig takes in by implementing this interface: intent extra keys, a log tag,
 * six-digit statistic codes, the strings "0" to "4", a fixed false flag and comma-separated type
 * lists.
 */
package app.config;

public interface AppConstants {
    String NET_INFO_TAG = "NETINFO";
    String CODE_DEFAULT = "00";
    String PUSH_TYPE_PUSH = "TYPE_YOUMENG_PUSH";
    String INTENT_SSO_KEY_URL = "INTENT_TYPE_SSOCHECKE_KEY_URL";
    String INTENT_SSO_DIALOG_KEY = "INTENT_TYPE_SSOCHECKE_DIALOG_KEY";
    String INTENT_SSO_KEY = "INTENT_TYPE_SSOCHECKE_KEY";
    String APP_PREFIX = "KGalredex";
    /**
     * The tag sendEventStatis logs its failures under.
     */
    String LOG_TAG = "GXT";
    String STAT_CODE_1 = "001001";
    String STAT_CODE_2 = "001000";
    String STAT_CODE_3 = "001003";
    String STAT_CODE_4 = "001004";
    String STAT_CODE_5 = "002002";
    String STAT_CODE_6 = "002003";
    String STAT_CODE_7 = "021001";
    String STAT_CODE_8 = "003001";
    String STAT_CODE_9 = "031001";
    String STAT_CODE_10 = "041001";
    String STAT_CODE_11 = "500001";
    String STAT_CODE_12 = "500002";
    String STAT_CODE_13 = "500003";
    String STAT_CODE_14 = "600001";
    String STAT_CODE_15 = "600002";
    String INTENT_SHARING_AGREEMENT = "INTENT_SHARINGXIEYI";
    String INTENT_SHARING_POLICY_KEY = "INTENT_SHARING_POLICY";
    String INTENT_ICP = "INTENT_ICP";
    String VALUE_0 = "0";
    String VALUE_1 = "1";
    String VALUE_2 = "2";
    String VALUE_3 = "3";
    String VALUE_4 = "4";

    boolean ENABLE_FLAG = false;

    String ALLOWED_TYPES_LIST1 = "5,6,11,31";
    String ALLOWED_TYPES_LIST2 = "1,2";
    /**
     * Holds the values of ALLOWED_TYPES_LIST2 followed by those of ALLOWED_TYPES_LIST1.
     */
    String ALLOWED_TYPES_LIST3 = "1,2,5,6,11,31";
}

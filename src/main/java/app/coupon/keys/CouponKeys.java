/*
 * Holds string constants used as keys and as type, status and selector-result markers; a key
 * matches only code that uses the same literal text.
 */
package app.coupon.keys;

public interface CouponKeys {
     String KEY_PRICE = "Key_PRICE";
     String KEY_NAME = "Key_Name";
     String KEY_VALIDITY = "Key_Validity";
     String KEY_TYPE = "Key_Type";
     String KEY_CODE_TYPE = "Key_Code_Type";
     //---------------------------------------
     String TYPE_ALL = "Type_All";
     String TYPE_SPECAL = "Type_Specal";
     String TYPE_STATUS = "Type_Status";
     String TYPE_VALID_USED = "Type_Valid_Used"; //Used
     String TYPE_VALID_OLDED = "Type_Valid_Olded";//Overdue
     String TYPE_VALID_UNUSED = "Type_Valid_UnUsed";//unused
     String TYPE_VALID_OTHERS = "Type_Valid_Others";//other

    String KEY_COURSE_XUEBA = "Key_Course_XueBa";
     String KEY_COURSE_UNSUPPORT = "Key_Course_UnSupport ";
     String STATUS_ALL = "Status_All";
    String KEY_COURSE_TYPE= "Key_Course_Type";
     /**
      * Holds the same text as KEY_COURSE_TYPE, so a lookup with either constant reaches the same
      * entry.
      */
     String KEY_COURSE_TYPE_ALIAS = "Key_Course_Type";
    String KEY_COURSE_SPECAL = "Key_Course_Specal";
  String PRODUCT_ID = "Product_Id";
    String KEY_YHQ_ID = "Key_YHQ_ID";
    String KEY_YHQ_DISCOUNT = "Key_YHQ_DISCOUNT";
    String KEY_YHQ_STR = "Key_YHQ_Str";
    String KEY_YHQ_DAOQ = "Key_YHQ_DAOQ";
    String KEY_INDEX = "Key_Index";
    String TYPE_SELECTOR_RLT_NONE = "Type_Selector_Rlt_NONE";
    String TYPE_SELECTOR_RLT_ITEM = "Type_Selector_Rlt_Item";

}

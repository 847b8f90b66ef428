/*
 * Holds the string constants used as filter keys and as filter type values.
 */
package adapter2;

public interface FilterKeys {
    String KEY_TYPE = "Key_Type";
    String KEY_PRICE = "Key_PRICE";
    String KEY_VALIDITY = "Key_Validity";
    String KEY_NAME = "Key_Name";
    String TYPE_SPECIAL = "Type_Specal";
    String TYPE_ALL = "Type_All";
}

package app.syllable;

public class ValueUtils {
    /**
     * Null against non-null counts as equal unless the non-null side is a simple type. Two
     * non-null values use equals only when newValue is a simple type.
     */
    public static boolean isEqualValue(Object oldValue, Object newValue) {
        if (oldValue == null && newValue == null) {
            return true;
        }

        if (oldValue == null && newValue != null) {
            if (isPrimitiveValue(newValue)) {
                return false;
            } else {
                return true;
            }
        }

        if (oldValue != null && newValue == null) {
            if (isPrimitiveValue(oldValue)) {
                return false;
            } else {
                return true;
            }
        }

        if (oldValue != null && newValue != null) {
            if (isPrimitiveValue(newValue)) {
                return oldValue.equals(newValue);
            } else {
                // Other objects are compared by identity here.
                return oldValue == newValue;
            }
        }

        return true;
    }

    public static boolean isPrimitiveValue(Object obj) {
        if (obj == null) {
            return false;
        } else {
            return obj instanceof String
                    || obj instanceof Boolean
                    || obj instanceof Integer
                    || obj instanceof Double
                    || obj instanceof Float;
        }
    }
}

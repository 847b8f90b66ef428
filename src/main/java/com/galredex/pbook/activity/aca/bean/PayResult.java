/*
 * Splits the raw text on ';' and, for each part, keeps the text between its key's "={" and the
 * part's last '}'.
 */
package com.galredex.pbook.activity.aca.bean;

/**
 * The answer of the Alipay SDK's pay(), "resultStatus={9000};result={...};memo={...}", taken
 * apart; "9000" is paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // A null input leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        // For "resultStatus={9000}" the prefix "resultStatus={" ends at index 14 and the last '}'
        // is at index 18, giving "9000".
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

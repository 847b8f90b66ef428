// Stand-in for iFlytek speech (outside service, not served): a recognition result (JSON text);
// none is ever produced, since the service is not there.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}

// Stand-in for iFlytek speech (outside service, not served): the speech service is not there.
// The recognizer initialises, and each startListening answers its listener's onError (posted to
// the main thread, as the SDK does) with the SDK's "no network" code: nothing is recognised.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

    /** iFlytek's error code for "no network connection". */
    private static final int ERROR_NO_NETWORK = 20001;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        handler.post(() -> listener.onError(
                new SpeechError(ERROR_NO_NETWORK, "speech recognition service not available")));
        return ErrorCode.SUCCESS;
    }

    public boolean isListening() {
        return false;
    }

    public void stopListening() {
    }

    public void cancel() {
    }

    public boolean destroy() {
        return true;
    }
}

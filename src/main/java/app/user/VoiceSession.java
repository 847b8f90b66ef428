/*
 * Runs the same dictation flow as a sibling class, but each start names its own audio file.
 * audioPath, built from the start arguments, is the recognizer's save path and is passed back with
 * every final result. A new AudioPlayer is made on each start. After onError clears available,
 * start records to audioDir/audioName directly, and stop reports "#" with that path. release()
 * drops both the recognizer and the player.
 */
package app.user;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import audio.AudioPlayer;
import app.util2.CommonUtils;

public class VoiceSession {
    public final Context context;
    public final SessionCallback callback;
    public SpeechRecognizer recognizer;
    /**
     * Keyed by segment number "sn" in arrival order, so the joined text follows the order in which
     * segments came.
     */
    public final HashMap<String, String> results = new LinkedHashMap<>();
    public AudioPlayer player;
    /**
     * Built by plain concatenation, so audioDir needs a trailing separator. Example: "/rec/" +
     * "a.wav" gives "/rec/a.wav".
     */
    public String audioPath;

    public boolean available = true;
    public static final String tag = "m";



    public interface SessionCallback {
        void onStartRecording();

        void onStopPlaying();

        void onResultText(String result,String audioPath);
    }

    public VoiceSession(Context context, SessionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static String parseWords(String json) {
        StringBuffer stringBuffer = new StringBuffer();
        JSONObject object = null;
        try {
            object = new JSONObject(new JSONTokener(json));
            JSONArray array = object.getJSONArray("ws");
            for (int i = 0; i < array.length(); i++) {
                JSONArray array1 = array.getJSONObject(i).getJSONArray("cw");
                stringBuffer.append(array1.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /**
     * Discards the current session without delivering a result; before the first start it does
     * nothing.
     */
    public void cancel() {
        if (recognizer == null) return;
        recognizer.cancel();
    }


    public boolean isListening() {
        if (!available) {
            return player.isRecording();
        } else if (recognizer != null && recognizer.isListening()) {
            return true;
        }
        return false;
    }

    /**
     * Acts only when a recognizer exists: it stops recording, then cancels and destroys the
     * recognizer, then clears both fields.
     */
    public void release() {
        if (recognizer != null) {
            player.stopRecording();
            recognizer.cancel();
            recognizer.destroy();
            player = null;
            recognizer = null;

        }

    }

    /**
     * Returns the text of all segments seen since start() cleared the map.
     */
    public final String accumulateResult(RecognizerResult recognizerResult) {
        String partialResult = parseWords(recognizerResult.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        results.put(sn, partialResult);

        StringBuffer resultBuffer = new StringBuffer();
        Set<String> keys = results.keySet();

        for (String key : keys) {
            resultBuffer.append(results.get(key));
        }

        CommonUtils.logDebug(resultBuffer.toString());

        return resultBuffer.toString();
    }

    /**
     * 听写监听器。
     */
    public final RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            CommonUtils.logDebug("开始说话");
        }


        @Override
        public void onError(SpeechError error) {
            // Makes every later start() record locally.
            available = false;
            if (error.getErrorCode() == 10118) {
                callback.onStartRecording();
                CommonUtils.showToast(error.getErrorDescription());
            } else {
                CommonUtils.showToast("网络问题录制失败，请再试一次");
            }

        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            CommonUtils.logDebug(results.getResultString());
            String result = accumulateResult(results);
            if (isLast) {
                // audioPath is the path set by the latest start().
                callback.onResultText(result,audioPath);
            }

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    /**
     * Reads audioPath, so start() must assign it before calling this.
     */
    public void applyParams() {
        recognizer.setParameter(SpeechConstant.PARAMS, null);
        recognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
        recognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
        recognizer.setParameter(SpeechConstant.VAD_BOS, "7000");
        recognizer.setParameter(SpeechConstant.VAD_EOS, "5000");
        recognizer.setParameter(SpeechConstant.ASR_PTT, "0");
        recognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, audioPath);
    }

    public final InitListener initListener = code -> checkInitResult(code);

    public static void checkInitResult(int code) {
        if (code != ErrorCode.SUCCESS) {
            CommonUtils.showToast("初始化失败，错误码：" + code);
        }
    }

    public void start(String audioDir, String audioName) {

        // Set before either branch, so stop() and onResult report the path of this session.
        audioPath = audioDir + audioName;
        results.clear();
        player = new AudioPlayer();
        try {
            if (!available) {
                // recognition failed before: record the audio locally instead
                player.startRecording(audioDir, audioName);
                callback.onStartRecording();
                callback.onStopPlaying();
                return;
            }
            if (SpeechUtility.getUtility() == null) {

                SpeechUtility.createUtility(context, SpeechConstant.APPID + "=YOUR_APP_ID");
            }
            recognizer = SpeechRecognizer.createRecognizer(context, initListener);

            applyParams();

            // A non-zero code means listening never started, and neither callback runs.
            int code = recognizer.startListening(recognizerListener);
            if (code != 0) {
                CommonUtils.showToast("听写失败,错误码：" + code);
            } else {
                callback.onStartRecording();
                callback.onStopPlaying();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);

        }

    }


    /**
     * In recognizer mode, stopListening ends input, and the final text arrives through onResult
     * with isLast set.
     */
    public void stop() {
        if (!available) {
            player.stopRecording();
            callback.onResultText("#",audioPath);

        } else {
            recognizer.stopListening();

        }

    }

}

/*
 * Runs cloud English dictation and passes the joined text to an InputCallback; after a recognition
 * error it switches to plain local recording. start() creates the SDK utility on first use, builds
 * a recognizer, applies parameters and begins listening. onResult feeds each partial result
 * through accumulateResult and sends the last one to onResultText. onError clears the shared
 * available flag. From then on, start, stop and isListening go to the AudioPlayer, and stop
 * reports "#" instead of text.
 */
package app.user;

import android.content.Context;
import android.os.Bundle;

import com.galredex.pbook.activity.courseactivity.followread.FollowReadDoer;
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

public class VoiceInput {
    public Context context;
    public SpeechRecognizer recognizer;
    public AudioPlayer player;
    /**
     * Keyed by the result segment number "sn". Insertion order decides the joined text, and a
     * repeated sn replaces its text in its first position. Example: "1" → "Hello", then "2" → "
     * world", gives "Hello world".
     */
    public final HashMap<String, String> results = new LinkedHashMap<>();

    /**
     * Once false, start() records locally instead of creating a recognizer.
     */
    public boolean available = true;
    public InputCallback callback;

    public static String getTag() {
        return tag;
    }

    public static String tag = "k";

    /**
     * After recording or listening starts, onStartRecording is called first and then
     * onStopPlaying. onResultText receives the final text, or "#" from the local-recording path.
     */
    public interface InputCallback {
        void onStartRecording();

        void onStopPlaying();

        void onResultText(String result);
    }

    public VoiceInput(Context context, InputCallback callback) {
        this.context = context;
        this.callback = callback;
        player = new AudioPlayer();
    }

    /**
     * Joins the first candidate "w" of each "cw" array inside "ws". Example:
     * {"ws":[{"cw":[{"w":"good"}]},{"cw":[{"w":" day"}]}]} gives "good day". On malformed input,
     * whatever was appended before the failure is returned.
     */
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

    public void start() {
        try {
            if (!available) {
                // recognition failed before: record the audio locally instead
                player.startRecording(AppPaths.audioDir, "followread.wav");
                callback.onStartRecording();
                callback.onStopPlaying();

                return;
            }
            // The utility is created only when none exists yet in the process.
            if (SpeechUtility.getUtility() == null) {
                SpeechUtility.createUtility(context, SpeechConstant.APPID + "=YOUR_APP_ID");
            }
            recognizer = SpeechRecognizer.createRecognizer(context, initListener);

            applyParams();
            // Clears text from the previous session so that it is not prepended to the new result.
            results.clear();

            int code = recognizer.startListening(recognizerListener);
            // A non-zero code means listening never started, so neither callback is invoked.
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

    public boolean isListening() {
        if(!available){
            return player.isRecording();
        }else if (recognizer != null && recognizer.isListening()) {
            return true;
        }
        return false;
    }

    /**
     * Frees the recognizer and stops any local recording in progress.
     */
    public void release() {
        if (player.isRecording()) {
            player.stopRecording();
        }
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
            recognizer = null;
        }
    }

    /**
     * Returns all text received so far, not only the new piece. A missing "sn" gives the key "",
     * and a parse failure leaves it null; a HashMap accepts a null key.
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
            CommonUtils.logDebug(error.getPlainDescription(true));
            // Makes every later start() use local recording.
            available = false;
            // For code 10118, onStartRecording is invoked and the SDK's own description is shown.
            // Any other error shows a generic network message.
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
            // Intermediate results only update the map; the callback fires once, with the complete
            // text.
            if (isLast) {
                callback.onResultText(result);
            }

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    public void applyParams() {
        // Passing null for PARAMS clears earlier settings before new ones are set. These settings
        // ask for JSON results, US English, 7000 and 5000 silence limits before and after speech,
        // no punctuation, and a WAV copy of the audio saved at FollowReadDoer.wavPath.
        recognizer.setParameter(SpeechConstant.PARAMS, null);
        recognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
        recognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
        recognizer.setParameter(SpeechConstant.VAD_BOS, "7000");
        recognizer.setParameter(SpeechConstant.VAD_EOS, "5000");
        recognizer.setParameter(SpeechConstant.ASR_PTT, "0");
        recognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, FollowReadDoer.wavPath);
    }

    public final InitListener initListener = code -> checkInitResult(code);

    public static void checkInitResult(int code) {
        if (code != ErrorCode.SUCCESS) {
            CommonUtils.showToast("初始化失败，错误码：" + code);
        }
    }

    /**
     * In recognizer mode, stopListening ends input, and the final text arrives later through
     * onResult with isLast set.
     */
    public void stop() {
        if(!available){
            player.stopRecording();
            callback.onResultText("#");
        }else{
            recognizer.stopListening();
        }

    }


}

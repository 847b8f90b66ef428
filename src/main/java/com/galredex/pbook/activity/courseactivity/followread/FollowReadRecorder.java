/*
 * Records one model's spoken answer either with the cloud SpeechRecognizer, which recognizes
 * English and saves a wav to audioPath, or with AudioPlayer, which writes an mp3. Both paths end
 * by calling listener.uploadAudio(currentModel, audioPath) with the model's iatResult filled in.
 * useIflytek starts true and is switched off by any recognizer error, so later recordings fall
 * back to AudioPlayer. recording_startime is set when recording starts and reset to -1 on finish,
 * cancel or error.
 */
package com.galredex.pbook.activity.courseactivity.followread;

import android.app.Activity;
import android.os.Bundle;

import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.user.AppPaths;

import app.util2.CommonUtils;
import toast.ToastUtil;
import audio.AudioPlayer;

public class FollowReadRecorder implements AudioPlayer.AudioRecorderListener {


    /**
     * Cleared in onError and not set back anywhere here, so after one recognizer error every later
     * call takes the AudioPlayer branch.
     */
    public  boolean useIflytek = true;


    // 语音听写对象
    public SpeechRecognizer recognizer;

    /**
     * This object is registered as its record listener, so a finished recording reaches
     * onRecordFinished and then the upload.
     */
    public AudioPlayer recorder;

    public RecordingListener listener;

    public Activity activity;

    /**
     * Given to the recognizer as asr_audio_path; the fallback branch replaces it with the mp3
     * path, which is then uploaded.
     */
    public String audioPath = AppPaths.audioDir+"iat.wav";

    /**
     * Assigned only once a recording has really started; the finish, error and result callbacks
     * all write into it.
     */
    public Stepmodelinfo currentModel;

    @Override
    public void onStart() {

    }

    @Override
    public void onVolumeChanged2(int volume, double mediaRecorderVolume) {

    }

    public interface RecordingListener{
        void onRefreshRecordingtime(Stepmodelinfo stepModel);
        void uploadAudio(Stepmodelinfo currentModel, String mp3Path);
        void onStopPlaying();
    }

    public FollowReadRecorder(Activity activity, RecordingListener listener){
        this.activity = activity;
        this.listener = listener;
        recorder = new AudioPlayer();
        recorder.setRecordListener(this);
    }

    /**
     * The AudioPlayer path gives no recognized text, so "#" is stored as iatResult before the
     * upload.
     */
    @Override
    public void onRecordFinished() {
        currentModel.getCustomModelInfoBean().recording_startime = -1;
        currentModel.getCustomModelInfoBean().iatResult="#";
        listener.uploadAudio(currentModel, audioPath);
    }

    /**
     * Cancelling resets the start time and never calls uploadAudio.
     */
    public void cancelRecording(){
        currentModel.getCustomModelInfoBean().recording_startime = -1;
        recognizer.cancel();
    }

    public void startRecording(final Stepmodelinfo stepModel) {
        try {
            if(!useIflytek){
                // The path has to be switched here, because onRecordFinished uploads whatever
                // audioPath holds.
                audioPath = AppPaths.audioDir+"flipRecord.mp3";
                recorder.startRecording(AppPaths.audioDir, "flipRecord.mp3");
                currentModel = stepModel;
                stepModel.getCustomModelInfoBean().recording_startime = System.currentTimeMillis();
                listener.onRefreshRecordingtime(currentModel);
                listener.onStopPlaying();
                return;
            }
            // 初始化识别对象
            if (SpeechUtility.getUtility() == null)
                SpeechUtility.createUtility(activity, "appid=YOUR_IFLYTEK_APPID");
            // A new recognizer is created on every call; the earlier one is released only through
            // releaseRecognizer.
            recognizer = SpeechRecognizer.createRecognizer(activity, initListener);

            setRecognizerParams();
            // Partial results from the previous recording would otherwise be joined into the new
            // text.
            resultMap.clear();
            int ret = recognizer.startListening(recognizerListener);
            // A non-zero return only shows the code; currentModel and the start time stay
            // unchanged.
            if (ret != 0) {
                CommonUtils.showToast("听写失败,错误码：" + ret);
            } else {
                currentModel = stepModel;
                stepModel.getCustomModelInfoBean().recording_startime = System.currentTimeMillis();
                listener.onRefreshRecordingtime(currentModel);
                listener.onStopPlaying();
            }
        }catch(Exception e){
            ToastUtil.show(activity, e.getMessage());
        }
    }

    public boolean isRecording(){
        if(!useIflytek){
            return recorder.isRecording();
        }
        // Reports false before the first recognizer exists or after releaseRecognizer.
        return recognizer==null?false:recognizer.isListening();
    }

    public void stopRecording(){
        if(!useIflytek){
            recorder.stopRecording();
            return;
        }
        if(recognizer.isListening()){
            recognizer.stopListening();
        }
    }

    /**
     * Nulling the field makes isRecording report false afterwards.
     */
    public void releaseRecognizer(){
        if(recognizer!=null) {
            recognizer.destroy();
            recognizer=null;
        }
    }

    /**
     * 参数设置
     */
    public void setRecognizerParams() {
        // 清空参数
        recognizer.setParameter("params", null);
        // 设置听写引擎
        recognizer.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        recognizer.setParameter("result_type", "json");
        //设置识别语言
        recognizer.setParameter("language", "en_us");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        recognizer.setParameter("vad_bos", "7000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        recognizer.setParameter("vad_eos", "5000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        recognizer.setParameter("asr_ptt", "0");
        // 设置音频保存格式
        recognizer.setParameter("audio_format", "wav");
        // 设置音频保存路径,保存音频格式支持pcm、wav.设置路径:sd卡可读写路径
        recognizer.setParameter("asr_audio_path", audioPath);
    }

    public final RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] arg1) {

        }

        @Override
        public void onBeginOfSpeech() {
            CommonUtils.logDebug("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            // Every error turns off the recognizer for later recordings. Code 10118 only refreshes
            // the recording time display; other codes clear iatResult and nothing else.
            ToastUtil.show(activity, "转写失败:"+error.getErrorCode());
            currentModel.getCustomModelInfoBean().recording_startime = -1;
            useIflytek = false;
            if(error.getErrorCode()==10118) {
                listener.onRefreshRecordingtime(currentModel);
            }else{
                currentModel.getCustomModelInfoBean().iatResult = "";
            }
        }

        @Override
        public void onEndOfSpeech() {
            CommonUtils.logDebug("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            CommonUtils.logDebug(results.getResultString());
            String text = accumulateResult(results);
            // Only the last result triggers the upload, with the text joined from every part
            // received.
            if (isLast) {
                if(recognizer.isListening()){
                    recognizer.stopListening();
                }
                currentModel.getCustomModelInfoBean().recording_startime = -1;
                currentModel.getCustomModelInfoBean().iatResult = text;
                listener.uploadAudio(currentModel, audioPath);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * A LinkedHashMap keeps the parts in arrival order; a repeated sn replaces its text but keeps
     * its first position.
     */
    public HashMap<String, String> resultMap = new LinkedHashMap<>();

    /**
     * 处理听写返回的结果
     */
    public final String accumulateResult(RecognizerResult results) {

        // The result JSON is parsed twice: once for the words and once for the sn key.
        String resultText = parseIatJson(results.getResultString());
        String sn = null;
// 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If parsing fails, sn stays null and the text is stored under a null key, which the
            // map accepts.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        resultMap.put(sn, resultText);

        // Parts with sn 1 "hello" and sn 2 " world" join to "hello world"; no separator is added
        // between parts.
        StringBuffer sb = new StringBuffer();
        for (String key : resultMap.keySet()) {
            sb.append(resultMap.get(key));
        }
        CommonUtils.logDebug(sb.toString());
        return sb.toString();
    }

    /**
     * 解析听写结果json
     */
    public static String parseIatJson(String iatJson) {
        // For {"ws":[{"cw":[{"w":"good"}]},{"cw":[{"w":"day"}]}]} the result is "goodday": one
        // word per ws entry, with nothing in between.
        StringBuffer sb = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(iatJson);
            JSONObject obj = new JSONObject(tokener);
            JSONArray ws = obj.getJSONArray("ws");

            for (int i = 0; i < ws.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray cw = ws.getJSONObject(i).getJSONArray("cw");
                // Only the first candidate of each word is taken.
                JSONObject w = cw.getJSONObject(0);
                sb.append(w.getString("w"));
            }
        } catch (Exception e) {
            // On malformed JSON the words appended before the failure are still returned, possibly
            // an empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * A non-zero init code is only shown as a toast; startRecording goes on to call startListening
     * anyway.
     */
    public InitListener initListener = new InitListener() {

        @Override
        public void onInit(int code) {
            CommonUtils.logDebug("SpeechRecognizer init() code = " + code);
            if (code != 0) {
                CommonUtils.showToast("初始化失败，错误码：" + code);
            }
        }
    };
}

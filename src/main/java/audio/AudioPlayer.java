package audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Records the voice into a file through MediaRecorder, telling its listener when it starts, how
 * loud the voice is while it records, and when the file is finished.
 */
public class AudioPlayer {

    public interface AudioRecorderListener {
        void onStart();

        void onVolumeChanged2(int volume, double mediaRecorderVolume);

        void onRecordFinished();
    }

    public File file;
    private MediaRecorder recorder;
    private AudioRecorderListener recordListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable volumeTick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) return;
            int amplitude = recorder.getMaxAmplitude();
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (recordListener != null) recordListener.onVolumeChanged2((int) (db / 10), db);
            handler.postDelayed(this, 100);
        }
    };

    public void setRecordListener(AudioRecorderListener listener) {
        this.recordListener = listener;
    }

    /** Starts recording into dir/fileName; a recording already running is finished first. */
    public void startRecording(String dir, String fileName) {
        stopRecording();
        file = new File(dir, fileName);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (recorder != null) recorder.release();
            recorder = null;
            return;
        }
        if (recordListener != null) recordListener.onStart();
        handler.post(volumeTick);
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /** Finishes the file and tells the listener; does nothing when not recording. */
    public void stopRecording() {
        if (recorder == null) return;
        handler.removeCallbacks(volumeTick);
        boolean finished = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            finished = false;
        }
        recorder.release();
        recorder = null;
        if (finished && recordListener != null) recordListener.onRecordFinished();
    }
}

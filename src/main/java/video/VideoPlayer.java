package video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import com.galredex.pbook.service.Program;

/**
 * Plays a program's url on a SurfaceView with android.media.MediaPlayer. play() prepares the
 * player on its first call and starts it once prepared (at once with autoPlay); later calls start
 * it again. The waiting view shows while the player prepares.
 */
public class VideoPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {

    public interface PlaybackListener {
        void onCompletion(MediaPlayer mp);
        void onThumbnailAvailable(Bitmap bitmap);
    }

    public Context context;
    public SurfaceView surfaceView;
    public MediaPlayer mediaPlayer;
    public Program program;
    public PlaybackListener listener;
    public View waitingView;
    public boolean autoPlay;
    public boolean prepared;
    public int videoWidth, videoHeight;
    public int bufferPercentage;

    public VideoPlayer(Context context, SurfaceView surfaceView) {
        this.context = context;
        this.surfaceView = surfaceView;
    }

    public void play() {
        if (mediaPlayer != null) {
            if (prepared) {
                mediaPlayer.start();
            }
            return;
        }
        if (program == null || program.url == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        try {
            mediaPlayer.setDataSource(program.url);
            mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.prepareAsync();
            if (waitingView != null) {
                waitingView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e("VideoPlayer", "play " + program.url, e);
            release();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (waitingView != null) {
            waitingView.setVisibility(View.GONE);
        }
        if (autoPlay) {
            mp.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onCompletion(mp);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercentage = percent;
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void setWaitingView(View waitingView) {
        this.waitingView = waitingView;
    }

    public void setProgram(Program program) {
        this.program = program;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(surfaceView.getHolder());
        }
    }
}

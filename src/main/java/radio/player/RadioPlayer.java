package radio.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

/**
 * The radio player that keeps where each program was left (by url) and, while positionRestorable,
 * goes on from there when the program is played again.
 */
public class RadioPlayer extends RadioPlayerBase {

    public boolean positionRestorable = true;

    public RadioPlayer(Context context, PlaybackCallback callback) {
        super(context, callback);
    }

    public SharedPreferences positions() {
        return context.getSharedPreferences("radio_positions", Context.MODE_PRIVATE);
    }

    public void savePosition() {
        if (program != null && program.url != null && prepared) {
            positions().edit().putLong(program.url, getCurrentPosition()).apply();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        super.onPrepared(mp);
        long position = program.url == null ? 0 : positions().getLong(program.url, 0);
        if (positionRestorable && position > 0 && position < getDuration()) {
            seekTo((int) position);
        }
    }
}

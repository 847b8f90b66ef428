package playlist;

import com.galredex.pbook.service.music.MusicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The list MusicService plays from, its current track and its play mode: "0" plays the list in
 * order and stops at its end, "1" repeats the list, "2" repeats the current track.
 */
public class MusicPlaylist {

    public final List<MusicInfo> musicList = new ArrayList<>();
    public int currentIndex = -1;
    public String playMode = "0";

    public MusicInfo getCurrentMusic() {
        if (currentIndex < 0 || currentIndex >= musicList.size()) return null;
        return musicList.get(currentIndex);
    }

    public String getPlayMode() {
        return playMode;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    /**
     * The current track stays current when the new list holds it (a task's list set again while it
     * plays): at its place when the same track stands there, else the first with its ids (a task may
     * repeat a song, so its url may stand twice).
     */
    public void setMusicList(List<MusicInfo> list) {
        MusicInfo current = getCurrentMusic();
        int index = currentIndex;
        musicList.clear();
        if (list != null) musicList.addAll(list);
        currentIndex = -1;
        if (current == null) return;
        if (index < musicList.size() && sameTrack(musicList.get(index), current)) currentIndex = index;
        for (int i = 0; currentIndex < 0 && i < musicList.size(); i++) {
            if (sameTrack(musicList.get(i), current)) currentIndex = i;
        }
    }

    private static boolean sameTrack(MusicInfo a, MusicInfo b) {
        return Objects.equals(a.getId(), b.getId()) && Objects.equals(a.getMusicId(), b.getMusicId());
    }

    /**
     * The track with this url becomes the current one; null when the list holds none.
     */
    public MusicInfo selectMusic(String url) {
        for (int i = 0; i < musicList.size(); i++) {
            if (url != null && url.equals(musicList.get(i).getPlayPath())) {
                currentIndex = i;
                return musicList.get(i);
            }
        }
        return null;
    }

    /**
     * A manual next wraps to the first track; the automatic one ends the list in mode "0".
     */
    public MusicInfo nextMusic(boolean manual) {
        if (musicList.isEmpty()) return null;
        if (currentIndex + 1 >= musicList.size()) {
            if (!manual && "0".equals(playMode)) return null;
            currentIndex = 0;
        } else {
            currentIndex++;
        }
        return musicList.get(currentIndex);
    }

    public MusicInfo previousMusic() {
        if (musicList.isEmpty()) return null;
        currentIndex = currentIndex <= 0 ? musicList.size() - 1 : currentIndex - 1;
        return musicList.get(currentIndex);
    }
}

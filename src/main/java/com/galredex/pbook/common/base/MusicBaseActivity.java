/*
 * Gives activities a MusicPlayer that is created in onCreate and forwards playback and query calls
 * to it. The radio receiver is registered on each resume. The receiver and the service binding are
 * both released in onDestroy.
 */
package com.galredex.pbook.common.base;

import android.os.Bundle;

import com.galredex.pbook.service.music.MusicInfo;
import com.galredex.pbook.service.music.MusicPlayer;

import java.util.List;

public class MusicBaseActivity extends BaseActivity{

	public MusicPlayer musicPlayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The field is null until this runs, so every delegating method below needs onCreate to
		// have happened first.
		musicPlayer = new MusicPlayer(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Teardown uses the same player instance made in onCreate and runs after super.onDestroy.
		musicPlayer.unbindMusicService();
		musicPlayer.unregisterRadioReceiver();
	}

	@Override
	public void onResume() {
		super.onResume();
		musicPlayer.registerRadioReceiver();
	}
	
	public int getCurrentPosition() {
		return musicPlayer.getCurrentPosition();
	}
	
	public String getMusicTitle(){
		return musicPlayer.getCurrentUrl();
	}
	
	public MusicInfo getCurrentMusic(){
		return musicPlayer.getCurrentMusic();
	}
	
	public String getMusicAuthor(){
		return musicPlayer.getCurrentName();
	}

	public int getDuration() {
		return musicPlayer.getDuration();
	}

	public void play() {
		// Playback is started through the player's music service rather than by a direct play
		// call.
		musicPlayer.startMusicService();
	}
	
	public boolean isPlaying(){
		return musicPlayer.isPlaying();
	}
	
	public void pause(){
		musicPlayer.pause();
	}
	public void next(){
		musicPlayer.playNext();
	}
	
	public void playMusic(List<MusicInfo> list, MusicInfo info){
		// Passes both the list and the chosen entry, so the player can play that entry within that
		// list.
		musicPlayer.playMusicInList(list, info);
	}
	
	public void stop2() {
		musicPlayer.stop();
	}

	public void previous() {
		musicPlayer.playPrevious();
	}

	public void seekTo(int mode) {
		musicPlayer.setPlayMode(mode);
	}

	public void release() {
		musicPlayer.toggleRepeatMode();
	}

	public void setPlaylist(List<MusicInfo> playlist) {
		musicPlayer.setPlaylist(playlist);
	}
}

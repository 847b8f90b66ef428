/*
 * Gives activities an AudioPlayer that lives from onCreate to onDestroy and wraps its controls and
 * queries. Outside that span the field is null. Most wrappers then return a default of 0, false,
 * null or an empty string, or they do nothing instead of calling the player.
 */
package com.galredex.pbook.common.base;

import android.os.Bundle;

import audio.player.AudioPlayer;
import audio.player.OnPlaybackCompleteListener;
import audio.player.OnPlayStatusListener;

public abstract class ShortAudioBaseActivity extends BaseActivity {

	public AudioPlayer audioPlayer;

	public int getDuration() {
		if(audioPlayer == null){
			return 0;
		}
		return audioPlayer.getDuration();
	}

	public int getPosition() {
		if(audioPlayer == null){
			return 0;
		}
		return audioPlayer.getCurrentPosition();
	}
	
	public Object getAudioData(){
		if(audioPlayer == null){
			return null;
		}
		return audioPlayer.getTag();
	}
	
	public String getAudioPath(){
		if(audioPlayer == null){
			// When there is no player, this returns an empty string rather than null.
			return "";
		}
		return audioPlayer.getSourceUrl();
	}
	
	public boolean isPlaying(){
		if(audioPlayer == null){
			return false;
		}
		return audioPlayer.isPlaying();
	}

	public void play() {
		if(audioPlayer == null){
			return;
		}
		audioPlayer.pause();
	}

	public void pause() {
		if(audioPlayer == null){
			return;
		}
		audioPlayer.play();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		audioPlayer = new AudioPlayer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		audioPlayer.release();
		// Clearing the field after release lets the null guards turn later calls into no-ops, so
		// nothing reaches a released player.
		audioPlayer = null;
	}

	public void stop() {
		if(audioPlayer == null){
			return;
		}
		audioPlayer.reset();
	}

	public void seekTo(int mode) {
		if(audioPlayer == null){
			return;
		}
		audioPlayer.seekTo(mode);
	}

	public void setSource(String path) {
		if(audioPlayer == null){
			return;
		}
		// This only prepares the path. setSourceWithData also attaches data, which getAudioData
		// later returns through getTag.
		audioPlayer.prepareSource(path);
	}
	
	public void setSourceWithData(String path, Object data) {
		if(audioPlayer == null){
			return;
		}
		audioPlayer.playSourceWithTag(path, data);
	}
	
	public void release() {
		if(audioPlayer == null){
			return;
		}
		audioPlayer.stop();
	}

	public void addPlayListener(OnPlaybackCompleteListener onPlaybackCompleteListener) {
		// There is no null guard here, so registering a listener before onCreate or after
		// onDestroy throws NullPointerException.
		audioPlayer.setOnPlaybackCompleteListener(onPlaybackCompleteListener);
	}
	
	public void addStateListener(OnPlayStatusListener onPlayStatusListener) {
		audioPlayer.setOnPlayStatusListener(onPlayStatusListener);
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}

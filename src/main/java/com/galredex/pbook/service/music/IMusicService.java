/*
 * Declares the binder contract of the music service: seeking, queries about the current track,
 * speed, transport controls, and loading by a MusicInfo, a url or a whole playlist. The nested
 * Stub attaches itself under its descriptor, and asInterface returns that same local object by the
 * descriptor. No proxy exists, so the interface only works within the service's own process.
 */
package com.galredex.pbook.service.music;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * The binder interface of MusicService. The service runs in the app's process, so asInterface hands
 * the client the service's own Stub.
 */
public interface IMusicService extends IInterface {

    void seekTo(int msec) throws RemoteException;

    MusicInfo getCurrentMusic() throws RemoteException;

    String getCurrentTitle() throws RemoteException;

    String getCurrentArtist() throws RemoteException;

    int getDuration() throws RemoteException;

    int getPosition() throws RemoteException;

    float getSpeed() throws RemoteException;

    void setSpeed(float speed) throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void play() throws RemoteException;

    void pause() throws RemoteException;

    void stop() throws RemoteException;

    void resume() throws RemoteException;

    void next() throws RemoteException;

    void previous() throws RemoteException;

    void playMusic(MusicInfo info) throws RemoteException;

    void loadUrl(String url) throws RemoteException;

    void playUrl(String url) throws RemoteException;

    void setPlaylist(List<MusicInfo> list) throws RemoteException;

    abstract class Stub extends Binder implements IMusicService {
        public static final String DESCRIPTOR = "com.galredex.pbook.service.music.IMusicService";

        public Stub() {
            // Without this attachment, queryLocalInterface could not find the stub, and
            // asInterface would return null.
            attachInterface(this, DESCRIPTOR);
        }

        public static IMusicService asInterface(IBinder binder) {
            if (binder == null) return null;
            // A binder from another process, or one with a different descriptor, yields null here,
            // so callers must check for null.
            return (IMusicService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

package com.galredex.pbook.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder handle a screen keeps to the audio playback service, to read what it plays (url,
 * intent type, state) and where it is.
 */
public interface AudioService extends IInterface {

    boolean isPlaying() throws RemoteException;

    long getPosition() throws RemoteException;

    long getDuration() throws RemoteException;

    /** The url of the audio loaded now. */
    String getCurrentPath() throws RemoteException;

    String getCurrentResource() throws RemoteException;

    String getAudioUrl() throws RemoteException;

    String getPlayingUrl() throws RemoteException;

    /** The intent type (Programintent.intentype) of the program loaded now. */
    int getIntentType() throws RemoteException;

    int getPlayType() throws RemoteException;

    int getState() throws RemoteException;
}

/*
 * Defines the binder contract of the radio playback service and fits it to AudioService. The four
 * url getters all return getUrl, and the intent type, play type and state getters all return the
 * loaded program's intent type. The nested stub attaches itself under a fixed descriptor when it
 * is built. asInterface then finds that same object by the descriptor, so a client holds the
 * service object itself rather than a proxy.
 */
package com.galredex.pbook.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder interface of the playback service (RadioPlayback2Service). The service runs in the
 * app's process, so asInterface hands the client the service's own stub.
 */
public interface RadioService extends IInterface, AudioService {

    /** The handle the screens keep (AudioService) is this binder: its urls are the program's url. */
    @Override
    default String getCurrentPath() throws RemoteException {
        // getUrl is the only source for all four path getters, so changing what it returns changes
        // every one of them.
        return getUrl();
    }

    @Override
    default String getCurrentResource() throws RemoteException {
        return getUrl();
    }

    @Override
    default String getAudioUrl() throws RemoteException {
        return getUrl();
    }

    @Override
    default String getPlayingUrl() throws RemoteException {
        return getUrl();
    }

    /** The intent type of the program loaded now; 0 when none is. */
    @Override
    default int getIntentType() throws RemoteException {
        Program program = getCurrentProgram();
        return program == null || program.info == null ? 0 : program.info.intentype;
    }

    @Override
    default int getPlayType() throws RemoteException {
        // The play type is the intent type itself, so it is 0 whenever no program or no info is
        // loaded.
        return getIntentType();
    }

    @Override
    default int getState() throws RemoteException {
        // The state is the intent type as well, not a separate value, so it follows whatever
        // program is loaded.
        return getIntentType();
    }

    Program getCurrentProgram() throws RemoteException;

    String getUrl() throws RemoteException;

    String getTitle() throws RemoteException;

    int getCount() throws RemoteException;

    void addProgram(Program program) throws RemoteException;

    void setProgram(Program program) throws RemoteException;

    void seekTo(int millseconds) throws RemoteException;

    void play() throws RemoteException;

    void pause() throws RemoteException;

    void previous() throws RemoteException;

    void next() throws RemoteException;

    void stop() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    long getPosition() throws RemoteException;

    long getDuration() throws RemoteException;

    float getSpeed() throws RemoteException;

    void playAt(int situation) throws RemoteException;

    int getIndex() throws RemoteException;

    void setSpeed(float speed) throws RemoteException;

    abstract class RadioServiceStub extends Binder implements RadioService {
        public static final String DESCRIPTOR = "com.galredex.pbook.service.RadioService";

        public RadioServiceStub() {
            // Attaching under DESCRIPTOR is what lets queryLocalInterface on this binder hand back
            // this same object.
            attachInterface(this, DESCRIPTOR);
        }

        public static RadioService asInterface(IBinder binder) {
            if (binder == null) return null;
            // queryLocalInterface returns null for a binder from another process or one attached
            // under another descriptor, so callers must check the result for null.
            return (RadioService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

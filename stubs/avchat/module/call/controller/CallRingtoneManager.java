/*
 * Stand-in for the NetEase call UI module (avchat.module.call), served by no registry:
 * controller.CallRingtoneManager, the call tones. A sound device is not rebuilt: no tone sounds.
 */
package avchat.module.call.controller;

public final class CallRingtoneManager {

    public enum CallSoundType {
        CONNECTING,
        RING,
        PEER_BUSY
    }

    private static final CallRingtoneManager instance = new CallRingtoneManager();

    private CallRingtoneManager() {
    }

    public static CallRingtoneManager getInstance() {
        return instance;
    }

    public void play(CallSoundType type) {
    }

    public void stop() {
    }
}

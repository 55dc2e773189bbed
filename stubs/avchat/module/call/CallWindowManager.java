/*
 * Stand-in for the NetEase call UI module (avchat.module.call), served by no registry: CallWindowManager,
 * told whether a call screen is up. There is no floating call window here, so nothing reads it.
 */
package avchat.module.call;

public final class CallWindowManager {

    private static final CallWindowManager instance = new CallWindowManager();

    private CallWindowManager() {
    }

    public static CallWindowManager getInstance() {
        return instance;
    }

    public void setInCall(boolean inCall) {
    }
}

/*
 * Stand-in for the NetEase call UI module (avchat.module.call), served by no registry: CallWindowManager,
 * which knows whether a call screen is up. There is no floating call window here.
 */
package avchat.module.call;

public final class CallWindowManager {

    private static final CallWindowManager instance = new CallWindowManager();
    private boolean inCall;

    private CallWindowManager() {
    }

    public static CallWindowManager getInstance() {
        return instance;
    }

    public synchronized void setInCall(boolean inCall) {
        this.inCall = inCall;
    }
}

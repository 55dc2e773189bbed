/*
 * Stand-in for the NetEase call UI module (avchat.module.call), served by no registry: SessionKicker, what
 * a call screen does when its IM login is kicked out. The IM stand-in kicks no client out, so this
 * is never reached: it does nothing.
 */
package avchat.module.call;

import android.app.Activity;

public final class SessionKicker {

    private static final SessionKicker instance = new SessionKicker();

    private SessionKicker() {
    }

    public static SessionKicker getInstance() {
        return instance;
    }

    public void onKickedOut(Activity activity) {
    }
}

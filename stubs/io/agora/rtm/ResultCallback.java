/*
 * Stand-in for the Agora RTM SDK 1.x (io.agora.rtm): ResultCallback. The 1.x SDK is not served by
 * any registry here (and needs native libraries), so this is a plain stand-in.
 */
package io.agora.rtm;

public interface ResultCallback<T> {

    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}

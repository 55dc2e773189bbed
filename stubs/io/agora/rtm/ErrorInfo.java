/*
 * Stand-in for the Agora RTM SDK 1.x (io.agora.rtm): ErrorInfo. The 1.x SDK is not served by any
 * registry here (and needs native libraries), so this is a plain stand-in. It carries the code and
 * description of a failed call.
 */
package io.agora.rtm;

public class ErrorInfo {

    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}

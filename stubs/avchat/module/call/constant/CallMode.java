/*
 * Stand-in for the NetEase call UI module (avchat.module.call), served by no registry: constant.CallMode,
 * with the values of AVChatType.
 */
package avchat.module.call.constant;

public enum CallMode {
    AUDIO(1),
    VIDEO(2);

    private final int value;

    CallMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

package shared.core.im;

/**
 * The NetEase IM account the app is logged in under, kept when the older main screen's IM login
 * succeeds.
 */
public final class ImAccountUtils {

    private static String account;

    private ImAccountUtils() {
    }

    public static void setAccount(String account) {
        ImAccountUtils.account = account;
    }
}

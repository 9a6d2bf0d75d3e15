// Stand-in for the XDroidMVP library (not served): the error handed to ApiSubscriber.onFail.
package cn.droidlover.xdroidmvp.net;

/**
 * Exception tagged with one of six int kinds; a null message becomes "error " plus the kind.
 */
public class NetError extends Exception {
    public static final int ParseError = 0;
    public static final int NoConnectError = 1;
    public static final int AuthError = 2;
    public static final int NoDataError = 3;
    public static final int BusinessError = 4;
    public static final int OtherError = 5;

    private final int type;

    public NetError(String message, int type) {
        super(message != null ? message : "error " + type);
        this.type = type;
    }

    public NetError(Throwable cause, int type) {
        super(describe(cause), cause);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    private static String describe(Throwable cause) {
        String msg = cause.getMessage();
        return msg != null ? msg : cause.getClass().getSimpleName();
    }
}

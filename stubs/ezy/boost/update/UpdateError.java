// Stand-in for the update module's UpdateError (czy1121/update 1.x, customised; not served)
package ezy.boost.update;

public class UpdateError extends Throwable {
    public static final int CHECK_NETWORK_IO = 2004;
    public static final int CHECK_HTTP_STATUS = 2005;
    public static final int DOWNLOAD_NETWORK_IO = 3004;
    public static final int DOWNLOAD_HTTP_STATUS = 3005;
    public static final int DOWNLOAD_VERIFY = 3008;

    public final int code;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String message) {
        super(message == null ? "update error " + code : "update error " + code + ": " + message);
        this.code = code;
    }
}

/*
 * Fetches an update description over HTTP and passes the raw response text, or an UpdateError, to
 * the callback. With no post body it sends a GET; with one it POSTs those bytes as form data. Only
 * status 200 is success; other statuses give error 2005 carrying the status as text, and I/O
 * failures give 2004.
 */
package app.update;

import ezy.boost.update.UpdateError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUpdateChecker implements UpdateChecker {

    /**
     * Null selects GET and non-null selects POST with exactly these bytes.
     */
    public final byte[] postBody;

    public HttpUpdateChecker() {
        this.postBody = null;
    }

    public HttpUpdateChecker(byte[] postBody) {
        this.postBody = postBody;
    }

    @Override
    public void check(UpdateCheckCallback callback, String urlString) {
        // A null or empty URL reports success with an empty string and opens no connection.
        if (urlString == null || urlString.isEmpty()) {
            callback.onSuccess("");
            return;
        }

        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Accept", "application/json");
            if (postBody == null) {
                conn.setRequestMethod("GET");
                conn.connect();
            } else {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                // Redirects are not followed, so a 3xx reply lands in the 2005 branch.
                conn.setInstanceFollowRedirects(false);
                conn.setUseCaches(false);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Byte count of the body, e.g. 11 for "a=1&b=2&c=3".
                conn.setRequestProperty("Content-Length", Integer.toString(postBody.length));
                conn.getOutputStream().write(postBody);
            }
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream stream = conn.getInputStream();
                String result = ezy.boost.update.UpdateUtil.readString(stream);
                callback.onSuccess(result);
            } else {
                callback.onError(new UpdateError(2005, conn.getResponseCode() + ""));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A malformed URL raises MalformedURLException, an IOException, so it also ends here.
            callback.onError(new UpdateError(2004));
        } finally {
            if (conn != null) {
                // Runs on success, error status and exception alike.
                conn.disconnect();
            }
        }

    }

}

/*
 * Builds a multipart/form-data body by hand and posts it over HttpURLConnection. postWithAuth sets
 * all headers first, then streams each text field and each file read from its path, then the
 * closing boundary, and only then asks for the response code. post is the same call with no
 * Authorization header. A 2xx answer yields its body decoded as UTF-8; any other status or any
 * IOException is logged and gives null. The connection is closed in every case.
 */
package com.ebay.global.gmarket.api;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.ebay.global.gmarket.oldmage.common.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads text fields and files as one multipart/form-data POST over HttpURLConnection, sending
 * the web view's cookies for the URL so the upload runs in the user's web session. File values are
 * paths of local files. Returns the response body, or null when the request fails.
 */
public class MultipartPoster {
    private static final String TAG = "MultipartPoster";
    /**
     * Multipart framing needs CRLF line ends, not a bare newline.
     */
    private static final String LINE_END = "\r\n";
    /**
     * Used as both the connect and the read timeout, 30 seconds each.
     */
    private static final int TIMEOUT_MS = 30000;

    public static String post(String url, Map<String, String> textParams, Map<String, String> fileParams) {
        return postWithAuth(url, textParams, fileParams, null);
    }

    /**
     * Same as post, with the given value (for example "Basic ...") as the Authorization header.
     */
    public static String postWithAuth(String url, Map<String, String> textParams, Map<String, String> fileParams, String authorization) {
        // A random UUID after four dashes, so the separator is very unlikely to occur inside a
        // field or file; each part starts with "--" plus this value.
        String boundary = "----" + UUID.randomUUID().toString();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            // Every request property has to be set before getOutputStream, which opens the
            // connection and sends the headers.
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // Reuses the cookies the web view holds for this exact URL; no Cookie header is sent
            // when there are none.
            String cookies = CookieManager.getInstance().getCookie(url);
            if (!TextUtils.isEmpty(cookies)) {
                connection.setRequestProperty("Cookie", cookies);
            }
            if (!TextUtils.isEmpty(authorization)) {
                connection.setRequestProperty("Authorization", authorization);
            }

            OutputStream out = new BufferedOutputStream(connection.getOutputStream());
            if (textParams != null) {
                for (Map.Entry<String, String> entry : textParams.entrySet()) {
                    write(out, "--" + boundary + LINE_END);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    // A part's headers end with an empty line, hence two LINE_ENDs; the value
                    // follows and is closed by one more.
                    write(out, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    write(out, entry.getValue() + LINE_END);
                }
            }
            if (fileParams != null) {
                for (Map.Entry<String, String> entry : fileParams.entrySet()) {
                    File file = new File(entry.getValue());
                    // The type is guessed from the file name, e.g. "photo.jpg" gives image/jpeg;
                    // an unknown extension gives null and falls back to application/octet-stream.
                    String contentType = URLConnection.guessContentTypeFromName(file.getName());
                    write(out, "--" + boundary + LINE_END);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + file.getName() + "\"" + LINE_END);
                    write(out, "Content-Type: " + (contentType != null ? contentType : "application/octet-stream") + LINE_END + LINE_END);
                    // A path that does not exist throws FileNotFoundException, an IOException, so
                    // the whole upload returns null.
                    InputStream in = new FileInputStream(file);
                    try {
                        copy(in, out);
                    } finally {
                        in.close();
                    }
                    write(out, LINE_END);
                }
            }
            // The final boundary carries a trailing "--", which marks the end of the body.
            write(out, "--" + boundary + "--" + LINE_END);
            // Closing flushes the buffered stream, so the whole body is sent before
            // getResponseCode waits for the answer.
            out.close();

            int responseCode = connection.getResponseCode();
            // Only 200 to 299 count as success; e.g. 204 returns an empty string, 404 returns
            // null.
            if (responseCode < 200 || responseCode >= 300) {
                Logger.error(TAG, "upload failed : " + responseCode + " " + url);
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                copy(in, body);
                return body.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Logger.error(TAG, "upload failed : " + e.getMessage());
            return null;
        } finally {
            // Runs after success, failure and early return alike, releasing the connection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read returns -1 at end of stream, writing only the bytes
        // actually read.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}

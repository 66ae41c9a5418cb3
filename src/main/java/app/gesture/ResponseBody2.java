/*
 * OkHttp ResponseBody whose content type string, length and BufferedSource are fixed at
 * construction. contentType parses the stored string on each call, and the other two methods
 * return the stored values.
 */
package app.gesture;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ResponseBody2 extends ResponseBody {
    public final BufferedSource bodySource;
    public final long length;

    public final String contentTypeString;

    public ResponseBody2(String str, long j, BufferedSource bufferedSource) {
        this.contentTypeString = str;
        this.length = j;
        this.bodySource = bufferedSource;
    }

    @Override
    public MediaType contentType() {
        // A missing content type string yields null rather than a parsed media type.
        String str = this.contentTypeString;
        if (str != null) {
            return MediaType.parse(str);
        }
        return null;
    }

    @Override
    public long contentLength() {
        return this.length;
    }

    @Override
    public BufferedSource source() {
        return this.bodySource;
    }
}

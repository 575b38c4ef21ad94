// Stand-in for okhttp3.ResponseBody under its obfuscated name (a.ae); wraps the real body.
package a;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public final class ae {

    private final ResponseBody body;

    public ae(ResponseBody body) {
        this.body = body;
    }

    /** contentLength */
    public long b() {
        return body.contentLength();
    }

    /** byteStream */
    public InputStream d() {
        return body.byteStream();
    }

    /** string */
    public String g() throws IOException {
        return body.string();
    }
}

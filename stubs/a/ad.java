// Stand-in for okhttp3.Response under its obfuscated name (a.ad); wraps the real response.
package a;

import java.io.IOException;

import okhttp3.Response;

public final class ad {

    final Response response;

    ad(Response response) {
        this.response = response;
    }

    /** peekBody */
    public ae a(long byteCount) throws IOException {
        return new ae(response.peekBody(byteCount));
    }
}

// Stand-in for okhttp3.Call under its obfuscated name (a.e); only handed to callbacks, which call nothing on it.
package a;

import okhttp3.Call;

public final class e {

    private final Call call;

    public e(Call call) {
        this.call = call;
    }
}

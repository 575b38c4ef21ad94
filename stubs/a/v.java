// Stand-in for okhttp3.Interceptor under its obfuscated name (a.v); a.y runs it as a real okhttp3 interceptor.
package a;

import java.io.IOException;

import okhttp3.Request;

public interface v {

    /** intercept */
    ad a(a_2 chain) throws IOException;

    /** Interceptor.Chain: a() = request(), a(request) = proceed(request). */
    interface a_2 {

        Request a();

        ad a(Request request) throws IOException;
    }
}

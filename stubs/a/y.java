// Stand-in for okhttp3.OkHttpClient under its obfuscated name (a.y); wraps a real client.
package a;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class y {

    /** The real client requests go through (used by the c.m stand-in). */
    public final OkHttpClient client;

    y(OkHttpClient client) {
        this.client = client;
    }

    /** OkHttpClient.Builder */
    public static final class a_2 {

        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** connectTimeout */
        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** addInterceptor: the a.v runs as a real okhttp3 interceptor. */
        public a_2 a(final v interceptor) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(final Chain chain) throws IOException {
                    return interceptor.a(new v.a_2() {
                        @Override
                        public Request a() {
                            return chain.request();
                        }

                        @Override
                        public ad a(Request request) throws IOException {
                            return new ad(chain.proceed(request));
                        }
                    }).response;
                }
            });
            return this;
        }

        /** build */
        public y c() {
            return new y(builder.build());
        }
    }
}

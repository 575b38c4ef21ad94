// Stand-in for retrofit2.Retrofit under its obfuscated name (c.m): a Proxy over the service interface that reads
// the c.c.* annotations, sends the request through a real okhttp3 client and turns the JSON into the return type with Gson.
package c;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;

import a.ae;
import a.y;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.exceptions.Exceptions;

public final class m {

    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson = new Gson();

    m(HttpUrl baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }

    /** create: a d.d_2 method sends its request on each subscribe, a c.b_2 method on a(callback). */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    final Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                    if (method.getReturnType() == b_2.class) {
                        return new b_2<Object>() {
                            @Override
                            public void a(d_2<Object> callback) {
                                enqueue(this, method, args, type, callback);
                            }
                        };
                    }
                    return new d.d_2<Object>(subscriber -> {
                        Object body;
                        try {
                            Response response = client.newCall(request(method, args)).execute();
                            if (!response.isSuccessful()) {
                                response.close();
                                throw new IOException("HTTP " + response.code() + " " + response.message());
                            }
                            body = convert(response.body(), type);
                        } catch (Throwable t) {
                            Exceptions.throwIfFatal(t);
                            subscriber.onError(t);
                            return;
                        }
                        subscriber.onNext(body);
                        subscriber.onCompleted();
                    });
                });
    }

    /** enqueue: a reply of any HTTP status goes to onResponse (body null unless 2xx), a failed exchange to onFailure. */
    private void enqueue(final b_2<Object> call, Method method, Object[] args, final Type type,
                         final d_2<Object> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Request request;
        try {
            request = request(method, args);
        } catch (RuntimeException e) {
            main.post(() -> callback.a(call, e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> callback.a(call, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    final Object body = response.isSuccessful() ? convert(response.body(), type) : null;
                    response.close();
                    main.post(() -> callback.a(call, new l<Object>(body)));
                } catch (Exception e) {
                    main.post(() -> callback.a(call, e));
                }
            }
        });
    }

    /** An a.ae return type gets the body buffered; any other type is read from JSON with Gson. */
    private Object convert(ResponseBody body, Type type) throws IOException {
        try {
            if (type == ae.class) {
                return new ae(ResponseBody.create(body.contentType(), body.bytes()));
            }
            return gson.fromJson(body.string(), type);
        } finally {
            body.close();
        }
    }

    private Request request(Method method, Object[] args) {
        c.c.n post = method.getAnnotation(c.c.n.class);
        boolean form = method.isAnnotationPresent(c.c.e.class);
        HttpUrl url = post != null ? baseUrl.resolve(post.a()) : baseUrl;
        FormBody.Builder fields = new FormBody.Builder();
        Annotation[][] params = method.getParameterAnnotations();
        for (int i = 0; i < params.length; i++) {
            for (Annotation p : params[i]) {
                if (p instanceof c.c.v) {
                    url = baseUrl.resolve((String) args[i]);
                } else if (p instanceof c.c.c_2 || p instanceof c.c.d_2) {
                    if (!form) {
                        throw new IllegalArgumentException("form fields without @FormUrlEncoded: " + method.getName());
                    }
                    if (p instanceof c.c.c_2) {
                        if (args[i] != null) {
                            fields.add(((c.c.c_2) p).a(), String.valueOf(args[i]));
                        }
                    } else {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) args[i]).entrySet()) {
                            if (entry.getValue() == null) {
                                throw new IllegalArgumentException("Field map contained null value for key '" + entry.getKey() + "'.");
                            }
                            fields.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                        }
                    }
                }
            }
        }
        if (url == null) {
            throw new IllegalArgumentException("bad url for " + method.getName());
        }
        Request.Builder request = new Request.Builder().url(url);
        if (post != null) {
            request.post(form ? fields.build() : RequestBody.create(null, new byte[0]));
        }
        return request.build();
    }

    /** Retrofit.Builder */
    public static final class a_2 {

        private HttpUrl baseUrl;
        private OkHttpClient client;

        /** baseUrl */
        public a_2 a(String baseUrl) {
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        /** addConverterFactory (Gson is built in) */
        public a_2 a(c.b.a.a_2 factory) {
            return this;
        }

        /** addCallAdapterFactory (d.d_2 is built in) */
        public a_2 a(c.a.a.e factory) {
            return this;
        }

        /** client */
        public a_2 a(y client) {
            this.client = client.client;
            return this;
        }

        /** build */
        public m a() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            return new m(baseUrl, client != null ? client : new OkHttpClient());
        }
    }
}

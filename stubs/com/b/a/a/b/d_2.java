// Stand-in for okhttputils' StringCallback under its obfuscated name (com.b.a.a.b.d); both methods run on the main thread.
package com.b.a.a.b;

public abstract class d_2 {

    /** onError: the post failed, was cancelled or got a non-2xx status. */
    public abstract void a(a.e call, Exception e, int id);

    /** onResponse: the body as a string. */
    public abstract void a(String response, int id);
}

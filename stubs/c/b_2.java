// Stand-in for retrofit2.Call under its obfuscated name (c.b); made by c.m.
package c;

public interface b_2<T> {

    /** enqueue: the callback runs on the Android main thread. */
    void a(d_2<T> callback);
}

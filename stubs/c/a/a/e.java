// Stand-in for Retrofit's RxJavaCallAdapterFactory under its obfuscated name (c.a.a.e); a marker, c.m returns d.d_2 itself.
package c.a.a;

public final class e {

    private e() {
    }

    /** create */
    public static e a() {
        return new e();
    }
}

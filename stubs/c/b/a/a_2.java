// Stand-in for Retrofit's GsonConverterFactory under its obfuscated name (c.b.a.a); a marker, c.m converts with Gson itself.
package c.b.a;

public final class a_2 {

    private a_2() {
    }

    /** create */
    public static a_2 a() {
        return new a_2();
    }
}

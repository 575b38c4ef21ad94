// Stand-in for retrofit2.Response under its obfuscated name (c.l).
package c;

public final class l<T> {

    private final T body;

    l(T body) {
        this.body = body;
    }

    /** body: null when the HTTP status was not 2xx. */
    public T f() {
        return body;
    }
}

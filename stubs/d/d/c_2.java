// Stand-in for RxJava 1's rx.functions.Action1 under its obfuscated name (d.d.c): a = call.
package d.d;

import rx.functions.Action1;

public interface c_2<T> extends Action1<T> {

    void a(T t);

    @Override
    default void call(T t) {
        a(t);
    }
}

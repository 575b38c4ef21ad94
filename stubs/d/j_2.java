// Stand-in for RxJava 1's rx.Subscriber under its obfuscated name (d.j): a_ = onNext, a = onError, h_ = onCompleted.
package d;

import rx.Subscriber;

public abstract class j_2<T> extends Subscriber<T> {

    public abstract void a_(T t);

    public abstract void a(Throwable e);

    public abstract void h_();

    @Override
    public void onNext(T t) {
        a_(t);
    }

    @Override
    public void onError(Throwable e) {
        a(e);
    }

    @Override
    public void onCompleted() {
        h_();
    }
}

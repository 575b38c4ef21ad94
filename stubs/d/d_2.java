// Stand-in for RxJava 1's rx.Observable under its obfuscated name (d.d); hands on to the real rx.Observable.
package d;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

public class d_2<T> extends Observable<T> {

    public d_2(OnSubscribe<T> f) {
        super(f);
    }

    private static <T> d_2<T> wrap(Observable<T> source) {
        return new d_2<T>(source::unsafeSubscribe);
    }

    /** timer */
    public static d_2<Long> b(long delay, TimeUnit unit) {
        return wrap(Observable.timer(delay, unit));
    }

    /** subscribeOn */
    public d_2<T> d(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** unsubscribeOn */
    public d_2<T> g(Scheduler scheduler) {
        return wrap(unsubscribeOn(scheduler));
    }

    /** observeOn */
    public d_2<T> a(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** subscribe(Subscriber) */
    public Subscription b(j_2<? super T> subscriber) {
        return subscribe(subscriber);
    }

    /** subscribe(Action1) */
    public Subscription g(d.d.c_2<? super T> onNext) {
        return subscribe(onNext);
    }
}

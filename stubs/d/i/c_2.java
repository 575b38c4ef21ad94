// Stand-in for RxJava 1's rx.schedulers.Schedulers under its obfuscated name (d.i.c): e = io.
package d.i;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class c_2 {

    private c_2() {
    }

    public static Scheduler e() {
        return Schedulers.io();
    }
}

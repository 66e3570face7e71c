package app.executor;

import java.util.concurrent.Executors;

import kotlin.jvm.internal.Lambda;

public final class ExecutorHolder extends Lambda {
    public final Object lock;
    public static volatile ExecutorHolder instance;

    public ExecutorHolder(int kind) {
        super(0);
        switch (kind) {
            case 1:
                // Plain executor: a lock object and a four-thread pool.
                lock = new Object();
                Executors.newFixedThreadPool(4, new f.b_2());
                return;
            default:
                // Any other kind delegates to a plain executor.
                lock = new ExecutorHolder(1);
                return;
        }
    }
}

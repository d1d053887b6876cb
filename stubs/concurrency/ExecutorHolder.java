package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Google Play services' shared task executor, under the name the recovered code uses. */
public final class ExecutorHolder {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}

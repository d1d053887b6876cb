package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for events: each value set is delivered once to each observer that was registered
 * when it was set, not again on a later start or to a later observer.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
    private final List<AtomicBoolean> pendingFlags = new CopyOnWriteArrayList<>();

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        AtomicBoolean pending = new AtomicBoolean(false);
        pendingFlags.add(pending);
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        for (AtomicBoolean pending : pendingFlags) {
            pending.set(true);
        }
        super.setValue(value);
    }
}

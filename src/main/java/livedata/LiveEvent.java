/*
 * setValue raises one pending flag shared by all wrapped observers, and the first to receive the
 * value clears it, so the others skip that value.
 */
package livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-off events: each value set is delivered once, to the first observer that is
 * active, and not again when an observer comes back or the screen is recreated.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            // compareAndSet checks and clears in one atomic step, so two observers can never both
            // deliver the same value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // Raised before super.setValue, so observers it calls at once already see the flag set.
        pending.set(true);
        super.setValue(value);
    }
}

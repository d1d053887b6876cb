/*
 * A ViewModel holding a Boolean result event, a dirty flag and a selected index that starts at -1.
 */
package app.slideshow.events;

import livedata.LiveEvent;

public final class SelectionViewModel extends androidx.lifecycle.ViewModel {
    public LiveEvent<Boolean> resultLiveData = new LiveEvent<>();
    public boolean dirty;
    public int selectedIndex = -1;
}

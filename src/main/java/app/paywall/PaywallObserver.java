/*
 * One class with three roles, each casting the constructor object to its own type: a cursor reader
 * that groups rows into a Map of Sets, a player event forwarding the loading flag, and an observer
 * that shows a subtitle on a view. Only the role matching the stored object works.
 */
package app.paywall;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.caltefen.fitpix.slideshow.R;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import persistence.EventStore;

import playback.timeline.EventQueue;
import playback.timeline.PlaybackInfo;
import playback.timeline.Player;

public final class PaywallObserver implements Observer, EventStore.Function, EventQueue.Event {
    public final Object target;

    public PaywallObserver(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        // Reads from the cursor's current position to the end and leaves it open; rows with the
        // same column-0 id share one Set, keyed by a boxed Long.
        while (cursor.moveToNext()) {
            long rowId = cursor.getLong(0);
            Set set = (Set) map.get(rowId);
            if (set == null) {
                set = new HashSet();
                map.put(rowId, set);
            }
            EventStore.Entry entry = new EventStore.Entry(cursor.getString(1), cursor.getString(2), null);
            set.add(entry);
        }
        return null;
    }

    @Override
    public void bindTo(Player.Listener listener) {
        listener.onLoadingChanged(((PlaybackInfo.Update) this.target).info.loading);
    }

    @Override
    public void onChanged(Object obj) {
        View view = (View) this.target;
        String subtitle = (String) obj;
        // Null or empty subtitles leave both text views as they were.
        if (subtitle != null && !subtitle.isEmpty()) {
            ((TextView) view.findViewById(R.id.footSubtitleB)).setText(subtitle);
            ((TextView) view.findViewById(R.id.footSubtitleC)).setText(subtitle);
        }
    }
}

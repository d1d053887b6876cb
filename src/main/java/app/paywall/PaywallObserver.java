package app.paywall;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.caltefen.fitpix.slideshow.R;

import encoding.Encoding;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import persistence.EventStore;

import playback.timeline.EventQueue;
import playback.timeline.PlaybackInfo;
import playback.timeline.Player;

public final class PaywallObserver implements Observer, EventStore.Function, EventQueue.Event {
    public final Object v;

    public PaywallObserver(Object obj) {
        this.v = obj;
    }

    @Override
    public Object apply(Object obj) {
        Map map = (Map) this.v;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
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
        listener.onLoadingChanged(((PlaybackInfo.Update) this.v).info.loading);
    }

    @Override
    public void onChanged(Object obj) {
        View view = (View) this.v;
        String str = (String) obj;
        int i = PaywallFragment.START_INDEX;
        if (str != null && !str.isEmpty()) {
            ((TextView) view.findViewById(R.id.footSubtitleB)).setText(str);
            ((TextView) view.findViewById(R.id.footSubtitleC)).setText(str);
        }
    }
}

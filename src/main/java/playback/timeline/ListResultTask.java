package playback.timeline;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.Objects;

public final class ListResultTask implements Runnable {
	public final PeriodQueue source;
	public final fa.n.a_2 buffer;
	public final MediaSource.MediaPeriodId item;

	@Override
	public final void run() {
		PeriodQueue source = this.source;
		fa.m_2.a_2 buffer = this.buffer;
		MediaSource.MediaPeriodId item = this.item;
		n5.a_2 timeline = source.collector;

		// Wrap the buffer's contents as a list
		buffer.c = true;
		Object[] items = buffer.a;
		int size = buffer.b;
		List timelines = (size == 0) ? fa.v_2.s : new fa.v_2(items, size);

		n5.a_2.a_3 state = timeline.s;
		PlaybackHost host = timeline.t;
		// Both checks run before state is written, so a null host or state leaves it unchanged.
		Objects.requireNonNull(host);
		Objects.requireNonNull(state);

		state.b = fa.n.x(timelines);

		// An empty list keeps the previous state.e and state.f.
		if (!timelines.isEmpty()) {
			state.e = (MediaSource.MediaPeriodId) ((fa.v_2) timelines).get(0);
			Objects.requireNonNull(item);
			state.f = item;
		}

		// Built on the first run only; later runs keep it.
		if (state.d == null) {
			state.d = n5.a_2.a_3.b(host, state.b, state.e, state.a);
		}
		state.d(host.getCurrentTimeline());
	}

	public ListResultTask(PeriodQueue m, fa.n.a_2 buffer, MediaSource.MediaPeriodId item) {
		this.source = m;
		this.buffer = buffer;
		this.item = item;
	}
}

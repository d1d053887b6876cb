/*
 * Wraps another adapter so a RecyclerView sees a long repeating list. Each position is reduced
 * modulo the delegate's item count before the call reaches the delegate, and view types, ids,
 * holders and lifecycle callbacks all come from the delegate. Observers registered from outside go
 * onto the delegate. The observer registered on this adapter itself in the constructor forwards
 * notifications raised here to the delegate with a wrapped start position.
 */
package ui.slideshow;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * An adapter that repeats the items of another adapter by mapping every position
 * onto the wrapped adapter's item range.
 */
public class LoopingAdapter extends RecyclerView.Adapter {
	/**
	 * Item count reported whenever the wrapped adapter has any items.
	 */
	private static final int LOOPING_ITEM_COUNT = 500;

	public final RecyclerView.Adapter delegate;

	public LoopingAdapter(RecyclerView.Adapter delegate) {
		this.delegate = delegate;
		// super is called so only this adapter's flag is set; the override would also write the
		// value back into the delegate.
		super.setHasStableIds(delegate.hasStableIds());

		// Registered through super, because the overridden registerAdapterDataObserver would
		// attach this observer to the delegate instead.
		super.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				delegate.notifyDataSetChanged();
			}

			@Override
			public void onItemRangeChanged(int positionStart, int itemCount) {
				// Example: with 5 delegate items, a change at looped position 12 is reported as
				// delegate position 2 with the same itemCount.
				delegate.notifyItemRangeChanged(wrapPosition(LoopingAdapter.this, positionStart), itemCount, null);
			}

			@Override
			public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
				delegate.notifyItemRangeChanged(wrapPosition(LoopingAdapter.this, positionStart), itemCount, payload);
			}

			@Override
			public void onItemRangeInserted(int positionStart, int itemCount) {
				delegate.notifyItemRangeInserted(wrapPosition(LoopingAdapter.this, positionStart), itemCount);
			}

			@Override
			public void onItemRangeRemoved(int positionStart, int itemCount) {
				delegate.notifyItemRangeRemoved(wrapPosition(LoopingAdapter.this, positionStart), itemCount);
			}

			@Override
			public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
				// moves are not forwarded
			}
		});
	}

	public static int wrapPosition(LoopingAdapter looper, int position) {
		// Example: position 7 with 3 delegate items gives 1. With 0 items the % throws
		// ArithmeticException, so call this only while the delegate has items.
		return position % looper.delegate.getItemCount();
	}

	/**
	 * 500, so a delegate with more than 500 items never shows the rest; 0 while the delegate has
	 * none, as no position can be wrapped then.
	 */
	@Override
	public int getItemCount() {
		return delegate.getItemCount() == 0 ? 0 : LOOPING_ITEM_COUNT;
	}

	@Override
	public long getItemId(int position) {
		// Ids repeat with the delegate's item count: with 3 items, positions 1, 4 and 7 share one
		// id.
		return delegate.getItemId(position % delegate.getItemCount());
	}

	@Override
	public int getItemViewType(int position) {
		return delegate.getItemViewType(position % delegate.getItemCount());
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		delegate.onBindViewHolder(holder, position % delegate.getItemCount());
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
		delegate.onBindViewHolder(holder, position % delegate.getItemCount(), payloads);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		delegate.onAttachedToRecyclerView(recyclerView);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType already came from the delegate's getItemViewType, so it passes through
		// unchanged.
		return delegate.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		delegate.onDetachedFromRecyclerView(recyclerView);
	}

	@Override
	public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
		return delegate.onFailedToRecycleView(holder);
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		delegate.onViewAttachedToWindow(holder);
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		delegate.onViewDetachedFromWindow(holder);
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		delegate.onViewRecycled(holder);
	}

	@Override
	public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		delegate.registerAdapterDataObserver(observer);
	}

	@Override
	public void setHasStableIds(boolean hasStableIds) {
		super.setHasStableIds(hasStableIds);
		delegate.setHasStableIds(hasStableIds);
	}

	@Override
	public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		delegate.unregisterAdapterDataObserver(observer);
	}
}

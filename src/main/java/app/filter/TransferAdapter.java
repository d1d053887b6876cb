/*
 * Shows seven transfer effects in a RecyclerView and highlights the chosen one. The constructor
 * fills the list with each effect's icon, localized name and type code. It then starts the
 * selection at the row whose type matches the item passed in. Binding sets the icon, the name, a
 * premium badge from MovieActivity's isPremium check on the row index, and the selection stroke.
 * Each row also gets a TransferClickListener that reports the choice and moves the selection.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.google.android.material.card.MaterialCardView;

import app.core.TransferItem;
import app.listeners.TransferSelectListener;
import utils.DimensionUtils;

import java.util.ArrayList;

//
// TransferAdapter
// ----------------------------------------------------------------------------

/**
 * Adapter listing the selectable transfer effects.
 */
public final class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.TransferViewHolder> {

    public final TransferSelectListener listener;
    /**
     * Supplied by the constructor and used both for the item names and for the dp conversion of
     * the selection stroke.
     */
    public final Context context;
    /**
     * Starts at the selected transfer's row; 0, the first item (gradient), when none matches.
     */
    public int selectedPosition;
    public ArrayList<TransferItem> items;

    {
        items = new ArrayList<>();
    }

    //
    // TransferAdapter
    // ---------------------------------------------------------------------------------------------

    public TransferAdapter(Context context, TransferSelectListener listener, TransferItem selectedTransferItem) {
        this.context  = context;
        this.listener = listener;
        // add transfers
        items.add(new TransferItem(R.drawable.ic_transfer_gradient, context.getString(R.string.str_gradient), 8));
        items.add(new TransferItem(R.drawable.ic_transfer_window, context.getString(R.string.str_window), 5));
        items.add(new TransferItem(R.drawable.ic_transfer_translation, context.getString(R.string.str_translation), 4));
        items.add(new TransferItem(R.drawable.ic_transfer_left_right, context.getString(R.string.str_leftright), 6));
        items.add(new TransferItem(R.drawable.ic_transfer_up_down, context.getString(R.string.str_updown), 7));
        items.add(new TransferItem(R.drawable.ic_transfer_thaw, context.getString(R.string.str_thaw), 2));
        items.add(new TransferItem(R.drawable.ic_transfer_scale, context.getString(R.string.str_scale), 3));
        // Example: a selected item of type 4 gives position 2, while a null item or an unknown
        // type leaves the default of 0. If types were repeated, the last match would win, because
        // the loop never stops early.
        for (int i = 0; i < items.size(); i++) {
            if (selectedTransferItem != null && items.get(i).type == selectedTransferItem.type) selectedPosition = i;
        }
    }

    // RecyclerView.Adapter
    // ---------------------------------------------------------------------------------------------

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The stroke, the badge and the click listener are set in both branches on every bind, because
     * recycled holders keep the state of earlier rows.
     */
    @Override
    public void onBindViewHolder(TransferViewHolder holder, int position) {
        if (holder.iconView != null) {
            holder.iconView.setImageResource(items.get(position).icon);
        }
        if (holder.titleView != null) {
            holder.titleView.setText(items.get(position).name);
        }
        if (MovieActivity.Companion.isPremium(position)) {
            if (holder.premiumIcon != null) {
                holder.premiumIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.premiumIcon != null) {
                holder.premiumIcon.setVisibility(View.INVISIBLE);
            }
        }

        if (holder.container != null) {
            // Each bind creates a new listener holding this row's position and holder, replacing
            // the one left from the holder's previous row.
            holder.container.setOnClickListener(new TransferClickListener(this, position, holder));
        }

        if (selectedPosition == position) {
            if (holder.cardView != null) {
                holder.cardView.setStrokeWidth(DimensionUtils.dpToPx(context, 3));
            }
        } else {
            if (holder.cardView != null) {
                holder.cardView.setStrokeWidth(0);
            }
        }
    }

    @NonNull
    @Override
    public TransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This local context shadows the field, and only inflation uses it.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_view, parent, false);
        return new TransferViewHolder(view);
    }

    //
    // TransferAdapter.TransferViewHolder
    // ---------------------------------------------------------------------------------------------

    /** Holds the views of one list item. */
    public final class TransferViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView  titleView;
        public final MaterialCardView cardView;
        public final ImageView premiumIcon;
        public final ConstraintLayout container;

        /** Constructs a new view holder with the specified item view. */
        public TransferViewHolder(View itemView) {
            super(itemView);
            // Views missing from the layout come back null, which the null checks in binding allow
            // for.
            cardView = itemView.findViewById(R.id.icon_container);
            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.title);
            premiumIcon = itemView.findViewById(R.id.premiumIcon);
            container = itemView.findViewById(R.id.container);
        }
    }

}

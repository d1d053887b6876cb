/*
 * Shows a fixed list of music choices in a RecyclerView and tracks which one is selected. Each
 * instance fills the list once: a no-music row, nine bundled tracks, then a row for local files.
 * Binding sets the icon, the title, a premium badge from MovieActivity's isPremium check on the
 * row index, and a 3dp card stroke on the selected row only. A click reports the track to the
 * listener, moves the selection, and rebinds the previously selected row so its stroke clears.
 */
package app.filter;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.PhotoApp;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.google.android.material.card.MaterialCardView;

import app.core.MusicTrack;
import app.core.ViewUtils;
import app.listeners.MusicSelectListener;
import utils.DimensionUtils;

import java.io.File;
import java.util.ArrayList;

//
// MusicAdapter
// ----------------------------------------------------------------------------

/**
 * Adapter listing the selectable music tracks.
 */
public final class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used during binding for dp conversion, so it
     * is null until the first holder is created.
     */
    public Context context;
    /**
     * Defaults to 0, so the no-music row starts highlighted.
     */
    public int selectedPosition;
    public int lastPosition;
    public ArrayList<MusicTrack> tracks;
    public final MusicSelectListener listener;

    {
        tracks = new ArrayList<>();
        // Each bundled track pairs a raw resource URI with a file path in an AudioTracks folder
        // under the app's external music directory; the file numbers are not in list order
        // (POSITIVE uses 7.m4r, MOVIE uses 6.m4r).
        String path = PhotoApp.instance.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/AudioTracks";
        // The first and last rows carry a null URI and a null path, so they hold no playable
        // source here.
        tracks.add(new MusicTrack(R.drawable.ic_no_frame, PhotoApp.instance.getString(R.string.no_music), null, null));
        tracks.add(new MusicTrack(R.drawable.ic_music_love, "LOVE", Uri.parse("android.resource://com.caltefen.lcvideoslideshow/raw/love"), path + File.separator + "0.m4r"));
        tracks.add(new MusicTrack(R.drawable.ic_music_friend, "FRIEND", Uri.parse("android.resource://com.caltefen.lcvideoslideshow/raw/friend"), path + File.separator + "1.m4r"));
        tracks.add(new MusicTrack(R.drawable.ic_music_beach, "BEACH", Uri.parse("android.resource://com.caltefen.lcvideoslideshow/raw/beach"), path + File.separator + "2.m4r"));
        tracks.add(new MusicTrack(R.drawable.ic_music_travel, "TRAVEL", Uri.parse("android.resource://com.caltefen.lcvideoslideshow/raw/travel"), path + File.separator + "3.m4r"));
        tracks.add(new MusicTrack(R.drawable.ic_music_christmas, "CHRISTMAS", Uri.parse("android.resource://com.caltefen.lcvideoslideshow/raw/christmas"), path + File.separator + "4.m4r"));
        tracks.add(new MusicTrack(R.drawable.ic_music_happy, "HAPPY", Uri.parse("android.resource://com.caltefen.lcvideoslideshow/raw/happy"), path + File.separator + "5.m4r"));
        tracks.add(new MusicTrack(R.drawable.ic_music_positive, "POSITIVE", Uri.parse("android.resource://com.caltefen.lcvideoslideshow/raw/positive"), path + File.separator + "7.m4r"));
        tracks.add(new MusicTrack(R.drawable.ic_music_movie, "MOVIE", Uri.parse("android.resource://com.caltefen.lcvideoslideshow/raw/movie"), path + File.separator + "6.m4r"));
        tracks.add(new MusicTrack(R.drawable.ic_music_summer, "SUMMER", Uri.parse("android.resource://com.caltefen.lcvideoslideshow/raw/summer"), path + File.separator + "8.m4r"));
        // More options
        tracks.add(new MusicTrack(R.drawable.ic_music_local_music, PhotoApp.instance.getString(R.string.local_files), null, null));
    }

    //
    // MusicAdapter
    // ------------------------------------------------------------------------

    /** Constructs a new music adapter with the specified selection listener. */
    public MusicAdapter(MusicSelectListener listener) {
        this.listener = listener;
    }

    //
    // RecyclerView.Adapter
    // ------------------------------------------------------------------------

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    /**
     * Every bind resets the badge visibility, the click listener and the stroke, because holders
     * are recycled and would otherwise keep an earlier row's state.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.iconView != null) {
            holder.iconView.setImageResource(tracks.get(position).icon);
        }
        if (holder.titleView != null) {
            holder.titleView.setText(tracks.get(position).title);
        }
        if (MovieActivity.Companion.isPremium(position)) {
            if (holder.premiumIcon != null) {
                holder.premiumIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.premiumIcon != null) {
                // INVISIBLE rather than GONE keeps the badge's space, so the layout stays the same
                // on every row.
                holder.premiumIcon.setVisibility(View.INVISIBLE);
            }
        }

        if (holder.container != null) {
            // The lambda captures the position at bind time, and the listener hears the choice
            // before the selection field changes.
            holder.container.setOnClickListener(v -> {
                if (listener != null) listener.onMusicSelected(position, tracks.get(position), MovieActivity.Companion.isPremium(position));
                int previousCheckedPosition = selectedPosition;
                selectedPosition = position;
                // Only the old row is rebound, and the clicked card gets its stroke directly.
                // Clicking the already selected row rebinds that same row, which keeps its 3dp
                // stroke because selectedPosition still matches.
                notifyItemChanged(previousCheckedPosition);
                if (holder.cardView != null) {
                    holder.cardView.setStrokeWidth(DimensionUtils.dpToPx(context, 3));
                }
            });
        }

        // The selected row gets a 3dp stroke and every other row gets 0.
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stores the parent's context in the field so that later binds can convert dp to pixels.
        context = parent.getContext();
        // Both this adapter and TransferAdapter inflate the same item_view layout.
        View view = ViewUtils.inflateView(parent, R.layout.item_view, parent, false);
        return new ViewHolder(view);
    }

    //
    // MusicAdapter.ViewHolder
    // ------------------------------------------------------------------------

    /** Holds the views of one list item. */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final MaterialCardView cardView;
        public final ImageView premiumIcon;
        public final ConstraintLayout container;

        /** Constructs a new view holder with the specified item view. */
        public ViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null for ids the layout lacks, which is why binding checks each
            // view before using it.
            cardView = itemView.findViewById(R.id.icon_container);
            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.title);
            premiumIcon = itemView.findViewById(R.id.premiumIcon);
            container = itemView.findViewById(R.id.container);
        }
    }

}

/*
 * Supplies a RecyclerView with a fixed list of LutItem entries, each holding an icon resource, a
 * display name and a path string. onCreateViewHolder inflates item_view into a LutHolder and
 * records the parent's Context. onBindViewHolder fills icon, title, premium badge and selection
 * stroke, and attaches a LutClickListener on each bind. That listener reads and writes the public
 * items, selected, context and listener fields, so the two classes share this state, and context
 * must be set by a holder creation before either one computes a stroke width.
 */
package app.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.google.android.material.card.MaterialCardView;

import app.core.LutItem;
import app.core.ViewUtils;
import app.listeners.LutSelectionListener;
import utils.DimensionUtils;

import java.util.ArrayList;

public final class LutAdapter extends RecyclerView.Adapter {

   /**
    * Starts null and is set in onCreateViewHolder; both the bind code and LutClickListener pass it
    * when computing the highlight stroke.
    */
   public Context context;
   /**
    * Filled with fifty-eight entries; the position in this list is what selection, premium status
    * and the click listener all key on.
    */
   public ArrayList<LutItem> items;
   /**
    * May be null; LutClickListener then skips the report and only moves the highlight.
    */
   public final LutSelectionListener listener;
   /**
    * Position of the highlighted row; as an int field it starts at 0, so "Normal" is highlighted
    * until the first tap.
    */
   public int selected;


   public LutAdapter(LutSelectionListener listener) {
      super();
      this.listener = listener;
      // Started empty and then extended with addAll, so the same list object is kept rather than
      // replaced.
      this.items = new ArrayList<>();
      ArrayList<LutItem> list = new ArrayList<>();
      // Only this first entry passes null as its path; every other entry names a .webp file under
      // lut2/.
      list.add(new LutItem(R.drawable.ic_filter_original, "Normal", null));
      list.add(new LutItem(R.drawable.ic_filter_flamingly, "Flamingly", "lut2/lut3.webp"));
      list.add(new LutItem(R.drawable.ic_filter_psyr, "Psy-R", "lut2/lut4.webp"));
      list.add(new LutItem(R.drawable.ic_filter_brownish, "Brownish", "lut2/lut2.webp"));
      list.add(new LutItem(R.drawable.ic_filter_chilly, "Chilly", "lut2/lut5.webp"));
      list.add(new LutItem(R.drawable.ic_filter_ruddy, "Ruddy", "lut2/lut6.webp"));
      list.add(new LutItem(R.drawable.ic_filter_rich, "Rich", "lut2/lut1.webp"));
      list.add(new LutItem(R.drawable.ic_filter_flavescent, "Flavescent", "lut2/lut7.webp"));
      list.add(new LutItem(R.drawable.ic_filter_pinky, "Pinky", "lut2/lut9.webp"));
      list.add(new LutItem(R.drawable.ic_filter_autumnal, "Autumnal", "lut2/lut8.webp"));
      list.add(new LutItem(R.drawable.ic_filter_psyb, "Psy-B", "lut2/lut12.webp"));
      list.add(new LutItem(R.drawable.ic_filter_dreamo, "Dream-O", "lut2/lut10.webp"));
      list.add(new LutItem(R.drawable.ic_filter_coldish, "Coldish", "lut2/lut11.webp"));
      list.add(new LutItem(R.drawable.ic_filter_arctic_chill, "Arctic Chill", "lut2/arctic_chill.webp"));
      list.add(new LutItem(R.drawable.ic_filter_vibrant_chill, "Vibrant Light", "lut2/vibrant_light.webp"));
      list.add(new LutItem(R.drawable.ic_filter_hdr_color, "HDR Color", "lut2/hdr_color.webp"));
      list.add(new LutItem(R.drawable.ic_filter_warm_teal, "Warm Teal", "lut2/warm_teal.webp"));
      list.add(new LutItem(R.drawable.ic_filter_lomo1, "Lomo 01", "lut2/lomo1.webp"));
      list.add(new LutItem(R.drawable.ic_filter_movie03, "Movie 03", "lut2/movie03.webp"));
      list.add(new LutItem(R.drawable.ic_filter_cube2, "Cube 2", "lut2/cube2.webp"));
      list.add(new LutItem(R.drawable.ic_filter_fresh01, "Fresh 01", "lut2/bright01.webp"));
      list.add(new LutItem(R.drawable.ic_filter_fresh02, "Fresh 02", "lut2/bright02.webp"));
      list.add(new LutItem(R.drawable.ic_filter_fresh03, "Fresh 03", "lut2/bright03.webp"));
      list.add(new LutItem(R.drawable.ic_filter_fresh05, "Fresh 05", "lut2/bright05.webp"));
      list.add(new LutItem(R.drawable.ic_filter_portrait_film, "Portrait Film", "lut2/portrait_film.webp"));
      list.add(new LutItem(R.drawable.ic_filter_cali_vibes, "Cali Vibes", "lut2/cali_vibes.webp"));
      list.add(new LutItem(R.drawable.ic_filter_binary_code, "Binary Code", "lut2/binary_code.webp"));
      list.add(new LutItem(R.drawable.ic_filter_soft_fade, "Soft Fade", "lut2/soft_fade.webp"));
      list.add(new LutItem(R.drawable.ic_filter_lush_land, "Lush Land", "lut2/lush_land.webp"));
      list.add(new LutItem(R.drawable.ic_filter_hollywood, "Hollywood", "lut2/hollywood.webp"));
      list.add(new LutItem(R.drawable.ic_filter_kodak_color, "Kodak Color", "lut2/kodak_color.webp"));
      list.add(new LutItem(R.drawable.ic_filter_euro01, "Euro 01", "lut2/euro01.webp"));
      list.add(new LutItem(R.drawable.ic_filter_euro02, "Euro 02", "lut2/euro02.webp"));
      list.add(new LutItem(R.drawable.ic_filter_euro03, "Euro 03", "lut2/euro05.webp"));
      list.add(new LutItem(R.drawable.ic_filter_euro04, "Euro 04", "lut2/euro04.webp"));
      list.add(new LutItem(R.drawable.ic_filter_euro05, "Euro 05", "lut2/euro06.webp"));
      list.add(new LutItem(R.drawable.ic_filter_film01, "Film 01", "lut2/film01.webp"));
      list.add(new LutItem(R.drawable.ic_filter_film02, "Film 02", "lut2/film02.webp"));
      list.add(new LutItem(R.drawable.ic_filter_film03, "Film 03", "lut2/film03.webp"));
      list.add(new LutItem(R.drawable.ic_filter_film04, "Film 04", "lut2/film04.webp"));
      list.add(new LutItem(R.drawable.ic_filter_film05, "Film 05", "lut2/film05.webp"));
      list.add(new LutItem(R.drawable.ic_filter_lomo02, "Lomo 02", "lut2/lomo2.webp"));
      list.add(new LutItem(R.drawable.ic_filter_lomo03, "Lomo 03", "lut2/lomo3.webp"));
      list.add(new LutItem(R.drawable.ic_filter_lomo04, "Lomo 04", "lut2/lomo4.webp"));
      list.add(new LutItem(R.drawable.ic_filter_lomo05, "Lomo 05", "lut2/lomo5.webp"));
      list.add(new LutItem(R.drawable.ic_filter_movie01, "Movie 01", "lut2/movie01.webp"));
      list.add(new LutItem(R.drawable.ic_filter_movie02, "Movie 02", "lut2/movie02.webp"));
      list.add(new LutItem(R.drawable.ic_filter_movie04, "Movie 04", "lut2/movie04.webp"));
      list.add(new LutItem(R.drawable.ic_filter_movie05, "Movie 05", "lut2/movie05.webp"));
      list.add(new LutItem(R.drawable.ic_filter_cube01, "Cube 1", "lut2/cube1.webp"));
      list.add(new LutItem(R.drawable.ic_filter_cube3, "Cube 3", "lut2/cube3.webp"));
      list.add(new LutItem(R.drawable.ic_filter_cube4, "Cube 4", "lut2/cube4.webp"));
      list.add(new LutItem(R.drawable.ic_filter_cube5, "Cube 5", "lut2/cube5.webp"));
      list.add(new LutItem(R.drawable.ic_filter_cube6, "Cube 6", "lut2/cube6.webp"));
      list.add(new LutItem(R.drawable.ic_filter_cube7, "Cube 7", "lut2/cube7.webp"));
      list.add(new LutItem(R.drawable.ic_filter_cube8, "Cube 8", "lut2/cube8.webp"));
      list.add(new LutItem(R.drawable.ic_filter_cube9, "Cube 9", "lut2/cube9.webp"));
      list.add(new LutItem(R.drawable.ic_filter_cube10, "Cube _10", "lut2/cube10.webp"));
      this.items.addAll(list);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      LutHolder holder = (LutHolder)viewHolder;
      ImageView icon = holder.icon;
      if(icon != null) {
         // RecyclerView binds only positions below getItemCount, which is this list's size, so the
         // lookup stays in range.
         icon.setImageResource(this.items.get(position).icon);
      }

      TextView title = holder.title;
      if(title != null) {
         title.setText(this.items.get(position).name);
      }

      // premium items carry a badge
      if(MovieActivity.COMPANION.isPremium(position)) {
         ImageView badge = holder.premiumBadge;
         if(badge != null) {
            badge.setVisibility(View.VISIBLE);
         }
      } else {
         // A recycled holder may still show a badge left from another row, so this branch must
         // hide it; INVISIBLE rather than GONE keeps the row's layout unchanged.
         ImageView badge = holder.premiumBadge;
         if(badge != null) {
            badge.setVisibility(View.INVISIBLE);
         }
      }

      ViewGroup container = holder.container;
      if(container != null) {
         // A fresh listener per bind captures this position, so a tap reports the position the row
         // had at its last bind.
         container.setOnClickListener(new LutClickListener(this, position, holder));
      }

      // Both branches set the stroke because holders are reused: with selected 2, a holder that
      // last showed row 2 and is now bound to row 9 gets width 0 and loses its highlight.
      if(this.selected == position) {
         MaterialCardView card = holder.card;
         if(card != null) {
            card.setStrokeWidth(DimensionUtils.dpToPx(this.context, 3));
         }
      } else {
         MaterialCardView card = holder.card;
         if(card != null) {
            card.setStrokeWidth(0);
         }
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Overwritten on every holder creation.
      this.context = parent.getContext();
      View view = ViewUtils.inflateView(parent, R.layout.item_view, parent, false);
      return new LutHolder(view);
   }

   @Override
   public int getItemCount() {
      // Follows the public items list, which the constructor fills with fifty-eight entries.
      return this.items.size();
   }

   /**
    * Looks up the item_view children once per inflated view; findViewById leaves a field null when
    * the id is missing, and each use of these fields checks for null.
    */
   public final class LutHolder extends RecyclerView.ViewHolder {

      public final MaterialCardView card;
      public final ConstraintLayout container;
      public final ImageView icon;
      public final ImageView premiumBadge;
      public final TextView title;


      public LutHolder(View view) {
         super(view);
         this.icon = view.findViewById(R.id.icon);
         this.card = view.findViewById(R.id.icon_container);
         this.title = view.findViewById(R.id.title);
         this.premiumBadge = view.findViewById(R.id.premiumIcon);
         this.container = view.findViewById(R.id.container);
      }
   }
}

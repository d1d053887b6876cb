/*
 * Supplies a RecyclerView with thirty fixed effect entries and draws each row's icon, title,
 * premium badge and selection stroke. onCreateViewHolder inflates item_view into an EffectHolder
 * and stores the parent's Context, and onBindViewHolder fills that holder and attaches a new
 * EffectClickListener. That listener reads and writes the public items, selected, context and
 * listener fields, so both classes share this state. A holder must have been created, which sets
 * context, before either class computes a stroke width.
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

import app.core.EffectItem;
import app.core.ViewUtils;
import app.listeners.EffectSelectionListener;
import utils.DimensionUtils;

import java.util.ArrayList;

public final class EffectAdapter extends RecyclerView.Adapter {

   /**
    * Starts null and is set in onCreateViewHolder; used for the stroke width here and in
    * EffectClickListener.
    */
   public Context context;
   public ArrayList<EffectItem> items;
   /**
    * Position of the highlighted row; an int field starts at 0, so "Normal" is highlighted before
    * any tap.
    */
   public int selected;
   /**
    * May be null; EffectClickListener then skips the report and only moves the highlight.
    */
   public final EffectSelectionListener listener;


   public EffectAdapter(EffectSelectionListener listener) {
      super();
      this.listener = listener;
      this.items = new ArrayList<>();
      // Rows appear in list order, and badges and selection are keyed by that position rather than
      // by the third argument, so reordering these lines changes which entries show a badge.
      ArrayList<EffectItem> list = new ArrayList<>();
      list.add(new EffectItem(R.drawable.ic_filter_original, "Normal", 1));
      list.add(new EffectItem(R.drawable.effect_icon_bokeh_04, "Bokeh 04", 11));
      list.add(new EffectItem(R.drawable.effect_icon_bokeh_05, "Bokeh 05", 12));
      list.add(new EffectItem(R.drawable.effect_icon_shadow_03, "Shadow 03", 16));
      list.add(new EffectItem(R.drawable.ic_effect_hearts, "Hearts 01", 3));
      list.add(new EffectItem(R.drawable.effect_icon_prizm_02, "Prizm 02", 25));
      list.add(new EffectItem(R.drawable.effect_icon_glitch_01, "Pink Glitch 01", 7));
      list.add(new EffectItem(R.drawable.effect_icon_lens_03, "Lens 03", 20));
      list.add(new EffectItem(R.drawable.effect_icon_film_01, "Film 01", 30));
      list.add(new EffectItem(R.drawable.ic_filter_snow, "Snow", 2));
      list.add(new EffectItem(R.drawable.effect_icon_heart_04, "Hearts 04", 6));
      list.add(new EffectItem(R.drawable.effect_icon_prizm_01, "Prizm 01", 24));
      list.add(new EffectItem(R.drawable.effect_icon_prizm_03, "Prizm 03", 26));
      list.add(new EffectItem(R.drawable.effect_icon_lens_01, "Lens 01", 18));
      list.add(new EffectItem(R.drawable.effect_icon_bokeh_01, "Bokeh 01", 8));
      list.add(new EffectItem(R.drawable.effect_icon_bokeh_02, "Bokeh 02", 9));
      list.add(new EffectItem(R.drawable.effect_icon_bokeh_03, "Bokeh 03", 10));
      list.add(new EffectItem(R.drawable.effect_icon_bokeh_06, "Bokeh 06", 13));
      list.add(new EffectItem(R.drawable.effect_icon_shadow_01, "Shadow 01", 14));
      list.add(new EffectItem(R.drawable.effect_icon_shadow_02, "Shadow 02", 15));
      list.add(new EffectItem(R.drawable.effect_icon_shadow_04, "Shadow 04", 17));
      list.add(new EffectItem(R.drawable.ic_effect_hearts, "Hearts 02", 4));
      list.add(new EffectItem(R.drawable.effect_icon_heart_02, "Hearts 03", 5));
      list.add(new EffectItem(R.drawable.effect_icon_lens_02, "Lens 02", 19));
      list.add(new EffectItem(R.drawable.effect_icon_lens_04, "Lens 04", 21));
      list.add(new EffectItem(R.drawable.effect_icon_lens_05, "Lens 05", 22));
      list.add(new EffectItem(R.drawable.effect_icon_lens_06, "Lens 06", 23));
      list.add(new EffectItem(R.drawable.effect_icon_paper_01, "Paper 01", 27));
      list.add(new EffectItem(R.drawable.effect_icon_paper_02, "Paper 02", 28));
      list.add(new EffectItem(R.drawable.effect_icon_paper_03, "Paper 03", 29));
      this.items = list;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      EffectHolder holder = (EffectHolder)viewHolder;
      ImageView icon = holder.icon;
      if(icon != null) {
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
         // A recycled holder may still show a badge from an earlier row, so this branch must hide
         // it; INVISIBLE keeps its space in the layout.
         ImageView badge = holder.premiumBadge;
         if(badge != null) {
            badge.setVisibility(View.INVISIBLE);
         }
      }

      ViewGroup container = holder.container;
      if(container != null) {
         // Made anew on each bind, so the listener carries the position this row had when it was
         // last bound.
         container.setOnClickListener(new EffectClickListener(this, position, holder));
      }

      // Both branches set the stroke because holders are reused: with selected 2, a holder that
      // last showed row 2 and is now bound to row 7 gets width 0.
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
      return new EffectHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Looks up the item_view children once per inflated view; an id missing from the layout leaves
    * its field null, and each use checks for that.
    */
   public final class EffectHolder extends RecyclerView.ViewHolder {

      public final MaterialCardView card;
      public final ConstraintLayout container;
      public final ImageView icon;
      public final ImageView premiumBadge;
      public final TextView title;


      public EffectHolder(View view) {
         super(view);
         this.icon = view.findViewById(R.id.icon);
         this.card = view.findViewById(R.id.icon_container);
         this.title = view.findViewById(R.id.title);
         this.premiumBadge = view.findViewById(R.id.premiumIcon);
         this.container = view.findViewById(R.id.container);
      }
   }
}

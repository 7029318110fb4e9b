/*
 * Shows saved Letterhead records in a RecyclerView through ListAdapter, so submitted lists are
 * diffed with LetterheadDiffCallback. Each row's thumbnail is the drawable named after the
 * record's template type, loaded with Picasso. Each bind attaches fresh click and long-click
 * listeners that carry this adapter and the bound record.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvolix.letterhead.R;
import com.jalvolix.letterhead.models.Letterhead;
import com.squareup.picasso.Picasso;

public final class LetterheadAdapter extends ListAdapter<Letterhead, LetterheadAdapter.LetterheadViewHolder> {
    public final Context context;

    public LetterheadAdapter(Context context) {
        super(new LetterheadDiffCallback());
        this.context = context;
    }

    public static final class LetterheadViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;
        public final View container;

        public LetterheadViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnails);
            container = itemView.findViewById(R.id.letterhead_container);
            title = itemView.findViewById(R.id.letterhead_title);
        }
    }

    public static final class LetterheadDiffCallback extends DiffUtil.ItemCallback<Letterhead> {
        @Override
        public boolean areItemsTheSame(@NonNull Letterhead oldItem, @NonNull Letterhead newItem) {
            // Rows are matched by id equality, so a record whose fields change keeps its row and
            // is rebound rather than moved.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Letterhead oldItem, @NonNull Letterhead newItem) {
            // Contents are compared with Letterhead.equals, so a matched row is rebound only when
            // equals reports a difference.
            return oldItem.equals(newItem);
        }
    }

    @NonNull
    @Override
    public LetterheadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.letterhead_item, parent, false);

        return new LetterheadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LetterheadViewHolder holder, int position) {
        Letterhead letterhead = getItem(position);

        // Type 7 gives the drawable name letterhead_7. getIdentifier returns 0 when this package
        // has no drawable of that name.
        String imageName = "letterhead_" + letterhead.getLetterheadtype();
        int resID = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName()); //get drawable resource id
        Picasso.get().load(resID).into(holder.thumbnail);
        holder.title.setText(letterhead.getTitleId());
        // Listeners are recreated on every bind, so a recycled row acts on the record now at this
        // position.
        holder.container.setOnClickListener(new LetterheadClickListener(this, letterhead));
        holder.container.setOnLongClickListener(new LetterheadLongClickListener(this, letterhead));
    }

}

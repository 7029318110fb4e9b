/*
 * Shows a grid of letterhead templates for one saved Letterhead, whose id comes from the hosting
 * activity's intent. The constructor loads that record once. Each bind sets the holder's
 * templateNumber from templateIds, loads the matching drawable and shows a premium badge on
 * high-numbered templates. Each holder creates its click listeners once and they read
 * templateNumber when clicked, so they act on the template last bound to it.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.android.billingclient.api.k0_2;
import com.jalvolix.letterhead.R;
import com.jalvolix.letterhead.models.Letterhead;
import com.squareup.picasso.Picasso;

public final class LetterheadTemplateAdapter extends RecyclerView.Adapter {
    public final String[] templateIds;
    public final Context context;
    public final Letterhead letterhead;
    public Boolean premium;

    public LetterheadTemplateAdapter(Context context, String[] templateIds) {
        this.templateIds = templateIds;
        this.context = context;
        // context must be an Activity. A missing letterhead_id extra gives 0, and executeSingle
        // returns the row with that id, or null if none matches.
        long id =((Activity) context).getIntent().getLongExtra("letterhead_id", 0);
        From query = new From(Letterhead.class, new Select());
        query.where("id = ?", id);
        this.letterhead = query.executeSingle();
        premium = k0_2.l();
    }

    public final class TemplateViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView premiumBadge;
        public int templateNumber = 0;
        /**
         * Exposes the outer adapter so listeners that hold only the holder can reach the shared
         * letterhead and context.
         */
        public final LetterheadTemplateAdapter adapter = LetterheadTemplateAdapter.this;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.template_thumb);
            this.premiumBadge = itemView.findViewById(R.id.premium_badge);
            thumbnail.setOnClickListener(new TemplateSelectClickListener(this));
            premiumBadge.setOnClickListener(new TemplateChooserListener(this));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.template_item, parent, false);
        return new TemplateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TemplateViewHolder templateHolder = (TemplateViewHolder) holder;

        int templatePosition = templateHolder.getAdapterPosition();
        String templateId = templateIds[templatePosition];
        // Each id must be a decimal integer string or parseInt throws. "23" gives templateNumber
        // 23, the drawable letterhead_23 and a resource URI under this package name.
        templateHolder.templateNumber = Integer.parseInt(templateId);

        String drawableName = "letterhead_" + templateId;

        String path = "android.resource://com.jalvolix.letterhead/drawable/" + drawableName;

        Uri uri = Uri.parse(path);
        Picasso.get().load(uri).fit().centerCrop().into(templateHolder.thumbnail);
        // Templates 19 and above show the badge unless premium is true, and 18 and below never do.
        // Both branches set visibility, so a recycled holder never keeps an old badge.
        if (!premium && (templateHolder.templateNumber > 18)) {
            templateHolder.premiumBadge.setVisibility(View.VISIBLE);
        }
        else {
            templateHolder.premiumBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return templateIds.length;
    }
}

/*
 * Lists the named files in a RecyclerView, each row showing a fixed icon, the name, a readable
 * size and the last-modified time. onBindViewHolder rebuilds the full path under the app's files
 * directory from the holder's current position and reads size and date from the File. It then
 * attaches an ItemClickListener that carries this adapter and the holder.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvolix.letterhead.R;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * Lists files by name. Each entry in files is a name inside the app's JalvolixLetterHeadMaker
 * folder.
 */
public final class FileListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Not final. getItemCount and binding read whatever list is held now, and RecyclerView only
     * redraws if the caller notifies the adapter of a change.
     */
    public ArrayList<String> files;

    public FileListAdapter(Context context, ArrayList<String> files) {
        this.files = files;
        this.context = context;
    }

    // the class is holding individual elements
    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView date;
        public final TextView size;
        public final RelativeLayout container;

        public FileViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.image);
            name = v.findViewById(R.id.file_name);
            size = v.findViewById(R.id.file_size);
            date = v.findViewById(R.id.file_date);
            container = v.findViewById(R.id.file_container);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // to inflate the layout for each item of recycler view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_item, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // this method is returning the number of files in the recycler view.
        return files.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        // The name is picked by the holder's binding position, not the position argument, and the
        // same lookup is repeated for the name text.
        String filePath = context.getFilesDir().getAbsolutePath() + "/JalvolixLetterHeadMaker/" + files.get(viewHolder.getBindingAdapterPosition());

        File file = new File(filePath);

        // File.length and lastModified return 0 for a missing file, giving the size "0" and the
        // epoch date.
        final long size = file.length();
        String fileSize;
        // Zero bytes, or a missing file, shows a bare "0" with no unit.
        if (size <= 0) fileSize = "0";
        else {
            final String[] units = new String[]{"B", "KB", "MB", "GB", "TB", "PB", "EB"};
            // digitGroup is the power of 1024 at or below size. For 1536 bytes,
            // log10(1536)/log10(1024) ≈ 1.06, which gives group 1 and "1.5 KB". For 500 bytes it
            // gives group 0 and "500 B".
            int digitGroup = (int) (Math.log10(size) / Math.log10(1024));
            fileSize = new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroup)) + " " + units[digitGroup];
        }
        // Day first on a 24-hour clock, in the device's default time zone. A new formatter is
        // built on every bind.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        dateFormat.setTimeZone(TimeZone.getDefault());
        String lastModDate = dateFormat.format(new Date(file.lastModified()));

        viewHolder.icon.setImageResource(R.drawable.ic_txt);
        viewHolder.name.setText(files.get(viewHolder.getBindingAdapterPosition()));
        viewHolder.size.setText(fileSize);
        viewHolder.date.setText(lastModDate);

        viewHolder.container.setOnClickListener(new ItemClickListener(this, viewHolder));
    }

}

/*
 * Shows every stored Letterhead row in a two-column grid. The adapter starts with an empty list in
 * onCreate and is refilled with all rows ordered by id on each onResume, so rows added or deleted
 * on other screens appear on return. The empty-state button and the floating add button share one
 * AddLetterheadClickListener.
 */
package com.jalvolix.letterhead;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.Cache;
import com.activeandroid.content.ContentProvider;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.util.SQLiteUtils;
import com.jalvolix.letterhead.models.Letterhead;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listeners.AddLetterheadClickListener;
import app.listeners.LetterheadAdapter;
import app.listeners.LetterheadAttachStateListener;
import app.listeners.LetterheadItemDecoration;

public class SavedLetterheadActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE;
    /**
     * Number of grid columns.
     */
    private static final int defaultSpan = 2;

    public RecyclerView letterheadList;
    public View emptyStateButton;
    public FloatingActionButton addFab;
    /**
     * An immutable empty list, submitted only as the adapter's first contents before onResume
     * loads real rows.
     */
    public final List<Letterhead> letterheads = Collections.emptyList();
    public LetterheadAdapter adapter;
    public Toolbar toolbar;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_letters);

        // Hides the status bar with the insets controller on API 30 and above, and with the
        // full-screen window flag below that.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if(insetsController != null){
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        }
        else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                 WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }


        toolbar = findViewById(R.id.tbSaved);
        letterheadList = findViewById(R.id.letterheadList);
        emptyStateButton = findViewById(R.id.emptystatefab);
        addFab = findViewById(R.id.fab);

        setSupportActionBar(toolbar);

        letterheadList.setLayoutManager(new GridLayoutManager(this, defaultSpan));
        adapter = new LetterheadAdapter(this);
        letterheadList.setAdapter(adapter);
        // The grid starts with no items. The first real list arrives in onResume, which runs after
        // onCreate.
        adapter.submitList(letterheads);

        letterheadList.addItemDecoration(new LetterheadItemDecoration());
        // The attach-state listener receives this activity and is told as grid items attach and
        // detach.
        letterheadList.addOnChildAttachStateChangeListener(new LetterheadAttachStateListener(this));

        // A single listener instance serves both add buttons, so they behave the same.
        final AddLetterheadClickListener listener = new AddLetterheadClickListener(SavedLetterheadActivity.this);

        emptyStateButton.setOnClickListener(listener);

        addFab.setOnClickListener(listener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final Select select = new Select();
        // all = true selects every column of the Letterhead table.
        select.all = true;
        final From query = new From(Letterhead.class, select);
        query.orderBy = "id";
        final List<Letterhead> letterheads;
        // The From is built over a Select, so this branch runs, and rawQuery maps each result row
        // to a Letterhead in id order.
        if (query.queryBase instanceof Select) {
            letterheads = SQLiteUtils.rawQuery(Letterhead.class, query.toSql(), query.getArguments());
        } else {
            // Not a select: run it as a statement and notify observers of the table
            Cache.openDatabase().execSQL(query.toSql(), query.getArguments());
            Cache.context.getContentResolver().notifyChange(ContentProvider.createUri(Letterhead.class, null), null);
            letterheads = null;
        }
        // The rows are copied into a new ArrayList, so the adapter receives a fresh list instance
        // on each resume.
        final ArrayList<Letterhead> rows = new ArrayList<>(letterheads);

        adapter.submitList(rows);
        // Forces a full rebind of the visible items in addition to submitting the new list.
        adapter.notifyDataSetChanged();
    }
}

/*
 * Lists the files in a folder under the app's private files directory and shows their names in a
 * RecyclerView through FileListAdapter. When there are none, it shows an empty-state view and two
 * buttons instead. The buttons open the profile and saved-letterhead screens through their click
 * listeners. The folder is created before it is listed, and the adapter is built from the names
 * before the activity chooses which layout state to show.
 */
package com.jalvolix.letterhead;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

import base.BaseActivity;
import app.listeners.FileListAdapter;
import app.listeners.OpenProfileClickListener;
import app.listeners.OpenSavedClickListener;

public class DownloadsActivity extends BaseActivity {
    public FloatingActionButton newLetterheadButton;
    public TextView emptyView;
    public FloatingActionButton savedLetterheadsFab;
    public RecyclerView recyclerView;
    /**
     * Subfolder name under getFilesDir() that is listed for the file names.
     */
    public final String folderName = "JalvolixLetterHeadMaker";
    /**
     * Filled once in onCreate and handed to FileListAdapter, so the adapter reads this same list.
     */
    public final ArrayList<String> fileNames = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_file_list);

        // On API 30 and above the status bar is hidden through the insets controller. Older
        // releases get the same full-screen look from the window flag instead.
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

        emptyView = findViewById(R.id.no_files_view);
        newLetterheadButton = findViewById(R.id.button_new_letterhead);
        savedLetterheadsFab = findViewById(R.id.fab_new_letterhead);

        File folder = new File(getFilesDir(), folderName);
        // Creating the folder on first launch means listFiles below reads an empty directory
        // rather than a missing one.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File[] files = folder.listFiles();
        // If listFiles returns null, the for loop throws and the catch leaves fileNames empty,
        // which sends the screen to the empty state below.
        try {
            for(File file : files) {
                fileNames.add(file.getName());
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        recyclerView = findViewById(R.id.recycler_view_files);
        final FileListAdapter fileListAdapter = new FileListAdapter(this, fileNames);

        // The adapter's count decides the branch. Zero names shows the empty view and the two
        // buttons, and any other count shows the list.
        if (fileListAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            newLetterheadButton.show();
            savedLetterheadsFab.show();

            newLetterheadButton.setOnClickListener(new OpenProfileClickListener(this));
            savedLetterheadsFab.setOnClickListener(new OpenSavedClickListener(this));
        } else {
            emptyView.setVisibility(View.GONE);
            newLetterheadButton.hide();
            savedLetterheadsFab.hide();
            // The adapter and layout manager are attached only in the non-empty branch, so the
            // RecyclerView has neither when there are no files.
            recyclerView.setAdapter(fileListAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}

/*
 * Shows a preview of one stored letterhead and offers to edit it or to change its template.
 * onCreate reads "letterhead_id" from the intent, loads the matching Letterhead row through an
 * ActiveAndroid query, and loads a drawable resource chosen by the letterhead's type into the
 * image view. Both buttons forward the same id to the next screen and close this one. k0_2.s runs
 * at the end of onCreate, and k0_2.t runs after the default back handling.
 */
package com.jalvolix.letterhead;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.jalvolix.letterhead.models.Letterhead;

import com.android.billingclient.api.k0_2;
import com.squareup.picasso.Picasso;

public final class FolderTemplateChangeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        k0_2.t(this);
    }

    public Letterhead letterhead;


    @Override
    public void onClick(View v) {
        // onCreate keeps a missing letterhead; with none there is nothing to edit or change.
        if (this.letterhead == null) return;
        switch (v.getId()) {
            case R.id.editbutton: {
                Intent startView = new Intent(this, ContentActivity.class);
                startView.putExtra("letterhead_id", this.letterhead.getId().longValue());
                startActivity(startView);
                // finish() removes this screen, so Back from the editor does not return here.
                finish();
                break;
            }
            case R.id.changebutton: {
                Intent startView = new Intent(this, TemplateChooserNewActivity.class);
                startView.putExtra("letterhead_id", this.letterhead.getId().longValue());
                startActivity(startView);
                finish();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.foldertemplatechange);
        // On API 30 and above the status bar is hidden through the insets controller; older
        // versions use the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // If the extra is missing, the id defaults to 0.
        long letterheadId = getIntent().getLongExtra("letterhead_id", 0L);

        From query = new From(Letterhead.class, new Select());
        query.where("id = ?", letterheadId);
        letterhead = query.executeSingle();

        // The resource name is "letterhead_" plus the type. For a type of 3 this gives
        // .../drawable/letterhead_3; with no letterhead, string concatenation gives
        // "letterhead_null".
        final String templateuri = "android.resource://com.jalvolix.letterhead/drawable/" + ("letterhead_" + (letterhead == null ? null : letterhead.getLetterheadtype()));

        Button editButton = this.findViewById(R.id.editbutton);
        // The null checks let the layout leave out either button without crashing.
        if (editButton != null) {
            editButton.setOnClickListener(this);
        }
        Button changeButton = this.findViewById(R.id.changebutton);
        if (changeButton != null) {
            changeButton.setOnClickListener(this);
        }

        ImageView templateimg = this.findViewById(R.id.templateimg);
        Picasso.get().load(Uri.parse(templateuri)).into(templateimg, null);

        k0_2.s(this);
    }

}

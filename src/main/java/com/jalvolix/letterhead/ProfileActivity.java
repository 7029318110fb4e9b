/*
 * Creates a new Letterhead row when it opens and edits that row's profile details and logo.
 * onCreate inserts a blank row, reloads the row with the highest id, binds the fields and shows
 * any stored logo. Picking a logo runs in two result steps: request 4421 carries the chosen image
 * into the cropper, and request 203 receives the crop. That crop is copied to Photos/<id>.png, and
 * its file URI is stored as the row's logo. save() stops with a dialog while the title id is
 * empty. deleteLetterhead removes the row and reaches BaseActivity's save through callSuperSave,
 * which skips that check.
 */
package com.jalvolix.letterhead;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.jalvolix.letterhead.models.Letterhead;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

import base.BaseActivity;
import app.listeners.DialogActionListener;
import app.listeners.MultiActionClickListener;
import app.listeners.PhotoActionListener;
import app.listeners.ProfileActionClickListener;
import app.listeners.ProfileNoOpClickListener;

public class ProfileActivity extends BaseActivity {
    public static final int DEFAULT_MODE;

    public EditText nameField;
    public Button saveButton;
    public EditText designationField;
    public EditText emailField;
    public EditText websiteField;
    public EditText taxNumberField;
    public EditText faxField;
    public EditText phoneTwoField;
    public EditText phoneOneField;
    public EditText addressField;
    public EditText companyNameField;
    public ImageView logoImage;
    public RelativeLayout logoPlaceholder;
    public ImageView removeLogoButton;

    public Letterhead letterhead;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Deletes the activity's current row, then calls BaseActivity's save directly, so the
     * empty-title dialog in save() is never shown for a deleted row.
     */
    public static void deleteLetterhead(final ProfileActivity activity) {
        activity.letterhead.delete();
        activity.callSuperSave();
    }

    @Override
    public final void save() {
        // TextUtils.isEmpty is true for both null and "". In that case super.save() is not called
        // and the screen stays open behind the dialog.
        if (TextUtils.isEmpty(letterhead.getTitleId())) {
            new AlertDialog.Builder(ProfileActivity.this)
                    .setMessage(R.string.required)
                    .setPositiveButton(R.string.action_continue, new ProfileActionClickListener(ProfileActivity.this))
                    .setNegativeButton(R.string.nothank, new ProfileNoOpClickListener())
                    .create()
                    .show();
        } else {
            super.save();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Request 4421 carries the picked image's URI, which is forwarded to the cropper
            // rather than used directly.
            if (requestCode == 4421) {
                final Uri imageUri = data.getData();

                final CropImageOptions cropImageOptions = new CropImageOptions();
                // Guidelines are shown while cropping, and the cropped output is written as PNG.
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.Q = true;
                cropImageOptions.outputCompressFormat = Bitmap.CompressFormat.PNG;
                cropImageOptions.validate();
                cropImageOptions.validate();

                final Intent intent1 = new Intent();
                intent1.setClass(ProfileActivity.this, CropImageActivity.class);
                final Bundle bundle = new Bundle();
                // The source URI and options travel inside a bundle under these extra keys, which
                // is the form the cropper activity reads from its intent.
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                intent1.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                // Request code 203 routes the cropper's result back into the second branch of this
                // method.
                ProfileActivity.this.startActivityForResult(intent1, 203);
            } else if (requestCode == 203) {
                // The crop result is read from the returned intent. It is null when no intent came
                // back.
                final CropImage.ActivityResult result = (data != null) ? data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;

                logoImage.setVisibility(View.VISIBLE);
                final Uri uri = result.getUri();
                {
                    // The cropped image is shown at once from its URI while the copy below is
                    // made.
                    Picasso.get().load(uri).into(logoImage);

                    final File directory = new File(getFilesDir(), "Photos");
                    //noinspection ResultOfMethodCallIgnored
                    directory.mkdirs();

                    // The file name is the row id, so id 7 gives "7.png". Locale.US keeps the
                    // digits ASCII. onCreate rebuilds the same name to reload the logo.
                    final String formattedName = String.format(Locale.US, "%d.png", letterhead.getId());
                    final File file = new File(directory, formattedName);

                    try {
                        final InputStream stream = getContentResolver().openInputStream(uri);
                        if (!file.exists()) {
                            //noinspection ResultOfMethodCallIgnored
                            file.createNewFile();
                        }
                        // FileOutputStream truncates an existing file, so a new crop replaces an
                        // earlier logo for the same id.
                        final FileOutputStream output = new FileOutputStream(file);
                        // A 102400-byte buffer, 100 KB, is filled by each read.
                        final byte[] buffer = new byte[1024 * 100];
                        int bytesRead;
                        while ((bytesRead = stream.read(buffer)) != -1) {
                            // Only the bytes read in this pass are written. A 256000-byte image
                            // goes out as 102400, 102400 and 51200.
                            output.write(Arrays.copyOfRange(buffer, 0, Math.max(0, bytesRead)));
                        }
                        stream.close();
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    letterhead.setLogo(Uri.fromFile(file).toString());
                    logoPlaceholder.setVisibility(View.GONE);
                    removeLogoButton.setVisibility(View.VISIBLE);
                    // Switches the views back, clears the logo value and deletes the file.
                    removeLogoButton.setOnClickListener(v -> {
                        letterhead.setLogo("");
                        //noinspection ResultOfMethodCallIgnored
                        file.delete();
                        logoImage.setVisibility(View.GONE);
                        removeLogoButton.setVisibility(View.GONE);
                        logoPlaceholder.setVisibility(View.VISIBLE);
                    });
                }
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_profile);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Saving first gives the new blank row an id. The query then reloads the row with the
        // highest id as the one to edit.
        letterhead = new Letterhead();
        letterhead.save();

        final From latestQuery = new From(Letterhead.class, new Select());
        latestQuery.orderBy = "id DESC";
        final long letterheadID = latestQuery.executeSingle().getId();
        final From idQuery = new From(Letterhead.class, new Select());
        idQuery.where("id = ?", letterheadID);
        letterhead = idQuery.executeSingle();

        nameField = findViewById(R.id.firstname_field);
        designationField = findViewById(R.id.address_field);
        companyNameField = findViewById(R.id.phone_field);
        addressField = findViewById(R.id.email_field);
        phoneOneField = findViewById(R.id.website_field);
        phoneTwoField = findViewById(R.id.fax_field);
        faxField = findViewById(R.id.company_field);
        taxNumberField = findViewById(R.id.city_field);
        websiteField = findViewById(R.id.state_field);
        emailField = findViewById(R.id.zipcode_field);

        saveButton = findViewById(R.id.savebutton);

        logoImage = findViewById(R.id.logo_image);
        logoPlaceholder = findViewById(R.id.layoutDp);
        removeLogoButton = findViewById(R.id.leave_page);
        // Tapping the placeholder hands this activity and mode 0 to MultiActionClickListener.
        logoPlaceholder.setOnClickListener(new MultiActionClickListener(ProfileActivity.this, 0));

        // A non-empty logo value loads Photos/<id>.png, named the same way as in the crop handler.
        // It also swaps the placeholder for the remove button.
        if(!letterhead.getLogo().isEmpty()) {
            final File directory = new File(getFilesDir(), "Photos");
            final String formattedName = String.format(Locale.US, "%d.png", letterhead.getId());
            final File file = new File(directory, formattedName);
            Picasso.get().load(file).into(logoImage);
            logoPlaceholder.setVisibility(View.GONE);
            removeLogoButton.setVisibility(View.VISIBLE);
            removeLogoButton.setOnClickListener(new PhotoActionListener(ProfileActivity.this, 0));
        } else {
            // With no logo the placeholder stays visible, and the remove button keeps its layout
            // visibility.
            Picasso.get().load("/").into(logoImage);
            logoPlaceholder.setVisibility(View.VISIBLE);
            logoPlaceholder.setVisibility(View.VISIBLE);
        }

        // Saving goes through DialogActionListener with mode 0 rather than calling save()
        // directly.
        saveButton.setOnClickListener(new DialogActionListener(ProfileActivity.this, 0));
    }

    // Leaves the screen without the title check done in save()
    private void callSuperSave() {
        super.save();
    }
}

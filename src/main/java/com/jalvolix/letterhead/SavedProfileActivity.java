/*
 * This screen edits a letterhead that is already stored. It loads the row named by the
 * "letterhead_id" extra, fills ten text fields and manages an optional logo. Picking a logo takes
 * two rounds through onActivityResult: the chooser result starts the cropper, and the crop result
 * is copied to Photos/<id>.png under the app's files directory. That file's Uri is then stored in
 * the letterhead's logo. onCreate and both remove handlers build the file path from the letterhead
 * id, so each letterhead has one logo file, and a new crop overwrites the old one. The fields and
 * letterhead are public because SavedProfileTitleListener reads them when it saves.
 */
package com.jalvolix.letterhead;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.jalvolix.letterhead.models.Letterhead;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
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
import app.listeners.ActionClickListener;
import y7.i_2;

public class SavedProfileActivity extends BaseActivity {
    /**
     * Request code for the image chooser; onActivityResult starts the cropper when a result comes
     * back under it.
     */
    private static final int REQUEST_PICK_LOGO_PIC = 4421;
    /**
     * Request code the cropper is started with; its result is copied into the logo file.
     */
    private static final int REQUEST_CROP_LOGO_PIC = 203;

    public EditText nameField;
    public EditText designationField;
    public EditText companyNameField;
    public EditText addressField;
    public EditText phoneOneField;
    public EditText phoneTwoField;
    public EditText faxField;
    public EditText taxNumberField;
    public EditText websiteField;
    public EditText emailField;
    public Button   nextButton;

    public RelativeLayout logoPicker;
    public ImageView logoImage;
    public ImageView logoRemoveButton;

    /**
     * Loaded once in onCreate and shared with the click handlers here and with
     * SavedProfileTitleListener.
     */
    public Letterhead letterhead;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or crops return another result code and leave the logo state as it was.
        if (resultCode == RESULT_OK) {
            if(requestCode == REQUEST_PICK_LOGO_PIC) {
                final Uri imageUri = data.getData();

                CropImageOptions imageOptions = new CropImageOptions();
                imageOptions.guidelines = CropImageView.Guidelines.ON;
                imageOptions.Q = true;
                imageOptions.outputCompressFormat = Bitmap.CompressFormat.PNG;
                imageOptions.validate();
                imageOptions.validate();

                Intent intent = new Intent();
                intent.setClass(this, CropImageActivity.class);
                Bundle bundle = new Bundle();
                // The source Uri and the options travel in a nested bundle under the keys the
                // cropper activity reads.
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", imageOptions);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                startActivityForResult(intent, REQUEST_CROP_LOGO_PIC);

            } else if(requestCode == REQUEST_CROP_LOGO_PIC) {
                final CropImage.ActivityResult result = data != null
                        ? data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;

                // The cropped image is shown straight from the crop Uri, before the copy into app
                // storage below.
                this.logoImage.setVisibility(View.VISIBLE);
                final Uri croppedUri = result.getUri();
                Picasso.get().load(croppedUri).into(this.logoImage);

                final File storageDirectory = new File(getFilesDir(), "Photos");
                // mkdirs leaves an existing directory as it is, so repeated crops reuse the same
                // folder.
                storageDirectory.mkdirs();

                // Generate logo image file
                final String filename = String.format(Locale.US,"%d.png", this.letterhead.getId());
                // Locale.US keeps the digits ASCII, so letterhead id 42 always maps to
                // Photos/42.png, the same path that onCreate builds.
                final File   logoFile = new File(storageDirectory, filename);

                try {
                    InputStream inStream  = getContentResolver().openInputStream(croppedUri);
                    FileOutputStream outStream;
                    if (!logoFile.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        logoFile.createNewFile();
                    }

                    // FileOutputStream truncates an existing file, so a previous logo for this id
                    // is replaced rather than appended to.
                    outStream = new FileOutputStream(logoFile);

                    int length;

                    // Copy bytes from inStream to outStream
                    byte[] buffer = new byte[100 * 1024];
                    // read returns up to 100 KB per pass and -1 at the end. A 250 KB image is
                    // written as chunks of 100, 100 and 50 KB, and copyOfRange keeps each write to
                    // the bytes actually read.
                    while ((length = inStream.read(buffer)) != -1) {
                        outStream.write(Arrays.copyOfRange(buffer, 0, Math.max(0, length)));
                    }

                    inStream.close();
                    outStream.close();
                } catch (IOException e) {
                    // A copy error is only printed; execution goes on and still records the logo
                    // Uri below.
                    e.printStackTrace();
                }

                // Only the in-memory letterhead changes here. The database gets the logo when
                // save() is next called, as SavedProfileTitleListener does.
                this.letterhead.setLogo(Uri.fromFile(logoFile).toString());

                this.logoPicker.setVisibility(View.GONE);

                this.logoRemoveButton.setVisibility(View.VISIBLE);
                // This remove handler swaps the views back, clears the logo value and deletes the
                // file.
                this.logoRemoveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the handler set up in onCreate, this one neither saves nor
                        // reloads, so the cleared logo is stored only when the letterhead is next
                        // saved.
                        letterhead.setLogo("");
                        //noinspection ResultOfMethodCallIgnored
                        logoFile.delete();
                        logoImage.setVisibility(View.GONE);

                        logoRemoveButton.setVisibility(View.GONE);
                        logoPicker.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_saved);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The id defaults to 0 when the extra is absent and selects the single matching row.
        long letterheadId = getIntent().getLongExtra("letterhead_id", 0);
        Select queryOptions = new Select();
        From query = new From(Letterhead.class, queryOptions);
        query.where("id = ?", letterheadId);
        this.letterhead   = query.executeSingle();

        this.nameField          = findViewById(R.id.profileNameField);
        this.designationField   = findViewById(R.id.profileDesignationField);
        this.companyNameField   = findViewById(R.id.profileCompanyNameField);
        this.addressField       = findViewById(R.id.profileAddressField);
        this.phoneOneField      = findViewById(R.id.profilePhoneOneField);
        this.phoneTwoField      = findViewById(R.id.profilePhoneTwoField);
        this.faxField           = findViewById(R.id.profileFaxField);
        this.taxNumberField     = findViewById(R.id.profileTaxNumberField);
        this.websiteField       = findViewById(R.id.profileWebsiteField);
        this.emailField         = findViewById(R.id.profileEmailField);
        this.nextButton         = findViewById(R.id.profileNextButton);
        // The layout's next button is relabelled, since on this screen it confirms edits.
        this.nextButton.setText(R.string.save);
        this.logoImage          = findViewById(R.id.profileLogoImage);
        this.logoPicker         = findViewById(R.id.profileLogoPicker);
        this.logoRemoveButton   = findViewById(R.id.profileLogoRemoveButton);

        // The fields start from the stored values, so a reload after removing the logo shows the
        // database state.
        this.nameField.setText(this.letterhead.getName());
        this.designationField.setText(this.letterhead.getDesignation());
        this.companyNameField.setText(this.letterhead.getCompanyname());
        this.addressField.setText(this.letterhead.getAddress());
        this.phoneOneField.setText(this.letterhead.getPhoneone());
        this.phoneTwoField.setText(this.letterhead.getPhonetwo());
        this.faxField.setText(this.letterhead.getFax());
        this.taxNumberField.setText(this.letterhead.getTaxnumber());
        this.websiteField.setText(this.letterhead.getWebsite());
        this.emailField.setText(this.letterhead.getEmail());

        this.logoPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chooser offers content providers for any image, and the gallery pick is
                // added as an extra initial choice.
                Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentIntent.setType("image/*");

                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setType("image/*");

                Intent chooserIntent = Intent.createChooser(contentIntent, getString(R.string.select_picture));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { pickIntent });

                i_2.u.a().onImagePickerOpened();
                startActivityForResult(chooserIntent, REQUEST_PICK_LOGO_PIC);
            }
        });

        // A non-empty logo value means a file was stored. The image is loaded from the path
        // derived from the id, not from the stored Uri string.
        if (!this.letterhead.getLogo().isEmpty()) {
            final File storageDirectory = new File(getFilesDir(), "Photos");
            final String filename = String.format(Locale.US, "%d.png", this.letterhead.getId());
            final File logoFile = new File(storageDirectory, filename);

            Picasso.get().load(logoFile).into(this.logoImage);

            this.logoPicker.setVisibility(View.GONE);

            this.logoRemoveButton.setVisibility(View.VISIBLE);
            this.logoRemoveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete existing image file
                    final File storageDirectory = new File(getFilesDir(), "Photos");
                    // The path is rebuilt from the id, so it names the same file that the crop
                    // flow wrote.
                    String filename = String.format(Locale.US, "%d.png", letterhead.getId());
                    final File logoFile = new File(storageDirectory, filename);
                    //noinspection ResultOfMethodCallIgnored
                    logoFile.delete();

                    // Remove entry from cache
                    Picasso.get()
                            .load(logoFile)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE);
                    // Dropping Picasso's cached copy of this file keeps the reloaded screen from
                    // showing the deleted logo.
                    Picasso.get()
                            .invalidate(logoFile);

                    // The cleared logo is saved right away because the restart below reloads
                    // everything from the database. Unsaved edits in the text fields are replaced
                    // by the stored values.
                    letterhead.setLogo("");
                    letterhead.save();

                    // Reload the activity
                    finish();
                    // Zero enter and exit animations make the finish-and-restart look like an
                    // in-place refresh.
                    overridePendingTransition(0, 0);
                    // The same intent is reused, so the restarted screen loads the same
                    // letterhead_id.
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);
                }
            });
        } else {
            Picasso.get().load("/").into(this.logoImage);
            this.logoPicker.setVisibility(View.VISIBLE);
        }

        this.nextButton.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public final void onContentReady() {
        super.onContentReady();
    }

}

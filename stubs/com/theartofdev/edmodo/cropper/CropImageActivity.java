// Stand-in for the Android Image Cropper library, which no registry serves here: the crop screen. It
// decodes the source image, shows it with a crop rectangle and writes the crop to the cache folder.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Crops the image of CROP_IMAGE_EXTRA_SOURCE; Back, or an unreadable image, cancels. */
public class CropImageActivity extends AppCompatActivity {
    public CropImageView cropView;
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = null;
        if (bundle != null) {
            bundle.setClassLoader(getClassLoader());
            source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
            options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        }
        if (options == null) options = new CropImageOptions();
        cropView = new CropImageView(this);
        cropView.guidelines = options.guidelines;
        Button button = new Button(this);
        button.setText("Crop");
        button.setOnClickListener(v -> crop());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(cropView, new LinearLayout.LayoutParams(-1, 0, 1f));
        layout.addView(button, new LinearLayout.LayoutParams(-1, -2));
        setContentView(layout);
        Bitmap bitmap = source == null ? null : decode(source);
        // An unreadable or missing image ends the screen with no result set, so the caller sees a
        // cancel; the library instead returns its error result code with the exception.
        if (bitmap == null) finish();
        cropView.setImageBitmap(bitmap);
    }

    /** Decodes the image, halving it until neither side is over 2048 pixels; null on failure. */
    private Bitmap decode(Uri uri) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        for (int pass = 0; pass < 2; pass++) {
            o.inJustDecodeBounds = pass == 0;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, o);
                if (pass == 1) return bitmap;
            } catch (IOException | RuntimeException e) {
                return null;
            }
            while (Math.max(o.outWidth, o.outHeight) / Math.max(1, o.inSampleSize) > 2048) o.inSampleSize = Math.max(1, o.inSampleSize) * 2;
        }
        return null;
    }

    /**
     * Writes the crop as cache/cropped_<time>.png (the app asks for PNG) and
     * finishes with RESULT_OK and a CropImage.ActivityResult holding its file URI under
     * CROP_IMAGE_EXTRA_RESULT. Returns the file, or null (cancelled) when it cannot be written.
     */
    public File crop() {
        // The crop always goes to a new cache file as PNG, whatever the options say; the library
        // writes to the options' output URI, or to a temporary file, in their compress format and
        // quality.
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
        Bitmap out = cropView.getCroppedImage();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            if (out == null || !out.compress(Bitmap.CompressFormat.PNG, 90, stream)) throw new IOException("not written: " + file);
            setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(Uri.fromFile(file))));
        } catch (IOException e) {
            file = null;
        }
        finish();
        return file;
    }
}

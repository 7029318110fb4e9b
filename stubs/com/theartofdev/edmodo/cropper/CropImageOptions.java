// Stand-in for the Android Image Cropper library, which no registry serves here: the crop options.
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/** Options handed to {@link CropImageActivity} in the intent's bundle. */
public class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    /** A flag the app sets; not read here. */
    public boolean Q;
    /** Checked by validate(); the crop is always written as PNG, which the app asks for. */
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.PNG;

    public CropImageOptions() {
    }

    /** Throws IllegalArgumentException when an option is missing. */
    public void validate() {
        if (guidelines == null || outputCompressFormat == null) {
            throw new IllegalArgumentException("guidelines and outputCompressFormat must be set");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the guidelines cross the parcel, so Q and outputCompressFormat arrive at their
        // defaults; the library parcels every option.
        dest.writeString(guidelines == null ? null : guidelines.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions o = new CropImageOptions();
            String g = in.readString();
            o.guidelines = g == null ? null : CropImageView.Guidelines.valueOf(g);
            return o;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}

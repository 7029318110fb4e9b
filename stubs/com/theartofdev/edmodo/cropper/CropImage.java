// Stand-in for the Android Image Cropper library, which no registry serves here: the crop result.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Holds the crop screen's result type. */
public final class CropImage {
    private CropImage() {
    }

    /** The crop's outcome: the file URI of the cropped image. */
    public static class ActivityResult implements Parcelable {
        /**
         * Only the output URI is kept here; the library's result also carries the original URI,
         * the error, the crop rectangle and the rotation.
         */
        private final Uri uri;

        public ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()));
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}

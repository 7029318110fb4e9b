// Stand-in for the premium-helper SDK (not served by any registry): the rate dialog.
package rate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import y7.i_2;
import y7.p_2;

/** Asks to rate the app and stores the answer as "rate_intent". */
public class RateDialogFragment extends DialogFragment {
    private p_2 callback;

    public static RateDialogFragment newInstance(p_2 callback) {
        RateDialogFragment fragment = new RateDialogFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("Enjoying the app? Please rate it on Google Play.")
                .setPositiveButton("Rate", (d, w) -> {
                    store("positive");
                    String uri = "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                    } catch (ActivityNotFoundException e) {
                        Log.w("PremiumHelper", "No store app", e);
                    }
                })
                .setNegativeButton("Later", (d, w) -> store("negative"))
                .create();
    }

    private void store(String answer) {
        i_2.c().k.b.putString("rate_intent", answer);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null && getActivity() != null && !getActivity().isChangingConfigurations()) {
            callback.a();
            callback = null;
        }
    }
}

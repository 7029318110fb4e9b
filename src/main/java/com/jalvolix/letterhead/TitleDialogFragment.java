/*
 * This dialog asks for a title in a single text field, prefilled from the optional "arg_title"
 * argument. The OK button gets no handler from the builder. Instead the dialog and this fragment
 * go to DialogShowListener when the dialog is shown, while Cancel goes to CancelClickListener. The
 * public listener field holds the TitleDialogListener that receives the result, such as
 * ProfileTitleListener or SavedProfileTitleListener. Any running animator is cancelled when the
 * view is destroyed.
 */
package com.jalvolix.letterhead;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.listeners.CancelClickListener;
import app.listeners.DialogShowListener;

public class TitleDialogFragment extends DialogFragment {
    public ObjectAnimator animator;
    public EditText titleField;

    @NonNull @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments are null when the dialog was created without any, and then the field
        // starts empty.
        final BaseBundle arguments = this.getArguments();

        // The root is null because the AlertDialog supplies the parent when setView attaches the
        // layout.
        View dialogLayout = this.getLayoutInflater().inflate(R.layout.fragment_title, null);
        this.titleField = dialogLayout.findViewById(R.id.titleField);
        if (arguments != null) {
            String titleValue = arguments.getString("arg_title");
            if (titleValue != null) {
                this.titleField.setText(titleValue);
                // The cursor is put after the prefilled text so typing continues at the end.
                this.titleField.setSelection(this.titleField.getText().length());
            }
        }

        AlertDialog dialog = new AlertDialog.Builder(this.requireContext())
                .setTitle(R.string.title)
                .setView(dialogLayout)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, new CancelClickListener(this))
                .create();
        // Button handling is set up in the show listener because the dialog's buttons exist only
        // once it is shown.
        dialog.setOnShowListener(new DialogShowListener(this, dialog));
        return dialog;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The animator may never have been created, so the null check avoids cancelling a missing
        // one.
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    public TitleDialogListener listener;
    /**
     * The listener gets the entered title on save and a bare callback on cancel.
     */
    public interface TitleDialogListener {
        void onTitleSaved(String title);
        void onTitleCancelled();
    }

    public static final int DEFAULT_FLAG = 0;
}

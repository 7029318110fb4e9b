/*
 * When the title dialog is confirmed, this listener copies the ten text fields of its
 * ProfileActivity into that activity's letterhead and records the chosen title. It then saves the
 * row and opens FolderTemplateChangeActivity for it. Last, it passes the activity to k0_2.y.
 * Cancelling the dialog changes nothing.
 */
package com.jalvolix.letterhead;

import android.content.Intent;

import com.android.billingclient.api.k0_2;

public final class ProfileTitleListener implements TitleDialogFragment.TitleDialogListener {
    public final ProfileActivity activity;

    public ProfileTitleListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTitleSaved(String title) {
        this.activity.letterhead.setName(this.activity.nameField.getText().toString())
                .setDesignation(this.activity.designationField.getText().toString())
                .setCompanyname(this.activity.companyNameField.getText().toString())
                .setAddress(this.activity.addressField.getText().toString())
                .setPhoneone(this.activity.phoneOneField.getText().toString())
                .setPhonetwo(this.activity.phoneTwoField.getText().toString())
                .setFax(this.activity.faxField.getText().toString())
                .setTaxnumber(this.activity.taxNumberField.getText().toString())
                .setWebsite(this.activity.websiteField.getText().toString())
                .setEmail(this.activity.emailField.getText().toString())
                .setTitleId(title);

        // Saving must come after the whole setter chain so that the stored row holds the edited
        // values and the title together.
        this.activity.letterhead.save();

        Intent intent = new Intent(this.activity, FolderTemplateChangeActivity.class);
        // The id is read after save(), so a letterhead that was never stored before has an id by
        // the time the next screen looks it up.
        intent.putExtra("letterhead_id", this.activity.letterhead.getId());
        this.activity.startActivity(intent);
        
        k0_2.y(this.activity);
    }

    /**
     * Nothing is saved on cancel, so the edits stay only in the form fields.
     */
    @Override
    public final void onTitleCancelled() {

    }
}

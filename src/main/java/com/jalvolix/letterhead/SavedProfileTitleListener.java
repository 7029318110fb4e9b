/*
 * When the title dialog is confirmed, this listener copies the ten text fields of a
 * SavedProfileActivity into its loaded letterhead and sets the chosen title. It saves the row,
 * then opens FolderTemplateChangeActivity with the letterhead id. Last, it starts a
 * ProfileSyncTask through SyncLauncher, built from i_2.u.a(). Cancelling leaves the stored
 * letterhead untouched.
 */
package com.jalvolix.letterhead;

import android.content.Intent;

import y7.i_2;
import core.ProfileSyncTask;
import sync.SyncLauncher;

public final class SavedProfileTitleListener implements TitleDialogFragment.TitleDialogListener {
    public final SavedProfileActivity activity;

    public SavedProfileTitleListener(SavedProfileActivity activity) {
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
        // The save also persists any logo value set or cleared by SavedProfileActivity's crop and
        // remove handlers, since those only change the in-memory letterhead.
        this.activity.letterhead.save();

        Intent intent = new Intent(this.activity, FolderTemplateChangeActivity.class);
        intent.putExtra("letterhead_id", this.activity.letterhead.getId());
        // The next screen finds the letterhead by the id passed in the "letterhead_id" extra.
        this.activity.startActivity(intent);

        // The sync is launched only after save(), so the task runs after the edits are stored.
        SyncLauncher.launch(this.activity, new ProfileSyncTask(i_2.u.a()));
    }

    @Override
    public final void onTitleCancelled() {

    }
}

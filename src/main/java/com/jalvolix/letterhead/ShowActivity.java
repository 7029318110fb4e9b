/*
 * This screen shows action cards for a file named by the "filename" intent extra. The name is kept
 * in a public field so the card listeners, which get this activity, can reach it. Each of the four
 * cards gets its own listener class: profile, delete, open and share. Every binding is guarded by
 * a null check, so a layout without one of the cards still opens.
 */
package com.jalvolix.letterhead;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;

import base.BaseActivity;
import app.listeners.DialogActionListener;
import app.listeners.MultiActionClickListener;
import app.listeners.PhotoActionListener;
import app.listeners.ProfileCardClickListener;

public final class ShowActivity extends BaseActivity {
    /**
     * The value is null when the launching intent has no "filename" extra.
     */
    public String filename;

    public CardView openCard;
    public CardView profileCard;
    public CardView shareCard;
    public CardView deleteCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.filename = this.getIntent().getStringExtra("filename");

        this.openCard = this.findViewById(R.id.showTemplateFolderCard);
        this.profileCard = this.findViewById(R.id.showProfileCard);
        this.shareCard = this.findViewById(R.id.showShareCard);
        // The delete card is the view with id showLogoCard.
        this.deleteCard = this.findViewById(R.id.showLogoCard);

        // findViewById returns null when the layout lacks the id, and the guard skips that card.
        if(this.profileCard != null) {
            this.profileCard.setOnClickListener(new ProfileCardClickListener(this));
        }

        if(this.deleteCard != null) {
            this.deleteCard.setOnClickListener(new MultiActionClickListener(this, 1));
        }

        if(this.openCard != null) {
            this.openCard.setOnClickListener(new PhotoActionListener(this, 1));
        }

        if(this.shareCard != null) {
            this.shareCard.setOnClickListener(new DialogActionListener(this, 1));
        }
    }

    public static final int DEFAULT_FLAG = 0;

}

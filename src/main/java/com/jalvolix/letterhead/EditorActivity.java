/*
 * Edits the HTML body of one stored Letterhead, chosen by the "letterhead_id" intent extra, in a
 * RichEditor. It mirrors each change into a preview TextView. Toolbar buttons apply formatting
 * commands, and the text-color button assembles a color-picker dialog by hand from the builder's
 * fields. Both save() and the save button write the editor's HTML into the row before persisting
 * it. The save button then opens ContentActivity for the same id and finishes this screen.
 */
package com.jalvolix.letterhead;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.android.billingclient.api.k0_2;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.builder.PositiveButtonClickListener;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.jalvolix.letterhead.models.Letterhead;

import jp.wasabeef.richeditor.RichEditor;

import base.BaseActivity;
import app.listeners.ColorSelectionListener;
import app.listeners.EditorListener;
import app.listeners.NoOpDialogClickListener;

public class EditorActivity extends BaseActivity {
    public RichEditor editor;
    public Button saveButton;
    public Letterhead letterhead;
    public TextView previewText;

    /**
     * Copies the editor's current HTML into the row and saves it before handing off to
     * BaseActivity's save.
     */
    @Override
    public final void save() {
        letterhead.setBodytext(editor.getHtml());
        letterhead.save();
        super.save();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_editor);

        // The id defaults to 0 when the extra is absent. It is matched against the id column to
        // load exactly one row.
        final long letterheadId = getIntent().getLongExtra("letterhead_id", 0);
        final From query = new From(Letterhead.class, new Select());
        query.where("id = ?", letterheadId);
        letterhead = query.executeSingle();

        editor = findViewById(R.id.richtexteditor);
        editor.setPadding(10, 0, 0, 0);
        editor.setEditorHeight(400);


        saveButton = findViewById(R.id.savebutton);
        previewText = findViewById(R.id.preview);

        String bodyText = letterhead.getBodytext();
        // A null or empty stored body leaves the editor blank rather than loading an empty HTML
        // string.
        if((bodyText != null) && (!bodyText.isEmpty())) {
            editor.setHtml(bodyText);
        }

        // Each text change copies the editor's content into the preview view.
        editor.setOnTextChangeListener(text -> previewText.setText(text));

        findViewById(R.id.action_undo).setOnClickListener(v -> editor.undo());

        findViewById(R.id.action_redo).setOnClickListener(v -> editor.redo());

        findViewById(R.id.action_bold).setOnClickListener(v -> editor.setBold());

        findViewById(R.id.action_italic).setOnClickListener(v -> editor.setItalic());

        findViewById(R.id.action_subscript).setOnClickListener(v -> editor.setSubscript());

        findViewById(R.id.action_superscript).setOnClickListener(v -> editor.setSuperscript());

        findViewById(R.id.action_strikethrough).setOnClickListener(v -> editor.setStrikeThrough());

        findViewById(R.id.action_underline).setOnClickListener(v -> editor.setUnderline());

        // The six heading buttons map to levels 1 through 6.
        findViewById(R.id.action_heading1).setOnClickListener(v -> editor.setHeading(1));

        findViewById(R.id.action_heading2).setOnClickListener(v -> editor.setHeading(2));

        findViewById(R.id.action_heading3).setOnClickListener(v -> editor.setHeading(3));

        findViewById(R.id.action_heading4).setOnClickListener(v -> editor.setHeading(4));

        findViewById(R.id.action_heading5).setOnClickListener(v -> editor.setHeading(5));

        findViewById(R.id.action_heading6).setOnClickListener(v -> editor.setHeading(6));

        // Builds the color-picker dialog by setting the builder's own fields directly: renderer,
        // density, listeners, buttons, initial colors and two sliders. It then creates and shows
        // the dialog.
        findViewById(R.id.action_txt_color).setOnClickListener(v -> {
            final EditorActivity activity = EditorActivity.this;
            final ColorPickerDialogBuilder pickerBuilder = new ColorPickerDialogBuilder(activity);
            final AlertDialog.Builder dialogBuilder = pickerBuilder.builder;
            dialogBuilder.setTitle(R.string.title);

            final ColorWheelRenderer renderer =
                    ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);
            final ColorPickerView pickerView = pickerBuilder.colorPickerView;
            pickerView.setRenderer(renderer);
            // Density 12 sets how finely the flower wheel is divided.
            pickerView.setDensity(12);
            pickerView.listeners.add(new ColorSelectionListener());

            // OK passes the builder and an EditorListener for this activity to the picker's
            // positive-button handler. Cancel does nothing beyond closing.
            dialogBuilder.setPositiveButton(R.string.ok,
                    new PositiveButtonClickListener(pickerBuilder, new EditorListener(activity)));

            dialogBuilder.setNegativeButton(R.string.cancel, new NoOpDialogClickListener());

            final Context context = dialogBuilder.getContext();

            // Start at the middle of the leading non-empty part of the palette
            final Integer[] colors = pickerBuilder.initialColor;
            // Counts the leading non-null palette entries and keeps startIndex at half that count.
            // For [c0, c1, c2, null] the count goes 1, 2, 3 and stops at the null, giving
            // startIndex 3/2 = 1. A palette whose first entry is null leaves startIndex at 0.
            int startIndex = 0;
            int filled = 0;
            while (filled < colors.length && colors[filled] != null) {
                filled++;
                startIndex = filled / 2;
            }

            pickerView.initialColors = colors;
            pickerView.colorSelection = startIndex;
            final Integer startColor = colors[startIndex];
            // A null start color falls back to -1, which as an ARGB int is opaque white.
            pickerView.setColor(startColor == null ? -1 : startColor, true);
            pickerView.setShowBorder(true);

            final ViewGroup pickerLayout = pickerBuilder.pickerContainer;

            // The slider height comes from a dimension resource converted to pixels for this
            // context.
            final LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
            pickerBuilder.lightnessSlider = new LightnessSlider(context);
            pickerBuilder.lightnessSlider.setLayoutParams(lightnessParams);
            // Adding the slider to the picker container before create() puts it in the dialog's
            // content. Linking it to the picker view ties the two together.
            pickerLayout.addView(pickerBuilder.lightnessSlider);
            pickerView.setLightnessSlider(pickerBuilder.lightnessSlider);
            // Both sliders start from the same palette entry as the picker view.
            pickerBuilder.lightnessSlider.setColor(colors[startIndex]);
            pickerBuilder.lightnessSlider.setShowBorder(true);

            final LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
            // The alpha slider is built the same way as the lightness slider and sits below it in
            // the container.
            pickerBuilder.alphaSlider = new AlphaSlider(context);
            pickerBuilder.alphaSlider.setLayoutParams(alphaParams);
            pickerLayout.addView(pickerBuilder.alphaSlider);
            pickerView.setAlphaSlider(pickerBuilder.alphaSlider);
            pickerBuilder.alphaSlider.setColor(colors[startIndex]);
            pickerBuilder.alphaSlider.setShowBorder(true);

            dialogBuilder.create().show();
        });


        findViewById(R.id.action_indent).setOnClickListener(v -> editor.setIndent());

        findViewById(R.id.action_outdent).setOnClickListener(v -> editor.setOutdent());

        findViewById(R.id.action_align_left).setOnClickListener(v -> editor.setAlignLeft());

        findViewById(R.id.action_align_center).setOnClickListener(v -> editor.setAlignCenter());

        findViewById(R.id.action_align_right).setOnClickListener(v -> editor.setAlignRight());

        findViewById(R.id.action_blockquote).setOnClickListener(v -> editor.setBlockquote());

        findViewById(R.id.action_insert_bullets).setOnClickListener(v -> editor.setBullets());

        findViewById(R.id.action_insert_numbers).setOnClickListener(v -> editor.setNumbers());

        editor.setOnTextChangeListener(text -> previewText.setText(text));

        // Saves the body like save() does, then opens ContentActivity with the row's id. finish()
        // removes the editor from the back stack, so Back does not return to it.
        saveButton.setOnClickListener(v -> {
            letterhead.setBodytext(editor.getHtml());
            letterhead.save();

            final Intent intent = new Intent(EditorActivity.this, ContentActivity.class);
            intent.putExtra("letterhead_id", letterhead.getId());
            startActivity(intent);

            k0_2.y(EditorActivity.this);
            finish();
        });
    }
}

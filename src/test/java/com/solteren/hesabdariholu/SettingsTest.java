/*
 * Checks the settings screen opened from home's menu. The size and spacing seek bars restyle a
 * preview and store their values in Shared. The font dialog lists font_names, highlights the
 * stored choice and saves the file of the one picked. The rate and privacy rows start view
 * intents.
 */
package com.solteren.hesabdariholu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solteren.hesabdariholu.Others.Shared;
import com.solteren.hesabdariholu.activities.HomeActivity;
import com.solteren.hesabdariholu.activities.SettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTest {

    private SettingsActivity openSettings() {
        HomeActivity home = launch();
        home.findViewById(R.id.lMenuHome).performClick();
        home.findViewById(R.id.menu_settings).performClick();
        return (SettingsActivity) next(home);
    }

    @Test
    public void seekBarsSaveAndRestyleThePreview() {
        SettingsActivity settings = openSettings();
        ((SeekBar) settings.findViewById(R.id.setting_sb_size)).setProgress(22);
        ((SeekBar) settings.findViewById(R.id.setting_sb_space)).setProgress(8);
        // Calling setProgress from code still reaches the bar's change listener, with fromUser
        // false, so the preview is restyled without any touch.
        TextView preview = settings.findViewById(R.id.txt_show_change_settings);
        // Size progress is applied as sp: 22 becomes 22 × scaledDensity px, so 22 px at density 1.
        assertEquals(22 * settings.getResources().getDisplayMetrics().scaledDensity, preview.getTextSize(), 0.01);
        // Spacing progress is applied as raw pixels, 8, with no density scaling.
        assertEquals(8, preview.getLineSpacingExtra(), 0.01);
        // A new Shared reads back the same values, so they are kept outside the activity.
        assertEquals(22, new Shared(context()).getSizeFont());
        assertEquals(8, new Shared(context()).getSpacelines());
    }

    @Test
    public void chosenFontIsSavedShownAndRemembered() {
        SettingsActivity settings = openSettings();
        String[] names = settings.getResources().getStringArray(R.array.font_names);
        TextView label = settings.findViewById(R.id.type_font_textview);
        // With nothing saved, the label shows the first font name.
        assertEquals(names[0], label.getText().toString());

        settings.findViewById(R.id.lType_font_settings).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView fonts = dialog.findViewById(R.id.fonts_recycler);
        assertEquals(names.length, fonts.getAdapter().getItemCount());
        // The row of the current choice is drawn in medium_theme_color and every other row in
        // medium_dark_font.
        int highlighted = settings.getColor(R.color.medium_theme_color);
        TextView first = fonts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtFontTypeRow);
        TextView second = fonts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtFontTypeRow);
        assertEquals(highlighted, first.getCurrentTextColor());
        assertEquals(settings.getColor(R.color.medium_dark_font), second.getCurrentTextColor());

        // Clicking a row's text picks that font and closes the dialog.
        second.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(names[1], label.getText().toString());
        // Shared stores the entry of font_files at the same index, not the shown name, so the two
        // arrays must stay in the same order.
        assertEquals(settings.getResources().getStringArray(R.array.font_files)[1], new Shared(context()).getTypeFont());

        // A new settings instance reads the saved font back for its label.
        SettingsActivity again = (SettingsActivity) start(new Intent(context(), SettingsActivity.class));
        assertEquals(names[1], ((TextView) again.findViewById(R.id.type_font_textview)).getText().toString());
    }

    @Test
    public void rateUsAndPrivacyOpenTheirPages() {
        SettingsActivity settings = openSettings();
        assertTrue(settings.findViewById(R.id.menu_settings).isSelected());
        settings.findViewById(R.id.lRate_us_settings).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate row opens the store page through the market scheme, built with the app's
        // package name.
        assertEquals("market://details?id=com.solteren.hesabdariholu", rate.getDataString());

        settings.findViewById(R.id.lPrivacy_settings).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy row opens the address held in the privacy_policy_url string.
        assertEquals(settings.getString(R.string.privacy_policy_url), privacy.getDataString());
    }
}

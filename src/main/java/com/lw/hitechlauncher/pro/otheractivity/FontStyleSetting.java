package com.lw.hitechlauncher.pro.otheractivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the fonts the launcher ships, each shown in its own face: the system default and every
 * font file in the assets' fonts folder. A tap saves the choice and closes the screen; the
 * launcher rebuilds with it when it resumes.
 */
public class FontStyleSetting extends AppCompatActivity {

    /**
     * The stored value for the system font. It is not an asset, so LauncherUtils.loadTypeface
     * falls back to the system sans-serif for it.
     */
    static final String DEFAULT_TYPEFACE = "sans-serif";

    /**
     * Asset folder of the shipped fonts; the stored value is "fonts/<file name>".
     */
    static final String FONT_FOLDER = "fonts";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before buildScreen calls setContentView, because Android rejects window
        // features requested after the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        SharedPreferences prefs = this.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        // Six hex digits without a '#'.
        String color = prefs.getString("THEME_COLOR", "00FF00");
        Typeface typeface = LauncherUtils.loadTypeface(this, prefs);
        String selected = prefs.getString("SELECTED_TYPEFACE", DEFAULT_TYPEFACE);
        // Every size on this screen is a fraction of the screen width. For example, 1080 px gives
        // 154 px rows and 60 px text.
        int scrWidth = this.getResources().getDisplayMetrics().widthPixels;

        LauncherUtils.makeStatusBarTransparent(this);
        // Runs before buildScreen reads the title string.
        LauncherUtils.applyLanguage(this, prefs);

        LinearLayout mainLayout = LanguageActivity.buildScreen(this, color, typeface, scrWidth, R.string.font_settings);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainLayout.addView(scrollView);

        LinearLayout fontList = new LinearLayout(this);
        fontList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fontList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(fontList);

        // the default first, then the asset fonts in name order
        List<String> fonts = new ArrayList<String>();
        fonts.add(DEFAULT_TYPEFACE);
        try {
            String[] files = this.getAssets().list(FONT_FOLDER);
            if (files != null) {
                // AssetManager.list promises no order. The sort is case-sensitive, so "Zeta.ttf"
                // comes before "alpha.ttf".
                Arrays.sort(files);
                for (String file : files) {
                    // The extension check ignores case. Any other file in the folder is skipped.
                    if (file.toLowerCase().endsWith(".ttf") || file.toLowerCase().endsWith(".otf")) {
                        fonts.add(FONT_FOLDER + "/" + file);
                    }
                }
            }
        } catch (IOException e) {
            // When the folder can't be listed, only the default row is shown.
            e.printStackTrace();
        }

        for (String font : fonts) {
            Typeface face;
            String name;
            if (font.equals(DEFAULT_TYPEFACE)) {
                face = Typeface.create(DEFAULT_TYPEFACE, Typeface.NORMAL);
                name = DEFAULT_TYPEFACE;
            } else {
                // A file that isn't a readable font is left out, as loadTypeface couldn't load it
                // either.
                try {
                    face = Typeface.createFromAsset(this.getAssets(), font);
                } catch (Exception e) {
                    continue;
                }
                // the file name without folder and extension, e.g. "DejaVuSerif"
                name = font.substring(FONT_FOLDER.length() + 1, font.lastIndexOf('.'));
            }

            // each row shows the font's name in that font; the saved choice is in the theme colour
            TextView row = new TextView(this);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scrWidth / 7));
            row.setText(name);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(scrWidth / 20, 0, scrWidth / 20, 0);
            row.setSingleLine(true);
            // This matches the stored form exactly, so a stored font that is no longer shipped
            // highlights no row.
            if (font.equals(selected)) {
                row.setTextColor(Color.parseColor("#" + color));
            } else {
                row.setTextColor(Color.WHITE);
            }
            LauncherUtils.setTextStyle(row, scrWidth / 18, face, Typeface.NORMAL);
            row.setOnClickListener(new FontItemClickListener(this, prefs, font));
            fontList.addView(row);

            // add a separator line
            LinearLayout line = new LinearLayout(this);
            // The height is width / 200, e.g. 5 px at 1080. Below 200 px wide it is 0 and the line
            // vanishes.
            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scrWidth / 200));
            // "80" is the alpha byte, about half opaque. A stored colour that is not six hex
            // digits makes parseColor throw.
            line.setBackgroundColor(Color.parseColor("#80" + color));
            fontList.addView(line);
        }
    }
}

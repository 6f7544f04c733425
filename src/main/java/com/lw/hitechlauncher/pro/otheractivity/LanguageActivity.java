package com.lw.hitechlauncher.pro.otheractivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;

import java.util.Arrays;

/**
 * Lists the languages the launcher is translated into. A tap saves the language code, which
 * LauncherUtils.applyLanguage applies when the launcher resumes.
 */
public class LanguageActivity extends AppCompatActivity {

    /**
     * Each name is written in its own language. languageCodes holds the code at the same position,
     * so the two arrays must line up; English is the default values folder, every other code needs
     * its own values-<code> folder.
     */
    public static final String[] languageNames = {"English", "Français"};
    /**
     * Adding a language needs an entry here and one in languageNames at the same index.
     */
    public static final String[] languageCodes = {"en", "fr"};

    /**
     * Saves the code under the key LauncherUtils.applyLanguage reads, then closes the screen when
     * the context is this activity.
     */
    public static void setLanguage(Context context, String code, SharedPreferences preferences) {
        // apply() writes to disk in the background, but the value can be read at once.
        preferences.edit().putString("LANGUAGE_CODE", code).apply();
        // With any other context the code is only saved, and nothing closes.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Sets the activity's content to a black screen with a header in the theme colour: a back
     * arrow that closes the screen and the title. Returns the screen, for the list below it.
     */
    static LinearLayout buildScreen(Activity activity, String color, Typeface typeface, int scrWidth, int titleId) {
        // Callers must request window features before calling this, since it sets the content
        // view.
        LinearLayout mainLayout = new LinearLayout(activity);
        mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.BLACK);
        // The screen is drawn under a transparent status bar, so the header starts below it.
        mainLayout.setPadding(0, LauncherUtils.getStatusBarHeight(activity), 0, 0);
        activity.setContentView(mainLayout);

        // header with the close arrow and the title, on the theme colour
        LinearLayout header = new LinearLayout(activity);
        // The header, close button and title are all width / 8 tall, e.g. 135 px at 1080.
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scrWidth / 8));
        header.setOrientation(LinearLayout.HORIZONTAL);
        // THEME_COLOR must be six hex digits; anything else makes parseColor throw.
        header.setBackgroundColor(Color.parseColor("#" + color));
        mainLayout.addView(header);

        ImageView closeButton = new ImageView(activity);
        closeButton.setLayoutParams(new LinearLayout.LayoutParams(scrWidth / 8, scrWidth / 8));
        closeButton.setImageResource(R.drawable.arrow);
        closeButton.setColorFilter(Color.BLACK);
        // The arrow image points right; turned round it points back.
        closeButton.setRotation(180);
        // Width / 60 on each side (18 px at 1080) insets the arrow within its square.
        closeButton.setPadding(scrWidth / 60, 0, scrWidth / 60, 0);
        closeButton.setOnClickListener(new LanguageCloseClickListener(activity));
        header.addView(closeButton);

        TextView title = new TextView(activity);
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, scrWidth / 8));
        title.setText(activity.getResources().getString(titleId));
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER_VERTICAL);
        // The title text is width / 15, e.g. 72 px at 1080.
        LauncherUtils.setTextStyle(title, scrWidth / 15, typeface, Typeface.BOLD);
        header.addView(title);
        return mainLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, which buildScreen calls; a later request throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        SharedPreferences prefs = this.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        // Six hex digits without a '#'.
        String color = prefs.getString("THEME_COLOR", "00FF00");
        Typeface typeface = LauncherUtils.loadTypeface(this, prefs);
        int scrWidth = this.getResources().getDisplayMetrics().widthPixels;

        LauncherUtils.makeStatusBarTransparent(this);
        // This must run before buildScreen, which reads the title string.
        LauncherUtils.applyLanguage(this, prefs);

        LinearLayout mainLayout = buildScreen(this, color, typeface, scrWidth, R.string.language);

        // the language list; LanguageAdapter divides the size by 25, e.g. 1080 gives 43 px text
        ListView languageList = new ListView(this);
        languageList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        languageList.setBackgroundColor(Color.BLACK);
        // The divider is the same half-transparent theme colour as the font list's separators, and
        // its height is width / 200.
        languageList.setDivider(new ColorDrawable(Color.parseColor("#80" + color)));
        languageList.setDividerHeight(scrWidth / 200);
        // Rows follow languageNames in order, so a row's position is also its index in
        // languageCodes.
        languageList.setAdapter(new LanguageAdapter(this, this, android.R.layout.simple_list_item_1, Arrays.asList(languageNames), color, scrWidth, typeface));
        languageList.setOnItemClickListener(new LanguageItemClickListener(this, prefs, this));
        mainLayout.addView(languageList);
    }
}

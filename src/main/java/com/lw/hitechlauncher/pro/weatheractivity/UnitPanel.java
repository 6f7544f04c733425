/*
 * Builds the temperature unit popup content in code: a rounded hex-patterned box with a labelled
 * bracket frame and a two-button radio group for Celsius and Fahrenheit. Sizes derive from
 * panelWidth and colors from accentColor. Each build reads the stored unit from preferences to
 * preselect a button, then attaches the check listeners, which save the chosen unit, refresh the
 * shown temperature and hide the popup.
 */
package com.lw.hitechlauncher.pro.weatheractivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.decor.HexPatternView;
import com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView;

class UnitPanel {

    /**
     * Current unit as "C" or "F", written by the two check listeners before they save it;
     * createUnitPanel reads preferences instead of this field.
     */
    static String temperatureUnit;

    @SuppressLint("RestrictedApi")
    static RelativeLayout createUnitPanel(Context context, int panelWidth, String accentColor, Typeface typeface) {
        // For panelWidth 800: unit 20, bracketMargin 120, frameWidth 680, and hexViewHeight 680 *
        // 4 / 5 = 544.
        int unit              = panelWidth / 40;
        int bracketMargin     = unit * 6;
        int frameWidth        = panelWidth - bracketMargin;
        int hexViewHeight = (frameWidth * 4) / 5;
        // RelativeLayout root
        RelativeLayout unitPanelRoot = new RelativeLayout(context);
        unitPanelRoot.setLayoutParams(new RelativeLayout.LayoutParams(frameWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hex pattern container
        RelativeLayout unitPanelHexView = new HexPatternView(context, accentColor);
        unitPanelHexView.setLayoutParams(new RelativeLayout.LayoutParams(frameWidth, hexViewHeight));
        unitPanelRoot.addView(unitPanelHexView);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#59888888"));
        gradientDrawable.setStroke((unit * 3)/2, Color.TRANSPARENT);
        // Translucent grey fill with 50 px rounded corners gives the box its shape behind the hex
        // pattern.
        gradientDrawable.setCornerRadius(50f);
        unitPanelHexView.setBackgroundDrawable(gradientDrawable);
        // Bracket frame
        RelativeLayout unitPanelContainer = new RoundedBracketFrameView(context, accentColor, unit / 3);
        // Centered like the search panel's frame: 560 by 105 at x 60 for panelWidth 800, with y
        // 800 / 35 = 22.
        unitPanelContainer.setLayoutParams(new RelativeLayout.LayoutParams (frameWidth - bracketMargin, (frameWidth / 8) + unit));
        unitPanelContainer.setX(unit * 3);
        unitPanelContainer.setBackgroundColor(Color.TRANSPARENT);
        unitPanelContainer.setY(panelWidth/35);
        unitPanelContainer.setGravity(Gravity.CENTER);
        unitPanelHexView.addView(unitPanelContainer);
        // Inner label
        TextView label = new TextView(context);
        label.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        label.setText(context.getResources().getString(R.string.changeUnit));
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setMaxLines(1);
        LauncherUtils.setTextStyle(label, frameWidth/14, typeface, Typeface.NORMAL);
        unitPanelContainer.addView(label);

        GradientDrawable labelBackground = new GradientDrawable();
        labelBackground.setShape(GradientDrawable.RECTANGLE);
        // The "#80" prefix needs accentColor as six hex digits; other forms make parseColor throw.
        labelBackground.setColor(Color.parseColor("#80" + accentColor));
        labelBackground.setStroke(0, Color.parseColor("#888888"));
        labelBackground.setCornerRadius(25);
        label.setBackgroundDrawable(labelBackground);
        // Radio group - Container
        RadioGroup unitRadioGroup = new RadioGroup(context);
        unitRadioGroup.setLayoutParams(new RadioGroup.LayoutParams(frameWidth - bracketMargin, ViewGroup.LayoutParams.WRAP_CONTENT));
        unitRadioGroup.setX((unit * 9)/2);
        // The group sits at x (unit * 9) / 2 = 90 and y 544 / 2 - 40 = 232 for panelWidth 800.
        unitRadioGroup.setY((hexViewHeight / 2) - (unit * 2));
        unitPanelHexView.addView(unitRadioGroup);
        // Radio button 1
        AppCompatRadioButton unitRadioButton_Celsius = new AppCompatRadioButton(context);
        unitRadioButton_Celsius.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // setButtonTintList exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            unitRadioButton_Celsius.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
        }
        // Matching ignores case, so a stored "c" also checks Celsius; a stored value that is
        // neither letter leaves both buttons unchecked.
        if ("C".equalsIgnoreCase(WeatherActivity.prefs.getString(PrefKeys.tempUnitKey, PrefKeys.tempUnitDefault))) {
            unitRadioButton_Celsius.setChecked(true);
        } else {
            unitRadioButton_Celsius.setChecked(false);
        }
        unitRadioButton_Celsius.setText(context.getResources().getString(R.string.celsius));
        unitRadioButton_Celsius.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(unitRadioButton_Celsius, frameWidth/18, typeface, Typeface.NORMAL);
        unitRadioGroup.addView(unitRadioButton_Celsius);
        // Radio button 2
        AppCompatRadioButton unitRadioButton_Fahrenheit = new AppCompatRadioButton(context);
        RadioGroup.LayoutParams layoutParams   = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 50 px top margin separates Fahrenheit from Celsius.
        layoutParams.setMargins(0, 50,0,0);
        unitRadioButton_Fahrenheit.setLayoutParams(layoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            unitRadioButton_Fahrenheit.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
        }
        if ("F".equalsIgnoreCase(WeatherActivity.prefs.getString(PrefKeys.tempUnitKey, PrefKeys.tempUnitDefault))) {
            unitRadioButton_Fahrenheit.setChecked(true);
        } else {
            unitRadioButton_Fahrenheit.setChecked(false);
        }
        unitRadioButton_Fahrenheit.setText(context.getResources().getString(R.string.fahrenheit));
        unitRadioButton_Fahrenheit.setTextColor(Color.WHITE);
        LauncherUtils.setTextStyle(unitRadioButton_Fahrenheit, frameWidth/18, typeface, Typeface.NORMAL);
        // Listeners are attached only after both initial checked states are set, so preselecting
        // from preferences does not trigger a save or refresh. Inside the group, checking one
        // button unchecks the other, so a user change fires both listeners, and each derives the
        // same unit from its own button's state.
        unitRadioGroup.addView(unitRadioButton_Fahrenheit);
        // Radio button checked change listener
        unitRadioButton_Celsius.setOnCheckedChangeListener(new CelsiusCheckListener(context));
        // Radio button checked change listener
        unitRadioButton_Fahrenheit.setOnCheckedChangeListener(new FahrenheitCheckListener(context));
        // define the two states, disabled and enabled
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_enabled}, // disabled
                new int[] {android.R.attr.state_enabled} // enabled
        };
        // define the color associated to each state respectively
        int[] colors = new int[] {
                Color.parseColor("#" + accentColor), // disabled
                Color.WHITE // enabled
        };
        // ColorStateList takes the first state spec that matches: a disabled button tints its
        // circle with the accent color, an enabled one white.
        ColorStateList myColorStateList = new ColorStateList(states, colors);
        // apply the tint to the radio button
        unitRadioButton_Fahrenheit.setSupportButtonTintList(myColorStateList);
        // apply the tint to the radio button
        unitRadioButton_Celsius.setSupportButtonTintList(myColorStateList);

        return unitPanelRoot;
    }
    
}

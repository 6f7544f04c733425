/*
 * Builds the city search popup content in code: a hex-patterned square holding a labelled bracket
 * frame, a bordered search field, result and status lines, a check city and clear button pair, and
 * a hidden yes/no confirmation row. Every size and offset derives from panelWidth, and colors from
 * the accentColor hex string. The editable and message views are published through static fields
 * and wired to the city listeners and a text watcher, so those fields refer to whichever panel was
 * built most recently; SearchPanelClickListener calls this on each open and swaps the result into
 * the popup.
 */
package com.lw.hitechlauncher.pro.weatheractivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.decor.HexPatternView;
import com.lw.hitechlauncher.pro.decor.RoundedBracketFrameView;

public class SearchPanel {

    /**
     * Status line under the result line; like the other static views here it is reassigned on
     * every build, so it points at the newest panel.
     */
    public static TextView statusText;

    /**
     * City text shared with the search listeners; createSearchPanel never assigns it.
     */
    public static String cityQuery;
    public static EditText searchEdit;
    public static TextView resultText;
    public static LinearLayout confirmRow;
    public static TextView clearButton;
    public static TextView checkCityButton;

    public static RelativeLayout createSearchPanel(Context context, int panelWidth,
                                            String accentColor, Typeface typeface) {
        // Every dimension scales from panelWidth. For panelWidth 800: unit 20, bracketMargin 120,
        // frameWidth 680, bracketFrameWidth 340, maxInputHeight 85, and rowHeight (340 + 85) / 7 =
        // 60 after integer division.
        int  unit              = panelWidth / 40;
        int  bracketMargin     = unit * 6;
        int  frameWidth        = panelWidth - bracketMargin;
        int  bracketFrameWidth = frameWidth / 2;
        int  maxInputHeight    = frameWidth / 8;
        int  rowHeight         = (bracketFrameWidth + maxInputHeight) / 7;
        // RelativeLayout root
        RelativeLayout searchPanelRoot = new RelativeLayout(context);
        // The root is frameWidth wide and wraps its height around the hex view, the only child
        // added to it.
        searchPanelRoot.setLayoutParams(new RelativeLayout.LayoutParams(frameWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hex pattern container
        RelativeLayout searchPanelHexView = new HexPatternView(context, accentColor);
        // The hex view is a frameWidth square and hosts every other piece; each child is placed by
        // absolute setX/setY offsets rather than layout rules.
        searchPanelHexView.setLayoutParams(new RelativeLayout.LayoutParams(frameWidth, frameWidth));
        searchPanelHexView.setBackgroundColor(Color.TRANSPARENT);
        searchPanelRoot.addView(searchPanelHexView);
        // Bracket frame
        RelativeLayout searchPanelBracketFrame = new RoundedBracketFrameView(context, accentColor, unit / 3);
        // Inset by bracketMargin in width and by unit * 3 on the left, so it is centered; with
        // panelWidth 800 it is 560 by 105, at (60, 40).
        searchPanelBracketFrame.setLayoutParams(new RelativeLayout.LayoutParams(frameWidth - bracketMargin, maxInputHeight + unit));
        searchPanelBracketFrame.setX(unit * 3);
        searchPanelBracketFrame.setY(unit * 2);
        searchPanelBracketFrame.setBackgroundColor(Color.TRANSPARENT);
        searchPanelBracketFrame.setGravity(Gravity.CENTER);
        searchPanelHexView.addView(searchPanelBracketFrame);
        // Inner label
        TextView label = new TextView(context);
        label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        label.setText(context.getResources().getString(R.string.changeCity));
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setMaxLines(1);
        // Text size follows the frame: bracketFrameWidth / 7 is 48 for panelWidth 800.
        LauncherUtils.setTextStyle(label, (bracketFrameWidth / 7), typeface, Typeface.NORMAL);
        searchPanelBracketFrame.addView(label);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // accentColor must be six hex digits with no leading '#'; the "#80" prefix makes it about
        // half opaque, and any other form makes parseColor throw IllegalArgumentException.
        gradientDrawable.setColor(Color.parseColor("#80" + accentColor));
        gradientDrawable.setStroke(0, Color.parseColor("#888888"));
        gradientDrawable.setCornerRadius(25f);
        label.setBackgroundDrawable(gradientDrawable);
        // Search bar container
        RelativeLayout searchPanelSearchBar = new RelativeLayout(context);
        // Search bar: 560 by 90 (rowHeight * 3 / 2) at (60, 204) for panelWidth 800, since 680 / 3
        // - 680 / 30 = 226 - 22.
        searchPanelSearchBar.setLayoutParams(new RelativeLayout.LayoutParams (frameWidth - bracketMargin, rowHeight * 3 / 2));
        searchPanelSearchBar.setX(unit * 3);
        searchPanelSearchBar.setY((frameWidth / 3) - (frameWidth / 30));
        searchPanelHexView.addView(searchPanelSearchBar);
        searchPanelSearchBar.setBackgroundColor(Color.YELLOW);
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.TRANSPARENT);
        // A white outline unit / 4 wide, 5 px for panelWidth 800, over a transparent fill draws
        // the visible box around the field.
        gradientDrawable.setStroke(unit / 4, Color.WHITE);
        gradientDrawable.setCornerRadius(15f);
        searchPanelSearchBar.setBackgroundDrawable(gradientDrawable);
        // Search edit field
        searchEdit = new EditText(context);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        editParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        searchEdit.setLayoutParams(editParams);
        searchEdit.setBackgroundColor(Color.TRANSPARENT);
        searchEdit.setHint(context.getResources().getString(R.string.search));
        searchEdit.setHintTextColor(Color.parseColor("#80FFFFFF"));
        searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEdit.setEllipsize(TextUtils.TruncateAt.END);
        // Input is capped at 50 characters; typed or pasted text beyond that is dropped by the
        // filter.
        searchEdit.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(50) });
        searchEdit.setMaxLines(1);
        searchEdit.setTextColor(Color.WHITE);
        searchEdit.setGravity(Gravity.CENTER);
        searchPanelSearchBar.addView(searchEdit);
        LauncherUtils.setTextStyle(searchEdit, (frameWidth/20), typeface, Typeface.NORMAL);
        // Result container
        RelativeLayout resultContainer = new RelativeLayout(context);
        resultContainer.setLayoutParams(new RelativeLayout.LayoutParams(frameWidth, rowHeight));
        resultContainer.setGravity(Gravity.CENTER);
        // The result, status and button rows stack from bracketFrameWidth - 2 * unit downward in
        // rowHeight steps; for panelWidth 800 they sit at y 300, 360 and 460.
        resultContainer.setY(bracketFrameWidth - (unit * 2));
        searchPanelHexView.addView(resultContainer);
        // Result text
        resultText = new TextView(context);
        RelativeLayout.LayoutParams resultParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        resultParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        resultText.setLayoutParams(resultParams);
        resultText.setText("");
        resultText.setTextColor(Color.RED);
        resultText.setGravity(Gravity.CENTER);
        resultContainer.addView(resultText);
        LauncherUtils.setTextStyle(resultText, (frameWidth/24), typeface, Typeface.NORMAL);
        // Status container
        RelativeLayout statusContainer = new RelativeLayout(context);
        statusContainer.setLayoutParams(new RelativeLayout.LayoutParams (frameWidth, rowHeight));
        statusContainer.setGravity(Gravity.CENTER);
        statusContainer.setY(bracketFrameWidth - (unit * 2) + rowHeight);
        searchPanelHexView.addView(statusContainer);
        // Status text
        statusText = new TextView(context);
        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        statusParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        statusText.setLayoutParams(statusParams);
        statusText.setTextColor(Color.RED);
        statusText.setGravity(Gravity.CENTER);
        statusContainer.addView(statusText);
        LauncherUtils.setTextStyle(statusText, (frameWidth/24), typeface, Typeface.NORMAL);
        // Button row
        RelativeLayout buttonRow = new RelativeLayout(context);
        buttonRow.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        buttonRow.setGravity(Gravity.CENTER);
        buttonRow.setY((rowHeight * 2) + bracketFrameWidth);
        searchPanelHexView.addView(buttonRow);
        // Clear button
        clearButton = new TextView(context);
        // Each button is a third of frameWidth, 226 px for panelWidth 800, and fills the row
        // height.
        RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(frameWidth / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        clearButton.setLayoutParams(clearParams);
        clearButton.setText(context.getResources().getString(R.string.clear));
        clearButton.setTextColor(Color.BLACK);
        clearButton.setGravity(Gravity.CENTER);
        clearButton.setPadding(20,5,20,5);
        buttonRow.addView(clearButton);
        // Neither button gets layout rules, so the row's CENTER gravity places both in the same
        // centered spot; clear starts GONE, leaving check city as the one visible at first.
        clearButton.setVisibility(View.GONE);
        LauncherUtils.setTextStyle(clearButton, (frameWidth/20), typeface, Typeface.NORMAL);
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Solid accent fill without an alpha prefix, so here accentColor may be six or eight hex
        // digits.
        gradientDrawable.setColor(Color.parseColor("#" + accentColor));
        gradientDrawable.setStroke(0, Color.parseColor("#888888"));
        gradientDrawable.setCornerRadius(15f);
        clearButton.setBackgroundDrawable(gradientDrawable);
        // Check City button
        checkCityButton = new TextView(context);
        RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(frameWidth / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        checkCityButton.setLayoutParams(checkParams);
        checkCityButton.setText(context.getResources().getString(R.string.checkCity));
        checkCityButton.setTextColor(Color.BLACK);
        checkCityButton.setGravity(Gravity.CENTER);
        checkCityButton.setPadding(20,5,20,5);
        buttonRow.addView(checkCityButton);
        LauncherUtils.setTextStyle(checkCityButton, (frameWidth/20), typeface, Typeface.NORMAL);
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#" + accentColor));
        gradientDrawable.setStroke(0, Color.parseColor("#888888"));
        gradientDrawable.setCornerRadius(15f);
        checkCityButton.setBackgroundDrawable(gradientDrawable);
        // Confirm row
        confirmRow = new LinearLayout(context);
        LinearLayout.LayoutParams confirmRowParams = new LinearLayout.LayoutParams(frameWidth, rowHeight);
        confirmRow.setLayoutParams(confirmRowParams);
        confirmRow.setOrientation(LinearLayout.HORIZONTAL);
        confirmRow.setGravity(Gravity.CENTER);
        // Shifted left by unit and placed at bracketFrameWidth plus 7/4 of a rowHeight, y 445 for
        // panelWidth 800, so it overlaps the band of the button row at 460.
        confirmRow.setX(-unit);
        confirmRow.setY(bracketFrameWidth + ((rowHeight * 7) / 4));
        // Hidden at build time; nothing in this method makes it visible.
        confirmRow.setVisibility(View.GONE);
        searchPanelHexView.addView(confirmRow);
        // Yes button
        TextView yesButton = new TextView(context);
        LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams (frameWidth / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        // A 30 px right margin here plus the No button's 30 px left margin leaves a 60 px gap
        // between the two answers.
        answerParams.setMargins(0,0,30,0);
        yesButton.setLayoutParams(answerParams);
        yesButton.setText(context.getResources().getString(R.string.yes));
        yesButton.setTextColor(Color.BLACK);
        yesButton.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(yesButton, frameWidth/18, typeface, Typeface.NORMAL);
        confirmRow.addView(yesButton);
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#" + accentColor));
        gradientDrawable.setStroke(0, Color.parseColor("#888888"));
        gradientDrawable.setCornerRadius(15f);
        yesButton.setBackgroundDrawable(gradientDrawable);
        // Yes button click listener
        yesButton.setOnClickListener(new CityConfirmListener());
        // No button
        TextView noButton = new TextView(context);
        // A LayoutParams of its own, so yesButton keeps its right margin.
        answerParams = new LinearLayout.LayoutParams (frameWidth / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        answerParams.setMargins(30,0,0,0);
        noButton.setLayoutParams(answerParams);
        noButton.setText(context.getResources().getString(R.string.no));
        noButton.setTextColor(Color.BLACK);
        noButton.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(noButton, frameWidth/18, typeface, Typeface.NORMAL);
        confirmRow.addView(noButton);
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#" + accentColor));
        gradientDrawable.setStroke(0, Color.parseColor("#888888"));
        gradientDrawable.setCornerRadius(15f);
        noButton.setBackgroundDrawable(gradientDrawable);
        // No button click listener
        noButton.setOnClickListener(new CityResetListener());
        // Check city button click listener
        checkCityButton.setOnClickListener(new CitySearchListener(context));
        // Clear button click listener
        clearButton.setOnClickListener(new CityErrorDismissListener());
        // Text change listener
        searchEdit.addTextChangedListener(new CityInputWatcher());
        // Return view
        return searchPanelRoot;
    }

}

package com.lw.hitechlauncher.pro.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hitechlauncher.pro.Launcher;

/**
 * The letter column beside the song list: A to Z and then "#", the same sections LoadSongsTask
 * files songs under. Touching or dragging over it reports the letter under the finger once each
 * time it changes; releasing hides the letter popup in Launcher.letterPopup.
 */
public class SideIndexView extends View {

    /**
     * While a finger stays down, this is called only when the letter under it changes, always with
     * one of LETTERS.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Index of the letter under the finger, or -1 while the column is not touched.
    private int chosen = -1;

    public SideIndexView(Context context) {
        super(context);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0)
            return;

        // Each letter gets an equal slot of the height, and the text size follows the smaller of
        // the slot height and the column width.
        float slot = (float) height / LETTERS.length;
        // For a height of 1620 each slot is 60, and a column 60 wide gives min(48, 36), so the
        // text is 36.
        paint.setTextSize(Math.min(slot * 0.8f, width * 0.6f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Launcher.typeface != null ? Launcher.typeface : Typeface.DEFAULT);

        for (int i = 0; i < LETTERS.length; i++) {
            // The touched letter is drawn in black, the others in the theme colour.
            if (i == chosen)
                paint.setColor(Color.BLACK);
            else
                paint.setColor(Color.parseColor("#" + Launcher.themeColor));
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyphs' middle sits at the slot centre.
            float baseline = slot * i + slot / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For a height of 1620, y = 800 gives 800 / 1620 * 27 = 13.3, which is index 13, "N".
        // Dragging above or below the column clamps to "A" or "#".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index < 0)
            index = 0;
        else if (index >= LETTERS.length)
            index = LETTERS.length - 1;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != chosen) {
                    chosen = index;
                    if (listener != null)
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release hides the popup without calling the listener. Resetting to -1 makes
                // the next touch report its letter even if it is the same one.
                chosen = -1;
                if (Launcher.letterPopup != null)
                    Launcher.letterPopup.setVisibility(View.GONE);
                invalidate();
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }
}

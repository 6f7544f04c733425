package com.lw.hitechlauncher.pro;

import android.view.View;

import com.lw.hitechlauncher.pro.music.SideIndexView;

/**
 * Shows the touched letter of the side index in the letter popup and scrolls the song list to the
 * first song filed under it. A letter with no songs leaves the list where it is.
 */
class LetterTouchListener implements SideIndexView.OnTouchingLetterChangedListener {
    final Launcher.LoadSongsTask task;

    LetterTouchListener(Launcher.LoadSongsTask task) {
        this.task = task;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        Launcher.letterPopup.setText(letter);
        Launcher.letterPopup.setVisibility(View.VISIBLE);
        // The scan stops at the first match, so the list lands on the earliest song with that
        // letter, wherever any later ones sit.
        for (int i = 0; i < Launcher.songs.size(); i++) {
            if (letter.equals(Launcher.songs.get(i).getSectionLetter())) {
                Launcher.songListView.setSelection(i);
                break;
            }
        }
    }
}

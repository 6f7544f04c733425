package com.lw.hitechlauncher.pro.appdrawer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lw.hitechlauncher.pro.Launcher;

/**
 * Reacts to search text: jumps to the typed letter in grid mode, filters the list in list mode.
 */
class SearchTextWatcher implements TextWatcher {
    final AllAppsFragment fragment;

    SearchTextWatcher(AllAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The mode is read on every keystroke, so a change of type in preferences takes effect
        // without registering the watcher again.
        if (Launcher.prefs.getString("LIST_SELECTED_TYPE", "GRID_TYPE").equals("GRID_TYPE")) {
            if (AllAppsFragment.sectionPositions != null && charSequence != null) {
                // Grid mode never filters. It only scrolls to the section of the first typed
                // character.
                fragment.scrollToLetter(charSequence.toString());
            }
            // The close button shows whenever the query is non-empty.
            if (charSequence == null || !charSequence.toString().isEmpty()) {
                AllAppsFragment.closeButton.setVisibility(View.VISIBLE);
            } else {
                AllAppsFragment.closeButton.setVisibility(View.GONE);
            }
        } else {
            if (AllAppsFragment.listAdapter != null && AllAppsFragment.allApps != null) {
                // List mode rebuilds the adapter with only the matching apps. The side index is
                // hidden because the filtered rows carry no section headers; an empty query
                // reloads the list with its headers, which the side index's positions count.
                if (charSequence.length() == 0) AllAppsFragment.loadApps();
                else fragment.filterApps(charSequence.toString());
                AllAppsFragment.sideIndexLayout.setVisibility(View.GONE);
            }
            if (charSequence == null || !charSequence.toString().isEmpty()) {
                AllAppsFragment.closeButton.setVisibility(View.VISIBLE);
                AllAppsFragment.sideIndexLayout.setVisibility(View.GONE);
            } else {
                AllAppsFragment.closeButton.setVisibility(View.GONE);
                AllAppsFragment.sideIndexLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}

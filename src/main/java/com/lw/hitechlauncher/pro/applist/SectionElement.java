/*
 * Element that holds only a section title, fixed at construction.
 */
package com.lw.hitechlauncher.pro.applist;

public final class SectionElement extends Element {

    public final String title;

    public SectionElement(String title) {
        this.title = title;
    }
}

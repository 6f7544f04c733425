/*
 * Empty abstract base type extended by AppElement and SectionElement.
 */
package com.lw.hitechlauncher.pro.applist;

public abstract class Element {}

/*
 * An empty package-private class with no members or behaviour.
 */
package com.lw.hitechlauncher.pro.bindappactivity;

class Placeholder {
}

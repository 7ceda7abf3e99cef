/*
 * Computes a logical screen size whose height is always 480 and whose width keeps the aspect
 * ratio. The Android display is stored, but updateDisplay uses fixed 480 and 800, swapped to
 * landscape, so the result is 800 by 480.
 */
package com.brivarix.zombies_on_a_plane.util;

public class Display {
    final float idealHeight = 480;
    protected android.view.Display defaultDisplay;
    private float mWidth;
    private float mHeight;

    public Display(android.view.Display display) {
        defaultDisplay = display;
        updateDisplay();
    }

    private void updateDisplay() {
        float defWidth = 480;
        float defHeight = 800;
        if (defWidth < defHeight) {
            float tempWidth = defWidth;
            defWidth = defHeight;
            defHeight = tempWidth;
        }
        float heightFactor = idealHeight / defHeight;
        mWidth = defWidth * heightFactor;
        mHeight = idealHeight;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}

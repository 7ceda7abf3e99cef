// Stand-in for AndEngine's Color: four float channels 0..1.
package org.andengine.util.color;

public class Color {

    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0, 1);
    public static final Color GREEN = new Color(0, 1, 0, 1);
    public static final int TRANSPARENT_ARGB_PACKED_INT = 0;

    private float mRed, mGreen, mBlue, mAlpha;

    public Color(float pRed, float pGreen, float pBlue) {
        this(pRed, pGreen, pBlue, 1);
    }

    public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
        set(pRed, pGreen, pBlue, pAlpha);
    }

    public Color(Color pColor) {
        this(pColor.mRed, pColor.mGreen, pColor.mBlue, pColor.mAlpha);
    }

    public void set(float pRed, float pGreen, float pBlue, float pAlpha) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
        mAlpha = pAlpha;
    }

    public float getRed() {
        return mRed;
    }

    public float getGreen() {
        return mGreen;
    }

    public float getBlue() {
        return mBlue;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public int getABGRPackedInt() {
        return (channel(mAlpha) << 24) | (channel(mBlue) << 16) | (channel(mGreen) << 8) | channel(mRed);
    }

    private static int channel(float pValue) {
        return Math.round(pValue * 255) & 0xFF;
    }
}

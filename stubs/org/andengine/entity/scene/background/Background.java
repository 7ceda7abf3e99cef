// Stand-in for AndEngine's Background: a plain colour behind a scene (nothing is drawn here).
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background implements IBackground {

    private final Color mColor;

    public Background(float pRed, float pGreen, float pBlue) {
        mColor = new Color(pRed, pGreen, pBlue);
    }

    public Color getColor() {
        return mColor;
    }
}

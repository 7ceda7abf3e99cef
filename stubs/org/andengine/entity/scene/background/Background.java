// Stand-in for AndEngine's Background: a plain colour behind a scene (nothing is drawn here).
package org.andengine.entity.scene.background;

/**
 * The colour is ignored here; AndEngine's Background keeps it.
 */
public class Background implements IBackground {

    public Background(float pRed, float pGreen, float pBlue) {
    }
}

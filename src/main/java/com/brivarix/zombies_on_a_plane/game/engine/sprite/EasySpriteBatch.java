/*
 * Sprite batch that draws a region at its own size with a white tint. It remembers the last region
 * and position drawn so that setAlpha can redraw that region with the new alpha and submit it.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite;

import com.brivarix.zombies_on_a_plane.game.engine.texture.SpriteBatch;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;

public class EasySpriteBatch extends SpriteBatch {

    private float preX;
    private float preY;
    private ITextureRegion preRegion;

    public EasySpriteBatch(ITexture pTexture, int pCapacity) {
        super(pTexture, pCapacity);
    }

    public void easyDraw(ITextureRegion pTextureRegion) {
        // This overload records position 0,0, so a later setAlpha redraws at the origin.
        this.preX = 0;
        this.preY = 0;
        this.preRegion = pTextureRegion;
        super.draw(pTextureRegion, 0, 0, pTextureRegion.getWidth(), pTextureRegion.getHeight(), 1, 1, 1, 1);
    }

    public void easyDraw(ITextureRegion pTextureRegion, float pX, float pY) {
        this.preX = pX;
        this.preY = pY;
        this.preRegion = pTextureRegion;
        super.draw(pTextureRegion, pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), 1, 1, 1, 1);
    }

    public void easyDraw(ITextureRegion pTextureRegion, float pX, float pY, float pAlpha) {
        this.preX = pX;
        this.preY = pY;
        this.preRegion = pTextureRegion;
        super.draw(pTextureRegion, pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), 1, 1, 1, pAlpha);
    }

    public float getPreX() {
        return preX;
    }

    public float getPreY() {
        return preY;
    }

    public ITextureRegion getPreRegion() {
        return preRegion;
    }

    @Override
    public void setAlpha(float pAlpha) {
        // Example: after easyDraw(r, 10, 20), setAlpha(0.5f) draws r at 10,20 with alpha 0.5 and
        // submits. A repeat setAlpha(0.5f) does nothing because super has already stored 0.5.
        // Before any easyDraw, only the alpha is stored.
        if (getAlpha() != pAlpha && this.preRegion != null) {
            easyDraw(this.preRegion, this.preX, this.preY, pAlpha);
            this.submit();
        }
        super.setAlpha(pAlpha);
    }
}

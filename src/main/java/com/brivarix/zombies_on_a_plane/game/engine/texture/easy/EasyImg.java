/*
 * Wraps an EasyTexture in a sprite batch holding one image. The constructor loads the texture,
 * builds the batch on its GPU texture, draws the region once and positions it. unload releases
 * that texture and disposes the batch unless it is already disposed.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture.easy;

import com.brivarix.zombies_on_a_plane.game.ILoadManager;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.EasySpriteBatch;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;

import org.andengine.opengl.texture.ITexture;

public class EasyImg extends EasySpriteBatch implements ILoadManager {

    private final EasyTexture texture;

    public EasyImg(EasyTexture texture) {
        this(texture, 0, 0);
    }

    public EasyImg(EasyTexture texture, float x, float y) {
        // loadEasyTexture runs inside the super call because the batch is built on the texture's
        // ITexture, which it can only take once the texture has been loaded.
        super(loadEasyTexture(texture), 1);

        this.texture = texture;
        load();
        setPosition(x, y);
    }

    private static ITexture loadEasyTexture(EasyTexture texture) {
        texture.load();
        return texture.getTextureRegion().getTexture();
    }

    public EasyTexture getEasyTexture() {
        return texture;
    }

    public float getTextureWidth() {
        return texture.getTextureRegion().getWidth();
    }

    public float getTextureHeight() {
        return texture.getTextureRegion().getHeight();
    }

    @Override
    public void load() {
        // Draws the whole texture region once and submits it, so the batch shows exactly this
        // image.
        easyDraw(texture.getTextureRegion());
        submit();
    }

    @Override
    public void unload() {
        if (texture != null) {
            getTexture().unload();
            if (!isDisposed()) {
                dispose();
            }
        }
    }

}

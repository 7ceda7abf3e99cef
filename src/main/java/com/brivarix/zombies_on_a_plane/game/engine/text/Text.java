/*
 * Subclass of AndEngine's Text whose constructors always center lines horizontally and take the
 * vertex buffer manager from ZombieActivity.vertexBufferObjectManager.
 */
package com.brivarix.zombies_on_a_plane.game.engine.text;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.IFont;
import org.andengine.util.HorizontalAlign;

public class Text extends org.andengine.entity.text.Text {

	public Text(float pX, float pY, IFont pFont, CharSequence pText) {
		super(pX, pY, pFont, pText, new TextOptions(HorizontalAlign.CENTER), ZombieActivity.vertexBufferObjectManager);
	}

    /**
     * pCharactersMaximum sets the buffer capacity, so later text may be longer than the initial
     * pText, up to that count.
     */
    public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum) {
        super(pX, pY, pFont, pText, pCharactersMaximum, new TextOptions(HorizontalAlign.CENTER), ZombieActivity.vertexBufferObjectManager);
    }
}

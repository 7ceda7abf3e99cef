/*
 * Text drawn in the digital.ttf font, where each instance builds and loads its own font and
 * unloads it on dispose.
 */
package com.brivarix.zombies_on_a_plane.game.engine.text;

import org.andengine.opengl.font.IFont;
import org.andengine.util.color.Color;

public class TextFontOne extends Text {

	private static IFont font;

	public TextFontOne(float pX, float pY, CharSequence pText, int size) {
		super(pX, pY, font = SpecialFont.getFont(size, "digital.ttf", Color.WHITE), pText);
	}

    public TextFontOne(float pX, float pY, CharSequence pText, int size, Color color) {
        super(pX, pY, font = SpecialFont.getFont(size, "digital.ttf", color), pText);
    }

    /**
     * Initialized after super(...) returns, so it captures the font that this instance's
     * constructor just stored in the static field.
     */
    protected IFont mFont = font;

	@Override
	public void dispose() {
		mFont.unload();
		super.dispose();
	}

}

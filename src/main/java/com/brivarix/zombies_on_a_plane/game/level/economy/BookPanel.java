/*
 * Shows a full-screen book image with one exit button, as a scene of its own. Pressing the exit
 * button calls the onButtonExitPress hook, which does nothing here and is left for the owner to
 * override. onUnload releases the background image and the exit-button texture.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.IncreaseSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.engine.texture.easy.EasyImg;

public class BookPanel extends VisibleMonitoringScene {

	private EasyImg spBackground;
	private IncreaseSprite exitButton;

	private EasyTexture textureExitButton;

	/**
	 * Empty hook that a subclass or anonymous instance overrides to close the panel.
	 */
	protected void onButtonExitPress() {
	}

	@Override
	protected void onLoad() {
		spBackground = new EasyImg(new EasyTexture("scenes/economy/book_panel.png"));
		attachChild(spBackground);

		textureExitButton = new EasyTexture("scenes/baggage/safe_panel/exit.png", 128, 128);
		textureExitButton.load();
		exitButton = new IncreaseSprite(691, 39, textureExitButton.getTextureRegion()) {
			@Override
			protected void onButtonPress() {
				// The hook runs before the button's own press handling.
				BookPanel.this.onButtonExitPress();
				super.onButtonPress();
			}
		};
		attachChild(exitButton);
		registerTouchArea(exitButton);

	}

	@Override
	protected void onUnload() {
		spBackground.unload();
		textureExitButton.unload();
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
	}

}

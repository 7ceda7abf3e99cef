/*
 * Runs a four-digit code lock. Each digit is a ten-frame animation held still on one frame.
 * Tapping the invisible touch area over a digit moves it up by one, wrapping from 9 to 0. After
 * every change, the four current frames are joined into a string and compared with the pass given
 * to the constructor, and a match calls the onEnterRightKey hook. Both hooks are empty here and
 * are meant to be overridden by the creator. onUnload releases the background, the exit texture
 * and each digit animation.
 */
package com.brivarix.zombies_on_a_plane.game.level.economy;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.audio.SoundManagerPack;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.EasySpriteBatch;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.IncreaseSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationMain;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyAnimationTextureRegion;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;

public class CodePanel extends VisibleMonitoringScene {

	private EasySpriteBatch spBackground;
	private IncreaseSprite exitButton;
	private EasyAnimationTextureRegion animationNum0;
	private EasyAnimationTextureRegion animationNum1;
	private EasyAnimationTextureRegion animationNum2;
	private EasyAnimationTextureRegion animationNum3;

	private EasyTexture textureBackground;
	private EasyTexture textureExitButton;
	/**
	 * Matched against four single-digit states joined together, such as digits 1, 0, 7, 3 giving
	 * "1073". A pass of any other length cannot match while each wheel shows 0 through 9.
	 */
	private final String RIGHT_PASS;

	public CodePanel(String pass) {
		RIGHT_PASS = pass;
		// A touch stays bound to the area where it went down, so later move events keep reaching
		// that digit area.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	protected void onButtonExitPress() {
	}

	/**
	 * Called on every change that lands on the pass, not only the first one.
	 */
	protected void onEnterRightKey() {
	}

	/**
	 * Adds frame to the digit and wraps the result. For example, 9 plus 1 gives 10, which becomes
	 * 0, and 0 minus 1 gives 9. Only steps of plus or minus one wrap exactly; a larger step snaps
	 * to 0 or 9.
	 */
	private void onChangeNum(EasyAnimationTextureRegion animation, int frame) {
		MainStateAudio.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);
		int num = animation.getAnimationState();
		num = num + frame;
		// digits wrap around 0..9
		if (num > 9) {
			num = 0;
		} else if (num < 0) {
			num = 9;
		}
		// Sets the shown frame, which is what getAnimationState returns below, so the check sees
		// the new digit.
		animation.stop(num);
		String str = "";
		str += animationNum0.getAnimationState();
		str += animationNum1.getAnimationState();
		str += animationNum2.getAnimationState();
		str += animationNum3.getAnimationState();
		// Only runs after a change, so a pass of "0000" is not detected when the panel opens
		// showing all zeros.
		if (str.equals(RIGHT_PASS)) {
			onEnterRightKey();
		}
	}

	@Override
	protected void onLoad() {
		textureBackground = new EasyTexture("scenes/economy/code_panel.png");
		textureBackground.load();
		// A batch with room for one sprite, drawn once and submitted, holding the background
		// region.
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);

		textureExitButton = new EasyTexture("scenes/baggage/safe_panel/exit.png", 128, 128);
		textureExitButton.load();
		exitButton = new IncreaseSprite(691, 39, textureExitButton.getTextureRegion()) {
			@Override
			protected void onButtonPress() {
				CodePanel.this.onButtonExitPress();
				super.onButtonPress();
			}
		};
		attachChild(exitButton);
		registerTouchArea(exitButton);

		// File k.png sits at index k, so the frame index is the digit shown.
		animationNum0 = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/0.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/1.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/2.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/3.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/4.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/5.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/6.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/7.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/8.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/9.png", 128, 128, 0, 0));
		animationNum0.setPosition(141, 159);
		animationNum0.load();
		animationNum0.show();
		attachChild(animationNum0);
		// Each wheel starts at 0, so the code reads "0000" on load.
		animationNum0.stop(0);

		animationNum1 = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/0.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/1.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/2.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/3.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/4.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/5.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/6.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/7.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/8.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/9.png", 128, 128, 0, 0));
		animationNum1.setPosition(274, 159);
		animationNum1.load();
		animationNum1.show();
		attachChild(animationNum1);
		animationNum1.stop(0);

		animationNum2 = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/0.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/1.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/2.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/3.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/4.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/5.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/6.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/7.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/8.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/9.png", 128, 128, 0, 0));
		animationNum2.setPosition(407, 159);
		animationNum2.load();
		animationNum2.show();
		attachChild(animationNum2);
		animationNum2.stop(0);

		animationNum3 = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/0.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/1.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/2.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/3.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/4.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/5.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/6.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/7.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/8.png", 128, 128, 0, 0), new EasyAnimationMain.TextureInfo("scenes/economy/animation_code/9.png", 128, 128, 0, 0));
		animationNum3.setPosition(542, 159);
		animationNum3.load();
		animationNum3.show();
		attachChild(animationNum3);
		animationNum3.stop(0);

		// Registered as touch areas but never attached, so they are invisible. The first one is
		// 120 wide, while the other three are 155.
		EasyTouchShape touchEvent0 = new EasyTouchShape(120, 135, 120, 155) {
			@Override
			protected void onButtonPress() {
				CodePanel.this.onChangeNum(animationNum0, 1);
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEvent0);

		EasyTouchShape touchEvent1 = new EasyTouchShape(250, 135, 155, 155) {
			@Override
			protected void onButtonPress() {
				CodePanel.this.onChangeNum(animationNum1, 1);
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEvent1);

		EasyTouchShape touchEvent2 = new EasyTouchShape(385, 135, 155, 155) {
			@Override
			protected void onButtonPress() {
				CodePanel.this.onChangeNum(animationNum2, 1);
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEvent2);

		EasyTouchShape touchEvent3 = new EasyTouchShape(520, 135, 155, 155) {
			@Override
			protected void onButtonPress() {
				CodePanel.this.onChangeNum(animationNum3, 1);
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEvent3);
	}

	@Override
	protected void onUnload() {
		// The background texture, batch and exit texture are not null-checked, unlike the
		// animations below.
		textureBackground.unload();
		spBackground.dispose();
		detachChild(spBackground);
		textureExitButton.unload();
		if (animationNum0 != null) {
			animationNum0.unload();
			animationNum0.dispose();
			detachChild(animationNum0);
			// Nulling the field makes a repeated onUnload skip this wheel.
			animationNum0 = null;
		}
		if (animationNum1 != null) {
			animationNum1.unload();
			animationNum1.dispose();
			detachChild(animationNum1);
			animationNum1 = null;
		}
		if (animationNum2 != null) {
			animationNum2.unload();
			animationNum2.dispose();
			detachChild(animationNum2);
			animationNum2 = null;
		}
		if (animationNum3 != null) {
			animationNum3.unload();
			animationNum3.dispose();
			detachChild(animationNum3);
			animationNum3 = null;
		}
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
	}
}

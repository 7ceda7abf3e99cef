/*
 * Provides the on-screen controls for the game scene: back, left and right buttons with two-frame
 * textures, plus a bottom-left hand-slot button that toggles the toolbar and can display the held
 * item. Button presses are forwarded to the game scene's manager through ZombieActivity.mainState.
 * onLoad cuts the textures, then creates, positions, registers and attaches the buttons. onUnload
 * disposes them and clears the touch areas, so the show, hide, item and touch-query methods work
 * only between the two calls.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.audio.SoundManagerPack;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.MainButtonSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerHUD;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class GameElementsHUD extends VisibleMonitoringScene {

	private ITiledTextureRegion backTiledTextureRegion, rightTiledTextureRegion, leftTiledTextureRegion;
	private ITextureRegion handSlotTextureRegion;
	
	private DoubleSwitchStaticSprite backButton, leftButton, rightButton;
	private MainButtonSprite handSlotButton;
	private Sprite spItemOnHandSlot;
	
	public GameElementsHUD() {
		super();
		// Binding on down and move keeps sending a touch's later events to the area that took the
		// press, even if the finger slides off it.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	public void setHandSlotClosed(boolean value) {
		
	}
	
	/**
	 * Plays the inventory sound, replaces any previous item sprite, and builds a new one from the
	 * item's easyTexture regions; index 0 is read unconditionally, so the array must hold at least
	 * one entry.
	 */
	public void setItemOnHandSlot(ToolbarLogicHUD.ToolbarItem item) {
		MainStateAudio.getSoundPacker().play(SoundManagerPack.INVENTAR);
		clearItemOnHandSlot();
		spItemOnHandSlot = new Sprite(0,0, item.easyTexture[0].getTextureRegion());
		// The first layer is scaled to 0.75 and inset by 7 pixels inside the slot. The remaining
		// regions are attached as its children at 0,0, so they stack over it and share its scale.
		spItemOnHandSlot.setScale(0.75f);
		spItemOnHandSlot.setPosition(7, 7);
		for(int i=1;i<item.easyTexture.length;i++) {
			Sprite sp = new Sprite(0,0, item.easyTexture[i].getTextureRegion());
			spItemOnHandSlot.attachChild(sp);
		}
		handSlotButton.attachChild(spItemOnHandSlot);
	}
	
	public void clearItemOnHandSlot() {
		// With nothing in the slot this does nothing; otherwise the sprite is detached before
		// being disposed, and the field is cleared so a later set starts fresh.
		if(spItemOnHandSlot != null) {
			handSlotButton.detachChild(spItemOnHandSlot);
			spItemOnHandSlot.dispose();
			spItemOnHandSlot = null;
		}
	}
	
	private void loadTextures() {
		// Each button region is re-cut as a 2-column, 1-row tiled region over the same atlas area,
		// so its width splits into two equal frames: a 120-pixel-wide region gives two 60-pixel
		// frames.
		ITextureRegion trBack = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.BACK_TILED_ID);
		backTiledTextureRegion = TiledTextureRegion.create(MainStateTexturePacker.hudTexturePack.getTexture(), (int)trBack.getTextureX(), (int)trBack.getTextureY(), (int)trBack.getWidth(), (int)trBack.getHeight(), 2, 1, false);
		
		ITextureRegion trRight = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.RIGHT_TILED_ID);
		rightTiledTextureRegion = TiledTextureRegion.create(MainStateTexturePacker.hudTexturePack.getTexture(), (int)trRight.getTextureX(), (int)trRight.getTextureY(), (int)trRight.getWidth(), (int)trRight.getHeight(), 2, 1, false);
		
		ITextureRegion trLeft = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.LEFT_TILED_ID);
		leftTiledTextureRegion = TiledTextureRegion.create(MainStateTexturePacker.hudTexturePack.getTexture(), (int)trLeft.getTextureX(), (int)trLeft.getTextureY(), (int)trLeft.getWidth(), (int)trLeft.getHeight(), 2, 1, false);
		
		handSlotTextureRegion = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.HAND_SLOT_ID);
	}
	
	public void showBackButton() {
		// Visibility and update-skipping are switched together, so a hidden button is neither
		// drawn nor updated, although its touch area stays registered.
		backButton.setVisible(true);
		backButton.setIgnoreUpdate(false);
	}
	
	public void hideBackButton() {
		backButton.setVisible(false);
		backButton.setIgnoreUpdate(true);
	}
	
	public void showRightButton() {
		rightButton.setVisible(true);
		rightButton.setIgnoreUpdate(false);
	}
	
	public void hideRightButton() {
		rightButton.setVisible(false);
		rightButton.setIgnoreUpdate(true);
	}

	
	public void showLeftButton() {
		leftButton.setVisible(true);
		leftButton.setIgnoreUpdate(false);
	}
	
	public void hideLeftButton() {
		leftButton.setVisible(false);
		leftButton.setIgnoreUpdate(true);
	}
	
	/**
	 * Empty hook; MainGameHUD overrides it to show the task HUD.
	 */
	protected void onTaskButtonPress() {}

	public void showTaskButton() {
		
	}
	
	public void hideTaskButton() {

	}	
	
	public boolean isTouchActionNow() {
		// Only the back and hand-slot buttons are checked here.
		return backButton.isTouchActionNow() || handSlotButton.isTouchActionNow();
	}
	
	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {}

	@Override
	protected void onLoad() {
		loadTextures();
		
		backButton = new DoubleSwitchStaticSprite(0, 0, backTiledTextureRegion) {
			@Override
			protected void onButtonPress() {
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onBackButtonPress();
			}
		};
		backButton.setPosition(730, 410);
		registerTouchArea(backButton);
		attachChild(backButton);

		rightButton = new DoubleSwitchStaticSprite(0, 0, rightTiledTextureRegion) {
			@Override
			protected void onButtonPress() {
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onRightButtonPress();
			}
		};
		rightButton.setPosition(730, 162);
		registerTouchArea(rightButton);
		attachChild(rightButton);
		
		leftButton = new DoubleSwitchStaticSprite(0, 0, leftTiledTextureRegion) {
			@Override
			protected void onButtonPress() {
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onLeftButtonPress();
			}
		};
		leftButton.setPosition(8, 162);
		registerTouchArea(leftButton);
		attachChild(leftButton);
		
		handSlotButton = new MainButtonSprite(0, 0, handSlotTextureRegion) {
			@Override
			protected void onActionUp() {
				// Each release flips the toolbar between shown and hidden before the base release
				// handling runs.
				if(ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().isShowToolbar())
					ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().hideToolbar();
				else
					ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().showToolbar();
				super.onActionUp();
			}
		};
		// Places the slot 7 pixels from the bottom and left edges, whatever the height of the slot
		// texture.
		handSlotButton.setPosition(7,Data.CAMERA.CAMERA_HEIGHT-7-handSlotButton.getHeight());
		registerTouchArea(handSlotButton);
		attachChild(handSlotButton);
	}

	@Override
	protected void onUnload() {
		backButton.detachSelf();
		backButton.dispose();
		backButton = null;
		
		rightButton.detachSelf();
		rightButton.dispose();
		rightButton = null;
		
		leftButton.detachSelf();
		leftButton.dispose();
		leftButton = null;
		
		handSlotButton.detachSelf();
		handSlotButton.dispose();
		handSlotButton = null;
		// Clearing the touch areas drops the registrations of the buttons that were just disposed.
		clearTouchAreas();
	}
}

/*
 * Slides the toolbar sprite vertically between y 480 (hidden) and y 379 (shown) with 0.4 s
 * sine-eased move modifiers. showToolbar and hideToolbar return false and do nothing while a slide
 * is running or the toolbar is already in the requested state. isShowToolbar flips only when a
 * slide finishes, so it reflects the final position. Each call also opens or closes the hand slot
 * as the slide starts.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.MainButtonSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerHUD;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseSineOut;

public class ToolbarGameHUD extends VisibleMonitoringScene {
	
	protected MainButtonSprite spToolbar;
	private IEntityModifier moveYModifierShow, moveYModifierHide;
	final float TIME_ANIMATION = 0.4f;
	private boolean isShowToolbar = false;
	private boolean isAnimation = false;
	
	public boolean showToolbar() {
		// For example, calling showToolbar twice quickly returns true and then false, because the
		// first slide is still running.
		if(isShowToolbar || isAnimation) return false;
		ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().setHandSlotClosed(false);
		
		moveYModifierShow.reset();
		spToolbar.registerEntityModifier(moveYModifierShow);
		
		return true;
	}
	public boolean hideToolbar() {
		if(isShowToolbar && !isAnimation) {
			ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().setHandSlotClosed(true);
			
			moveYModifierHide.reset();
			spToolbar.registerEntityModifier(moveYModifierHide);
			return true;
		} else return false;	
	}
	public boolean isTouchActionNow() {
		return spToolbar.isTouchActionNow();
	}
	public boolean isShowToolbar() {
		return isShowToolbar;
	}
	
	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
		
	}
	
	@Override
	protected void onLoad() {
		spToolbar = new MainButtonSprite(0, 0, MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.TOOLBAR_ID));
		spToolbar.setPosition(118, 480);
		registerTouchArea(spToolbar);
		attachChild(spToolbar);
				
		// Only y changes, so the toolbar rises 101 pixels from 480 to 379.
		moveYModifierShow = new MoveModifier(TIME_ANIMATION, spToolbar.getX(), spToolbar.getX(), 480, 379, EaseSineOut.getInstance()) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				isAnimation = true;
				super.onModifierStarted(pItem);
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				isAnimation = false;
				// Toggling works because a show slide starts only from hidden and a hide slide
				// only from shown.
				if(isShowToolbar) isShowToolbar = false;
				else isShowToolbar = true;
				super.onModifierFinished(pItem);
			}
		};
		
		moveYModifierHide = new MoveModifier(TIME_ANIMATION, spToolbar.getX(), spToolbar.getX(), 379, 480, EaseSineOut.getInstance()) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				isAnimation = true;
				super.onModifierStarted(pItem);
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				isAnimation = false;
				if(isShowToolbar) isShowToolbar = false;
				else isShowToolbar = true;
				super.onModifierFinished(pItem);
			}
		};
		
		// Each load starts hidden and idle, matching the starting position of y 480.
		isShowToolbar = false;
		isAnimation = false;
	}
	@Override
	protected void onUnload() {
		spToolbar.dispose();
		spToolbar = null;
		moveYModifierShow = null;
		moveYModifierHide = null;
		clearTouchAreas();
		detachChildren();
	}	
}

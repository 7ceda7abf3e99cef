/*
 * Turns each toolbar item into a button that can be tapped, double-tapped or dragged onto another
 * item's button. A tap puts the item in the hand slot and makes it the active item. A double tap
 * opens the item panel. Releasing a dragged button over another button connects the two items. The
 * behaviour is stacked in three nested classes: DoubleTapButton detects second presses, MoveButton
 * drags and snaps back, and ConnectionButton tracks the drop target through static fields shared
 * by all buttons.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import android.util.Log;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.MainButtonSprite;
import com.brivarix.zombies_on_a_plane.util.ItemConnectionHelper;
import com.brivarix.zombies_on_a_plane.util.ItemHelper;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class ToolbarButtonItemHUD extends ToolbarLogicHUD {
	
	private ToolbarItem toolbarItemActive;

	public ToolbarButtonItemHUD() {
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Checks the active item of the toolbar reached through the global game scene, not this
	 * instance's field, and compares only the type of the first item slot.
	 */
	public boolean isItem(ItemHelper.Item item) {
		ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
		if(toolbarItem != null && toolbarItem.item[0].type == item.type) 
			return true;
		else return false;
	}
	
	protected void onItemPressed(ToolbarItem toolbarItem) {
		ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().setItemOnHandSlot(toolbarItem);
		toolbarItemActive = toolbarItem;
	}
	
	protected void onItemDoubleTap(ToolbarItem toolbarItem) {
		ZombieActivity.mainState.mGameScene.getGameHud().showPanelThingsHUD(toolbarItem.item[0]);
	}
	
	protected void onItemConnection(ToolbarItem toolbarItem1, ToolbarItem toolbarItem2) {
		ItemConnectionHelper.onItemConnection(toolbarItem1.item[0], toolbarItem2.item[0]);
	}
	
	// Re-attach the sprite so it is drawn above its siblings
	private void highDrawPriority(MainButtonSprite mainButtonSprite) {
		// detachChild succeeds only when the sprite is a child of spToolbar; attaching it again
		// appends it last, so it is drawn on top.
		if(spToolbar.detachChild(mainButtonSprite)) spToolbar.attachChild(mainButtonSprite);
	}
	
	public ToolbarItem getToolbarItemActive() {
		return toolbarItemActive;
	}

	@Override
	protected MainButtonSprite loadButtonItem(final ToolbarItem toolbarItem) {
		// The first texture layer becomes the button itself; lines below overlay the remaining
		// layers as child sprites at the same origin.
		ConnectionButton buttonSprite = new ConnectionButton(0, 0, toolbarItem.easyTexture[0].getTextureRegion(), DOUBLE_TAP_TIME) {
			@Override
			protected void onButtonPress() {
				// Selection is skipped while the button is being dragged.
				if(!isButtonMove()) onItemPressed(toolbarItem);
				super.onButtonPress();
			}
			@Override
			protected void onButtonDoubleTap() {
				onItemDoubleTap(toolbarItem);
			}
			@Override
			protected void onItemConnection(ConnectionButton buttonSprite1, ConnectionButton buttonSprite2) {
				// Buttons map back to items by their shared index in itemButtonList and
				// toolbarItemList.
				ToolbarItem toolbarItem1 = toolbarItemList.get(itemButtonList.indexOf(buttonSprite1));
				ToolbarItem toolbarItem2 = toolbarItemList.get(itemButtonList.indexOf(buttonSprite2));
				ToolbarButtonItemHUD.this.onItemConnection(toolbarItem1, toolbarItem2);
			}
			
			@Override
			protected void onActionOutside() {
				// Raising the button when a drag starts keeps it drawn above the buttons it passes
				// over.
				highDrawPriority(this);
				super.onActionOutside();
			}
		};
		
		for(int i = 1; i<toolbarItem.easyTexture.length; i++) {
			Sprite sp = new Sprite(0, 0, toolbarItem.easyTexture[i].getTextureRegion());
			buttonSprite.attachChild(sp);
		}
		
		return buttonSprite;
	}

	@Override
	protected void onToolbarItemDestroyed(ToolbarItem toolbarItem) {
		// Clears the active reference so it never points at a removed item.
		if(toolbarItemActive == toolbarItem) {
			toolbarItemActive = null;
		}
	}
	
	@Override
	protected void updateItemDraw() {
		super.updateItemDraw();
	}

	@Override
	public void addItem(ItemHelper.Item item) {
		super.addItem(item);
		Log.d("DebugDev", "======= TOOLBAR ========");
		if(toolbarItemActive != null) {
			if(toolbarItemActive.easyTexture[0].getTextureRegion() == null) Log.d("DebugDev", "NULL");
			else Log.d("DebugDev", ""+toolbarItemActive.easyTexture[0].getTextureRegion());	
		} else Log.d("DebugDev", "NO TOOLBAR ITEM");
		Log.d("DebugDev", "======= TOOLBAR ========");

	}
	
	public abstract static class ConnectionButton extends MoveButton {
		// Button currently being dragged and the button last dragged over
		private static ConnectionButton moveButtonActive;
		private static ConnectionButton lastUnderMoveButton;
		private TouchEvent lastSceneTouchEvent;
	
		protected ConnectionButton(float pX, float pY, ITextureRegion pTextureRegion, float doubleTapTime) {
			super(pX, pY, pTextureRegion, doubleTapTime);
		}
		@Override
		protected void onActionUp() {
			// Items connect only if the hovered button received the same TouchEvent instance this
			// button saw last, so the finger was still over it at release.
			if(lastUnderMoveButton != null && lastSceneTouchEvent == lastUnderMoveButton.lastSceneTouchEvent) {
				onItemConnection(this, lastUnderMoveButton);
			}
			// Cleared on every release, whether or not a connection happened, so the next drag
			// starts fresh.
			lastUnderMoveButton = null;
			moveButtonActive = null;
			super.onActionUp();
		}
		@Override
		protected void onActionOutside() {
			moveButtonActive = this;
			super.onActionOutside();
		}
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// A move over this button while a different button is being dragged makes this one the
			// drop target.
			if(pSceneTouchEvent.isActionMove())
				if(moveButtonActive != null && moveButtonActive != ConnectionButton.this) {
					lastUnderMoveButton = ConnectionButton.this;
				}
			lastSceneTouchEvent = pSceneTouchEvent;
			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		protected abstract void onItemConnection(ConnectionButton buttonSprite1, ConnectionButton buttonSprite2);
	}
	
	public abstract static class MoveButton extends DoubleTapButton {
		private float originalX, originalY;
		private boolean isButtonMove;
		protected MoveButton(float pX, float pY, ITextureRegion pTextureRegion, float doubleTapTime) {
			super(pX, pY, pTextureRegion, doubleTapTime);
			originalX = pX;
			originalY = pY;
		}
		public boolean isButtonMove() {
			return isButtonMove;
		}
		public float getOriginalX() {
			return originalX;
		}
		public float getOriginalY() {
			return originalY;
		}
		@Override
		public void setPosition(float pX, float pY) {
			// Explicit repositioning moves the resting place too; the drag code below restores it
			// after moving the sprite.
			originalX = pX;
			originalY = pY;
			super.setPosition(pX, pY);
		}
		@Override
		public void setX(float pX) {
			originalX = pX;
			super.setX(pX);
		}
		@Override
		public void setY(float pY) {
			originalY = pY;
			super.setY(pY);
		}
		
		@Override
		protected void onActionOutside() {
			isButtonMove = true;
			super.onActionOutside();
		}
		@Override
		protected void onActionUp() {
			super.onActionUp();
			isButtonMove = false;
			// After release, the button snaps back to its resting place.
			setPosition(originalX, originalY);
		}
		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
			if(isButtonMove){
				// Follow the finger without losing the resting position
				float tempOriginalX = originalX;
				float tempOriginalY = originalY;
				
				float newX = pSceneTouchEvent.getX();
				float newY = pSceneTouchEvent.getY();
				
				if(getX() != newX || getY() != newY) 
					setPosition(newX - this.getWidth()/2f - getParent().getX(), newY - this.getHeight()/2f - getParent().getY());
				
				originalX = tempOriginalX;
				originalY = tempOriginalY;
				isActionOutside = false;
				isActionDown = true;
				isUsedFirst = true;
			}
			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
	}
	
	/**
	 * The first press arms a window of doubleTapTime seconds, and a second press inside it fires
	 * onButtonDoubleTap. With a 0.3 s window, presses at 0 and 0.2 s give a double tap, while
	 * presses at 0 and 0.5 s are two single presses, the second arming a new window. Both presses
	 * still run the normal press handling.
	 */
	public abstract static class DoubleTapButton extends MainButtonSprite {
		private boolean isDoubleTapReady = false;
		private final float doubleTapTime;
		private TimerHandler timer;
		public DoubleTapButton(float pX, float pY, ITextureRegion pTextureRegion, float doubleTapTime) {
			super(pX, pY, pTextureRegion);
			this.doubleTapTime = doubleTapTime;
			
			timer = new TimerHandler(doubleTapTime, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					isDoubleTapReady = false;
					unregisterUpdateHandler(timer);
				}
			});
		}
		@Override
		protected void onButtonPress() {
			super.onButtonPress();
			if(isDoubleTapReady) {
				// Stops the pending timer so it does not disarm a later first press.
				unregisterUpdateHandler(timer);
				onButtonDoubleTap();
				isDoubleTapReady = false;
			} else {
				isDoubleTapReady = true;
				timer.reset();
				registerUpdateHandler(timer);
			}
		}
		protected abstract void onButtonDoubleTap();
	}
}

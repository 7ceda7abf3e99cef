/*
 * Combines the game's HUD layers (game controls, toolbar, item panel, task view and settings) into
 * one scene and decides which of them receives each touch. onLoad creates, loads and attaches each
 * child, and onUnload unloads, detaches and nulls them in the same order. Showing or hiding this
 * scene cascades to the controls, toolbar and settings only; the panel and task view are shown on
 * demand.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.util.ItemHelper;

import org.andengine.input.touch.TouchEvent;

public class MainGameHUD extends VisibleMonitoringScene {
	
	private ToolbarButtonItemHUD toolbarGameHUD;
	private PanelThingsGameHUD panelThingsGameHUD;
	private GameElementsHUD gameElementsHUD;
	private SettingsGameHUD settingsGameHUD;
	private TaskHUD taskHUD;
	
	private boolean isSettingsShow = false;
	
	public void showSettingsHUD() {
		// Only the flag changes here; nothing is drawn or hidden.
		isSettingsShow = true;
	}
	
	public void hideSettingsHUD() {
		isSettingsShow = false;
	}
	
	public void showPanelThingsHUD(ItemHelper.Item item) {
		panelThingsGameHUD.loadItemImage(item);
		panelThingsGameHUD.show();
	}
	
	/**
	 * The item argument is not used.
	 */
	public void hidePanelThingsHUD(ItemHelper.Item item) {
		panelThingsGameHUD.hide();
	}
	
	public boolean isTouchActionNow() {
		return gameElementsHUD.isTouchActionNow() || toolbarGameHUD.isTouchActionNow();
	}
	
	public ToolbarButtonItemHUD getToolbarHUD() {
		return toolbarGameHUD;
	}
	
	public SettingsGameHUD getSettingsGameHUD() {
		return settingsGameHUD;
	}
	
	public GameElementsHUD getGameElementsHUD() {
		return gameElementsHUD;
	}
	
	public TaskHUD getTaskHUD() {
		return taskHUD;
	}
	
	public PanelThingsGameHUD getPanelThingsGameHUD() {
		return panelThingsGameHUD;
	}
	
	public boolean isSettingsShow() {
		return isSettingsShow;
	}
	
	protected void onShow() {
		super.onShow();
		gameElementsHUD.show();
		toolbarGameHUD.show();
		settingsGameHUD.show();
	}
	
	protected void onHide() {
		super.onHide();
		gameElementsHUD.hide();
		toolbarGameHUD.hide();
		settingsGameHUD.hide();
	}
	
	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {}

	@Override
	protected void onLoad() {
		gameElementsHUD = new GameElementsHUD() {
			@Override
			protected void onTaskButtonPress() {
				// taskHUD is read when the button is pressed, so it is already set even though it
				// is created after this object in onLoad.
				taskHUD.show();
				super.onTaskButtonPress();
			}
		};
		gameElementsHUD.load();
		attachChild(gameElementsHUD);
		
		toolbarGameHUD = new ToolbarButtonItemHUD();
		toolbarGameHUD.load();
		attachChild(toolbarGameHUD);
		
		panelThingsGameHUD = new PanelThingsGameHUD();
		panelThingsGameHUD.load();
		attachChild(panelThingsGameHUD);
		
		taskHUD = new TaskHUD() {
			@Override
			protected void onCloseButtonPress() {
				// hide() resolves to the anonymous TaskHUD's own inherited method, so the close
				// button hides the task view, not this whole HUD.
				hide();
				super.onCloseButtonPress();
			}
		};
		taskHUD.load();
		attachChild(taskHUD);
		
        settingsGameHUD = new SettingsGameHUD();
        settingsGameHUD.load();
        attachChild(settingsGameHUD);
        isSettingsShow = false;
	}

	@Override
	protected void onUnload() {
		gameElementsHUD.unload();
		gameElementsHUD.detachSelf();
		gameElementsHUD = null;
		
		toolbarGameHUD.unload();
		toolbarGameHUD.detachSelf();
		toolbarGameHUD = null;
		
		panelThingsGameHUD.unload();
		panelThingsGameHUD.detachSelf();
		panelThingsGameHUD = null;
		
		taskHUD.unload();
		taskHUD.detachSelf();
		taskHUD = null;
		
		settingsGameHUD.unload();
		settingsGameHUD.detachSelf();
		settingsGameHUD = null;
	}
	
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Returns true unless the item panel, the task view or the settings menu is open; in those
		// cases the touch stops here.
		boolean isPrevSceneAcceptTouch = true;
		// An open item panel takes every touch and closes on release, so no other layer sees it.
		if(panelThingsGameHUD != null && panelThingsGameHUD.isShow()) {
			if(pSceneTouchEvent.isActionUp())
				panelThingsGameHUD.hide();
			isPrevSceneAcceptTouch = false;
		}	
		else {
	        // No child gets the touch while the settings menu animates. Settings sees the touch
	        // first and its menu state is checked afterwards, so a touch that opens the menu is
	        // not passed further.
	        if(settingsGameHUD != null && !settingsGameHUD.isMenuAnimate()) {
	        	settingsGameHUD.onSceneTouchEvent(pSceneTouchEvent);
	        	if(settingsGameHUD != null && !settingsGameHUD.isMenuShow()) {
	        		if(taskHUD != null && taskHUD.isShow()) {
	        			taskHUD.onSceneTouchEvent(pSceneTouchEvent);
	        			isPrevSceneAcceptTouch = false;
	        		}
	        		else {
	    				if(toolbarGameHUD != null && toolbarGameHUD.isShow()) {
	    					toolbarGameHUD.onSceneTouchEvent(pSceneTouchEvent);
	    					// A press that lands on no toolbar item closes the toolbar, and the
	    					// game controls still see the same touch afterwards.
	    					if(!toolbarGameHUD.isTouchActionNow() && pSceneTouchEvent.isActionDown()) {
	    						toolbarGameHUD.hideToolbar();
	    					}
	    				}
	    				if(gameElementsHUD != null && gameElementsHUD.isShow())
	    					gameElementsHUD.onSceneTouchEvent(pSceneTouchEvent);
	        		}
	        	}
	        }
    		if(settingsGameHUD != null && settingsGameHUD.isMenuShow()) {
    			isPrevSceneAcceptTouch = false;
    		}
		}
		return isPrevSceneAcceptTouch;
	}
}

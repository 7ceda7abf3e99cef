/*
 * Hosts one play session. On load it builds the black-lines HUD, the game HUD, the location
 * manager and a pre-game screen, fills the toolbar from saved keys and starts the intro animation.
 * setLevelStart must be called before load, since onLoad passes that level to changeLocation.
 * Showing and hiding forward to the child parts and start or stop a repeating interstitial timer.
 * Touches reach the HUD first and then the location manager, but only while no intro, location
 * animation or location load is running.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.game;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud.BlackLinesHUD;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud.MainGameHUD;
import com.brivarix.zombies_on_a_plane.game.level.PreGameScreen;
import com.brivarix.zombies_on_a_plane.util.AdHelper;
import com.brivarix.zombies_on_a_plane.util.ItemHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class MainGameScene extends VisibleMonitoringScene{
	
	private BlackLinesHUD blackLinesHUD;
	
	private MainGameHUD gameHud;
	private ManagerGameScene managerGameScene;
	private PreGameScreen preGameScreen;
	
	private String strLevel;
	
	private TimerHandler timer;
	
	/**
	 * Binding on down and move keeps a dragged touch going to the area that took the down event.
	 */
	public MainGameScene(){
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	public void setLevelStart(String strLevel){
		this.strLevel = strLevel;
	}
	
	public MainGameHUD getGameHud(){
		return gameHud;
	}
	
	public ManagerGameScene getManagerGameScene(){
		return managerGameScene;
	}
	
	public PreGameScreen getPreGameScreen(){
		return preGameScreen;
	}
	
	@Override
	protected void onShow() {
		gameHud.show();
		managerGameScene.show();
		blackLinesHUD.show();
		
		// Repeats every 45 seconds while shown. A new handler is made on each show and removed in
		// onHide.
		timer = new TimerHandler(45, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				ZombieActivity.mainActivity.displayInterstitial();
			}
		});
		registerUpdateHandler(timer);
		
		AdHelper.getInstance().offAd();
		preGameScreen.setColor (Color.BLACK);
		
		AdHelper.getInstance().onAd();
		

		super.onShow();
	}

	@Override
	protected void onHide() {
		unregisterUpdateHandler(timer);
		
		AdHelper.getInstance().setLocation(null);
		AdHelper.getInstance().offAd();
		
		// These null checks let onHide run even after onUnload has cleared the fields.
		if(gameHud != null)
			gameHud.hide();
		if(managerGameScene != null)
			managerGameScene.hide();
		if(blackLinesHUD != null)
			blackLinesHUD.hide();
		
		super.onHide();
	}

	@Override
	protected void onLoad() {
		AdHelper.getInstance().showAd();
		
		blackLinesHUD = new BlackLinesHUD();
		blackLinesHUD.load();
		
		// The HUD is built before the manager, because the manager's constructor and
		// changeLocation reach the HUD through MainState's game scene.
		gameHud = new MainGameHUD();
		gameHud.load();
		
		managerGameScene = new ManagerGameScene();
		managerGameScene.load();
		managerGameScene.changeLocation(strLevel);
		
		ArrayList<ItemHelper.Item> itemList = new ArrayList<ItemHelper.Item>();
		
		// Saved toolbar keys that ItemHelper cannot resolve are dropped, so the list can be
		// shorter than the saved array.
		for(int i = 0; i < MainSaveData.toolbar.length; i++) {
			String key = MainSaveData.toolbar[i];
			ItemHelper.Item item = ItemHelper.getItem(key);
			
			if(item != null){
				itemList.add(item);
			}
		}
		
		gameHud.getToolbarHUD().addItemList(itemList);
		
		preGameScreen = new PreGameScreen(){
			@Override
			protected void onAnimationOutFinished() {
				super.onAnimationOutFinished();
			}
		};
		preGameScreen.load();
		preGameScreen.show();
		
		// Attach order sets draw order: the location manager at the bottom, then the HUD and the
		// pre-game screen, with the black lines on top.
		attachChild(managerGameScene);
		attachChild(gameHud);
		attachChild(preGameScreen);
		attachChild(blackLinesHUD);
		
		preGameScreen.startAnimation();
	}

	@Override
	protected void onUnload() {
		managerGameScene.unload();
		managerGameScene.detachSelf();
		managerGameScene = null;
		
		preGameScreen.unload();
		preGameScreen.detachSelf();
		preGameScreen = null;
		
		gameHud.unload();
		gameHud.detachSelf();
		gameHud = null;
		
		blackLinesHUD.unload();
		blackLinesHUD.detachSelf();
		blackLinesHUD = null;
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
	
		if(!preGameScreen.isAnimate() && managerGameScene != null 
				&& managerGameScene.getNowGameLocation() != null
				&& !managerGameScene.getNowGameLocation().isAnimate()
				&& !managerGameScene.isLocationLoading()){
			
			boolean isAcceptGameTouch = true;
			
			// The HUD sees the touch first. Its return value, and whether it is in the middle of a
			// touch action, decide whether the location manager also gets the touch.
			if(gameHud != null){
				 isAcceptGameTouch = gameHud.onSceneTouchEvent(pSceneTouchEvent);
			}
			
			if(managerGameScene != null && (gameHud == null || !gameHud.isTouchActionNow()) && isAcceptGameTouch){
				managerGameScene.onSceneTouchEvent(pSceneTouchEvent);
			}
			
		}
		
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
}

/*
 * Owns the current game location and swaps it for another on request, fading the new one in and
 * unloading the previous one afterwards. changeLocation loads and attaches the new location and
 * sets the HUD's navigation buttons from its flags. It also arms two frame counters that
 * onManagedUpdate advances: one delays the fade-in, the other keeps isLocationLoading true for a
 * few updates. As the ILocationManager, it turns location events such as pick-ups, thrown items
 * and exits into toolbar HUD calls. It also overlays start, end and finish papers, which take
 * touches ahead of the location.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.game;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.audio.RandomZombieSound;
import com.brivarix.zombies_on_a_plane.game.audio.SoundManagerPack;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.RectangleBlackScreen;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.ILocationManager;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainState;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud.GameElementsHUD;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud.PaperEndScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud.PaperFinishScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud.PaperStartScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.zombies_on_a_plane.util.AdHelper;
import com.brivarix.zombies_on_a_plane.util.ItemHelper;
import com.brivarix.zombies_on_a_plane.util.LocationHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import java.util.List;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class ManagerGameScene extends VisibleMonitoringScene implements ILocationManager{
	
	/**
	 * Length in seconds of the fade-in of a newly shown location.
	 */
	private static final float TIME_ANIMATION = 0.45f;
	
	private AbstractGameLocation nowGameLocation;
	private AbstractGameLocation oldGameLocation;
	
	private RectangleBlackScreen blackScreenRectangle;
	private AlphaModifier alphaModifier;
	
	private Rectangle redRectangle;
	
	private PaperStartScene paperStartScene;
	private PaperEndScene paperEndScene;
	private PaperFinishScene paperFinishScene;
	
	private RandomZombieSound randomZombieSound;
	
	public void loadAndShowStartPaper(){
		
		
		MainState.instance.mGameScene.getGameHud().hide();
		
		// When the paper finishes hiding, the HUD comes back and the paper removes, unloads and
		// forgets itself, so a later call builds a fresh one.
		paperStartScene = new PaperStartScene(){
			protected void onEndAnimationAfterHidePaper() {
				
				MainState.instance.mGameScene.getGameHud().show();
				
				paperStartScene.hide();
				paperStartScene.detachSelf();
				paperStartScene.unload();
				paperStartScene = null;
				
				super.onEndAnimationAfterHidePaper();
			}
		};
			
		paperStartScene.setY(-20.0f);
		paperStartScene.load();
		attachChild(paperStartScene);
		paperStartScene.show();
	}
	
	public void loadAndShowEndPaper(){
		paperEndScene = new PaperEndScene(){
			protected void onPaperPressExit() {
				ZombieActivity.mainState.showMainMenuScene();
				super.onPaperPressExit();
			}
		};
		
		paperEndScene.load();
		attachChild(paperEndScene);
		paperEndScene.show();
	}
	
	public void loadAndShowFinishPaper(){
		
		// The finish paper appears one second after the call; this TimerHandler constructor does
		// not repeat.
		registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				paperFinishScene = new PaperFinishScene(){
					protected void onPaperPressExit() {
						ZombieActivity.mainState.showMainMenuScene();
						super.onPaperPressExit();
					}
				};
				
				paperFinishScene.load();
				attachChild(paperFinishScene);
				paperFinishScene.show();
			}
		}));
	}
	
	public ManagerGameScene(){
		// The finish paper is triggered when the task HUD reports that all tasks are complete, so
		// the game HUD must exist before construction.
		MainState.instance.mGameScene.getGameHud().getTaskHUD().runOnAllTaskComplete(new Runnable() {
			@Override
			public void run() {
				loadAndShowFinishPaper();
			}
		});
	}
	
	public void changeLocation(String location){
		changeLocation(location, true);
	}
	
	public void changeLocation(String location, boolean isAnimationEnabled){
		
		ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().showTaskButton();
		
		AdHelper.getInstance().setLocation(location);
		AdHelper.getInstance().update();
		
		// The chosen location is written to save data, and touches are held off by starting the
		// loading counter at 1.
		MainSaveData.location = location;
		isLocationLoading = 1;
		
		AbstractGameLocation newLocation = getLocationFromString(location);
		// The outgoing location stays attached until onAnimationEnd removes it.
		AbstractGameLocation oldLocation = nowGameLocation;
		
		newLocation.setLocationManager(this);
		newLocation.load();
		
		GameElementsHUD gameElementsHUD = ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD();
		
		if(newLocation.isBackButtonEnabled()){
			gameElementsHUD.showBackButton();
		} else {
			gameElementsHUD.hideBackButton();
		}
		
		if(newLocation.isRightButtonEnabled()){
			gameElementsHUD.showRightButton();
		} else {
			gameElementsHUD.hideRightButton();
		}
		
		if(newLocation.isLeftButtonEnabled()){
			gameElementsHUD.showLeftButton();
		} else {
			gameElementsHUD.hideLeftButton();
		}
		
		attachChild(newLocation);
		
		nowGameLocation = newLocation;
		oldGameLocation = oldLocation;
		
		// With animation, onManagedUpdate starts the fade a few frames later. Without it, the
		// location is shown at once and removal of the old one is queued right away.
		if(isAnimationEnabled){
			readyAnimation = 1;
		} else {
			getNowGameLocation().show();
			onAnimationEnd();
		}
	}
	
	public void onBackButtonPress(){
		nowGameLocation.changeLocationBackButton();
	}
	
	public void onRightButtonPress(){
		nowGameLocation.changeLocationRightButton();
	}
	
	public void onLeftButtonPress(){
		nowGameLocation.changeLocationLeftButton();
	}
	
	public void changeLives(int lives){
		
	}
	
	protected void onAnimationEnd(){
		if(oldGameLocation != null){
			
			// A final copy pins the location to remove, so a later changeLocation that overwrites
			// the field before the runnable runs does not redirect it.
			final AbstractGameLocation oldGameLocation = this.oldGameLocation;
			
			// Detaching and unloading are posted to the update thread rather than done inside the
			// modifier or update callback that calls this.
			ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					detachChild(oldGameLocation);
					oldGameLocation.unload();
				}
			});
		}
		
		nowGameLocation.setAnimate(false);
	}
	
	/**
	 * 0 means idle; values 1 to 3 count update frames before the fade starts.
	 */
	private int readyAnimation;
	/**
	 * Nonzero just after a location is set; MainGameScene ignores touches while it is nonzero.
	 */
	private int isLocationLoading = 0;
	
	AlphaModifier alpha = new AlphaModifier(5, 0, 1) {
		protected void onModifierFinished(IEntity pItem) {
			loadAndShowEndPaper();
			super.onModifierFinished(pItem);
		};
	};

	private AbstractGameLocation getLocationFromString(String location){
		return LocationHelper.getLocation(location);
	}
	
	public AbstractGameLocation getNowGameLocation(){
		return nowGameLocation;
	}
	
	public boolean isLocationLoading(){
		return isLocationLoading != 0;
	}
	
	private boolean isLocationCross(String loc1, String loc2){
		return 	getNowGameLocation().getClass().toString().equals(loc1) && oldGameLocation.getClass().toString().equals(loc2) ||
				getNowGameLocation().getClass().toString().equals(loc2) && oldGameLocation.getClass().toString().equals(loc1);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// Trace with readyAnimation set to 1: the next update makes it 2, the one after makes it
		// 3. The third update shows the location, starts the 0.45-second fade from alpha 0 to 1,
		// marks the location as animating and resets the counter to 0.
		if(readyAnimation != 0){
			if(readyAnimation < 3){
				readyAnimation++;
			} else if(readyAnimation == 3) {
				getNowGameLocation().show();
				// Reset rewinds the shared modifier to a fresh 0.45-second fade before it is
				// registered on the new location; when it finishes it calls onAnimationEnd.
				alphaModifier.reset(TIME_ANIMATION, 0, 1);
				getNowGameLocation().registerEntityModifier(alphaModifier);
				getNowGameLocation().setAnimate(true);
				
				MainStateAudio.getSoundPacker().play("footsteps.mp3");
				
				readyAnimation = 0;
			}
		}
		
		// The loading counter goes the same way: 1 becomes 2, then 3, then 0 on the third update,
		// so isLocationLoading stays true for three updates after changeLocation.
		if(isLocationLoading != 0){
			if(isLocationLoading < 3){
				isLocationLoading++;
			} else if(isLocationLoading == 3) {
				isLocationLoading = 0;
			}
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	public void onChangeLocation(String location) {
		changeLocation(location);
	}

	@Override
	public void onPickUpThings(String item) {
		boolean isUpdateItemActive = false;
		ItemHelper.Item nowItem = ItemHelper.getItem(item);
		
		// An item with an empty comp_type never updates the hand slot. Otherwise the slot updates
		// only if the active toolbar entry has the same comp_type.
		if(!ItemHelper.getItem(item).comp_type.equals("")){
			ToolbarLogicHUD.ToolbarItem itemActive = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();		
			if(itemActive != null && itemActive.item[0].comp_type.equals(nowItem.comp_type)){
				isUpdateItemActive = true;
			}
		}
		
		MainStateAudio.getSoundPacker().play(SoundManagerPack.INVENTAR_PICK);
		ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().addItem(nowItem);
		ZombieActivity.mainState.mGameScene.getGameHud().showPanelThingsHUD(nowItem);
		
		// After the add, the hand slot is set to the last entry of the toolbar list.
		if(isUpdateItemActive){
			List<ToolbarLogicHUD.ToolbarItem> toolbarList = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemList();
			ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().setItemOnHandSlot(
					toolbarList.get(toolbarList.size() - 1));
		}
	}
	
	@Override
	public void onThrownItem(String item) {
		ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().removeItem(ItemHelper.getItem(item));
	}
	
	@Override
	public boolean isHadThing(ItemHelper.Item item) {
		return ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().isHadItem(item);
	}

	@Override
	public EasyTouchShape createTouchLocation(final String loc, float x, float y,
			float width, float height) {
		
		// The returned area switches to loc when pressed, going through onChangeLocation and so
		// with animation.
		return new EasyTouchShape(x, y, width, height){
			@Override
			protected void onButtonPress() {
				onChangeLocation(loc);
			}
		};
	}

	@Override
	public boolean isNowItem(String item) {
		ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
		// Compares only the first item of the active toolbar entry with the given type.
		return (toolbarItem != null && toolbarItem.item[0].type.equals(item));
	}

	@Override
	public boolean isNowCompilationItem(String item) {
		ItemHelper.Item[] items = ItemHelper.getCompilationItem(item).items;
		ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();	

		// True only when the compilation's first item shares comp_type with the active entry and
		// the counts match; for example, a three-item compilation needs an itemsValue of 3.
		return items[0] != null && toolbarItem != null && items[0].comp_type.equals(toolbarItem.item[0].comp_type) && 
				items.length == toolbarItem.itemsValue;
	}
	
	@Override
	protected void onLoad() {
		alphaModifier = new AlphaModifier(TIME_ANIMATION, 0, 1){
			@Override
			protected void onModifierFinished(IEntity pItem) {		
				onAnimationEnd();
				super.onModifierFinished(pItem);
			}
		};
		// Auto-unregistering detaches the modifier from the finished location, so reset can attach
		// it to the next one.
		alphaModifier.setAutoUnregisterWhenFinished(true);
		
		// At the end of its fade-in this overlay shows the current location; at its final end it
		// runs onAnimationEnd and detaches itself.
		blackScreenRectangle = new RectangleBlackScreen(){
			@Override
			protected void animationFadeInEnd() {
				getNowGameLocation().show();
				super.animationFadeInEnd();
			}
			
			@Override
			protected void animationEnd() {
				ManagerGameScene.this.onAnimationEnd();
				ManagerGameScene.this.detachChild(this);
				super.animationEnd();
			}
		};
		blackScreenRectangle.setColor(Color.WHITE);
		
		randomZombieSound = new RandomZombieSound();
		attachChild(randomZombieSound);

	}

	@Override
	protected void onUnload() {
		// Only the current location is unloaded here; a previous one is removed by onAnimationEnd.
		if(nowGameLocation != null){
			nowGameLocation.unload();
		}
		nowGameLocation = null;
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Only one receiver gets each touch, in this order of priority: start paper, end paper,
		// finish paper, then the location.
		if(paperStartScene != null && paperStartScene.isShow()){
			paperStartScene.onSceneTouchEvent(pSceneTouchEvent);
		} else if(paperEndScene != null && paperEndScene.isShow()){
			paperEndScene.onSceneTouchEvent(pSceneTouchEvent);
		} else if(paperFinishScene != null && paperFinishScene.isShow()){
			paperFinishScene.onSceneTouchEvent(pSceneTouchEvent);
		} else if(nowGameLocation != null){
			nowGameLocation.onSceneTouchEvent(pSceneTouchEvent);
		}
		

		
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
}

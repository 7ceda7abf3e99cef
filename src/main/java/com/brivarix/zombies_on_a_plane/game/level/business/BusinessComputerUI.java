/*
 * Runs a login screen with a USER field and a PASS field, filled in by tapping letters on a
 * slide-up alphabet keyboard or digits on a slide-up numeric keyboard. Tapping a field raises its
 * keyboard, each key press feeds onInputCity or onInputZip, and every appended character triggers
 * checkPassword. A correct pair records a game event, removes all touch input, starts a blinking
 * answer text and slides the open keyboard away. The show and animate flags are shared by all the
 * touch handlers so that only one keyboard can move or be open at a time. When the level loads
 * with the event already recorded, the solved state is shown and no input is set up.
 */
package com.brivarix.zombies_on_a_plane.game.level.business;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.audio.SoundManagerPack;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.text.Text;
import com.brivarix.zombies_on_a_plane.game.engine.text.TextFontOne;
import com.brivarix.zombies_on_a_plane.game.engine.texture.EasyTexture;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.AbstractGameLocation;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainState;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class BusinessComputerUI extends AbstractGameLocation {
	
	/**
	 * Expected USER text; its length also caps how many letters the field accepts before the next
	 * press clears it.
	 */
	private static final String RIGHT_CITY = "AIRPLANE";		
	/**
	 * Expected PASS text; its length, 6, caps the digit field the same way.
	 */
	private static final String RIGHT_ZIP_CODE = "220391";
	private static final float ANIMATION_KEYBOARD_TIME = 0.5f;
	
	/**
	 * Keys in on-screen order, so a key's touch index is its position here: index 6 gives '0',
	 * index 9 gives '9'.
	 */
	private static final String NUM_KEYBOARD = "1234560789";
	/**
	 * Letters row by row: indices 0-9 form the top row, 10-18 the middle row and 19-25 the bottom
	 * row.
	 */
	private static final String ALPH_KEYBOARD = "QWERTYUIOPASDFGHJKLZXCVBNM";
	
	private EasyTouchShape touchCity;
	private EasyTouchShape touchZip;
	private EasyTouchShape touchArea;
	private Text textCity;
	private Text textZip;
	private Text textStaticCity;
	private Text textStaticZip;
	private Text textAnswer;
	private Sprite spKeyboardAlph;
	private Sprite spKeyboardNum;
	private EasyTexture textureKeyboardAlph;
	private EasyTexture textureKeyboardNum;
	
	/**
	 * The Show flags are true while a keyboard rests fully raised. The Animate flags are true
	 * while it slides. The field and dismiss handlers check them to block overlapping animations.
	 */
	private boolean isKeyboardAlphShow = false;
	private boolean isKeyboardNumShow = false;
	private boolean isKeyboardAlphAnimate = false;
	private boolean isKeyboardNumAnimate = false;
	
	/**
	 * Key touch shapes currently registered, filled when a keyboard finishes rising and emptied
	 * when it starts hiding.
	 */
	private EasyTouchShape[] touchShapeArrayAlph = new EasyTouchShape[27];
	private EasyTouchShape[] touchShapeArrayNum = new EasyTouchShape[10];

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("computer");
	}

	@Override
	public boolean isRightButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationRightButton() {}

	@Override
	public boolean isLeftButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationLeftButton() {}
	
	/**
	 * Slides the alphabet keyboard up from just below the screen until its bottom meets the screen
	 * bottom. The HUD is hidden first so it does not overlap the keyboard.
	 */
	private void showKeyboardAlph () {
		MainState.instance.mGameScene.getGameHud().hide();
		spKeyboardAlph.setVisible(true);
    	spKeyboardAlph.setIgnoreUpdate(false);
		spKeyboardAlph.registerEntityModifier(new MoveYModifier(ANIMATION_KEYBOARD_TIME, Data.CAMERA.CAMERA_HEIGHT, Data.CAMERA.CAMERA_HEIGHT-spKeyboardAlph.getHeight(), EaseSineInOut.getInstance()){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				// Field touches are dropped for the whole slide, so a second tap cannot start
				// another keyboard.
				unregisterTouchArea(touchCity);
				unregisterTouchArea(touchZip);
				isKeyboardAlphAnimate = true;
				super.onModifierStarted(pItem);
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {	
				// Keys are built only after the slide ends because their positions are taken from
				// the sprite's final Y.
				loadKeyboardAlphTouch();
				registerTouchArea(touchArea);
				isKeyboardAlphShow = true;
				isKeyboardAlphAnimate = false;
				super.onModifierFinished(pItem);
			}
			
		});
	}
	
	private void hideKeyboardAlph () {
		spKeyboardAlph.registerEntityModifier(new MoveYModifier(ANIMATION_KEYBOARD_TIME, Data.CAMERA.CAMERA_HEIGHT-spKeyboardAlph.getHeight(), Data.CAMERA.CAMERA_HEIGHT, EaseSineInOut.getInstance()){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				// Each key is unregistered and its slot nulled, so a later show starts with a
				// fresh set and no key stays live while the keyboard moves away.
				for (int i=0; i<touchShapeArrayAlph.length; i++){
					if (touchShapeArrayAlph[i] != null) unregisterTouchArea(touchShapeArrayAlph[i]);
					touchShapeArrayAlph[i]=null;
				}				
				unregisterTouchArea(touchArea);
				isKeyboardAlphAnimate = true;
	   			super.onModifierStarted(pItem);
	   		}
			@Override
			protected void onModifierFinished(IEntity pItem) {		
				// Once the pass has been entered, the field touches stay off for good.
				if(!getDB().isEvent("|business|-computer_pass_input")){
					registerTouchArea(touchCity);
					registerTouchArea(touchZip);
				}
				MainState.instance.mGameScene.getGameHud().show();
				spKeyboardAlph.setVisible(false);
		    	spKeyboardAlph.setIgnoreUpdate(true);
				isKeyboardAlphShow = false;
				isKeyboardAlphAnimate = false;
				super.onModifierFinished(pItem);
			}
		});
	} 
	
	/**
	 * Same sequence as the alphabet keyboard, using the numeric sprite and flags.
	 */
	private void showKeyboardNum () {
		MainState.instance.mGameScene.getGameHud().hide();
		spKeyboardNum.setVisible(true);
		spKeyboardNum.setIgnoreUpdate(false);
		spKeyboardNum.registerEntityModifier(new MoveYModifier(ANIMATION_KEYBOARD_TIME, Data.CAMERA.CAMERA_HEIGHT, Data.CAMERA.CAMERA_HEIGHT-spKeyboardNum.getHeight(), EaseSineInOut.getInstance()){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				unregisterTouchArea(touchCity);
				unregisterTouchArea(touchZip);
				isKeyboardNumAnimate = true;
				super.onModifierStarted(pItem);
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {				
				loadKeyboardNumTouch();
				registerTouchArea(touchArea);
				isKeyboardNumShow = true;	
				isKeyboardNumAnimate = false;
				super.onModifierFinished(pItem);
			}
			
		});
	} 
	
	/**
	 * Mirror of hideKeyboardAlph for the numeric keyboard and its key array.
	 */
	private void hideKeyboardNum () {		
		spKeyboardNum.registerEntityModifier(new MoveYModifier(ANIMATION_KEYBOARD_TIME, Data.CAMERA.CAMERA_HEIGHT-spKeyboardNum.getHeight(), Data.CAMERA.CAMERA_HEIGHT, EaseSineInOut.getInstance()){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				for (int i=0; i<touchShapeArrayNum.length; i++){
					if (touchShapeArrayNum[i] != null) unregisterTouchArea(touchShapeArrayNum[i]);
					touchShapeArrayNum[i]=null;
				}				
				unregisterTouchArea(touchArea);
				isKeyboardNumAnimate = true;
	   			super.onModifierStarted(pItem);
	   		}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				if(!getDB().isEvent("|business|-computer_pass_input")){
					registerTouchArea(touchCity);
					registerTouchArea(touchZip);
				}
				MainState.instance.mGameScene.getGameHud().show();
				spKeyboardNum.setVisible(false);
		    	spKeyboardNum.setIgnoreUpdate(true);
				isKeyboardNumShow=false;
				isKeyboardNumAnimate = false;
				super.onModifierFinished(pItem);
			}
		});
	} 
	
	/**
	 * Lays out 26 keys of 80x80 in three rows. Each row is offset to the right (0, 42, 120) and
	 * sits 80 pixels lower than the one above. The key at row 2, i=1 sits at x=122 and types
	 * ALPH_KEYBOARD[20], 'X'.
	 */
	private void loadKeyboardAlphTouch (){
		for(int i=0 ; i<10; i++){
			final int index = i;
			EasyTouchShape tempTouch = new EasyTouchShape(80*i , spKeyboardAlph.getY() , 80, 80) {
				@Override
				protected void onButtonPress() {
					onInputCity(ALPH_KEYBOARD.charAt(index));
					super.onButtonPress();
				}					
			};
			registerTouchArea(tempTouch);
			touchShapeArrayAlph[i] = tempTouch;
		}
		for(int i=0 ; i<9; i++){
			final int index = i;
			EasyTouchShape tempTouch = new EasyTouchShape(42+80*i , spKeyboardAlph.getY()+80 , 80, 80) {
				@Override
				protected void onButtonPress() {
					onInputCity(ALPH_KEYBOARD.charAt(10+index));
					super.onButtonPress();
				}					
			};
			registerTouchArea(tempTouch);
			touchShapeArrayAlph[10+i] = tempTouch;
		}
		for(int i=0 ; i<7; i++){
			final int index = i;
			EasyTouchShape tempTouch = new EasyTouchShape(120+80*i , 160+spKeyboardAlph.getY() , 80, 80) {
				@Override
				protected void onButtonPress() {
					onInputCity(ALPH_KEYBOARD.charAt(19+index));
					super.onButtonPress();
				}					
			};
			registerTouchArea(tempTouch);
			touchShapeArrayAlph[19+i] = tempTouch;
		}
	}
	
	/**
	 * Lays out 10 keys 215 wide in rows of 3, 4 and 3. The middle row's i=3 key sits at x=645 and
	 * types index 6, '0'.
	 */
	private void loadKeyboardNumTouch (){
		for(int i=0 ; i<3; i++){
			final int index = i;
			EasyTouchShape tempTouch = new EasyTouchShape(215*i , spKeyboardNum.getY() , 215, 80) {
				@Override
				protected void onButtonPress() {
					onInputZip(NUM_KEYBOARD.charAt(index));
					super.onButtonPress();
				}					
			};
			registerTouchArea(tempTouch);
			touchShapeArrayNum[i] = tempTouch;
		}
		for(int i=0 ; i<4; i++){
			final int index = i;
			EasyTouchShape tempTouch = new EasyTouchShape(215*i , spKeyboardNum.getY()+80 , 215, 80) {
				@Override
				protected void onButtonPress() {
					onInputZip(NUM_KEYBOARD.charAt(3+index));
					super.onButtonPress();
				}					
			};
			registerTouchArea(tempTouch);
			touchShapeArrayNum[3+i] = tempTouch;
		}
		for(int i=0 ; i<3; i++){
			final int index = i;
			EasyTouchShape tempTouch = new EasyTouchShape(215*i , 160+spKeyboardNum.getY() , 215, 80) {
				@Override
				protected void onButtonPress() {
					onInputZip(NUM_KEYBOARD.charAt(7+index));
					super.onButtonPress();
				}					
			};
			registerTouchArea(tempTouch);
			touchShapeArrayNum[7+i] = tempTouch;
		}
	}
	
	/**
	 * Plays a click, then appends the letter. Only appended input is checked against the answer.
	 */
	private void onInputCity(char symbol) {
		ZombieActivity.mainState.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);		
		// A press on a full field clears it and the pressed letter is discarded. With 8 letters
		// already typed, the 9th tap leaves the field empty.
		if (textCity.getText().length() >= RIGHT_CITY.length()){
			textCity.setText("");
		} else {
			textCity.setText(textCity.getText() + String.valueOf(symbol));
			checkPassword();
		}
	}
	
	private void onInputZip(char symbol) {
		ZombieActivity.mainState.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);		
		if (textZip.getText().length() >= RIGHT_ZIP_CODE.length()){
			textZip.setText("");
		} else {
			textZip.setText(textZip.getText() + String.valueOf(symbol));
			checkPassword();
		}
	}
	
	/**
	 * Both fields must match at once, so the check runs after input to either field. The first
	 * match records the event that later loads consult.
	 */
	private void checkPassword() {
		if(textCity.getText().toString().equals(RIGHT_CITY) && textZip.getText().toString().equals(RIGHT_ZIP_CODE)){
			getDB().setEvent("|business|-computer_pass_input");			
			// All touch areas are removed, including the keys, touchArea and the field touches, so
			// no further input is possible.
			clearTouchAreas();
			loadPass();
			// The flags show which keyboard is up. A match can only come from a key press, and
			// keys exist only while a keyboard is raised.
			if(isKeyboardAlphShow){
				hideKeyboardAlph();
			} else if (isKeyboardNumShow){
				hideKeyboardNum();
			}
		}	
	}
	
	/**
	 * Adds the fixed answer text and a repeating 0.6 s timer that flips its visibility, so it
	 * blinks for as long as the scene lives.
	 */
	private void loadPass () {
		textAnswer = new TextFontOne(360, 250, "5591", 60, Color.BLACK);
		attachChild(textAnswer);
		textAnswer.registerUpdateHandler(new TimerHandler(0.6f, true, new ITimerCallback(){
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
	          	if (textAnswer.isVisible()){
	          		textAnswer.setVisible(false);
	           	} else {
	           		textAnswer.setVisible(true);
	           	}
			}
		}));
	}

	@Override
	protected void onLoadLevel() {
		
		getBackgroundLayer().setBackground("scenes/business/computer_ui.jpg");
		
		// The fields start with the correct values, which stay displayed in the solved state and
		// are cleared below otherwise.
		textCity = new TextFontOne(370 , 75 , RIGHT_CITY, 55, Color.BLACK);
		attachChild(textCity);
		textZip = new TextFontOne(370 , 130 , RIGHT_ZIP_CODE, 55, Color.BLACK);
		attachChild(textZip);
		
		textStaticCity = new TextFontOne(210 , 75 , "USER:", 55, Color.BLACK);
		attachChild(textStaticCity);
		textStaticZip = new TextFontOne(210 , 130 , "PASS:", 55, Color.BLACK);
		attachChild(textStaticZip);
		
		// The solved state skips the keyboards and touches entirely, so the keyboard sprites and
		// touch shapes stay null in that case.
		if(getDB().isEvent("|business|-computer_pass_input")){
			loadPass();
		} else {
			textCity.setText("");
			textZip.setText("");
						
			textureKeyboardAlph = new EasyTexture("scenes/business/things/keyboard_alph.jpg");
			textureKeyboardAlph.load();		
			spKeyboardAlph = new Sprite(0, 0,textureKeyboardAlph.getTextureRegion());
			spKeyboardAlph.setVisible(false);
			spKeyboardAlph.setIgnoreUpdate(true);
			attachChild(spKeyboardAlph);
			
			textureKeyboardNum = new EasyTexture("scenes/business/things/keyboard_num.jpg");
			textureKeyboardNum.load();		
			spKeyboardNum = new Sprite(0, 0,textureKeyboardNum.getTextureRegion());
			spKeyboardNum.setVisible(false);
			spKeyboardNum.setIgnoreUpdate(true);		
			attachChild(spKeyboardNum);
			
			// Each field opens its keyboard only when no keyboard is shown or moving.
			touchCity = new EasyTouchShape(210 , 75 , 370, 55) {
				@Override
				protected void onButtonPress() {
					if(!isKeyboardAlphAnimate && !isKeyboardAlphShow && !isKeyboardNumAnimate && !isKeyboardNumShow) showKeyboardAlph();
					super.onButtonPress();
				}					
			};
			registerTouchArea(touchCity);
			
			touchZip = new EasyTouchShape(210 , 130 , 370, 55) {
				@Override
				protected void onButtonPress() {
					if(!isKeyboardAlphAnimate && !isKeyboardAlphShow && !isKeyboardNumAnimate && !isKeyboardNumShow) showKeyboardNum();
					super.onButtonPress();
				}					
			};
			registerTouchArea(touchZip);
			
			// Strip across the top 240 pixels, registered only while a keyboard is fully up, so
			// tapping above the keyboard dismisses it.
			touchArea = new EasyTouchShape(0 , 0 , Data.CAMERA.CAMERA_WIDTH, 240) {
				@Override
				protected void onButtonPress() {
					// Taps during a slide are ignored, which keeps a hide from starting on a
					// keyboard that is still moving.
					if(!isKeyboardAlphAnimate && !isKeyboardNumAnimate){
						if (isKeyboardAlphShow) hideKeyboardAlph();
						else if(isKeyboardNumShow) hideKeyboardNum();
					}
					super.onButtonPress();
				}					
			};
		} 
	}

	@Override
	protected void onUnloadLevel() {}

}

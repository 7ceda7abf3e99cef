/*
 * Loads three texture packs through AndEngine's TexturePackLoader and exposes them, with their
 * region libraries, as static fields that other code reads. The menu and level packs load only on
 * an instance's first onLoadMenu call, while the HUD pack loads again on every onLoadGame call.
 * Each load reads an XML description from the assets, uploads its texture, then takes its region
 * library. The parent's hook runs after the packs, so it sees them ready.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

import org.andengine.util.debug.Debug;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;

public class MainStateTexturePacker extends MainStateLoadMonitoring {
	
	public static TexturePack menuTexturePack;
	public static TexturePackTextureRegionLibrary menuTextureRegionLibrary;
	
	public static TexturePack levelTexturePack;
	public static TexturePackTextureRegionLibrary levelTextureRegionLibrary;
	
	public static TexturePack hudTexturePack;
	public static TexturePackTextureRegionLibrary hudTextureRegionLibrary;
	
	/**
	 * Guards the menu and level loads, so later returns to the menu reuse the same static packs.
	 */
	private boolean isFirstLoad = true;
	
	@Override
	protected void onLoadMenu() {
		if(isFirstLoad){
			isFirstLoad = false;
			
			// A parse failure is only logged: the pack's fields keep their earlier values (null if
			// never loaded), and loading goes on to the next pack.
			try {
			    menuTexturePack = new TexturePackLoader(ZombieActivity.mainActivity.getAssets(), ZombieActivity.mainActivity.getTextureManager()).loadFromAsset("gfx/menu.xml", "gfx/");
			    menuTexturePack.loadTexture();
			    menuTextureRegionLibrary = menuTexturePack.getTexturePackTextureRegionLibrary();
			} catch (final TexturePackParseException e) {
			    Debug.e(e);
			}
			
			try {
			    levelTexturePack = new TexturePackLoader(ZombieActivity.mainActivity.getAssets(), ZombieActivity.mainActivity.getTextureManager()).loadFromAsset("gfx/level.xml", "gfx/");
			    levelTexturePack.loadTexture();
			    levelTextureRegionLibrary = levelTexturePack.getTexturePackTextureRegionLibrary();
			} catch (final TexturePackParseException e) {
			    Debug.e(e);
			}
		}
		
		super.onLoadMenu();
	}
	
	@Override
	protected void onLoadGame() {
		
		// The HUD pack is rebuilt and its static fields are overwritten each time a game loads.
		try {
		    hudTexturePack = new TexturePackLoader(ZombieActivity.mainActivity.getAssets(), ZombieActivity.mainActivity.getTextureManager()).loadFromAsset("gfx/hud.xml", "gfx/");
		    hudTexturePack.loadTexture();
		    hudTextureRegionLibrary = hudTexturePack.getTexturePackTextureRegionLibrary();
		} catch (final TexturePackParseException e) {
		    Debug.e(e);
		}
		
		super.onLoadGame();
	}

}

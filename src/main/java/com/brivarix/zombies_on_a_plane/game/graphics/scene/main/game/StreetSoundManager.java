/*
 * Holds a helper that reports whether a location name equals any name in a given list, scanning in
 * order and stopping at the first match.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.game;

public class StreetSoundManager {
	
	private static final int INT_SOUND = 0;
    private boolean isSoundPlay = false;
	
	private boolean isLocations(String loc, String ... locs){
		boolean isLoc = false;
		
		for(int i = 0; i < locs.length; i++){
			if(locs[i].equals(loc)){
				isLoc = true;
				break;
			}
		}
		
		return isLoc;
	}
	
	public boolean playStreetSound(String soundName){
        return false;
	}
	
	
}

/*
 * Entity that makes two random draws on every update, each scaled by the time elapsed, and then
 * passes the update on to its children.
 */
package com.brivarix.zombies_on_a_plane.game.audio;

import java.util.Random;

import org.andengine.entity.Entity;

public class RandomZombieSound extends Entity {
    private static final float CHANCE_ZOMBIE1_PLAY_IN_1_SEC = 0.0142857142857F;
    private static final float CHANCE_ZOMBIE3_PLAY_IN_1_SEC = 0.0142857142857F;
    Random random = new Random();

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // The constant is 1/70. At 60 fps the elapsed time is about 0.0167 s, so the bound is
        // about 4200 and a hit comes about once in 70 seconds. A bound below 1 casts to 0 and
        // nextInt throws.
        if (random.nextInt((int) (1 / (CHANCE_ZOMBIE1_PLAY_IN_1_SEC * pSecondsElapsed))) == 1) {
        }
        if (random.nextInt((int) (1 / (CHANCE_ZOMBIE3_PLAY_IN_1_SEC * pSecondsElapsed))) == 1) {
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}

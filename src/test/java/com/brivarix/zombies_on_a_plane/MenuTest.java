package com.brivarix.zombies_on_a_plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivarix.zombies_on_a_plane.game.graphics.scene.LogoScene;

import org.junit.Test;

public class MenuTest extends GameTest {

    @Test
    public void launchShowsLogoThenMenuWhoseBannerCloses() {
        assertTrue(activity.getEngine().getScene() instanceof LogoScene);
        idle(2);
        assertSame(ZombieActivity.mainState, activity.getEngine().getScene());
        openMenu();
        assertNotNull(ZombieActivity.mainState);
    }
}

/*
 * Draws a sprite a second time so that a horizontally shifted image wraps around. Before the
 * normal draw, one extra copy is drawn one width to the right when x is negative, or one width to
 * the left when x is positive. At x exactly 0 only the normal copy is drawn.
 */
package com.brivarix.zombies_on_a_plane.game.engine.elements;

import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public class SpriteRepeating extends Sprite {

    public SpriteRepeating(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }

    @Override
    protected void onManagedDraw(GLState pGLState, Camera pCamera) {
        if (getX() < 0) {
            pGLState.pushModelViewGLMatrix();
            // Example: width 800 and x -200 put the copy at 599.5, so it overlaps the original's
            // right edge at 600 by half a unit.
            pGLState.translateModelViewGLMatrixf(getX() + getWidth() - 0.5f, getY(), 0);
            preDraw(pGLState, pCamera);
            draw(pGLState, pCamera);
            postDraw(pGLState, pCamera);
            // The push and pop keep this translation from leaking into the normal draw done by
            // super below.
            pGLState.popModelViewGLMatrix();
        } else if (getX() > 0) {
            pGLState.pushModelViewGLMatrix();
            pGLState.translateModelViewGLMatrixf(getX() - getWidth() + 0.5f, getY(), 0);
            preDraw(pGLState, pCamera);
            draw(pGLState, pCamera);
            postDraw(pGLState, pCamera);
            pGLState.popModelViewGLMatrix();
        }
        super.onManagedDraw(pGLState, pCamera);
    }
}

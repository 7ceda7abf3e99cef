/*
 * Sprite base that passes in the app-wide vertex buffer object manager and stores an anchor-point
 * code. Anchor codes are plain ints from 0 to 4. Setting one only records it; repositioning is
 * left to subclasses through an empty hook.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends org.andengine.entity.sprite.Sprite {

    private static VertexBufferObjectManager spriteVertexBufferObjectManager;

    static {
        // Captured once at class load, so ZombieActivity.vertexBufferObjectManager must be set
        // before any sprite of this class is created.
        spriteVertexBufferObjectManager = ZombieActivity.vertexBufferObjectManager;
    }

    public static final int CENTER_POINT = 0;
    public static final int LEFT_UP_POINT = 1;
    public static final int LEFT_DOWN_POINT = 2;
    public static final int RIGHT_UP_POINT = 3;
    public static final int RIGHT_DOWN_POINT = 4;

    protected int nowAnchorPoint = LEFT_UP_POINT;

    /**
     * Empty here. setAnchorPoint does not call it, so a subclass that needs repositioning must
     * call it itself.
     */
    protected void updatePositionFromAnchorPoint() {}

    public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, spriteVertexBufferObjectManager);
    }

    public Sprite(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, spriteVertexBufferObjectManager);
    }

    public void setAnchorPoint(int pAnchorPoint) {
        // No range check: values outside 0 to 4 are stored as given.
        this.nowAnchorPoint = pAnchorPoint;
    }

    public void setDefaultAnchorPoint() {
        this.nowAnchorPoint = LEFT_UP_POINT;
    }
}

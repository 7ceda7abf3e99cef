// Stand-in for AndEngine's Shape: an entity that can be a touch area. Nothing is drawn, so no vertex buffer is needed.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.vbo.IVertexBufferObject;

public abstract class Shape extends Entity implements IShape {

    protected final ShaderProgram mShaderProgram;

    public Shape(float pX, float pY, ShaderProgram pShaderProgram) {
        super(pX, pY);
        mShaderProgram = pShaderProgram;
    }

    /**
     * Null here; AndEngine shapes return their vertex buffer.
     */
    @Override
    public IVertexBufferObject getVertexBufferObject() {
        return null;
    }

    protected void onUpdateVertices() {
    }

    @Override
    public boolean contains(float pX, float pY) {
        return false;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}

// Stand-in for AndEngine's RectangularShape: a shape with an unscaled width and height; it scales and rotates about
// its centre, and contains a scene point that falls inside it after its own and its parents' transforms.
package org.andengine.entity.shape;

import org.andengine.opengl.shader.ShaderProgram;

public abstract class RectangularShape extends Shape {

    protected float mWidth;
    protected float mHeight;

    public RectangularShape(float pX, float pY, float pWidth, float pHeight, ShaderProgram pShaderProgram) {
        super(pX, pY, pShaderProgram);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setSize(float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
        onUpdateVertices();
    }

    @Override
    public float getScaleCenterX() {
        return mWidth / 2;
    }

    @Override
    public float getScaleCenterY() {
        return mHeight / 2;
    }

    @Override
    public boolean contains(float pX, float pY) {
        float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }
}

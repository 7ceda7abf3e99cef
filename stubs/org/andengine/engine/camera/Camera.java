// Stand-in for AndEngine's Camera: the part of the scene that the view shows.
package org.andengine.engine.camera;

public class Camera {

    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mXMin = pX;
        mXMax = pX + pWidth;
        mYMin = pY;
        mYMax = pY + pHeight;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public float getWidth() {
        return getXMax() - getXMin();
    }

    public float getHeight() {
        return getYMax() - getYMin();
    }

    public float getCenterX() {
        return (mXMin + mXMax) / 2;
    }

    public float getCenterY() {
        return (mYMin + mYMax) / 2;
    }

    public void setCenter(float pCenterX, float pCenterY) {
        float dx = pCenterX - getCenterX();
        float dy = pCenterY - getCenterY();
        mXMin += dx;
        mXMax += dx;
        mYMin += dy;
        mYMax += dy;
    }

    /** Maps a point of a view of the given size, which shows this camera, into scene coordinates. */
    public float[] convertSurfaceToSceneCoordinates(float pX, float pY, int pSurfaceWidth, int pSurfaceHeight) {
        return new float[] {getXMin() + pX / pSurfaceWidth * getWidth(), getYMin() + pY / pSurfaceHeight * getHeight()};
    }
}

// Stand-in for AndEngine's ZoomCamera: a zoom factor above 1 shows less of the scene around the centre.
package org.andengine.engine.camera;

public class ZoomCamera extends BoundCamera {

    private float mZoomFactor = 1;

    public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public float getZoomFactor() {
        return mZoomFactor;
    }

    /**
     * Only stores the factor; AndEngine's ZoomCamera also clamps the view to its bounds when
     * bounds are enabled.
     */
    public void setZoomFactor(float pZoomFactor) {
        mZoomFactor = pZoomFactor;
    }

    @Override
    public float getXMin() {
        return getCenterX() - (getCenterX() - mXMin) / mZoomFactor;
    }

    @Override
    public float getXMax() {
        return getCenterX() + (mXMax - getCenterX()) / mZoomFactor;
    }

    @Override
    public float getYMin() {
        return getCenterY() - (getCenterY() - mYMin) / mZoomFactor;
    }

    @Override
    public float getYMax() {
        return getCenterY() + (mYMax - getCenterY()) / mZoomFactor;
    }
}

// Stand-in for AndEngine's BaseTextureAtlasSource: the position and size of a source in its atlas.
package org.andengine.opengl.texture.atlas.source;

public abstract class BaseTextureAtlasSource implements ITextureAtlasSource {

    protected int mTextureX;
    protected int mTextureY;
    protected int mTextureWidth;
    protected int mTextureHeight;

    public BaseTextureAtlasSource(int pTextureX, int pTextureY, int pTextureWidth, int pTextureHeight) {
        mTextureX = pTextureX;
        mTextureY = pTextureY;
        mTextureWidth = pTextureWidth;
        mTextureHeight = pTextureHeight;
    }

    @Override
    public int getTextureX() {
        return mTextureX;
    }

    @Override
    public int getTextureY() {
        return mTextureY;
    }

    @Override
    public void setTextureX(int pTextureX) {
        mTextureX = pTextureX;
    }

    @Override
    public void setTextureY(int pTextureY) {
        mTextureY = pTextureY;
    }

    @Override
    public int getTextureWidth() {
        return mTextureWidth;
    }

    @Override
    public int getTextureHeight() {
        return mTextureHeight;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + mTextureWidth + " x " + mTextureHeight + ")";
    }
}

// Stand-in for AndEngine's ITextureAtlasSource: a rectangle of pixels placed in an atlas.
package org.andengine.opengl.texture.atlas.source;

public interface ITextureAtlasSource {

    int getTextureX();

    int getTextureY();

    void setTextureX(int pTextureX);

    void setTextureY(int pTextureY);

    int getTextureWidth();

    int getTextureHeight();

    ITextureAtlasSource deepCopy();
}

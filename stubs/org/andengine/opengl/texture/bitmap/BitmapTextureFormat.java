// Stand-in for AndEngine's BitmapTextureFormat: a token without OpenGL.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
    RGBA_8888
}

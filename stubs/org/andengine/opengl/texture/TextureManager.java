// Stand-in for AndEngine's TextureManager: the activity's textures are made against it (a token without OpenGL).
package org.andengine.opengl.texture;

public class TextureManager {
}

// Stand-in for AndEngine's FontManager: the activity's fonts are made against it (a token without OpenGL).
package org.andengine.opengl.font;

public class FontManager {
}

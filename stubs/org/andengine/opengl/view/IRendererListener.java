// Stand-in for AndEngine's IRendererListener: the game activity listens to the renderer (no surface here, no calls).
package org.andengine.opengl.view;

public interface IRendererListener {
}

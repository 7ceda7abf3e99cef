// Stand-in for AndEngine's GLState: the draw pass carries it, and there is no OpenGL here, so it draws nothing.
package org.andengine.opengl.util;

public class GLState {

    /**
     * These are empty here; AndEngine's GLState changes the model-view matrix stack.
     */
    public void pushModelViewGLMatrix() {
    }

    public void popModelViewGLMatrix() {
    }

    public void translateModelViewGLMatrixf(float pX, float pY, float pZ) {
    }
}

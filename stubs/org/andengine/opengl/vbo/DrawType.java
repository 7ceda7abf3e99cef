// Stand-in for AndEngine's DrawType: a token without OpenGL.
package org.andengine.opengl.vbo;

public enum DrawType {
    STATIC, DYNAMIC, STREAM
}

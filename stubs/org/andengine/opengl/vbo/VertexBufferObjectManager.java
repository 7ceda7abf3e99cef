// Stand-in for AndEngine's VertexBufferObjectManager: a token without OpenGL; shapes also take null.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}

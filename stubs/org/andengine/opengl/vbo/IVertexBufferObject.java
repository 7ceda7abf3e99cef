// Stand-in for AndEngine's IVertexBufferObject: no vertex buffers without OpenGL, only the type.
package org.andengine.opengl.vbo;

public interface IVertexBufferObject {
}

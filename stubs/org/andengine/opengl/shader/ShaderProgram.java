// Stand-in for AndEngine's ShaderProgram: a token without OpenGL.
package org.andengine.opengl.shader;

public class ShaderProgram {
}

/*
 * Keeps one OpenGL ES 2 EGL context across GLSurfaceView surface loss. createContext builds it
 * only while none is stored and otherwise returns the stored one. destroyContext only records the
 * EGL, display and context handles, and completelyDestroyContext later uses those handles to
 * actually destroy the context.
 */
package com.brivarix.zombies_on_a_plane.game.graphics;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class ContextSaver implements GLSurfaceView.EGLContextFactory {

    private EGLContext mContext;
    private EGL10 mEgl;
    private EGLDisplay mDisplay;
    private int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    public void completelyDestroyContext() {
        if (mEgl != null && mDisplay != null && mContext != null)
            mEgl.eglDestroyContext(mDisplay, mContext);
    }

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        if (mContext == null) {
            // The attribute list asks for client version 2 and ends with EGL_NONE, the terminator
            // EGL expects.
            int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE };
            mContext = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attrib_list);
        }
        return mContext;
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        mEgl = egl;
        mDisplay = display;
        mContext = context;
    }
}

// Stand-in for AndEngine's RenderSurfaceView: a plain view in place of the GL surface. There is nothing to render;
// the engine it is given takes every touch on it.
package org.andengine.opengl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {

    public RenderSurfaceView(Context pContext) {
        super(pContext);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setRenderer(final Engine pEngine, IRendererListener pRendererListener) {
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View pView, MotionEvent pMotionEvent) {
                pEngine.onTouch(pMotionEvent, pView.getWidth(), pView.getHeight());
                return true;
            }
        });
    }
}

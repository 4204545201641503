/*
 * A GLSurfaceView with an OpenGL ES 2 context whose renderer hands resizing and drawing to
 * CoreApi. Rendering runs continuously, and each frame sleeps on the GL thread as needed so frames
 * start about 33 ms apart.
 */
package com.me.xapp.gui.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.me.sipstack.CoreApi;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GlPreviewView extends GLSurfaceView
{

    public GlPreviewView(Context context)
    {
        super(context);

        setEGLContextClientVersion(2);
        setRenderer(new FrameRenderer());
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }
    
    final class FrameRenderer implements GLSurfaceView.Renderer
    {
        
        /**
         * Set when the renderer is created, so the first frame also waits out any part of 33 ms
         * not yet elapsed.
         */
        private long lastFrameTime = System.currentTimeMillis();
        private long currentTime;

        @Override
        public final void onSurfaceCreated(GL10 gl, EGLConfig config)
        {
            ;
        }

        @Override
        public final void onSurfaceChanged(GL10 gl, int width, int height)
        {
            CoreApi.resizeOpenGlDevice(width, height);
        }

        @Override
        public final void onDrawFrame(GL10 gl)
        {
        	currentTime = System.currentTimeMillis();
            long dt = currentTime - lastFrameTime;
            // Example: 10 ms since the last frame means sleeping 23 ms, about 30 frames per
            // second. An interrupt is printed and the frame is still drawn.
            if (dt < 33) {
	            try {
	            	Thread.sleep(33 - dt);
	            } catch (InterruptedException e) {
	            	e.printStackTrace();
	            }
            }
            // Taken after the sleep and before drawing, so drawing time counts toward the next 33
            // ms interval.
            lastFrameTime = System.currentTimeMillis();
        	CoreApi.renderOpenGlDevice();
        }

    }

}

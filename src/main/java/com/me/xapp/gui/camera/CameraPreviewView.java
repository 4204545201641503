/*
 * A SurfaceView that owns the camera for the length of its surface. When the surface is created it
 * opens the first front-facing camera, or camera 0, and picks a preview size. It then works out
 * the display orientation and tells CoreApi the frame size and encode format before starting the
 * preview with the given frame callback. surfaceChanged restarts the preview with that
 * orientation, and surfaceDestroyed stops and releases the camera. CameraFrameController reads
 * getDisplayOrientation to rotate each frame.
 */
package com.me.xapp.gui.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.me.sipstack.CoreApi;

import java.io.IOException;
import java.util.List;

public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback
{
    private final static String TAG = CameraPreviewView.class.getSimpleName();
    
    private Activity activity;
    private SurfaceHolder holder;
    private Camera camera;
    private Camera.PreviewCallback previewCallback;
    /**
     * -1 until a camera opens; it keeps the last opened id after surfaceDestroyed releases the
     * camera.
     */
    private int cameraId = -1;
    /**
     * Set only when a camera is opened; stays 0 before that.
     */
    private int displayOrientation;

    public CameraPreviewView(Activity activity, Camera.PreviewCallback previewCallback)
    {
        super(activity);
        
        this.activity = activity;
        this.holder = getHolder();
        this.holder.addCallback(this);
        // The push-buffers type is required for camera preview on older platform versions and
        // ignored on newer ones.
        this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.previewCallback = previewCallback;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        if (this.holder.getSurface() == null) {
            return;
        }
        
        // A camera still held from before is reused as is, and only the preview start further down
        // runs again.
        if (camera == null) {
        	
            cameraId = -1;
            int i, numberOfCameras = Camera.getNumberOfCameras();
            if (numberOfCameras > 0) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                for (i = 0; i < numberOfCameras; i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    	// be done, this cam already chosen
                        break;
                    }
                }
                // When the loop finished without finding a front camera, i equals the count, so
                // camera 0 is used instead.
                if (i >= numberOfCameras) { // not found
                    i = 0;
                }

                try {
                    camera = Camera.open(i);
                    cameraId = i;
                    Log.i(TAG, "Opened camera: " + cameraId);
                }
                catch (RuntimeException ex) {
                    Log.e(TAG, "Error opening camera: " + ex.getMessage());
                    camera = null;
                }
                
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    List<Camera.Size> sizes = params.getSupportedPreviewSizes();
                    // Starts from the first listed size and takes the listed size of smallest width
                    // that is still at least 352 x 288; width and height come from one entry, as
                    // setParameters accepts only a listed pair.
                    int width = sizes.get(0).width;
                    int height = sizes.get(0).height;
                    for (int j = 1; j < sizes.size(); j++) {
                        Camera.Size currentSize = sizes.get(j);
                        // Example: sizes 640x480, 320x240, 352x288, 1280x720 pick 352x288. If the
                        // first entry is narrower than 352, no later entry can replace it. An
                        // empty list throws at get(0).
                        if (currentSize.width >= 352 && currentSize.height >= 288 && width > currentSize.width) {
                            width = currentSize.width;
                            height = currentSize.height;
                        }
                    }
                    params.setPreviewSize(width, height);
                    camera.setParameters(params);
                    
                    int degrees;
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(cameraId, info);

                    int rotation = this.activity.getWindowManager().getDefaultDisplay().getRotation();
                    switch (rotation) {
                        case Surface.ROTATION_0: degrees = 0; break;
                        case Surface.ROTATION_90: degrees = 90; break;
                        case Surface.ROTATION_180: degrees = 180; break;
                        case Surface.ROTATION_270: degrees = 270; break;
                        default: degrees = 0; break;
                    }

                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        // Example: a front camera mounted at 270 on an unrotated display gives 90,
                        // as does a back camera at 90; a back camera at 90 with the display at 90
                        // gives 0.
                        this.displayOrientation = (360 - ((degrees + info.orientation) % 360)) % 360;
                    } else {  // back-facing
                        this.displayOrientation = (info.orientation - degrees + 360) % 360;
                    }

                    // a rotated preview hands the native side the swapped size
                    if (displayOrientation != 0 && displayOrientation != 180) {
                        // Example: 352x288 at orientation 90 reports 288x352 with encode format 1.
                        CoreApi.changeCameraFormat(height, width);
                        CoreApi.changeEncodeVideoFormat(1);
                    }
                    else {
                        CoreApi.changeCameraFormat(width, height);
                        CoreApi.changeEncodeVideoFormat(0);
                    }
                }
            }
            else {
                Log.w(TAG, "No camera found !");
            }
           
        }

        // Runs for a freshly opened camera and for a reused one; an IOException is logged and the
        // camera stays open.
        if (camera != null) {
            try {
                camera.setPreviewCallback(previewCallback);
                camera.setPreviewDisplay(this.holder);
                camera.startPreview();
            }
            catch (IOException ex) {
                Log.e(TAG, "Error setting camera preview: " + ex.getMessage());
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // The callback is cleared before release so no frame arrives for a released camera.
        // Nulling the field makes the next surfaceCreated open a camera again.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        if (this.holder.getSurface() == null || camera == null) {
            return;
        }
        
        try {
            // Failure here is ignored, because the preview may not be running yet.
            camera.stopPreview();
        } catch (Exception ex) {
        	; // ignore
        }
        
        // The orientation computed in surfaceCreated reaches the camera only here, and the
        // platform calls surfaceChanged at least once after each surface creation.
        camera.setDisplayOrientation(displayOrientation);
        
        try {
            camera.setPreviewCallback(previewCallback);
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
        }
        catch (Exception ex) {
            Log.e(TAG, "Error starting camera preview: " + ex.getMessage());
        }
    }
    
    public final int getDisplayOrientation()
    {
        return displayOrientation;
    }
    
    /**
     * False when no camera has ever opened; otherwise it checks the facing of the last opened id,
     * even if that camera has since been released.
     */
    public final boolean isBackCamera()
    {
    	if (cameraId == -1) {
    		return false;
    	}
    	
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
        	return true;
        }
        
        return false;
    }
    
}

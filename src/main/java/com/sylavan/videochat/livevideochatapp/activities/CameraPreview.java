/*
 * Shows a camera's preview on its own surface. The surface callbacks and setCamera all end in
 * startPreview, which binds the holder and starts the preview whenever a camera is present. The
 * class never opens or releases a camera; the caller owns it, and surfaceDestroyed does nothing.
 */
package com.sylavan.videochat.livevideochatapp.activities;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/*
* this class shows the preview of the camera it is given; setCamera moves the preview to another camera
* */

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final SurfaceHolder mHolder;
    private Camera mCamera;

    /**
     * The callback is registered here, so the preview starts on its own once the surface is
     * created.
     */
    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        mHolder = getHolder();
        mHolder.addCallback(this);
    }

    public void setCamera(Camera camera) {
        // The earlier camera's preview is left as it was; only the new camera is bound to this
        // surface.
        mCamera = camera;
        startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A null camera makes every path return early, so a preview built with null stays blank
        // until setCamera gives it one.
        if (mCamera == null) {
            return;
        }
        try {
            // The running preview is stopped before it is bound again for the new surface size; a
            // failure is only logged, so the restart still runs.
            mCamera.stopPreview();
        } catch (Exception e) {
            Log.d("CameraPreview", "stopPreview: " + e.getMessage());
        }
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void startPreview() {
        if (mCamera == null) {
            return;
        }
        // The activity may have released this camera already; the preview then stays empty.
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.d("CameraPreview", "startPreview: " + e.getMessage());
        }
    }
}

/*
 * Creates the camera preview view and receives its preview frames. Each frame is turned by the
 * view's display orientation plus 180 degrees before being pushed to CoreApi with its resulting
 * width and height. A frame is handled as a full-size luma plane followed by interleaved chroma
 * pairs, width*height*3/2 bytes in all. attach and detach add and remove the view in the
 * container, and the view's surface lifecycle opens and releases the camera.
 */
package com.me.xapp.gui.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.widget.FrameLayout;

import com.me.sipstack.CoreApi;

public final class CameraFrameController implements Camera.PreviewCallback
{
	private CameraPreviewView cameraView;
    private FrameLayout container;

	public CameraFrameController(Activity root, FrameLayout group)
	{
		cameraView = new CameraPreviewView(root, this);
        container = group;
	}
	
    /**
     * The view is added only when it has no parent, so repeated attach calls do not add it twice.
     */
    public final void attach()
    {
        if (container != null) {
            if (cameraView.getParent() == null) {
                container.addView(cameraView);
            }
        }
    }

    public final void detach()
    {
    	if (container != null) {
            // Removed whichever camera it shows, so its surface goes and releases the camera;
            // attach adds it back.
            if (cameraView.getParent() != null) {
            	container.removeView(cameraView);
            }
        }
    }

	@Override
	public final void onPreviewFrame(byte[] data, Camera camera)
	{
		Camera.Size previewSize = camera.getParameters().getPreviewSize();

        int degrees = 0;
        // Example: orientation 90 gives 270, the +90 branch; 270 gives 90, the -90 branch; 0 gives
        // 180, a half turn; 180 gives 0, which is pushed unchanged.
        int rotateDegrees = (cameraView.getDisplayOrientation() + 180) % 360;
        switch (rotateDegrees) {
	        case 180:
	            data = rotate180(data, previewSize.width, previewSize.height);
	        	break;
	        case 90:
	            degrees = -90;
	        	break;
	        case 270:
	            degrees = 90;
	        	break;
        }
        if (degrees != 0) {
			byte[] rotatedData = null;
			rotatedData = new byte[previewSize.width * previewSize.height * 3 / 2];

			int width, height;
			if (degrees == -90) {
				width = previewSize.width;
				height = previewSize.height;

				int y_size = width * height;
				int buffser_index = 0;

				// Each output row is one input column read bottom to top, giving width rows of
				// height bytes each.
				for (int i = 0; i < width; i++) {
					for (int j = height - 1; j >= 0; j--) {
						rotatedData[buffser_index++] = data[j * width + i];
					}
				}

				// set U/V for rotating 90 degree
				int i, j, uvIndex;
				// Chroma is filled from the end backwards, walking pairs from the rightmost
				// column; writing i before i-1 while moving backwards keeps each pair's byte
				// order.
				uvIndex = width * height * 3 / 2 - 1;
				for (i = width - 1; i > 0; i = i - 2) {
					for (j = 0; j < height / 2; j++) {
						rotatedData[uvIndex--] = data[y_size + j * width + i];
						rotatedData[uvIndex--] = data[y_size + j * width
								+ (i - 1)];
					}
				}

				data = rotatedData;
				// The rotated frame is height wide and width tall, so the dimensions go out
				// swapped.
				CoreApi.pushToNative(data, height, width);
			} else if (degrees == 90) {
				width = previewSize.width;
				height = previewSize.height;

				byte[] yuv = null;
				yuv = new byte[width * height * 3 / 2];

				int uv_height = 0;
				int uv_start_index = 0;
				// If both are zero, the chroma height and start stay 0 and the loops below copy
				// nothing.
				if ((width != 0) || (height != 0)) {
					uv_height = height >> 1;
					uv_start_index = (width * height);
				}

				int i, j;
				int y_index;

				int yIndex = 0;
				// Transposes luma: output row i is input column i read top to bottom.
				for (i = 0; i < width; i++) {
					y_index = 0;
					for (j = 0; j < height; j++) {
						yuv[yIndex++] = data[y_index + i];
						y_index += width;
					}
				}

				int dwIndex_u;
				int dwIndex_v;
				for (i = 0; i < width; i = i + 2) {
					dwIndex_u = uv_start_index;
					dwIndex_v = uv_start_index + 1;

					for (j = 0; j < uv_height; j++) {
						yuv[yIndex++] = data[dwIndex_u + i];
						yuv[yIndex++] = data[dwIndex_v + i];
						dwIndex_u += width;
						dwIndex_v += width;
					}
				}

				// The transposed frame is then given a half turn; rotate180 depends only on the
				// total byte count, so passing the original width and height is enough.
				data = rotate180(yuv, width, height);
				CoreApi.pushToNative(data, height, width);
			} // end 90
        }
        else {
        	// Frames needing no rotation are pushed as received, with the preview's own size.
        	CoreApi.pushToNative(data, previewSize.width, previewSize.height);
        }
	}
	
	/**
	 * Reverses the luma bytes, and reverses the order of the chroma pairs while keeping the two
	 * bytes of each pair in place. Example: chroma a b c d becomes c d a b.
	 */
	private static byte[] rotate180(byte data[], int width, int height)
	{
		byte rotatedData[] = new byte[width * height * 3 / 2];
		int yIndex = 0;
		int uvIndex = width * height * 3 / 2;

		for (int i = width * height - 1; i >= 0; i--) {
			rotatedData[yIndex++] = data[i];
		}

		int i = uvIndex - 1;
		for (; i >= width * height; i -= 2) {
			// U
			rotatedData[yIndex++] = data[i - 1];
			// V
			rotatedData[yIndex++] = data[i];
		}

		return  rotatedData;
	}

}

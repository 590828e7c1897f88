/*
 * Static helpers for the legacy android.hardware.Camera API that share no state, so each can be
 * called alone and in any order. They open a camera by facing direction, build output paths for
 * captured images and videos, derive a "_compressed" sibling path from an existing file name, and
 * choose a recording size. The size choice accepts only sizes the camera can also preview, and
 * prefers the target aspect ratio.
 */
package com.zalleren.android.util;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CameraHelper {
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * Checks camera ids from 0 upward and opens the first whose facing equals position, which is
     * compared with the CameraInfo facing constants; returns null when no camera matches.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static Camera getDefaultCamera(int position) {
        int mNumCams = Camera.getNumberOfCameras();
        // A single CameraInfo is reused, and getCameraInfo overwrites it on each pass.
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        for (int i = 0; i < mNumCams; i++) {
            Camera.getCameraInfo(i, camInfo);
            if (camInfo.facing == position) {
                return Camera.open(i);
            }
        }
        return null;
    }

    public static Camera getDefaultCameraInstance() {
        // The no-argument open() gives the first back-facing camera, or null if the device has
        // none.
        return Camera.open();
    }

    /**
     * Inserts "_compressed" before the last dot, so "/v/clip.mp4" becomes
     * "/v/clip_compressed.mp4"; returns null for empty input, for a name with no dot, or for a dot
     * at index 0.
     */
    public static String getOutputCompressedMediaFile(String source) {
        if (TextUtils.isEmpty(source))
            return null;
        int point = source.lastIndexOf(".");
        if (point > 0) {
            return source.substring(0, point) + "_compressed" + source.substring(point);
        } else {
            return null;
        }
    }

    /**
     * Create a file for saving an image or video
     */
    public static File getOutputMediaFile(int type) {
        // Check that the SDCard is mounted
        if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED))
            return null;
        // Files go in a "LitbVideo" folder under the public Pictures directory, which is created
        // on first use.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "LitbVideo");

        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                Log.d("CameraSample", "failed to create directory");
                return null;
            }
        }
        // The timestamp has one-second resolution, so two calls within the same second return the
        // same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File mediaFile;

        // Only a File path is built and no file is created; a type other than the two constants
        // yields null.
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(storageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(storageDir.getPath() + File.separator
                    + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Two passes over the candidates: the first keeps sizes within 0.1 of w/h, and the second
     * drops the ratio test only if the first finds nothing. Both passes pick the height closest to
     * h among sizes that previewSizes also contains, and the result is null if none qualify.
     */
    public static Camera.Size getOptimalVideoSize(List<Camera.Size> supportedVideoSizes,
                                                  List<Camera.Size> previewSizes, int w, int h) {
        // Allowed deviation from the target aspect ratio.
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) w / h;

        // Supported video sizes list might be null, it means that we are allowed to use the preview
        // sizes
        List<Camera.Size> videoSizes;
        if (supportedVideoSizes != null) {
            videoSizes = supportedVideoSizes;
        } else {
            videoSizes = previewSizes;
        }
        Camera.Size optimalSize = null;

        // Start with max value and refine as we iterate over available video sizes. This is the
        // minimum difference between view and camera height.
        double minDiff = Double.MAX_VALUE;

        double minHeightDiff = Double.MAX_VALUE;
        // Find size
        for (Camera.Size size : videoSizes) {
            // For example, a target of 1920x1080 gives about 1.78, and 640x480 gives 1.33; the
            // 0.44 gap exceeds the tolerance, so that size is skipped.
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            // The strict "<" keeps the earlier size when two are equally close in height.
            if (Math.abs(size.height - h) < minHeightDiff && previewSizes.contains(size)) {
                optimalSize = size;
                minHeightDiff = Math.abs(size.height - h);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            for (Camera.Size size : videoSizes) {
                if (Math.abs(size.height - h) < minDiff && previewSizes.contains(size)) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }
        return optimalSize;
    }
}

// Stand-in for Glide's com.bumptech.glide.load.resource.bitmap.VideoDecoder: the options that pick
// the frame taken from a video (read by RequestBuilder through MediaMetadataRetriever).
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaMetadataRetriever;

import com.bumptech.glide.load.Option;

public final class VideoDecoder {
    public static final Option<Long> TARGET_FRAME = Option.memory("VideoDecoder.TargetFrame", -1L);
    public static final Option<Integer> FRAME_OPTION = Option.memory("VideoDecoder.FrameOption", MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

    private VideoDecoder() {
    }
}

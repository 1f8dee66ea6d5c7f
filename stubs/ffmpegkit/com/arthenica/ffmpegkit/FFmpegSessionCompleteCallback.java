package com.arthenica.ffmpegkit;

/**
 * Stand-in for FFmpegKit's callback, called once the session has ended.
 */
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}

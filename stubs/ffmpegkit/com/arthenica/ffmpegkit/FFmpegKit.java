package com.arthenica.ffmpegkit;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FFmpegKit, which no registry here serves: it runs no FFmpeg. A command's first
 * input ("-i" file) is copied unchanged to its output (the last argument), so the caller still
 * gets a playable file, only without the filters, on a background thread.
 */
public class FFmpegKit {

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback callback) {
        FFmpegSession session = new FFmpegSession();
        new Thread(() -> {
            List<String> args = new ArrayList<>(List.of(command.trim().split("\\s+")));
            int input = args.indexOf("-i");
            try {
                Files.copy(new File(args.get(input + 1)).toPath(), new File(args.get(args.size() - 1)).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
                session.log("stand-in: input copied to output, no filter applied");
            } catch (Exception e) {
                session.log("stand-in: " + e);
            }
            callback.apply(session);
        }).start();
        return session;
    }
}

package com.arthenica.ffmpegkit;

/**
 * Stand-in for FFmpegKit's session: it holds the lines the stand-in logged.
 */
public class FFmpegSession {

    private final StringBuilder logs = new StringBuilder();

    void log(String line) {
        logs.append(line).append('\n');
    }

    public String getAllLogsAsString() {
        return logs.toString();
    }
}

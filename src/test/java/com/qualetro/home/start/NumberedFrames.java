package com.qualetro.home.start;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A message the phone splits into frames for a controller (a firmware pack, a floor table): each frame's
 * first byte numbers it from 10 on, the last frame's is 256 less its number, and a message that fits in one
 * frame has 00. The frames are put back together by their numbers, in whatever order they come; a message
 * with a frame missing comes out empty.
 */
final class NumberedFrames {
    private final Map<Integer, byte[]> frames = new HashMap<>();
    private int count = -1;

    /** Takes a frame; the whole message once its last frame and all before it are in, else null. */
    byte[] add(byte[] frame) {
        int number = frame[0] & 0xff;
        byte[] body = new byte[frame.length - 1];
        System.arraycopy(frame, 1, body, 0, body.length);
        if (number == 0 && frames.isEmpty()) {
            count = 1;
            frames.put(0, body);
        } else if (number >= 0x10 && number < 0x80) {
            frames.put(number - 0x10, body);
        } else if (number > 0x80) {
            count = 0x100 - number - 0x10 + 1;
            frames.put(count - 1, body);
        }
        if (count < 0 || frames.size() < count) return null;
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        for (int i = 0; i < count && frames.containsKey(i); i++) message.write(frames.get(i), 0, frames.get(i).length);
        boolean whole = frames.size() == count && frames.containsKey(count - 1);
        frames.clear();
        count = -1;
        return whole ? message.toByteArray() : new byte[0];
    }
}

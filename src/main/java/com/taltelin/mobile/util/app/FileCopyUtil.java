package com.taltelin.mobile.util.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Class for copying files.
 */

public class FileCopyUtil {

    /**
     * Copies file using channels
     * @param source - source file to copy from
     * @param destination - file destination to copy to
     * @throws IOException
     */
    public static void copyFile(File source, File destination) throws IOException {
        // Creating the file first makes an empty destination exist even if opening the source
        // fails later.
        if (!destination.exists()) {
            destination.createNewFile();
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel src = null;
        FileChannel dest = null;
        try {
            fis = new FileInputStream(source);
            src = fis.getChannel();
            fos = new FileOutputStream(destination);
            dest = fos.getChannel();
            long size = src.size();
            long startPos = 0;
            // transferFrom may move fewer bytes than asked, so the loop repeats until the byte
            // count reaches the source size.
            while (startPos < size) {
                // Each call reads from the source channel's current position and writes at the
                // destination offset reached so far.
                long transferred = dest.transferFrom(src, startPos, size - startPos);
                if (transferred <= 0) {
                    break;
                }
                startPos += transferred;
                dest.position(startPos);
            }
        } finally {
            // Closing a channel also closes its stream, so the stream is closed directly only when
            // no channel was obtained.
            if (src != null) {
                src.close();
            } else if (fis != null) {
                fis.close();
            }
            if (dest != null) {
                dest.close();
            } else if (fos != null){
                fos.close();
            }
        }
    }
}

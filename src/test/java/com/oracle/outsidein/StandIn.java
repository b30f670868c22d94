/*
 * Shared helpers for the tests. A static initializer creates a temporary log file and passes its
 * path as OILINK_STANDIN_LOG to engine processes the library starts, and the engine appends one
 * line per request there. log and requests read that file back, while write, read, zip and Channel
 * build sources and sinks. All text goes through ISO-8859-1, which maps each byte to one char and
 * back, so bytes round-trip unchanged.
 */
package com.oracle.outsidein;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.solbero.oilink.OILink;

/**
 * Test support: points the library at the engine's stand-in in stubs/oit and reads the stand-in's
 * request log. Each test class runs in a JVM of its own, so the location is set once per class.
 */
final class StandIn {
    /**
     * Relative, so it resolves against the working folder the tests run in.
     */
    static final File LOCATION = new File("stubs/oit");
    static final File LOG;

    static {
        try {
            LOG = File.createTempFile("oilink-standin", ".log");
        } catch (IOException e) {
            // A static initializer cannot throw the checked IOException.
            throw new ExceptionInInitializerError(e);
        }
        LOG.deleteOnExit();
        // The engine reads this variable once when it starts, so this must run before the first
        // engine is started for that engine to log.
        OILink.setAdditionalEnv(new String[] {"OILINK_STANDIN_LOG", LOG.getAbsolutePath()});
    }

    private StandIn() {
    }

    /** Sets the stand-in's folder as the engine's location. */
    static void use() throws OutsideInException {
        // Sets the location only while no engine is available, because a second setLocation
        // throws; this lets several tests in one class each call use.
        if (OILink.getStatus() == null || !OILink.getStatus().isAvailable()) {
            OutsideIn.setLocation(LOCATION);
        }
    }

    /** The lines the stand-in logged so far: process id, request type, fields. */
    static List<String> log() throws IOException {
        return Files.readAllLines(LOG.toPath(), StandardCharsets.ISO_8859_1);
    }

    /** The logged requests of one type. */
    static List<String> requests(String type) throws IOException {
        List<String> found = new ArrayList<>();
        for (String line : log()) {
            // The request type is the second space-separated field; EXIT lines, logged as just
            // process id and EXIT, match too.
            if (line.split(" ")[1].equals(type)) {
                found.add(line);
            }
        }
        return found;
    }

    static File write(File dir, String name, String text) throws IOException {
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
        return file;
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }

    /** A ZIP of entries given as name, text, name, text...; a name ending in / is a folder. */
    static File zip(File dir, String name, long time, String... entries) throws IOException {
        File file = new File(dir, name);
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(file.toPath()))) {
            // Entries come in name and text pairs, so i steps by two; every entry gets the same
            // modification time.
            for (int i = 0; i < entries.length; i += 2) {
                ZipEntry entry = new ZipEntry(entries[i]);
                entry.setTime(time);
                zip.putNextEntry(entry);
                zip.write(entries[i + 1].getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return file;
    }

    /** A caller's channel over bytes in memory. */
    static final class Channel implements SeekableByteChannel6 {
        /**
         * data is the backing array and size the logical length within it; after growth or
         * truncation data can be longer than size.
         */
        private byte[] data;
        private int size;
        private int position;
        private boolean open = true;

        Channel(String text) {
            data = text.getBytes(StandardCharsets.ISO_8859_1);
            size = data.length;
        }

        String text() {
            return new String(data, 0, size, StandardCharsets.ISO_8859_1);
        }

        @Override
        public SeekableByteChannel6 position(long newPosition) {
            position = (int) newPosition;
            return this;
        }

        @Override
        public long position() {
            return position;
        }

        @Override
        public int read(ByteBuffer dst) {
            if (position >= size) {
                return -1;
            }
            int count = Math.min(dst.remaining(), size - position);
            dst.put(data, position, count);
            position += count;
            return count;
        }

        @Override
        public long size() {
            return size;
        }

        @Override
        public SeekableByteChannel6 truncate(long newSize) {
            // Only shrinks the logical length; a larger newSize leaves it as it is, and the
            // position stays where it was.
            size = (int) Math.min(size, newSize);
            return this;
        }

        @Override
        public int write(ByteBuffer src) {
            int count = src.remaining();
            if (position + count > data.length) {
                // Grows to at least the end of this write and at least double the old capacity.
                // From an empty channel, a 5-byte write gives a 5-byte array; a further 3-byte
                // write gives max(8, 10) = 10.
                data = Arrays.copyOf(data, Math.max(position + count, data.length * 2));
            }
            src.get(data, position, count);
            position += count;
            size = Math.max(size, position);
            return count;
        }

        @Override
        public boolean isOpen() {
            return open;
        }

        @Override
        public void close() {
            // Only clears the flag that isOpen reports.
            open = false;
        }
    }
}

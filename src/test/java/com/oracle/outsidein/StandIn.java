package com.oracle.outsidein;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.solbero.oilink.OILink;

/**
 * Test support: points the library at the engine's stand-in in stubs/oit and reads the stand-in's
 * request log. Each test class runs in a JVM of its own, so the location is set once per class.
 */
final class StandIn {
    static final File LOCATION = new File("stubs/oit");
    static final File LOG;

    static {
        try {
            LOG = File.createTempFile("oilink-standin", ".log");
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        LOG.deleteOnExit();
        OILink.setAdditionalEnv(new String[] {"OILINK_STANDIN_LOG", LOG.getAbsolutePath()});
    }

    private StandIn() {
    }

    /** Sets the stand-in's folder as the engine's location. */
    static void use() throws OutsideInException {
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
            for (int i = 0; i < entries.length; i += 2) {
                ZipEntry entry = new ZipEntry(entries[i]);
                entry.setTime(time);
                zip.putNextEntry(entry);
                zip.write(entries[i + 1].getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return file;
    }

    /** A caller's channel over a file. */
    static final class Channel implements SeekableByteChannel6 {
        private final FileChannel channel;

        Channel(File file, String mode) throws IOException {
            channel = new RandomAccessFile(file, mode).getChannel();
        }

        @Override
        public SeekableByteChannel6 position(long newPosition) throws IOException {
            channel.position(newPosition);
            return this;
        }

        @Override
        public long position() throws IOException {
            return channel.position();
        }

        @Override
        public int read(ByteBuffer dst) throws IOException {
            return channel.read(dst);
        }

        @Override
        public long size() throws IOException {
            return channel.size();
        }

        @Override
        public SeekableByteChannel6 truncate(long size) throws IOException {
            channel.truncate(size);
            return this;
        }

        @Override
        public int write(ByteBuffer src) throws IOException {
            return channel.write(src);
        }

        @Override
        public boolean isOpen() {
            return channel.isOpen();
        }

        @Override
        public void close() throws IOException {
            channel.close();
        }
    }
}

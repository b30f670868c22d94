/*
 * Drives OILink directly, without an Exporter. A byte buffer is exported into a file channel. That
 * output file is then read back through a channel and exported into a plain file, so each adapter
 * both feeds and receives the same text. StandIn.use() points the library at the engine before the
 * first call.
 */
package com.oracle.outsidein;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.StandardOpenOption;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.solbero.oilink.OIHandle;
import net.solbero.oilink.OILink;

/** ByteBuffer, FileChannel and File sources and sinks through OILink's own calls. */
class IOAdapterTest {
    @Test
    void readsAndWritesThroughEachAdapter(@TempDir File dir) throws Exception {
        StandIn.use();
        OILink link = new OILink();
        int format = FileFormat.FI_SEARCHTEXT.getId();
        File viaChannel = new File(dir, "channel.out");
        try (FileChannel sink = FileChannel.open(viaChannel.toPath(), StandardOpenOption.CREATE, StandardOpenOption.WRITE)) {
            OIHandle doc = link.DAOpenDocument(ByteBuffer.wrap("from a buffer".getBytes(StandardCharsets.ISO_8859_1)));
            OIHandle export = link.EXOpenExport(doc, format, sink, null);
            // The engine splits pages at form feeds, and this text has none, so one page is
            // reported.
            assertEquals(1, link.EXRunExport(export).getDwPageCount());
            // Closing the export makes the engine send end of data for the sink it opened; the
            // document is closed only after its export.
            link.EXCloseExport(export);
            link.DACloseDocument(doc);
        }
        assertEquals("from a buffer", StandIn.read(viaChannel));

        File viaFile = new File(dir, "file.out");
        try (FileChannel source = FileChannel.open(viaChannel.toPath())) {
            OIHandle doc = link.DAOpenDocument(source);
            OIHandle export = link.EXOpenExport(doc, format, viaFile, null);
            link.EXRunExport(export);
            link.EXCloseExport(export);
            link.DACloseDocument(doc);
        }
        link.endProcess();
        assertEquals("from a buffer", StandIn.read(viaFile));
    }
}

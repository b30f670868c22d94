/*
 * Exercises how an Exporter exposes the entries of a zip source. It counts and describes nodes,
 * saves a node's bytes to a file, and exports a node through a child exporter, either whole or by
 * byte range. Before each test a fresh zip is built with a folder entry docs/ and a file
 * docs/a.txt holding "alpha beta", both stamped with TIME. Range saves and exports need
 * setOpenForNonSequentialAccess(true) first, and one test shows the call refused without it.
 */
package com.oracle.outsidein;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The nodes of an archive, listed, saved and exported. */
class ArchiveTest {
    /**
     * This is a fixed timestamp taken in the default time zone. listsTheNodes expects the node's
     * time to equal it exactly as a Date.
     */
    static final long TIME = new GregorianCalendar(2021, GregorianCalendar.MAY, 6, 7, 8, 10).getTimeInMillis();

    @TempDir
    File dir;
    File zip;

    @BeforeAll
    static void engine() throws Exception {
        StandIn.use();
    }

    @BeforeEach
    void source() throws Exception {
        // After the timestamp come name/content pairs: the folder docs/ with empty content, then
        // docs/a.txt. This makes node 0 the folder and node 1 the file.
        zip = StandIn.zip(dir, "in.zip", TIME, "docs/", "", "docs/a.txt", "alpha beta");
    }

    @Test
    void listsTheNodes() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(zip);
            assertEquals(2, exporter.getArchiveNodeCount());
            ArchiveNode node = exporter.getArchiveNode(1);
            assertEquals(1, node.getNodeNum());
            assertEquals("docs/a.txt", node.getNodeName());
            // 10 is the byte length of "alpha beta".
            assertEquals(10, node.getFileSize());
            assertEquals(new Date(TIME), node.getTime());
            assertFalse(node.isFolder());
            assertTrue(exporter.getArchiveNode(0).isFolder());
        }
    }

    @Test
    void savesANode() throws Exception {
        File saved = new File(dir, "a.txt");
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(zip);
            exporter.saveArchiveNode(1, saved);
        }
        assertEquals("alpha beta", StandIn.read(saved));
    }

    @Test
    void savesARangeOfANodeOnlyWithNonSequentialAccess() throws Exception {
        File saved = new File(dir, "a.txt");
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(zip);
            // Bytes 6 to 10 of "alpha beta" are "beta". The same exporter refuses the range save
            // first, then accepts it once the flag is set.
            assertThrows(OutsideInException.class, () -> exporter.saveArchiveNode(1, 6, 10, saved));
            exporter.setOpenForNonSequentialAccess(true);
            exporter.saveArchiveNode(1, 6, 10, saved);
        }
        assertEquals("beta", StandIn.read(saved));
    }

    @Test
    void exportsANode() throws Exception {
        File out = new File(dir, "out.txt");
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(zip);
            // The node exporter only gets a destination and format, since its source is node 1 of
            // the parent. It is closed before the parent.
            try (Exporter node = exporter.newArchiveNodeExporter(1)) {
                node.setDestinationFile(out);
                node.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
                node.export();
            }
        }
        assertEquals("alpha beta", StandIn.read(out));
    }

    @Test
    void exportsARangeOfANode() throws Exception {
        File out = new File(dir, "out.txt");
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(zip);
            exporter.setOpenForNonSequentialAccess(true);
            // Bytes 0 to 5 of the node are "alpha", which is what the output must hold.
            try (Exporter node = exporter.newArchiveNodeExporter(1, 0, 5)) {
                node.setDestinationFile(out);
                node.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
                node.export();
            }
        }
        assertEquals("alpha", StandIn.read(out));
    }

    @Test
    void aTextFileHasNoNodesAfterAnArchive() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(zip);
            assertEquals(2, exporter.getArchiveNodeCount());
            // Replacing the zip with a plain text file must drop the listing rather than keep the
            // zip's two nodes.
            exporter.setSourceFile(StandIn.write(dir, "in.txt", "text"));
            assertEquals(0, exporter.getArchiveNodeCount());
        }
    }

    @Test
    void refusesANodeOutOfRange() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(zip);
            // With two nodes, only 0 and 1 are valid. Saving and creating a node exporter throw
            // for 2, while getArchiveNode returns null for 2 and for -1.
            assertThrows(OutsideInException.class, () -> exporter.saveArchiveNode(2, new File(dir, "none")));
            assertThrows(OutsideInException.class, () -> exporter.newArchiveNodeExporter(2));
            assertNull(exporter.getArchiveNode(2));
            assertNull(exporter.getArchiveNode(-1));
        }
    }
}

package com.oracle.outsidein;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.solbero.oilink.OILinkTimeoutException;

/**
 * The timeouts. A class of its own, because each engine the library starts adds the
 * process creation timeout to every later deadline of the JVM; so each test here makes it short.
 */
class ExportTimeoutTest {
    @TempDir
    File dir;

    @BeforeAll
    static void engine() throws Exception {
        StandIn.use();
    }

    /** A source of a few MB in memory, so that the interrupt meets the library waiting on the engine. */
    private static StandIn.Channel big() {
        // 6 << 20 is 6,291,456 characters, one byte each in ISO-8859-1, so the source is about 6
        // MB.
        char[] big = new char[6 << 20];
        Arrays.fill(big, 'x');
        return new StandIn.Channel(new String(big));
    }

    @Test
    void interruptsAHungExportAndWorksOnAFreshEngine() throws Exception {
        File destination = new File(dir, "out.txt");
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            // Kept short, as the class comment explains, because every later deadline in this JVM
            // grows by it.
            exporter.setProcessCreationTimeout(1);
            exporter.setSourceFile(big());
            // An empty in-memory sink. The channel grows as the export writes to it.
            exporter.setDestinationFile(new StandIn.Channel(""));
            exporter.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
            // The timeout is meant to expire while the engine is still reading the large source.
            exporter.setExportTimeout(1);
            OutsideInException e = assertThrows(OutsideInException.class, exporter::export);
            // The cause must be the timeout itself, not some other failure of the export.
            assertInstanceOf(OILinkTimeoutException.class, e.getCause());

            // The same exporter is used again after the timeout. The small export must succeed on
            // the engine that replaced the hung one.
            exporter.setExportTimeout(10000);
            exporter.setSourceFile(StandIn.write(dir, "small.txt", "small"));
            exporter.setDestinationFile(destination);
            exporter.export();
        }
        assertEquals("small", StandIn.read(destination));
    }

    @Test
    void keepsTheDocumentTimeoutsForTheNextSource() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setProcessCreationTimeout(1);
            exporter.setDocumentOperationTimeout(1);
            exporter.setSourceFile(StandIn.write(dir, "small.txt", "small"));
            // The document timeout was set before the first source, and it must still apply after
            // the source is replaced.
            exporter.setSourceFile(big());
            OutsideInException e = assertThrows(OutsideInException.class,
                    () -> exporter.getFileId(Document.FileIdInfoFlagValue.NORMAL));
            assertInstanceOf(OILinkTimeoutException.class, e.getCause());
        }
    }
}

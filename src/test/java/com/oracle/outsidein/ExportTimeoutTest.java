package com.oracle.outsidein;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.solbero.oilink.OILinkTimeoutException;

/**
 * Job 15: the export timeout. A class of its own, because each engine the library starts adds the
 * process creation timeout to every later deadline of the JVM.
 */
class ExportTimeoutTest {
    @TempDir
    File dir;

    @Test
    void interruptsAHungExportAndWorksOnAFreshEngine() throws Exception {
        StandIn.use();
        char[] big = new char[6 << 20];
        Arrays.fill(big, 'x');
        File destination = new File(dir, "out.txt");
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            // channels in memory, so that the interrupt meets the library waiting on the engine
            exporter.setSourceFile(new StandIn.Channel(new String(big)));
            exporter.setDestinationFile(new StandIn.Channel(""));
            exporter.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
            exporter.setExportTimeout(1);
            OutsideInException e = assertThrows(OutsideInException.class, exporter::export);
            assertInstanceOf(OILinkTimeoutException.class, e.getCause());

            exporter.setExportTimeout(10000);
            exporter.setSourceFile(StandIn.write(dir, "small.txt", "small"));
            exporter.setDestinationFile(destination);
            exporter.export();
        }
        assertEquals("small", StandIn.read(destination));
    }
}

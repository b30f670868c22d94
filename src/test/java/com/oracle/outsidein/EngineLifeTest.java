/*
 * Checks that an exporter recovers when its engine process is killed, and that close() closes the
 * document it opened. lastEngine takes the process id from the first field of the newest logged
 * request of a type.
 */
package com.oracle.outsidein;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An engine that died, and close(). */
class EngineLifeTest {
    @TempDir
    File dir;

    @BeforeAll
    static void engine() throws Exception {
        StandIn.use();
    }

    private static long lastEngine(String type) throws Exception {
        List<String> lines = StandIn.requests(type);
        // The first space-separated field of the newest line is parsed as the process id.
        return Long.parseLong(lines.get(lines.size() - 1).split(" ")[0]);
    }

    @Test
    void startsANewEngineWhenTheOldOneWasKilled() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(StandIn.write(dir, "in.txt", "1\f2"));
            assertEquals(2, exporter.getPageCount(FileFormat.FI_PDF));
            long killed = lastEngine("EXCOUNTPAGES");
            // Kills the process that served the page count and waits for it to exit, so the next
            // call finds the engine gone.
            ProcessHandle.of(killed).ifPresent(ProcessHandle::destroyForcibly);
            ProcessHandle.of(killed).ifPresent(p -> p.onExit().join());

            assertEquals(2, exporter.getPageCount(FileFormat.FI_PDF));
            // A different process id in the newest line shows the same exporter started a new
            // engine.
            assertNotEquals(killed, lastEngine("EXCOUNTPAGES"));
        }
    }

    @Test
    void closesTheDocumentOnClose() throws Exception {
        Exporter exporter = OutsideIn.newLocalExporter();
        exporter.setSourceFile(StandIn.write(dir, "in.txt", "text"));
        // The page count opens the document, so close() has one to close.
        exporter.getPageCount(FileFormat.FI_PDF);
        int closed = StandIn.requests("DACLOSEDOCUMENT").size();
        exporter.close();
        // close() must add exactly one DACLOSEDOCUMENT request.
        assertEquals(closed + 1, StandIn.requests("DACLOSEDOCUMENT").size());
    }
}

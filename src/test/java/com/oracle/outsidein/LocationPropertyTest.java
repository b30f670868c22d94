/*
 * Sets the engine location through the OILinkLocation system property instead of setLocation. Runs
 * two exports on an exporter whose reset count is 1, then checks the engine's request log: the
 * first engine process was told to exit, and a different process ran the second export.
 */
package com.oracle.outsidein;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The OILinkLocation property, and an exporter with a reset count. */
class LocationPropertyTest {
    @Test
    void restartsTheEngineAfterTheResetCount(@TempDir File dir) throws Exception {
        System.setProperty("OILinkLocation", StandIn.LOCATION.getPath());
        try (Exporter exporter = OutsideIn.newLocalExporter(1)) {
            exporter.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
            for (String name : new String[] {"a", "b"}) {
                exporter.setSourceFile(StandIn.write(dir, name, name));
                exporter.setDestinationFile(new File(dir, name + ".out"));
                exporter.export();
                assertEquals(name, StandIn.read(new File(dir, name + ".out")));
            }
        }
        List<String> runs = StandIn.requests("EXRUNEXPORT");
        assertEquals(2, runs.size());
        String firstEngine = runs.get(0).split(" ")[0];
        String secondEngine = runs.get(1).split(" ")[0];
        // Each log line begins with the engine's process id and a space; the trailing space keeps
        // one id from matching a longer id that starts with the same digits.
        assertEquals(1, StandIn.requests("EXIT").stream().filter(line -> line.startsWith(firstEngine + " ")).count());
        assertEquals(false, firstEngine.equals(secondEngine), "a new engine serves the export after the reset");
    }
}

/*
 * Configures the engine with one OutsideInConfig instead of setLocation. Checks that the LOW
 * restart threshold becomes an OILink reset threshold of 50, then runs one export to show that the
 * configured location yields a working engine.
 */
package com.oracle.outsidein;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.solbero.oilink.OILink;

/** The engine's set-up with setConfiguration. */
class SetConfigurationTest {
    @Test
    void takesTheLocationAndResetCountOfAConfiguration(@TempDir File dir) throws Exception {
        OutsideIn.setConfiguration(new OutsideInConfig(StandIn.LOCATION, OutsideInConfig.RestartThreshold.LOW));
        assertEquals(50, OILink.getOILinkResetThreshold());

        File destination = new File(dir, "out.txt");
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(StandIn.write(dir, "in.txt", "configured"));
            exporter.setDestinationFile(destination);
            exporter.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
            exporter.export();
        }
        assertEquals("configured", StandIn.read(destination));
    }
}

/*
 * Walks setLocation through its states in one test, since the location can be set only once per
 * JVM. A missing folder and a folder without the engine are refused, the engine's folder is taken,
 * and a second set is refused.
 */
package com.oracle.outsidein;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The engine's set-up with setLocation, its errors, and the engine's version. */
class SetLocationTest {
    @Test
    void setsUpTheEngineOnceAndReadsItsVersion(@TempDir File empty) throws Exception {
        assertNull(OutsideIn.getCoreVersion(), "no engine can start before the location is set");
        assertThrows(IllegalArgumentException.class, () -> OutsideIn.setLocation(new File(empty, "missing")));
        OutsideInException noEngine = assertThrows(OutsideInException.class, () -> OutsideIn.setLocation(empty));
        assertTrue(noEngine.getMessage().contains("oilink"), noEngine.getMessage());

        StandIn.use();
        OutsideInVersion version = OutsideIn.getCoreVersion();
        assertNotNull(version);
        // The engine reports the Java runtime it runs on as its version, so the major version is
        // that runtime's feature number.
        assertEquals(Runtime.version().feature(), version.getMajorVersion());
        assertNotNull(version.getBuildDateTime());
        // Requests are logged only when the log variable that StandIn hands to new engines reached
        // the process.
        assertTrue(StandIn.requests("COREVERSIONINFO").size() > 0, "the variable reached the engine");

        assertThrows(OutsideInException.class, () -> OutsideIn.setLocation(StandIn.LOCATION));
    }
}

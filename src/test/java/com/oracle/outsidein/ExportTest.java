/*
 * Runs whole exports through Exporter. The cases are file to file, channel to channel with a kept
 * handle, several sources merged into one output, page counting, a refused destination folder,
 * options copied from another exporter, and an engine run under a user name. Each test opens an
 * exporter in try-with-resources and checks the written output after close. Logged requests are
 * checked where the engine's side matters.
 */
package com.oracle.outsidein;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Exporters, exports from and to files and channels, several sources, page count. */
class ExportTest {
    @TempDir
    File dir;

    @BeforeAll
    static void engine() throws Exception {
        StandIn.use();
    }

    @Test
    void exportsAFileToAFile() throws Exception {
        // Form feeds separate pages, so this source has three pages, matching the count asserted
        // below.
        File source = StandIn.write(dir, "in.txt", "first page\fsecond page\fthird");
        File destination = new File(dir, "out.txt");
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(source);
            exporter.setDestinationFile(destination);
            exporter.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
            exporter.export();

            assertEquals(3, exporter.getExportStatus().getPageCount());
            assertEquals(0, exporter.getExportStatus().getSubDocsFailed());
        }
        assertEquals("first page\fsecond page\fthird", StandIn.read(destination));
        List<String> opens = StandIn.requests("EXOPENEXPORT");
        // The newest EXOPENEXPORT request must carry FI_SEARCHTEXT's numeric id.
        assertTrue(opens.get(opens.size() - 1).contains("format: " + FileFormat.FI_SEARCHTEXT.getId()));
    }

    @Test
    void exportsAChannelToAChannelAndKeepsTheHandleForASecondExport() throws Exception {
        StandIn.Channel first = new StandIn.Channel("");
        File second = new File(dir, "second.txt");
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            // The name "in.txt" goes with the channel, and the source format is set directly.
            exporter.setSourceFile(new StandIn.Channel("from a channel"), "in.txt");
            exporter.setSourceFormat(FileFormat.FI_TEXT);
            exporter.setDestinationFile(first);
            exporter.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
            // export(true) keeps the document handle. The open count taken after it must not grow
            // when the second export writes to another destination.
            exporter.export(true);
            int opened = StandIn.requests("DAOPENDOCUMENT").size();

            exporter.setDestinationFile(second);
            exporter.export();
            assertEquals(opened, StandIn.requests("DAOPENDOCUMENT").size(), "the kept handle is exported again");
        }
        assertEquals("from a channel", first.text());
        assertEquals("from a channel", StandIn.read(second));
    }

    @Test
    void writesSeveralSourcesIntoOneOutput() throws Exception {
        File destination = new File(dir, "out.txt");
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            // The trailing form feed gives a.txt two pages and b.txt has one, so the status
            // reports 3. The output joins them as "one\ftwo".
            exporter.addSourceFile(StandIn.write(dir, "a.txt", "one\f"));
            exporter.addSourceFile(StandIn.write(dir, "b.txt", "two"));
            exporter.setDestinationFile(destination);
            exporter.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
            exporter.export();

            assertEquals(3, exporter.getExportStatus().getPageCount());
        }
        assertEquals("one\ftwo", StandIn.read(destination));
    }

    @Test
    void countsPages() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(StandIn.write(dir, "in.txt", "1\f2\f3\f4"));
            assertEquals(4, exporter.getPageCount(FileFormat.FI_PDF));
        }
    }

    @Test
    void refusesAMissingDestinationFolder() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(StandIn.write(dir, "in.txt", "text"));
            OutsideInException e = assertThrows(OutsideInException.class,
                    () -> exporter.setDestinationFile(new File(dir, "missing/out.txt")));
            assertTrue(e.getMessage().contains("does not exist"), e.getMessage());
        }
    }

    @Test
    void copiesTheOptionsOfAnotherExporter() throws Exception {
        File destination = new File(dir, "out.txt");
        try (Exporter model = OutsideIn.newLocalExporter()) {
            model.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
            // Built from model, this exporter takes its FI_SEARCHTEXT destination format, so the
            // export runs without setDestinationFormat.
            try (Exporter exporter = OutsideIn.newLocalExporter(model)) {
                exporter.setSourceFile(StandIn.write(dir, "in.txt", "copied"));
                exporter.setDestinationFile(destination);
                exporter.export();
            }
        }
        assertEquals("copied", StandIn.read(destination));
    }

    @Test
    void runsTheEngineAsAnotherUser() throws Exception {
        File destination = new File(dir, "out.txt");
        // The user name passed is the one the test itself runs under.
        try (Exporter exporter = OutsideIn.newLocalExporter(System.getProperty("user.name"))) {
            exporter.setSourceFile(StandIn.write(dir, "in.txt", "through sudo"));
            exporter.setDestinationFile(destination);
            exporter.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
            exporter.export();
        }
        assertEquals("through sudo", StandIn.read(destination));
    }
}

/*
 * Covers identifying a source's format, and describing, saving and exporting an embedded object
 * and a sub-document of a zip. It also covers reading a document's content piece by piece. The zip
 * holds a.txt ("alpha") and b.txt ("beta"), and the assertions map object index 1 to b.txt and
 * sub-document 0 to a.txt. Child exporters come from the parent whose source is the zip, and each
 * is closed before the parent.
 */
package com.oracle.outsidein;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.oracle.outsidein.Document.FileIdInfoFlagValue;
import com.oracle.outsidein.Document.SubDocumentIdentifierTypeValue;
import com.oracle.outsidein.Document.SubObjectTypeValue;

import net.solbero.oilink.OIHandle;

/** Identification, objects and sub-documents, content access. */
class DocumentAccessTest {
    @TempDir
    File dir;
    File zip;

    @BeforeAll
    static void engine() throws Exception {
        StandIn.use();
    }

    @BeforeEach
    void source() throws Exception {
        // A zero timestamp, then name/content pairs for the zip's two entries.
        zip = StandIn.zip(dir, "in.zip", 0L, "a.txt", "alpha", "b.txt", "beta");
    }

    @Test
    void identifiesTheSource() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(StandIn.write(dir, "in.txt", "text"));
            // NORMAL identification of the text file and RAWFI identification of the zip both go
            // through getFileId on the same exporter as the source changes.
            assertEquals(FileFormat.FI_TEXT, exporter.getFileId(FileIdInfoFlagValue.NORMAL));
            exporter.setSourceFile(zip);
            assertEquals(FileFormat.FI_ZIP, exporter.getFileId(FileIdInfoFlagValue.RAWFI));
        }
        // This check doesn't involve the exporter: FI_MIDI's extension is "mid".
        assertEquals("mid", FileFormat.FI_MIDI.getExtension());
    }

    @Test
    void identifiesTheNextSourceAfterAnExport() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(zip);
            exporter.setDestinationFile(new File(dir, "out.txt"));
            exporter.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
            // After an export of the zip, a new source must be identified afresh instead of
            // reporting the zip's format.
            exporter.export();
            exporter.setSourceFile(StandIn.write(dir, "in.txt", "text"));
            assertEquals(FileFormat.FI_TEXT, exporter.getFileId(FileIdInfoFlagValue.NORMAL));
        }
    }

    @Test
    void describesAndSavesAnObject() throws Exception {
        File saved = new File(dir, "saved");
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(zip);
            // Embedded object 1 is b.txt, and the zip reports its stored data as FLATE compressed.
            try (Exporter object = exporter.newSubObjectExporter(SubObjectTypeValue.EMBEDDEDOBJECT, 1, 0, 0, 0)) {
                ObjectInfo info = object.getObjectInfo();
                assertEquals("b.txt", info.getName());
                assertEquals(FileFormat.FI_TEXT, info.getFormatId());
                assertEquals(ObjectInfo.CompressionValue.FLATE, info.getCompression());
                // Saves the object's raw input bytes, here "beta", rather than an exported form.
                object.saveInputObject(saved);
            }
        }
        assertEquals("beta", StandIn.read(saved));
    }

    @Test
    void exportsAnObjectAndASubDocument() throws Exception {
        File object = new File(dir, "object.txt");
        File subDocument = new File(dir, "sub.txt");
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(zip);
            // The long first argument 0L selects, with index 1, the same b.txt object, as the
            // expected "beta" shows.
            export(exporter.newSubObjectExporter(0L, 1, 0, 0, 0), object);
            export(exporter.newSubDocumentExporter(0, SubDocumentIdentifierTypeValue.ATTACHMENTLOCATOR), subDocument);
        }
        assertEquals("beta", StandIn.read(object));
        assertEquals("alpha", StandIn.read(subDocument));
    }

    /**
     * The helper closes the child itself, because callers pass exporters created inline without
     * try-with-resources.
     */
    private static void export(Exporter exporter, File destination) throws Exception {
        exporter.setDestinationFile(destination);
        exporter.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
        exporter.export();
        exporter.close();
    }

    @Test
    void refusesAMissingObject() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(zip);
            // Index 2 is out of range for a zip of two entries, both as an object and as a
            // sub-document.
            assertThrows(OutsideInException.class, () -> exporter.newSubObjectExporter(SubObjectTypeValue.EMBEDDEDOBJECT, 2, 0, 0, 0));
            assertThrows(OutsideInException.class, () -> exporter.newSubDocumentExporter(2, SubDocumentIdentifierTypeValue.ATTACHMENTLOCATOR));
        }
    }

    @Test
    void readsTheContentToTheEnd() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setSourceFile(StandIn.write(dir, "in.txt", "one\ntwo"));
            // The handle is opened on the current source. getCAReadFirst starts the read, and each
            // later read here yields one line and then null at the end.
            OIHandle content = exporter.getCAOpenContent();
            assertEquals("one", exporter.getCAReadFirst(content).getText());
            assertEquals("two", exporter.getCAReadNext(content).getText());
            assertNull(exporter.getCAReadNext(content));
            exporter.getCACloseContent(content);
            // A handle that has been closed is refused by later reads.
            assertThrows(OutsideInException.class, () -> exporter.getCAReadNext(content));
        }
        // The count covers the whole class run, and only this test opens content. One request
        // means the exporter's close sent no second CACLOSECONTENT.
        assertEquals(1, StandIn.requests("CACLOSECONTENT").size());
    }
}

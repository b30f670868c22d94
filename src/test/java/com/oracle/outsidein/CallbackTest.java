/*
 * Checks that engine callbacks raised during an export reach the Callback given to
 * setCallbackHandler, and that its answers steer the export. Each test subclasses Callback,
 * overrides only the hooks it needs and records each call in calls. It then runs one FI_SEARCHTEXT
 * export through the export helper and compares the recorded calls and the written output. Cases
 * cover page callbacks with margin text, a page callback that throws, where archive entries get
 * written, template and temp files opened through the callback, and the removal at close of a temp
 * file the engine reported.
 */
package com.oracle.outsidein;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.oracle.outsidein.annotations.RedactAnnotation;
import com.oracle.outsidein.options.MarginText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The engine's callbacks during an export reach the caller's Callback. */
class CallbackTest {
    @TempDir
    File dir;

    /**
     * JUnit's default lifecycle creates a new instance per test method, so each test starts with
     * an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @BeforeAll
    static void engine() throws Exception {
        StandIn.use();
    }

    /**
     * Shared by every test. The callback is set before export() so it is in place for the whole
     * export.
     */
    private void export(Exporter exporter, File source, Callback callback) throws Exception {
        exporter.setSourceFile(source);
        exporter.setDestinationFile(new File(dir, "out.txt"));
        exporter.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
        exporter.setCallbackHandler(callback);
        exporter.export();
    }

    @Test
    void handsOnThePageCallbacksAndWritesTheMarginText() throws Exception {
        Callback callback = new Callback() {
            @Override
            public NewPageResponse prepareNewPage(long page) {
                calls.add("page " + page);
                // Each page gets "head " plus its number as margin text, which the expected output
                // shows at the page's start followed by a newline.
                return new NewPageResponse(new MarginText(MarginText.Location.TOPLEFTLINE1, "head " + page));
            }

            @Override
            public void pageInfoSlideNotes(long page, String[] notes) {
                calls.add("notes " + page + " " + String.join("|", notes));
            }

            @Override
            public void pageInfoVisibility(long page, boolean visible) {
                calls.add("visible " + page + " " + visible);
            }

            @Override
            public void pageHasRedaction(long page) {
                calls.add("redacted " + page);
            }
        };
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            // Requests every kind of page information; the slide notes and visibility entries in
            // calls depend on this.
            exporter.setPageInformationRequired(EnumSet.allOf(Exporter.PageInformationValues.class));
            // "one\n" is 4 characters, "Note: a\n" is 8 and "Note: b" is 7, then two form feeds
            // come at 19 and 20. So "three" starts at 21, and 21 to 23 covers "th", which is why
            // the output ends in "Xree".
            exporter.redactText(new RedactAnnotation(21, 23, "X"));
            export(exporter, StandIn.write(dir, "in.txt", "one\nNote: a\nNote: b\f\fthree"), callback);
        }
        // The two form feeds make three pages. Page 0's "Note:" lines arrive as notes a|b, the
        // empty page 1 is reported not visible, and only page 2 holds the redaction.
        assertEquals(List.of("page 0", "notes 0 a|b", "visible 0 true", "page 1", "visible 1 false", "page 2", "visible 2 true",
                "redacted 2"), calls);
        // The Note: lines stay in the text, and each page starts with its margin text line.
        assertEquals("head 0\none\nNote: a\nNote: b\fhead 1\n\fhead 2\nXree", StandIn.read(new File(dir, "out.txt")));
    }

    @Test
    void answersTheNewPageWhenThePageCallbackFails() throws Exception {
        Callback callback = new Callback() {
            @Override
            public NewPageResponse prepareNewPage(long page) {
                // Throwing from prepareNewPage must not stop the export. Both pages are still
                // counted and written, with no margin text.
                throw new IllegalStateException("no margin text for page " + page);
            }
        };
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            export(exporter, StandIn.write(dir, "in.txt", "one\ftwo"), callback);
            assertEquals(2, exporter.getExportStatus().getPageCount());
        }
        assertEquals("one\ftwo", StandIn.read(new File(dir, "out.txt")));
    }

    @Test
    void writesArchiveEntriesWhereCreateNewFileSays() throws Exception {
        File zip = new File(dir, "in.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Each entry's content is its upper-cased name, so every output shows which entry it
            // came from.
            for (String name : new String[] {"a.txt", "b.txt", "c.txt", "d.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.toUpperCase().getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        StandIn.Channel b = new StandIn.Channel("");
        Callback callback = new Callback() {
            @Override
            public CreateNewFileResponse createNewFile(FileFormat type, FileFormat output, AssociationValue association, String path)
                    throws IOException {
                calls.add("create " + type + " " + output + " " + association + " " + path);
                // Each entry takes a different branch: a.txt goes to a file chosen here, b.txt
                // goes to a channel, c.txt returns null and d.txt throws.
                switch (path) {
                case "a.txt":
                    return new CreateNewFileResponse(new File(dir, "a.out"), "a-url");
                case "b.txt":
                    return new CreateNewFileResponse(b, "b-url");
                case "c.txt":
                    return null;
                default:
                    throw new IOException("no room for " + path);
                }
            }

            @Override
            public void newFileInfo(FileFormat type, FileFormat output, AssociationValue association, String path, String url) {
                calls.add("info " + type + " " + output + " " + association + " " + path + " " + url);
            }
        };
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            export(exporter, zip, callback);
        }
        // Every entry is expected to be reported as FI_TEXT exported to FI_SEARCHTEXT with a CHILD
        // association.
        String created = " FI_TEXT FI_SEARCHTEXT CHILD ";
        // When the callback supplies the file or channel, newFileInfo gets a null path and the
        // callback's URL. For null and for a thrown IOException, the name is the destination name
        // plus a dot and the entry name. newFileInfo then gets that file's canonical path, with
        // the name as URL.
        assertEquals(List.of("create" + created + "a.txt", "info" + created + "null a-url", "create" + created + "b.txt",
                "info" + created + "null b-url", "create" + created + "c.txt",
                "info" + created + new File(dir, "out.txt.c.txt").getCanonicalPath() + " out.txt.c.txt",
                "create" + created + "d.txt", "info" + created + new File(dir, "out.txt.d.txt").getCanonicalPath() + " out.txt.d.txt"),
                calls);
        assertEquals("A.TXT", StandIn.read(new File(dir, "a.out")));
        assertEquals("B.TXT", b.text());
        assertEquals("C.TXT", StandIn.read(new File(dir, "out.txt.c.txt")));
    }

    @Test
    void opensTheTemplateAndTheTempFileThroughTheCallback() throws Exception {
        StandIn.Channel temp = new StandIn.Channel("");
        Callback callback = new Callback() {
            @Override
            public OpenFileResponse openFile(FileTypeValue type, String name) {
                calls.add("open " + type + " " + name);
                return new OpenFileResponse(new File(dir, name));
            }

            @Override
            public CreateTempFileResponse createTempFile() throws IOException {
                calls.add("temp");
                return new CreateTempFileResponse(temp);
            }
        };
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            File template = StandIn.write(dir, "template.txt", "template");
            // The template is made read-only before the export. The callback still sees it opened
            // as TEMPLATE under its bare name, which it resolves in dir.
            template.setReadOnly();
            exporter.setExportTemplate(template);
            export(exporter, StandIn.write(dir, "in.txt", "text"), callback);
        }
        // The expected order is the template open first, then a single temp file request.
        assertEquals(List.of("open TEMPLATE template.txt", "temp"), calls);
        // The engine's temp data went to the channel the callback returned, and that data equals
        // the source text.
        assertEquals("text", temp.text());
    }

    @Test
    void removesTheEnginesOwnTempFileAtClose() throws Exception {
        File temp;
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            // A Callback that overrides nothing leaves the temp file to the engine, which reports
            // its path to the notify handler.
            export(exporter, StandIn.write(dir, "in.txt", "text"), new Callback());
            // The cast relies on newLocalExporter returning a DocumentImpl. The list holds the
            // temp file paths collected during the export.
            List<String> reported = ((DocumentImpl) exporter).m_oilNotifyHandler.m_TempFilesList;
            assertEquals(1, reported.size());
            temp = new File(reported.get(0));
            assertEquals("text", StandIn.read(temp));
        }
        // Checked after the try block, so it is close() that must remove the file.
        assertFalse(temp.exists());
    }
}

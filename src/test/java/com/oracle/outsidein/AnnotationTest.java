/*
 * Checks that highlights, stamps, stamp images, highlight JSON and redactions added to an Exporter
 * reach the engine with the values given. Each test attaches annotations to a fresh exporter and
 * runs one export of a small text file through the export helper. It then searches the logged
 * request line of the matching type for the expected fields. StandIn.use() runs once for the
 * class, so every exporter here shares that setup.
 */
package com.oracle.outsidein;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.oracle.outsidein.annotations.Annotation;
import com.oracle.outsidein.annotations.HighlightAreaAnnotation;
import com.oracle.outsidein.annotations.HighlightTextAnnotation;
import com.oracle.outsidein.annotations.RedactAnnotation;
import com.oracle.outsidein.annotations.StampAnnotation;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Highlights, stamps and redactions reach the engine with the values given. */
class AnnotationTest {
    @TempDir
    File dir;

    @BeforeAll
    static void engine() throws Exception {
        StandIn.use();
    }

    /** Exports the text; returns the one request of the given type logged meanwhile. */
    private String export(Exporter exporter, String text, String type) throws Exception {
        // Counting first lets the helper pick out the line this export added, even though earlier
        // tests logged requests of the same type. For example, with 3 SETHILITES lines before,
        // exactly 4 must exist after, and index 3 is returned.
        int before = StandIn.requests(type).size();
        exporter.setSourceFile(StandIn.write(dir, "in.txt", text));
        exporter.setDestinationFile(new File(dir, "out.txt"));
        exporter.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
        exporter.export();
        List<String> requests = StandIn.requests(type);
        assertEquals(before + 1, requests.size(), type);
        return requests.get(before);
    }

    @Test
    void sendsHighlightsAndStampsWithTheirCommentsAndProperties() throws Exception {
        // One color serves all three annotations, so each expected fragment shows red: 1 green: 2
        // blue: 3.
        ColorInfo color = new ColorInfo((byte) 1, (byte) 2, (byte) 3);
        String hilites;
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.addTextHighlight(new HighlightTextAnnotation(0, 5, color, null), "text note", Map.of("k1", "v1"));
            // The leading 9 arrives as userData, and the next five arrive as section 1, top 2,
            // left 3, width 4 and height 5. DASHED is expected in the request as DASH.
            exporter.addAreaHighlight(new HighlightAreaAnnotation(9, 1, 2, 3, 4, 5, Annotation.UnitTypeValue.TWIPS, 0.5f, color, null,
                    HighlightAreaAnnotation.BorderStyleValue.DASHED), "area note", Map.of("k2", "v2"));
            // Unlike the area highlight, the stamp takes userData 9 after the five position values
            // rather than before them.
            exporter.addStampAnnotation(new StampAnnotation(1, 2, 3, 4, 5, 9, Annotation.UnitTypeValue.CELLS, 0.25f,
                    StampAnnotation.SizingMethodValue.FIT, "approved"), "stamp note", Map.of("k3", "v3"));
            // All three annotations travel in one SETHILITES request, which the assertions below
            // search piece by piece.
            hilites = export(exporter, "hello", "SETHILITES");
        }
        // Each fragment starts and ends with a space, so it can only match whole fields and not
        // the tail of a longer value.
        assertTrue(hilites.contains(" text { startACC: 0 endACC: 5 foregroundColor { red: 1 green: 2 blue: 3 } } "), hilites);
        assertTrue(hilites.contains(" commentText: \"text note\" properties { name: \"k1\" value: \"v1\" } "), hilites);
        assertTrue(hilites.contains(" area { section: 1 top: 2 left: 3 width: 4 height: 5 units: TWIPS userData: 9 fillColor { red: 1"
                + " green: 2 blue: 3 } fillOpacity: 0.5 borderStyle: DASH } commentText: \"area note\" properties { name: \"k2\" value:"
                + " \"v2\" } "), hilites);
        assertTrue(hilites.contains(" stamp { section: 1 top: 2 left: 3 width: 4 height: 5 units: CELLS userData: 9 opacity: 0.25"
                + " sizeMode: FIT stampName: \"approved\" } commentText: \"stamp note\" properties { name: \"k3\" value: \"v3\" } "), hilites);
    }

    @Test
    void sendsStampImagesAndHighlightJson() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            // The image file is expected to be sent by io id, while the URL entry carries the URL
            // text itself.
            exporter.addStampImageFile(Map.of("approved", StandIn.write(dir, "approved.png", "image")));
            exporter.addStampImageURL(Map.of("rejected", URI.create("http://images.invalid/rejected.png")));
            exporter.applyHighlights("[1,2]");
            String images = export(exporter, "hello", "SETHILITESTAMPIMAGES");
            // The ioId value isn't fixed, so only the part up to it is checked.
            assertTrue(images.contains(" imageList { stampName: \"approved\" type: FILE ioId: "), images);
            assertTrue(images.contains(" imageList { stampName: \"rejected\" type: URL url: \"http://images.invalid/rejected.png\" }"), images);
            // Reading index 0 relies on this being the first EXAPPLYHILITES request logged in the
            // run.
            assertTrue(StandIn.requests("EXAPPLYHILITES").get(0).endsWith(" json: \"[1,2]\" }"));
        }
    }

    @Test
    void redactsTheCharacterRangeWithTheLabel() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            // In "call 555-0100 now", offsets 5 to 13 cover characters 5 through 12, which is
            // "555-0100". The output therefore holds the label where the number was.
            exporter.redactText(new RedactAnnotation(5, 13, "[phone]"));
            String redaction = export(exporter, "call 555-0100 now", "EXREDACTTEXT");
            assertTrue(redaction.endsWith(" startACC: 5 endACC: 13 label: \"[phone]\" }"), redaction);
        }
        // The output is read after the try block, so the exporter is closed first.
        assertEquals("call [phone] now", StandIn.read(new File(dir, "out.txt")));
    }
}

/*
 * Runs exports against the engine and reads its request log to check where each option lands.
 * Global options go with handle 0 before the document is opened, and document options go on the
 * document handle before EXOPENEXPORT. The export template goes on the export handle between
 * opening and running the export, and key/value pairs go with the export. The export helper cuts
 * the log down to the lines one export added, and assertSentOnceBeforeOpen matches expected
 * message fragments against those lines.
 */
package com.oracle.outsidein;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.oracle.outsidein.options.FontAliases;
import com.oracle.outsidein.options.FontInfo;
import com.oracle.outsidein.options.FontList;
import com.oracle.outsidein.options.GridWrapInfo;
import com.oracle.outsidein.options.MailHeaders;
import com.oracle.outsidein.options.Margins;
import com.oracle.outsidein.options.MarginText;
import com.oracle.outsidein.options.Options;
import com.oracle.outsidein.options.PageInfo;
import com.oracle.outsidein.options.PageRange;
import com.oracle.outsidein.options.Watermark;
import com.oracle.outsidein.options.XMLReference;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Options reach the engine once, in their scope; key/value pairs. */
class OptionsTest {
    @TempDir
    File dir;

    @BeforeAll
    static void engine() throws Exception {
        StandIn.use();
    }

    /** Exports a text file with the exporter's settings; returns the requests logged meanwhile. */
    private List<String> export(Exporter exporter) throws Exception {
        // The log file holds every request since the JVM started, so the count before this export
        // marks where its lines begin.
        int before = StandIn.log().size();
        exporter.setSourceFile(StandIn.write(dir, "in.txt", "text"));
        exporter.setDestinationFile(new File(dir, "out.txt"));
        exporter.setDestinationFormat(FileFormat.FI_SEARCHTEXT);
        exporter.export();
        List<String> log = StandIn.log();
        // log is a fresh list read from the file, so later reads of the log do not change this
        // sublist.
        return log.subList(before, log.size());
    }

    private static int indexOf(List<String> log, String part) {
        for (int i = 0; i < log.size(); i++) {
            if (log.get(i).contains(part)) {
                return i;
            }
        }
        return -1;
    }

    /** Each option was sent once, on the document (or with no handle) before EXOPENEXPORT. */
    private static void assertSentOnceBeforeOpen(List<String> log, String... options) {
        int open = indexOf(log, " EXOPENEXPORT ");
        // Pulls out the document handle the export was opened on, e.g. "handle: 5 " from a line
        // holding exOpenExport { handle: 5 ..., so document options are matched together with the
        // handle they were sent on.
        String doc = log.get(open).replaceAll(".*exOpenExport \\{ (handle: \\d+) .*", "$1 ");
        for (String option : options) {
            // Fragments that already start with a handle, like the global ones with handle 0, are
            // matched as given.
            String expected = option.startsWith("handle: ") ? option : doc + option;
            // Exactly one matching line proves the option was sent once, and indexOf then gives
            // that line's position for the order check.
            assertEquals(1, log.stream().filter(line -> line.contains(expected)).count(), expected);
            assertTrue(indexOf(log, expected) < open, expected);
        }
    }

    @Test
    void sendsEachSetOptionOnceInItsScope() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.setTimeZoneOffset(60);
            // Set through the Options constant rather than a named setter; the log shows both
            // kinds reach the engine the same way.
            Options.PDFWordSpacingFactor.set(exporter, 0.5f);
            exporter.setLotusNotesDirectory("/notes");
            exporter.setExtractXMPMetadata(true);
            exporter.setUnmappableCharacter('?');
            Options.GraphicWidth.set(exporter, 640);
            // The getter returns the width as a long, hence 640L.
            assertEquals(640L, exporter.getGraphicWidth());
            List<String> log = export(exporter);

            // The first three are global and carry handle 0; the other three get the document
            // handle put in front, and the '?' goes out as its character code 63 in a WORD.
            assertSentOnceBeforeOpen(log, "handle: 0 id: 338691 type: DWORD dwordData: 60 }",
                    "handle: 0 id: 338795 type: FLOAT floatData: 0.5 }", "handle: 0 id: 132 type: STRING stringData: \"/notes\" }",
                    "id: 127 type: BOOL boolData: true }", "id: 98 type: WORD wordData: 63 }", "id: 4 type: DWORD dwordData: 640 }");
            assertTrue(indexOf(log, "handle: 0 id: 338691") < indexOf(log, " DAOPENDOCUMENT "), "global options go first");
        }
    }

    @Test
    void sendsTheSpecialOptionsAsTheirMessages() throws Exception {
        File template = StandIn.write(dir, "template.txt", "template");
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            // The two TIFF setters chain and end up in one TIFFOPTIONS message.
            exporter.setTIFFCompression(Options.TIFFCompressionValue.LZW).setTIFFMultiPage(true);
            exporter.setDefaultPageSize(new PageInfo(PageInfo.PageSizeUnitsValue.INCHES, 8.5f, 11f));
            exporter.setDefaultPageMargins(new Margins(1, 2, 3, 4));
            exporter.setEmailHeaders(new MailHeaders(MailHeaders.BaselineValue.NONE)
                    .includeHeader(MailHeaders.MailTypeValue.EMAIL, MailHeaders.MailHeaderValue.TO));
            exporter.setDefaultRenderFont(new FontInfo("Serif", 12));
            exporter.setFontAliasList(new FontAliases(false, Map.of("Old", "New")));
            exporter.setFontFilter(new FontList(true, new String[] {"Bad"}));
            exporter.setFontDirectories(List.of(dir));
            exporter.setMarginText(new MarginText(MarginText.Location.TOPLEFTLINE1, "head"));
            exporter.setWatermark(new Watermark(StandIn.write(dir, "mark.png", "mark"), 200, 40,
                    Watermark.AnchorPosition.TOPLEFT, 5, 6));
            exporter.setGridWrap(new GridWrapInfo(true, 10, 20, GridWrapInfo.AdvanceModeValue.DOWN));
            exporter.setXMLDefinitionReference(new XMLReference(XMLReference.ReferenceMethodValue.DTD, "ref.dtd"));
            exporter.setPageRange(new PageRange(2, 5));
            exporter.setPasswordsList(List.of("secret"));
            exporter.setRedactionLabelFont(new FontInfo("Mono", 9));
            exporter.setExportTemplate(template);
            List<String> log = export(exporter);

            // Several settings fan out into more than one option: the watermark into five, the
            // mail headers into two, the page range into three and the redaction label font into
            // two. The font directory is sent as the folder's canonical path. Fragments that stop
            // before the closing brace check only the leading fields.
            assertSentOnceBeforeOpen(log,
                    "id: 84 type: TIFFOPTIONS tiffOptions { dwColorSpace: 3 dwCompression: 3 dwByteOrder: 0 dwTIFFFlags: 1 dwFillOrder: 1 }",
                    "id: 87539 type: DEFAULTPAGESIZE defaultPageSize { fHeight: 11.0 fWidth: 8.5 wUnits: 1 }",
                    "id: 337782 type: DEFAULTPRINTMARGINS defaultPrintMargins { dwTop: 1 dwBottom: 2 dwLeft: 3 dwRight: 4 }",
                    "id: 337892 type: DWORD dwordData: 2 }", "id: 337893 type: MAILHEADERINFO mailHeaderInfo { dwHeaderID: 79466 dwSubtypeID: 1 ",
                    "id: 337783 type: DEFAULTPRINTFONT defaultPrintFont { szFace: \"Serif\" wHeight: 12 ",
                    "id: 337797 type: PRINTFONTALIAS printFontAlias { includeDefaults: false fontAliasPairs { original: \"Old\" alias: \"New\" } }",
                    "id: 337799 type: FONTFILTER fontFilter { bExclude: true fontNameList: \"Bad\" }",
                    "id: 87540 type: STRING stringData: \"" + dir.getCanonicalPath() + "\" }",
                    "id: 286166 type: MARGINTEXT marginText { margintexts { linenum: 1 location: 1 text: \"head\" } }",
                    "id: 113 type: WORD wordData: 200 }", "id: 121 type: FILE ", "id: 116 type: WORD wordData: 40 }",
                    "id: 123 type: WORD wordData: 6 }", "id: 124 type: WORD wordData: 5 }",
                    "id: 55 type: DWORD dwordData: 10 }", "id: 56 type: DWORD dwordData: 20 }",
                    "id: 61 type: DWORD dwordData: 10 }", "id: 62 type: STRING stringData: \"ref.dtd\" }",
                    "id: 337788 type: DWORD dwordData: 3 }", "id: 337789 type: DWORD dwordData: 2 }", "id: 337790 type: DWORD dwordData: 5 }",
                    "handle: 0 id: 268697602 type: STRINGLIST stringList { strings: \"secret\" } }",
                    "id: 286160 type: STRING stringData: \"Mono\" }", "id: 286161 type: DWORD dwordData: 9 }");
            // The template goes on the export handle, so its line must lie between EXOPENEXPORT
            // and EXRUNEXPORT rather than before the open.
            int template3 = indexOf(log, " id: 3 type: FILE ");
            assertTrue(template3 > indexOf(log, " EXOPENEXPORT ") && template3 < indexOf(log, " EXRUNEXPORT "), "template on the export");
        }
    }

    @Test
    void refusesATemplateThatCannotBeRead() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            // The file is never created in the temporary folder; the export must fail with an
            // error that names it.
            exporter.setExportTemplate(new File(dir, "gone.txt"));
            OutsideInException e = assertThrows(OutsideInException.class, () -> export(exporter));
            assertTrue(e.getMessage().contains("gone.txt"), e.getMessage());
        }
    }

    @Test
    void sendsKeyValuePairsUntilCleared() throws Exception {
        try (Exporter exporter = OutsideIn.newLocalExporter()) {
            exporter.addKeyValuePairs(Map.of("author", "me"));
            // The pair must reach the engine in an EXADDKEYVALUEPAIRS request; endsWith checks the
            // whole pair list at the end of the line.
            assertTrue(export(exporter).stream().anyMatch(line -> line.contains(" EXADDKEYVALUEPAIRS ")
                    && line.endsWith(" stringPairs { key: \"author\" value: \"me\" } }")));

            // Passing null clears the pairs, so the next export sends no such request at all.
            exporter.addKeyValuePairs(null);
            assertEquals(-1, indexOf(export(exporter), " EXADDKEYVALUEPAIRS "));
        }
    }
}

/*
 * Collects the outcome of one or more export runs by reading each EXRunExportResponse message into
 * a set of warning flags plus sub-document and page counters. The constructor takes the first
 * response and addStatus merges later ones, so flags accumulate as a union and counters as sums.
 * NOINFORMATIONAVAILABLE marks that no response so far carried status details, and it is dropped
 * as soon as one does. Every other flag maps to one boolean of the response, and both methods test
 * the same list, so a new flag must be added to both.
 */
package com.oracle.outsidein;

import java.util.EnumSet;

import net.solbero.oilink.OILinkMessages;

public class ExportStatus
{
    /**
     * An enumerated type representing available status flags
     *
     */
    public enum ExportStatusFlags
    {
        /** No information was available*/
        NOINFORMATIONAVAILABLE,
        /** There were missing maps*/
        MISSINGMAP,
        /** There was vertical text*/
        VERTICALTEXT,
        /** There were text effects*/
        TEXTEFFECTS,
        /** There were unsupported compression schemes*/
        UNSUPPORTEDCOMPRESSION,
        /** There was an unsupported color space */
        UNSUPPORTEDCOLORSPACE,
        /** There were form elements*/
        FORMS,
        /** There were right to left tables*/
        RIGHTTOLEFTTABLES,
        /** There were equations*/
        EQUATIONS,
        /** Some font references contain unsupported aliases*/
        ALIASEDFONT,
        /** There were missing fonts*/
        MISSINGFONT,
        /** Some sub-docs were not exported*/
        SUBDOCFAILED,
        /** A Type 3 font was encountered */
        TYPETHREEFONT,
        /** Unsupported shadings were encountered*/
        UNSUPPORTEDSHADING,
        /** HTML pages are invalid */
        INVALIDHTML,
        /** Vector Object limit exceeded */
        VECTOROBJECTLIMIT,
        /** Invalid Annotation not applied */
        INVALIDANNOTATIONNOTAPPLIED,
        /** Inline image found */
        INLINEIMAGEFOUND,
        /** PDF has many-glyph to single character mapping */
        PDFMANYGLYPHTOONEMAPPING,
        /** Document is bidi */
        ISBIDI,
        /**
         * These four flags come from the response's unsupported-font, font-widths-used,
         * font-exists-in-PDF and image-exists-in-PDF booleans.
         */
        UNSUPPORTEDFONT,
        FONTWIDTHSUSED,
        FONTEXISTSINPDF,
        IMAGEEXISTSINPDF;
    }

    /**
     * The constructor replaces this set, starting from NOINFORMATIONAVAILABLE rather than from
     * empty.
     */
    private EnumSet<ExportStatusFlags> m_StatusFlags = EnumSet.noneOf(ExportStatusFlags.class);
    /**
     * These initial values never survive construction, because the only constructor overwrites all
     * three counters from the first response.
     */
    private long m_nSubDocsPassed = -1;
    private long m_nSubDocsFailed  = -1;
    private long m_nPageCount = 0;


    /**
     * Returns the live set, not a copy, so a caller's changes alter this status and carry into
     * later addStatus calls.
     */
    public EnumSet<ExportStatusFlags> getStatusFlags() {
        return m_StatusFlags;
    }
    public long getSubDocsPassed() {
        return m_nSubDocsPassed;
    }
    public long getSubDocsFailed() {
        return m_nSubDocsFailed;
    }
    public long getPageCount() {
        return m_nPageCount;
    }

    /**
     * Builds the status from the first response. It is package-private, so only code in this
     * package creates it.
     */
    ExportStatus(OILinkMessages.EXRunExportResponse exportResponse)
    {
        // Starting with the placeholder keeps it as the only flag when the response carries no
        // status info. For example, getBStatusInfoAvailable false gives exactly
        // {NOINFORMATIONAVAILABLE}.
        m_StatusFlags = EnumSet.of(ExportStatusFlags.NOINFORMATIONAVAILABLE);

        if (exportResponse.getBStatusInfoAvailable())
        {
            // A fresh empty set discards the placeholder, so a response with info but no warnings
            // leaves the set empty.
            m_StatusFlags = EnumSet.noneOf(ExportStatusFlags.class);

            // Each boolean sets at most one flag. The order of these tests does not matter, since
            // an EnumSet iterates in declaration order.
            if (exportResponse.getBAliasedFont())
                m_StatusFlags.add(ExportStatusFlags.ALIASEDFONT);
            if (exportResponse.getBEquations())
                m_StatusFlags.add(ExportStatusFlags.EQUATIONS);
            if (exportResponse.getBForms())
                m_StatusFlags.add(ExportStatusFlags.FORMS);
            if (exportResponse.getBMissingFont())
                m_StatusFlags.add(ExportStatusFlags.MISSINGFONT);
            if (exportResponse.getBMissingMap())
                m_StatusFlags.add(ExportStatusFlags.MISSINGMAP);
            if (exportResponse.getBRightToLeftTables())
                m_StatusFlags.add(ExportStatusFlags.RIGHTTOLEFTTABLES);
            if (exportResponse.getBUnsupportedColorSpace())
                m_StatusFlags.add(ExportStatusFlags.UNSUPPORTEDCOLORSPACE);
            if (exportResponse.getBUnsupportedCompression())
                m_StatusFlags.add(ExportStatusFlags.UNSUPPORTEDCOMPRESSION);
            if (exportResponse.getBVerticalText())
                m_StatusFlags.add(ExportStatusFlags.VERTICALTEXT);
            if (exportResponse.getBSubDocFailed())
                m_StatusFlags.add(ExportStatusFlags.SUBDOCFAILED);
            if (exportResponse.getBTextEffects())
                m_StatusFlags.add(ExportStatusFlags.TEXTEFFECTS);
            if ( exportResponse.getBBidi() )
                m_StatusFlags.add( ExportStatusFlags.ISBIDI );
            if( exportResponse.getBUnsupportedFont() )
                m_StatusFlags.add( ExportStatusFlags.UNSUPPORTEDFONT );
            if( exportResponse.getBFontWidthsUsed() )
                m_StatusFlags.add( ExportStatusFlags.FONTWIDTHSUSED );
            if( exportResponse.getBFontExistsinPdf() )
                m_StatusFlags.add( ExportStatusFlags.FONTEXISTSINPDF );
            if( exportResponse.getBImageExistsinPdf() )
                m_StatusFlags.add( ExportStatusFlags.IMAGEEXISTSINPDF );
            if( exportResponse.getBTypeThreeFont() )
                m_StatusFlags.add( ExportStatusFlags.TYPETHREEFONT );
            if( exportResponse.getBUnsupportedShading() )
                m_StatusFlags.add( ExportStatusFlags.UNSUPPORTEDSHADING );
            if( exportResponse.getBInvalidHTML() )
                m_StatusFlags.add( ExportStatusFlags.INVALIDHTML );
            if( exportResponse.getBVectorObjectLimit() )
                m_StatusFlags.add( ExportStatusFlags.VECTOROBJECTLIMIT );
            if( exportResponse.getBInvalidAnnotationNotApplied() )
                m_StatusFlags.add( ExportStatusFlags.INVALIDANNOTATIONNOTAPPLIED );
            if( exportResponse.getBInlineImageFound() )
                m_StatusFlags.add( ExportStatusFlags.INLINEIMAGEFOUND );
            // getBPDFOneToMany feeds the constant named for many-glyph-to-one mapping.
            if( exportResponse.getBPDFOneToMany() )
                m_StatusFlags.add( ExportStatusFlags.PDFMANYGLYPHTOONEMAPPING );
        }

        // The counters are copied whether or not status info was available.
        m_nSubDocsFailed = exportResponse.getDwFailedSubDocs();
        m_nSubDocsPassed = exportResponse.getDwSucceededSubDocs();
        m_nPageCount = exportResponse.getDwPageCount();
    }

    /**
     * Merges a further response into this status. It never removes a warning flag, so a flag set
     * by any run stays set.
     */
    void addStatus(OILinkMessages.EXRunExportResponse exportResponse)
    {
        if (exportResponse.getBStatusInfoAvailable())
        {
            // Only the placeholder is removed. If an earlier response had no info and this one
            // reports FORMS, {NOINFORMATIONAVAILABLE} becomes {FORMS}. If this response lacks
            // info, the placeholder or the earlier flags stay as they were.
            if (m_StatusFlags.contains(ExportStatusFlags.NOINFORMATIONAVAILABLE))
                m_StatusFlags.remove(ExportStatusFlags.NOINFORMATIONAVAILABLE);

            if (exportResponse.getBAliasedFont())
                m_StatusFlags.add(ExportStatusFlags.ALIASEDFONT);
            if (exportResponse.getBEquations())
                m_StatusFlags.add(ExportStatusFlags.EQUATIONS);
            if (exportResponse.getBForms())
                m_StatusFlags.add(ExportStatusFlags.FORMS);
            if (exportResponse.getBMissingFont())
                m_StatusFlags.add(ExportStatusFlags.MISSINGFONT);
            if (exportResponse.getBMissingMap())
                m_StatusFlags.add(ExportStatusFlags.MISSINGMAP);
            if (exportResponse.getBRightToLeftTables())
                m_StatusFlags.add(ExportStatusFlags.RIGHTTOLEFTTABLES);
            if (exportResponse.getBUnsupportedColorSpace())
                m_StatusFlags.add(ExportStatusFlags.UNSUPPORTEDCOLORSPACE);
            if (exportResponse.getBUnsupportedCompression())
                m_StatusFlags.add(ExportStatusFlags.UNSUPPORTEDCOMPRESSION);
            if (exportResponse.getBVerticalText())
                m_StatusFlags.add(ExportStatusFlags.VERTICALTEXT);
            if (exportResponse.getBSubDocFailed())
                m_StatusFlags.add(ExportStatusFlags.SUBDOCFAILED);
            if (exportResponse.getBTextEffects())
                m_StatusFlags.add(ExportStatusFlags.TEXTEFFECTS);
            if (exportResponse.getBBidi())
                m_StatusFlags.add(ExportStatusFlags.ISBIDI);
            if( exportResponse.getBUnsupportedFont() )
                m_StatusFlags.add( ExportStatusFlags.UNSUPPORTEDFONT );
            if( exportResponse.getBFontWidthsUsed() )
                m_StatusFlags.add( ExportStatusFlags.FONTWIDTHSUSED );
            if( exportResponse.getBFontExistsinPdf() )
                m_StatusFlags.add( ExportStatusFlags.FONTEXISTSINPDF );
            if( exportResponse.getBImageExistsinPdf() )
                m_StatusFlags.add( ExportStatusFlags.IMAGEEXISTSINPDF );
            if( exportResponse.getBTypeThreeFont() )
                m_StatusFlags.add( ExportStatusFlags.TYPETHREEFONT );
            if( exportResponse.getBUnsupportedShading() )
                m_StatusFlags.add( ExportStatusFlags.UNSUPPORTEDSHADING );
            if( exportResponse.getBInvalidHTML() )
                m_StatusFlags.add( ExportStatusFlags.INVALIDHTML );
            if( exportResponse.getBVectorObjectLimit() )
                m_StatusFlags.add( ExportStatusFlags.VECTOROBJECTLIMIT );
            if( exportResponse.getBInvalidAnnotationNotApplied() )
                m_StatusFlags.add( ExportStatusFlags.INVALIDANNOTATIONNOTAPPLIED );
            if( exportResponse.getBInlineImageFound() )
                m_StatusFlags.add( ExportStatusFlags.INLINEIMAGEFOUND );
            if( exportResponse.getBPDFOneToMany() )
                m_StatusFlags.add( ExportStatusFlags.PDFMANYGLYPHTOONEMAPPING );
        }

        // Counters add up across runs. A first response with 3 pages and a second with 5 leave
        // getPageCount at 8, and sub-document totals are summed the same way.
        m_nSubDocsFailed += exportResponse.getDwFailedSubDocs();
        m_nSubDocsPassed += exportResponse.getDwSucceededSubDocs();
        m_nPageCount += exportResponse.getDwPageCount();
    }
}

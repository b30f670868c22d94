package com.oracle.outsidein.annotations;

import com.oracle.outsidein.OutsideInException;

import java.io.File;
import java.net.URI;
import java.util.Map;

/**
 * Annotations, stamps and redactions that are applied to a document when it is exported.
 */
public interface Annotatable
{
    /**
     * The overloads differ only in adding an optional comment and an optional map of extra
     * highlight properties.
     */
    void addTextHighlight( HighlightTextAnnotation highlight );

    void addTextHighlight( HighlightTextAnnotation highlight, String comment );

    void addTextHighlight( HighlightTextAnnotation highlight, Map<String, String> highlightProperties );

    void addTextHighlight( HighlightTextAnnotation highlight, String comment, Map<String, String> highlightProperties );

    /**
     * Area highlights take the same optional comment and property map as text highlights.
     */
    void addAreaHighlight( HighlightAreaAnnotation highlight );

    void addAreaHighlight( HighlightAreaAnnotation highlight, String comment );

    void addAreaHighlight( HighlightAreaAnnotation highlight, Map<String, String> highlightProperties );

    void addAreaHighlight( HighlightAreaAnnotation highlight, String comment, Map<String, String> highlightProperties );

    /**
     * Stamps follow the same overload pattern; the image drawn for a stamp is supplied by name
     * through the stamp image methods.
     */
    void addStampAnnotation( StampAnnotation highlight );

    void addStampAnnotation( StampAnnotation highlight, String comment );

    void addStampAnnotation( StampAnnotation highlight, Map<String, String> highlightProperties );

    void addStampAnnotation( StampAnnotation highlight, String comment, Map<String, String> highlightProperties );

    /**
     * Maps stamp names to the image files drawn for them.
     */
    void addStampImageFile( Map<String, File> imageFiles ) throws OutsideInException;

    /**
     * Maps stamp names to the URLs of the images drawn for them.
     */
    void addStampImageURL( Map<String, URI> imageURLs );

    /**
     * Highlights given as a JSON string.
     */
    void applyHighlights( String jsonAnnoString );

    /**
     * Unlike highlights and stamps, redaction has no comment or property overloads.
     */
    void redactText( RedactAnnotation redaction );
}

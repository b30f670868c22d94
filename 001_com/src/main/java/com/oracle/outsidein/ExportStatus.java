package com.oracle.outsidein;

import java.util.EnumSet;

import net.solbero.oilink.OILinkMessages;

/**
 * Produces Export Status Information regarding the export
 *
 */
public class ExportStatus {
  /**
   * Starts empty, but the constructor always replaces it, so callers never see this initial set.
   */
  private EnumSet<ExportStatusFlags> m_StatusFlags = EnumSet.noneOf(ExportStatusFlags.class);
  /**
   * -1 means the response carried no sub-document counts; it is only overwritten when
   * hasBSubDocCountsAvailable() is true.
   */
  private long m_nSubDocsPassed = -1;
  private long m_nSubDocsFailed = -1;
  private long m_nPageCount = 0;
  
  /**
   * Returns the live set rather than a copy, so a caller's changes also alter later addStatus()
   * merges.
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
   * Builds the status from the first export response; later responses for the same run are merged
   * through addStatus().
   */
  ExportStatus(OILinkMessages.EXRunExportResponse er) {
    
    // NOINFORMATIONAVAILABLE stays the only flag unless the response both carries the status field
    // and sets it to true.
    m_StatusFlags = EnumSet.of(ExportStatusFlags.NOINFORMATIONAVAILABLE);
    if ((er.hasBStatusInfoAvailable() && er.getBStatusInfoAvailable())) {
      m_StatusFlags = EnumSet.noneOf(ExportStatusFlags.class);
      if(er.getBAliasedFont())
        m_StatusFlags.add(ExportStatusFlags.ALIASEDFONT);
      if(er.getBEquations())
        m_StatusFlags.add(ExportStatusFlags.EQUATIONS);
      if(er.getBForms())
        m_StatusFlags.add(ExportStatusFlags.FORMS);
      if(er.getBMissingFont())
        m_StatusFlags.add(ExportStatusFlags.MISSINGFONT);
      if(er.getBMissingMap())
        m_StatusFlags.add(ExportStatusFlags.MISSINGMAP);
      if(er.getBRightToLeftTables())
        m_StatusFlags.add(ExportStatusFlags.RIGHTTOLEFTTABLES);
      if(er.getBUnsupportedColorSpace())
        m_StatusFlags.add(ExportStatusFlags.UNSUPPORTEDCOLORSPACE);
      if(er.getBUnsupportedCompression())
        m_StatusFlags.add(ExportStatusFlags.UNSUPPORTEDCOMPRESSION);
      if(er.getBVerticalText())
        m_StatusFlags.add(ExportStatusFlags.VERTICALTEXT);
      if(er.getBSubDocFailed())
        m_StatusFlags.add(ExportStatusFlags.SUBDOCFAILED);
      if(er.getBTextEffects())
        m_StatusFlags.add(ExportStatusFlags.TEXTEFFECTS);
      if(er.getBBidi()) 
        m_StatusFlags.add(ExportStatusFlags.ISBIDI);
      // The Type 3 font field gates this whole group, so the other four flags are read only when
      // it is present.
      if(er.hasBTypeThreeFont()) {
        if(er.getBTypeThreeFont()) 
          m_StatusFlags.add(ExportStatusFlags.TYPETHREEFONT);
        if(er.getBUnsupportedShading()) 
          m_StatusFlags.add(ExportStatusFlags.UNSUPPORTEDSHADING);
        if(er.getBInvalidHTML())
          m_StatusFlags.add(ExportStatusFlags.INVALIDHTML);
        if(er.getBVectorObjectLimit())
          m_StatusFlags.add(ExportStatusFlags.VECTOROBJECTLIMIT);
        if(er.getBInvalidAnnotationNotApplied())
          m_StatusFlags.add(ExportStatusFlags.INVALIDANNOTATIONNOTAPPLIED);
      }
      // The inline-image field likewise gates the many-glyph-to-one mapping flag.
      if(er.hasBInlineImageFound()) {
        if(er.getBInlineImageFound()) 
          m_StatusFlags.add(ExportStatusFlags.INLINEIMAGEFOUND);
        if(er.getBPDFOneToMany()) 
          m_StatusFlags.add(ExportStatusFlags.PDFMANYGLYPHTOONEMAPPING);
      }
    }
    // Without counts, both sub-document values stay at -1 rather than becoming 0.
    if(er.hasBSubDocCountsAvailable()){
      m_nSubDocsFailed = er.getDwFailedSubDocs();
      m_nSubDocsPassed = er.getDwSucceededSubDocs();
    }
    // The page count is taken even when no status information is available.
    m_nPageCount = er.getDwPageCount();
}

  /**
   * Merges a further response into this status; flags are only ever added, never cleared, except
   * for NOINFORMATIONAVAILABLE.
   */
  void addStatus(OILinkMessages.EXRunExportResponse er) {
    if (er.hasBStatusInfoAvailable() && er.getBStatusInfoAvailable()) {
    // Once any response carries status information, the "no information" marker is dropped for
    // good, even if a later response carries none.
    if(m_StatusFlags.contains(ExportStatusFlags.NOINFORMATIONAVAILABLE ))
      m_StatusFlags.remove(ExportStatusFlags.NOINFORMATIONAVAILABLE);
    if(er.getBAliasedFont())
      m_StatusFlags.add(ExportStatusFlags.ALIASEDFONT);
    if(er.getBEquations())
      m_StatusFlags.add(ExportStatusFlags.EQUATIONS);
    if(er.getBForms())
      m_StatusFlags.add(ExportStatusFlags.FORMS);
    if(er.getBMissingFont())
      m_StatusFlags.add(ExportStatusFlags.MISSINGFONT);
    if(er.getBMissingMap())
      m_StatusFlags.add(ExportStatusFlags.MISSINGMAP);
    if(er.getBRightToLeftTables())
      m_StatusFlags.add(ExportStatusFlags.RIGHTTOLEFTTABLES);
    if(er.getBUnsupportedColorSpace())
      m_StatusFlags.add(ExportStatusFlags.UNSUPPORTEDCOLORSPACE);
    if(er.getBUnsupportedCompression())
      m_StatusFlags.add(ExportStatusFlags.UNSUPPORTEDCOMPRESSION);
    if(er.getBVerticalText())
      m_StatusFlags.add(ExportStatusFlags.VERTICALTEXT);
    if(er.getBSubDocFailed())
      m_StatusFlags.add(ExportStatusFlags.SUBDOCFAILED);
    if(er.getBTextEffects())
      m_StatusFlags.add(ExportStatusFlags.TEXTEFFECTS);
    if(er.getBBidi()) 
      m_StatusFlags.add(ExportStatusFlags.ISBIDI);
    if(er.hasBTypeThreeFont()) {
      if(er.getBTypeThreeFont()) 
        m_StatusFlags.add(ExportStatusFlags.TYPETHREEFONT);
      if(er.getBUnsupportedShading()) 
        m_StatusFlags.add(ExportStatusFlags.UNSUPPORTEDSHADING);
      if(er.getBInvalidHTML())
        m_StatusFlags.add(ExportStatusFlags.INVALIDHTML);
      if(er.getBVectorObjectLimit())
        m_StatusFlags.add(ExportStatusFlags.VECTOROBJECTLIMIT);
      if(er.getBInvalidAnnotationNotApplied())
        m_StatusFlags.add(ExportStatusFlags.INVALIDANNOTATIONNOTAPPLIED);
    }
    if(er.hasBInlineImageFound()) {
      if(er.getBInlineImageFound()) 
        m_StatusFlags.add(ExportStatusFlags.INLINEIMAGEFOUND);
      if(er.getBPDFOneToMany()) 
        m_StatusFlags.add(ExportStatusFlags.PDFMANYGLYPHTOONEMAPPING);
    }
    }
    
    // Adds onto the earlier counts. If the first response had no counts, the sum starts at -1, so
    // 3 failures over two files are reported as 2.
    if(er.hasBSubDocCountsAvailable()){
      m_nSubDocsFailed += er.getDwFailedSubDocs();
      m_nSubDocsPassed += er.getDwSucceededSubDocs();
    }
    // Pages accumulate across responses, so a two-file run of 4 and 6 pages reports 10.
    m_nPageCount += er.getDwPageCount();
  }
  
  /**
   * An enumerated type representing available status flags
   *
   */
  public enum ExportStatusFlags {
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
    ISBIDI;
  }

}

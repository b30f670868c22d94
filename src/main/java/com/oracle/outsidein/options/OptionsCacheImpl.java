/*
 * Keeps the conversion settings for one or more sources in two parallel SourceFileInfo records.
 * m_srcInfo holds the source currently being set up, and m_cumulativeInfo collects every setting
 * made on this object. The cumulative record backs all option getters, which fall back to each
 * option's default when no value was stored. Source setters put records into m_srcInfoList;
 * setSourceFile replaces that queue and, after its first call, gives the new record a copy of the
 * cumulative settings so earlier choices carry forward. To prepare a conversion, setOptions sends
 * the cached options of one scope through OILink, then setSpecialOptions builds composite messages
 * for options with special flags, and setPasswordAndNotesId sends the password list and the ID
 * file path.
 */
package com.oracle.outsidein.options;

import com.oracle.outsidein.Callback;
import com.oracle.outsidein.ColorInfo;
import com.oracle.outsidein.FileFormat;
import com.oracle.outsidein.OutsideInException;
import com.oracle.outsidein.SeekableByteChannel6;
import com.oracle.outsidein.SeekableByteChannel6ToBasicIO;
import com.oracle.outsidein.annotations.RedactAnnotation;

import java.io.File;
import java.io.IOException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.solbero.oilink.OIHandle;
import net.solbero.oilink.OILink;
import net.solbero.oilink.OILinkMessages;

/**
 * 
 * This part of OptionsCache is designed so that all OptionsCache related logic 
 * all be taken care here of OutsideIn Java API, like, storing option, evaluating value, etc
 *
 * @see OptionsCache
 */

public class OptionsCacheImpl implements OptionsCache
{
    /**
     * Evaluated once, when the class loads, from the os.name system property. It picks the
     * separator used to join font directory paths in setSpecialOptions: ";" when true and ":"
     * otherwise.
     */
    static final boolean isWindows = System.getProperty("os.name").startsWith("Windows");

    /**
     * provides a list storing the configuration per source
     */
    protected List<SourceFileInfo> m_srcInfoList;
    /**
     * stores the information about a source file
     */
    protected SourceFileInfo m_srcInfo;
    
    /**
     * Receives every value that setters write to m_srcInfo. Unlike m_srcInfo, it is never replaced
     * by setSourceFile or addSourceFile, so it holds the latest value of each setting across all
     * sources. Option getters, setOptions, setSpecialOptions and setPasswordAndNotesId all read
     * from it, and new per-source records inherit from it.
     */
    protected SourceFileInfo m_cumulativeInfo;

    /**
     * handle to the destination file
     */
    protected File m_dstFile;
    /**
     * handle to the destination file
     */
    protected SeekableByteChannel6ToBasicIO m_dstRedirect;
    /**
     * the destination file format
     */
    protected FileFormat m_dstFileId;
    
    /** True if the input has to be opened by the engine itself
     */
    protected boolean m_bDoOpenInput = true;
    
    /**
     * Holds the canonical form of the export template chosen by setExportTemplate, or null when
     * none is set. It belongs to the whole object rather than to one source, and the copy
     * constructor carries it over.
     */
    protected File m_templatefile = null;
    
    protected boolean bNextFile;
    
    /** True until setSourceFile is called for the first time. This flag
     * is here to support caller specifying modifications (like options) before the first
     * file is fully configured
     */
    private boolean m_bProcessingFirstFile = true;
    
    /**
     * Starts with an empty source queue and two empty records. The current record is not queued
     * until setSourceFile or addSourceFile is called, so options set before then still end up in
     * the first queued source.
     */
    protected OptionsCacheImpl()
    {
        m_srcInfoList = new LinkedList<SourceFileInfo>();
        m_srcInfo = new SourceFileInfo();
        m_cumulativeInfo = new SourceFileInfo();
    }
    
    /**
     * Builds a cache that starts from another cache's settings. Its destination format, export
     * template and cumulative options, flags and flagged special values are copied; its sources,
     * destination file or channel and queue are not. Both new records inherit from the other
     * object's cumulative record. Because the first-file flag is still true, the first
     * setSourceFile here keeps these inherited values in the first source.
     */
    protected OptionsCacheImpl(OptionsCacheImpl impl)
    {
        // Calling this() first creates the empty queue and the two records that the inherit calls
        // below fill in; without it they would be null.
        this();
        m_dstFileId = impl.m_dstFileId;
        m_templatefile = impl.m_templatefile;
        // inheritSourceFileInfo copies option map entries by reference, so option objects such as
        // a Watermark or MailHeaders are shared between the two caches; changing one after the
        // copy affects both.
        m_srcInfo.inheritSourceFileInfo(impl.m_cumulativeInfo);
        m_cumulativeInfo.inheritSourceFileInfo(impl.m_cumulativeInfo);        
    }
    
    /**
     * The timeout is kept in a plain field of both records rather than in the option map. The
     * ProcessCreationTimeoutOption flag is what makes inheritSourceFileInfo copy it into later
     * records; without the flag a later source would start from the 10 000 millisecond field
     * default.
     */
    @Override
    public OptionsCache setProcessCreationTimeout(int timeout)
    {
        m_srcInfo.m_processCreationTimeout = timeout;
        m_cumulativeInfo.m_processCreationTimeout = timeout;
        setSpecialOptionFlag(Options.SpecialOptionFlag.ProcessCreationTimeoutOption);
        return this;
    }
    
    /**
     * Transfer any specified options of the given scope here
     * 
     * @param link
     *            OILink instance
     * @param handle
     *            handle to set the options on
     * @param optScope
     *            scope (Document or File)
     * @throws OutsideInException
     */
    protected void setOptions(OILink link, OIHandle handle, OptionImpl.OptionScopeValue optScope)
            throws OutsideInException
    {
        // Walks the cumulative map, so each option appears once, with its most recent value. The
        // map is a HashMap, so the order in which options reach the engine is not fixed, and
        // nothing here can rely on one option being sent before another.
        for (Options opt : m_cumulativeInfo.m_optionsCache.keySet())
        {
            // Filtering by scope lets the caller invoke this once per scope with the matching
            // handle, so each option is sent once, to the kind of handle it belongs to.
            if (opt.getOptionScope() == optScope)
            {
                try
                {
                    // Each Options constant converts its own cached Object into the message it
                    // needs. The value passed is whatever the setter stored, including null if a
                    // setter stored null.
                    opt.setOption(link, handle, m_cumulativeInfo.m_optionsCache.get(opt));
                }
                catch (IOException e)
                {
                    // Wrapping the IOException with the option name ends the loop at the first
                    // failing option. Options later in the iteration are then not sent, and the
                    // special options below are skipped as well.
                    throw new OutsideInException("Error setting " + opt.getName() + " option", e);
                }
            }
        }
        
        // Special options run after the plain ones and use the same scope filter, so for a given
        // scope the composite messages are the last ones sent.
        setSpecialOptions(link, handle, optScope);
    }
    
    /**
     * Each block below runs on its own, only when its special flag is in the cumulative record and
     * the scope of one representative option equals optScope. Values come from this object's
     * getters, so parts the caller never set use the option defaults. Any IOException is wrapped
     * in an OutsideInException with the block's own message, which ends the method and skips the
     * blocks after it.
     */
    private void setSpecialOptions(OILink link, OIHandle handle, OptionImpl.OptionScopeValue optScope) throws OutsideInException
    {
        // Any of the five TIFF setters raises the TiffOptions flag, and the scope is taken from
        // TIFFColorSpace alone, so all five settings travel together in one message. For example,
        // setting only compression still sends the default color space, byte order, fill order and
        // page mode.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.TiffOptions)
                 && Options.TIFFColorSpace.getOptionScope() == optScope)
         {
             OILinkMessages.DASetOption.TiffOptions.Builder builder;
             // The multi-page choice is carried in the flags word: true sends 1, false leaves it
             // at 0.
             long flags = 0;
             if (getTIFFMultiPage())
                 flags = 1;
             
             // Each enum contributes its value field, not its ordinal, so the engine receives the
             // numbers defined on the enum constants.
             builder = OILinkMessages.DASetOption.TiffOptions.newBuilder()
                .setDwColorSpace(getTIFFColorSpace().value)
                .setDwCompression(getTIFFCompression().value)
                .setDwByteOrder(getTIFFByteOrder().value)
                .setDwTIFFFlags(flags)
                .setDwFillOrder(getTIFFFillOrder().value);
             
             try
            {
                link.DASetOption(handle, Options.SCCOPT_TIFFOPTIONS, builder.build());
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting Tiff options", e);
            }
         }
        
        // The page size is sent as one message holding the height, the width and the numeric value
        // of the units enum, all taken from the PageInfo returned by getDefaultPageSize.
        if(m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.DefaultPageSizeOption)
                 && Options.DefaultPageSize.getOptionScope() == optScope)
         {
             PageInfo pageInfo = getDefaultPageSize();
             OILinkMessages.DASetOption.DefaultPageSize.Builder builder = OILinkMessages.DASetOption.DefaultPageSize.newBuilder()
                                .setFHeight(pageInfo.getHeight())
                                .setFWidth(pageInfo.getWidth())
                                .setWUnits(pageInfo.getUnits().value);
                 
             try
            {
                link.DASetOption(handle, Options.SCCOPT_DEFAULTPAGESIZE, builder.build());
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting DefaultPageSize option", e);
            }
         }        
        
        // The four margins are sent together in one message; each side comes from the Margins
        // getter of the same name.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.DefaultPrintMarginOption)
                && Options.DefaultPageMargins.getOptionScope() == optScope)
        {
            Margins margins = getDefaultPageMargins();
            OILinkMessages.DASetOption.DefaultPrintMargins.Builder builder = OILinkMessages.DASetOption.DefaultPrintMargins.newBuilder()
                .setDwTop(margins.getTop())
                .setDwBottom(margins.getBottom())
                .setDwLeft(margins.getLeft())
                .setDwRight(margins.getRight());
            
            try
            {
                link.DASetOption(handle, Options.SCCOPT_DEFAULTPRINTMARGINS, builder.build());
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting DefaultPageMargins option", e);
            }

        }
        
        // The default font is sent as a face name, a height and an attribute word built from the
        // font's attribute set, with the type field fixed at 0.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.DefaultPrintFontOption)
                && Options.DefaultRenderFont.getOptionScope() == optScope)
        {
            FontInfo fontInfo = getDefaultRenderFont();
            // The attribute word is the bitwise OR of each attribute's value: attributes with
            // values 1 and 4 give 5, and an empty set leaves it 0.
            int fontAttrs = 0;
            for (FontInfo.FontAttributeValues attr : fontInfo.getFontAttrs())
            {
                fontAttrs |= attr.value;
            }
            
            OILinkMessages.DASetOption.DefaultPrintFont.Builder builder = OILinkMessages.DASetOption.DefaultPrintFont.newBuilder()
                .setSzFace(fontInfo.getFontFace())
                .setWHeight(fontInfo.getHeight())
                .setWAttr(fontAttrs)
                .setWType(0);
            
            try
            {
                link.DASetOption(handle, Options.SCCOPT_DEFAULTPRINTFONT, builder.build());
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting DefaultPrintFont option", e);
            }

        }
        
        // Aliases go in one message with includeDefaults set to false. Each key of the alias map
        // becomes an original name and its mapped value becomes the alias, in the map's iteration
        // order.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.FontAliasOption)
                && Options.FontAliasList.getOptionScope() == optScope)
        {
            FontAliases aliases = getFontAliasList();
            
            OILinkMessages.DASetOption.PrintFontAlias.Builder builder = OILinkMessages.DASetOption.PrintFontAlias.newBuilder()
                                               .setIncludeDefaults(false);
            
            // A null FontAliases or a null alias map is tolerated: the message is still sent, with
            // no pairs.
            if (aliases != null)
            {
                if (aliases.getAliasList() != null)
                {
                    for (String fontName : aliases.getAliasList().keySet())
                    {
                        builder.addFontAliasPairs(OILinkMessages.DASetOption.FontAlias.newBuilder().setOriginal(fontName).setAlias(aliases.getAliasList().get(fontName)));
                    }
                }
            }
            
            try
            {
                link.DASetOption(handle, Options.SCCOPT_PRINTFONTALIAS, builder.build());
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting FontAliasList option", e);
            }
        }
        
        // The filter is sent as one message holding the exclude flag and the font names in list
        // order; a null name list sends the flag with no names.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.FontFilterOption)
                && Options.FontFilter.getOptionScope() == optScope)
        {
            FontList fontFilter = getFontFilter();
            
            OILinkMessages.DASetOption.FontFilter.Builder builder = OILinkMessages.DASetOption.FontFilter.newBuilder()
                                               .setBExclude(fontFilter.isExcludeList());
            
            
            if (fontFilter.getFontsList() != null)
            {
                for (String fontName : fontFilter.getFontsList())
                {
                    builder.addFontNameList(fontName);
                }

            }
            
            try
            {
                link.DASetOption(handle, Options.SCCOPT_FONTFILTER, builder.build());
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting FontFilter option", e);
            }
        }
        
        // Font directories are joined into a single path string with the platform separator. Two
        // directories with canonical paths P1 and P2 give "P1:P2" when isWindows is false and
        // "P1;P2" when it is true.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.FontDirectoriesOption)
                && Options.FontDirectories.getOptionScope() == optScope)
        {
            List<File> fonts = getFontDirectories();
            
            // Stays null until the first directory is added. This lets the loop write the first
            // entry without a separator, and lets the check below skip sending when the list was
            // empty.
            String fontsString = null;
            try
            {
                for (File f : fonts)
                {
                    if (null == fontsString)
                    {
                        // getCanonicalPath can throw IOException; it is caught below and reported
                        // as a FontDirectories failure.
                        fontsString = f.getCanonicalPath();
                    }
                    else
                    {
                        if (isWindows)
                        {
                            fontsString += ";" + f.getCanonicalPath();
                        }
                        else
                        {
                            fontsString += ":" + f.getCanonicalPath();
                        }
                    }
                }
                
                // An empty directory list leaves fontsString null, so no font directory option is
                // sent at all.
                if (fontsString != null)
                    link.DASetOption(handle, Options.SCCOPT_FONTDIRECTORY, fontsString);
            }
            catch (IOException e)
            {
                 throw new OutsideInException("Error setting FontDirectories option", e);
            }
        }
        
        // A disabled watermark is sent as an opacity of 0 and nothing else. An enabled one sends
        // the opacity, the image source, the scale type, the percent when needed, both anchors and
        // both offsets.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.WatermarkOption)
                && Options.Watermark.getOptionScope() == optScope)
        {
            Watermark watermark = getWatermark();
            
            try
            {
                if (watermark.m_bEnabled)
                {
                    
                    link.DASetOption(handle, Options.SCCOPT_GRAPHIC_WATERMARK_OPACITY, watermark.getOpacity());
                    
                    // The watermark image is passed as the BasicIO object returned by the
                    // Watermark, not as a path string.
                    link.DASetOption(handle, Options.SCCOPT_GRAPHIC_WATERMARK_PATH, watermark.getBasicIO());
                    
                    link.DASetOption(handle, Options.SCCOPT_GRAPHIC_WATERMARK_SCALETYPE, watermark.getScalemode().value);
                    // The scale percent is sent only in PERCENT mode; in other modes the
                    // Watermark's percent value is not sent.
                    if (watermark.getScalemode() == Watermark.ScaleModeValue.PERCENT)
                        link.DASetOption(handle, Options.SCCOPT_GRAPHIC_WATERMARK_SCALEPERCENT, watermark.getPercent());
                    
                    // Anchors are sent first, then offsets, each passed exactly as the Watermark
                    // returns it.
                    link.DASetOption(handle, Options.SCCOPT_GRAPHIC_WATERMARK_HORIZONTAL_OFFSETFROM, watermark.getHorzAnchorPosition());
                    link.DASetOption(handle, Options.SCCOPT_GRAPHIC_WATERMARK_VERTICAL_OFFSETFROM, watermark.getVertAnchorPosition());
                    link.DASetOption(handle, Options.SCCOPT_GRAPHIC_WATERMARK_HORIZONTAL_OFFSET, watermark.getHorzOffset());
                    link.DASetOption(handle, Options.SCCOPT_GRAPHIC_WATERMARK_VERTICAL_OFFSET, watermark.getVertOffset());
                }
                else
                {
                    link.DASetOption(handle, Options.SCCOPT_GRAPHIC_WATERMARK_OPACITY, 0);
                }
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting Watermark options", e);
            }
        }
        
        // The baseline comes first as a single value, then one MAILHEADERVISIBLE or
        // MAILHEADERHIDDEN message per header. A single builder is reused for all of them, and
        // each of its four fields is set again before every build, so no value carries over from
        // one header to the next.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.MailHeadersOption)
                && Options.EmailHeaders.getOptionScope() == optScope)
        {
            try
            {
                MailHeaders headers = getEmailHeaders();
                link.DASetOption(handle, Options.SCCOPT_WPEMAILHEADEROUTPUT, headers.getBaseline().value);
                
                // Standard headers are identified by the header enum value with a blank name and
                // label; custom headers are identified by a running number plus the MIME header
                // name.
                OILinkMessages.DASetOption.MailHeaderInfo.Builder builder = OILinkMessages.DASetOption.MailHeaderInfo.newBuilder();
                
                if (headers.getVisibleStandardHeadersList() != null)
                {
                    // The map key gives the mail subtype, and the list under it names the standard
                    // headers for that subtype; two subtypes with three headers each yield six
                    // messages.
                    for (MailHeaders.MailTypeValue mailType : headers.getVisibleStandardHeadersList().keySet())
                    {
                        for (MailHeaders.MailHeaderValue header : headers.getVisibleStandardHeadersList().get(mailType))
                        {
                            builder.setDwHeaderID(header.value);
                            builder.setDwSubtypeID(mailType.value);
                            builder.setWsMimeHeaderLabel("");
                            builder.setWsMimeHeaderName("");
                            
                            link.DASetOption(handle, Options.SCCOPT_MAILHEADERVISIBLE, builder.build());
                        }
                    }
                }
                
                if (headers.getHiddenStandardHeadersList() != null)
                {
                    for (MailHeaders.MailTypeValue mailType : headers.getHiddenStandardHeadersList().keySet())
                    {
                        for (MailHeaders.MailHeaderValue header : headers.getHiddenStandardHeadersList().get(mailType))
                        {
                            builder.setDwHeaderID(header.value);
                            builder.setDwSubtypeID(mailType.value);
                            builder.setWsMimeHeaderLabel("");
                            builder.setWsMimeHeaderName("");
                            
                            link.DASetOption(handle, Options.SCCOPT_MAILHEADERHIDDEN, builder.build());
                        }
                    }
                }
                
                // One counter numbers custom headers across both custom lists, so the IDs keep
                // rising from the visible list into the hidden one: two visible and one hidden
                // custom header get IDs 0, 1 and 2.
                long id = 0;
                
                if (headers.getVisibleCustomHeadersList() != null)
                {
                    for (MailHeaders.MailTypeValue mailType : headers.getVisibleCustomHeadersList().keySet())
                    {
                        // Each entry maps a MIME header name to the label shown for it.
                        Map<String, String> custLabels = headers.getVisibleCustomHeadersList().get(mailType);
                        for (String name : custLabels.keySet())
                        {
                            builder.setDwHeaderID(id++);
                            builder.setDwSubtypeID(mailType.value);
                            builder.setWsMimeHeaderName(name);
                            builder.setWsMimeHeaderLabel(custLabels.get(name));
                            
                            link.DASetOption(handle, Options.SCCOPT_MAILHEADERVISIBLE, builder.build());
                        }
                    }
                }
                
                if (headers.getHiddenCustomHeadersList() != null)
                {
                    for (MailHeaders.MailTypeValue mailType : headers.getHiddenCustomHeadersList().keySet())
                    {
                        for (String name : headers.getHiddenCustomHeadersList().get(mailType))
                        {
                            builder.setDwHeaderID(id++);
                            builder.setDwSubtypeID(mailType.value);
                            builder.setWsMimeHeaderName(name);
                            // Hidden custom headers carry a name but no label, so the label is
                            // sent as the empty string.
                            builder.setWsMimeHeaderLabel("");
                            
                            link.DASetOption(handle, Options.SCCOPT_MAILHEADERHIDDEN, builder.build());
                        }
                    }
                }
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting EmailHeaders option", e);
            }
        }
        
        // Printing everything sends WHATTOPRINT 1 alone; a partial range sends 3, then the start
        // and stop pages from the PageRange.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.PrintRangeOption)
                && Options.PageRange.getOptionScope() == optScope)
        {
            PageRange print = getPageRange();
            try
            {
                if (print.getPrintAll())
                {
                    link.DASetOption(handle, Options.SCCOPT_WHATTOPRINT, 1L);
                }
                else
                {
                    link.DASetOption(handle, Options.SCCOPT_WHATTOPRINT, 3L);
                    link.DASetOption(handle, Options.SCCOPT_PRINTSTARTPAGE, print.getStartPage());
                    link.DASetOption(handle, Options.SCCOPT_PRINTENDPAGE, print.getStopPage());
                }
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting PrintRange option", e);
            }
        }
        
        // ISODateTimes and StrictFile share one flags word: ISO dates set 1 and strict file sets
        // 2, so both on gives 3 and neither gives 0. Either setter raises FormatFlagsOption, and
        // because the word reads both getters it carries the current value of each.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.FormatFlagsOption)
                && Options.ISODateTimes.getOptionScope() == optScope)
        {
            long flags = 0;
            if (getISODateTimes())
                flags |= 1;
            
            if (getStrictFile())
                flags |= 2;
            
            try
            {
                link.DASetOption(handle, Options.SCCOPT_FORMATFLAGS, flags);
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting ISODateTimes option", e);
            }
            
        }
        
        // Each grid setting is sent only when its matching Set field on GridWrapInfo is true, so a
        // GridWrapInfo with only the rows set sends just the row count.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.GridWrapOption)
                && Options.GridWrap.getOptionScope() == optScope)
        {
            try
            {
                GridWrapInfo grid = getGridWrap();
                if (grid.m_MaxRowsSet)
                    link.DASetOption(handle, Options.SCCOPT_EX_GRIDROWS, grid.getMaxRows());
                
                if (grid.m_MaxColumnsSet)
                    link.DASetOption(handle, Options.SCCOPT_EX_GRIDCOLS, grid.getMaxColumns());
                
                if (grid.m_AdvanceModeSet)
                    link.DASetOption(handle, Options.SCCOPT_EX_GRIDADVANCE, grid.getAdvanceMode().value);
                
                // The wrap flag is sent as a long 1 or 0 rather than as a boolean.
                if (grid.m_EnabledSet)
                    link.DASetOption(handle, Options.SCCOPT_EX_GRIDWRAP, (grid.isWrappingEnabled() ? 1L : 0L));
                
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting GridWrap options", e);
            }
        }
        
        // The same fit mode value goes to both SCCOPT_DBPRINTFITTOPAGE and
        // SCCOPT_SSPRINTFITTOPAGE, so the two cannot differ.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.PrintFitModeOption)
                && Options.PageFitMode.getOptionScope() == optScope)
        {
            try
            {
                Options.PageFitModeValue fit = getPageFitMode();
                link.DASetOption(handle, Options.SCCOPT_DBPRINTFITTOPAGE, fit.value);
                link.DASetOption(handle, Options.SCCOPT_SSPRINTFITTOPAGE, fit.value);
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting PageFitMode option", e);
            }
            
        }
        
        // One boolean is sent under both gridline option IDs, keeping them in step.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.RenderGridlineOption)
                && Options.RenderGridlines.getOptionScope() == optScope)
        {
            try
            {
                boolean gl = getRenderGridlines();
                link.DASetOption(handle, Options.SCCID_DBPRINTGRIDLINES, gl);
                link.DASetOption(handle, Options.SCCID_SSPRINTGRIDLINES, gl);
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting RenderGridlines option", e);
            }
        }
        
        // The same pairing applies to headings: one boolean is sent under both heading option IDs.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.RenderHeadingsOption)
                && Options.RenderHeadings.getOptionScope() == optScope)
        {
            try
            {
                boolean headings = getRenderHeadings();
                link.DASetOption(handle, Options.SCCOPT_DBPRINTHEADINGS, headings);
                link.DASetOption(handle, Options.SCCOPT_SSPRINTHEADINGS, headings);
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting RenderHeadings option", e);
            }
        }
        
        // The reference method goes to both the XML and EXXML option IDs. The definition reference
        // string follows only when the method is not NONE, so NONE sends just the method under
        // each ID.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.XMLReferenceOption)
                && Options.XMLDefinitionReference.getOptionScope() == optScope)
        {
            try
            {
                XMLReference xmlref = getXMLDefinitionReference();
                link.DASetOption(handle, Options.SCCOPT_XML_DEF_METHOD, xmlref.getReferenceMethod().value);
                link.DASetOption(handle, Options.SCCOPT_EXXML_DEF_METHOD, xmlref.getReferenceMethod().value);
                
                if (xmlref.getReferenceMethod() != XMLReference.ReferenceMethodValue.NONE)
                {
                    link.DASetOption(handle, Options.SCCOPT_XML_DEF_REFERENCE, xmlref.getDefinitionReference());
                    link.DASetOption(handle, Options.SCCOPT_EXXML_DEF_REFERENCE, xmlref.getDefinitionReference());

                }
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting XMLDefinitionReference option", e);
            }
        }
        
        // NONE is sent as embedding switched off, with no policy. Any other value switches
        // embedding on and then sends that value's number as the embed policy.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.EmbedFontsOption)
                && Options.EmbedFonts.getOptionScope() == optScope)
        {
            try
            {
                Options.EmbedFontsValue fonts = getEmbedFonts();
                
                if (fonts == Options.EmbedFontsValue.NONE)
                {
                    link.DASetOption(handle, Options.SCCOPT_EMBEDFONTS, false);
                }
                else
                {
                    link.DASetOption(handle, Options.SCCOPT_EMBEDFONTS, true);
                    link.DASetOption(handle, Options.SCCOPT_FONTEMBEDPOLICY, fonts.value);
                }
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting EmbedFonts options", e);
            }
        }
        
        // Only the face name and the height are sent for the redaction label font, with the height
        // widened to long; attributes in the FontInfo are not used here.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.RedactionLabelFontOption)
                && Options.RedactionLabelFont.getOptionScope() == optScope)
        {
            try
            {
                FontInfo fontInfo = getRedactionLabelFont();
                link.DASetOption(handle, Options.SCCOPT_REDACTION_LABEL_FONT_NAME, fontInfo.getFontFace());
                link.DASetOption(handle, Options.SCCOPT_REDACTION_LABEL_FONT_SIZE, (long) fontInfo.getHeight());
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting RedactionLabelFont option", e);
            }
        }
        
        // Follows the same face-and-height pattern as the redaction label font, sent under the
        // margin text font IDs.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.MargintextFontOption)
                && Options.MarginTextFont.getOptionScope() == optScope)
        {
            try
            {
                FontInfo fontInfo = getMarginTextFont();
                link.DASetOption(handle, Options.SCCID_MARGIN_TEXT_FONT_NAME, fontInfo.getFontFace());
                link.DASetOption(handle, Options.SCCID_MARGIN_TEXT_FONT_SIZE, (long) fontInfo.getHeight());
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting MarginTextFont option", e);
            }
        }
        
        // The margin text is sent as whatever getPBData returns from the cached MarginText.
        if (m_cumulativeInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.MargintextOption)
                && Options.MarginText.getOptionScope() == optScope)
        {
            try
            {
                link.DASetOption(handle, Options.SCCID_MARGIN_TEXT_LINE, getMarginText().getPBData());
            }
            catch (IOException e)
            {
                throw new OutsideInException("Error setting MarginText option", e);
            }
        }
    }

    /**
     * Transfers the password list and the Lotus Notes ID file, if set.
     * 
     * @param link
     *            OILink instance 
     * @param handle
     *            handle to set the options on
     * @throws OutsideInException 
     */
    protected void setPasswordAndNotesId(OILink link, OIHandle handle) throws OutsideInException {
        // Reads the cumulative record, so passwords set while configuring an earlier source also
        // apply here unless replaced. A null list sends nothing, while an empty list sends an
        // empty string list.
        if (null != m_cumulativeInfo.m_passwords){
            OILinkMessages.DASetOption.StringList.Builder strBuilder = OILinkMessages.DASetOption.StringList.newBuilder();
            // Passwords are added in list order, so the engine receives them in the order the
            // caller supplied them.
            for (String password : m_cumulativeInfo.m_passwords) {
                strBuilder.addStrings(password);
            }
            try {
                link.DASetOption(handle, 268697602, strBuilder.build());
            } catch (IOException e) {
                // The cause's message is appended so the caller sees the underlying I/O error
                // text, and the original exception is kept as the cause.
                throw new OutsideInException("Failed to set password option: "+e.getMessage(),e);
            }
        }
        // The ID file path is sent as a string, and only when one was set; setLotusNotesId accepts
        // null, which leaves this step out.
        if (null != m_cumulativeInfo.m_notesidfile) {
            try {
                link.DASetOption(handle, 268697601, m_cumulativeInfo.m_notesidfile);
            } catch (IOException e) {
                throw new OutsideInException("Failed to set Lotus Notes Id: "+e.getMessage(),e);
            }
        }
    }
    
    /**
     * Adds the given option and its corresponding value to the cache so it can be saved and applied
     * when the conversion is ready to begin
     *  
     * @param opt
     * @param value
     */
    void addOptionToCache(Options opt, Object value)
    {
        // Both maps receive the same value object, so the current source and the cumulative view
        // agree. A second call for the same option replaces the earlier value in each.
        m_srcInfo.m_optionsCache.put(opt, value);
        m_cumulativeInfo.m_optionsCache.put(opt, value);
        // Options that carry their own special flag raise it here, which routes them to their
        // custom block in setSpecialOptions even when the setter does not raise it itself.
        if (null != opt.getSpecialOptionFlag())
        {
            setSpecialOptionFlag(opt.getSpecialOptionFlag());
        }
    }

    
    /** Retrieves the value of a cached option, or the option's
     * default if it hasn't been set
     * @param opt
     * @return
     */
    Object getOptionFromCache(Options opt)
    {
        // Testing containsKey rather than testing for null means an option explicitly stored as
        // null returns null, not the default.
        if (! m_cumulativeInfo.m_optionsCache.containsKey(opt))
        {
            return opt.getDefault();
        }
        return m_cumulativeInfo.m_optionsCache.get(opt);
    }

    /** Sets a flag indicating that an option requires custom handling
     * @param flag
     */
    protected void setSpecialOptionFlag(Options.SpecialOptionFlag flag)
    {
        // EnumSet ignores duplicates, and no code here removes a flag, so once raised a flag stays
        // on for this object and is passed to each record that inherits from the cumulative one.
        m_srcInfo.specialOptionFlags.add(flag);
        m_cumulativeInfo.specialOptionFlags.add(flag);
    }

    /**
     * replaces the queue of sources with the given source file
     * @param file the source file to be converted
     * @param sock the handle to that file
     */
    private OptionsCache setSourceFile(File file, SeekableByteChannel6ToBasicIO sock)
    {
        // Clearing the queue drops each source queued earlier by setSourceFile or addSourceFile,
        // so after this call exactly one source is queued.
        m_srcInfoList.clear();
        // The first call keeps the current record, preserving options set before any source. Later
        // calls start a new record that copies the cumulative settings, so settings applied to the
        // new source do not change the previous source's record.
        if (! m_bProcessingFirstFile)
        {
            m_srcInfo = new SourceFileInfo();
            m_srcInfo.inheritSourceFileInfo(m_cumulativeInfo);
        }
        else
        {
            m_bProcessingFirstFile = false;
        }

        // Callers pass either a file or a channel wrapper and leave the other null, which is how
        // the two kinds of source are told apart.
        m_srcInfo.file = file;
        m_srcInfo.redirect = sock;
        m_srcInfoList.add(m_srcInfo);
        return this;
    }
    
    /* (non-Javadoc)
     * @see com.oracle.outsidein.OptionsCache#setSourceFile(java.io.File)
     */
    public OptionsCache setSourceFile(File file) throws OutsideInException
    {
        // The existence check happens before any state changes, so a missing file leaves the queue
        // and the records as they were.
        if (null == file || ! file.exists())
        {
            throw new OutsideInException("Source file does not exist");
        }
        return setSourceFile(file, null);
    }
    
    /* (non-Javadoc)
     * @see com.oracle.outsidein.OptionsCache#setSourceFile(com.oracle.outsidein.SeekableByteChannel6)
     */
    public OptionsCache setSourceFile(SeekableByteChannel6 chan) throws OutsideInException
    {
        if (null == chan)
        {
            throw new OutsideInException("Source SeekableByteChannel6 object cannot be null");
        }
        // The channel is wrapped in the BasicIO adapter, and the record's file stays null.
        return setSourceFile(null, new SeekableByteChannel6ToBasicIO(chan));
    }
    
    /* (non-Javadoc)
     * @see com.oracle.outsidein.OptionsCache#setSourceFile(com.oracle.outsidein.SeekableByteChannel6, java.lang.String)
     */
    public OptionsCache setSourceFile(SeekableByteChannel6 chan, String filename) throws OutsideInException
    {
        if (null == chan)
        {
            throw new OutsideInException("Source SeekableByteChannel6 object cannot be null");
        }
        // The filename is handed to the adapter together with the channel.
        return setSourceFile(null, new SeekableByteChannel6ToBasicIO(chan, filename));
    }
    
    /**
     * adds a new source file to be converted to the queue of sources
     * @param file the source file to be converted
     * @param sock the handle to that file
     */
    private OptionsCache addSourceFile(File file, SeekableByteChannel6ToBasicIO sock)
    {
        // Unlike setSourceFile, this does not clear the queue, and the new record does not inherit
        // the cumulative settings: it starts with an empty option map and field defaults, and
        // setters called afterwards write into it. The first-file flag is untouched, so if
        // setSourceFile has not been called yet, its first call will clear the queue and reuse
        // this record for its own source.
        m_srcInfo = new SourceFileInfo();
        m_srcInfo.file = file;
        m_srcInfo.redirect = sock;
        m_srcInfoList.add(m_srcInfo);
        return this;
    }
    
    @Override
    public OptionsCache addSourceFile(File file) throws OutsideInException {
        // Applies the same existence check as setSourceFile; nothing is queued if it fails.
        if (null == file || ! file.exists())
        {
            throw new OutsideInException("Source file does not exist");
        }
        return addSourceFile(file, null);
    }
    
    @Override
    public OptionsCache addSourceFile(SeekableByteChannel6 chan) throws OutsideInException {
        if (null == chan)
        {
            throw new OutsideInException("Source SeekableByteChannel6 object cannot be null");
        }
        // The channel is wrapped in the adapter, and the record's file stays null.
        return addSourceFile(null, new SeekableByteChannel6ToBasicIO(chan));
    }
    
    @Override
    public OptionsCache addSourceFile(SeekableByteChannel6 chan, String filename) throws OutsideInException {
        if (null == chan)
        {
            throw new OutsideInException("Source SeekableByteChannel6 object cannot be null");
        }
        // The filename goes to the adapter together with the channel.
        return addSourceFile(null, new SeekableByteChannel6ToBasicIO(chan, filename));
    }

    /**
     * sets the format of the source file being converted
     * @param fileFormat  the format of the source file to be converted
     */
    public OptionsCache setSourceFormat(FileFormat fileFormat)
    {
        // The format is stored on the current record only, not on the cumulative record, so it
        // applies to the source most recently set or added.
        m_srcInfo.format = fileFormat;
        m_bDoOpenInput = true;
        return this;
    }

    /**
     * sets the file the conversion is directed to
     * @param dstfile the file which will contain the converted data
     */
    public OptionsCache setDestinationFile(File dstfile) throws OutsideInException
    {
        try
        {
            // Only the parent directory is checked; the destination file itself need not exist
            // yet. Resolving the canonical form first means relative paths and ".." parts are
            // checked against the directory they actually name.
            if (!dstfile.getCanonicalFile().getParentFile().exists())
            {
                throw new OutsideInException("Destination directory "
                        + dstfile.getCanonicalFile().getParent() + " does not exist");
            }
        }
        catch (IOException e)
        {
            // An I/O error while resolving the path is rethrown with its own message and kept as
            // the cause; no destination is recorded.
            throw new OutsideInException(e.getMessage(), e);
        }
        // A file destination and a channel destination exclude each other, so setting the file
        // clears any channel set before.
        m_dstFile = dstfile;
        m_dstRedirect = null;
        return this;
    }

    /**
     * sets the channel the conversion is directed to
     * @param chan the channel which will receive the converted data
     */
    public OptionsCache setDestinationFile(SeekableByteChannel6 chan) throws OutsideInException
    {
        // Setting a channel clears any destination file, mirroring the file setter; the channel is
        // wrapped in the BasicIO adapter.
        m_dstFile = null;
        m_dstRedirect = new SeekableByteChannel6ToBasicIO(chan);
        return this;
    }

    /**
     * sets the format of the destination file
     * @param dstFormat the format desired for the destination file
     */
    public OptionsCache setDestinationFormat(FileFormat dstFormat)
    {
        m_dstFileId = dstFormat;
        return this;
    }

    /**
     * get the format of the target file to be generated
     * @return {@code com.oracle.outsidein.FileFormat} converted file's format
     */
    public FileFormat getDestinationFormat()
    {
        return m_dstFileId;
    }

    /**
     * Sets a callback handler instance of class Callback
     * @param handler instance of class Callback
     */
    public OptionsCache setCallbackHandler(Callback handler)
    {
        // The callback is stored as a field on both records, and the CallbackOption flag lets
        // inheritSourceFileInfo pass it to records created later.
        m_srcInfo.callback = handler;
        m_cumulativeInfo.callback = handler;
        setSpecialOptionFlag(Options.SpecialOptionFlag.CallbackOption);
        return this;
    }

    /**
     * sets the passwords used to open the protected source file
     * @param passwords the list of passwords used
     */
    public OptionsCache setPasswordsList(List<String> passwords)
    {
        // A null list is ignored, keeping any list set earlier. Each record gets its own new list,
        // so later edits to the caller's list, or to one record's list, do not affect the other.
        if (null != passwords){
            m_srcInfo.m_passwords = new LinkedList<String>();
            m_cumulativeInfo.m_passwords = new LinkedList<String>();
            m_srcInfo.m_passwords.addAll(passwords);
            m_cumulativeInfo.m_passwords.addAll(passwords);
            setSpecialOptionFlag(Options.SpecialOptionFlag.PasswordsOption);
        }
        return this;
    }
    /**
     * Set the path to the file containing Notes ID
     *
     * @param notesid String path to the Notes ID file
     */
    public OptionsCache setLotusNotesId(String notesid){
        // The path goes to both records, and the flag makes later records inherit it. Null is
        // stored as given and makes setPasswordAndNotesId skip the ID file.
        m_srcInfo.m_notesidfile = notesid;
        m_cumulativeInfo.m_notesidfile = notesid;
        setSpecialOptionFlag(Options.SpecialOptionFlag.LotusNotesIdOption);
        return this;
    }
    
    /**
     * Specifies whether the input being opened may be accessed out of sequence.
     * The default is false.
     * 
     * @param use true to allow non-sequential access.
     */
    @Override
    public OptionsCache setOpenForNonSequentialAccess(boolean use)
    {
        // The flag makes later records inherit this choice; records created before any call keep
        // the field default of false.
        m_srcInfo.bOpenForNonSequentialAccess = use;
        m_cumulativeInfo.bOpenForNonSequentialAccess = use;
        
        setSpecialOptionFlag(Options.SpecialOptionFlag.OpenForNonSequentialAccessOption);
        return this;
    }

    /** Set the file containing the export template for these converted objects
     * 
     * @param file Template, if any, that defines a custom conversion format
     * @throws OutsideInException
     */
    public OptionsCache setExportTemplate(File file) throws OutsideInException
    {
        // The template applies to the whole object, not to one source. Null clears it; otherwise a
        // new File built from the canonical path is stored, so a later change of working directory
        // does not change what it names. I/O errors while resolving the path are wrapped.
        try
        {
            if (null == file)
            {
                m_templatefile = null;
            }
            else
            {
                m_templatefile = new File(file.getCanonicalPath());
            }
            return this;
        }
        catch (IOException e)
        {
            throw new OutsideInException("Failed to set export template file: "+e.getMessage(),e);
        }
    }
    
    /**
     * Plain option setters like this one store their value through addOptionToCache, so it lands
     * in both records and raises the option's special flag if it has one. A null enum value is
     * stored as given.
     */
    public OptionsCache setDefaultInputCharacterSet(Options.DefaultInputCharacterSetValue value)
    {
        addOptionToCache(Options.DefaultInputCharacterSet, value);
        return this;
    }
    
    /**
     * Returns the cumulative value when the key exists, so a stored null comes back as null;
     * otherwise it returns the option's default, which must be of this enum type for the cast to
     * succeed.
     */
    public Options.DefaultInputCharacterSetValue getDefaultInputCharacterSet()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.DefaultInputCharacterSet))
            return (Options.DefaultInputCharacterSetValue) m_cumulativeInfo.m_optionsCache.get(Options.DefaultInputCharacterSet);
        
        return (Options.DefaultInputCharacterSetValue) Options.DefaultInputCharacterSet.getDefault();
    }
    /**
     * The int is boxed to an Integer before it is stored; no range is checked.
     */
    public OptionsCache setUnmappableCharacter(int value)
    {
        addOptionToCache(Options.UnmappableCharacter, value);
        return this;
    }
    
    /**
     * Casting Object to int first casts to Integer and then unboxes, so both the stored value and
     * the default must be Integer objects.
     */
    public int getUnmappableCharacter()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.UnmappableCharacter))
            return (int) m_cumulativeInfo.m_optionsCache.get(Options.UnmappableCharacter);
        
        return (int) Options.UnmappableCharacter.getDefault();
    }
    /**
     * Stored in both records without validation; the engine receives it when setOptions runs for
     * this option's scope.
     */
    public OptionsCache setUnicodeByteOrder(Options.UnicodeByteOrderValue value)
    {
        addOptionToCache(Options.UnicodeByteOrder, value);
        return this;
    }
    
    /**
     * Falls back to the option's default when no value has been set on this object.
     */
    public Options.UnicodeByteOrderValue getUnicodeByteOrder()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.UnicodeByteOrder))
            return (Options.UnicodeByteOrderValue) m_cumulativeInfo.m_optionsCache.get(Options.UnicodeByteOrder);
        
        return (Options.UnicodeByteOrderValue) Options.UnicodeByteOrder.getDefault();
    }
    /**
     * The last call made before setOptions runs is the value that is sent.
     */
    public OptionsCache setOutputCharacterSet(Options.OutputCharacterSetValue value)
    {
        addOptionToCache(Options.OutputCharacterSet, value);
        return this;
    }
    
    /**
     * Reads the cumulative record, so it reports the latest value set while configuring any
     * source.
     */
    public Options.OutputCharacterSetValue getOutputCharacterSet()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.OutputCharacterSet))
            return (Options.OutputCharacterSetValue) m_cumulativeInfo.m_optionsCache.get(Options.OutputCharacterSet);
        
        return (Options.OutputCharacterSetValue) Options.OutputCharacterSet.getDefault();
    }
    /**
     * The boolean is boxed to Boolean, so this setter cannot store a null.
     */
    public OptionsCache setInternalRendering(boolean value)
    {
        addOptionToCache(Options.InternalRendering, value);
        return this;
    }
    
    /**
     * The cast unboxes a Boolean, so the default must also be a Boolean.
     */
    public boolean getInternalRendering()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.InternalRendering))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.InternalRendering);
        
        return (boolean) Options.InternalRendering.getDefault();
    }
    /**
     * Stored in both records and sent by setOptions through the option's own setOption call.
     */
    public OptionsCache setEnableAlphaBlending(boolean value)
    {
        addOptionToCache(Options.EnableAlphaBlending, value);
        return this;
    }
    
    /**
     * Gives the same answer whichever source is current, because only the cumulative record is
     * read.
     */
    public boolean getEnableAlphaBlending()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.EnableAlphaBlending))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.EnableAlphaBlending);
        
        return (boolean) Options.EnableAlphaBlending.getDefault();
    }
    /**
     * Calling this twice keeps only the second value, in both records.
     */
    public OptionsCache setOutputChangeTracking(boolean value)
    {
        addOptionToCache(Options.OutputChangeTracking, value);
        return this;
    }
    
    /**
     * Unboxes the cached Boolean, or the default when never set.
     */
    public boolean getOutputChangeTracking()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.OutputChangeTracking))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.OutputChangeTracking);
        
        return (boolean) Options.OutputChangeTracking.getDefault();
    }
    /**
     * Boxed and stored in both records; this setter raises no flag of its own.
     */
    public OptionsCache setCollapseWhiteSpace(boolean value)
    {
        addOptionToCache(Options.CollapseWhiteSpace, value);
        return this;
    }
    
    /**
     * The cumulative value takes precedence over the default from the first setter call onward.
     */
    public boolean getCollapseWhiteSpace()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.CollapseWhiteSpace))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.CollapseWhiteSpace);
        
        return (boolean) Options.CollapseWhiteSpace.getDefault();
    }
    /**
     * The enum value is stored as given; a null is accepted and later returned by the getter in
     * place of the default.
     */
    public OptionsCache setExtractEmbeddedFiles(Options.ExtractEmbeddedFilesValue value)
    {
        addOptionToCache(Options.ExtractEmbeddedFiles, value);
        return this;
    }
    
    /**
     * containsKey becomes true after any setter call, including one with null, so the default is
     * used only when the setter was never called.
     */
    public Options.ExtractEmbeddedFilesValue getExtractEmbeddedFiles()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ExtractEmbeddedFiles))
            return (Options.ExtractEmbeddedFilesValue) m_cumulativeInfo.m_optionsCache.get(Options.ExtractEmbeddedFiles);
        
        return (Options.ExtractEmbeddedFilesValue) Options.ExtractEmbeddedFiles.getDefault();
    }
    /**
     * The enum value is stored in both records without checks.
     */
    public OptionsCache setHTMLFlavor(Options.HTMLFlavorValue value)
    {
        addOptionToCache(Options.HTMLFlavor, value);
        return this;
    }
    
    /**
     * Casts to the enum type; the default object must belong to the same enum.
     */
    public Options.HTMLFlavorValue getHTMLFlavor()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.HTMLFlavor))
            return (Options.HTMLFlavorValue) m_cumulativeInfo.m_optionsCache.get(Options.HTMLFlavor);
        
        return (Options.HTMLFlavorValue) Options.HTMLFlavor.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setHTMLOutputFormatting(boolean value)
    {
        addOptionToCache(Options.HTMLOutputFormatting, value);
        return this;
    }
    
    /**
     * Looks in the cumulative map first, then falls back to the default.
     */
    public boolean getHTMLOutputFormatting()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.HTMLOutputFormatting))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.HTMLOutputFormatting);
        
        return (boolean) Options.HTMLOutputFormatting.getDefault();
    }
    /**
     * Stored in both records and sent later by setOptions at the option's scope.
     */
    public OptionsCache setShowHiddenText(boolean value)
    {
        addOptionToCache(Options.ShowHiddenText, value);
        return this;
    }
    
    /**
     * Returns the latest value set on this object, or the default.
     */
    public boolean getShowHiddenText()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ShowHiddenText))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.ShowHiddenText);
        
        return (boolean) Options.ShowHiddenText.getDefault();
    }
    /**
     * Boxed to Boolean; there is no validation step.
     */
    public OptionsCache setSimpleStyleNames(boolean value)
    {
        addOptionToCache(Options.SimpleStyleNames, value);
        return this;
    }
    
    /**
     * Unboxes the cached value; the default must be a Boolean for the cast to work.
     */
    public boolean getSimpleStyleNames()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.SimpleStyleNames))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.SimpleStyleNames);
        
        return (boolean) Options.SimpleStyleNames.getDefault();
    }
    /**
     * Stored in both records; a later call for another source overwrites the cumulative value as
     * well.
     */
    public OptionsCache setShowHiddenSpreadSheetData(boolean value)
    {
        addOptionToCache(Options.ShowHiddenSpreadSheetData, value);
        return this;
    }
    
    /**
     * Reflects the newest value set for any source, since only the cumulative record is read.
     */
    public boolean getShowHiddenSpreadSheetData()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ShowHiddenSpreadSheetData))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.ShowHiddenSpreadSheetData);
        
        return (boolean) Options.ShowHiddenSpreadSheetData.getDefault();
    }
    /**
     * The enum value is stored as given, null included.
     */
    public OptionsCache setFallbackFormat(Options.FallbackFormatValue value)
    {
        addOptionToCache(Options.FallbackFormat, value);
        return this;
    }
    
    /**
     * Returns a stored null as null; the default is used only when the key is absent.
     */
    public Options.FallbackFormatValue getFallbackFormat()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.FallbackFormat))
            return (Options.FallbackFormatValue) m_cumulativeInfo.m_optionsCache.get(Options.FallbackFormat);
        
        return (Options.FallbackFormatValue) Options.FallbackFormat.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setExtractXMPMetadata(boolean value)
    {
        addOptionToCache(Options.ExtractXMPMetadata, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getExtractXMPMetadata()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ExtractXMPMetadata))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.ExtractXMPMetadata);
        
        return (boolean) Options.ExtractXMPMetadata.getDefault();
    }
    /**
     * Stored independently of ExtractXMPMetadata; neither setter touches the other's value.
     */
    public OptionsCache setParseXMPMetadata(boolean value)
    {
        addOptionToCache(Options.ParseXMPMetadata, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getParseXMPMetadata()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ParseXMPMetadata))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.ParseXMPMetadata);
        
        return (boolean) Options.ParseXMPMetadata.getDefault();
    }
    /**
     * Boxed to Boolean; no special flag is raised by this setter.
     */
    public OptionsCache setPerformExtendedFI(boolean value)
    {
        addOptionToCache(Options.PerformExtendedFI, value);
        return this;
    }
    
    /**
     * Unboxes the cumulative value, or the default when never set.
     */
    public boolean getPerformExtendedFI()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PerformExtendedFI))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.PerformExtendedFI);
        
        return (boolean) Options.PerformExtendedFI.getDefault();
    }
    /**
     * The string is stored as given, null included; unlike setFontDirectories, nothing checks that
     * the directory exists.
     */
    public OptionsCache setLotusNotesDirectory(String value)
    {
        addOptionToCache(Options.LotusNotesDirectory, value);
        return this;
    }
    
    /**
     * Returns the stored string, which may be null if null was set, or the default when never set.
     */
    public String getLotusNotesDirectory()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.LotusNotesDirectory))
            return (String) m_cumulativeInfo.m_optionsCache.get(Options.LotusNotesDirectory);
        
        return (String) Options.LotusNotesDirectory.getDefault();
    }
    /**
     * The enum value is stored without checks in both records.
     */
    public OptionsCache setPDFReorderBiDi(Options.PDFReorderBiDiValue value)
    {
        addOptionToCache(Options.PDFReorderBiDi, value);
        return this;
    }
    
    /**
     * Casts to PDFReorderBiDiValue; a stored null is returned as null.
     */
    public Options.PDFReorderBiDiValue getPDFReorderBiDi()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PDFReorderBiDi))
            return (Options.PDFReorderBiDiValue) m_cumulativeInfo.m_optionsCache.get(Options.PDFReorderBiDi);
        
        return (Options.PDFReorderBiDiValue) Options.PDFReorderBiDi.getDefault();
    }
    /**
     * The enum value is stored as given; this option and PDFReorderBiDi are cached under separate
     * keys.
     */
    public OptionsCache setPDFDetectBiDiBit(Options.PDFBiDiDetectValue value)
    {
        addOptionToCache(Options.PDFDetectBiDiBit, value);
        return this;
    }
    
    /**
     * Returns the cached enum value or the default.
     */
    public Options.PDFBiDiDetectValue getPDFDetectBiDiBit()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PDFDetectBiDiBit))
            return (Options.PDFBiDiDetectValue) m_cumulativeInfo.m_optionsCache.get(Options.PDFDetectBiDiBit);
        
        return (Options.PDFBiDiDetectValue) Options.PDFDetectBiDiBit.getDefault();
    }
    /**
     * The float is boxed to Float; nothing limits its range.
     */
    public OptionsCache setPDFWordSpacingFactor(float value)
    {
        addOptionToCache(Options.PDFWordSpacingFactor, value);
        return this;
    }
    
    /**
     * The cast unboxes a Float, so the default must be a Float too.
     */
    public float getPDFWordSpacingFactor()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PDFWordSpacingFactor))
            return (float) m_cumulativeInfo.m_optionsCache.get(Options.PDFWordSpacingFactor);
        
        return (float) Options.PDFWordSpacingFactor.getDefault();
    }
    /**
     * The long is boxed to Long with no bounds check, so zero or negative counts are stored as
     * given.
     */
    public OptionsCache setPDFInputMaxEmbeddedObjects(long value)
    {
        addOptionToCache(Options.PDFInputMaxEmbeddedObjects, value);
        return this;
    }
    
    /**
     * The cast needs a Long; an Integer stored under this key would not cast.
     */
    public long getPDFInputMaxEmbeddedObjects()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PDFInputMaxEmbeddedObjects))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.PDFInputMaxEmbeddedObjects);
        
        return (long) Options.PDFInputMaxEmbeddedObjects.getDefault();
    }
    /**
     * Stored as a Long in both records, with no bounds check.
     */
    public OptionsCache setPDFInputMaxVectorPaths(long value)
    {
        addOptionToCache(Options.PDFInputMaxVectorPaths, value);
        return this;
    }
    
    /**
     * Returns the cached Long, or the default when never set.
     */
    public long getPDFInputMaxVectorPaths()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PDFInputMaxVectorPaths))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.PDFInputMaxVectorPaths);
        
        return (long) Options.PDFInputMaxVectorPaths.getDefault();
    }
    /**
     * The offset is stored as a Long with no range check; its units are not defined here.
     */
    public OptionsCache setTimeZoneOffset(long value)
    {
        addOptionToCache(Options.TimeZoneOffset, value);
        return this;
    }
    
    /**
     * Returns the cached offset or the default.
     */
    public long getTimeZoneOffset()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.TimeZoneOffset))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.TimeZoneOffset);
        
        return (long) Options.TimeZoneOffset.getDefault();
    }
    /**
     * Besides caching the value, raises FormatFlagsOption so setSpecialOptions also sends the
     * combined flags word; true here with StrictFile unset gives a word of 1, assuming the
     * StrictFile default is false.
     */
    public OptionsCache setISODateTimes(boolean value)
    {
        addOptionToCache(Options.ISODateTimes, value);
        setSpecialOptionFlag(Options.SpecialOptionFlag.FormatFlagsOption);
        return this;
    }
    
    /**
     * Also read by setSpecialOptions when building the flags word, so changing this getter changes
     * what is sent.
     */
    public boolean getISODateTimes()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ISODateTimes))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.ISODateTimes);
        
        return (boolean) Options.ISODateTimes.getDefault();
    }
    /**
     * Raises the same FormatFlagsOption; StrictFile true together with ISODateTimes true gives a
     * flags word of 3.
     */
    public OptionsCache setStrictFile(boolean value)
    {
        addOptionToCache(Options.StrictFile, value);
        setSpecialOptionFlag(Options.SpecialOptionFlag.FormatFlagsOption);
        return this;
    }
    
    /**
     * Also read by setSpecialOptions, which sets bit 2 of the flags word when it is true.
     */
    public boolean getStrictFile()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.StrictFile))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.StrictFile);
        
        return (boolean) Options.StrictFile.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setIgnorePassword(boolean value)
    {
        addOptionToCache(Options.IgnorePassword, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getIgnorePassword()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.IgnorePassword))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.IgnorePassword);
        
        return (boolean) Options.IgnorePassword.getDefault();
    }
    /**
     * The enum value is stored as given.
     */
    public OptionsCache setBiDiReorderMethod(Options.BiDiReorderMethodValue value)
    {
        addOptionToCache(Options.BiDiReorderMethod, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public Options.BiDiReorderMethodValue getBiDiReorderMethod()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.BiDiReorderMethod))
            return (Options.BiDiReorderMethodValue) m_cumulativeInfo.m_optionsCache.get(Options.BiDiReorderMethod);
        
        return (Options.BiDiReorderMethodValue) Options.BiDiReorderMethod.getDefault();
    }
    /**
     * Null is refused with IllegalArgumentException before anything is stored. The EnumSet is
     * stored by reference, so changing it after this call changes the cached value too.
     */
    public OptionsCache setIECondCommentMode(EnumSet<Options.IECondCommentFlagValues> flags)
    {
        if (null == flags)
        {
            throw new IllegalArgumentException("IECondCommentMode Option value cannot be null");
        }
        
        addOptionToCache(Options.IECondCommentMode, flags);
        return this;
    }
    
    /**
     * Returns the cached EnumSet itself, not a copy, so a caller that modifies it also modifies
     * the cache; the generic cast is unchecked.
     */
    public EnumSet<Options.IECondCommentFlagValues> getIECondCommentMode()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.IECondCommentMode))
            return (EnumSet<Options.IECondCommentFlagValues>) m_cumulativeInfo.m_optionsCache.get(Options.IECondCommentMode);
        
        return (EnumSet<Options.IECondCommentFlagValues>) Options.IECondCommentMode.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setShowArchiveFullPath(boolean value)
    {
        addOptionToCache(Options.ShowArchiveFullPath, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getShowArchiveFullPath()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ShowArchiveFullPath))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.ShowArchiveFullPath);
        
        return (boolean) Options.ShowArchiveFullPath.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setGenerateExcelRevisions(boolean value)
    {
        addOptionToCache(Options.GenerateExcelRevisions, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getGenerateExcelRevisions()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GenerateExcelRevisions))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.GenerateExcelRevisions);
        
        return (boolean) Options.GenerateExcelRevisions.getDefault();
    }
    /**
     * The enum value is stored as given, null included.
     */
    public OptionsCache setProcessOLEEmbeddingMode(Options.ProcessOLEEmbeddingModeValue value)
    {
        addOptionToCache(Options.ProcessOLEEmbeddingMode, value);
        return this;
    }
    
    /**
     * Returns a stored null as null, otherwise the cached value or the default.
     */
    public Options.ProcessOLEEmbeddingModeValue getProcessOLEEmbeddingMode()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ProcessOLEEmbeddingMode))
            return (Options.ProcessOLEEmbeddingModeValue) m_cumulativeInfo.m_optionsCache.get(Options.ProcessOLEEmbeddingMode);
        
        return (Options.ProcessOLEEmbeddingModeValue) Options.ProcessOLEEmbeddingMode.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setDropPDFHyphens(boolean value)
    {
        addOptionToCache(Options.DropPDFHyphens, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getDropPDFHyphens()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.DropPDFHyphens))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.DropPDFHyphens);
        
        return (boolean) Options.DropPDFHyphens.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setApplyZLIBCompression(boolean value)
    {
        addOptionToCache(Options.ApplyZLIBCompression, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getApplyZLIBCompression()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ApplyZLIBCompression))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.ApplyZLIBCompression);
        
        return (boolean) Options.ApplyZLIBCompression.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setInterlacedGIFs(boolean value)
    {
        addOptionToCache(Options.InterlacedGIFs, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getInterlacedGIFs()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.InterlacedGIFs))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.InterlacedGIFs);
        
        return (boolean) Options.InterlacedGIFs.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setCropToContent(boolean value)
    {
        addOptionToCache(Options.CropToContent, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getCropToContent()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.CropToContent))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.CropToContent);
        
        return (boolean) Options.CropToContent.getDefault();
    }
    /**
     * Stored as a Long with no bounds check; it is kept separate from GraphicHeightLimit.
     */
    public OptionsCache setGraphicHeight(long value)
    {
        addOptionToCache(Options.GraphicHeight, value);
        return this;
    }
    
    /**
     * The cast needs a Long, so the default must be a Long too.
     */
    public long getGraphicHeight()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GraphicHeight))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.GraphicHeight);
        
        return (long) Options.GraphicHeight.getDefault();
    }
    /**
     * Stored as a Long; nothing here compares it with GraphicHeight.
     */
    public OptionsCache setGraphicHeightLimit(long value)
    {
        addOptionToCache(Options.GraphicHeightLimit, value);
        return this;
    }
    
    /**
     * Returns the cached limit or the default.
     */
    public long getGraphicHeightLimit()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GraphicHeightLimit))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.GraphicHeightLimit);
        
        return (long) Options.GraphicHeightLimit.getDefault();
    }
    /**
     * Stored as a Long with no range check, so zero is accepted.
     */
    public OptionsCache setGraphicOutputDPI(long value)
    {
        addOptionToCache(Options.GraphicOutputDPI, value);
        return this;
    }
    
    /**
     * Returns the cached DPI or the default.
     */
    public long getGraphicOutputDPI()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GraphicOutputDPI))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.GraphicOutputDPI);
        
        return (long) Options.GraphicOutputDPI.getDefault();
    }
    /**
     * Stored as a Long with no bounds check.
     */
    public OptionsCache setGraphicSizeLimit(long value)
    {
        addOptionToCache(Options.GraphicSizeLimit, value);
        return this;
    }
    
    /**
     * Returns the cached limit or the default.
     */
    public long getGraphicSizeLimit()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GraphicSizeLimit))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.GraphicSizeLimit);
        
        return (long) Options.GraphicSizeLimit.getDefault();
    }
    /**
     * The ColorInfo is stored by reference and not checked for null; a null is later returned by
     * the getter.
     */
    public OptionsCache setTransparencyColor(ColorInfo value)
    {
        addOptionToCache(Options.TransparencyColor, value);
        return this;
    }
    
    /**
     * Returns the same ColorInfo object that was stored, not a copy.
     */
    public ColorInfo getTransparencyColor()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.TransparencyColor))
            return (ColorInfo) m_cumulativeInfo.m_optionsCache.get(Options.TransparencyColor);
        
        return (ColorInfo) Options.TransparencyColor.getDefault();
    }
    /**
     * Stored as a Long; nothing here compares it with GraphicWidthLimit.
     */
    public OptionsCache setGraphicWidth(long value)
    {
        addOptionToCache(Options.GraphicWidth, value);
        return this;
    }
    
    /**
     * Returns the cached width or the default.
     */
    public long getGraphicWidth()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GraphicWidth))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.GraphicWidth);
        
        return (long) Options.GraphicWidth.getDefault();
    }
    /**
     * Stored as a Long with no bounds check.
     */
    public OptionsCache setGraphicWidthLimit(long value)
    {
        addOptionToCache(Options.GraphicWidthLimit, value);
        return this;
    }
    
    /**
     * Returns the cached limit or the default.
     */
    public long getGraphicWidthLimit()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GraphicWidthLimit))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.GraphicWidthLimit);
        
        return (long) Options.GraphicWidthLimit.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setGraphicRenderAsPage(boolean value)
    {
        addOptionToCache(Options.GraphicRenderAsPage, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getGraphicRenderAsPage()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GraphicRenderAsPage))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.GraphicRenderAsPage);
        
        return (boolean) Options.GraphicRenderAsPage.getDefault();
    }
    /**
     * The enum value is stored as given.
     */
    public OptionsCache setGraphicSizeMethod(Options.GraphicSizeMethodValue value)
    {
        addOptionToCache(Options.GraphicSizeMethod, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public Options.GraphicSizeMethodValue getGraphicSizeMethod()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GraphicSizeMethod))
            return (Options.GraphicSizeMethodValue) m_cumulativeInfo.m_optionsCache.get(Options.GraphicSizeMethod);
        
        return (Options.GraphicSizeMethodValue) Options.GraphicSizeMethod.getDefault();
    }
    /**
     * Raises TiffOptions so the TIFF block in setSpecialOptions sends this value in one message
     * with the other four TIFF settings.
     */
    public OptionsCache setTIFFColorSpace(Options.TIFFColorSpaceValue value)
    {
        addOptionToCache(Options.TIFFColorSpace, value);
        setSpecialOptionFlag(Options.SpecialOptionFlag.TiffOptions);
        return this;
    }
    
    /**
     * Read by setSpecialOptions for the combined TIFF message; when unset it supplies the default
     * color space.
     */
    public Options.TIFFColorSpaceValue getTIFFColorSpace()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.TIFFColorSpace))
            return (Options.TIFFColorSpaceValue) m_cumulativeInfo.m_optionsCache.get(Options.TIFFColorSpace);
        
        return (Options.TIFFColorSpaceValue) Options.TIFFColorSpace.getDefault();
    }
    /**
     * Raises TiffOptions as well, so setting compression alone still sends the whole TIFF message.
     */
    public OptionsCache setTIFFCompression(Options.TIFFCompressionValue value)
    {
        addOptionToCache(Options.TIFFCompression, value);
        setSpecialOptionFlag(Options.SpecialOptionFlag.TiffOptions);
        return this;
    }
    
    /**
     * Supplies the compression value for the combined TIFF message.
     */
    public Options.TIFFCompressionValue getTIFFCompression()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.TIFFCompression))
            return (Options.TIFFCompressionValue) m_cumulativeInfo.m_optionsCache.get(Options.TIFFCompression);
        
        return (Options.TIFFCompressionValue) Options.TIFFCompression.getDefault();
    }
    /**
     * Raises TiffOptions; the boolean becomes the 1 or 0 flags word in the TIFF message.
     */
    public OptionsCache setTIFFMultiPage(boolean value)
    {
        addOptionToCache(Options.TIFFMultiPage, value);
        setSpecialOptionFlag(Options.SpecialOptionFlag.TiffOptions);
        return this;
    }
    
    /**
     * Read by setSpecialOptions to decide whether the TIFF flags word is 1 or 0.
     */
    public boolean getTIFFMultiPage()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.TIFFMultiPage))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.TIFFMultiPage);
        
        return (boolean) Options.TIFFMultiPage.getDefault();
    }
    /**
     * Raises TiffOptions, so the byte order is sent together with the other TIFF settings.
     */
    public OptionsCache setTIFFByteOrder(Options.TIFFByteOrderValue value)
    {
        addOptionToCache(Options.TIFFByteOrder, value);
        setSpecialOptionFlag(Options.SpecialOptionFlag.TiffOptions);
        return this;
    }
    
    /**
     * Supplies the byte order value for the combined TIFF message.
     */
    public Options.TIFFByteOrderValue getTIFFByteOrder()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.TIFFByteOrder))
            return (Options.TIFFByteOrderValue) m_cumulativeInfo.m_optionsCache.get(Options.TIFFByteOrder);
        
        return (Options.TIFFByteOrderValue) Options.TIFFByteOrder.getDefault();
    }
    /**
     * Raises TiffOptions, so the fill order travels in the same TIFF message.
     */
    public OptionsCache setTIFFFillOrder(Options.TIFFFillOrderValue value)
    {
        addOptionToCache(Options.TIFFFillOrder, value);
        setSpecialOptionFlag(Options.SpecialOptionFlag.TiffOptions);
        return this;
    }
    
    /**
     * Supplies the fill order value for the combined TIFF message.
     */
    public Options.TIFFFillOrderValue getTIFFFillOrder()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.TIFFFillOrder))
            return (Options.TIFFFillOrderValue) m_cumulativeInfo.m_optionsCache.get(Options.TIFFFillOrder);
        
        return (Options.TIFFFillOrderValue) Options.TIFFFillOrder.getDefault();
    }
    /**
     * The accepted range is 1 to 100 inclusive: 0 and 101 throw, while 1 and 100 are kept. Nothing
     * is cached when the check fails.
     */
    public OptionsCache setJPEGQuality(long value) throws OutsideInException
    {
        if (value < 1)
            throw new OutsideInException("JPEGQuality Option value out of bounds");

        if (value > 100)
            throw new OutsideInException("JPEGQuality Option value out of bounds");

        addOptionToCache(Options.JPEGQuality, value);
        return this;
    }
    
    /**
     * Returns the cached quality, which the setter keeps between 1 and 100, or the default.
     */
    public long getJPEGQuality()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.JPEGQuality))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.JPEGQuality);
        
        return (long) Options.JPEGQuality.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setQuickThumbnail(boolean value)
    {
        addOptionToCache(Options.QuickThumbnail, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getQuickThumbnail()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.QuickThumbnail))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.QuickThumbnail);
        
        return (boolean) Options.QuickThumbnail.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setImagePassthrough(boolean value)
    {
        addOptionToCache(Options.ImagePassthrough, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getImagePassthrough()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ImagePassthrough))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.ImagePassthrough);
        
        return (boolean) Options.ImagePassthrough.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setAcceptAlternateGraphics(boolean value)
    {
        addOptionToCache(Options.AcceptAlternateGraphics, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getAcceptAlternateGraphics()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.AcceptAlternateGraphics))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.AcceptAlternateGraphics);
        
        return (boolean) Options.AcceptAlternateGraphics.getDefault();
    }
    /**
     * The enum value is stored as given.
     */
    public OptionsCache setOutputGraphicType(Options.OutputGraphicTypeValue value)
    {
        addOptionToCache(Options.OutputGraphicType, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public Options.OutputGraphicTypeValue getOutputGraphicType()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.OutputGraphicType))
            return (Options.OutputGraphicTypeValue) m_cumulativeInfo.m_optionsCache.get(Options.OutputGraphicType);
        
        return (Options.OutputGraphicTypeValue) Options.OutputGraphicType.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setDetectGrayScaleAsColor(boolean value)
    {
        addOptionToCache(Options.DetectGrayScaleAsColor, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getDetectGrayScaleAsColor()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.DetectGrayScaleAsColor))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.DetectGrayScaleAsColor);
        
        return (boolean) Options.DetectGrayScaleAsColor.getDefault();
    }
    /**
     * Raises PrintFitModeOption, so setSpecialOptions also sends the value under both fit-to-page
     * option IDs.
     */
    public OptionsCache setPageFitMode(Options.PageFitModeValue value)
    {
        addOptionToCache(Options.PageFitMode, value);
        setSpecialOptionFlag(Options.SpecialOptionFlag.PrintFitModeOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions, which sends its value field twice.
     */
    public Options.PageFitModeValue getPageFitMode()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PageFitMode))
            return (Options.PageFitModeValue) m_cumulativeInfo.m_optionsCache.get(Options.PageFitMode);
        
        return (Options.PageFitModeValue) Options.PageFitMode.getDefault();
    }
    /**
     * Raises RenderGridlineOption so the boolean is also sent under the two gridline IDs.
     */
    public OptionsCache setRenderGridlines(boolean value)
    {
        addOptionToCache(Options.RenderGridlines, value);
        setSpecialOptionFlag(Options.SpecialOptionFlag.RenderGridlineOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions for both gridline IDs.
     */
    public boolean getRenderGridlines()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.RenderGridlines))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.RenderGridlines);
        
        return (boolean) Options.RenderGridlines.getDefault();
    }
    /**
     * Raises RenderHeadingsOption so the boolean is also sent under the two heading IDs.
     */
    public OptionsCache setRenderHeadings(boolean value)
    {
        addOptionToCache(Options.RenderHeadings, value);
        setSpecialOptionFlag(Options.SpecialOptionFlag.RenderHeadingsOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions for both heading IDs.
     */
    public boolean getRenderHeadings()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.RenderHeadings))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.RenderHeadings);
        
        return (boolean) Options.RenderHeadings.getDefault();
    }
    /**
     * Stored as a Long with no bounds check.
     */
    public OptionsCache setGridMaxPageHeight(long value)
    {
        addOptionToCache(Options.GridMaxPageHeight, value);
        return this;
    }
    
    /**
     * Returns the cached height or the default.
     */
    public long getGridMaxPageHeight()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GridMaxPageHeight))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.GridMaxPageHeight);
        
        return (long) Options.GridMaxPageHeight.getDefault();
    }
    /**
     * Stored as a Long with no bounds check.
     */
    public OptionsCache setGridMaxPageWidth(long value)
    {
        addOptionToCache(Options.GridMaxPageWidth, value);
        return this;
    }
    
    /**
     * Returns the cached width or the default.
     */
    public long getGridMaxPageWidth()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GridMaxPageWidth))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.GridMaxPageWidth);
        
        return (long) Options.GridMaxPageWidth.getDefault();
    }
    /**
     * The enum value is stored as given.
     */
    public OptionsCache setPageDirection(Options.PageDirectionValue value)
    {
        addOptionToCache(Options.PageDirection, value);
        return this;
    }
    
    /**
     * Returns the cached direction or the default.
     */
    public Options.PageDirectionValue getPageDirection()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PageDirection))
            return (Options.PageDirectionValue) m_cumulativeInfo.m_optionsCache.get(Options.PageDirection);
        
        return (Options.PageDirectionValue) Options.PageDirection.getDefault();
    }
    /**
     * Uses the same 1 to 100 bounds as JPEGQuality: 50 is accepted, while 0 and 150 throw before
     * anything is cached.
     */
    public OptionsCache setPageScalePercent(long value) throws OutsideInException
    {
        if (value < 1)
            throw new OutsideInException("PageScalePercent Option value out of bounds");

        if (value > 100)
            throw new OutsideInException("PageScalePercent Option value out of bounds");

        addOptionToCache(Options.PageScalePercent, value);
        return this;
    }
    
    /**
     * Returns the cached percentage, kept within 1 to 100 by the setter, or the default.
     */
    public long getPageScalePercent()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PageScalePercent))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.PageScalePercent);
        
        return (long) Options.PageScalePercent.getDefault();
    }
    /**
     * Stored as a Long; unlike PageScalePercent, no range check is made.
     */
    public OptionsCache setFitHeightToPages(long value)
    {
        addOptionToCache(Options.FitHeightToPages, value);
        return this;
    }
    
    /**
     * Returns the cached page count or the default.
     */
    public long getFitHeightToPages()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.FitHeightToPages))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.FitHeightToPages);
        
        return (long) Options.FitHeightToPages.getDefault();
    }
    /**
     * Stored as a Long with no range check.
     */
    public OptionsCache setFitWidthToPages(long value)
    {
        addOptionToCache(Options.FitWidthToPages, value);
        return this;
    }
    
    /**
     * Returns the cached page count or the default.
     */
    public long getFitWidthToPages()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.FitWidthToPages))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.FitWidthToPages);
        
        return (long) Options.FitWidthToPages.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setShowHiddenCells(boolean value)
    {
        addOptionToCache(Options.ShowHiddenCells, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getShowHiddenCells()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ShowHiddenCells))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.ShowHiddenCells);
        
        return (boolean) Options.ShowHiddenCells.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setShowColumnHeadings(boolean value)
    {
        addOptionToCache(Options.ShowColumnHeadings, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getShowColumnHeadings()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ShowColumnHeadings))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.ShowColumnHeadings);
        
        return (boolean) Options.ShowColumnHeadings.getDefault();
    }
    /**
     * The enum value is stored as given.
     */
    public OptionsCache setBorderMode(Options.BorderModeValue value)
    {
        addOptionToCache(Options.BorderMode, value);
        return this;
    }
    
    /**
     * Returns the cached mode or the default.
     */
    public Options.BorderModeValue getBorderMode()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.BorderMode))
            return (Options.BorderModeValue) m_cumulativeInfo.m_optionsCache.get(Options.BorderMode);
        
        return (Options.BorderModeValue) Options.BorderMode.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setSuppressEmptyCells(boolean value)
    {
        addOptionToCache(Options.SuppressEmptyCells, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getSuppressEmptyCells()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.SuppressEmptyCells))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.SuppressEmptyCells);
        
        return (boolean) Options.SuppressEmptyCells.getDefault();
    }
    /**
     * Null is rejected; the PageInfo is stored by reference, and DefaultPageSizeOption is raised
     * so setSpecialOptions sends it as one page size message.
     */
    public OptionsCache setDefaultPageSize(PageInfo pageSize)
    {
        if (null == pageSize)
        {
            throw new IllegalArgumentException("DefaultPageSize Option value cannot be null");
        }
        
        addOptionToCache(Options.DefaultPageSize, pageSize);
        setSpecialOptionFlag(Options.SpecialOptionFlag.DefaultPageSizeOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions for the height, width and units it sends.
     */
    public PageInfo getDefaultPageSize()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.DefaultPageSize))
            return (PageInfo) m_cumulativeInfo.m_optionsCache.get(Options.DefaultPageSize);
        
        return (PageInfo) Options.DefaultPageSize.getDefault();
    }
    /**
     * Null is rejected; the Margins object is stored by reference, and the flag routes it to the
     * margins message.
     */
    public OptionsCache setDefaultPageMargins(Margins margins)
    {
        if (null == margins)
        {
            throw new IllegalArgumentException("DefaultPageMargins Option value cannot be null");
        }
        
        addOptionToCache(Options.DefaultPageMargins, margins);
        setSpecialOptionFlag(Options.SpecialOptionFlag.DefaultPrintMarginOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions for the four margin values.
     */
    public Margins getDefaultPageMargins()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.DefaultPageMargins))
            return (Margins) m_cumulativeInfo.m_optionsCache.get(Options.DefaultPageMargins);
        
        return (Margins) Options.DefaultPageMargins.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setUseDocumentPageSettings(boolean value)
    {
        addOptionToCache(Options.UseDocumentPageSettings, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getUseDocumentPageSettings()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.UseDocumentPageSettings))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.UseDocumentPageSettings);
        
        return (boolean) Options.UseDocumentPageSettings.getDefault();
    }
    /**
     * Null is rejected; raising PrintRangeOption lets setSpecialOptions choose between the
     * print-all value and a start and stop page.
     */
    public OptionsCache setPageRange(PageRange pages)
    {
        if (null == pages)
        {
            throw new IllegalArgumentException("PageRange Option value cannot be null");
        }
        
        addOptionToCache(Options.PageRange, pages);
        setSpecialOptionFlag(Options.SpecialOptionFlag.PrintRangeOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions to get the print-all choice and the page bounds.
     */
    public PageRange getPageRange()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PageRange))
            return (PageRange) m_cumulativeInfo.m_optionsCache.get(Options.PageRange);
        
        return (PageRange) Options.PageRange.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setLinearizePDFOutput(boolean value)
    {
        addOptionToCache(Options.LinearizePDFOutput, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getLinearizePDFOutput()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.LinearizePDFOutput))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.LinearizePDFOutput);
        
        return (boolean) Options.LinearizePDFOutput.getDefault();
    }
    /**
     * Null is rejected; the MailHeaders object is stored by reference, so changes made to it
     * before setSpecialOptions runs are what get sent.
     */
    public OptionsCache setEmailHeaders(MailHeaders headers)
    {
        if (null == headers)
        {
            throw new IllegalArgumentException("EmailHeaders Option value cannot be null");
        }
        
        addOptionToCache(Options.EmailHeaders, headers);
        setSpecialOptionFlag(Options.SpecialOptionFlag.MailHeadersOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions, which sends the baseline and one message per listed header.
     */
    public MailHeaders getEmailHeaders()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.EmailHeaders))
            return (MailHeaders) m_cumulativeInfo.m_optionsCache.get(Options.EmailHeaders);
        
        return (MailHeaders) Options.EmailHeaders.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setAppendEmailAttachments(boolean value)
    {
        addOptionToCache(Options.AppendEmailAttachments, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getAppendEmailAttachments()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.AppendEmailAttachments))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.AppendEmailAttachments);
        
        return (boolean) Options.AppendEmailAttachments.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setStrokeOutText(boolean value)
    {
        addOptionToCache(Options.StrokeOutText, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getStrokeOutText()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.StrokeOutText))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.StrokeOutText);
        
        return (boolean) Options.StrokeOutText.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setRenderEmbeddedFonts(boolean value)
    {
        addOptionToCache(Options.RenderEmbeddedFonts, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getRenderEmbeddedFonts()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.RenderEmbeddedFonts))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.RenderEmbeddedFonts);
        
        return (boolean) Options.RenderEmbeddedFonts.getDefault();
    }
    /**
     * Null is rejected; the flag makes setSpecialOptions send the face, height and combined
     * attribute word.
     */
    public OptionsCache setDefaultRenderFont(FontInfo font)
    {
        if (null == font)
        {
            throw new IllegalArgumentException("DefaultRenderFont Option value cannot be null");
        }
        
        addOptionToCache(Options.DefaultRenderFont, font);
        setSpecialOptionFlag(Options.SpecialOptionFlag.DefaultPrintFontOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions for the default print font message.
     */
    public FontInfo getDefaultRenderFont()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.DefaultRenderFont))
            return (FontInfo) m_cumulativeInfo.m_optionsCache.get(Options.DefaultRenderFont);
        
        return (FontInfo) Options.DefaultRenderFont.getDefault();
    }
    /**
     * Null is rejected here, although the alias block in setSpecialOptions would also cope with a
     * null value by sending no pairs.
     */
    public OptionsCache setFontAliasList(FontAliases aliases)
    {
        if (null == aliases)
        {
            throw new IllegalArgumentException("FontAliasList Option value cannot be null");
        }
        
        addOptionToCache(Options.FontAliasList, aliases);
        setSpecialOptionFlag(Options.SpecialOptionFlag.FontAliasOption);
        return this;
    }
    
    /**
     * Returns the stored FontAliases, or the default when never set.
     */
    public FontAliases getFontAliasList()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.FontAliasList))
            return (FontAliases) m_cumulativeInfo.m_optionsCache.get(Options.FontAliasList);
        
        return (FontAliases) Options.FontAliasList.getDefault();
    }
    /**
     * Raises EmbedFontsOption so setSpecialOptions turns the value into an on or off switch plus a
     * policy.
     */
    public OptionsCache setEmbedFonts(Options.EmbedFontsValue value)
    {
        addOptionToCache(Options.EmbedFonts, value);
        setSpecialOptionFlag(Options.SpecialOptionFlag.EmbedFontsOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions, which treats NONE as embedding switched off.
     */
    public Options.EmbedFontsValue getEmbedFonts()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.EmbedFonts))
            return (Options.EmbedFontsValue) m_cumulativeInfo.m_optionsCache.get(Options.EmbedFonts);
        
        return (Options.EmbedFontsValue) Options.EmbedFonts.getDefault();
    }
    /**
     * A null list is ignored and keeps the earlier value. Each entry is resolved to its canonical
     * path and must exist and be a directory; the first failure throws before anything is cached,
     * so a partly bad list leaves the previous setting in place. An empty list is cached and
     * raises the flag, but sends no option.
     */
    public OptionsCache setFontDirectories(List<File> dirs) throws OutsideInException
    {
        if (null == dirs)
            return this;
        
        // The cache gets its own list of canonical File objects, so later edits to the caller's
        // list do not reach it.
        List<File> fontDirs = new LinkedList<File>();
        
        for (File dir: dirs)
        {
            String dirname = null;
            try
            {
                dirname = dir.getCanonicalPath();
            }
            catch (IOException e)
            {
                throw new OutsideInException(e.getMessage(), e);
            }
            // The canonical path is resolved before the existence check so the error message names
            // the fully resolved directory.
            if (!dir.exists())
                throw new OutsideInException("Font directory " + dirname
                        + " does not exist");

            if (!dir.isDirectory())
                throw new OutsideInException("Font directory " + dirname
                        + " is not a valid directory");
            
            fontDirs.add(new File(dirname));
        }
        
        addOptionToCache(Options.FontDirectories, fontDirs);
        setSpecialOptionFlag(Options.SpecialOptionFlag.FontDirectoriesOption);
        return this;
    }
    
    /**
     * Returns null rather than the option default when never set; otherwise it returns a fresh
     * list that shares the cached File objects, so changes to the returned list do not reach the
     * cache.
     */
    public List<File> getFontDirectories()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.FontDirectories))
        {
            List<File> oldFonts = (List<File>) m_cumulativeInfo.m_optionsCache.get(Options.FontDirectories);
            List<File> fonts = new LinkedList<File>();
            for (File f : oldFonts)
            {
                fonts.add(f);
            }
            
            return fonts;
        }
        
        return null;
    }
    /**
     * Null is rejected; the FontList is stored by reference, and the flag routes it to the font
     * filter message.
     */
    public OptionsCache setFontFilter(FontList filter)
    {
        if (null == filter)
        {
            throw new IllegalArgumentException("FontFilter Option value cannot be null");
        }
        
        addOptionToCache(Options.FontFilter, filter);
        setSpecialOptionFlag(Options.SpecialOptionFlag.FontFilterOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions for the exclude flag and the font names.
     */
    public FontList getFontFilter()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.FontFilter))
            return (FontList) m_cumulativeInfo.m_optionsCache.get(Options.FontFilter);
        
        return (FontList) Options.FontFilter.getDefault();
    }
    /**
     * Null is rejected; the Watermark is stored by reference, and its enabled state decides which
     * values setSpecialOptions sends.
     */
    public OptionsCache setWatermark(Watermark watermarkInfo)
    {
        if (null == watermarkInfo)
        {
            throw new IllegalArgumentException("Watermark Option value cannot be null");
        }
        
        addOptionToCache(Options.Watermark, watermarkInfo);
        setSpecialOptionFlag(Options.SpecialOptionFlag.WatermarkOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions for all the watermark values.
     */
    public Watermark getWatermark()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.Watermark))
            return (Watermark) m_cumulativeInfo.m_optionsCache.get(Options.Watermark);
        
        return (Watermark) Options.Watermark.getDefault();
    }
    /**
     * The path string is stored as given; nothing checks that it exists.
     */
    public OptionsCache setTempDirectory(String tmpDir)
    {
        addOptionToCache(Options.TempDirectory, tmpDir);
        return this;
    }
    
    /**
     * Returns the stored path, null if null was set, or the default.
     */
    public String getTempDirectory()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.TempDirectory))
            return (String) m_cumulativeInfo.m_optionsCache.get(Options.TempDirectory);
        
        return (String) Options.TempDirectory.getDefault();
    }
    /**
     * The enum value is stored as given.
     */
    public OptionsCache setDocumentMemoryMode(Options.DocumentMemoryModeValue value)
    {
        addOptionToCache(Options.DocumentMemoryMode, value);
        return this;
    }
    
    /**
     * Returns the cached mode or the default.
     */
    public Options.DocumentMemoryModeValue getDocumentMemoryMode()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.DocumentMemoryMode))
            return (Options.DocumentMemoryModeValue) m_cumulativeInfo.m_optionsCache.get(Options.DocumentMemoryMode);
        
        return (Options.DocumentMemoryModeValue) Options.DocumentMemoryMode.getDefault();
    }
    /**
     * The enum value is stored as given.
     */
    public OptionsCache setExportPerformanceMode(Options.ExportPerformanceModeValue value)
    {
        addOptionToCache(Options.ExportPerformanceMode, value);
        return this;
    }
    
    /**
     * Returns the cached mode or the default.
     */
    public Options.ExportPerformanceModeValue getExportPerformanceMode()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ExportPerformanceMode))
            return (Options.ExportPerformanceModeValue) m_cumulativeInfo.m_optionsCache.get(Options.ExportPerformanceMode);
        
        return (Options.ExportPerformanceModeValue) Options.ExportPerformanceMode.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setEnableAllSubObjects(boolean value)
    {
        addOptionToCache(Options.EnableAllSubObjects, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getEnableAllSubObjects()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.EnableAllSubObjects))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.EnableAllSubObjects);
        
        return (boolean) Options.EnableAllSubObjects.getDefault();
    }
    /**
     * Null is refused; the EnumSet is stored by reference, so later changes to it reach the cache.
     */
    public OptionsCache setXXFormatOptions(EnumSet<Options.XXFormatOptionValues> flags)
    {
        if (null == flags)
        {
            throw new IllegalArgumentException("XXFormatOptions Option value cannot be null");
        }
        
        addOptionToCache(Options.XXFormatOptions, flags);
        return this;
    }
    
    /**
     * Returns the cached set itself, not a copy.
     */
    public EnumSet<Options.XXFormatOptionValues> getXXFormatOptions()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.XXFormatOptions))
            return (EnumSet<Options.XXFormatOptionValues>) m_cumulativeInfo.m_optionsCache.get(Options.XXFormatOptions);
        
        return (EnumSet<Options.XXFormatOptionValues>) Options.XXFormatOptions.getDefault();
    }
    /**
     * Null is rejected; the flag makes setSpecialOptions send the method and, unless it is NONE,
     * the reference string.
     */
    public OptionsCache setXMLDefinitionReference(XMLReference ref)
    {
        if (null == ref)
        {
            throw new IllegalArgumentException("XMLDefinitionReference Option value cannot be null");
        }
        
        addOptionToCache(Options.XMLDefinitionReference, ref);
        setSpecialOptionFlag(Options.SpecialOptionFlag.XMLReferenceOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions for both the XML and EXXML option IDs.
     */
    public XMLReference getXMLDefinitionReference()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.XMLDefinitionReference))
            return (XMLReference) m_cumulativeInfo.m_optionsCache.get(Options.XMLDefinitionReference);
        
        return (XMLReference) Options.XMLDefinitionReference.getDefault();
    }
    /**
     * The int is boxed to Integer with no range check.
     */
    public OptionsCache setNullReplacementCharacter(int value)
    {
        addOptionToCache(Options.NullReplacementCharacter, value);
        return this;
    }
    
    /**
     * The cast unboxes an Integer, so the default must be an Integer too.
     */
    public int getNullReplacementCharacter()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.NullReplacementCharacter))
            return (int) m_cumulativeInfo.m_optionsCache.get(Options.NullReplacementCharacter);
        
        return (int) Options.NullReplacementCharacter.getDefault();
    }
    /**
     * Null is refused; the set is stored by reference.
     */
    public OptionsCache setPageMLFlags(EnumSet<Options.PageMLFlagValues> flags)
    {
        if (null == flags)
        {
            throw new IllegalArgumentException("PageMLFlags Option value cannot be null");
        }
        
        addOptionToCache(Options.PageMLFlags, flags);
        return this;
    }
    
    /**
     * Returns the cached set itself, or the default.
     */
    public EnumSet<Options.PageMLFlagValues> getPageMLFlags()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PageMLFlags))
            return (EnumSet<Options.PageMLFlagValues>) m_cumulativeInfo.m_optionsCache.get(Options.PageMLFlags);
        
        return (EnumSet<Options.PageMLFlagValues>) Options.PageMLFlags.getDefault();
    }
    /**
     * The name is stored as given, null included.
     */
    public OptionsCache setPrinterName(String value)
    {
        addOptionToCache(Options.PrinterName, value);
        return this;
    }
    
    /**
     * Returns the stored name or the default.
     */
    public String getPrinterName()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PrinterName))
            return (String) m_cumulativeInfo.m_optionsCache.get(Options.PrinterName);
        
        return (String) Options.PrinterName.getDefault();
    }
    /**
     * Null is refused; the set is stored by reference.
     */
    public OptionsCache setIncludeCharacterAttributes(EnumSet<Options.IncludeCharacterAttributeValues> flags)
    {
        if (null == flags)
        {
            throw new IllegalArgumentException("IncludeCharacterAttributes Option value cannot be null");
        }
        
        addOptionToCache(Options.IncludeCharacterAttributes, flags);
        return this;
    }
    
    /**
     * Returns the cached set itself, or the default.
     */
    public EnumSet<Options.IncludeCharacterAttributeValues> getIncludeCharacterAttributes()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.IncludeCharacterAttributes))
            return (EnumSet<Options.IncludeCharacterAttributeValues>) m_cumulativeInfo.m_optionsCache.get(Options.IncludeCharacterAttributes);
        
        return (EnumSet<Options.IncludeCharacterAttributeValues>) Options.IncludeCharacterAttributes.getDefault();
    }
    /**
     * Null is refused; the set is stored by reference.
     */
    public OptionsCache setSearchMLFlags(EnumSet<Options.SearchMLFlagValues> flags)
    {
        if (null == flags)
        {
            throw new IllegalArgumentException("SearchMLFlags Option value cannot be null");
        }
        
        addOptionToCache(Options.SearchMLFlags, flags);
        return this;
    }
    
    /**
     * Returns the cached set itself, or the default.
     */
    public EnumSet<Options.SearchMLFlagValues> getSearchMLFlags()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.SearchMLFlags))
            return (EnumSet<Options.SearchMLFlagValues>) m_cumulativeInfo.m_optionsCache.get(Options.SearchMLFlags);
        
        return (EnumSet<Options.SearchMLFlagValues>) Options.SearchMLFlags.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setIncludeSearchMLOffset(boolean value)
    {
        addOptionToCache(Options.IncludeSearchMLOffset, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getIncludeSearchMLOffset()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.IncludeSearchMLOffset))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.IncludeSearchMLOffset);
        
        return (boolean) Options.IncludeSearchMLOffset.getDefault();
    }
    /**
     * Null is refused; the set is stored by reference.
     */
    public OptionsCache setSearchMLParaAttributes(EnumSet<Options.SearchMLParaAttributeValues> flags)
    {
        if (null == flags)
        {
            throw new IllegalArgumentException("SearchMLParaAttributes Option value cannot be null");
        }
        
        addOptionToCache(Options.SearchMLParaAttributes, flags);
        return this;
    }
    
    /**
     * Returns the cached set itself, or the default.
     */
    public EnumSet<Options.SearchMLParaAttributeValues> getSearchMLParaAttributes()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.SearchMLParaAttributes))
            return (EnumSet<Options.SearchMLParaAttributeValues>) m_cumulativeInfo.m_optionsCache.get(Options.SearchMLParaAttributes);
        
        return (EnumSet<Options.SearchMLParaAttributeValues>) Options.SearchMLParaAttributes.getDefault();
    }
    /**
     * The enum value is stored as given.
     */
    public OptionsCache setUnmappedText(Options.UnmappedTextValue value)
    {
        addOptionToCache(Options.UnmappedText, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public Options.UnmappedTextValue getUnmappedText()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.UnmappedText))
            return (Options.UnmappedTextValue) m_cumulativeInfo.m_optionsCache.get(Options.UnmappedText);
        
        return (Options.UnmappedTextValue) Options.UnmappedText.getDefault();
    }
    /**
     * Null is refused; the set is stored by reference.
     */
    public OptionsCache setSuppressFontAttributes(EnumSet<Options.SuppressFontAttributeValues> flags)
    {
        if (null == flags)
        {
            throw new IllegalArgumentException("SuppressFontAttributes Option value cannot be null");
        }
        
        addOptionToCache(Options.SuppressFontAttributes, flags);
        return this;
    }
    
    /**
     * Returns the cached set itself, or the default.
     */
    public EnumSet<Options.SuppressFontAttributeValues> getSuppressFontAttributes()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.SuppressFontAttributes))
            return (EnumSet<Options.SuppressFontAttributeValues>) m_cumulativeInfo.m_optionsCache.get(Options.SuppressFontAttributes);
        
        return (EnumSet<Options.SuppressFontAttributeValues>) Options.SuppressFontAttributes.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setGenerateBulletsAndNumbering(boolean value)
    {
        addOptionToCache(Options.GenerateBulletsAndNumbering, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getGenerateBulletsAndNumbering()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GenerateBulletsAndNumbering))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.GenerateBulletsAndNumbering);
        
        return (boolean) Options.GenerateBulletsAndNumbering.getDefault();
    }
    /**
     * Null is rejected; the flag makes setSpecialOptions send only the grid fields whose Set
     * markers are true.
     */
    public OptionsCache setGridWrap(GridWrapInfo wrapInfo)
    {
        if (null == wrapInfo)
        {
            throw new IllegalArgumentException("GridWrap Option value cannot be null");
        }
        
        addOptionToCache(Options.GridWrap, wrapInfo);
        setSpecialOptionFlag(Options.SpecialOptionFlag.GridWrapOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions, which checks each Set marker before sending a field.
     */
    public GridWrapInfo getGridWrap()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GridWrap))
            return (GridWrapInfo) m_cumulativeInfo.m_optionsCache.get(Options.GridWrap);
        
        return (GridWrapInfo) Options.GridWrap.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setGenerateJavascriptTabs(boolean value)
    {
        addOptionToCache(Options.GenerateJavascriptTabs, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getGenerateJavascriptTabs()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.GenerateJavascriptTabs))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.GenerateJavascriptTabs);
        
        return (boolean) Options.GenerateJavascriptTabs.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setPreventGraphicOverlap(boolean value)
    {
        addOptionToCache(Options.PreventGraphicOverlap, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getPreventGraphicOverlap()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PreventGraphicOverlap))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.PreventGraphicOverlap);
        
        return (boolean) Options.PreventGraphicOverlap.getDefault();
    }
    /**
     * Stored as a Long with no bounds check.
     */
    public OptionsCache setPageBreakLimit(long value)
    {
        addOptionToCache(Options.PageBreakLimit, value);
        return this;
    }
    
    /**
     * Returns the cached limit or the default.
     */
    public long getPageBreakLimit()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PageBreakLimit))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.PageBreakLimit);
        
        return (long) Options.PageBreakLimit.getDefault();
    }
    /**
     * The enum value is stored as given.
     */
    public OptionsCache setWebViewStructure(Options.WebViewStructureValue value)
    {
        addOptionToCache(Options.WebViewStructure, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public Options.WebViewStructureValue getWebViewStructure()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.WebViewStructure))
            return (Options.WebViewStructureValue) m_cumulativeInfo.m_optionsCache.get(Options.WebViewStructure);
        
        return (Options.WebViewStructureValue) Options.WebViewStructure.getDefault();
    }
    /**
     * The string is stored as given, null included.
     */
    public OptionsCache setURLPathResources(String value)
    {
        addOptionToCache(Options.URLPathResources, value);
        return this;
    }
    
    /**
     * Returns the stored string or the default.
     */
    public String getURLPathResources()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.URLPathResources))
            return (String) m_cumulativeInfo.m_optionsCache.get(Options.URLPathResources);
        
        return (String) Options.URLPathResources.getDefault();
    }
    /**
     * The string is stored as given, null included.
     */
    public OptionsCache setURLPathOutput(String value)
    {
        addOptionToCache(Options.URLPathOutput, value);
        return this;
    }
    
    /**
     * Returns the stored string or the default.
     */
    public String getURLPathOutput()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.URLPathOutput))
            return (String) m_cumulativeInfo.m_optionsCache.get(Options.URLPathOutput);
        
        return (String) Options.URLPathOutput.getDefault();
    }
    /**
     * A null list is ignored and keeps the earlier value; otherwise the names are copied into a
     * new list, so the caller can reuse its own list afterwards.
     */
    public OptionsCache setExternalStylesheets(List<String> values)
    {
        if (null == values)
            return this;
        
        List<String> stylesheets = new LinkedList<String>();
        for (String s : values)
        {
            stylesheets.add(s);
        }
        
        addOptionToCache(Options.ExternalStylesheets, stylesheets);
        return this;
    }
    
    /**
     * Returns null rather than the option default when never set; otherwise a fresh copy, so
     * editing the result leaves the cache unchanged.
     */
    public List<String> getExternalStylesheets()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.ExternalStylesheets))
        {
            List<String> oldvalues = (List<String>) m_cumulativeInfo.m_optionsCache.get(Options.ExternalStylesheets);
            List<String> newvalues = new LinkedList<String>();
            for (String s : oldvalues)
            {
                newvalues.add(s);
            }
            
            return newvalues;
        }
        
        return null;
    }
    /**
     * Same copy-on-set pattern as the stylesheet list: null is ignored, and a new list holds the
     * script names.
     */
    public OptionsCache setPostLibraryScripts(List<String> scripts)
    {
        if (null == scripts)
            return this;
        
        List<String> postLibraryScripts = new LinkedList<String>();
        for (String s : scripts)
        {
            postLibraryScripts.add(s);
        }
        
        addOptionToCache(Options.PostLibraryScripts, postLibraryScripts);
        return this;
    }
    
    /**
     * Returns null when never set, otherwise a fresh copy of the cached list.
     */
    public List<String> getPostLibraryScripts()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PostLibraryScripts))
        {
            List<String> oldvalues = (List<String>) m_cumulativeInfo.m_optionsCache.get(Options.PostLibraryScripts);
            List<String> newvalues = new LinkedList<String>();
            for (String s : oldvalues)
            {
                newvalues.add(s);
            }
            
            return newvalues;
        }
        
        return null;
    }
    /**
     * Null is ignored; otherwise the scripts are copied into a new list before caching.
     */
    public OptionsCache setPreLibraryScripts(List<String> scripts)
    {
        if (null == scripts)
            return this;
        
        List<String> preLibraryScripts = new LinkedList<String>();
        for (String s : scripts)
        {
            preLibraryScripts.add(s);
        }
        
        addOptionToCache(Options.PreLibraryScripts, preLibraryScripts);
        return this;
    }
    
    /**
     * Returns null when never set, otherwise a fresh copy of the cached list.
     */
    public List<String> getPreLibraryScripts()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PreLibraryScripts))
        {
            List<String> oldvalues = (List<String>) m_cumulativeInfo.m_optionsCache.get(Options.PreLibraryScripts);
            List<String> newvalues = new LinkedList<String>();
            for (String s : oldvalues)
            {
                newvalues.add(s);
            }
            
            return newvalues;
        }
        
        return null;
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setOutputRawtext(boolean value)
    {
        addOptionToCache(Options.OutputRawtext, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getOutputRawtext()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.OutputRawtext))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.OutputRawtext);
        
        return (boolean) Options.OutputRawtext.getDefault();
    }
    /**
     * The URL string is stored as given, null included.
     */
    public OptionsCache setFontBaseURL(String value)
    {
        addOptionToCache(Options.FontBaseURL, value);
        return this;
    }
    
    /**
     * Returns the stored string or the default.
     */
    public String getFontBaseURL()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.FontBaseURL))
            return (String) m_cumulativeInfo.m_optionsCache.get(Options.FontBaseURL);
        
        return (String) Options.FontBaseURL.getDefault();
    }
    /**
     * Null is refused; the set is stored by reference.
     */
    public OptionsCache setWebFontPermissions(EnumSet<Options.WebFontPermissionValues> flags)
    {
        if (null == flags)
        {
            throw new IllegalArgumentException("WebFontPermissions Option value cannot be null");
        }
        
        addOptionToCache(Options.WebFontPermissions, flags);
        return this;
    }
    
    /**
     * Returns the cached set itself, or the default.
     */
    public EnumSet<Options.WebFontPermissionValues> getWebFontPermissions()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.WebFontPermissions))
            return (EnumSet<Options.WebFontPermissionValues>) m_cumulativeInfo.m_optionsCache.get(Options.WebFontPermissions);
        
        return (EnumSet<Options.WebFontPermissionValues>) Options.WebFontPermissions.getDefault();
    }
    /**
     * The enum value is stored as given.
     */
    public OptionsCache setFontReferenceMethod(Options.FontReferenceMethodValue value)
    {
        addOptionToCache(Options.FontReferenceMethod, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public Options.FontReferenceMethodValue getFontReferenceMethod()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.FontReferenceMethod))
            return (Options.FontReferenceMethodValue) m_cumulativeInfo.m_optionsCache.get(Options.FontReferenceMethod);
        
        return (Options.FontReferenceMethodValue) Options.FontReferenceMethod.getDefault();
    }
    /**
     * The enum value is stored as given.
     */
    public OptionsCache setEmailAttachmentHandling(Options.EmailAttachmentHandlingValue value)
    {
        addOptionToCache(Options.EmailAttachmentHandling, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public Options.EmailAttachmentHandlingValue getEmailAttachmentHandling()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.EmailAttachmentHandling))
            return (Options.EmailAttachmentHandlingValue) m_cumulativeInfo.m_optionsCache.get(Options.EmailAttachmentHandling);
        
        return (Options.EmailAttachmentHandlingValue) Options.EmailAttachmentHandling.getDefault();
    }
    /**
     * The name is stored as given, null included.
     */
    public OptionsCache setWebViewStylesheetName(String value)
    {
        addOptionToCache(Options.WebViewStylesheetName, value);
        return this;
    }
    
    /**
     * Returns the stored name or the default.
     */
    public String getWebViewStylesheetName()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.WebViewStylesheetName))
            return (String) m_cumulativeInfo.m_optionsCache.get(Options.WebViewStylesheetName);
        
        return (String) Options.WebViewStylesheetName.getDefault();
    }
    /**
     * The name is stored as given, null included.
     */
    public OptionsCache setWebViewLibraryName(String value)
    {
        addOptionToCache(Options.WebViewLibraryName, value);
        return this;
    }
    
    /**
     * Returns the stored name or the default.
     */
    public String getWebViewLibraryName()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.WebViewLibraryName))
            return (String) m_cumulativeInfo.m_optionsCache.get(Options.WebViewLibraryName);
        
        return (String) Options.WebViewLibraryName.getDefault();
    }
    /**
     * Stored as a Long with no bounds check, so zero is accepted.
     */
    public OptionsCache setRawTextBufferSize(long value)
    {
        addOptionToCache(Options.RawTextBufferSize, value);
        return this;
    }
    
    /**
     * Returns the cached size or the default.
     */
    public long getRawTextBufferSize()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.RawTextBufferSize))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.RawTextBufferSize);
        
        return (long) Options.RawTextBufferSize.getDefault();
    }
    /**
     * Stored as a Long with no bounds check.
     */
    public OptionsCache setVectorObjectLimit(long value)
    {
        addOptionToCache(Options.VectorObjectLimit, value);
        return this;
    }
    
    /**
     * Returns the cached limit or the default.
     */
    public long getVectorObjectLimit()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.VectorObjectLimit))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.VectorObjectLimit);
        
        return (long) Options.VectorObjectLimit.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setWrapSourceEMailFilesToFixedWidth(boolean value)
    {
        addOptionToCache(Options.WrapSourceEMailFilesToFixedWidth, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getWrapSourceEMailFilesToFixedWidth()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.WrapSourceEMailFilesToFixedWidth))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.WrapSourceEMailFilesToFixedWidth);
        
        return (boolean) Options.WrapSourceEMailFilesToFixedWidth.getDefault();
    }
    /**
     * Boxed to Boolean; it is cached independently of RedactionsEnabled.
     */
    public OptionsCache setFlagPageRedactionsEnabled(boolean value)
    {
        addOptionToCache(Options.FlagPageRedactionsEnabled, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getFlagPageRedactionsEnabled()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.FlagPageRedactionsEnabled))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.FlagPageRedactionsEnabled);
        
        return (boolean) Options.FlagPageRedactionsEnabled.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setWrapSourceHTMLFilesToFixedWidth(boolean value)
    {
        addOptionToCache(Options.WrapSourceHTMLFilesToFixedWidth, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getWrapSourceHTMLFilesToFixedWidth()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.WrapSourceHTMLFilesToFixedWidth))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.WrapSourceHTMLFilesToFixedWidth);
        
        return (boolean) Options.WrapSourceHTMLFilesToFixedWidth.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setPaginatePlainTextFiles(boolean value)
    {
        addOptionToCache(Options.PaginatePlainTextFiles, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getPaginatePlainTextFiles()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PaginatePlainTextFiles))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.PaginatePlainTextFiles);
        
        return (boolean) Options.PaginatePlainTextFiles.getDefault();
    }
    /**
     * Stored as a Long with no bounds check.
     */
    public OptionsCache setWebviewJSONPageCount(long value)
    {
        addOptionToCache(Options.WebviewJSONPageCount, value);
        return this;
    }
    
    /**
     * Returns the cached count or the default.
     */
    public long getWebviewJSONPageCount()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.WebviewJSONPageCount))
            return (long) m_cumulativeInfo.m_optionsCache.get(Options.WebviewJSONPageCount);
        
        return (long) Options.WebviewJSONPageCount.getDefault();
    }
    /**
     * Null is refused; the set is stored by reference.
     */
    public OptionsCache setTrackAnnotations(EnumSet<Options.TrackAnnotationsValues> flags)
    {
        if (null == flags)
        {
            throw new IllegalArgumentException("TrackAnnotations Option value cannot be null");
        }
        
        addOptionToCache(Options.TrackAnnotations, flags);
        return this;
    }
    
    /**
     * Returns the cached set itself, or the default.
     */
    public EnumSet<Options.TrackAnnotationsValues> getTrackAnnotations()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.TrackAnnotations))
            return (EnumSet<Options.TrackAnnotationsValues>) m_cumulativeInfo.m_optionsCache.get(Options.TrackAnnotations);
        
        return (EnumSet<Options.TrackAnnotationsValues>) Options.TrackAnnotations.getDefault();
    }
    /**
     * The ColorInfo is stored by reference with no null check.
     */
    public OptionsCache setRedactionColor(ColorInfo color)
    {
        addOptionToCache(Options.RedactionColor, color);
        return this;
    }
    
    /**
     * Returns the stored ColorInfo, or the default when never set.
     */
    public ColorInfo getRedactionColor()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.RedactionColor))
            return (ColorInfo) m_cumulativeInfo.m_optionsCache.get(Options.RedactionColor);
        
        return (ColorInfo) Options.RedactionColor.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setRedactionLabelsVisible(boolean value)
    {
        addOptionToCache(Options.RedactionLabelsVisible, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getRedactionLabelsVisible()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.RedactionLabelsVisible))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.RedactionLabelsVisible);
        
        return (boolean) Options.RedactionLabelsVisible.getDefault();
    }
    /**
     * Null is rejected; the flag makes setSpecialOptions send the face and height under the
     * redaction label font IDs.
     */
    public OptionsCache setRedactionLabelFont(FontInfo font)
    {
        if (null == font)
        {
            throw new IllegalArgumentException("RedactionLabelFont Option value cannot be null");
        }
        
        addOptionToCache(Options.RedactionLabelFont, font);
        setSpecialOptionFlag(Options.SpecialOptionFlag.RedactionLabelFontOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions for the redaction label face and height.
     */
    public FontInfo getRedactionLabelFont()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.RedactionLabelFont))
            return (FontInfo) m_cumulativeInfo.m_optionsCache.get(Options.RedactionLabelFont);
        
        return (FontInfo) Options.RedactionLabelFont.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setRedactionsEnabled(boolean value)
    {
        addOptionToCache(Options.RedactionsEnabled, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getRedactionsEnabled()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.RedactionsEnabled))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.RedactionsEnabled);
        
        return (boolean) Options.RedactionsEnabled.getDefault();
    }
    /**
     * Null is rejected; the flag makes setSpecialOptions send the face and height under the margin
     * text font IDs.
     */
    public OptionsCache setMarginTextFont(FontInfo font)
    {
        if (null == font)
        {
            throw new IllegalArgumentException("MarginTextFont Option value cannot be null");
        }
        
        addOptionToCache(Options.MarginTextFont, font);
        setSpecialOptionFlag(Options.SpecialOptionFlag.MargintextFontOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions for the margin text face and height.
     */
    public FontInfo getMarginTextFont()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.MarginTextFont))
            return (FontInfo) m_cumulativeInfo.m_optionsCache.get(Options.MarginTextFont);
        
        return (FontInfo) Options.MarginTextFont.getDefault();
    }
    /**
     * Null is rejected; the flag makes setSpecialOptions send the MarginText data.
     */
    public OptionsCache setMarginText(MarginText margin)
    {
        if (null == margin)
        {
            throw new IllegalArgumentException("MarginText Option value cannot be null");
        }
        
        addOptionToCache(Options.MarginText, margin);
        setSpecialOptionFlag(Options.SpecialOptionFlag.MargintextOption);
        return this;
    }
    
    /**
     * Read by setSpecialOptions, which sends what getPBData returns.
     */
    public MarginText getMarginText()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.MarginText))
            return (MarginText) m_cumulativeInfo.m_optionsCache.get(Options.MarginText);
        
        return (MarginText) Options.MarginText.getDefault();
    }
    /**
     * The text is stored as given, null included.
     */
    public OptionsCache setTimeZoneText(String text)
    {
        addOptionToCache(Options.TimeZoneText, text);
        return this;
    }
    
    /**
     * Returns the stored text or the default.
     */
    public String getTimeZoneText()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.TimeZoneText))
            return (String) m_cumulativeInfo.m_optionsCache.get(Options.TimeZoneText);
        
        return (String) Options.TimeZoneText.getDefault();
    }
    /**
     * Boxed to Boolean and stored in both records; the matching getter follows the three options
     * below.
     */
    public OptionsCache setPrintTitleDisabled(boolean value)
    {
        addOptionToCache(Options.PrintTitleDisabled, value);
        return this;
    }
    
    /**
     * Boxed to Boolean; this is a separate key from ShowHiddenText.
     */
    public OptionsCache setHiddenTextFlag(boolean value)
    {
        addOptionToCache(Options.HiddenTextFlag, value);
        return this;
    }
    
    /**
     * Returns the cached value or the default.
     */
    public boolean getHiddenTextFlag()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.HiddenTextFlag))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.HiddenTextFlag);
        
        return (boolean) Options.HiddenTextFlag.getDefault();
    }

    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setPdfFilterNewColorspacingAlgorithm(boolean value)
    {
        addOptionToCache(Options.PdfFilterNewColorspacingAlgorithm, value);
        return this;
    }

    /**
     * getOptionFromCache performs the same containsKey lookup and default fallback that the other
     * getters write out in full.
     */
    public boolean getPdfFilterNewColorspacingAlgorithm()
    {
        return (boolean) getOptionFromCache(Options.PdfFilterNewColorspacingAlgorithm);
    }

    /**
     * The int is boxed to Integer with no range check.
     */
    public OptionsCache setFontScalingFactor(int value)
    {
        addOptionToCache(Options.FontScalingFactor, value);
        return this;
    }

    /**
     * The cast unboxes an Integer, whether it comes from the cache or from the default.
     */
    public int getFontScalingFactor()
    {
        return (int) getOptionFromCache(Options.FontScalingFactor);
    }

    /**
     * Boxed to Boolean and stored in both records.
     */
    public OptionsCache setPdfJPXDecode(boolean value)
    {
        addOptionToCache(Options.PdfJPXDecode, value);
        return this;
    }

    /**
     * Returns the cached value or the default, through getOptionFromCache.
     */
    public boolean getPdfJPXDecode()
    {
        return (boolean) getOptionFromCache(Options.PdfJPXDecode);
    }

    /**
     * Returns the value set by setPrintTitleDisabled, or the default.
     */
    public boolean getPrintTitleDisabled()
    {
        if (m_cumulativeInfo.m_optionsCache.containsKey(Options.PrintTitleDisabled))
            return (boolean) m_cumulativeInfo.m_optionsCache.get(Options.PrintTitleDisabled);
        
        return (boolean) Options.PrintTitleDisabled.getDefault();
    }
    
    /**
     * provides a container for source-specific data
     */
    protected class SourceFileInfo
    {
        /**
         * The source setters fill either file or redirect and leave the other null.
         */
        public File file;
        public SeekableByteChannel6ToBasicIO redirect;
        /**
         * Maps each option to the raw value its setter passed. It is a HashMap, so iteration order
         * is unspecified.
         */
        public Map<Options, Object> m_optionsCache = new HashMap<Options, Object>();
        /**
         * Null until setSourceFormat runs; inheritSourceFileInfo overwrites it with the origin's
         * format, even when that is null.
         */
        public FileFormat format;
        
        /**
         * Marks options that need custom handling or that keep values outside the map; it starts
         * empty and is package-private.
         */
        EnumSet<Options.SpecialOptionFlag> specialOptionFlags = EnumSet.noneOf(Options.SpecialOptionFlag.class);
        // For special-case options 
        /** The callback methods to get called during export */
        public Callback callback = null;
        /** Set this to true if you'll be reading source fragments arriving out of sequence */
        public boolean bOpenForNonSequentialAccess = false;
        /** The list of passwords to include */
        public List<String> m_passwords = null;
        /** The path to the file holding the Lotus Notes Id */
        public String m_notesidfile = null;
        /** The time out value for the operation in milliseconds to apply to just the export */
        public int m_exportTimeout = 5 * 60 * 1000;
        /** The time out value for the operation in milliseconds to apply to open,close & export */
        public int m_documentOperationTimeout = 5 * 60 * 1000;
        /** The timeout value in milliseconds for how long to wait for a process to start */
        public int m_processCreationTimeout = 10 * 1000;
        
        /**
         * Null until filled; inheritance merges entries into it rather than replacing it.
         */
        public Map<String, String> m_keyValuePairs = null;
        /**
         * Starts as an empty list, and inheritSourceFileInfo does not copy it, so each new record
         * begins with none.
         */
        public List<OILinkMessages.Hilite> m_hilites = new LinkedList<OILinkMessages.Hilite>();
        /**
         * Has no initializer, so it is null until assigned; inheritance does not copy it.
         */
        public List<OILinkMessages.HiliteStampImage> m_stampimages;
        /**
         * Null until assigned; inheritance does not copy it.
         */
        public List<RedactAnnotation> m_redactions = null;
        /**
         * Null until assigned; inheritance does not copy it.
         */
        public List<String> m_highlightJsonDataList;
        
        /**
         * Leaves every field at its initializer: an empty map and flag set, null file and format,
         * and timeouts of 300 000, 300 000 and 10 000 milliseconds.
         */
        public SourceFileInfo()
        {
            
        }
        
        /**
         * Copies another record's settings into this one. Map entries and the format are copied
         * unconditionally, and special flags are merged as a union. Each special field is copied
         * only when the origin has the matching flag, so an unflagged field keeps this record's
         * own value.
         */
        public void inheritSourceFileInfo(SourceFileInfo origInfo)
        {

            // Keys already here are overwritten by the origin's values, and keys absent from the
            // origin are kept; values are shared references, not copies.
            for(Options o : origInfo.m_optionsCache.keySet())
            {
                m_optionsCache.put(o, origInfo.m_optionsCache.get(o));
            }
            
            format = origInfo.format;

            // A union, so flags already on this record stay even when the origin lacks them.
            specialOptionFlags.addAll(origInfo.specialOptionFlags);
            
            if (origInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.CallbackOption))
                callback = origInfo.callback;
            
            if (origInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.OpenForNonSequentialAccessOption))
                bOpenForNonSequentialAccess = origInfo.bOpenForNonSequentialAccess;
            
            // Passwords are copied into a new list so the two records do not share one; a null
            // origin list clears this record's list.
            if (origInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.PasswordsOption))
            {
                if (null == origInfo.m_passwords){
                    m_passwords = null;
                }else{
                    m_passwords  = new LinkedList<String>();
                    m_passwords.addAll(origInfo.m_passwords);                    
                }                
            }
            
            if (origInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.LotusNotesIdOption))
                m_notesidfile = origInfo.m_notesidfile;
            
            // Copied only when the origin's flag is raised; otherwise this record keeps its own
            // value, 300 000 ms unless changed.
            if (origInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.ExportTimeoutOption))
                m_exportTimeout = origInfo.m_exportTimeout;
            
            // Follows the same flag rule; the field default is also 300 000 ms.
            if (origInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.DocumentOperationTimeoutOption))
                m_documentOperationTimeout = origInfo.m_documentOperationTimeout;
            
            // Copied only when the origin's flag is raised, which setProcessCreationTimeout does;
            // the field default is 10 000 ms.
            if (origInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.ProcessCreationTimeoutOption))
                m_processCreationTimeout = origInfo.m_processCreationTimeout;
            
            // Key-value pairs are merged: a map is created if needed, the origin's entries are
            // added, and entries here that the origin lacks remain. A null origin map clears this
            // record's map.
            if (origInfo.specialOptionFlags.contains(Options.SpecialOptionFlag.KeyValuePairsOption))
            {
                if (null == origInfo.m_keyValuePairs){
                    m_keyValuePairs = null;
                }else{
                    if (null == m_keyValuePairs)
                        m_keyValuePairs = new HashMap<String, String>();
                    m_keyValuePairs.putAll(origInfo.m_keyValuePairs);                    
                }                
            }
        }
    }    
}

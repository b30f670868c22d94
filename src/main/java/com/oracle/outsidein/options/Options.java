package com.oracle.outsidein.options;

import com.oracle.outsidein.ColorInfo;
import com.oracle.outsidein.OutsideInException;
import com.oracle.outsidein.options.Option.OutsideInProducts;
import com.oracle.outsidein.options.OptionImpl.OptionScopeValue;

import java.io.File;
import java.io.IOException;
import java.util.EnumSet;
import java.util.List;

import net.solbero.oilink.OIHandle;
import net.solbero.oilink.OILink;

/**
 * Enumerated Data Type to hold all the Oracle Outside In Option Data
 * <p>
 * Each entry holds the name, description, default value, scope, supporting products,
 * special handling flag and data type of an option.
 * </p>
 */

public enum Options
  implements OptionImpl
{
	DefaultInputCharacterSet(
			"DefaultInputCharacterSet",
			"Default Input Character Set",
			DefaultInputCharacterSetValue.SYSTEMDEFAULT,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,DefaultInputCharacterSetValue.class)
			{
				// This id is passed to DASetOption together with the enum's numeric value.
				private final int SCCOPT_DEFAULTINPUTCHARSET = 342980;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_DEFAULTINPUTCHARSET, ((DefaultInputCharacterSetValue)value).value );}				
			},

		UnmappableCharacter(
			"UnmappableCharacter",
			"Unmappable Character",
			42,
			OptionScopeValue.OUTPUT,
			EnumSet.allOf( OutsideInProducts.class ),null,Integer.class )
			{
				// The value must be an Integer, and (int) unboxes it. A Long stored here would
				// fail the cast.
				private final int SCCOPT_UNMAPPABLECHAR	= 98;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_UNMAPPABLECHAR, (int)value); }				
			},
	
		/**
		 * Option to set byte order of Unicode characters in the output destination file
		 */
		UnicodeByteOrder(
			"UnicodeByteOrder",
			"This option determines the byte order of Unicode characters in the output files when Unicode is chosen as the output character set.",
			UnicodeByteOrderValue.FROMTEMPLATE,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,UnicodeByteOrderValue.class )
			{	
				private final int SCCOPT_EX_CHARBYTEORDER = 31;
				
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{
					link.DASetOption( oiContext, SCCOPT_EX_CHARBYTEORDER, ((UnicodeByteOrderValue) value).value );}
			},
	
		/**
		 * Option to set character set for output file
		 */
		OutputCharacterSet(
			"OutputCharacterSet",
			"Character set to be used in output file",
			OutputCharacterSetValue.WINDOWS1252,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,OutputCharacterSetValue.class )
			{
				private final int SCCOPT_EX_OUTPUTCHARACTERSET = 1;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{
					link.DASetOption( oiContext, SCCOPT_EX_OUTPUTCHARACTERSET, ((OutputCharacterSetValue) value).value );}
			},
	
		/**
		 * Option to specify whether to use Oracle's internal graphics code to render fonts and graphics.
		 */
		InternalRendering(
				"InternalRendering",
				"attempt to use its internal graphics code to render fonts and graphics.",
				false,
				OptionScopeValue.GLOBAL,
				EnumSet.of( OutsideInProducts.WEBVIEWEXPORT,OutsideInProducts.IMAGEEXPORT, OutsideInProducts.SEARCHEXPORT,OutsideInProducts.XMLEXPORT,OutsideInProducts.HTMLEXPORT ),null,Boolean.class)
				{
					private final int SCCOPT_RENDERING_PREFER_OIT = 338501;
					@Override
					void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_RENDERING_PREFER_OIT, (boolean) value); }
				},
	
		/**
		 * Option to enable alpha-channel blending in rendering vector images.
		 */
		EnableAlphaBlending(
			"EnableAlphaBlending",
			"enable alpha-channel blending (transparency) in rendering vector images when using an X-Windows output solution",
			false,
			OptionScopeValue.GLOBAL,
			EnumSet.of( OutsideInProducts.PDFEXPORT,OutsideInProducts.IMAGEEXPORT, OutsideInProducts.XMLEXPORT,OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
			{
				private final int SCCID_RENDER_ENABLEALPHABLENDING = 338503;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCID_RENDER_ENABLEALPHABLENDING, (boolean) value); }
			},
	
		/**
		 * Option to output change tracking information.
		 */
		OutputChangeTracking(
			"OutputChangeTracking",
			"Option to output change tracking information.",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_EX_CHANGETRACKING = 0x60;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EX_CHANGETRACKING, (boolean) value); }
			},
	
		CollapseWhiteSpace(
				"CollapseWhiteSpace",
				"Option to delete whitespace from Output document.",
				false,
				OptionScopeValue.OUTPUT,
				EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
				{
					private final int SCCOPT_EX_COLLAPSEWHITESPACE = 0x33;
					@Override
					void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EX_COLLAPSEWHITESPACE, (boolean) value); }
				},
		
		ExtractEmbeddedFiles(
				"ExtractEmbeddedFiles",
				"Option to control extraction of attached documents",
				ExtractEmbeddedFilesValue.OFF,
				OptionScopeValue.INPUT,
				EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,ExtractEmbeddedFilesValue.class )
				{
					private final int SCCOPT_EX_EXTRACTEMBEDDEDFILES = 0x5E;				
					@Override
					void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EX_EXTRACTEMBEDDEDFILES, ((ExtractEmbeddedFilesValue) value).value );}
				},
	
		HTMLFlavor(
			"HTMLFlavor",
			"Option to tailor the html output to a specific browser",
			HTMLFlavorValue.HTML40,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,HTMLFlavorValue.class )
			{
				private final int SCCOPT_EX_FLAVOR = 7;				
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EX_FLAVOR, ((HTMLFlavorValue)value).value ); }
			},
	
		HTMLOutputFormatting(
				"HTMLOutputFormatting",
				"Option to turn off writing characters to make output more readable.",
				false,
				OptionScopeValue.OUTPUT,
				EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
				{
					private final int SCCOPT_EX_NOSOURCEFORMATTING = 0x21;
					@Override
					void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EX_NOSOURCEFORMATTING, (boolean)value); }					
				},
	
		ShowHiddenText(
				"ShowHiddenText",
				"Option to output hidden text.",
				false,
				OptionScopeValue.OUTPUT,
				EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
				{
					private final int SCCOPT_EX_SHOWHIDDENTEXT = 0x4F;
					@Override
					void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EX_SHOWHIDDENTEXT, (boolean)value); }
				},
	
		SimpleStyleNames(
				"SimpleStyleNames",
				"Option to generate names that may not be unique, but are easy to read.",
				false,
				OptionScopeValue.OUTPUT,
				EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
				{
					private final int SCCOPT_EX_SIMPLESTYLENAMES = 0x24;
					@Override
					void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EX_SIMPLESTYLENAMES, (boolean)value); }
				},
	
		ShowHiddenSpreadSheetData(
			"ShowHiddenSpreadSheetData",
			"Option to output hidden rows, columns and sheets in spreadsheets.",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT,OutsideInProducts.IMAGEEXPORT,OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_EX_SHOWHIDDENSSDATA = 0x5F;				
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EX_SHOWHIDDENSSDATA, (boolean)value); }
			},
	
		FallbackFormat(
			"FallbackFormat",
			"Option to control how unknown files are handled",
			FallbackFormatValue.TEXT,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,FallbackFormatValue.class )
			{
				private final int SCCOPT_FALLBACKFORMAT	= 2;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_FALLBACKFORMAT, ((FallbackFormatValue)value).value );}
			},
	
		ExtractXMPMetadata(
				"ExtractXMPMetadata",
				"Option to extract XMP metadata as raw XMP data from filter.",
				false,
				OptionScopeValue.INPUT,
				EnumSet.of( OutsideInProducts.SEARCHEXPORT,OutsideInProducts.XMLEXPORT ),null,Boolean.class )
				{
					private final int SCCOPT_EXTRACTXMPMETADATA = 127;
					@Override
					void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EXTRACTXMPMETADATA, (boolean)value); }
				},
				
		ParseXMPMetadata(
			"ParseXMPMetadata",
			"Option to parse XMP metadata from filter.",
			false,
			OptionScopeValue.INPUT,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT,OutsideInProducts.XMLEXPORT,OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_PARSEXMPMETADATA = 338786;				
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_PARSEXMPMETADATA,(boolean)value ); }
			},
	
		PerformExtendedFI(
			"PerformExtendedFI",
			" This option affects how an input file's internal format (application type) is identified when the file is first opened by the Oracle Outside In technology. When the extended test flag is in effect, and an input file is identified as being either 7-bit ASCII, EBCDIC, or Unicode, the file's contents will be interpreted as such by the export process. The extended test is optional because it requires extra processing and cannot guarantee complete accuracy (which would require the inspection of every single byte in a file to eliminate false positives.)",
			true,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,Boolean.class )
			{
				private final int SCCOPT_FIFLAGS = 338486;				
				// The Boolean is not sent as is. true maps to FIEXTENDEDTEST (1) and false maps to
				// FINORMAL (0).
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_FIFLAGS, ((boolean)value)?PerformExtendedFIValue.FIEXTENDEDTEST.value:PerformExtendedFIValue.FINORMAL.value ); }
			},
	
		LotusNotesDirectory(
			"LotusNotesDirectory",
			"Path to the Lotus Notes Installation",
			null,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,String.class )
			{
				private final int SCCOPT_LOTUSNOTUSDIRECTORY = 0x84;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_LOTUSNOTUSDIRECTORY, (String)value ); }
			},
	
		PDFReorderBiDi(
			"PDFReorderBiDi",
			" This option controls whether or not the PDF filter will attempt to reorder bidirectional text runs so that the output is in standard logical order as used by the Unicode 2.0 and later specification. This additional processing will result in slower filter performance according to the amount of bidirectional data in the file.",
			PDFReorderBiDiValue.STANDARDBIDI,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,PDFReorderBiDiValue.class )
			{
				private final int SCCOPT_PDF_FILTER_REORDER_BIDI = 338791;				
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_PDF_FILTER_REORDER_BIDI,((PDFReorderBiDiValue)value).value ); }
			},
	
		/**
		 * Option to turn on or off the BIDI Lifebit-scan in a PDF file.
		 */
		PDFDetectBiDiBit(
			"PDFDetectBiDiBit",
			" This option controls BIDI Lifebit-scan in a PDF file.",
			PDFBiDiDetectValue.STANDARD,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,PDFBiDiDetectValue.class )
			{
				private final int SCCOPT_BIDILIFEBIT = 338799;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_BIDILIFEBIT, ((PDFBiDiDetectValue) value).value ); }				
			},
	
		/**
		 * Option to specify the spacing threshold to detect word breaks in PDF documents.
		 */
		PDFWordSpacingFactor(
			"PDFWordSpacingFactor",
			"Option to specify the spacing threshold to detect word breaks in PDF documents",
			0.85f,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,Float.class )
			{
				private final int SCCOPT_PDF_FILTER_WORD_DELIM_FRACTION	= 338795;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_PDF_FILTER_WORD_DELIM_FRACTION, (float)value); }
			},
	
		/**
		 * Option to specify the maximum number of embedded objects that will be output by the PDF filter.
		 */
		PDFInputMaxEmbeddedObjects(
			"PDFInputMaxEmbeddedObjects",
			"Option to specify the maximum number of embedded objects that will be output by the PDF filter.",
			0L,
			OptionScopeValue.INPUT,
			EnumSet.allOf( OutsideInProducts.class ),null,Long.class )
			{
				private final int SCCID_PDF_FILTER_MAX_EMBEDDED_OBJECTS	= 338796;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCID_PDF_FILTER_MAX_EMBEDDED_OBJECTS, (long)value); }
			},
				
		/**
		 * Option to specify the maximum number of vector path drawings that will be output by the PDF filter.
		 */
		PDFInputMaxVectorPaths(
			"PDFInputMaxVectorPaths",
			"Option to specify the maximum number of vector path drawings that will be output by the PDF filter.",
			0L,
			OptionScopeValue.INPUT,
			EnumSet.allOf( OutsideInProducts.class ),null,Long.class )
			{
				private final int SCCID_PDF_FILTER_MAX_VECTOR_PATHS = 338797;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCID_PDF_FILTER_MAX_VECTOR_PATHS, (long)value); }
			},
	
		/**
		 * Option to specify the time zone offset from GMT to display times in
		 */
		TimeZoneOffset(
			"TimeZoneOffset",
			"Option to specify the time zone offset from GMT to display times in",
			0l,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,Long.class )
			{
				private final int SCCOPT_TIMEZONE = 338691;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_TIMEZONE, (long)value); }

			},
	
		/**
		 * Option to have Date and Time values converted to the ISO 8601 standard
		 */
		ISODateTimes(
			"ISODateTimes",
			"Option to have Date and Time values converted to the ISO 8601 standard",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.allOf( OutsideInProducts.class ),SpecialOptionFlag.FormatFlagsOption,Boolean.class),
		
		/**
		 * Option to prevent opening embedded files from non-fully qualified path or URL
		 */
		StrictFile(
			"StrictFile",
			"Option to prevent opening embedded files from non-fully qualified path or URL",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of(
				OutsideInProducts.PDFEXPORT,
				OutsideInProducts.IMAGEEXPORT,
				OutsideInProducts.SEARCHEXPORT,
				OutsideInProducts.XMLEXPORT,
				OutsideInProducts.HTMLEXPORT),
				SpecialOptionFlag.FormatFlagsOption,Boolean.class ),
		
		/**
		 * Option to disable the password verification of files where the contents can be processed without validation of the password.
		 */
		IgnorePassword(
			"IgnorePassword",
			"Option to disable the password verification of files where the contents can be processed without validation of the password.",
			false,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,Boolean.class )
			{
				private final int SCCOPT_IGNORE_PASSWORD = 273253;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_IGNORE_PASSWORD, (boolean)value); }
			},
	
		BiDiReorderMethod(
			"BiDiReorderMethod",
			"option to control how the technology reorders bidirectional text",
			BiDiReorderMethodValue.UNICODEOFF,
			OptionScopeValue.INPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT,OutsideInProducts.PDFEXPORT,OutsideInProducts.IMAGEEXPORT),null,BiDiReorderMethodValue.class )
			{
				private final int SCCOPT_REORDERMETHOD = 338731;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_REORDERMETHOD, ((BiDiReorderMethodValue) value).value ); }
			},
	
		/**
		 * Option to control special types of comment that will be read by particular versions of browsers or other products.
		 * The selected IECondCommentFlagValues are combined into a single bit mask.
		 */
		IECondCommentMode(
			"IECondCommentMode",
			"Option to control special types of comment that will be read by particular versions of browsers or other products.",
			EnumSet.of(IECondCommentFlagValues.NONE),
			OptionScopeValue.INPUT,
			EnumSet.allOf( OutsideInProducts.class ),null,EnumSet.class,new Class<?>[]{IECondCommentFlagValues.class})
			{
				private final int SCCOPT_HTML_COND_COMMENT_MODE = 338792;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{
					// The selected flags are ORed into one mask. IE5 plus IE7 gives 0x1 | 0x4 =
					// 0x5. An empty set sends 0, and NONE adds no bits.
					long lValue = 0l;
					@SuppressWarnings("unchecked")
					EnumSet<IECondCommentFlagValues> valueSet = (EnumSet<IECondCommentFlagValues>)value;
					for( IECondCommentFlagValues aValue : valueSet )
							lValue |= aValue.value;
					link.DASetOption( oiContext, SCCOPT_HTML_COND_COMMENT_MODE, lValue );}
					
			},
	
		ShowArchiveFullPath(
			"ShowArchiveFullPath",
			" This option tells the archive display engine to show the full path to a node in response to a GetRecordInfo message. ",
			false,
			OptionScopeValue.INPUT,
			EnumSet.allOf( OutsideInProducts.class ),null,Boolean.class )
			{
				private final int SCCOPT_ARCFULLPATH = 338589;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_ARCFULLPATH, (boolean)value); }
			},
		
		GenerateExcelRevisions(
			"GenerateExcelRevisions",
			"This option controls extraction of tracked changes from Excel files.",
			false,
			OptionScopeValue.INPUT,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT,OutsideInProducts.XMLEXPORT,OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_GENERATEEXCELREVISIONS = 273265;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GENERATEEXCELREVISIONS, (boolean)value); }
			},
		
		/**
		 * Option to control which embeddings are to be processed as native (OLE) documents and which are processed using the alternate graphic in Powerpoint '97-2003 files.
		 */
		ProcessOLEEmbeddingMode(
			"ProcessOLEEmbeddingMode",
			"Option to control which embeddings are to be processed as native (OLE) documents and which are processed using the alternate graphic in Powerpoint '97-2003 files.",
			ProcessOLEEmbeddingModeValue.STANDARD,
			OptionScopeValue.GLOBAL,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT,OutsideInProducts.XMLEXPORT ),null,ProcessOLEEmbeddingModeValue.class )
			{
				private final int SCCOPT_PROCESS_OLE_EMBEDDINGS = 0x85;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_PROCESS_OLE_EMBEDDINGS, ((ProcessOLEEmbeddingModeValue)value).value); }
			},
		
		DropPDFHyphens(
			"DropPDFHyphens",
			"This option controls whether or not the PDF filter will drop hyphens at the end of a line.",
			false,
			OptionScopeValue.INPUT,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT,OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_PDF_FILTER_DROPHYPHENS = 338793;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_PDF_FILTER_DROPHYPHENS, (boolean)value); }
			},
		
		ApplyZLIBCompression(
			"ApplyZLIBCompression",
			"option to apply ZLIB compression to fonts and raster graphics while generating a PDF output file",
			true,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_APPLYFILTER = 87541;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_APPLYFILTER, (boolean)value); }
			},
			
		/**
		 * Option to enable creation of Interlaced GIFs
		 */
		InterlacedGIFs(
			"InterlacedGIFs",
			"Option to enable creation of Interlaced GIFs",
			true,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT,OutsideInProducts.XMLEXPORT,OutsideInProducts.HTMLEXPORT ),null,Boolean.class)
			{
				private final int SCCOPT_GIF_INTERLACED = 17;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GIF_INTERLACED, (boolean)value); }
			},
		
		/**
		 * Option to enable cropping to content. The boolean is mapped to a CropToContentValue.
		 */
		CropToContent(
			"CropToContent",
			"option to enable cropping to content",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT ),null,Boolean.class)
			{
				private final int SCCOPT_GRAPHIC_CROPPING =	0x68;
				// The Boolean is mapped. true sends CROPTOCONTENT (0) and false sends NOCROPPING
				// (−1), so 0 here means cropping is on.
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GRAPHIC_CROPPING, ((boolean)value)?CropToContentValue.CROPTOCONTENT.value:CropToContentValue.NOCROPPING.value ); }
			},
		
		/**
		 * Absolute height in pixels for exported images
		 */
		GraphicHeight(
			"GraphicHeight",
			"Absolute height in pixels for exported images",
			0l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT ),null,Long.class )
			{
				private final int SCCOPT_GRAPHIC_HEIGHT	= 0x05; 
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GRAPHIC_HEIGHT, (long)value); }
			},
		
		/**
		 * Graphic height limit in pixels for exported images
		 */
		GraphicHeightLimit(
			"GraphicHeightLimit",
			"Graphic height limit in pixels for exported images",
			0l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT,OutsideInProducts.IMAGEEXPORT,OutsideInProducts.XMLEXPORT,OutsideInProducts.HTMLEXPORT ),null,Long.class )
			{
				private final int SCCOPT_GRAPHIC_HEIGHTLIMIT = 0x28; 
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GRAPHIC_HEIGHTLIMIT, (long)value); }					
			},
	
		/**
		 * Output DPI for exported images
		 */
		GraphicOutputDPI(
			"GraphicOutputDPI",
			"Output DPI for exported images",
			96l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT, OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT, OutsideInProducts.XMLEXPORT, OutsideInProducts.HTMLEXPORT ),null,Long.class )
			{
				private final int SCCOPT_GRAPHIC_OUTPUTDPI = 0x22; 
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GRAPHIC_OUTPUTDPI, (long)value); }
			},
		
		/**
		 * Graphic size limit in pixels for exported images
		 */
		GraphicSizeLimit(
			"GraphicSizeLimit",
			"Graphic size limit in pixels for exported images",
			0l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT, OutsideInProducts.IMAGEEXPORT, OutsideInProducts.XMLEXPORT, OutsideInProducts.HTMLEXPORT ),null,Long.class )
			{
				private final int SCCOPT_GRAPHIC_SIZELIMIT = 0x26; 
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GRAPHIC_SIZELIMIT, (long)value); }
			},
	
		/**
		 * Specify a color as being transparent
		 */
		TransparencyColor(
			"TransparencyColor",
			"Transparency Color",
			new ColorInfo(),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT, OutsideInProducts.HTMLEXPORT ),null,ColorInfo.class )
			{
				private final int SCCOPT_GRAPHIC_TRANSPARENCYCOLOR = 0x67;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GRAPHIC_TRANSPARENCYCOLOR, ((ColorInfo) value).getOptionValue() ); }
			},

		/**
		 * Absolute width in pixels for exported images
		 */
		GraphicWidth(
			"GraphicWidth",
			"Absolute width in pixels for exported images",
			0l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT ),null,Long.class )
			{
				private final int SCCOPT_GRAPHIC_WIDTH = 0x04; 
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GRAPHIC_WIDTH, (long)value); }
			},
	
		/**
		 * Graphic width limit in pixels for exported images
		 */
		GraphicWidthLimit(
			"GraphicWidthLimit",
			"Graphic width limit in pixels for exported images",
			0l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT, OutsideInProducts.IMAGEEXPORT, OutsideInProducts.XMLEXPORT, OutsideInProducts.HTMLEXPORT ),null,Long.class)
			{
				private final int SCCOPT_GRAPHIC_WIDTHLIMIT = 0x27; 
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GRAPHIC_WIDTHLIMIT, (long)value); }
			},
		
		/**
		 * Option to fit the image to the size of the page.
		 */
		GraphicRenderAsPage(
			"GraphicRenderAsPage",
			"Option to fit the image to the size of the page.",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_GRAPHIC_RENDERASPAGE = 0x80; 
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GRAPHIC_RENDERASPAGE, (boolean)value); }				
			},
		
		GraphicSizeMethod(
			"GraphicSizeMethod",
			" This option allows the user to specify the output graphics device's resolution in DPI and only applies to images whose size is specified in physical units (in/cm). For example, consider a 1\" square, 100 DPI graphic that is to be rendered on a 50 DPI device (GraphicOutputDPI is set to 50). In this case, the size of the resulting TIFF, BMP, JPEG, GIF, or PNG will be 50 x 50 pixels._PARA_ In addition, setting this option to 0(Maintain Source Image DPI), can be used to suppress any dimensional changes to an image. In other words, a 1\" square, 100 DPI graphic will be converted to an image that is 100 x 100 pixels in size. This value indicates that the DPI of the output device is not important. It extracts the maximum resolution from the input image with the smallest exported image size._PARA_ Setting this option to 0 may result in the creation of extremely large images. Be aware that there may be limitations in the system running this technology that could result in undesirably large bandwidth consumption or an error message. Additionally, an out of memory error message will be generated if system memory is insufficient to handle a particularly large image._PARA_ Also note that setting this option to 0 will force the technology to use the DPI settings already present in raster images, but will use the current screen resolution as the DPI setting for any other type of input file._PARA_ For some output graphic types, there may be a discrepancy between the value set by this option and the DPI value reported by some graphics applications. The discrepancy occurs when the output format uses metric units (DPM, or dots per meter) instead of English units (DPI, or dots per inch). Depending on how the graphics application performs rounding on meters to inches conversions, the DPI value reported may be 1 unit more than expected. An example of a format which may exhibit this problem is PNG. The maximum value that can be set is 2400 DPI.",
			GraphicSizeMethodValue.SMOOTHSIZING,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT,OutsideInProducts.XMLEXPORT,OutsideInProducts.HTMLEXPORT ),null,GraphicSizeMethodValue.class )
			{
				private final int SCCOPT_GRAPHIC_SIZEMETHOD = 0x1E; 
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GRAPHIC_SIZEMETHOD, ((GraphicSizeMethodValue)value).value ); }
			},
		
		/**
		 * Color space used to store the image portion of the generated TIFF file.
		 * @see TIFFColorSpaceValue
		 */
		TIFFColorSpace(
			"TIFFColorSpace",
			"",
			TIFFColorSpaceValue.RGB24BIT,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT ),SpecialOptionFlag.TiffOptions,TIFFColorSpaceValue.class ),
	
		/**
		 * Type of compression used in TIFF output files.
		 * @see TIFFCompressionValue
		 */
		TIFFCompression(
			"TIFFCompression",
			"",
			TIFFCompressionValue.PACKBITS,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT ),SpecialOptionFlag.TiffOptions,TIFFCompressionValue.class ),
		
		/**
		 * Option to generate multipage TIFF Files.
		 */
		TIFFMultiPage(
			"TIFFMultiPage",
			"Option to generate multipage TIFF Files.",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT ),SpecialOptionFlag.TiffOptions,Boolean.class),
			
		/**
		 * Option to set the byte order used within the output file when exporting to the TIFF destination file format.
		 * @see TIFFByteOrderValue
		 */
		TIFFByteOrder(
			"TIFFByteOrder",
			"Option to set the byte order used within the output file when exporting to the TIFF destination file format.",
			TIFFByteOrderValue.LITTLEENDIAN,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT ),SpecialOptionFlag.TiffOptions,TIFFByteOrderValue.class),
	
		/**
		 * Fill order to be used in the exported TIFF file.
		 * @see TIFFFillOrderValue
		 */
		TIFFFillOrder(
			"TIFFFillOrder",
			"",
			TIFFFillOrderValue.FILESTORE,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT ),SpecialOptionFlag.TiffOptions,TIFFFillOrderValue.class),
		
		/**
		 * Quality of the JPEG on a scale of 1-100 where 100 is the best (no lossyness)
		 */
		JPEGQuality(
			"JPEGQuality",
			"Quality of the JPEG on a scale of 1-100 where 100 is the best (no lossyness)",
			100l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT, OutsideInProducts.XMLEXPORT, OutsideInProducts.HTMLEXPORT ),null,Long.class )
			{				
				private final int SCCOPT_JPEG_QUALITY =	0x12;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_JPEG_QUALITY, (long)value); }
			},
	
		/**
		 * Option to render scaled images with a focus on speed and reduced overall memory usage.
		 */
		QuickThumbnail(
			"QuickThumbnail",
			"Option to render scaled images with a focus on speed and reduced overall memory usage.",
			true,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT ),null,Boolean.class )
			{
					private final int	SCCOPT_QUICKTHUMBNAIL = 0x82;
					@Override
					void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_QUICKTHUMBNAIL, (boolean)value); }
			},
	
		/**
		 * Option to allow certain files to circumvent the normal filtering process.
		 */
		ImagePassthrough(
			"ImagePassthrough",
			"Option to allow certain files to circumvent the normal filtering process.",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_IMAGE_PASSTHROUGH = 87547;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_IMAGE_PASSTHROUGH, (boolean)value); }				
			},
	
		/**
		 * Option to extract GIF,JPEG and PNG embeddings rather than converting them.
		 */
		AcceptAlternateGraphics(
			"AcceptAlternateGraphics",
			"Option to extract GIF,JPEG and PNG embeddings rather than converting them.",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.XMLEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_ACCEPT_ALT_GRAPHICS = 0x5D;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_ACCEPT_ALT_GRAPHICS, (boolean)value); }
			},
	
		/**
		 * Option to control which graphics are generated.
		 */
		OutputGraphicType(
			"OutputGraphicType",
			"Option to control which graphics are generated.",
			null,
			OptionScopeValue.INPUT,
			EnumSet.of( OutsideInProducts.XMLEXPORT, OutsideInProducts.HTMLEXPORT ),null,OutputGraphicTypeValue.class )
			{
				private final int SCCOPT_GRAPHIC_TYPE =	0x06;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GRAPHIC_TYPE, ((OutputGraphicTypeValue)value).value ); }				
			},
		
		/**
		 * Option to export grayscale content to color JPEGs or not.
		 */
		DetectGrayScaleAsColor(
			"DetectGrayScaleAsColor",
			"Option to export grayscale content to color JPEGs or not.",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.IMAGEEXPORT ),null,Boolean.class)
			{
				private final int SCCOPT_GRAYSCALE_TO_COLOR = 0x81;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_GRAYSCALE_TO_COLOR, (boolean)value); }
			},

		/**
		 * Option to scale a database file to a certain percent or to a page width or height
		 * @see PageFitModeValue
		 */
		PageFitMode(
			"PageFitMode",
			"Option to scale a database file to a certain percent or to a page width or height",
			PageFitModeValue.FITTOPAGES,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),SpecialOptionFlag.PrintFitModeOption,PageFitModeValue.class),
		
		/**
		 * Option to generate lines between cells in the rendered images
		 */
		RenderGridlines(
			"RenderGridlines",
			"Option to generate lines between cells in the rendered images",
			true,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),SpecialOptionFlag.RenderGridlineOption,Boolean.class),
	
		/**
		 * Option to print headings in the rendered images
		 */
		RenderHeadings(
			"RenderHeadings",
			"Option to print headings in the rendered images",
			true,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),SpecialOptionFlag.RenderHeadingsOption,Boolean.class),
		
		/**
		 * option to change the height of a page to match the scaled size of the page being rendered - within limits
		 */
		GridMaxPageHeight(
			"GridMaxPageHeight",
			"option to change the height of a page to match the scaled size of the page being rendered - within limits",
			0l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),null,Long.class )
			{
				private final int SCCOPT_MAXSSDBPAGEHEIGHT = 0x65;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_MAXSSDBPAGEHEIGHT, (long)value); }		
			},
	
		/**
		 * option to change the width of a page to match the scaled size of the page being rendered - within limits
		 */
		GridMaxPageWidth(
			"GridMaxPageWidth",
			"option to change the width of a page to match the scaled size of the page being rendered - within limits",
			0l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),null,Long.class )
			{
				private final int SCCOPT_MAXSSDBPAGEWIDTH = 0x64;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_MAXSSDBPAGEWIDTH, (long)value); }		
			},
	
		/**
		 * Option to control the pattern in which the pages are rendered, either across first and then down, or down first and then across
		 * @see PageDirectionValue
		 */
		PageDirection(
			"PageDirection",
			"Option to control the pattern in which the pages are rendered, either across first and then down, or down first and then across",
			PageDirectionValue.DOWN,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),null,PageDirectionValue.class )
			{
				private final int SCCOPT_SSPRINTDIRECTION =	338192;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_SSPRINTDIRECTION, ((PageDirectionValue)value).value ); }				
			},
		
		/**
		 * Option to scale spreadsheet
		 */
		PageScalePercent(
			"PageScalePercent",
			"Option to scale spreadsheet",
			100l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),null,Long.class )
			{
				private final int SCCOPT_SSPRINTSCALEPERCENT = 338189;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_SSPRINTSCALEPERCENT, (long)value); }
			},
		
		/**
		 * Option to specify number of vertical pages
		 */
		FitHeightToPages(
			"FitHeightToPages",
			"Option to specify number of vertical pages",
			1l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),null,Long.class )
			{
				private final int SCCOPT_SSPRINTSCALEXHIGH = 338190;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_SSPRINTSCALEXHIGH, (long)value); }						
			},
	
		/**
		 * Option to specify number of horizontal pages
		 */
		FitWidthToPages(
				"FitWidthToPages",
				"Option to specify number of horizontal pages",
				1l,
				OptionScopeValue.OUTPUT,
				EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),null,Long.class )
				{
					private final int SCCOPT_SSPRINTSCALEXWIDE = 338191;
					@Override
					void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_SSPRINTSCALEXWIDE, (long)value); }
				},
		
		/**
		 * Option to show hidden cells in Spreadsheets
		 */
		ShowHiddenCells(
			"ShowHiddenCells",
			"Option to show hidden cells in Spreadsheets",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),null,Boolean.class)
			{
				private final int SCCOPT_SSSHOWHIDDENCELLS = 338195;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_SSSHOWHIDDENCELLS, (boolean)value); }
			},
	
		/**
		 * Option to show column headings in spreadsheet and database files
		 */
		ShowColumnHeadings(
			"ShowColumnHeadings",
			"Option to show column headings in spreadhseet and database files",
			true,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_EX_SSDBROWCOLHEADINGS = 0x6A;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EX_SSDBROWCOLHEADINGS, (boolean)value); }
			},
		
		/**
		 * Option to determine how borders will be handled for spreadsheet and database files.
		 * @see BorderModeValue
		 */
		BorderMode(
			"BorderMode",
			"Option to determines how borders will be handled for spreadsheet and databasefiles.",
			BorderModeValue.CREATEIFMISSING,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,BorderModeValue.class )
			{
				private final int SCCOPT_EX_SSDBBORDERS = 0x6B;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EX_SSDBBORDERS, ((BorderModeValue)value).value ); }
			},
	
		/**
		 * Option to suppress blank cells to the right and bottom of the last data cell.
		 */
		SuppressEmptyCells(
			"SuppressEmptyCells",
			"Option to suppress blank cells to the right and bottom of the last data cell.",
			false,
			OptionScopeValue.INPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),null,Boolean.class )
			{
				private final int SCCID_FILTERNOBLANK =	273248;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCID_FILTERNOBLANK, (boolean)value); }	
			},
	
		DefaultPageSize(
			"DefaultPageSize",
			"Default Page Size",
			new PageInfo(PageInfo.PageSizeUnitsValue.INCHES,11.0f,8.5f),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT, OutsideInProducts.PDFEXPORT ),SpecialOptionFlag.DefaultPageSizeOption,PageInfo.class),
		
		DefaultPageMargins(
			"DefaultPageMargins",
			"Default Page Margins",
			new Margins(1440,1440,1440,1440),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT, OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),SpecialOptionFlag.DefaultPrintMarginOption,Margins.class),
		
		/**
		 * Option to use the document's page layout information when rendering
		 */
		UseDocumentPageSettings(
			"UseDocumentPageSettings",
			"Option to use the document's page layout information when rendering",
			true,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT, OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_USEDOCPAGESETTINGS	= 337794;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{	link.DASetOption( oiContext, SCCOPT_USEDOCPAGESETTINGS, (boolean)value);}
			},
		
		PageRange(
			"PageRange",
			"Print Range",
			new PageRange(),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT, OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),SpecialOptionFlag.PrintRangeOption,PageRange.class ),
			
		/**
		 * Option to produce linearized PDF Files on output
		 */
		LinearizePDFOutput(
			"LinearizePDFOutput",
			"Option to produce linearized PDF Files",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_DOLINEARIZATION = 87543;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_DOLINEARIZATION, (boolean)value); }
			},
		
		/**
		 * Customized Mime Headers
		 */
		EmailHeaders(
			"EmailHeaders",
			"Customized Mime Headers",
			new MailHeaders(MailHeaders.BaselineValue.STANDARD),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT, OutsideInProducts.HTMLEXPORT ),SpecialOptionFlag.MailHeadersOption,MailHeaders.class ),
		
		/**
		 * Option to output email attachments as PDF Files 
		 */
		AppendEmailAttachments(
			"AppendEmailAttachments",
			"Option to output email attachments as PDF Files",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_EXPORTEMAILATTACHMENTS =	87546;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EXPORTEMAILATTACHMENTS, (boolean)value); }
			},
		
		/**
		 * Option to stroke out (display as graphical primitives) text in an AutoCAD file.
		 */
		StrokeOutText(
			"StrokeOutText",
			"Option to stroke out (display as graphical primitives) text in an AutoCAD file.",
			true,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT, OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT, OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_STROKE_TEXT = 0x8A;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_STROKE_TEXT, (boolean)value); }
			},
		
		/**
		 * Option to disable the use of embedded fonts in PDF input files.
		 */
		RenderEmbeddedFonts(
			"RenderEmbeddedFonts",
			"Option to disable the use of embedded fonts in PDF input files.",
			true,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT, OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT, OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_RENDER_EMBEDDED_FONTS = 87549;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_RENDER_EMBEDDED_FONTS,(boolean)value ); }
			},
		
		/**
		 * Default Font to be used
		 */
		DefaultRenderFont(
			"DefaultRenderFont",
			"Default Render Font",
			null,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT, OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT, OutsideInProducts.HTMLEXPORT),SpecialOptionFlag.DefaultPrintFontOption,FontInfo.class ),
		
		/**
		 * Option to set font aliases
		 */
		FontAliasList(
			"FontAliasList",
			"Option to set font aliases",
			new FontAliases(true,null),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT, OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT, OutsideInProducts.HTMLEXPORT ),SpecialOptionFlag.FontAliasOption,FontAliases.class ),
	
		/**
		 * This option determines whether or not to automatically embed Adobe Standard Base 14 fonts.
		 */
		EmbedFonts(
			"EmbedFonts",
			"This option determines whether or not to automatically embed Adobe Standard Base 14 fonts.",
			EmbedFontsValue.REDUCESIZE,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT ),SpecialOptionFlag.EmbedFontsOption,EmbedFontsValue.class),
		
		/**
		 * option to specify one or more font directories where fonts are located for use by PDF Export.
		 */
		FontDirectories(
				"FontDirectories",
				"option to specify one or more font directories where fonts are located for use by PDF Export.",
				null,
				OptionScopeValue.OUTPUT,
				EnumSet.of( OutsideInProducts.WEBVIEWEXPORT, OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT, OutsideInProducts.HTMLEXPORT),SpecialOptionFlag.FontDirectoriesOption,List.class,new Class<?>[]{File.class} ),
			
		/**
		 * This option allows the developer to specify a list of fonts to be included or excluded during the export process
		 */
		FontFilter(
			"FontFilter",
			"This option allows the developer to specify a list of fonts to be included or excluded during the export process",
			null,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT, OutsideInProducts.PDFEXPORT ),SpecialOptionFlag.FontFilterOption,FontList.class ),
	
		/**
		 * Option for setting watermarks
		 */
		Watermark(
			"Watermark",
			"Watermarks",
			new Watermark(),
			OptionScopeValue.OUTPUT,
			EnumSet.of(	OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT),SpecialOptionFlag.WatermarkOption,Watermark.class ),
		
		/**
		 * Option to control where temporary files are created
		 */
		TempDirectory(
			"TempDirectory",
			"Option to control where temporary files are created",
			null,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,String.class )
			{
				private final int SCCOPT_TEMPDIR = 338487;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_TEMPDIR,(String)value); }
			},
		
		/**
		 * Option to control maximum amount of memory that the technology may use to store the document's data.
		 * @see DocumentMemoryModeValue
		 */
		DocumentMemoryMode(
			"DocumentMemoryMode",
			"Option to control maximum amount of memory that the technology may use to store the document's data.",
			DocumentMemoryModeValue.SMALL,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,DocumentMemoryModeValue.class)
			{
				private final int SCCOPT_DOCUMENTMEMORYMODE	= 338490;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_DOCUMENTMEMORYMODE, ((DocumentMemoryModeValue)value).value ); }
			},
		
		/**
		 * Option to skip processing the style information when possible for better performance.
		 * @see ExportPerformanceModeValue
		 */
		ExportPerformanceMode(
			"ExportPerformanceMode",
			"Option to skip processing the style information when possible for better performance.",
			ExportPerformanceModeValue.NORMAL,
			OptionScopeValue.GLOBAL,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT ),null,ExportPerformanceModeValue.class)
			{
				private final int SCCOPT_EX_PERFORMANCEMODE = 0x89;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EX_PERFORMANCEMODE, ((ExportPerformanceModeValue)value).value ); }				
			},
		
		/**
		 * Option to enable Oracle's Internal Optimization. The boolean is mapped to an EnableSubObjectsValue.
		 */
		EnableAllSubObjects(
			"EnableAllSubObjects",
			"Option to enable Oracle's Internal Optimization",
			false,
			OptionScopeValue.INPUT,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT ),null,Boolean.class)
			{
				private final int SCCOPT_ENABLEALLSUBOBJECTS = 338785;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_ENABLEALLSUBOBJECTS, ((boolean)value)?EnableSubObjectsValue.NORMALSUBOBJECTS.value:EnableSubObjectsValue.ENABLEALLSUBOBJECTS.value ); }				
			},	
	
		/**
		 * Various Options to control XX output, combined into a single bit mask.
		 */
		XXFormatOptions(
			"XXFormatOptions",
			"Various Options to control XX output",
			EnumSet.of( XXFormatOptionValues.REMOVEFONTGROUPS ),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.XMLEXPORT ),null,EnumSet.class,new Class<?>[]{XXFormatOptionValues.class} )
			{
				private final int SCCOPT_CCFLEX_FORMATOPTIONS = 0x63;

				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException
								{
									// The XX flags are ORed together. The default
									// {REMOVEFONTGROUPS} sends 0x800, and an empty set sends 0.
									long lValue = 0l;
									@SuppressWarnings("unchecked")
									EnumSet<XXFormatOptionValues> valueSet = (EnumSet<XXFormatOptionValues>)value;
									for( XXFormatOptionValues aValue : valueSet )
										lValue |= aValue.value;
									link.DASetOption( oiContext, SCCOPT_CCFLEX_FORMATOPTIONS, lValue );
								}
			},

		/**
		 * This option determines whether Flexiondoc will reference a SearchML or PageML schema, DTD, or no reference when generating output.
		 */
		XMLDefinitionReference(
			"XMLDefinitionReference",
			"This option determines whether Flexiondoc will reference a SearchML or PageML schema, DTD, or no reference when generating output.",
			null,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT, OutsideInProducts.XMLEXPORT ),SpecialOptionFlag.XMLReferenceOption,XMLReference.class),
		
		/**
		 * Option to specify the character that will be used to replace null characters if null path separators are being used.
		 */
		NullReplacementCharacter(
			"NullReplacementCharacter",
			"This option specifies the character that will be used to replace null characters if null path separators are being used.",
			47,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT ),null,Integer.class )
			{
				// The value must be an Integer, because set() narrows Numbers to Integer for this
				// option before caching.
				private final int SCCOPT_XML_NULLREPLACECHAR = 0x66;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_XML_NULLREPLACECHAR, (int)value); }
			},
		
		/**
		 * Various Options to control PageML output, combined into a single bit mask.
		 */
		PageMLFlags(
			"PageMLFlags",
			"Various Options to control PageML output",
			EnumSet.noneOf(PageMLFlagValues.class),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT ),null,EnumSet.class,new Class<?>[]{PageMLFlagValues.class} )
			{
				private final int SCCOPT_XML_PAGEML_FLAGS = 0x40;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException
								{
									// The default is an empty set, so the mask sent is 0 unless
									// flags are added. NOXMLDECLARATION plus INCLUDETEXT gives 8 |
									// 1 = 9.
									long lValue = 0l;
									@SuppressWarnings("unchecked")
									EnumSet<PageMLFlagValues> valueSet = (EnumSet<PageMLFlagValues>)value;
									for( PageMLFlagValues aValue : valueSet )
										lValue |= aValue.value;
									link.DASetOption( oiContext, SCCOPT_XML_PAGEML_FLAGS, lValue );
								}
			},

		/**
		 * This option allows the developer to set a particular printer whose device context is used to render pages.
		 */
		PrinterName(
			"PrinterName",
			"This option allows the developer to set a particular printer whose device context is used to render pages.",
			null,
			OptionScopeValue.INPUT,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT ),null,String.class )
			{
				private final int SCCOPT_XML_PAGEML_PRINTERNAME = 0x4A;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_XML_PAGEML_PRINTERNAME, (String) value); }
			},
	
		/**
		 * Character Attributes to track, combined into a single bit mask.
		 */
		IncludeCharacterAttributes(
			"IncludeCharacterAttributes",
			"Character Attributes to track",
			EnumSet.noneOf(IncludeCharacterAttributeValues.class),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT ),null,EnumSet.class,new Class<?>[]{IncludeCharacterAttributeValues.class} )
			{
				private final int SCCOPT_XML_SEARCHML_CHAR_ATTRS = 0x4B;

				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException
				{
					// The attribute bits are ORed. BOLD plus ITALIC gives 0x20000 | 0x40000 =
					// 0x60000. An empty set sends 0.
					long lValue = 0l;
					@SuppressWarnings("unchecked")
					EnumSet<IncludeCharacterAttributeValues> valueSet = (EnumSet<IncludeCharacterAttributeValues>)value;
					for( IncludeCharacterAttributeValues aValue : valueSet )
						lValue |= aValue.value;
					link.DASetOption( oiContext, SCCOPT_XML_SEARCHML_CHAR_ATTRS, lValue );
				}
			},
		
		/**
		 * Various Options to control SearchML output, combined into a single bit mask.
		 */
		SearchMLFlags(
			"SearchMLFlags",
			"Various Options to control SearchML output",
			EnumSet.noneOf(SearchMLFlagValues.class),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT ),null,EnumSet.class,new Class<?>[]{SearchMLFlagValues.class} )
			{
				private final int SCCOPT_XML_SEARCHML_FLAGS = 0x3F;

				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException
				{
					// The flags are single bits, so their OR is their sum. SHOWPARAGRAPHSTYLENAMES
					// plus PROCESSEMBEDDINGS gives 1 | 4 = 5.
					long lValue = 0l;
					@SuppressWarnings("unchecked")
					EnumSet<SearchMLFlagValues> valueSet = (EnumSet<SearchMLFlagValues>)value;
					for( SearchMLFlagValues aValue : valueSet )
						lValue |= aValue.value;
					link.DASetOption( oiContext, SCCOPT_XML_SEARCHML_FLAGS, lValue );
				}
			},
		
		/**
		 * Option to include offset information in SearchML
		 */
		IncludeSearchMLOffset(
			"IncludeSearchMLOffset",
			"Option to include offset information in SearchML",
			false,
			OptionScopeValue.INPUT,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_XML_SEARCHML_OFFSET = 0x4D;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_XML_SEARCHML_OFFSET, (boolean)value); }
			},
		
		/**
		 * Various Options to control SearchML output related to paragraph attributes, combined into a single bit mask.
		 */
		SearchMLParaAttributes(
			"SearchMLParaAttributes",
			"Various Options to control SearchML output related to paragraph attributes",
			EnumSet.noneOf(SearchMLParaAttributeValues.class),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT ),null,EnumSet.class,new Class<?>[]{SearchMLParaAttributeValues.class} )
			{
				private final int SCCOPT_XML_SEARCHML_PARA_ATTRS = 0x4C;

				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException
				{
					// The paragraph attribute bits are ORed, and an empty set sends 0. LEFTINDENT
					// plus RIGHTINDENT gives 0x40000 | 0x80000 = 0xC0000.
					long lValue = 0l;
					@SuppressWarnings("unchecked")
					EnumSet<SearchMLParaAttributeValues> valueSet = (EnumSet<SearchMLParaAttributeValues>)value;
					for( SearchMLParaAttributeValues aValue : valueSet )
						lValue |= aValue.value;
					link.DASetOption( oiContext, SCCOPT_XML_SEARCHML_PARA_ATTRS, lValue );
				}
			},
		
		/**
		 * Option to produce unmapped text (the original code points from the input document).
		 */
		UnmappedText(
			"UnmappedText",
			"This option allows for the production of unmapped text (the original code points from the input document).",
			UnmappedTextValue.NOUNMAPPEDTEXT,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.SEARCHEXPORT ),null,UnmappedTextValue.class)
			{
				private final int SCCOPT_XML_SEARCHML_UNMAPPEDTEXT = 0x6D;				
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_XML_SEARCHML_UNMAPPEDTEXT, ((UnmappedTextValue)value).value ); }
			},
	
		/**
		 * This option is used to turn off specified font-related markup in the output.
		 * @see SuppressFontAttributeValues
		 */
		SuppressFontAttributes(
			"SuppressFontAttributes",
			"This option is used to turn off specified font-related markup in the output.",
			EnumSet.noneOf(SuppressFontAttributeValues.class),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.HTMLEXPORT ),null, EnumSet.class,new Class<?>[]{SuppressFontAttributeValues.class} )
			{
				
				private final int SCCOPT_EX_FONTFLAGS = 0x3C;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException
				{
					// SUPPRESSSIZE plus SUPPRESSFACE gives 1 | 4 = 5. The default empty set sends
					// 0, meaning nothing is suppressed.
					long lValue = 0l;
					@SuppressWarnings("unchecked")
					EnumSet<SuppressFontAttributeValues> valueSet = (EnumSet<SuppressFontAttributeValues>)value;
					for( SuppressFontAttributeValues aValue : valueSet )
						lValue |= aValue.value;
					link.DASetOption( oiContext, SCCOPT_EX_FONTFLAGS, lValue );
				}
			},

		/**
		 * option to generate list numbers and/or bullets as needed rather than using list markup tags
		 */
		GenerateBulletsAndNumbering(
			"GenerateBulletsAndNumbering",
			"Option to generate list numbers and/or bullets as needed rather than using list markup tags.",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_EX_GENBULLETSANDNUMS =	0x29;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EX_GENBULLETSANDNUMS, (boolean)value); }
			},
	
		/**
		 * HX Grid wrap Handling
		 */
		GridWrap(
			"GridWrap",
			"HX Grid wrap Handling",
			new GridWrapInfo(true,5000L,100L,GridWrapInfo.AdvanceModeValue.DOWN),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.HTMLEXPORT ),SpecialOptionFlag.GridWrapOption,GridWrapInfo.class ),
	
		/**
		 * Option to support tabs using JavaScript to calculate tab stops and position blocks of text accordingly
		 */
		GenerateJavascriptTabs(
			"GenerateJavascriptTabs",
			"Option to support tabs using JavaScript to calculate tab stops and position blocks of text accordingly",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_EX_JAVASCRIPTTABS = 0x31;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_EX_JAVASCRIPTTABS, (boolean)value); }
			},
	
		/**
		 * Option to have text flowing around graphics.
		 */
		PreventGraphicOverlap(
			"PreventGraphicOverlap",
			"Option to have text flowing around graphics.",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.HTMLEXPORT),null,Boolean.class )
			{
				private final int SCCOPT_EX_PREVENTGRAPHICOVERLAP = 0x3B;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_EX_PREVENTGRAPHICOVERLAP, (boolean)value);}
			},
	
		/**
		 * This option sets a suggested page size for the output generated. PageSize is in characters
		 */
		PageBreakLimit(
			"PageBreakLimit",
			"This option sets a suggested page size for the output generated. PageSize is in characters",
			0l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.HTMLEXPORT ),null,Long.class )
			{
				private final int SCCOPT_EX_PAGESIZE = 0x32;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_EX_PAGESIZE, (long)value); }
			},
		
		/**
		 * This is an option that enables "Ajax mode" in web view output files.
		 * @see WebViewStructureValue
		 */
		WebViewStructure(
			"WebViewStructure",
			" This is an option that enables \"Ajax mode\" in web view output files. Enabling Ajax mode directly affects the structure of the output files created by Web View Export._PARA_ - When this option is TRUE, the output files that comprise the web view of a document will use Ajax techniques to load portions of the web view on demand, in response to browser-based requests. This generally means that the export process will produce a higher number of smaller output files._PARA_ - When this option is FALSE, the entire document will be exported in a single operation to fewer, larger output files._PARA_ There are other practical differences implied by Ajax mode._PARA_ When Ajax mode is enabled:_PARA_ - HTML content is spread among multiple output pages._PARA_ - Document internal data is exported in JSON format, and stored in multiple output files._PARA_ - The browser may begin viewing the document before the entire output has been produced._PARA_ - Documents produced in Ajax mode can be embedded into another page with the OIT.view.load Javascript API method._PARA_ - Documents produced in Ajax mode generally cannot be opened by a browser directly from the local file system (e.g., from a file:/// URL.) This is due to security features that restrict most browsers to using Ajax loading methods only on files accessed from web servers._PARA_ When Ajax mode is disabled:_PARA_ - HTML content is exported in a single HTML file._PARA_ - Document internal data is exported in a single Javascript file._PARA_ - The web view output may not be viewed until the entire export operation is complete._PARA_ - Documents produced without Ajax mode enabled may not be loaded via OIT.view.load._PARA_ - Documents produced without Ajax mode enabled may be opened by a browser directly from the local file system (possibly with a security warning regarding Javascript.)",
			WebViewStructureValue.FLAT,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,WebViewStructureValue.class )
			{
				private final int SCCOPT_OUTPUT_STRUCTURE = 286144;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_OUTPUT_STRUCTURE, ((WebViewStructureValue)value).value); }
			},
		
		/**
		 * Option for specifying the base url for Web View scripts, css files and other resources that do not vary with the converted file.
		 */
		URLPathResources(
			"URLPathResources",
			"option for specifying the base url for Web View scripts, css files and other resources that do not vary with the converted file.",
			null,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null, String.class )
			{
				private final int SCCOPT_URLPATH_RESOURCES	= 286145;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_URLPATH_RESOURCES,(String)value); }		
			},
		
		/**
		 * Option for specifying the base url for output files generated during the export process.
		 */
		URLPathOutput(
			"URLPathOutput",
			"option for specifying the base url for output files generated during the export process.",
			null,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT),null,String.class )
			{
				private final int SCCOPT_URLPATH_OUTPUT	= 286146;			
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_URLPATH_OUTPUT, ((String)value)); }
			},
		
		/**
		 * Option for specifying the url of a user supplied stylesheet to be included in the output html file.
		 * Each stylesheet in the list is set separately.
		 */
		ExternalStylesheets(
			"ExternalStylesheets",
			"option for specifying the url of a user supplied stylesheet to be included in the output html file.",
			null,
			OptionScopeValue.OUTPUT,
			EnumSet.of(OutsideInProducts.WEBVIEWEXPORT),null,List.class,new Class<?>[]{String.class})
			{
				private final int SCCOPT_EXTERNAL_STYLESHEET = 286154;
				@SuppressWarnings("unchecked")
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException
				{ 
					// Each stylesheet is passed in its own call with the same option id, in list
					// order. An empty list sends nothing.
					for( String aValue : (List<String>)value )
						link.DASetOption(oiContext, SCCOPT_EXTERNAL_STYLESHEET, aValue);
				}
			},
	
		/**
		 * Option specifying the relative url of the customer's initialization script.
		 * Each script in the list is set separately.
		 */
		PostLibraryScripts(
			"PostLibraryScripts",
			"option specifying the relative url of the customer's initialization script.",
			null,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,List.class,new Class<?>[]{String.class} )
			{
				private final int SCCOPT_POST_LIBRARY_SCRIPT = 286147; 
				@SuppressWarnings("unchecked")
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException
				{ 
					// Each script gets a separate call, in list order. An empty list sends
					// nothing.
					for( String aValue : (List<String>)value )
						link.DASetOption(oiContext, SCCOPT_POST_LIBRARY_SCRIPT, aValue);
				}
			},
		
		/**
		 * Option for specifying the url of a script file to be referenced via a script tag in the output file.
		 * Each script in the list is set separately.
		 */
		PreLibraryScripts(
			"PreLibraryScripts",
			"option specifying the url of a script file to be referenced via a <script> tag in the output file.",
			null,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,List.class,new Class<?>[]{String.class} )
			{
				private final int SCCOPT_PRE_LIBRARY_SCRIPT = 286148;
				@SuppressWarnings("unchecked")
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException
				{ 
					// Each script gets a separate call, in list order. An empty list sends
					// nothing.
					for( String aValue : (List<String>)value )
						link.DASetOption(oiContext, SCCOPT_PRE_LIBRARY_SCRIPT, aValue);
				}
			},
	
		/**
		 * Option to control whether raw text output is generated on the server side
		 */
		OutputRawtext(
			"OutputRawtext",
			"option to control whether raw text output is generated on the server side",
			true,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_OUTPUT_RAWTEXT = 286149;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_OUTPUT_RAWTEXT, (boolean)value); }				
			},
						
		/**
		 * Option to specify the base url used in the Web View output when referencing a exported font as a downloadable font.
		 */
		FontBaseURL(
			"FontBaseURL",
			"option to specify the base url used in the Web View output when referencing a exported font as a downloadable font.",
			null,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,String.class )
			{
				private final int SCCOPT_FONT_BASE_URL = 286151;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_FONT_BASE_URL, (String)value); }
			},
				
		/**
		 * Option that describes how fonts are embedded, combined into a single bit mask.
		 */
		WebFontPermissions(
			"WebFontPermissions",
			"option that describes how fonts are embedded",
			EnumSet.of( WebFontPermissionValues.DEFAULTPERMISSIONS),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,EnumSet.class,new Class<?>[]{WebFontPermissionValues.class} )
			{
				private final int SCCOPT_FONT_PERMISSIONS_MODE = 286150;					
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException
				{
					// The permission bits are ORed. DEFAULTPERMISSIONS plus REQUIREINSTALLABLE
					// gives 0x10000 | 0x20000 = 0x30000.
					long lValue = 0l;
					@SuppressWarnings("unchecked")
					EnumSet<WebFontPermissionValues> valueSet = (EnumSet<WebFontPermissionValues>)value;
					for( WebFontPermissionValues aValue : valueSet )
						lValue |= aValue.value;
					link.DASetOption( oiContext, SCCOPT_FONT_PERMISSIONS_MODE, lValue );
				}
			},
				
		/**
		 * Option that controls the way fonts are presented (or not) in the HTML5 output.
		 */
		FontReferenceMethod(
			"FontReferenceMethod",
			"option that controls the way fonts are presented (or not) in the HTML5 output.",
			FontReferenceMethodValue.REFERENCEBYNAME,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,FontReferenceMethodValue.class )
			{
				private final int SCCOPT_FONT_REFERENCE_METHOD = 286152;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_FONT_REFERENCE_METHOD, ((FontReferenceMethodValue)value).value ); }				
			},

		/**
		 * Option that controls the way EMail Attachments are handled.
		 */
		EmailAttachmentHandling (
			"EmailAttachmentHandling",
			"option that controls the way EMail Attachments are handled.",
			EmailAttachmentHandlingValue.NONE,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,EmailAttachmentHandlingValue.class )
			{
				private final int SCCOPT_EMAIL_ATTACHMENT_HANDLING	= 286153;
				
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_EMAIL_ATTACHMENT_HANDLING, ((EmailAttachmentHandlingValue)value).value); }
			},
	
		/**
		 * Option specifying the file name of the Web View stylesheet
		 */
		WebViewStylesheetName(
			"WebViewStylesheetName",
			"String option specifying the file name of the Web View stylesheet",
			"oit.css",
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,String.class )
			{
				private final int SCCOPT_WV_STYLESHEET_NAME = 286157;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_WV_STYLESHEET_NAME, (String)value); }
			},
	
		/**
		 * String option specifying the file name of the Web View Javascript library.
		 */
		WebViewLibraryName(
			"WebViewLibraryName",
			"String option specifying the file name of the Web View Javascript library",
			"oit.js",
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,String.class )
			{
				private final int SCCOPT_WV_LIBRARY_NAME = 286158;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_WV_LIBRARY_NAME, (String)value); }
			},
		
		/**
		 * Raw text buffer size
		 */
		RawTextBufferSize(
			"RawTextBufferSize",
			"Raw text buffer size",
			64*1024l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,Long.class )
			{
				private final int SCCOPT_EX_TEXTBUFFERSIZE	= 0x25;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_EX_TEXTBUFFERSIZE, (long)value); }
			},
	
		/**
		 * Limit of the number of SVG vector objects that will be generated in a drawing
		 */
		VectorObjectLimit(
			"VectorObjectLimit",
			"Limit of the number of SVG vector objects that will be generated in a drawing",
			5000l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,Long.class )
			{
				private final int SCCOPT_VECTOROBJECTLIMIT = 286167;				
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_VECTOROBJECTLIMIT, (long)value); }
			},
	
		/**
		 * option to control wrapping EMail input files to a fixed width during conversion.
		 */
		WrapSourceEMailFilesToFixedWidth(
			"WrapSourceEMailFilesToFixedWidth",
			"option to control wrapping EMail input files to a fixed width during conversion",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_EMAIL_FIXEDWIDTH = 286168;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_EMAIL_FIXEDWIDTH, (boolean)value); }				
			},

		/**
		 * Option to control wrapping HTML input files to a fixed width during conversion
		 */
		WrapSourceHTMLFilesToFixedWidth(
			"WrapSourceHTMLFilesToFixedWidth",
			"option to control wrapping HTML input files to a fixed width during conversion",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_HTML_FIXEDWIDTH = 286169;				
					@Override
					void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_HTML_FIXEDWIDTH, (boolean)value); }						
			},
		
		/**
		 * Option to control formatting plain text files as paginated content
		 */
		PaginatePlainTextFiles(
			"PaginatePlainTextFiles",
			"option to control formatting plain text files as paginated content",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_PLAINTEXT_PAGINATION = 286170;				
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_PLAINTEXT_PAGINATION, (boolean)value); }				
			},
	
		/**
		 * Option to specify maximum number of pages to write to each JSON output file
		 */
		WebviewJSONPageCount(
			"WebviewJSONPageCount",
			"option to specify maximum number of pages to write to each JSON output file",
			5l,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,Long.class )
			{
				private final int SCCOPT_PAGES_PER_FILE	= 286171;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_PAGES_PER_FILE, (long)value); }				
			},
				
		/**
		 * Option that describes which annotations need to be tracked in the manifest file, combined into a single bit mask.
		 */
		TrackAnnotations(
			"TrackAnnotations",
			"option that describes which annotations need to be tracked in the manifest file",
			EnumSet.of( TrackAnnotationsValues.ALL),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.WEBVIEWEXPORT ),null,EnumSet.class,new Class<?>[]{TrackAnnotationsValues.class} )
			{
				private final int SCCOPT_TRACK_ANNOTATIONS = 286244;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException
				{
					// ALL is 255 and already covers REDACTIONS (1) and HIGHLIGHTS (2), so adding
					// them to ALL leaves the mask at 255.
					long lValue = 0l;
					@SuppressWarnings("unchecked")
					EnumSet<TrackAnnotationsValues> valueSet = (EnumSet<TrackAnnotationsValues>)value;
					for( TrackAnnotationsValues aValue : valueSet )
						lValue |= aValue.value;
					link.DASetOption( oiContext, SCCOPT_TRACK_ANNOTATIONS, lValue );
				}

			},
		
		/**
		 * Option to flag pages having redaction applied.
		 */
		FlagPageRedactionsEnabled(
				"FlagPageRedactionsEnabled",
				"option to flag pages having redaction applied.",
				false,
				OptionScopeValue.OUTPUT,
				EnumSet.of( OutsideInProducts.WEBVIEWEXPORT,OutsideInProducts.PDFEXPORT,OutsideInProducts.IMAGEEXPORT ),null,Boolean.class )
				{
					private final int SCCOPT_FLAG_PAGEREDACTIONS_ENABLE = 286245;
					@Override
					void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_FLAG_PAGEREDACTIONS_ENABLE, (boolean)value); }				
				},
		
		/**
		 * Redaction Rectangles Color
		 */
		RedactionColor(
			"RedactionColor",
			"Redaction Rectangles Color",
			new ColorInfo((byte)0,(byte)0,(byte)0),
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),null,ColorInfo.class )
			{
				private final int SCCOPT_REDACTION_COLOR = 286159;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_REDACTION_COLOR, ((ColorInfo)value).getOptionValue()); }
			},
								
		/**
		 * Option to render redaction labels in output
		 */
		RedactionLabelsVisible(
				"RedactionLabelsVisible",
				"option to render redaction labels in output",
				false,
				OptionScopeValue.OUTPUT,
				EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),null,Boolean.class )
				{
					private final int SCCOPT_SHOW_REDACTION_LABELS = 286163;	
					@Override
					void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_SHOW_REDACTION_LABELS, (boolean)value); }
				},
					
		/**
		 * Name and size of font to use for redaction labels
		 */
		RedactionLabelFont(
				"RedactionLabelFont",
				"Name and size of font to use for redaction labels",
				null,
				OptionScopeValue.OUTPUT,
				EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),SpecialOptionFlag.RedactionLabelFontOption,FontInfo.class),
		
		/**
		 * Option to inform the export to format the output to be redaction-capable.
		 */
		RedactionsEnabled(
			"RedactionsEnabled",
			"option to inform the export to format the output to be redaction-capable.",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),null,Boolean.class )
			{
				private final int SCCOPT_REDACTIONS_ENABLED = 286162;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_REDACTIONS_ENABLED, (boolean)value); }
			},			
			
		/**
		 * Option to disable print title in the output file.
		 */
		PrintTitleDisabled(
			"PrintTitleDisabled",
			"option to disable print title in the output file.",
			false,
			OptionScopeValue.OUTPUT,
			EnumSet.of(
				OutsideInProducts.WEBVIEWEXPORT,
				OutsideInProducts.PDFEXPORT,
				OutsideInProducts.IMAGEEXPORT ),null,Boolean.class)
			{
				private final int SCCOPT_PRINT_TITLE_DISABLE = 286246;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_PRINT_TITLE_DISABLE, (boolean)value); }
			},

		/**
		 * Name and size of font to use for endorsement text
		 */
		MarginTextFont(
				"MarginTextFont",
				"Name and size of font to use for endorsement text",
				new FontInfo("Arial",18),
				OptionScopeValue.OUTPUT,
				EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),SpecialOptionFlag.MargintextFontOption,FontInfo.class ),
		
		/**
		 * The Margin text to add
		 */
		MarginText(
			"MarginText",
			"The Margin text to add",
			null,
			OptionScopeValue.OUTPUT,
			EnumSet.of( OutsideInProducts.PDFEXPORT, OutsideInProducts.IMAGEEXPORT ),SpecialOptionFlag.MargintextOption,MarginText.class),

		/**
		 * Option to specify the time zone Text to display times in
		 */
		TimeZoneText(
				"TimeZoneText",
				"Option to specify the time zone Text to display times in",
				null,
				OptionScopeValue.GLOBAL,
				EnumSet.allOf( OutsideInProducts.class ),null,String.class )
				{
					private final int SCCOPT_TIMEZONETEXT = 338692;
					@Override
					void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption( oiContext, SCCOPT_TIMEZONETEXT,(String)value ); }
				},
		
		/**
		 * Option to specify the Hidden Text flag to disable Transparent Text
		 */
		HiddenTextFlag(
			"HiddenTextFlag",
			"Option to specify the Hidden Text flag to disable Transparent Text",
			false,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,Boolean.class )
			{
				private final int SCCOPT_HIDDENTEXTFLAG= 338504;
				@Override
				void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{ link.DASetOption(oiContext, SCCOPT_HIDDENTEXTFLAG,(boolean)value); }
			},

		/**
		 * Option to specify whether the PDF filter uses the new colorspacing algorithm.
		 * No engine option id is named for it, so it is kept in the cache only.
		 */
		PdfFilterNewColorspacingAlgorithm(
			"PdfFilterNewColorspacingAlgorithm",
			"Option to specify whether the PDF filter uses the new colorspacing algorithm",
			false,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,Boolean.class ),

		/**
		 * Option to specify the font scaling factor.
		 * No engine option id is named for it, so it is kept in the cache only.
		 */
		FontScalingFactor(
			"FontScalingFactor",
			"Option to specify the font scaling factor",
			100,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,Integer.class ),

		/**
		 * Option to specify whether JPX data in PDF is decoded.
		 * No engine option id is named for it, so it is kept in the cache only.
		 */
		PdfJPXDecode(
			"PdfJPXDecode",
			"Option to specify whether JPX data in PDF is decoded",
			false,
			OptionScopeValue.GLOBAL,
			EnumSet.allOf( OutsideInProducts.class ),null,Boolean.class );						

	/**
	 * All fields are final and set once when each constant is built.
	 */
	private final String name;
	private final String description;
	private final Object defaultValue;
	private final OptionScopeValue scope;
	private final EnumSet<OutsideInProducts> m_products;
	private final SpecialOptionFlag m_specialOptionFlag;
	private final Class<?> m_type;
	private final Class<?>[] m_subTypes;
	
	/** Grid rows */
	static final int SCCOPT_EX_GRIDROWS = 0x37;
	
	/** Grid columns */
	static final int SCCOPT_EX_GRIDCOLS = 0x38;
	
	/** Grid advance */
	static final int SCCOPT_EX_GRIDADVANCE = 0x39;
	
	/** Grid wrap */
	static final int SCCOPT_EX_GRIDWRAP = 0x3A;
	
	/** XML definition method */
	static final int SCCOPT_XML_DEF_METHOD = 0x3D;

	/** XML definition reference */
	static final int SCCOPT_XML_DEF_REFERENCE = 0x3E;
	
	/** TIFF output options */	
	static final int SCCOPT_TIFFOPTIONS = 0x54;

	/** Export XML definition method */
	static final int SCCOPT_EXXML_DEF_METHOD = 0x5B;

	/** Export XML definition reference */
	static final int SCCOPT_EXXML_DEF_REFERENCE = 0x5C;

	/** Graphic watermark opacity */
	static final int SCCOPT_GRAPHIC_WATERMARK_OPACITY = 0x71;

	/** Means by which the watermark image should be scaled */
	static final int SCCOPT_GRAPHIC_WATERMARK_SCALETYPE = 0x73;

	/** Percentage used in scaling the watermark image */
	static final int SCCOPT_GRAPHIC_WATERMARK_SCALEPERCENT = 0x74;
		
	/** Path of the watermark */
	static final int SCCOPT_GRAPHIC_WATERMARK_PATH = 0x79;

	/** Horizontal and vertical offsets of the watermark image */
	static final int SCCOPT_GRAPHIC_WATERMARK_HORIZONTAL_OFFSET = 0x7b;
	static final int SCCOPT_GRAPHIC_WATERMARK_VERTICAL_OFFSET = 0x7c;
	
	/** Positions the horizontal and vertical offsets of the watermark image are measured from */
	static final int SCCOPT_GRAPHIC_WATERMARK_HORIZONTAL_OFFSETFROM = 0x7D;	
	static final int SCCOPT_GRAPHIC_WATERMARK_VERTICAL_OFFSETFROM = 0x7e;
	
	/** Default page size */
	static final int SCCOPT_DEFAULTPAGESIZE = 87539;
	
	/** Location of a font directory */
	static final int SCCOPT_FONTDIRECTORY = 87540;

	/** Embed fonts */
	static final int SCCOPT_EMBEDFONTS = 87542;
	
	/** Font embed policy */
	static final int SCCOPT_FONTEMBEDPOLICY	= 87548;

	/** Default render margins */
	static final int SCCOPT_DEFAULTPRINTMARGINS = 337782;

	/** Default render font */
	static final int SCCOPT_DEFAULTPRINTFONT = 337783;

	/** Whether the whole document is printed, or only selected pages */
	static final int SCCOPT_WHATTOPRINT	= 337788;
	
	/** Start page to print */
	static final int SCCOPT_PRINTSTARTPAGE = 337789;
	
	/** End page to print */
	static final int SCCOPT_PRINTENDPAGE = 337790;
	
	/** Font alias */
	static final int SCCOPT_PRINTFONTALIAS = 337797;

	/** Font filter */
	static final int SCCOPT_FONTFILTER = 337799;
	
	/** Email headers to send to the output document */
	static final int SCCOPT_WPEMAILHEADEROUTPUT	= 337892;

	/** Visible mail headers */
	static final int SCCOPT_MAILHEADERVISIBLE = 337893;

	/** Hidden mail headers */
	static final int SCCOPT_MAILHEADERHIDDEN = 337894;

	/** Format flags */
	static final int SCCOPT_FORMATFLAGS = 273264;
	
	/** Print gridlines in spreadsheets */
	static final int SCCID_SSPRINTGRIDLINES	= 338182;
	
	/** Print headings in spreadsheets */
	static final int SCCOPT_SSPRINTHEADINGS	= 338183;
	
	/** Spreadsheet fit to page */
	static final int SCCOPT_SSPRINTFITTOPAGE = 338188;
	
	/** Print gridlines in databases */
	static final int SCCID_DBPRINTGRIDLINES	= 338282;
	
	/** Print headings in databases */
	static final int SCCOPT_DBPRINTHEADINGS	= 338283;
	
	/** Database fit to page */
	static final int SCCOPT_DBPRINTFITTOPAGE = 338287;

	/** Option type bit flag */
	static final int SCCIDTYPE_OPTION = 0x40000;
	
	/** Redaction label font name and size */
	static final int SCCOPT_REDACTION_LABEL_FONT_NAME = 286160;
	static final int SCCOPT_REDACTION_LABEL_FONT_SIZE = 286161;
	
	/** Margin text font name and size */
	static final int SCCID_MARGIN_TEXT_FONT_NAME = 286164;
	static final int SCCID_MARGIN_TEXT_FONT_SIZE = 286165;
	
	/** Margin text line */
	static final int SCCID_MARGIN_TEXT_LINE = 286166;
	
	/**
	 * Constructor for Options
	 * @param name Name of the Option
	 * @param description Description of the Option
	 * @param defaultValue Default Value of the option
	 * @param scope Scope Value of the option
	 * @param products Products that support the use of the option
	 * @param specialOptionFlag SpecialOption Flag to indicate what happens during setup
	 * @param type Data Type of the Option
	 * @param subTypes Expected Sub Types of the Option. Ignored if not used
	 */	
	private Options(
			final String name,
			final String description,
			final Object defaultValue,
			final OptionScopeValue scope,
			final EnumSet<OutsideInProducts> products,
			final SpecialOptionFlag specialOptionFlag,
			final Class<?> type,
			final Class<?>[] subTypes )
	{
		this.name = name;
		this.description = description;
		this.defaultValue = defaultValue;
		this.scope = scope;
		m_products = products;
		m_specialOptionFlag = specialOptionFlag;
		m_type = type;
		// A null subTypes array is kept as null. getItemTypes therefore returns null for options
		// that are not collections.
		if( null == subTypes )
			m_subTypes = null;
		
		else
			m_subTypes = subTypes;
		
	}
		
	/**
	 * Constructor for Options
	 * @param name Name of the Option
	 * @param description Description of the Option
	 * @param defaultValue Default Value of the option
	 * @param scope Scope Value of the option
	 * @param products Products that support the use of the option
	 * @param specialOptionFlag SpecialOption Flag to indicate what happens during setup
	 * @param type Data Type of the Option
	 */
	private Options(
			final String name,
			final String description,
			final Object defaultValue,
			final OptionScopeValue scope,
			final EnumSet<OutsideInProducts> products,
			final SpecialOptionFlag specialOptionFlag,
			final Class<?> type) { this( name, description, defaultValue, scope, products, specialOptionFlag, type,null); }

	/**
	 * The getters return the stored references themselves. The products EnumSet and the subtype
	 * array are not copied, so changes a caller makes to them affect every use of this constant.
	 */
	@Override
	public String getName() { return( name ); }

	@Override
	public String getDescription() { return( description ); }
	
	@Override
	public Object getDefault() { return( defaultValue ); }

	@Override
	public OptionScopeValue getOptionScope() { return( scope); }

	@Override
	public EnumSet<OutsideInProducts> getSupportingProducts() { return( m_products ); }

	SpecialOptionFlag getSpecialOptionFlag() { return( m_specialOptionFlag ); }
	
	@Override
	public Class<?> getDataType() { return( this.m_type ); }


	/**
	 * This is non-null only for the EnumSet and List options, where it names the element type.
	 */
	@Override
	public Class<?>[] getItemTypes() { return m_subTypes; }
	
	/**
	 * Passes the option value to the link. Overridden by the options that are set directly.
	 */
	void setOption(OILink link, OIHandle oiContext, Object value)throws IOException{}
		
	/**
	 * Stores the value in the cache, converting Strings and Numbers to the option's data type where possible
	 * @throws OutsideInException if the value does not match the option's data type
	 */
	public void set(OptionsCache cache, Object value) throws OutsideInException
	{
		// The setOption overrides cast their value to a primitive, such as (long) or (int). This
		// narrowing is what lets them safely unbox a Long or an Integer taken from the cache.
		Object result = null;
		try
		{
			// The value must not be null. Conversion is tried in a fixed order: an instance of the
			// option's type is stored unchanged, then any value is accepted for a String option
			// via toString(), and only after that are Numbers narrowed. Reordering these checks
			// would, for example, turn a String option given an Integer into a type mismatch.
			if( m_type.isAssignableFrom(value.getClass()) )
				result = value;
			
			else if( m_type.equals(String.class))
				result = value.toString();
			
			else if( Number.class.isAssignableFrom( value.getClass() ))
			{
				// Only Integer and Long targets are converted. A Long option given Integer 5
				// stores 5L. An Integer option given 3000000000L stores intValue(), which is
				// 3000000000 − 4294967296 = −1294967296. A Float or Double target is not
				// converted, so a Float option given 0.5 (a Double) is rejected.
				Number converted = Number.class.cast(value);
				if( m_type.equals(Integer.class))
					result = converted.intValue();
				
				else if( m_type.equals(Long.class))
					result = converted.longValue();
				
				else
					throw new Exception("Incorrect data");
				
			}
			
			else
				throw new Exception("Incorrect data");
			
		}
		catch( Exception e ) { throw new OutsideInException( "Option Type mismatch - Expected object of type " + this.m_type + " but received an object of type " + value.getClass() ); }
		((OptionsCacheImpl)cache).addOptionToCache(this,result);
		
	}
	
	/**
	 * The cache must be an OptionsCacheImpl. Both set and get cast to it, so any other
	 * OptionsCache implementation fails with a ClassCastException.
	 */
	public Object get(OptionsCache cache) throws OutsideInException { return( ((OptionsCacheImpl)cache).getOptionFromCache(this)); }
	
	/**
	 * Flags for options that need special handling when they are set
	 */
	public enum SpecialOptionFlag
	{
		/**
		 * These flags mark options whose value is passed on by code keyed on the flag, rather than
		 * by a setOption override.
		 */
		None,
		CallbackOption,
		OpenForNonSequentialAccessOption,
		PasswordsOption,
		LotusNotesIdOption,
		ExportTimeoutOption,
		DocumentOperationTimeoutOption,
		ProcessCreationTimeoutOption,
		KeyValuePairsOption,
		TiffOptions,
		DefaultPageSizeOption,
		DefaultPrintMarginOption,
		DefaultPrintFontOption,
		FontAliasOption,
		FontFilterOption,
		FontDirectoriesOption,
		MailHeadersOption,
		WatermarkOption,
		PrintRangeOption,
		FormatFlagsOption,
		GridWrapOption,
		PrintFitModeOption,
		RenderGridlineOption,
		RenderHeadingsOption,
		XMLReferenceOption,
		EmbedFontsOption,
		RedactionLabelFontOption,
		MargintextFontOption,
		MargintextOption
	}
	
	public enum TrackAnnotationsValues
	{
		/** No Annotations */
		NONE(0),
		
		/** Track Redactions */
		REDACTIONS(1),
	
		/** Track Highlights */
		HIGHLIGHTS(2),
		
		/** Track all annotation types */
		ALL(255);
		
		public final long value;
		TrackAnnotationsValues( final long value ) { this.value = value; }

	}
	
	public enum EmailAttachmentHandlingValue
	{
		/** Leaves the EMail attachments alone */
		NONE(0),
		
		/** Exports the attachments */
		EXPORT(1),
				
		/** Exports the attachments including those in sub-nodes */
		EXPORTRECURSIVE(2),
		
		/** Extracts the email attachments */
		EXTRACT(4);
		
		public final long value;
		EmailAttachmentHandlingValue( final long value ) { this.value = value; }

	}
	
	public enum FontReferenceMethodValue
	{
		/** Reference fonts by name only */
		REFERENCEBYNAME(1),
		
		/**	Reference exported fonts */
		REFERENCEEXPORTED(2),
				
		/** Reference fonts by base URL */
		REFERENCEBYBASEURL(4);	
		
		public final long value;
		FontReferenceMethodValue( final long value ) { this.value = value; }

	}	
	
	public enum WebFontPermissionValues
	{
		/** Default permissions */
		DEFAULTPERMISSIONS(0x010000),
		
		/** Font must be installable */
		REQUIREINSTALLABLE(0x020000),
				
		/** Font must allow preview and print */
		REQUIREPREVIEWPRINT(0x040000),
		
		/** Font must be editable */
		REQUIREEDITABLE(0x080000);	
		
		public final long value;
		WebFontPermissionValues( final long value ) { this.value = value; }

	}
	
	public enum WebViewStructureValue
	{
		/** The output is not split for Ajax loading */
		FLAT(0),
		
		/** Ajax mode, chunked */
		AJAXCHUNKED(1),
		
		/** Ajax mode, streamed */
		AJAXSTREAMED(2),
		
		/** Page streaming */
		PAGESTREAMING(3);	
		
		public final long value;
		WebViewStructureValue( final long value ) { this.value = value; }

	}
	
	/**
	 * Enumerator for Producing Unmapped Text
	 */
	public enum UnmappedTextValue
	{
		/** Only unmapped text */
		ONLYUNMAPPED(1),
		
		/** No unmapped text */
		NOUNMAPPEDTEXT(0),
		
		/** Both mapped and unmapped text */
		BOTH(2);
		
		public final long value;
		UnmappedTextValue( final long value ) { this.value = value; }

	}
	
	/**
	 * Font attributes that can be suppressed in the output
	 */
	public enum SuppressFontAttributeValues
	{		
			SUPPRESSSIZE(1),		
			SUPPRESSCOLOR(2),		
			SUPPRESSFACE(4);
		
		public final long value;
		SuppressFontAttributeValues( final long value ) { this.value = value; }

	}
	
	/**
	 * Paragraph attributes for SearchML output
	 */
	public enum SearchMLParaAttributeValues
	{		
			/**
			 * These are single bits, 0x10000 to 0x100000, so their OR is unambiguous.
			 */
			PARAGRAPHSPACING(0x10000),		
			CHARACTERHEIGHT(0x20000),		
			LEFTINDENT(0x40000),
			RIGHTINDENT(0x80000),
			FIRSTINDENT(0x100000);
		
		public final long value;
		SearchMLParaAttributeValues( final long value ) { this.value = value; }

	}

	/**
	 * Flags for SearchML output
	 */
	public enum SearchMLFlagValues
	{		
			/**
			 * The values are consecutive powers of two from 1 to 262144, one bit each.
			 */
			SHOWPARAGRAPHSTYLENAMES(1),		
			INCLUDECHARSTYLENAMEREFERENCES(2),		
			PROCESSEMBEDDINGS(4),
			NOXMLDECLARATION(8),
			TEXTCOOKIES(16),
			SUPPRESSPROPERTIES(32),
			GENERATETEXT(64),
			SUPPRESSATTACHMENTS(128),
			SUPPRESSARCHIVESUBDOCS(256),
			METADATAONLY(512),
			ANNOTATIONS(1024),
			PRODUCEURLS(2048),
			PRODUCEOBJECTINFO(4096),
			ENABLEERRORINFO(8192),
			PRODUCECELLINFO(16384),
			OUTPUTSSFORMULAINFO(32768),
			GENERATESYSTEMMETADATA(65536),
			SKIPSTYLES(131072),
			PRODUCEHIDDENCELLS(262144);
		
		public final long value;
		SearchMLFlagValues( final long value ) { this.value = value; }

	}
	
	/**
	 * Character attributes to track in SearchML output
	 */
	public enum IncludeCharacterAttributeValues
	{		
			/**
			 * Each entry is a separate bit in the 0x10000 to 0x10000000 range, so any combination
			 * ORs without collisions.
			 */
			REVISIONDELETE(0x10000),		
			BOLD(0x20000),		
			ITALIC(0x40000),
			UNDERLINE(0x80000),
			DOUBLEUNDERLINE(0x100000),
			OUTLINE(0x200000),
			HIDDEN(0x400000),
			STRIKEOUT(0x800000),
			SMALLCAPS(0x1000000),
			ALLCAPS(0x2000000),
			OCE(0x4000000),
			REVISIONADD(0x10000000);
		
		public final long value;
		IncludeCharacterAttributeValues( final long value ) { this.value = value; }

	}
	
	/**
	 * Flags for PageML output
	 */
	public enum PageMLFlagValues
	{
		/** Suppress XML Declaration */
		NOXMLDECLARATION(8),
	
		/** Include text */
		INCLUDETEXT(1);
		
		public final long value;
		PageMLFlagValues( final long value ) { this.value = value; }
	}
	
	/**
	 * Flags for XX output
	 */
	public enum XXFormatOptionValues
	{
		/**
		 * The values are single bits, apart from DEFAULTCHARACTERMAPPING (0) and
		 * MAPPEDANDUNMAPPEDCHARACTERS, which spans two bits.
		 */
		DELIMITERS(0x8000),
		
		/** Optimizes Sections */
		OPTIMIZESECTIONS(0x10000),
		
		FLATTENSTYLES(0x200L),
		
		/** Processes Archive SubDocuments */
		PROCESSARCHIVESUBDOCUMENTS(0x100000),
		
		/** Process Attachments as SubDocuments */
		PROCESSATTACHMENTSUBDOCUMENTS(0x400000),
		
		/** Process Embeds as sub Documents */
		PROCESSEMBEDDINGSUBDOCUMENTS(0x200000),
		
		/** Remove font groups */
		REMOVEFONTGROUPS(0x800),
		
		INCLUDETEXTOFFSETS(0x1000),
		
		SEPARATESTYLETABLES(0x4000),
		
		USEFULLFILEPATHS(0x2000),
		
		/** Creates Bitmaps as Bitmaps */
		BITMAPASBITMAP(0x1),
		
		/** Creates Chart as Bitmaps */
		CHARTASBITMAP(0x02),
		
		PRESENTATIONASBITMAP(0x04),
		
		VECTORASBITMAP(0x08),
		
		/** Generates system metadata */
		GENERATESYSTEMMETADATA(0x80000),
		
		/** Disables Bitmap Generation */
		NOBITMAPELEMENTS(0x10),
		
		/** Disables Chart Generation */
		NOCHARTELEMENTS(0x20),
		
		/** Disables Presentation Output */
		NOPRESENTATIONELEMENTS(0x40),
		
		/** Disables Vector Output */
		NOVECTORELEMENTS(0x80),
		
		/** Default character mapping */
		DEFAULTCHARACTERMAPPING(0),
		
		/** Do not perform character mapping */
		NOCHARACTERMAPPING(0x20000),
		
		/** Map text */
		MAPTEXT(0x40000),
		
		/**
		 * This equals NOCHARACTERMAPPING | MAPTEXT (0x20000 | 0x40000). Selecting it alongside
		 * either of those sets the same bits.
		 */
		MAPPEDANDUNMAPPEDCHARACTERS(0x60000),
		
		ISODATES(0x100);
		
		public final long value;
		XXFormatOptionValues( final long value ) { this.value = value; }


	}
	
	/**
	 * Values used by EnableAllSubObjects
	 */
	private enum EnableSubObjectsValue
	{
		/** Enable All Subobjects */
		ENABLEALLSUBOBJECTS( 0 ),
		
		/** Normal Subobjects */
		NORMALSUBOBJECTS(0x20);
		
		public final long value;
		EnableSubObjectsValue( final long value ) { this.value = value; }
		
	}
	
	/**
	 * Values used by ExportPerformanceMode
	 */
	public enum ExportPerformanceModeValue
	{
		/** Normal processing */
		NORMAL( 0 ),
		
		/** Convert Text Only */
		TEXTONLY(1),
		
		/** Convert Text and Fonts */
		TEXTANDFONTS(2);
		
		public final long value;
		ExportPerformanceModeValue( final long value ) { this.value = value; }
		
	}
	
	/**
	 * Values used by DocumentMemoryMode
	 */
	public enum DocumentMemoryModeValue
	{
		/** Smallest Size */
		SMALLEST( 1 ),
		
		/** Small Size */
		SMALL(2),
		
		/** Medium Size */
		MEDIUM(3),
		
		/** Large Size */
		LARGE(4),
		
		/** Largest Size */
		LARGEST(5);
		
		public final long value;
		DocumentMemoryModeValue( final long value ) { this.value = value; }
		
	}
	
	/**
	 * EmbedFontsValue
	 * Make Numbers easier to work with
	 */
	public enum EmbedFontsValue
	{
		REDUCESIZE( 0 ),
		ALL(1),
		NONE(2);
		
		public final long value;
		EmbedFontsValue( final long value ) { this.value = value; }
		
	}
	
	/**
	 * BorderModeValue
	 * To control how borders are handled for SSDB files
	 */
	public enum BorderModeValue
	{
		CREATEIFMISSING( 0 ),
		OFF(1),
		USESOURCE(2);
		
		public final long value;
		BorderModeValue( final long value ) { this.value = value; }
	}
	
	/**
	 * PageDirectionValue
	 * Make Numbers easier to work with
	 *
	 */
	public enum PageDirectionValue
	{
		ACROSS( 0 ),
		DOWN( 1 );

		public final long value;
		PageDirectionValue( final long value ) { this.value = value; }

	}
	
	/**
	 * PageFitModeValue
	 * Make Numbers easier to work with
	 *
	 */
	public enum PageFitModeValue
	{
		/** No Mapping Needed */
		NOMAP(0),
		
		/** Fit To Pages */
		FITTOPAGES(5),
		
		/** Fit to Width */
		FITTOWIDTH(2),
		
		/** Fit to Height */
		FITTOHEIGHT(3),
		
		/** Scale To Percent */
		SCALETOPERCENT(4);
		
		public final long value;
		PageFitModeValue( final long value ) { this.value = value; }	
	}
	
	/**
	 * OutputGraphicTypeValue
	 * To make Numbers easier to read
	 *
	 */
	public enum OutputGraphicTypeValue
	{
		GIF(1503),
		JPEG(1535),
		PNG(1574),		
		NONE(1998);
		
		public final long value;
		OutputGraphicTypeValue( final long value ) { this.value = value; }
		
	}
	
	/**
	 * TIFFFillOrderValue
	 * To make Numbers easier
	 *
	 */
	public enum TIFFFillOrderValue
	{
		FILESTORE(1),
		TRANSMISSION(2);
		
		public final long value;
		TIFFFillOrderValue( final long value ) { this.value = value; }
		
	}
	
	/**
	 * TIFFByteOrderValue
	 * To make Numbers easier to work with
	 * 
	 */
		public enum TIFFByteOrderValue
	{
		LITTLEENDIAN(0),
		BIGENDIAN(1);
		
		public final long value;
		TIFFByteOrderValue( final long value ) { this.value = value; }
		
	}
		
	/**
	 * TIFFCompressionValue
	 * To make Numbers easier
	 *
	 */
	public enum TIFFCompressionValue
	{
		NONE(1),
		PACKBITS(2),
		LZW(3),
		CCITT1D(4),
		CCITTGROUP3(5),
		CCITTGROUP4(6);
	
		
		public final long value;
		TIFFCompressionValue( final long value ) { this.value = value; }
	}

	/**
	 * TIFFColorSpaceValue
	 * To make numbers easier to read
	 */
	public enum TIFFColorSpaceValue
	{
		/**
		 * The declaration order does not follow the numbers, so ordinal() must not be used in
		 * place of .value.
		 */
		BLACKWHITE(1),		
		GRAYSCALE8BIT(4),
		PALETTE8BIT(2),
		RGB24BIT(3);
		
		public final long value;
		TIFFColorSpaceValue( final long value ) { this.value = value; }
	}
	
	/**
	 * GraphicSizeMethodValue
	 * To make numbers easier to read
	 *
	 */
	public enum GraphicSizeMethodValue
	{
		QUICKSIZING( 0 ),
		SMOOTHSIZING(1),
		SMOOTHGRAYSCALESIZING(2),	
		;
		
		public final long value;
		GraphicSizeMethodValue( final long value ) { this.value = value; }
		
	}
	
	/**
	 * CropToContentValue
	 * To make numbers easier to work with
	 *
	 */
	private enum CropToContentValue
	{
		NOCROPPING( -1 ),
		CROPTOCONTENT( 0 ),	
		;
		
		public final long value;
		CropToContentValue( final long value ) { this.value = value; }
		
	}
	
	public enum ProcessOLEEmbeddingModeValue
	{
		/** Standard processing of embedded objects */
		STANDARD( 0 ),
		
		/** Process all embedded objects */
		ALL(1),

		/** Process no embedded objects */
		NONE(2);
		
		/**
		 * Unlike its sibling enums, this holds an int rather than a long, and DASetOption receives
		 * an int.
		 */
		public final int value;
		ProcessOLEEmbeddingModeValue( final int value ){ this.value = value; }
		
	}
	
	public enum IECondCommentFlagValues
	{
		/**
		 * NONE is zero and contributes nothing when ORed with other flags.
		 */
		NONE( 0x00000 ), 	
		IE5(0x00001),
		IE6(0x00002),
		IE7(0x00004),
		IE8(0x00008),
		IE9(0x00010),
		/**
		 * ALL (0xffff) covers every IE bit above it, so combining it with them changes nothing.
		 */
		ALL(0x0ffff);
		
		public final long value;
		IECondCommentFlagValues( final long value ){ this.value = value;}
		
	}
	
	/**
	 * PDFBiDiDetectValue
	 * To make the use clearer
	 */
	public enum PDFBiDiDetectValue
	{
		DETECT(true),
		STANDARD(false);
	
		/**
		 * This holds a boolean, so PDFDetectBiDiBit passes true or false rather than a number.
		 */
		public final boolean value;
		PDFBiDiDetectValue( final boolean value ) { this.value =  value; }
		
	}
	
	public enum BiDiReorderMethodValue
	{
		UNICODEOFF( 0 ),
		UNICODELTOR( 2 ),
		UNICODERTOL( 3 ),
	;
	
		public final long value;
		BiDiReorderMethodValue( final long value ) { this.value = value; }		

	}
	public enum PDFReorderBiDiValue
	{
		STANDARDBIDI( 0 ),
		REORDEREDBIDI( 1 );
		
		public final long value;
		PDFReorderBiDiValue( final long value ) { this.value = value; }		
	}
	/**
	 * PerformExtendedFiValue
	 * To make numbers easier to read
	 *
	 */
	private enum PerformExtendedFIValue
	{
		FINORMAL(0),
		FIEXTENDEDTEST(1);
		
		public final long value;
		PerformExtendedFIValue( final long value ) { this.value = value; }
		
	}
	
	/**
	 * FallbackFormatValue
	 * To make reading easier
	 *
	 */
	public enum FallbackFormatValue
	{
		TEXT(1170),
		NONE(1998);
		
		public final long value;
		FallbackFormatValue( final long value ) { this.value = value; }
		
	}
	
	/**
	 * HTMLFlavorValue
	 * To make Numbers easier to work with
	 *
	 */
	public enum HTMLFlavorValue
	{
		GENERICHTML( 0x14 ),
		HTML20( 0x15 ),
		HTML30( 0x16 ),		
		HTML40( 0x17 ),
		NS30( 0x1c ),
		NS40( 0x1d ),
		MS30( 0x21 ),
		MS40( 0x22 );
		
		public final long value;
		HTMLFlavorValue( final long value ) { this.value = value; }
		
	}
	
	/**
	 * ExtractEmbeddedFilesValue
	 * To make Options easier to work with
	 *
	 */
	public enum ExtractEmbeddedFilesValue
	{
		OFF( 1 ),
		CONVERT( 2 ),
		BINARY( 3 );
		
		public final long value;
		ExtractEmbeddedFilesValue( final long value ) { this.value = value; }
		
	}
	
	/**
	 * OutputCharacterSetValue
	 *
	 * Character sets available for the output file
	 *
	 */
	public enum OutputCharacterSetValue
	{
		/** United States (OEM) */
		DOS437(297074944),
		
		/** Greek (OEM) */
		DOS737(316735744),
		
		/** Multilingual (Latin I) */
		DOS850(324141312),
		
		/** Slavic (Latin II) */
		DOS852(324272384),
		
		/** Cyrillic */
		DOS855(324468992),
		
		/** Turkish */
		DOS857(324600064),
		
		/** Portuguese */
		DOS860(324796672),

		/** Canadian-French */
		DOS863(324993280),
		
		/** Nordic */
		DOS865(325124352),
		
		/** Russian */
		DOS866(325189888),
		
		/** Greek II (Modern Greek) */
		DOS869(325386496),
		
		/** Thai */
		WINDOWS874(325714176),
		
		/** Japan (Shift-JIS) */
		WINDOWS932(329515008),
		
		/** Chinese - Mainland (GBK) */
		WINDOWS936(329777152),
		
		/** Korean (Hangul) */
		WINDOWS949(330629120),
		
		/** Chinese - Taiwan (Big 5) */
		WINDOWS950(330694656),
		
		/** Central European and Eastern European */
		WINDOWS1250(350355712),
		
		/** Cyrillic */
		WINDOWS1251(350421248),
		
		/** Western and other Latin */
		WINDOWS1252(350486784),
		
		/** Greek */
		WINDOWS1253(350552320),
	
		/** Turkish */
		WINDOWS1254(350617856),
		
		/** Hebrew */
		WINDOWS1255(350683392),
		
		/** Arabic */
		WINDOWS1256(350748928),
		
		/** Baltic */
		WINDOWS1257(350814464),
		
		/** Unicode */
		UNICODE(347078656),
	
		/** UTF-8 */
		UTF8(720907),
		
		/** ISO Latin 1 */
		ISO8859_1(524545),
			
		/** ISO Latin 2 */
		ISO8859_2(524546),
		
		/** ISO Latin 3 */
		ISO8859_3(524547),	
				
		/** ISO Latin 4 */
		ISO8859_4(524548),	
		
		/** ISO Cyrillic */
		ISO8859_5(524549),	
		
		/** ISO Arabic */
		ISO8859_6(524550),	
		
		/** ISO Greek */
		ISO8859_7(524551),	
		
		/** ISO Hebrew */
		ISO8859_8(524552),	
		
		/** ISO Latin 5 */
		ISO8859_9(524553);		
	
		public final long value;
		OutputCharacterSetValue( final long value ){ this.value = value; }
		
	}
	
	/**
	 * UnicodeByteOrderValue
	 * 
	 * Byte orders for Unicode output
	 *
	 */
	public enum UnicodeByteOrderValue
	{
		BIGENDIAN(1),
		LITTLEENDIAN(2),
		FROMTEMPLATE(0)
		;
		
		public final long value;
		UnicodeByteOrderValue( final long value ){ this.value = value; }
	}
	
	/**
	 * Default Input Character Set Value
	 * 
	 * Character sets available as the default input character set
	 *
	 */
	public enum DefaultInputCharacterSetValue
	{	
		/** System default code page */
		SYSTEMDEFAULT( 0 ),
		
		/** General Unicode */
		UNICODE(347078656),
		
		/** Big endian Unicode */
		BIGENDIANUNICODE(347078657),
		
		/** Little endian Unicode */
		LITTLEENDIANUNICODE(347078658),
		
		/** UTF-8 */
		UTF8(720907),
	
		/** UTF-7 */
		UTF7(720908),
		
		/** Plain ASCII */
		ASCII(268435712),
		
		/** Unix Japanese */
		UNIXJAPANESE(252444672),
		
		/** Unix Japanese EUC */
		UNIXJAPANESEEUC(252510208),
		
		/** Unix Chinese */
		UNIXCHINESETRAD1(251854848),
		
		/** Unix Chinese (EUC) */
		UNIXCHINESEEUCTRAD1(252116992),
		
		/** Alternate Unix Chinese */
		UNIXCHINESETRAD2(251920384),
		
		/** Alternate Unix Chinese (EUC) */
		UNIXCHINESEEUCTRAD2(252182528),
		
		/** Unix Korean */
		UNIXKOREAN(252051456),
		
		/** Unix Simplified Chinese */
		UNIXCHINESESIMPLE(251985920),
		
		/** EBCDIC 37 */
		EBCDIC37(1076166912),
		
		/** EBCDIC 273 */
		EBCDIC273(1091633408),
		
		/** EBCDIC 274 */
		EBCDIC274(1091698944),
		
		/** EBCDIC 277 */
		EBCDIC277(1091895552),
		
		/** EBCDIC 278 */
		EBCDIC278(1091961088),
		
		/** EBCDIC 280 */
		EBCDIC280(1092092160),
		
		/** EBCDIC 282 */
		EBCDIC282(1092223232),
		
		/** EBCDIC 284 */
		EBCDIC284(1092354304),
		
		/** EBCDIC 285 */
		EBCDIC285(1092419840),
		
		/** EBCDIC 297 */
		EBCDIC297(1093206272),
		
		/** EBCDIC 500 */
		EBCDIC500(1106510080),

		/** EBCDIC 1026 */
		EBCDIC1026(1140982016),
		
		DOS437(297074944),
		DOS737(316735744),
		DOS850(324141312),
		DOS852(324272384),
		DOS855(324468992),
		DOS857(324600064),
		DOS860(324796672),
		DOS861(324862208),
		DOS863(324993280),
		DOS865(325124352),
		DOS866(325189888),
		DOS869(325386496),

		/** Thai */
		WINDOWS874(325714176),
		
		/** Japan */
		WINDOWS932(329515008),
		
		/** Chinese - Mainland (GBK) */
		WINDOWS936(329777152),
		
		/** Hangul */
		WINDOWS949(330629120),
		
		/** Chinese - Taiwan (Big 5) */
		WINDOWS950(330694656),
		
		/** Central European and Eastern European */
		WINDOWS1250(350355712),
		
		/** Cyrillic */
		WINDOWS1251(350421248),
		
		/** Western and other Latin */
		WINDOWS1252(350486784),
		
		/** Greek */
		WINDOWS1253(350552320),
		
		/** Turkish */
		WINDOWS1254(350617856),
		
		/** Hebrew */
		WINDOWS1255(350683392),
		
		/** Arabic */
		WINDOWS1256(350748928),
		
		/** Baltic */
		WINDOWS1257(350814464),
		
		/** ISO Latin 1 */
		 ISO8859_1(524545),
		
		/** ISO Latin 2 */
		ISO8859_2(524546),
		
		/** ISO Latin 3 */
		ISO8859_3(524547),
		
		/** ISO Latin 4 */
		ISO8859_4(524548),
		
		/** ISO Cyrillic */
		ISO8859_5(524549),
		
		/** ISO Arabic */
		ISO8859_6(524550),
		
		/** ISO Greek */
		ISO8859_7(524551),
		
		/** ISO Hebrew */
		ISO8859_8(524552),
		
		/** ISO Latin 5 */
		ISO8859_9(524553),
		
		/**
		 * These values are negative but stay within int range. They are stored as long like the
		 * rest.
		 */
		MACROMAN(-2147483392L),
		MACCROATIAN(-2147417856L),
		MACROMANIAN(-2147352320L),
		MACTURKISH(-2147286784L),
		MACICELANDIC(-2147221248L),
		MACCYRILLIC(-2147155712L),
		MACGREEK(-2147090176L),
		MACCE(-2147024640L),
		MACHEBREW(-2146893568L),
		MACARABIC(-2146828032L),
		MACJAPANESE(-2146762752L),
		HPROMAN8(538575104),
		BIDIOLDCODE(786689),
		BIDIPC8(786690),
		BIDIE0(786691),
		RUSSIANKOI8(655617),
		JAPANESEX0201(655618);
		
		public final long value;
		DefaultInputCharacterSetValue( final long value ){ this.value = value; }	
	
	}
}

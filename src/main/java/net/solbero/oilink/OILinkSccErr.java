/*
 * Maps the integer return codes listed here, each paired with a short text, to enum constants, and
 * maps an integer back to its constant. Each constant stores its id and description when it is
 * constructed. Once all constants exist, a static block fills one shared HashMap keyed by id, and
 * forId reads that map, answering UNMAPPEDSCCERR for any integer that has no entry. Ids are
 * written partly in decimal and partly in hexadecimal. Constants are grouped under topic headings,
 * not sorted by value, so declaration order says nothing about numeric order.
 */
package net.solbero.oilink;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of SCCERR (Oracle Outside In) return codes.
 */
public enum OILinkSccErr {
	// --------------------------------------------------------------------------------------------
	// -- standard errors
	OK(0, "no error"),
	/**
	 * Ids within a group are neither contiguous nor ordered: UNKNOWN is 18 while the next constant
	 * is 8. Lookup does not depend on order, only on each id being present in the map.
	 */
	UNKNOWN(18, "unknown error"),
	/**
	 * Some descriptions, like this one, only repeat the code name; getDescription returns them
	 * verbatim, so a caller printing the text gets the bare name rather than a sentence.
	 */
	LEG_UNKNOWNFAILURE(8, "LEG_UNKNOWNFAILURE"),
	BADPARAM(15, "invalid parameter"),
	ABORT(32, "operation aborted"),
	CANCEL(20, "operation cancelled"),
	NOINIT(21, "module not initialized yet"),
	MACINITFAILED(28, "SCCVW_MACINIT failed"),
	MESSAGEHANDLED(24, "message handled"),
	NOITEM(37, "item does not exist"),
	NONEFOUND(25, "requested item not found"),
	MORE(35, "SCCERR_MORE"),
	NOTHANDLED(50, "callback function not handled or doesn't exist"),
	/**
	 * The standard group switches to hexadecimal here; 0x80 is 128, above every decimal id in this
	 * group, whose largest is NOTHANDLED's 50.
	 */
	SYSTEM(0x80, "operating system-generated error"),
	PROCCREATE(0x81, "process creation error"),
	PROCDESTROY(0x82, "process destruction error"),
	PROCTIMEOUT(0x83, "process run-time allotment exceeded"),
	ASSERTIONFAILED(0x84, "assertion failure"),
	DEBUGERROR(0x85, "debug error"),
	NOCHANGE(0x86, "no changes were made"),
	DISPLAYOPENFAILED(0x87, "XOpenDisplay failed"),
	WRONGDATAFORMAT(0x88, "WRONGDATAFORMAT"),
	INDEXOUTOFBOUNDS(0x89, "INDEXOUTOFBOUNDS"),
	PROCESSDESTROY(0x90, "PROCESSDESTROY"),
	WOULDBLOCK(0x91, "WOULDBLOCK"),
	OUTPUT_SOL_MISSING(0x92, "no valid output solution module found"),
	INVALID_STATE(0x93, "INVALID_STATE"),
	// --------------------------------------------------------------------------------------------
	// -- memory/object errors
	ALLOCFAILED(13, "not enough memory for allocation"),
	/**
	 * Memory errors mix small decimal ids (13, 30, 46, 48), which interleave with other groups'
	 * ids, with a block starting at 0x100 (256).
	 */
	OUTOFMEMORY(30, "out of memory"),
	INSUFFICIENTBUFFER(46, "buffer size too small"),
	MEMORYLEAK(48, "memory leak detected"),
	MEMTABLEFULL(0x100, "memory table full"),
	INVALIDHANDLE(0x101, "handle is invalid"),
	NULLHANDLE(0x102, "handle is NULL"),
	LOCKEDHANDLE(0x103, "handle is locked"),
	UNLOCKEDHANDLE(0x104, "handle is unlocked"),
	NULLPOINTER(0x105, "Pointer is NULL"),
	// --------------------------------------------------------------------------------------------
	// -- file errors
	FILEOPENFAILED(7, "file could not be opened"),
	BADFILE(9, "file is corrupt"),
	EMPTYFILE(10, "file is empty"),
	PROTECTEDFILE(11, "file is password protected or encrypted"),
	SUPFILEOPENFAILED(12, "supplemental files could not be opened"),
	NOFILE(16, "no file is currently open"),
	EOF(31, "unexpected EOF in file"),
	FILECREATE(34, "file creation error"),
	FILECHANGED(38, "file has changed unexpectedly"),
	FILEWRITEFAILED(47, "file write error"),
	DRMFILE(49, "file is protected by a rights management tool and cannot be opened"),
	/**
	 * File ids run from 0x140 through 0x149 and resume at 0x150, so 0x14A to 0x14F are not used by
	 * this enum.
	 */
	INVALIDFILEHANDLE(0x140, "file handle is invalid"),
	OPENINPUTFAILED(0x141, "open input failed"),
	FILECOPYFAILED(0x142, "file copy failed"),
	FILENOTAVAILABLE(0x143, "file not available"),
	RECORDDELETED(0x144, "requested record has been deleted"),
	INVALIDPATH(0x145, "invalid path"),
	INVALIDSPEC(0x146, "invalid spec"),
	BADINFOID(0x147, "bad info ID passed to IOGetInfo()"),
	SEEKOUTOFRANGE(0x148, "invalid file seek offset"),
	BADFILENAME(0x149, "Processing of archive file entry has resulted in a file whose full name exceeds OS limits"),
	EXTERNALURLREFERENCE(0x150, "The path refers to an external URL reference which is not accessible"),
	FILESIZE(0x151, "File size exceeds the maximum that can be processed"),
	LINKTOFILE(0x152, "The object links to a file and can not be saved"),
	NOTARCHIVEFILE(0x153, "The file is not archive file and can not be opened when the archive only mode is set"),
	NOTSUPPORTEDARCHIVEFILE(0x154, "The file is not supported archive file and can not be opened when the archive only mode is set"),
	INVALIDHDOC(0x155, "The hDoc created as the archive only mode and can not be used in the function"),
	OBJECTISSECTION(0x156, "Saving of individual sections of files is not supported"),
	FILENAMERESERVED(0x157, "FILENAMERESERVED"),
	LINKEDOBJECTOPEN(0x158, "LINKEDOBJECTOPEN"),
	/**
	 * INVALIDID is 0x1, the value 1, declared under file errors even though it sits just below the
	 * filter ids 0x2 to 0x4; headings do not imply id ranges.
	 */
	INVALIDID(0x1, "invalid file ID"),
	// --------------------------------------------------------------------------------------------
	// -- filter errors
	UNSUPPORTEDFORMAT(0xE, "unsupported format"),
	/**
	 * Hex literals here, such as 0xE (14) and 0x1B (27), fall in the same numeric range as decimal
	 * ids in other groups. When adding a constant, check its id against every group, not just its
	 * own.
	 */
	NOFILTER(0x4, "no filter available for this file type"),
	FILTERLOADFAILED(0x2, "filter DLL for this file type could not be loaded"),
	FILTERALLOCFAILED(0x3, "filter DLL couldn't allocate enough memory"),
	FILTERTIMEOUT(0x1B, "filter timed out"),
	FILTEREXCEPTACCESS(0x27, "exception in filter: access violation"),
	FILTEREXCEPTZERO(0x28, "exception in filter: divide by zero"),
	FILTEREXCEPTOTHER(0x29, "exception in filter"),
	FILTERSCRAMBLEERROR(0x2A, "filter failed scramble test"),
	FILTERTILEMAXEXCEEDED(0x2B, "bitmap tile size exceeded maximum"),
	// --------------------------------------------------------------------------------------------
	// -- component manager errors
	PROTOCOLMISMATCH(0x1C0, "PROTOCOLMISMATCH"),
	/**
	 * Component manager ids run without gaps from 0x1C0 to 0x1D3 and continue into 0x1D4 and
	 * 0x1D5, which are declared under the next heading.
	 */
	FORMATMISMATCH(0x1C1, "FORMATMISMATCH"),
	ACTIVECOMPONENT(0x1C2, "ACTIVECOMPONENT"),
	ENDOFSECTION(0x1C3, "ENDOFSECTION"),
	ENDOFDOCUMENT(0x1C4, "ENDOFDOCUMENT"),
	NOHTMLEXPORTFILTER(0x1C5, "no export module available for outputid of FI_HTML"),
	NOGRAPHICEXPORTFILTER(0x1C6, "no export module available for selected graphic outputid"),
	OCRMISSING(0x1C7, "OCR bridge module or OCR technology missing"),
	STREAMOPENFAILED(0x1C8, "STREAMOPENFAILED"),
	FAINITFAILED(0x1C9, "FAINITFAILED"),
	FANOMORE(0x1CA, "FANOMORE"),
	FAREBUILD(0x1CB, "FAREBUILD"),
	ENDOFTAG(0x1CC, "ENDOFTAG"),
	FILTERGENERAL(0x1CD, "A general filter error has occurred"),
	FILEIDFAILED(0x1CE, "File identification failed"),
	EMPTYSECTION(0x1CF, "The document section is empty"),
	MISSINGINTERFACE(0x1D0, "A required component interface was not found"),
	MISSINGPARAMETER(0x1D1, "A required parameter is not set"),
	UNDECLAREDREFERENCE(0x1D2, "A component tried to bind to an interface that was not declared as a reference"),
	UNDECLAREDPARAMETER(0x1D3, "A component tried to bind to a parameter that was not declared"),
	//  --------------------------------------------------------------------------------------------
	// 	-- display engine errors
	NOEXPORTFILTER(0x1D4, "No export module is available for the selected output format"),
	NOCOMPONENT(0x1D5, "NOCOMPONENT"),
	/**
	 * NODISPLAYENGINE 0x13 (19) and DISPLAYINITFAILED 0x5 (5) belong to the small-number range,
	 * even though this group's own block sits at 0x1E0.
	 */
	NODISPLAYENGINE(0x13, "display engine not available for this file type"),
	DISPLAYINITFAILED(0x5, "display window initialization failed"),
	NODATATORENDER(0x33, "Rendering of this format is not supported"),
	DISPLAYALLOCFAILED(0x1E0, "The Display engine could not allocate enough memory"),
	//  --------------------------------------------------------------------------------------------
	// 	-- chunker errors
	CHUNKERINITFAILED(0x6, "chunker (SCCCH.DLL) could not be initialized"),
	DATANOTAVAILABLE(0x2D, "requested data not available"),
	/**
	 * Chunker ids mix small values, 0x6 and 0x2D (45), with 0x240 and 0x241.
	 */
	XCHSEQUENTIALACCESSVIOLATION(0x240, "XCHSEQUENTIALACCESSVIOLATION"),
	CHUNKERFAILURE(0x241, "unknown chunker (SCCCH.DLL) failure"),
	//  --------------------------------------------------------------------------------------------
	// 	-- viewer errors
	VIEWERBAIL(0x24, "viewer bailed out"),
	UNKNOWNNOTVIEWED(0x280, "Unknown viewer error preventing the file from being viewed"),
	CHARMAPFAILED(0x21, "character mapping routines failed"),
	LASTPAGE(0x16, "reached last page in the file"),
	NOPAGE(0x17, "requested page not available"),
	OTHERPRINTING(0x1D, "another print process is already in progress"),
	//  --------------------------------------------------------------------------------------------
	// 	-- print errors
	NOPRINTER(0x300, "A printer has not been selected"),
	PRINTERINITFAILED(0x301, "The printer could not be initialized (Windows - CreateDC failed, Mac - PrOpen failed)"),
	PRINTINGFAILED(0x302, "The print process failed"),
	BADPRINTERDC(0x303, "Cannot create a valid printer DC"),
	NOPRINTDEVICE(0x304, "Printer device name is not available"),
	NOPRINTDIALOG(0x305, "One of the print dialogs could not be created or displayed"),
	PRINTERSTARTDOCFAILED(0x306, "The printer StartDoc call failed"),
	// --------------------------------------------------------------------------------------------
	// -- script errors
	FEATURENOTAVAIL(0x11, "feature not supported"),
	RAWTEXTDISABLED(0x1A, "raw text disabled"),
	UNSUPPORTEDCOMPRESSION(0x10E, "file is using an unsupported compression algorithm"),
	OLESTORAGENOTSUPPORTED(0x340, "Saving of OLE2 Storage records is not supported on non-Windows platforms"),
	UNSUPPORTEDCOLORSPACE(0x341, "file is using an unsupported colorspace"),
	//  --------------------------------------------------------------------------------------------
	// 	-- data fetching errors
	DATAREMOTEERROR(0x2C, "RFA remote data error"),
	//  --------------------------------------------------------------------------------------------
	// 	-- exception errors
	EXCEPTION(0x3C0, "exception occurred"),
	EXCEPT_ACCESS_VIOLATION(0x3C1, "EXCEPT_ACCESS_VIOLATION"),
	EXCEPT_BREAKPOINT(0x3C2, "breakpoint encountered"),
	EXCEPT_DATATYPE_MISALIGNMENT(0x3C3, "EXCEPT_DATATYPE_MISALIGNMENT"),
	EXCEPT_SINGLE_STEP(0x3C4, "EXCEPT_SINGLE_STEP"),
	EXCEPT_ARRAY_BOUNDS_EXCEEDED(0x3C5, "EXCEPT_ARRAY_BOUNDS_EXCEEDED"),
	EXCEPT_FLT_DENORMAL_OPERAND(0x3C6, "EXCEPT_FLT_DENORMAL_OPERAND"),
	EXCEPT_FLT_DIVIDE_BY_ZERO(0x3C7, "EXCEPT_FLT_DIVIDE_BY_ZERO"),
	EXCEPT_FLT_INEXACT_RESULT(0x3C8, "EXCEPT_FLT_INEXACT_RESULT"),
	EXCEPT_FLT_INVALID_OPERATION(0x3C9, "EXCEPT_FLT_INVALID_OPERATION"),
	EXCEPT_FLT_OVERFLOW(0x3CA, "EXCEPT_FLT_OVERFLOW"),
	EXCEPT_FLT_STACK_CHECK(0x3CB, "EXCEPT_FLT_STACK_CHECK"),
	EXCEPT_FLT_UNDERFLOW(0x3CC, "EXCEPT_FLT_UNDERFLOW"),
	EXCEPT_INT_DIVIDE_BY_ZERO(0x3CD, "EXCEPT_INT_DIVIDE_BY_ZERO"),
	EXCEPT_INT_OVERFLOW(0x3CE, "EXCEPT_INT_OVERFLOW"),
	EXCEPT_PRIV_INSTRUCTION(0x3CF, "EXCEPT_PRIV_INSTRUCTION"),
	EXCEPT_NONCONTINUABLE(0x3D0, "noncontinuable exception occurred"),
	EXCEPT_UNKNOWN(0x3D1, "unknown exception occurred"),
	STACK_BUFFER_OVERRUN(0x3D2, "stack buffer overrun occured"),
	GPFAULT(0x64, "trapped GP Fault exception"),
	/**
	 * The uppercase 0X prefix is the same Java hexadecimal literal as 0x, so this id is 101.
	 */
	DIVIDEBYZERO(0X65, "trapped divide by zero exception"),
	OTHEREXCEPTION(0x66, "general trapped exception"),
	//  --------------------------------------------------------------------------------------------
	// 	-- test errors
	TESTNOTAVAILABLE(0x400, "the requested test is not available"),
	TESTTIMEOUT(0x401, "the test timed out"),
	CREATEBINFAILED(0x402, "unable to create binary file"),
	OPENBINFAILED(0x403, "unable to open binary file"),
	WRITEBINFAILED(0x404, "unable to write to binary file"),
	READBINFAILED(0x405, "unable to read from binary file"),
	OPENDUMPFAILED(0x406, "unable to open dump file"),
	COMPAREFAILED(0x407, "chunker compare failed"),
	CHUNKERRUNMISMATCH(0x408, "chunkers had different run counts"),
	CHUNKERSIZEMISMATCH(0x409, "chunkers had different run sizes"),
	CHUNKERFAILED(0x40A, "chunker failure"),
	CHUNKEROVERRUN(0x40B, "chunker run count overflow"),
	COMPRESSIONFAILED(0x40C, "general compression failure"),
	STREAMBAIL(0x40D, "general stream bailout"),
	MISSINGELEMENT(0x40E, "missing element"),
	TESTCOMPLETE(0x40F, "test is complete"),
	TESTMODESWITCH(0x410, "SCCERR_TESTMODESWITCH"),
	BASELINEFILENOTFOUND(0x411, "a baseline file was not found for a compare file"),
	COMPAREFILENOTFOUND(0x412, "a compare file was not found for a baseline file"),
	TECHNOTAVAILABLE(0x420, "technology is not available"),
	TESTFILESEMPTY(0x421, "both the baseline and compare files are empty"),
	//  --------------------------------------------------------------------------------------------
	// 	-- generic remote server and communication errors
	INVALIDRESPONSE(0x500, "received an unexpected response"),
	COMMTIMEOUT(0x501, "communications timeout"),
	COMMUNKNOWN(0x502, "general communications error"),
	CONNECTIONREFUSED(0x503, "connection refused"),
	COMMFAULT(0x504, "communications fault"),
	CONNECTIONDOWN(0x505, "host or network is down"),
	CONNECTIONUNREACHABLE(0x506, "host or network is unreachable"),
	DISCONNECTED(0x507, "unexpected disconnection"),
	SYNCHRONIZE(0x508, "synchronization error"),
	/**
	 * BI_LASTERROR is 0x655 (1621), far past the communication block 0x500 to 0x508; forId finds
	 * it like any other id.
	 */
	BI_LASTERROR(0x655, "BI_LASTERROR"),
	//  --------------------------------------------------------------------------------------------
	// 	-- conversion errors
	STARTPAGEERROR(0x700, "STARTPAGEERROR"),
	ENDPAGEERROR(0x701, "ENDPAGEERROR"),
	WATERMARKWILLNOTFITTARGET(0x702, "WATERMARKWILLNOTFITTARGET"),
	WATERMARKTYPENOTSUPPORTED(0x703, "WATERMARKTYPENOTSUPPORTED"),
	WATERMARKFILEOPEN(0x704, "The watermark input file could not be opened"),
	WATERMARKFILEFAILURE(0x705, "The watermark input file could not be converted"),
	//  --------------------------------------------------------------------------------------------
	// 	-- doc tree errors
	NODERELEASED(0x800, "Node is already released and may not be accessed"),
	NODEATTACHED(0x801, "Node is already attached to a parent - can't attach again"),
	NODENOTATTACHED(0x802, "Node is not yet attached to a parent"),
	ALLCHILDRENATTACHED(0x803, "No more children may be attached to the node"),
	NODEATTRIBUTESDONE(0x804, "Node attributes may not be changed"),
	DUPLICATEID(0x805, "Attempted to create a new ID with the same string value as an existing ID"),
	IDASSIGNED(0x806, "Attempted to change the ID string of a node"),
	NODEATTRIBUTESNOTDONE(0x807, "Attributes may not be accessed by the consumer"),
	DIFFERENTTREE(0x808, "The node is from a different tree"),
	PRODUCERONLYDOC(0x809, "PRODUCERONLYDOC"),
	//  --------------------------------------------------------------------------------------------
	// 	-- anno modules errors
	ANNOLOAD(0xA00, "Anno modules can not be loaded"),
	ANNOFUNCTION(0xA01, "Anno function can not be found"),
	//  --------------------------------------------------------------------------------------------
	// 	-- OSL errors
	NOCHARSETMAPBINFILE(0x900, "NOCHARSETMAPBINFILE"),
	//  --------------------------------------------------------------------------------------------
	// 	-- *nix-only errors
	NOGDFONTS(0xB00, "NOGDFONTS"),
	OUTPUTSOLUTIONLOADFAILED(0xB01, "OUTPUTSOLUTIONLOADFAILED"),
	/**
	 * 0XB02 and 0XB03 use the uppercase prefix and equal 2818 and 2819.
	 */
	INVALIDFONTDIR(0XB02, "The font directory does not contain any font files or the directory is invalid"),
	NOVALIDFONTS(0XB03, "No valid fonts found"),
	//  --------------------------------------------------------------------------------------------
	// 	-- OCR errors
	OCR_UNKNOWNERR(0xC00, "Unknown OCR error occurred"),
	OCR_LICENCEFAIL(0xC01, "OCR license failure.  Check that all directories were copied"),
	OCR_INVALIDTECH(0xC02, "Invalid OCR Technology option value"),
	OCR_INVALIDQUAL(0xC03, "Invalid OCR Quality option value"),
	OCR_LOADFAILED(0xC04, "OCR Engine failed to load"),
	OCR_INPUTFAILURE(0xC05, "An OCR input was not valid"),
	OCR_FILETOOBIG(0xC06, "Input file was too large for the OCR engine"),
	// =============================================================================================
	// server errors
	BADCREDENTIALS(0xD00, "BADCREDENTIALS"),
	STRINGPREP_BIDI(0xD10, "SASLPrep BIDI characters not correct"),
	STRINGPREP_PROHIBIT(0xD11, "SASLPrep prohibited characters"),
	//  --------------------------------------------------------------------------------------------
	// 	-- minimum print page size errors
	INSUFFICIENTPRINTABLEPAGEHEIGHT(0xE00, "The specified printable height is insufficient to render the document."),
	INSUFFICIENTPRINTABLEPAGEWIDTH(0xE01, "The specified printable width is insufficient to render the document."),
	// localization errors
	LOBADID(0xF00, "Bad localization string id"),
	LONOSTRING(0xF01, "The localization string is not available"),
	LOLIBLINKFAIL(0xF02, "LO library link failure"),
	LOINITLINKFAIL(0xF03, "LO library initialization failure"),
	LOGETSTRINGLINKFAIL(0xF04, "LO get string linkage failure"),
	LODEINITLINKFAIL(0xF05, "LO library deinitialization failure"),
	LONOCREATE(0xF06, "LO creation failure"),
	LODODIALOG(0xF07, "SCCERR_LODODIALOG (internal control error)"),
	LODOACTION(0xF08, "SCCERR_LODOACTION (internal control error)"),
	// additional
	THREAD_INIT_FAILED(0xA001, "error initializing threading"),
	THREAD_INIT_ALREADY_CALLED(0xA002, "thread initialization already complete"),
	THREAD_INIT_NOT_SUPPORTED(0xA003, "threading is not supported on this platform"),
	NOCHARSETMATCH(0xA004, "NOCHARSETMATCH"),
	FONTNOTIN_DB(0xA005, "FONTNOTIN_DB"),
	//  --------------------------------------------------------------------------------------------
	// 	-- OILink-specific error
	UNMAPPEDSCCERR(0xFFFF, "OI error code could not be mapped");

	private final int id;
	private final String description;
	/**
	 * This lookup table must be filled in the static block below, not in the constructor. Enum
	 * constants are created before later static fields are initialized, so idMap is still null
	 * while each constructor runs.
	 */
	private static final Map<Integer, OILinkSccErr> idMap = new HashMap<>();
	
	static {
		// values() yields the constants in declaration order, and put replaces an earlier entry
		// with the same key. If two constants ever shared an id, forId would return the later one.
		// The ids listed here are all distinct, so each constant gets its own entry.
		for(OILinkSccErr err : OILinkSccErr.values()) {
			// getId() returns an int; put boxes it to an Integer key, the same boxed form that
			// forId looks up.
			idMap.put(err.getId(), err);
		}
	}
	
	private OILinkSccErr(int id, String description) {
		this.id = id;
		this.description = description;
	}

	/**
	 * Get the error description.
	 * 
	 * @return The error description as string.
	 */
	public String getDescription() {
		// Returns the fixed text from the constant's declaration; it is never null, because every
		// constant passes a string literal.
		return description;
	}

	/**
	 * Get SCCERR ID value.
	 * 
	 * @return The SCCERR value id.
	 */
	public int getId() {
		// Returns the raw integer code, the same value used as the idMap key, so forId(e.getId())
		// returns e for every constant.
		return id;
	}
	
	/**
	 * Get OILinkSccErr for given id int value.
	 * 
	 * @param id The SCCERR id value int.
	 * @return The {@link OILinkSccErr} based on given id value else {@link OILinkSccErr#UNMAPPEDSCCERR}.
	 */
	public static OILinkSccErr forId(int id) {
		// The int is boxed for the lookup, and no range check is done, so negative or unlisted
		// values simply miss. For example, forId(0x1C5) returns NOHTMLEXPORTFILTER, while
		// forId(0x42), which is 66, finds no entry.
		OILinkSccErr err = idMap.get(id);
		
		// A miss yields UNMAPPEDSCCERR rather than null, so callers need no null check. Its own id
		// 0xFFFF is also in the map, so forId(0xFFFF) returns the same constant, and the result
		// alone does not show whether the code was truly unknown.
		if(err == null) {
			err = UNMAPPEDSCCERR;
		}

		return err;
	}

}

/*
 * STAND-IN for the native oilink export engine, which can't be had here. It is not the engine: it
 * plays the engine's side of the OILink protocol well enough for the library to run, and works
 * only on what the library hands it. Started by stubs/oit/oilink.
 *
 * What it does: reads each source through the library (IOOPEN, IOGETFILESIZE, IOREADBYTES,
 * IODATAEOF); an export writes the source's bytes as text to the sink, pages being the parts
 * between form feeds, a ZIP source being listed by its entry names; it identifies a few formats
 * by their leading bytes; it treats the entries of a ZIP source as its archive nodes, sub-objects
 * and sub-documents; it sends the callbacks an export makes; it keeps every option it is given.
 * What it does not do: convert between formats, render, or look inside any format but ZIP.
 *
 * When the environment variable OILINK_STANDIN_LOG names a file, one line is appended to it for
 * each request received: the process id, the request type and its fields.
 */
package oilink.standin;

import com.google.protobuf.TextFormat;

import com.oracle.outsidein.FileFormat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.solbero.oilink.OILinkMessages.Association;
import net.solbero.oilink.OILinkMessages.CAContent;
import net.solbero.oilink.OILinkMessages.CoreVersionInfo;
import net.solbero.oilink.OILinkMessages.CreateNewFileCallback;
import net.solbero.oilink.OILinkMessages.CreateNewFileResponse;
import net.solbero.oilink.OILinkMessages.DAGetFileIdResponse;
import net.solbero.oilink.OILinkMessages.DAGetObjectInfoResponse;
import net.solbero.oilink.OILinkMessages.DAGetTreeResponse;
import net.solbero.oilink.OILinkMessages.DASetOption;
import net.solbero.oilink.OILinkMessages.DATreeNode;
import net.solbero.oilink.OILinkMessages.EXCountPagesResponse;
import net.solbero.oilink.OILinkMessages.EXPageHasRedaction;
import net.solbero.oilink.OILinkMessages.EXRedactText;
import net.solbero.oilink.OILinkMessages.EXRunExportResponse;
import net.solbero.oilink.OILinkMessages.ErrorResponse;
import net.solbero.oilink.OILinkMessages.HiliteStampImage;
import net.solbero.oilink.OILinkMessages.IODataEof;
import net.solbero.oilink.OILinkMessages.IOGetFileInfoResponse;
import net.solbero.oilink.OILinkMessages.IOReadBytes;
import net.solbero.oilink.OILinkMessages.IOWriteBytes;
import net.solbero.oilink.OILinkMessages.ImHere;
import net.solbero.oilink.OILinkMessages.JustHandle;
import net.solbero.oilink.OILinkMessages.JustIoId;
import net.solbero.oilink.OILinkMessages.MarginText;
import net.solbero.oilink.OILinkMessages.MarginTextItem;
import net.solbero.oilink.OILinkMessages.NewFileInfoCallback;
import net.solbero.oilink.OILinkMessages.NewPageCallback;
import net.solbero.oilink.OILinkMessages.NewTempFileInfoCallback;
import net.solbero.oilink.OILinkMessages.OpenFileCallback;
import net.solbero.oilink.OILinkMessages.OpenFileResponse;
import net.solbero.oilink.OILinkMessages.PageInfoCallback;
import net.solbero.oilink.OILinkMessages.StringKeyValuePair;
import net.solbero.oilink.OILinkMessages.ToClient;
import net.solbero.oilink.OILinkMessages.ToNative;
import net.solbero.oilink.OILinkSccErr;

public final class StandInEngine {

    private static final int CHUNK = 4096;
    private static final int OPTION_TEMPLATE = 3;
    private static final int OPTION_PAGE_INFORMATION = 1001;
    private static final int PAGE_INFO_VISIBILITY = 0x1;
    private static final int PAGE_INFO_SLIDENOTES = 0x2;
    private static final int OPEN_ARCHIVE_ONLY = 1 << 26;
    private static final String SLIDE_NOTE = "Note:";

    /** A request that the engine refuses with an ERRORRESPONSE. */
    private static final class EngineError extends Exception {
        final OILinkSccErr code;

        EngineError(OILinkSccErr code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One entry of a ZIP source. */
    private static final class Entry {
        String name;
        byte[] data;
        int dosTime;
        boolean directory;
        int method;
    }

    /** An open document: a source, a tree record, a sub-object or a sub-document. */
    private static final class Doc {
        final byte[] data;
        final String name;
        final Map<Integer, DASetOption> options = new LinkedHashMap<>();
        List<Entry> entries;
        int method = -1;

        Doc(byte[] data, String name) {
            this.data = data;
            this.name = name;
        }
    }

    /** An open export of a document into a sink. */
    private static final class Export {
        final Doc doc;
        Doc current;
        final int format;
        final int sinkIoId;
        final File sinkFile;
        boolean sinkOpened;
        long position;
        String templateName;
        final List<EXRedactText> redactions = new ArrayList<>();
        final Map<String, String> keyValuePairs = new LinkedHashMap<>();

        Export(Doc doc, int format, int sinkIoId, File sinkFile) {
            this.doc = doc;
            this.current = doc;
            this.format = format;
            this.sinkIoId = sinkIoId;
            this.sinkFile = sinkFile;
        }
    }

    /** An open content access session: the lines of a document's text. */
    private static final class Content {
        final String[] lines;
        int next;

        Content(String[] lines) {
            this.lines = lines;
        }
    }

    private final DataInputStream in;
    private final OutputStream out;
    private final PrintStream debug;
    private final PrintWriter log;
    private final long pid = ProcessHandle.current().pid();
    private long nextHandle = 1;
    private final Map<Long, Doc> docs = new HashMap<>();
    private final Map<Long, Export> exports = new HashMap<>();
    private final Map<Long, Content> contents = new HashMap<>();
    private final Map<Integer, DASetOption> globalOptions = new LinkedHashMap<>();

    private StandInEngine(InputStream in, OutputStream out, PrintStream debug, PrintWriter log) {
        this.in = new DataInputStream(in);
        this.out = out;
        this.debug = debug;
        this.log = log;
    }

    public static void main(String[] args) throws IOException {
        boolean debugOn = false;
        for (String arg : args) {
            switch (arg) {
            case "DEBUG":
            case "DEBUGIO":
                debugOn = true;
                break;
            case "NOSOURCECACHE":
            case "NOSINKCACHE":
                break;
            default:
                System.err.println("oilink stand-in: unknown argument " + arg);
                System.exit(2);
            }
        }
        OutputStream protocolOut = System.out;
        // Nothing else may write to the protocol stream.
        System.setOut(System.err);
        String logName = System.getenv("OILINK_STANDIN_LOG");
        PrintWriter log = logName == null || logName.isEmpty() ? null : new PrintWriter(new FileWriter(logName, true), true);
        new StandInEngine(System.in, protocolOut, debugOn ? System.err : null, log).run();
    }

    private void run() throws IOException {
        send(ToClient.newBuilder().setType(ToClient.Type.IMHERE).setImHere(ImHere.newBuilder().setProcessId((int) pid)));
        while (true) {
            ToNative request = read();
            String line = pid + " " + request.getType() + " " + TextFormat.printer().shortDebugString(request.toBuilder().clearType());
            if (log != null) {
                log.println(line);
            }
            if (debug != null) {
                debug.println("oilink stand-in: " + line);
            }
            try {
                handle(request);
            } catch (EngineError e) {
                send(ToClient.newBuilder().setType(ToClient.Type.ERRORRESPONSE).setErrorResponse(ErrorResponse.newBuilder()
                        .setCode(e.code.getId()).setMessage(e.getMessage()).setError(e.code.getDescription())));
            }
        }
    }

    private void handle(ToNative request) throws IOException, EngineError {
        switch (request.getType()) {
        case READY:
            send(ToClient.newBuilder().setType(ToClient.Type.READY));
            break;
        case COREVERSIONINFO:
            coreVersion();
            break;
        case DAOPENDOCUMENT:
            openDocument(request.getDaOpenDocument().getIoId(), request.getDaOpenDocument().getFiId());
            break;
        case DAOPENNEXTDOCUMENT:
            openNextDocument(request.getDaOpenNextDocument().getHandle(), request.getDaOpenNextDocument().getIoId());
            break;
        case DACLOSEDOCUMENT:
        case DACLOSETREERECORD:
            doc(request.getJustHandle().getHandle());
            docs.remove(request.getJustHandle().getHandle());
            ok();
            break;
        case DASETOPTION:
            setOption(request.getDaSetOption());
            break;
        case DAGETFILEID: {
            int id = identify(doc(request.getJustHandle().getHandle()).data).getId();
            send(ToClient.newBuilder().setType(ToClient.Type.DAGETFILEIDRESPONSE)
                    .setDaGetFileIdResponse(DAGetFileIdResponse.newBuilder().setRawFileId(id).setFileId(id)));
            break;
        }
        case DAGETTREE:
            getTree(doc(request.getJustHandle().getHandle()));
            break;
        case DASAVETREERECORD:
            saveTreeRecord(request);
            break;
        case DAOPENTREERECORD:
            openTreeRecord(request);
            break;
        case DAOPENDOCUMENTOBJECT:
            replyHandle(ToClient.Type.DAOPENDOCUMENTRESPONSE, openEntry(request.getDaOpenDocumentObject().getParent(),
                    (int) request.getDaOpenDocumentObject().getData1(), 0, -1));
            break;
        case DAOPENSUBDOCUMENTBYID:
            replyHandle(ToClient.Type.DAOPENSUBDOCUMENTBYIDRESPONSE, openEntry(request.getDaOpenSubdocumentById().getHandle(),
                    request.getDaOpenSubdocumentById().getId(), 0, -1));
            break;
        case DAGETOBJECTINFO:
            objectInfo(doc(request.getJustHandle().getHandle()));
            break;
        case DASAVEINPUTOBJECT:
            writeWhole(request.getDaSaveInputObject().getIoId(), doc(request.getDaSaveInputObject().getHandle()).data);
            ok();
            break;
        case EXOPENEXPORT:
            openExport(request);
            break;
        case EXRUNEXPORT:
            runExport(export(request.getExRunExport().getHandle()), request.getExRunExport().getRunAndClose());
            break;
        case EXCLOSEEXPORT:
            closeExport(request.getJustHandle().getHandle());
            ok();
            break;
        case EXCOUNTPAGES: {
            int pages = pages(text(doc(request.getExCountPages().getHandle()), null)).length;
            send(ToClient.newBuilder().setType(ToClient.Type.EXCOUNTPAGESRESPONSE)
                    .setExCountPagesResponse(EXCountPagesResponse.newBuilder().setDwPageCount(pages)));
            break;
        }
        case EXADDKEYVALUEPAIRS:
            for (StringKeyValuePair pair : request.getExAddKeyValuePairs().getStringPairsList()) {
                export(request.getExAddKeyValuePairs().getHandle()).keyValuePairs.put(pair.getKey(), pair.getValue());
            }
            ok();
            break;
        case EXREDACTTEXT:
            export(request.getExRedactText().getHandle()).redactions.add(request.getExRedactText());
            ok();
            break;
        case EXAPPLYHILITES:
            export(request.getExApplyHilites().getHandle());
            ok();
            break;
        case SETHILITES:
            export(request.getHilites().getHandle());
            ok();
            break;
        case SETHILITESTAMPIMAGES:
            doc(request.getHiliteStampImages().getHandle());
            for (HiliteStampImage image : request.getHiliteStampImages().getImageListList()) {
                if (image.getType() == HiliteStampImage.HiliteStampImageType.FILE) {
                    readSource(image.getIoId());
                }
            }
            ok();
            break;
        case CAOPENCONTENT: {
            String text = new String(text(doc(request.getJustHandle().getHandle()), null), StandardCharsets.ISO_8859_1);
            long handle = nextHandle++;
            contents.put(handle, new Content(text.isEmpty() ? new String[0] : text.split("\r?\n")));
            replyHandle(ToClient.Type.CAOPENCONTENTRESPONSE, handle);
            break;
        }
        case CAREADFIRST:
            content(request.getJustHandle().getHandle()).next = 0;
            readContent(content(request.getJustHandle().getHandle()));
            break;
        case CAREADNEXT:
            readContent(content(request.getJustHandle().getHandle()));
            break;
        case CACLOSECONTENT:
            content(request.getJustHandle().getHandle());
            contents.remove(request.getJustHandle().getHandle());
            ok();
            break;
        default:
            throw new EngineError(OILinkSccErr.BADPARAM, "request " + request.getType() + " is not served here");
        }
    }

    // ---------------------------------------------------------------------------------------
    // Documents

    private void coreVersion() throws IOException {
        // The stand-in reports the version of the Java runtime it runs on, and the build date and
        // time of its own class file.
        Runtime.Version version = Runtime.version();
        Date built = new Date(new File(StandInEngine.class.getProtectionDomain().getCodeSource().getLocation().getPath(),
                StandInEngine.class.getName().replace('.', '/') + ".class").lastModified());
        send(ToClient.newBuilder().setType(ToClient.Type.COREVERSIONRESPONSE).setVersionInformation(CoreVersionInfo.newBuilder()
                .setStrVersion(version.feature() + "." + version.interim() + "." + version.update() + "." + version.patch() + "."
                        + version.build().orElse(0))
                .setBuildDate(new SimpleDateFormat("MMM dd yyyy", Locale.US).format(built))
                .setBuildTime(new SimpleDateFormat("HH:mm:ss", Locale.US).format(built))));
    }

    private void openDocument(int ioId, int fiId) throws IOException, EngineError {
        IOGetFileInfoResponse info = fileInfo(ioId);
        Doc doc = new Doc(readSource(ioId), info.getContainsName() ? info.getName() : null);
        if ((fiId & OPEN_ARCHIVE_ONLY) != 0 && entries(doc) == null) {
            throw new EngineError(OILinkSccErr.NOTARCHIVEFILE, "the source is no archive");
        }
        long handle = nextHandle++;
        docs.put(handle, doc);
        replyHandle(ToClient.Type.DAOPENDOCUMENTRESPONSE, handle);
    }

    private void openNextDocument(long handle, int ioId) throws IOException, EngineError {
        IOGetFileInfoResponse info = fileInfo(ioId);
        Doc next = new Doc(readSource(ioId), info.getContainsName() ? info.getName() : null);
        if (exports.containsKey(handle)) {
            exports.get(handle).current = next;
        } else {
            doc(handle);
            docs.put(handle, next);
        }
        ok();
    }

    private void setOption(DASetOption option) throws IOException, EngineError {
        Map<Integer, DASetOption> target;
        if (option.getHandle() == 0) {
            target = globalOptions;
        } else if (exports.containsKey(option.getHandle())) {
            target = exports.get(option.getHandle()).doc.options;
        } else {
            target = doc(option.getHandle()).options;
        }
        if (option.getType() == DASetOption.OptionType.FILE) {
            IOGetFileInfoResponse info = fileInfo(option.getIoId());
            readSource(option.getIoId());
            if (option.getId() == OPTION_TEMPLATE && exports.containsKey(option.getHandle())) {
                exports.get(option.getHandle()).templateName = info.getName();
            }
        }
        target.put(option.getId(), option);
        ok();
    }

    private void getTree(Doc doc) throws IOException, EngineError {
        List<Entry> entries = entries(doc);
        if (entries == null) {
            throw new EngineError(OILinkSccErr.NOTARCHIVEFILE, "the source is no archive");
        }
        DAGetTreeResponse.Builder tree = DAGetTreeResponse.newBuilder();
        for (Entry entry : entries) {
            tree.addTreeNodes(node(entry));
        }
        send(ToClient.newBuilder().setType(ToClient.Type.DAGETTREERESPONSE).setDaGetTreeResponse(tree));
    }

    private void saveTreeRecord(ToNative request) throws IOException, EngineError {
        net.solbero.oilink.OILinkMessages.DASaveTreeRecord save = request.getDaSaveTreeRecord();
        Doc doc = doc(save.getHandle());
        Entry entry = entry(doc, save.getIsRandom() ? save.getFlags() : save.getRecord());
        byte[] bytes = save.getIsRandom() ? range(entry.data, save.getData1(), save.getData2()) : entry.data;
        writeWhole(save.getIoId(), bytes);
        send(ToClient.newBuilder().setType(ToClient.Type.OK).setDaTreeNode(node(entry)));
    }

    private void openTreeRecord(ToNative request) throws IOException, EngineError {
        net.solbero.oilink.OILinkMessages.DAOpenTreeRecord open = request.getDaOpenTreeRecord();
        long handle = open.getIsRandom()
                ? openEntry(open.getHandle(), open.getFlags(), open.getData1(), open.getData2())
                : openEntry(open.getHandle(), open.getRecord(), 0, -1);
        replyHandle(ToClient.Type.DAOPENTREERECORDRESPONSE, handle);
    }

    /** Opens entry index of the parent's archive as a document of its own; end -1 takes it whole. */
    private long openEntry(long parent, int index, int begin, int end) throws EngineError {
        Entry entry = entry(doc(parent), index);
        Doc child = new Doc(end < 0 ? entry.data : range(entry.data, begin, end), entry.name);
        child.method = entry.method;
        long handle = nextHandle++;
        docs.put(handle, child);
        return handle;
    }

    private void objectInfo(Doc doc) throws IOException {
        DAGetObjectInfoResponse.Builder info = DAGetObjectInfoResponse.newBuilder().setFiId(identify(doc.data).getId())
                .setFlags(0).setCompressionType(doc.method == ZipEntry.DEFLATED ? 0x07 : 0x00);
        if (doc.name != null) {
            info.setName(doc.name);
        }
        send(ToClient.newBuilder().setType(ToClient.Type.DAGETOBJECTINFORESPONSE).setDaGetObjectInfoResponse(info));
    }

    private void readContent(Content content) throws IOException, EngineError {
        if (content.next >= content.lines.length) {
            throw new EngineError(OILinkSccErr.NONEFOUND, "no more content");
        }
        send(ToClient.newBuilder().setType(ToClient.Type.CACONTENT)
                .setCaContent(CAContent.newBuilder().setText(content.lines[content.next++])));
    }

    // ---------------------------------------------------------------------------------------
    // Exports

    private void openExport(ToNative request) throws IOException, EngineError {
        Doc doc = doc(request.getExOpenExport().getHandle());
        int sink = request.getExOpenExport().getIoId();
        IOGetFileInfoResponse info = fileInfo(sink);
        long handle = nextHandle++;
        exports.put(handle, new Export(doc, request.getExOpenExport().getFormat(), sink,
                info.getContainsPath() ? new File(info.getPath()) : null));
        replyHandle(ToClient.Type.EXOPENEXPORTRESPONSE, handle);
    }

    private void closeExport(long handle) throws IOException, EngineError {
        Export export = export(handle);
        if (export.sinkOpened) {
            send(ToClient.newBuilder().setType(ToClient.Type.IODATAEOF).setIoDataEof(IODataEof.newBuilder().setIoId(export.sinkIoId)));
        }
        exports.remove(handle);
    }

    private void runExport(Export export, boolean andClose) throws IOException, EngineError {
        byte[] text = text(export.current, export);
        String[] pages = pages(text);
        // Redactions are placed by their offsets in the text before any was applied.
        String[] original = pages(text(export.current, null));

        if (export.templateName != null) {
            OpenFileResponse template = call(ToClient.newBuilder().setType(ToClient.Type.OPENFILECALLBACK)
                    .setOpenFileCallback(OpenFileCallback.newBuilder().setFileType(OpenFileCallback.FileType.TEMPLATE)
                            .setFileName(export.templateName)), ToNative.Type.OPENFILERESPONSE).getOpenFileResponse();
            if (template.getWasHandled()) {
                readSource(template.getIoId());
            }
        }
        tempFile(text);

        if (!export.sinkOpened) {
            send(ToClient.newBuilder().setType(ToClient.Type.IOOPEN).setJustIoId(JustIoId.newBuilder().setIoId(export.sinkIoId)));
            export.sinkOpened = true;
        }
        long pageInfo = globalOptions.containsKey(OPTION_PAGE_INFORMATION) ? globalOptions.get(OPTION_PAGE_INFORMATION).getDwordData() : 0;
        long offset = 0;
        for (int page = 0; page < pages.length; page++) {
            MarginText margin = call(ToClient.newBuilder().setType(ToClient.Type.NEWPAGECALLBACK)
                    .setNewPageCallback(NewPageCallback.newBuilder().setDwPageNumber(page)), ToNative.Type.NEWPAGECALLBACKRESPONSE)
                    .getNewPageCallbackResponse();
            if ((pageInfo & (PAGE_INFO_VISIBILITY | PAGE_INFO_SLIDENOTES)) != 0) {
                pageInfo(page, pages[page], pageInfo);
            }
            StringBuilder written = new StringBuilder();
            for (MarginTextItem item : margin.getMargintextsList()) {
                written.append(item.getText()).append('\n');
            }
            written.append(pages[page]);
            if (page + 1 < pages.length) {
                written.append('\f');
            }
            byte[] bytes = written.toString().getBytes(StandardCharsets.ISO_8859_1);
            write(export.sinkIoId, export.position, bytes);
            export.position += bytes.length;
            long end = offset + (page < original.length ? original[page].length() : 0);
            for (EXRedactText redaction : export.redactions) {
                if (redaction.getStartACC() < end && redaction.getEndACC() > offset) {
                    send(ToClient.newBuilder().setType(ToClient.Type.EXPAGEHASREDACTION)
                            .setExPageNumHasRedaction(EXPageHasRedaction.newBuilder().setDwPageNumber(page)));
                    break;
                }
            }
            offset = end + 1;
        }
        int written = subFiles(export);

        EXRunExportResponse.Builder status = EXRunExportResponse.newBuilder().setBStatusInfoAvailable(true)
                .setBSubDocCountsAvailable(true).setDwSucceededSubDocs(written).setDwFailedSubDocs(0).setDwPageCount(pages.length);
        if (andClose) {
            closeExport(exportHandle(export));
        } else {
            send(ToClient.newBuilder().setType(ToClient.Type.EXRUNEXPORTRESPONSE).setExRunExportResponse(status));
        }
    }

    private long exportHandle(Export export) {
        for (Map.Entry<Long, Export> entry : exports.entrySet()) {
            if (entry.getValue() == export) {
                return entry.getKey();
            }
        }
        return 0;
    }

    /** Asks for a temporary file and keeps the export's text in it; one the engine made itself is reported. */
    private void tempFile(byte[] text) throws IOException {
        ToNative reply = call(ToClient.newBuilder().setType(ToClient.Type.CREATENEWTEMPFILECALLBACK), ToNative.Type.CREATENEWTEMPFILERESPONSE);
        if (reply.getCreateNewTempFileResponse().hasIoId()) {
            writeWhole(reply.getCreateNewTempFileResponse().getIoId(), text);
        } else {
            File temp = Files.createTempFile("oilink-standin", ".tmp").toFile();
            Files.write(temp.toPath(), text);
            send(ToClient.newBuilder().setType(ToClient.Type.NEWTEMPFILEINFOCALLBACK)
                    .setNewTempFileInfoCallback(NewTempFileInfoCallback.newBuilder().setPath(temp.getAbsolutePath())));
        }
    }

    private void pageInfo(int page, String text, long wanted) throws IOException {
        PageInfoCallback.Builder info = PageInfoCallback.newBuilder().setDwPageNumber(page);
        if ((wanted & PAGE_INFO_VISIBILITY) != 0) {
            info.setBHidden(text.trim().isEmpty());
        }
        if ((wanted & PAGE_INFO_SLIDENOTES) != 0) {
            StringBuilder notes = new StringBuilder();
            for (String line : text.split("\r?\n")) {
                if (line.startsWith(SLIDE_NOTE)) {
                    notes.append(notes.length() == 0 ? "" : "\n").append(line.substring(SLIDE_NOTE.length()).trim());
                }
            }
            if (notes.length() > 0) {
                info.setSlidenotes(notes.toString());
            }
        }
        send(ToClient.newBuilder().setType(ToClient.Type.PAGEINFOCALLBACK).setPageInfoCallback(info));
    }

    /** Writes each entry of a ZIP source to a file of its own; returns how many were written. */
    private int subFiles(Export export) throws IOException {
        List<Entry> entries = entries(export.current);
        int count = 0;
        if (entries == null) {
            return 0;
        }
        for (Entry entry : entries) {
            if (entry.directory) {
                continue;
            }
            int entryFormat = identify(entry.data).getId();
            CreateNewFileResponse response = call(ToClient.newBuilder().setType(ToClient.Type.CREATENEWFILECALLBACK)
                    .setCreateNewFileCallback(CreateNewFileCallback.newBuilder().setParentOutputId(entryFormat)
                            .setOutputId(export.format).setAssociation(Association.CHILD).setPath(entry.name)),
                    ToNative.Type.CREATENEWFILERESPONSE).getCreateNewFileResponse();
            NewFileInfoCallback.Builder info = NewFileInfoCallback.newBuilder().setParentOutputId(entryFormat)
                    .setOutputId(export.format).setAssociation(Association.CHILD);
            if (!response.getUseDefaults()) {
                writeWhole(response.getIoId(), entry.data);
                if (response.hasUrl()) {
                    info.setUrl(response.getUrl());
                }
            } else if (export.sinkFile != null) {
                File beside = new File(export.sinkFile.getParentFile(), export.sinkFile.getName() + "." + entry.name.replace('/', '_'));
                Files.write(beside.toPath(), entry.data);
                info.setPath(beside.getAbsolutePath()).setUrl(beside.getName());
            } else {
                continue;
            }
            send(ToClient.newBuilder().setType(ToClient.Type.NEWFILEINFOCALLBACK).setNewFileInfoCallback(info));
            count++;
        }
        return count;
    }

    /** The text an export writes: the source's bytes, or for a ZIP source its entry names. */
    private byte[] text(Doc doc, Export export) {
        List<Entry> entries = entries(doc);
        byte[] text = doc.data;
        if (entries != null) {
            StringBuilder names = new StringBuilder();
            for (Entry entry : entries) {
                names.append(entry.name).append('\n');
            }
            text = names.toString().getBytes(StandardCharsets.ISO_8859_1);
        }
        if (export == null || export.redactions.isEmpty()) {
            return text;
        }
        String redacted = new String(text, StandardCharsets.ISO_8859_1);
        List<EXRedactText> redactions = new ArrayList<>(export.redactions);
        // From the last range to the first, so that the earlier offsets still hold.
        redactions.sort((a, b) -> Long.compare(b.getStartACC(), a.getStartACC()));
        for (EXRedactText redaction : redactions) {
            int start = (int) Math.max(0, Math.min(redaction.getStartACC(), redacted.length()));
            int end = (int) Math.max(start, Math.min(redaction.getEndACC(), redacted.length()));
            redacted = redacted.substring(0, start) + redaction.getLabel() + redacted.substring(end);
        }
        return redacted.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String[] pages(byte[] text) {
        return new String(text, StandardCharsets.ISO_8859_1).split("\f", -1);
    }

    // ---------------------------------------------------------------------------------------
    // Formats and archives

    /** Identifies a source from its leading bytes. */
    static FileFormat identify(byte[] data) {
        String head = new String(data, 0, Math.min(data.length, 512), StandardCharsets.ISO_8859_1);
        String lower = head.trim().toLowerCase(Locale.ROOT);
        if (head.startsWith("%PDF")) {
            return FileFormat.FI_PDF;
        } else if (head.startsWith("PK\u0003\u0004") || head.startsWith("PK\u0005\u0006")) {
            return FileFormat.FI_ZIP;
        } else if (head.startsWith("\u0089PNG\r\n\u001a\n")) {
            return FileFormat.FI_PNG;
        } else if (head.startsWith("\u00ff\u00d8\u00ff")) {
            return FileFormat.FI_JPEGFIF;
        } else if (head.startsWith("GIF87a") || head.startsWith("GIF89a")) {
            return FileFormat.FI_GIF;
        } else if (head.startsWith("BM")) {
            return FileFormat.FI_BMP;
        } else if (head.startsWith("II*\u0000") || head.startsWith("MM\u0000*")) {
            return FileFormat.FI_TIFF;
        } else if (head.startsWith("\u001f\u008b")) {
            return FileFormat.FI_GZIP;
        } else if (head.startsWith("{\\rtf")) {
            return FileFormat.FI_RTF;
        } else if (lower.startsWith("<?xml")) {
            return FileFormat.FI_XML;
        } else if (lower.startsWith("<!doctype html") || lower.startsWith("<html")) {
            return FileFormat.FI_HTML;
        }
        for (int i = 0; i < head.length(); i++) {
            char c = head.charAt(i);
            if (c < 0x20 && c != '\n' && c != '\r' && c != '\t' && c != '\f') {
                return FileFormat.FI_UNKNOWN;
            }
        }
        return FileFormat.FI_TEXT;
    }

    /** The entries of a ZIP source, or null when it is no ZIP. */
    private static List<Entry> entries(Doc doc) {
        if (doc.entries != null || identify(doc.data) != FileFormat.FI_ZIP) {
            return doc.entries;
        }
        List<Entry> entries = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(doc.data))) {
            for (ZipEntry zipEntry = zip.getNextEntry(); zipEntry != null; zipEntry = zip.getNextEntry()) {
                Entry entry = new Entry();
                entry.name = zipEntry.getName();
                entry.directory = zipEntry.isDirectory();
                entry.method = zipEntry.getMethod();
                entry.data = zip.readAllBytes();
                entry.dosTime = dosTime(zipEntry.getTime());
                entries.add(entry);
            }
        } catch (IOException e) {
            return null;
        }
        doc.entries = entries;
        return entries;
    }

    /** Packs a time into the DOS date and time form that ZIP files keep. */
    private static int dosTime(long millis) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return ((cal.get(java.util.Calendar.YEAR) - 1980) << 25) | ((cal.get(java.util.Calendar.MONTH) + 1) << 21)
                | (cal.get(java.util.Calendar.DAY_OF_MONTH) << 16) | (cal.get(java.util.Calendar.HOUR_OF_DAY) << 11)
                | (cal.get(java.util.Calendar.MINUTE) << 5) | (cal.get(java.util.Calendar.SECOND) >> 1);
    }

    private static DATreeNode node(Entry entry) {
        return DATreeNode.newBuilder().setName(entry.name).setSize(entry.data.length).setTime(entry.dosTime)
                .setIsDirectory(entry.directory).build();
    }

    private static Entry entry(Doc doc, int index) throws EngineError {
        List<Entry> entries = entries(doc);
        if (entries == null) {
            throw new EngineError(OILinkSccErr.NOTARCHIVEFILE, "the document has no entries");
        }
        if (index < 0 || index >= entries.size()) {
            throw new EngineError(OILinkSccErr.NOITEM, "no entry " + index + " among " + entries.size());
        }
        return entries.get(index);
    }

    private static byte[] range(byte[] data, int begin, int end) throws EngineError {
        if (begin < 0 || end < begin || end > data.length) {
            throw new EngineError(OILinkSccErr.SEEKOUTOFRANGE, "range " + begin + "-" + end + " of " + data.length + " bytes");
        }
        byte[] part = new byte[end - begin];
        System.arraycopy(data, begin, part, 0, part.length);
        return part;
    }

    // ---------------------------------------------------------------------------------------
    // Handles

    private Doc doc(long handle) throws EngineError {
        return find(docs, handle, "document");
    }

    private Export export(long handle) throws EngineError {
        return find(exports, handle, "export");
    }

    private Content content(long handle) throws EngineError {
        return find(contents, handle, "content session");
    }

    private static <T> T find(Map<Long, T> open, long handle, String what) throws EngineError {
        T found = open.get(handle);
        if (found == null) {
            throw new EngineError(OILinkSccErr.INVALIDHANDLE, "no " + what + " with handle " + handle);
        }
        return found;
    }

    // ---------------------------------------------------------------------------------------
    // I/O through the library

    private IOGetFileInfoResponse fileInfo(int ioId) throws IOException {
        return call(ToClient.newBuilder().setType(ToClient.Type.IOGETFILEINFO).setJustIoId(JustIoId.newBuilder().setIoId(ioId)),
                ToNative.Type.IOGETFILEINFORESPONSE).getIoGetFileInfoResponse();
    }

    /** Reads a whole source from the library, which closes it at the end. */
    private byte[] readSource(int ioId) throws IOException {
        send(ToClient.newBuilder().setType(ToClient.Type.IOOPEN).setJustIoId(JustIoId.newBuilder().setIoId(ioId)));
        long size = call(ToClient.newBuilder().setType(ToClient.Type.IOGETFILESIZE).setJustIoId(JustIoId.newBuilder().setIoId(ioId)),
                ToNative.Type.IOGETFILESIZERESPONSE).getIoGetFileSizeResponse().getSize();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        while (data.size() < size) {
            int want = (int) Math.min(CHUNK, size - data.size());
            int count = call(ToClient.newBuilder().setType(ToClient.Type.IOREADBYTES)
                    .setIoReadBytes(IOReadBytes.newBuilder().setIoId(ioId).setPosition(data.size()).setCount(want)),
                    ToNative.Type.IODATA).getIoData().getCount();
            if (count == 0) {
                break;
            }
            byte[] chunk = new byte[count];
            in.readFully(chunk);
            data.write(chunk);
        }
        send(ToClient.newBuilder().setType(ToClient.Type.IODATAEOF).setIoDataEof(IODataEof.newBuilder().setIoId(ioId)));
        return data.toByteArray();
    }

    /** Opens a sink of the library, writes data into it and closes it. */
    private void writeWhole(int ioId, byte[] data) throws IOException {
        send(ToClient.newBuilder().setType(ToClient.Type.IOOPEN).setJustIoId(JustIoId.newBuilder().setIoId(ioId)));
        write(ioId, 0, data);
        send(ToClient.newBuilder().setType(ToClient.Type.IODATAEOF).setIoDataEof(IODataEof.newBuilder().setIoId(ioId)));
    }

    private void write(int ioId, long position, byte[] data) throws IOException {
        for (int done = 0; done < data.length; done += CHUNK * 16) {
            int count = Math.min(CHUNK * 16, data.length - done);
            send(ToClient.newBuilder().setType(ToClient.Type.IOWRITEBYTES)
                    .setIoWriteBytes(IOWriteBytes.newBuilder().setIoId(ioId).setPosition(position + done).setCount(count)));
            out.write(data, done, count);
            out.flush();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Framing: the byte 0xBF, a 4-byte length in native byte order, the message.

    private void ok() throws IOException {
        send(ToClient.newBuilder().setType(ToClient.Type.OK));
    }

    private void replyHandle(ToClient.Type type, long handle) throws IOException {
        send(ToClient.newBuilder().setType(type).setJustHandle(JustHandle.newBuilder().setHandle(handle)));
    }

    private ToNative call(ToClient.Builder request, ToNative.Type expected) throws IOException {
        send(request);
        ToNative reply = read();
        if (reply.getType() != expected) {
            throw new IOException("expected " + expected + " but received " + reply.getType());
        }
        return reply;
    }

    private void send(ToClient.Builder message) throws IOException {
        byte[] body = message.build().toByteArray();
        ByteBuffer header = ByteBuffer.allocate(5).order(ByteOrder.nativeOrder());
        header.put((byte) 0xBF).putInt(body.length);
        out.write(header.array());
        out.write(body);
        out.flush();
    }

    /** Reads the next message; the end of input or an EXIT ends the process. */
    private ToNative read() throws IOException {
        int check = in.read();
        if (check < 0) {
            System.exit(0);
        }
        byte[] length = new byte[4];
        in.readFully(length);
        if (check != 0xBF) {
            throw new IOException("check byte " + check + " is not 0xBF");
        }
        byte[] body = new byte[ByteBuffer.wrap(length).order(ByteOrder.nativeOrder()).getInt()];
        in.readFully(body);
        ToNative message = ToNative.parseFrom(body);
        if (message.getType() == ToNative.Type.EXIT) {
            if (log != null) {
                log.println(pid + " EXIT");
            }
            System.exit(0);
        }
        return message;
    }
}

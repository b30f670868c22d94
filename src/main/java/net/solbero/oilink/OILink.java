/*
 * Runs a separate native executable as a child process and exchanges length-framed protobuf
 * messages with it over the child's stdin and stdout. The static init method finds the executable,
 * copies flags from system properties into shared static fields and records the outcome in a
 * shared OILinkStatus. Each OILink instance then launches its own child through startProcess,
 * which waits for an IMHERE frame and then a READY round trip. Every public DA, EX and CA request
 * method sends one ToNative message and then calls waitForMessage. That loop keeps reading
 * ToClient frames and serves the child's I/O and callback requests until the awaited reply
 * arrives. Each data source or sink the child may touch is registered in the files map under an
 * integer ioId, so the child can open, read, write, size and close it by number.
 */
package net.solbero.oilink;

import com.google.protobuf.ByteString;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Starts the OILink native process and talks to it over its standard streams
 * using length-prefixed protobuf messages.
 */

public class OILink implements OILinkMonitor.ProcessOwner {

    /**
     * Shared by all instances. init writes it, getStatus returns it, and startExe reads the
     * executable path from it. It must therefore hold an executable before any constructor runs,
     * or starting the child fails.
     */
    static OILinkStatus status = null;

    // check if running on Windows OS
    public static final boolean isWindows;

    static {
        String os = System.getProperty("os.name");
        // Any os.name beginning with "Windows" counts as Windows. On Windows, init looks for the
        // Windows executable name, and startExe skips both the sudo prefix and the MALLOC_CHECK_
        // variable.
        isWindows = os.startsWith("Windows");
    }

    /**
     * True only when the two-argument constructor is used. It makes startExe prefix the command
     * with sudo on non-Windows systems, and it changes how startProcess reads an exit code from a
     * child that quits at once.
     */
    private boolean hasCredentials;
    /**
     * Passed to sudo -u as the account the child runs under.
     */
    private String username;
    private String password;

    /**
     * Null whenever no live child is known. isAlive, endProcess, startProcess and
     * handleErrorMessage all set it to null, and the liveness check in readBytes treats null as a
     * dead process.
     */
    private Process nativeProcess;
    /**
     * Taken from the IMHERE message; in this file it is only printed in debug output.
     */
    private int nativeProcessId;
    /**
     * The child's stdin. Every ToNative frame and every raw IODATA payload is written here.
     */
    private OutputStream nativeCin;
    /**
     * The child's stdout. Frames and the unframed byte payloads that follow IO messages share this
     * stream, so readPBMessage, readBytes and blockingRead must never interleave their reads.
     */
    InputStream nativeCout;

    /**
     * Maps each ioId sent to the child to the BasicIO it names. Entries are added whenever a
     * source, sink or callback result is handed over. They are removed on IODATAEOF for that id
     * and all cleared by DACloseDocument.
     */
    Map<Integer, BasicIO> files = new HashMap<Integer, BasicIO>();
    /**
     * The next ioId to hand out. It only grows, so ids are never reused, even after files is
     * cleared. Starting from 0, a DAOpenDocument followed by an EXOpenExport registers ids 0 and
     * 1.
     */
    int maxFileId = 0;

    /**
     * Fallback callback, bound to this instance in initInstance. EXOpenExport and setCallback use
     * it when they are given null.
     */
    OILinkCallback defaultCallback;
    /**
     * The active callback for new-file, open-file, new-page, page-info, temp-file and redaction
     * messages. It stays null until EXOpenExport or setCallback assigns it, and the handlers call
     * it without a null check.
     */
    OILinkCallback callback = null;

    /**
     * Process-wide switches. init sets each one from whether a system property of the matching
     * name exists, whatever its value. startExe reads them when it builds the command line and the
     * stderr reader.
     */
    static boolean printDebug = false;
    static boolean printDebugIo = false;
    static boolean noSourceCache = false;
    static boolean noSinkCache = false;
    static boolean redirectStdErr = false;
    /**
     * A flat name/value array set through setAdditionalEnv: each even index holds a variable name
     * and the following odd index holds its value. startExe applies it.
     */
    static String[] additionalEnv = null;

    /**
     * Parent directories of the current output sink, input source and template file. Each is null
     * when the BasicIO has no underlying File. EXOpenExport, the DAOpen methods and DASetOption
     * with key 3 set them; the close methods clear them; the package getters expose them.
     */
    File outputDirectory = null;
    File inputDirectory = null;
    File templateDirectory = null;

    /**
     * The position blockingRead expects for the next chunk. EXRunExport resets it to 0, and each
     * accepted chunk adds its count.
     */
    private long blockingReadTracker;
    /**
     * A running total fed by increaseAge. Nothing in this class reads it except getAge.
     */
    private int age = 0;

    /**
     * @exclude
     */
    public final static int DEFAULT_PROCESSRESETTHRESHOLD = 200;
    /**
     * Process-wide reset threshold. init overwrites it first from its argument and then from the
     * OILinkResetThreshold property; this class only stores and returns it.
     */
    static int m_OILinkResetThreshold = DEFAULT_PROCESSRESETTHRESHOLD;

    /**
     * @exclude
     */
    public static int getOILinkResetThreshold() {
        return m_OILinkResetThreshold;
    }

    /**
     * Optional listener. handleNewTempFileInfo skips the notification while it is null.
     */
    private OILinkNotifications m_Notifier = null;

    public OILink() throws IOException {
        // Both constructors fix the credential mode before initInstance runs, because startExe
        // reads it while building the command.
        hasCredentials = false;
        initInstance();
    }

    public OILink(String username, String password) throws IOException {
        hasCredentials = true;
        this.username = username;
        this.password = password;
        initInstance();
    }

    private void initInstance() throws IOException {
        // Clears the handle so that startProcess always takes its launch path for a new instance.
        nativeProcess = null;
        // The default callback is created before the child starts, so setCallback(null) and
        // EXOpenExport can fall back to it. A constructor that returns normally means the child
        // has answered READY, since startProcess throws on every failed start or handshake.
        defaultCallback = new OILinkCallback();
        defaultCallback.setOILink(this);
        startProcess();
    }

    /**
     * @exclude
     *
     * Start the OILink native process with the default settings.
     *
     * @return The {@link OILinkStatus}.
     * Check the result of {@link OILinkStatus#isAvailable()} to see if
     * the OILink process started. 
     *
     * @see OILink#init(String, int)
     */
    public static OILinkStatus init() {
        // Uses the default threshold of 200. A null location lets init fall back to the
        // OILinkLocation property or to the directory of the code source.
        return init(null, DEFAULT_PROCESSRESETTHRESHOLD);
    }

    /**
     * @exclude
     *
     * Starts the OILink native process.
     *
     * @return The {@link OILinkStatus}.
     * Check the result of {@link OILinkStatus#isAvailable()} to see if
     * the OILink process started. 
     *
     * @see OILink#init()
     */
    public static synchronized OILinkStatus init(String location, int processResetThreshold) {
        // A status that is already available is returned unchanged, so later calls ignore their
        // arguments. An unavailable status is replaced by a fresh one, and every check runs again.
        if (status != null && status.isAvailable()) {
            return status;
        }
        status = new OILinkStatus();

        // Each flag depends only on whether the property is set, not on its value.
        redirectStdErr = System.getProperty("OILinkRedirectStderr") != null;

        printDebugIo = System.getProperty("OILinkPrintDebugIo") != null;

        // OILinkPrintDebug also forces stderr redirection, whatever OILinkRedirectStderr says.
        printDebug = System.getProperty("OILinkPrintDebug") != null;
        if (printDebug) {
            redirectStdErr = true;
        }

        noSourceCache = System.getProperty("OILinkNoSourceCache") != null;

        noSinkCache = System.getProperty("OILinkNoSinkCache") != null;

        // get the threshold
        m_OILinkResetThreshold = processResetThreshold;
        // The property wins over the argument. With init(null, 200) and -DOILinkResetThreshold=50
        // the threshold becomes 50, while a value such as "abc" makes init return an unavailable
        // status carrying the parse message.
        String resetThresholdString = System.getProperty("OILinkResetThreshold");
        if (resetThresholdString != null) {
            int val;
            try {
                val = Integer.parseInt(resetThresholdString);
            } catch (NumberFormatException ex) {
                status.setProblem(ex.getMessage());
                status.setAvailable(false);
                return status;
            }
            if (val != m_OILinkResetThreshold) {
                m_OILinkResetThreshold = val;
            }
        }

        // The location is resolved in this order: the argument, then the OILinkLocation property,
        // then the directory that holds this class's code source.
        if (null == location) {
            location = System.getProperty("OILinkLocation");
        }

        File jarDir = null;
        File oiHomeDir;
        if (location == null) {
            File fileFromClass;
            try {
                // getSchemeSpecificPart turns the code-source URI into a file path. For a jar in
                // lib/, jarDir is lib and the first candidate home is lib/oit.
                fileFromClass = new File(OILink.class.getProtectionDomain().getCodeSource().getLocation().toURI().getSchemeSpecificPart());
            } catch (URISyntaxException ex) {
                status.setProblem("The syntax of the URI to Outside In's JAR (" + OILink.class.getProtectionDomain().getCodeSource().getLocation() + ") is invalid");
                status.setAvailable(false);
                return status;
            }
            jarDir = fileFromClass.getParentFile();
            oiHomeDir = new File(jarDir, "oit");
        } else {
            oiHomeDir = new File(location);
        }
        // if the oiHomeDir doesn't exit, check if the OILINK executable exists in the directory of the jar
        if (!(oiHomeDir.exists()&&oiHomeDir.isDirectory())) {
            // if jarDir is null, the user passed the necessary information in and the requested resources do not exist
            if (jarDir == null) {
                // Only an explicit location can reach this failure, since jarDir stays null in
                // that case. When a derived oit directory is missing, the search falls back to
                // jarDir itself instead.
                status.setProblem("The default Outside In directory (" + oiHomeDir + ") does not exist");
                status.setAvailable(false);
                return status;
            }
            // reset oiHomeDir to the directory of the jar
            oiHomeDir = jarDir;
        }

        // The executable must be a regular file inside the chosen home directory, named OILink.exe
        // on Windows or oilink elsewhere.
        File exe = new File(oiHomeDir, isWindows?"OILink.exe":"oilink");
        if (!exe.exists() || !exe.isFile()) {
            status.setProblem("The Outside In executable (" + exe + ") does not exist");
            status.setAvailable(false);
            return status;
        }
        // Recorded before the instance is built, because startExe reads status.getExecutable to
        // form the command.
        status.setExecutable(exe);

        OILink oilink = null;
        try {
            // Building an instance launches the child and completes the IMHERE and READY
            // handshake. Any IOException from that, or from the version query, marks the status
            // unavailable and carries its message.
            oilink = new OILink();

            if (oilink.nativeProcess != null) {
                status.setAvailable(true);
                // Version data comes from a COREVERSIONINFO round trip and stays null if the child
                // answers with any other type.
                status.setVersionInfo(oilink.getVersionInfo());
                return status;
            } else {
                status.setProblem("Failed to start OILink executable");
                status.setAvailable(false);
                return status;
            }
        } catch (IOException ex) {
            status.setProblem(ex.getMessage());
            status.setAvailable(false);
            return status;
        } finally {
            // Runs both on success and after an IOException thrown by getVersionInfo. Any instance
            // whose constructor returned is passed to OILinkMonitor.addProcessOwner, after a call
            // to OILinkMonitor.use.
            if (oilink != null) {
                OILinkMonitor.use();
                OILinkMonitor.addProcessOwner(oilink);
            }
        }
    }

    /**
     * @exclude
     *
     * Returns the status for the OILink native process started in the {@link OILink#init()} static method.
     *
     * @return The {@link OILinkStatus}.
     * Check the result of {@link OILinkStatus#isAvailable()}
     * to see if the OILink process is started.
     *
     * @see OILink#init()
     */
    public static OILinkStatus getStatus() {
        return status;
    }

    /**
     * @exclude
     */
    public static synchronized void setAdditionalEnv(String[] additionalEnv) {
        // The array is stored without copying and read at the next startExe, so it affects only
        // children started afterwards.
        OILink.additionalEnv = additionalEnv;
    }

    /**
     * @exclude
     */
    public void increaseAge(int size) {
        age += size;
    }

    /**
     * @exclude
     */
    public int getAge() {
        return age;
    }

    /**
     * @exclude
     */
    public boolean isAlive() {
        // exitValue throws IllegalThreadStateException while the child is still running. If it
        // returns, the child has exited, so this method drops the handle and closes the streams
        // before it answers false. A liveness query can therefore change state.
        if (nativeProcess == null) {
            return false;
        } else {
            try {
                nativeProcess.exitValue();
                nativeProcess = null;
                closeNativeIO();
                return false;
            } catch(IllegalThreadStateException e) {
                return true;
            }
        }
    }

    /**
     * @exclude
     */
    @Override
    public void endProcess() {
        if (printDebug) {
            System.out.println("endProcess begin");
        }
        if (nativeProcess == null) {
            if (printDebug) {
                System.out.println("endProcess nativeProcess == null");
            }
            return;
        }
        try {
            // The child has already exited, so only the local handle and its streams need
            // releasing.
            nativeProcess.exitValue();
            nativeProcess = null;
            closeNativeIO();
            if (printDebug) {
                System.out.println("endProcess nativeProcess has exited");
            }
        } catch(IllegalThreadStateException e) {
            if (printDebug) {
                System.out.println("endProcess sending Exit message");
            }
            try {
                // The child is still running, so it is asked to exit. A failed send is only
                // logged, because the destroy step below still ends a child that never read the
                // request.
                sendPBMessage(OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.EXIT).build());
            } catch(IOException e1) {
                if (printDebug) {
                    System.out.println("endProcess Exit send got exception " + e1);
                }
            }
            try {
                // Gives the child 100 ms to exit on its own before the second exitValue check
                // decides whether to destroy it.
                Thread.sleep(100);
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
            try {
                if (printDebug) {
                    System.out.println("endProcess checking exit value");
                }
                nativeProcess.exitValue();
                if (printDebug) {
                    System.out.println("endProcess nativeProcess has exited");
                }
            }catch(IllegalThreadStateException e2) {
                nativeProcess.destroy();
                if (printDebug) {
                    System.out.println("endProcess nativeProcess was destroyed");
                }
            }
            // Cleared on both outcomes of the running branch, so the next startProcess launches a
            // new child.
            nativeProcess = null;
            closeNativeIO();
        }
    }

    private boolean checkReady() throws IOException {
        // One direct round trip: the very next frame must be READY. This does not go through
        // waitForMessage, so a callback or I/O request that arrives first also fails the check and
        // throws.
        sendPBMessage(OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.READY).build());
        OILinkMessages.ToClient msg = readPBMessage();
        if (msg.getType() != OILinkMessages.ToClient.Type.READY) {
            if (printDebug) {
                System.out.println("OILink not ready");
            }
            throw new OILinkException("Ready message did not produce Ready response from native process, instead received " + msg);
        }
        return true;
    }

    void startProcess() throws IOException {
        if (printDebug) {
            System.out.println("startProcess begin");
        }
        // First drops a handle whose child has already exited, so the code below sees null and
        // relaunches.
        if (nativeProcess != null) {
            try {
                nativeProcess.exitValue();
                nativeProcess = null;
                closeNativeIO();
            } catch(IllegalThreadStateException e) {
                if (printDebug) {
                    System.out.println("OILink process still running, ok");
                }
            }
        }

        // if the process exists and is still running, attempt to send it Ready
        // if this Ready produces a bad response from OILink an exception will be thrown
        if (nativeProcess != null) {
            // A reused child that fails the READY round trip is ended. That leaves nativeProcess
            // null, so the launch branch below starts a replacement.
            try {
                if (checkReady()) {
                    return;
                }
            } catch(IOException ioe) {
                if (printDebug) {
                    System.out.println("Killing OILink");
                }
                endProcess();
            }
        }

        // if the process doesn't exist or does exist and didn't respond to Ready, we get here
        if (nativeProcess == null) {
            startExe();

            // sleep so that if the exe instantly dies, we'll get an exit value
            try {
                Thread.sleep(500);
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }

            try {
                // exitValue returning here means the child quit within the 500 ms window. Every
                // path through this try block then ends in an exception.
                int val = nativeProcess.exitValue();
                nativeProcess = null;
                // Under sudo -n, an exit code of 1 is reported as sudo being unable to run the
                // command, rather than as an error from the child.
                if (hasCredentials && 1 == val) {
                    closeNativeIO();
                    throw new OILinkException("There was an error running oilink with sudo. This could be a configuration/permission problem or sudo cannot execute the oilink command");
                }
                if (!hasCredentials && 0 != val) {
                    // Without sudo, a non-zero exit may have left an ERRORRESPONSE frame in the
                    // pipe. It is read before the streams close and rethrown as OILinkErrorCode.
                    // If nothing is buffered, readBytes finds nativeProcess already null and
                    // throws after 2000 empty polls.
                    OILinkMessages.ToClient msg = readPBMessage();
                    if(msg.getType() == OILinkMessages.ToClient.Type.ERRORRESPONSE){
                        closeNativeIO();
                        handleErrorMessage(msg.getErrorResponse(), "startProcess");
                    }
                }
                closeNativeIO();
                // Reached for exit code 0, for a sudo exit code other than 1, or when the frame
                // that was read was not an error.
                throw new OILinkException("Failed to start the OILink native process " + status.getExecutable().getAbsolutePath() + " returned " + val);
            } catch(IllegalThreadStateException e) {
                // process should be running at this point
                // lets try and read IMHERE
                OILinkMessages.ToClient msg = readPBMessage();
                // The first message from a new process must be IMHERE. Otherwise the process is
                // ended; an ERRORRESPONSE becomes an OILinkErrorCode, and anything else fails with
                // the message it received.
                if (msg.getType() != OILinkMessages.ToClient.Type.IMHERE) {
                    endProcess();
                    if(msg.getType() == OILinkMessages.ToClient.Type.ERRORRESPONSE){
                        handleErrorMessage(msg.getErrorResponse(), "startProcess");
                    }
                    throw new OILinkException("Expected message " + OILinkMessages.ToClient.Type.IMHERE + " but received " + msg + "from OILink native process");
                }
                // A running child answered IMHERE. Its process id is kept for debug output in the
                // DAOpen methods.
                nativeProcessId = msg.getImHere().getProcessId();
            }
        }
        if (nativeProcess == null) {
            throw new OILinkException("Failed to start the OILink native process");
        }

        // at this point the OILink process should be alive
        // check that it responds to Ready
        checkReady();
    }

    private void startExe() throws OILinkException {
        // Cleared first, so a failed start leaves no streams from an earlier child in place.
        nativeCin = null;
        nativeCout = null;

        try {
            if (printDebug) {
                System.out.println("starting OILink");
            }
            List<String> cmd = new ArrayList<String>();
            // With credentials on a non-Unix check skipped, a user svc and debug on, the command
            // becomes: sudo -n -k -u svc /abs/path/oilink DEBUG.
            if (hasCredentials && !isWindows) {
                cmd.add("sudo");
                cmd.add("-n"); // Don't ask, fail if no-credentials not available
                cmd.add("-k"); // Ignore previous sudo command credential caching
                cmd.add("-u");
                cmd.add(username);
            }
            // The executable path comes from the shared status, so init must already have found
            // and recorded it.
            cmd.add(status.getExecutable().getAbsolutePath());
            // Fixed words appended after the path, in the order DEBUG, DEBUGIO, NOSOURCECACHE,
            // NOSINKCACHE, each added only when its static flag is set.
            if (printDebug) {
                cmd.add("DEBUG");
            }
            if (printDebugIo) {
                cmd.add("DEBUGIO");
            }
            if (noSourceCache) {
                cmd.add("NOSOURCECACHE");
            }
            if (noSinkCache) {
                cmd.add("NOSINKCACHE");
            }
            ProcessBuilder pb = new ProcessBuilder(cmd);
            // ProcessBuilder.environment starts as a copy of this JVM's environment, so the
            // changes below apply only to the child.
            Map<String, String> env = pb.environment();

            if (!isWindows) {
                env.put("MALLOC_CHECK_", "2");
            }

            // Elements are read two at a time, and an odd trailing element is ignored. A
            // five-element array sets two variables, from indexes 0-1 and 2-3.
            if (additionalEnv != null) {
                for (int i = 0; i < additionalEnv.length / 2; i++) {
                    String name = additionalEnv[i * 2];
                    String value = additionalEnv[i * 2 + 1];
                    if (printDebug) {
                        System.out.println("Adding to OILink environment " + name + "=" + value);
                    }
                    env.put(name, value);
                }
            }

            nativeProcess = pb.start();
            // From the child's side, getOutputStream is its stdin and getInputStream is its
            // stdout. All protocol traffic flows through these two streams.
            nativeCin = nativeProcess.getOutputStream();
            nativeCout = nativeProcess.getInputStream();
            if (redirectStdErr) {
                // A named thread drains stderr one byte at a time. It casts each byte to char and
                // prints every newline-terminated line to System.err, dropping NUL and
                // carriage-return bytes. The loop ends at end of stream, and any Throwable ends
                // the thread silently.
                final InputStream nativeCerr = nativeProcess.getErrorStream();
                new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                StringBuilder sb = new StringBuilder();
                                int c = nativeCerr.read();
                                while (c != -1) {
                                    if (c == '\n') {
                                        System.err.println(sb.toString());
                                        sb.setLength(0);
                                    } else if (c != 0 && c != '\r') {
                                        sb.append((char) c);
                                    }
                                    c = nativeCerr.read();
                                }
                            } catch (Throwable e) {
                                // ignore
                            }
                        }
                    }, "OILink stderr redirector").start();
            }
        } catch (IOException ex) {
            // Both launch failures are wrapped in OILinkException. nativeProcess then keeps the
            // value it had before pb.start.
            throw new OILinkException("Cannot start the OILink process", ex);
        } catch (SecurityException ex) {
            throw new OILinkException("Cannot start the OILink process", ex);
        }
    }

    /**
     * Close failures are ignored. The fields are nulled so that later sends and reads fail at once
     * with an OILinkException about a null stream, instead of using a closed one.
     */
    void closeNativeIO () {
        if (nativeCin != null) {
            try {
                nativeCin.close();
            } catch (IOException ex) {
                // ignore
            }
            nativeCin = null;
        }
        if (nativeCout != null) {
            try {
                nativeCout.close();
            } catch (IOException ex) {
                // ignore
            }
            nativeCout = null;
        }
    }

    /**
     * Public way to register a BasicIO under the next ioId, the same way the DA and EX methods
     * register their sources and sinks internally.
     */
    public int getIoIdForFile(BasicIO file) throws IOException {
        int ioId = maxFileId++;
        files.put(ioId, file);
        return ioId;
    }

    private OITVersion getVersionInfo() throws IOException {
        OITVersion version = null;
        // Reads the next frame directly rather than through waitForMessage. Any type other than
        // COREVERSIONRESPONSE gives null instead of an error.
        sendPBMessage(OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.COREVERSIONINFO).build());
        OILinkMessages.ToClient msg = readPBMessage();
        if (msg.getType() == OILinkMessages.ToClient.Type.COREVERSIONRESPONSE) {
            OILinkMessages.CoreVersionInfo versionInfo = msg.getVersionInformation();
            version = new OITVersion(versionInfo.getStrVersion(), versionInfo.getBuildDate(), versionInfo.getBuildTime());
        }
        return version;
    }

    private void respondToRead(OILinkMessages.IOReadBytes msg) throws IOException {
        if (printDebug) {
            System.out.println("Received Read message position:" + msg.getPosition() + " count:" + msg.getCount() + " id:" + msg.getIoId());
        }
        int ioId = msg.getIoId();
        // A negative or unknown id throws before any reply is written, so the child receives no
        // IODATA for that request.
        if (ioId < 0 || !files.containsKey(ioId)) {
            throw new IOException("ioId of " + ioId + " is out of range");
        } else {
            BasicIO file = files.get(ioId);
            // The buffer is sized to the requested count, and readAt fills it from the requested
            // position.
            ByteBuffer out = ByteBuffer.allocate(msg.getCount());
            out.order(ByteOrder.nativeOrder());
            int count = 0;
            try {
                count = file.readAt(msg.getPosition(), out);
                // Both a -1 from readAt and an EOFException become a zero-length reply rather than
                // an error.
                if (count == -1) {
                    count = 0;
                }
            } catch (EOFException e) {
                count = 0;
            }
            // Position 0 and limit count expose exactly the bytes read. If 4096 are requested and
            // readAt returns 1000, the IODATA header says 1000 and 1000 raw bytes follow.
            out.position(0);
            out.limit(count);
            OILinkMessages.ToNative.Builder builder = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.IODATA);
            builder.setIoData(OILinkMessages.IOData.newBuilder().setCount(count).setIoId(msg.getIoId()));
            // Order matters: the IODATA frame announces the count first, then sendBytes writes the
            // raw bytes without a frame. For a count of 0, sendBytes writes nothing at all.
            sendPBMessage(builder.build());
            this.sendBytes(out);
        }
    }

    private void respondToGetFileSize(OILinkMessages.JustIoId msg) throws IOException {
        int ioId = msg.getIoId();
        // Answers with the size the BasicIO reports. An unknown id throws without sending a reply.
        if (!files.containsKey(ioId)) {
            throw new IOException("ioId of " + ioId + " is out of range");
        } else {
            BasicIO file = files.get(ioId);
            OILinkMessages.ToNative.Builder builder = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.IOGETFILESIZERESPONSE);
            builder.setIoGetFileSizeResponse(OILinkMessages.IOGetFileSizeResponse.newBuilder().setSize(file.getSize()));
            sendPBMessage(builder.build());
        }
    }

    private void handleNewFileInfo(OILinkMessages.NewFileInfoCallback msg) throws IOException {
        if (printDebug) {
            System.out.println(msg);
        }
        try {
            // Informational only. An IOException from the callback is swallowed and printed only
            // in debug mode, and nothing is sent back. Absent path and url fields are passed as
            // null.
            callback.newFileInfo(msg.getParentOutputId(), msg.getOutputId(), msg.getAssociation(), msg.hasPath() ? msg.getPath() : null, msg.hasUrl() ? msg.getUrl() : null);
        } catch (IOException ioe) {
            if (printDebug) {
                ioe.printStackTrace();
            }
        }
    }

    private void handleNewTempFileInfo(OILinkMessages.NewTempFileInfoCallback msg) {
        if (printDebug) {
            System.out.println("handleNewTempFileInfo");
        }

        // Forwards the temp file path to the notifier when one is set. No reply goes to the child.
        if(m_Notifier != null) {
            m_Notifier.OnTempFileCreated(msg.getPath());
        }
    }

    private void respondToCreateNewFile(OILinkMessages.CreateNewFileCallback msg) throws IOException {
        if (printDebug) {
            System.out.println(msg);
        }
        OILinkCallback.CreateNewFileResponse response = null;
        try {
            // An IOException from the callback is treated as a null response, which then goes
            // through the association checks below.
            response = callback.createNewFile(msg.getParentOutputId(), msg.getOutputId(), msg.getAssociation(), msg.hasPath() ? msg.getPath() : null);
        } catch (IOException ioe) {
            if (printDebug) {
                ioe.printStackTrace();
            }
        }
        // COPY must get null and REQUIREDNAME must get a response; any other association accepts
        // either. A violation throws before CREATENEWFILERESPONSE is sent.
        switch (msg.getAssociation()) {
            case COPY:
                if (response != null) {
                    throw new OILinkException("createNewFile with association of COPY is informational only and must return null");
                }
                break;
            case REQUIREDNAME:
                if (response == null) {
                    throw new OILinkException("createNewFile with association of REQUIREDNAME must return a CreateNewFileResponse object");
                }
                break;
            default:
                break;
        }
        OILinkMessages.ToNative.Builder builder = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.CREATENEWFILERESPONSE);
        // A response registers its sink under a new ioId, so later IOWRITEBYTES for that id land
        // in it, and the caller's url is sent back. A null response tells the child to use its
        // defaults.
        if (response != null) {
            int ioId = maxFileId++;
            files.put(ioId, response.getSink());
            builder.setCreateNewFileResponse(OILinkMessages.CreateNewFileResponse.newBuilder().setUseDefaults(false).setIoId(ioId).setUrl(response.getUrl()));
        } else {
            builder.setCreateNewFileResponse(OILinkMessages.CreateNewFileResponse.newBuilder().setUseDefaults(true));
        }
        sendPBMessage(builder.build());
    }

    private void respondToOpenFile(OILinkMessages.OpenFileCallback msg) throws IOException {
        if (printDebug) {
            System.out.println(msg);
        }
        OILinkCallback.OpenFileResponse response = null;
        try {
            response = callback.openFile(msg.getFileType(), msg.getFileName());
        } catch (IOException ioe) {
            if (printDebug) {
                ioe.printStackTrace();
            }
        }
        OILinkMessages.ToNative.Builder builder = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.OPENFILERESPONSE);
        // Same pattern as file creation. A handled open registers the returned sink under a new
        // ioId and answers wasHandled=true with that id. Null, or a swallowed IOException, answers
        // wasHandled=false.
        if (response != null) {
            int ioId = maxFileId++;
            files.put(ioId, response.getSink());
            if (printDebug) {
                System.out.println("OPENFILECALLBACK returning ioId " + ioId);
            }
            builder.setOpenFileResponse(OILinkMessages.OpenFileResponse.newBuilder().setWasHandled(true).setIoId(ioId));
        } else {
            builder.setOpenFileResponse(OILinkMessages.OpenFileResponse.newBuilder().setWasHandled(false));
        }
        sendPBMessage(builder.build());
    }

    /**
     * Replies with an empty MarginText when the callback returns null or throws, so the native
     * side always gets its reply. A failed send is thrown to the caller.
     */
    private void respondToNewPage(OILinkMessages.NewPageCallback msg) throws IOException {
        if (printDebug) {
            System.out.println(msg);
        }
        OILinkMessages.MarginText callbackValue = null;
        try {
            callbackValue = callback.newPageResponse(msg.getDwPageNumber());
        } catch (RuntimeException re) {
            if (printDebug) {
                re.printStackTrace();
            }
        }
        OILinkMessages.ToNative.Builder builder = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.NEWPAGECALLBACKRESPONSE);
        if (callbackValue != null) {
            builder.setNewPageCallbackResponse(callbackValue);
        } else {
            // Passes an empty builder, which protobuf builds when it is set on the response.
            builder.setNewPageCallbackResponse(OILinkMessages.MarginText.newBuilder());
        }
        sendPBMessage(builder.build());
    }

    private void respondToPageInfo(OILinkMessages.PageInfoCallback msg) {
        if (printDebug) {
            System.out.println(msg);
        }
        // Slide notes arrive as one string and are split on newlines, so "a\nb" reaches the
        // callback as two entries. Nothing is sent back to the child.
        if (msg.hasSlidenotes()) {
            callback.pageInfoSlideNotes(msg.getDwPageNumber(), msg.getSlidenotes().split("\n"));
        }
        if (msg.hasBHidden()) {
            // bHidden is inverted, so hidden=true is reported as visibility false.
            callback.pageInfoVisibility(msg.getDwPageNumber(), !msg.getBHidden());
        }
    }

    private void respondToCreateTempFile() throws IOException {
        OILinkCallback.CreateTempFileResponse response = null;
        try {
            response = callback.createTempFile();
        } catch (IOException ioe) {
            // ignore
        }
        OILinkMessages.ToNative.Builder builder = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.CREATENEWTEMPFILERESPONSE);
        // Like create and open: a response registers its sink under a new ioId that is sent back.
        // Null, or a swallowed IOException, sends a response with no ioId set.
        if (response != null) {
            int ioId = maxFileId++;
            files.put(ioId, response.getSink());
            builder.setCreateNewTempFileResponse(OILinkMessages.CreateNewTempFileResponse.newBuilder().setIoId(ioId));
        } else {
            builder.setCreateNewTempFileResponse(OILinkMessages.CreateNewTempFileResponse.newBuilder());
        }
        sendPBMessage(builder.build());
    }

    private void respondToGetFileInfo(OILinkMessages.JustIoId msg) throws IOException {
        int ioId = msg.getIoId();
        if (!files.containsKey(ioId)) {
            throw new IOException("ioId of " + ioId + " is out of range");
        } else {
            BasicIO file = files.get(ioId);
            OILinkMessages.ToNative.Builder builder = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.IOGETFILEINFORESPONSE);
            // There are three reply shapes. A File yields its canonical path and name; otherwise a
            // non-null name is sent alone; otherwise neither is sent, and both contains flags are
            // false.
            File f = file.getUnderlyingFile();
            if (f != null) {
                // getCanonicalPath can throw IOException, which propagates before any reply is
                // sent.
                builder.setIoGetFileInfoResponse(OILinkMessages.IOGetFileInfoResponse.newBuilder().setContainsPath(true).setPath(f.getCanonicalPath()).setContainsName(true).setName(f.getName()));
            } else {
                String name = file.getUnderlyingFileName();
                if (name != null) {
                    builder.setIoGetFileInfoResponse(OILinkMessages.IOGetFileInfoResponse.newBuilder().setContainsPath(false).setContainsName(true).setName(name));
                } else {
                    builder.setIoGetFileInfoResponse(OILinkMessages.IOGetFileInfoResponse.newBuilder().setContainsPath(false).setContainsName(false));
                }
            }
            sendPBMessage(builder.build());
        }
    }

    private void handlePageHasRedaction(OILinkMessages.EXPageHasRedaction msg) {
        // Informational only, with no reply. A message without a page number is logged to stdout
        // even when debug output is off.
        if (msg.hasDwPageNumber()) {
            if (printDebug) {
                System.out.println(" Page Index having Redaction Received");
            }
            long pageIdx = msg.getDwPageNumber();
            callback.pageHasRedaction(pageIdx);
        } else {
            System.out.println(" handlePageHasRedaction :: No Page Index from OILink");
        }
    }

    /**
     * Blocks on the next frame, so callers must send their request first. Frames are read one at a
     * time and each request from the child is served inline, until the awaited type arrives; that
     * frame is then returned to the caller.
     */
    OILinkMessages.ToClient waitForMessage(OILinkMessages.ToClient.Type waitFor, String caller) throws IOException {
        OILinkMessages.ToClient msg = null;
        if (printDebug) {
            System.out.println("waitForMessage BEGINS, waiting for " + waitFor);
        }
        boolean waiting = true;
        while (waiting) {
            msg = readPBMessage();
            if (printDebug) {
                System.out.println("waitForMessage receives " + msg.getType());
            }
            // When the wait is for IOWRITEBYTES, IODATAEOF also ends it, which lets blockingRead
            // detect the end of output. For any other awaited type, both of these are served in
            // the switch below.
            if (msg.getType() == waitFor || (waitFor == OILinkMessages.ToClient.Type.IOWRITEBYTES && msg.getType() == OILinkMessages.ToClient.Type.IODATAEOF)) {
                waiting = false;
            } else {
                switch (msg.getType()) {
                // Requests that need a reply write it before the next frame is read, which keeps
                // requests and answers in step with the child.
                case IOREADBYTES:
                    respondToRead(msg.getIoReadBytes());
                    break;
                case IOGETFILESIZE:
                    respondToGetFileSize(msg.getJustIoId());
                    break;
                case IOGETFILEINFO:
                    respondToGetFileInfo(msg.getJustIoId());
                    break;
                case IOOPEN: {
                    OILinkMessages.JustIoId im = msg.getJustIoId();
                    if (files.containsKey(im.getIoId())) {
                        // IOOPEN only calls open on the BasicIO and sends no reply.
                        files.get(im.getIoId()).open();
                    } else {
                        throw new IllegalArgumentException("IO id of " + im.getIoId() + " is invalid");
                    }
                    break;
                }
                case IODATAEOF: {
                    OILinkMessages.IODataEof im = msg.getIoDataEof();
                    // Closes the sink and forgets its id, so any later message for the same id
                    // fails as invalid.
                    if (!files.isEmpty() && files.containsKey(im.getIoId())) {
                        files.get(im.getIoId()).close();
                        files.remove(im.getIoId());
                    } else {
                        throw new IllegalArgumentException("IO id of " + im.getIoId() + " is invalid");
                    }
                    break;
                }
                case IOWRITEBYTES: {
                    OILinkMessages.IOWriteBytes im = msg.getIoWriteBytes();
                    if (!files.isEmpty() && files.containsKey(im.getIoId())) {
                        if (printDebug) {
                            System.out.println("   received " + im.getCount() + " bytes for position " + im.getPosition() + " to ioId " + im.getIoId());
                        }
                        // The count raw bytes follow the IOWRITEBYTES frame without framing. They
                        // must be read off stdout before the next frame, and are then written at
                        // the given position.
                        ByteBuffer buffer = this.readBytes(im.getCount());
                        BasicIO file = files.get(im.getIoId());
                        file.writeAt(im.getPosition(), buffer);
                    } else {
                        throw new IllegalArgumentException("IO id of " + im.getIoId() + " is invalid");
                    }
                    break;
                }
                case NEWFILEINFOCALLBACK:
                    handleNewFileInfo(msg.getNewFileInfoCallback());
                    break;
                case CREATENEWFILECALLBACK:
                    respondToCreateNewFile(msg.getCreateNewFileCallback());
                    break;
                case OPENFILECALLBACK:
                    respondToOpenFile(msg.getOpenFileCallback());
                    break;
                case NEWPAGECALLBACK:
                    respondToNewPage(msg.getNewPageCallback());
                    break;
                case PAGEINFOCALLBACK:
                    respondToPageInfo(msg.getPageInfoCallback());
                    break;
                case CREATENEWTEMPFILECALLBACK:
                    respondToCreateTempFile();
                    break;
                case ERRORRESPONSE: {
                    // handleErrorMessage always throws, so an error from the child ends the wait,
                    // and the caller's name travels with the error.
                    handleErrorMessage(msg.getErrorResponse(), caller);
                    break;
                }
                case EXPAGEHASREDACTION:
                    handlePageHasRedaction(msg.getExPageNumHasRedaction());
                    break;
                case NEWTEMPFILEINFOCALLBACK:
                    handleNewTempFileInfo(msg.getNewTempFileInfoCallback());
                    break;
                default:
                    // Any other type, including a reply meant for a different request, aborts the
                    // wait.
                    throw new OILinkException("waitForMessage received unexpected message -" + msg.getType());
                }
            }
        }
        if (printDebug) {
            System.out.println("waitForMessage ENDS");
        }
        return msg;
    }

    private void handleErrorMessage(OILinkMessages.ErrorResponse msg, String caller) throws OILinkException {
        // uncaught exception in OILink; the native process is exiting
        if(msg.getCode() == 0x00010001)
        {
            if (printDebug) {
                System.out.println("Uncaught exception in OILINK, OILINK is exiting");
            }
            // The handle is dropped without closing the streams. Later isAlive calls then report
            // the child as dead, and startProcess launches a new one.
            nativeProcess = null;
        }
        // The thrown OILinkErrorCode carries text shaped "OI <message> - <error> [<code>]"
        // together with the code mapped through OILinkSccErr.forId.
        OILinkSccErr oilinkErr = OILinkSccErr.forId(msg.getCode());
        throw new OILinkErrorCode("OI " + msg.getMessage() + " - " + msg.getError() + " [" + msg.getCode() + "]", oilinkErr);
    }

    /**
     * @exclude
     *
     * Returns {@code ByteBuffer} if content is read from OILink or {@code null} if EOF has been reached.
     * @return a {@code ByteBuffer}; it may be backed by an array
     * @throws IOException
     */
    public ByteBuffer blockingRead() throws IOException {
        String caller = "blockingRead";
        ByteBuffer result = null;
        // Serves all other traffic until output data or end of output arrives. An IODATAEOF
        // returned here bypasses the switch in waitForMessage, so its sink is not closed or
        // removed, and the method returns null.
        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.IOWRITEBYTES, caller);
        if (msg.getType() == OILinkMessages.ToClient.Type.IODATAEOF) {
            result = null;
        } else if (msg.getType() == OILinkMessages.ToClient.Type.IOWRITEBYTES) {
            OILinkMessages.IOWriteBytes im = msg.getIoWriteBytes();
            // reads must arrive exactly in position order
            if (im.getPosition() != blockingReadTracker) {
                throw new OILinkException("Bytes received by blockingRead method not in order");
            }
            // For example, after EXRunExport, chunks at position 0 with count 100 and then at 100
            // with count 50 are accepted, leaving the tracker at 150. A chunk at 120 would throw.
            blockingReadTracker += im.getCount();
            if (!files.isEmpty() && files.containsKey(im.getIoId())) {
                if (printDebug) {
                    System.out.println("   received " + im.getCount() + " bytes for position " + im.getPosition() + " to ioId " + im.getIoId());
                }
                // The bytes go to the caller instead of through the registered sink's writeAt, but
                // the id must still be registered.
                result = this.readBytes(im.getCount());
            } else {
                throw new IllegalArgumentException("IO id of " + im.getIoId() + " is invalid");
            }
        } else {
            throw new OILinkException("Unexpected message '"+ msg.getType()+"'");
        }
        return result;
    }

    /**
     * @exclude
     * Gets information about a document object.
     */
    public OILinkMessages.DAGetObjectInfoResponse DAGetObjectInfo(OIHandle object) throws IOException {
        String caller = "DAGetObjectInfo";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (object == null) {
            throw new OILinkException("object parameter may not be null");
        }

        // Every request method follows the same shape: validate the arguments, build one ToNative,
        // send it, then wait in waitForMessage for its own response type.
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DAGETOBJECTINFO);;
        tn.setJustHandle(OILinkMessages.JustHandle.newBuilder().setHandle(object.getHandle()));
        sendPBMessage(tn.build());
        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.DAGETOBJECTINFORESPONSE, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
        return msg.getDaGetObjectInfoResponse();
    }

    /**
     * @exclude
     * Opens an object of the document.
     *
     * @return the handle of the document object
     */
    public OIHandle DAOpenDocumentObject(OIHandle parent, long type, long data1, long data2, long data3, long data4) throws IOException {
        String caller = "DAOpenDocumentObject";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (parent == null) {
            throw new OILinkException("parent parameter may not be null");
        }
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DAOPENDOCUMENTOBJECT);;
        // The type and the four data values are passed through unchanged.
        tn.setDaOpenDocumentObject(OILinkMessages.DAOpenDocumentObject.newBuilder().setParent(parent.getHandle()).setType(type).setData1(data1).setData2(data2).setData3(data3).setData4(data4));
        sendPBMessage(tn.build());
        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.DAOPENDOCUMENTRESPONSE, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
        return new OIHandle(msg.getJustHandle().getHandle());
    }

    // ********************************************************************************************
    // Open Document
    // ********************************************************************************************
    
    public OIHandle DAOpenDocument(ByteBuffer source) throws IOException {
        // Convenience overloads wrap the source in the matching BasicIO adapter and pass filter id
        // 0. Files are wrapped with false as the second FileToBasicIO argument, where the sink
        // overloads pass true.
        return DAOpenDocument(new ByteBufferToBasicIO(source), 0);
    }

    public OIHandle DAOpenDocument(FileChannel source) throws IOException {
        return DAOpenDocument(new FileChannelToBasicIO(source), 0);
    }

    public OIHandle DAOpenDocument(File source) throws IOException {
        return DAOpenDocument(new FileToBasicIO(source, false), 0);
    }
    
    public OIHandle DAOpenDocument(BasicIO source) throws IOException {
        return DAOpenDocument(source, 0);
    }

    public OIHandle DAOpenDocument(ByteBuffer source, int semantics) throws IOException {
        return DAOpenDocument(new ByteBufferToBasicIO(source), semantics);
    }

    public OIHandle DAOpenDocument(FileChannel source, int semantics) throws IOException {
        return DAOpenDocument(new FileChannelToBasicIO(source), semantics);
    }

    public OIHandle DAOpenDocument(File source, int semantics) throws IOException {
        return DAOpenDocument(new FileToBasicIO(source, false), semantics);
    }
    
    /**
     * Opens a document from the given source; {@code semantics} is passed to the native process as the filter id.
     */
    public OIHandle DAOpenDocument(BasicIO source, int semantics) throws IOException {
        String caller = "DAOpenDocument";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (source == null) {
            throw new OILinkException("source parameter may not be null");
        }
        // Readability is checked before registration, so a rejected source never receives an ioId.
        if (!source.canRead()) {
            throw new OILinkException("source must be readable");
        }
        // Records the source's parent directory, or null when it has no File, for the package
        // getter.
        inputDirectory = source.getUnderlyingFile();
        if (inputDirectory != null) {
            inputDirectory = inputDirectory.getParentFile();
        }

        // The source stays registered after the reply, so the child can keep reading it by id
        // until IODATAEOF or DACloseDocument.
        int myIoId = maxFileId++;
        files.put(myIoId, source);
        if (printDebug) {
            System.out.println("Process: " + nativeProcessId + " File: " + source);
        }
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DAOPENDOCUMENT);;
        tn.setDaOpenDocument(OILinkMessages.DAOpenDocument.newBuilder().setIoId(myIoId).setFiId(semantics));
        sendPBMessage(tn.build());
        // Any IOGETFILESIZE, IOREADBYTES or IOGETFILEINFO requests for myIoId that arrive before
        // the reply are served by waitForMessage from the registered source.
        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.DAOPENDOCUMENTRESPONSE, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
        return new OIHandle(msg.getJustHandle().getHandle());
    }

    // ********************************************************************************************
    // Open Next Document
    // ********************************************************************************************
    
    public void DAOpenNextDocument(OIHandle hdoc, ByteBuffer source) throws IOException {
        // Same wrapping as DAOpenDocument, with filter id 0 unless one is given.
        DAOpenNextDocument(hdoc, new ByteBufferToBasicIO(source), 0);
    }

    public void DAOpenNextDocument(OIHandle hdoc, FileChannel source) throws IOException {
        DAOpenNextDocument(hdoc, new FileChannelToBasicIO(source), 0);
    }

    public void DAOpenNextDocument(OIHandle hdoc, File source) throws IOException {
        DAOpenNextDocument(hdoc, new FileToBasicIO(source, false), 0);
    }
    
    public void DAOpenNextDocument(OIHandle hdoc, BasicIO source) throws IOException {
        DAOpenNextDocument(hdoc, source, 0);
    }

    public void DAOpenNextDocument(OIHandle hdoc, ByteBuffer source, int semantics) throws IOException {
        DAOpenNextDocument(hdoc, new ByteBufferToBasicIO(source), semantics);
    }

    public void DAOpenNextDocument(OIHandle hdoc, FileChannel source, int semantics) throws IOException {
        DAOpenNextDocument(hdoc, new FileChannelToBasicIO(source), semantics);
    }

    public void DAOpenNextDocument(OIHandle hdoc, File source, int semantics) throws IOException {
        DAOpenNextDocument(hdoc, new FileToBasicIO(source, false), semantics);
    }
    
    /**
     * Opens the next document for an open document handle; {@code semantics} is passed to the native process as the filter id.
     */
    public void DAOpenNextDocument(OIHandle hdoc, BasicIO source, int semantics) throws IOException {
        String caller = "DAOpenNextDocument";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (hdoc == null) {
            throw new OILinkException("hdoc parameter may not be null");
        }

        if (source == null) {
            throw new OILinkException("source parameter may not be null");
        }
        if (!source.canRead()) {
            throw new OILinkException("source must be readable");
        }
        // Replaces inputDirectory with the new source's parent, although the document handle stays
        // the same.
        inputDirectory = source.getUnderlyingFile();
        if (inputDirectory != null) {
            inputDirectory = inputDirectory.getParentFile();
        }

        int myIoId = maxFileId++;
        files.put(myIoId, source);
        if (printDebug) {
            System.out.println("Process: " + nativeProcessId + " File: " + source);
        }
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DAOPENNEXTDOCUMENT);;
        tn.setDaOpenNextDocument(OILinkMessages.DAOpenNextDocument.newBuilder().setHandle(hdoc.getHandle()).setIoId(myIoId).setFiId(semantics));
        sendPBMessage(tn.build());
        // Only an OK is awaited; no new handle comes back.
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
    }
    
    /**
     * Opens a sub-document of the given document by id.
     *
     * @return the handle of the sub-document that was opened
     */
    public OIHandle DAOpenSubdocumentById(OIHandle hdoc, int id, int filter) throws IOException {
        String caller = "DAOpenSubdocumentById";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        OILinkMessages.ToClient msg;
        if (hdoc == null) {
            throw new OILinkException("DAOpenSubdocumentById called with hdoc == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DAOPENSUBDOCUMENTBYID);;
        // filter is sent in the flags field of the request.
        tn.setDaOpenSubdocumentById(OILinkMessages.DAOpenSubdocumentById.newBuilder().setHandle(hdoc.getHandle()).setId(id).setFlags(filter));
        sendPBMessage(tn.build());
        msg = waitForMessage(OILinkMessages.ToClient.Type.DAOPENSUBDOCUMENTBYIDRESPONSE, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
        return new OIHandle(msg.getJustHandle().getHandle());
    }

    /**
     * Saves the input object of the given document to {@code sink}.
     */
    public void DASaveInputObject(OIHandle hdoc, BasicIO sink) throws IOException {
        String caller = "DASaveInputObject";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (hdoc == null) {
            throw new OILinkException("DASaveInputObject called with hdoc == null");
        }

        // The sink is registered before the request, so IOWRITEBYTES for it can be served while
        // waiting for OK.
        int myIoId = maxFileId++;
        files.put(myIoId, sink);

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASAVEINPUTOBJECT);;
        tn.setDaSaveInputObject(OILinkMessages.DASaveInputObject.newBuilder().setHandle(hdoc.getHandle()).setIoId(myIoId));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
    }

    /**
     * Closes a document and closes and forgets all registered files.
     */
    public void DACloseDocument(OIHandle hdoc) throws IOException {
        String caller = "DACloseDocument";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (hdoc == null) {
            throw new OILinkException("DACloseDocument called with hdoc == null");
        }
        // The directories are cleared before the request, so they stay null even if the close
        // fails.
        inputDirectory = null;
        templateDirectory = null;
        outputDirectory = null;
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DACLOSEDOCUMENT);;
        tn.setJustHandle(OILinkMessages.JustHandle.newBuilder().setHandle(hdoc.getHandle()));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
        if (printDebug) {
            System.out.println("Closing " + files.size() + " items in the files list");
        }
        // Closes every registered BasicIO, including sinks and option files registered by other
        // calls, and then empties the map. maxFileId is not reset, so new ids continue from where
        // they left off.
        for (Iterator<BasicIO> it = files.values().iterator(); it.hasNext(); ) {
            BasicIO file = it.next();
            file.close();
        }
        files.clear();
    }

    /**
     * @exclude
     * Gets the file identifier of an open document.
     */
    public OILinkFileIdResult DAGetFileId(OIHandle hdoc) throws IOException {
        String caller = "DAGetFileId";
        if (hdoc == null) {
            throw new OILinkException("DAGetFileId called with hdoc == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DAGETFILEID);
        tn.setJustHandle(OILinkMessages.JustHandle.newBuilder().setHandle(hdoc.getHandle()));
        sendPBMessage(tn.build());

        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.DAGETFILEIDRESPONSE, caller);
        // The raw file id and the interpreted file id both come from the one response.
        return new OILinkFileIdResult(msg.getDaGetFileIdResponse().getRawFileId(), msg.getDaGetFileIdResponse().getFileId());
    }

    /**
     * Sets a string value for the option specified by {@code key}.
     * A null {@code hdoc} sends handle 0; a null {@code value} leaves the string data unset.
     */
    public void DASetOption(OIHandle hdoc, int key, String value) throws IOException {
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);

        // These scalar overloads do no null checks and print no debug lines. A null hdoc becomes
        // handle 0.
        OILinkMessages.DASetOption.Builder daSetOption =  OILinkMessages.DASetOption.newBuilder().setHandle((null==hdoc)?0:hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.STRING);
        if (value != null) {
            daSetOption.setStringData(value);
        }

        tn.setDaSetOption(daSetOption);
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, "DASetOption");
    }

    /**
     * @exclude
     */
    public void DASetOption(OIHandle hdoc, int key, FileChannel source) throws IOException {
        if (source == null) {
            // Checked here because the FileChannel adapter is built before the BasicIO overload
            // runs its own null check.
            throw new OILinkException("DASetOption called with fc == null");
        }
        DASetOption(hdoc, key, new FileChannelToBasicIO(source));
    }

    /**
     * @exclude
     */
    public void DASetOption(OIHandle hdoc, int key, File source) throws IOException {
        DASetOption(hdoc, key, new FileToBasicIO(source, false));
    }

    /**
     * @exclude
     */
    public void DASetOption(OIHandle hdoc, int key, BasicIO source) throws IOException {
        String caller = "DASetOption";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (hdoc == null) {
            throw new OILinkException("DASetOption called with hdoc == null");
        }
        if (source == null) {
            throw new OILinkException("DASetOption called with basicIO == null");
        }

        // option 3 carries the template file
        if (key == 3) {
            templateDirectory = source.getUnderlyingFile();
            if (templateDirectory != null) {
                templateDirectory = templateDirectory.getParentFile();
            }
        }

        // File options are sent by ioId, not by content. The child reads the file through requests
        // served while waiting for OK, and the entry stays until DACloseDocument or IODATAEOF.
        int myIoId = maxFileId++;
        files.put(myIoId, source);
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);;
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle(hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.FILE).setIoId(myIoId));
        sendPBMessage(tn.build());

        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
    }

    /**
     * Sets a boolean value for the option specified by {@code key}.
     */
    public void DASetOption(OIHandle hdoc, int key, boolean value) throws IOException {
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);
        // The scalar overloads differ only in OptionType and in which data field is set: BOOL,
        // WORD for an int, FLOAT, and DWORD for a long.
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle((null==hdoc)?0:hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.BOOL).setBoolData(value));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, "DASetOption");
    }

    /**
     * Sets a word value for the option specified by {@code key}.
     */
    public void DASetOption(OIHandle hdoc, int key, int value) throws IOException {
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);;
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle((null==hdoc)?0:hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.WORD).setWordData(value));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, "DASetOption");
    }

    /**
     * Sets a float value for the option specified by {@code key}.
     */
    public void DASetOption(OIHandle hdoc, int key, float value) throws IOException {
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle((null==hdoc)?0:hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.FLOAT).setFloatData(value));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, "DASetOption");
    }

    /**
     * Sets a dword value for the option specified by {@code key}.
     */
    public void DASetOption(OIHandle hdoc, int key, long value) throws IOException {
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);;
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle((null==hdoc)?0:hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.DWORD).setDwordData(value));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, "DASetOption");
    }

    /**
     * Sets a byte value for the option specified by {@code key}.
     */
    public void DASetOption(OIHandle hdoc, int key, ByteBuffer stringData) throws IOException {
        String caller = "DASetOption";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (hdoc == null) {
            throw new OILinkException("DASetOption called with hdoc == null");
        }
        if (stringData == null) {
            throw new OILinkException("DASetOption called with stringData == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);;
        // ByteString.copyFrom copies the buffer's remaining bytes and advances its position to the
        // limit, so the caller's buffer has nothing left to read afterwards.
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle(hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.BYTES).setByteData(ByteString.copyFrom(stringData)));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
    }

    /**
     * Sets TIFF options for the option specified by {@code key}.
     */
    public void DASetOption(OIHandle hdoc, int key, OILinkMessages.DASetOption.TiffOptions data) throws IOException {
        String caller = "DASetOption";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (hdoc == null) {
            throw new OILinkException("DASetOption called with hdoc == null");
        }
        if (data == null) {
            throw new OILinkException("DASetOption called with data == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);;
        // The message-typed overloads share one template: hdoc and data must be non-null, the
        // prebuilt protobuf message is attached under its matching OptionType, and an OK ends the
        // call.
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle(hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.TIFFOPTIONS).setTiffOptions(data));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
    }

    /**
     * Sets the default page size for the option specified by {@code key}.
     */
    public void DASetOption(OIHandle hdoc, int key, OILinkMessages.DASetOption.DefaultPageSize data) throws IOException {
        String caller = "DASetOption";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (hdoc == null) {
            throw new OILinkException("DASetOption called with hdoc == null");
        }
        if (data == null) {
            throw new OILinkException("DASetOption called with data == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);;
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle(hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.DEFAULTPAGESIZE).setDefaultPageSize(data));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
    }

    /**
     * Sets the default print margins for the option specified by {@code key}.
     */
    public void DASetOption(OIHandle hdoc, int key, OILinkMessages.DASetOption.DefaultPrintMargins data) throws IOException {
        String caller = "DASetOption";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (hdoc == null) {
            throw new OILinkException("DASetOption called with hdoc == null");
        }
        if (data == null) {
            throw new OILinkException("DASetOption called with data == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);;
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle(hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.DEFAULTPRINTMARGINS).setDefaultPrintMargins(data));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
    }

    /**
     * Sets mail header info for the option specified by {@code key}.
     */
    public void DASetOption(OIHandle hdoc, int key, OILinkMessages.DASetOption.MailHeaderInfo data) throws IOException {
        String caller = "DASetOption";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (hdoc == null) {
            throw new OILinkException("DASetOption called with hdoc == null");
        }
        if (data == null) {
            throw new OILinkException("DASetOption called with data == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);;
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle(hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.MAILHEADERINFO).setMailHeaderInfo(data));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
    }

    /**
     * Sets the default print font for the option specified by {@code key}.
     */
    public void DASetOption(OIHandle hdoc, int key, OILinkMessages.DASetOption.DefaultPrintFont data) throws IOException {
        String caller = "DASetOption";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (hdoc == null) {
            throw new OILinkException("DASetOption called with hdoc == null");
        }
        if (data == null) {
            throw new OILinkException("DASetOption called with data == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);;
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle(hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.DEFAULTPRINTFONT).setDefaultPrintFont(data));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
    }


    /**
     * Sets a print font alias for the option specified by {@code key}.
     */
    public void DASetOption(OIHandle hdoc, int key, OILinkMessages.DASetOption.PrintFontAlias data) throws IOException {
        String caller = "DASetOption";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (hdoc == null) {
            throw new OILinkException("DASetOption called with hdoc == null");
        }
        if (data == null) {
            throw new OILinkException("DASetOption called with data == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);;
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle(hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.PRINTFONTALIAS).setPrintFontAlias(data));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
    }

    /**
     * Sets a font filter for the option specified by {@code key}.
     */
    public void DASetOption(OIHandle hdoc, int key, OILinkMessages.DASetOption.FontFilter data) throws IOException {
        String caller = "DASetOption";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (hdoc == null) {
            throw new OILinkException("DASetOption called with hdoc == null");
        }
        if (data == null) {
            throw new OILinkException("DASetOption called with data == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);;
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle(hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.FONTFILTER).setFontFilter(data));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
    }

   /**
    * @exclude
    * Sets a string list for the option specified by {@code key}.
    * A null {@code hdoc} sends handle 0.
    */
    public void DASetOption(OIHandle hdoc, int key, OILinkMessages.DASetOption.StringList data) throws IOException {
        String caller = "DASetOption";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (data == null) {
            throw new OILinkException("DASetOption called with data == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);;
        // Unlike its neighbours, this overload accepts a null hdoc and sends handle 0.
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle((null==hdoc)?0:hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.STRINGLIST).setStringList(data));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
    }

    public void DASetOption(OIHandle hdoc, int key, OILinkMessages.MarginText data) throws IOException {
        String caller = "DASetOption";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (hdoc == null) {
            throw new OILinkException("DASetOption called with hdoc == null");
        }
        if (data == null) {
            throw new OILinkException("DASetOption called with data == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASETOPTION);;
        // MarginText is the same message type that the reply to NEWPAGECALLBACK carries.
        tn.setDaSetOption(OILinkMessages.DASetOption.newBuilder().setHandle(hdoc.getHandle()).setId(key).setType(OILinkMessages.DASetOption.OptionType.MARGINTEXT).setMarginText(data));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
    }

    // ********************************************************************************************
    // Open Export
    // ********************************************************************************************
    
    public OIHandle EXOpenExport(OIHandle hdoc, int format, File sink, OILinkCallback callback) throws IOException {
        // File sinks are wrapped with true as the second FileToBasicIO argument, unlike the false
        // used for sources.
        return EXOpenExport(hdoc, format, new FileToBasicIO(sink, true), callback);
    }

    public OIHandle EXOpenExport(OIHandle hdoc, int format, FileChannel sink, OILinkCallback callback) throws IOException {
        return EXOpenExport(hdoc, format, new FileChannelToBasicIO(sink), callback);
    }

    /**
     * @exclude
     *
     * Begins an export session to convert the specified document to the desired format.
     * 
     * If callback is null, the default callback provided by this class will be used.
     *
     * @return the handle of the export session (hexport)
     */
    public OIHandle EXOpenExport(OIHandle hdoc, int format, BasicIO sink, OILinkCallback callback) throws IOException {
        String caller = "EXOpenExport";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        OILinkMessages.ToClient msg;
        if (hdoc == null) {
            throw new OILinkException("EXOpenExport called with hdoc == null");
        }

        // sink must be non-null, since getUnderlyingFile is called on it. Its parent directory
        // becomes outputDirectory.
        outputDirectory = sink.getUnderlyingFile();
        if (outputDirectory != null) {
            outputDirectory = outputDirectory.getParentFile();
        }

        // The callback is chosen before the request, so callback messages sent during EXOPENEXPORT
        // already reach it. It stays in effect for later calls until it is replaced.
        if (callback == null) {
            this.callback = defaultCallback;
        } else {
            this.callback = callback;
        }

        // Output the child writes for this export arrives as IOWRITEBYTES with this ioId, unless
        // blockingRead consumes it.
        int myIoId = maxFileId++;
        files.put(myIoId, sink);
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.EXOPENEXPORT);
        tn.setExOpenExport(OILinkMessages.EXOpenExport.newBuilder().setHandle(hdoc.getHandle()).setFormat(format).setIoId(myIoId));
        sendPBMessage(tn.build());

        msg = waitForMessage(OILinkMessages.ToClient.Type.EXOPENEXPORTRESPONSE, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
        return new OIHandle(msg.getJustHandle().getHandle());
    }

    /**
     * Executes an export session initialized by a previous call to {@link OILink#EXOpenExport EXOpenExport}
     */
    public OILinkMessages.EXRunExportResponse EXRunExport(OIHandle hexport) throws IOException {
        return EXRunExport(hexport, false);
    }

    /**
     * Executes an export session initialized by a previous call to {@link OILink#EXOpenExport EXOpenExport}
     *
     * @param bClose combine run and close into a single call; no response is awaited and null is returned
     */
    public OILinkMessages.EXRunExportResponse EXRunExport(OIHandle hexport, boolean bClose) throws IOException {
        String caller = "EXRunExport";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        OILinkMessages.ToClient msg = null;
        if (hexport == null) {
            throw new OILinkException("EXRunExport called with hexport == null");
        }

        // Reset before sending, so a following blockingRead expects its first chunk at position 0.
        blockingReadTracker = 0;
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.EXRUNEXPORT);
        tn.setExRunExport(OILinkMessages.EXRunExport.newBuilder().setHandle(hexport.getHandle()).setRunAndClose(bClose));
        sendPBMessage(tn.build());

        // With bClose, the call returns null right after sending. Frames the child sends later
        // stay unread in the stream for whichever method reads next.
        if(!bClose)
        {
            // While waiting, output data for the export sink is written through the IOWRITEBYTES
            // branch of waitForMessage.
            msg = waitForMessage(OILinkMessages.ToClient.Type.EXRUNEXPORTRESPONSE, caller);
        }

        if (printDebug) {
            System.out.println(caller + " END");
        }
        if(msg == null)
        {
            return null;
        }
        return msg.getExRunExportResponse();
    }

    /**
     * Closes an export session initialized by a previous call to {@link OILink#EXOpenExport EXOpenExport}
     */
    public void EXCloseExport(OIHandle hexport) throws IOException {
        String caller = "EXCloseExport";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (hexport == null) {
            throw new OILinkException("EXCloseExport called with hexport == null");
        }

        // Cleared before sending, whether or not the close succeeds.
        outputDirectory = null;
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.EXCLOSEEXPORT);
        tn.setJustHandle(OILinkMessages.JustHandle.newBuilder().setHandle(hexport.getHandle()));
        sendPBMessage(tn.build());
        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);

        if (printDebug) {
            System.out.println(caller + " END");
        }
    }

    /**
     * @exclude
     *
     * Begins a content session for a document.
     */
    public OIHandle CAOpenContent(OIHandle hdoc) throws IOException {
        String caller = "CAOpenContent";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (hdoc == null) {
            throw new OILinkException("CAOpenContent called with hdoc == null");
        }
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.CAOPENCONTENT);
        tn.setJustHandle(OILinkMessages.JustHandle.newBuilder().setHandle(hdoc.getHandle()));
        sendPBMessage(tn.build());

        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.CAOPENCONTENTRESPONSE, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
        return new OIHandle(msg.getJustHandle().getHandle());
    }

    /**
     * @exclude
     *
     * Closes a content session opened with {@link OILink#CAOpenContent(OIHandle) CAOpenContent}.
     */
    public void CACloseContent(OIHandle hdoc) throws IOException {
        String caller = "CACloseContent";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (hdoc == null) {
            throw new OILinkException("CACloseContent called with hdoc == null");
        }
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.CACLOSECONTENT);
        tn.setJustHandle(OILinkMessages.JustHandle.newBuilder().setHandle(hdoc.getHandle()));
        sendPBMessage(tn.build());

        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
    }

    /**
     * @exclude
     *
     * Retrieves the first chunk of content; call {@link OILink#CAReadNext CAReadNext} for the remaining chunks.
     */
    public OILinkMessages.CAContent CAReadFirst(OIHandle hdoc) throws IOException {
        String caller = "CAReadFirst";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (hdoc == null) {
            throw new OILinkException("CAReadFirst called with hdoc == null");
        }
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.CAREADFIRST);;
        tn.setJustHandle(OILinkMessages.JustHandle.newBuilder().setHandle(hdoc.getHandle()));;
        sendPBMessage(tn.build());

        // CAReadFirst and CAReadNext differ only in the request type; both wait for a CACONTENT
        // frame and return its payload.
        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.CACONTENT, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
        return msg.getCaContent();
    }

    /**
     * @exclude
     *
     * Retrieves a subsequent chunk of content after {@link OILink#CAReadFirst} or {@link OILink#CAReadNext}.
     */
    public OILinkMessages.CAContent CAReadNext(OIHandle hdoc) throws IOException {
        String caller = "CAReadNext";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (hdoc == null) {
            throw new OILinkException("CAReadNext called with hdoc == null");
        }
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.CAREADNEXT);;
        tn.setJustHandle(OILinkMessages.JustHandle.newBuilder().setHandle(hdoc.getHandle()));;
        sendPBMessage(tn.build());

        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.CACONTENT, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
        return msg.getCaContent();
    }

    /**
     * Gets the tree structure of a document.
     */
    public OILinkMessages.DAGetTreeResponse DAGetTree(OIHandle hdoc) throws IOException {
        String caller = "DAGetTree";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (hdoc == null) {
            throw new OILinkException("DAGetTree called with hdoc == null");
        }
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DAGETTREE);;
        tn.setJustHandle(OILinkMessages.JustHandle.newBuilder().setHandle(hdoc.getHandle()));;
        sendPBMessage(tn.build());

        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.DAGETTREERESPONSE, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
        return msg.getDaGetTreeResponse();
    }

    /**
     * Saves a tree record to a file.
     */
    public OILinkMessages.DATreeNode DASaveTreeRecord(OIHandle hdoc, int lRecord, File sink) throws IOException {
        // Index and flag overloads wrap Files with true as the second argument and wrap
        // FileChannels in the channel adapter.
        return DASaveTreeRecord(hdoc, lRecord, new FileToBasicIO(sink, true));
    }

    public OILinkMessages.DATreeNode DASaveTreeRecord(OIHandle hdoc, int lRecord, FileChannel sink) throws IOException {
        return DASaveTreeRecord(hdoc, lRecord, new FileChannelToBasicIO(sink));
    }

    /**
     * @exclude
     */
    public OILinkMessages.DATreeNode DASaveTreeRecord(OIHandle hdoc, int lFlags, int data1, int data2, File sink) throws IOException {
        return DASaveTreeRecord(hdoc, lFlags, data1, data2, new FileToBasicIO(sink, true));
    }

    /**
     * @exclude
     */
    public OILinkMessages.DATreeNode DASaveTreeRecord(OIHandle hdoc, int lFlags, int data1, int data2, FileChannel sink) throws IOException {
        return DASaveTreeRecord(hdoc, lFlags, data1, data2, new FileChannelToBasicIO(sink));
    }

    /**
     * @exclude
     *
     * Saves the tree record with the given index to {@code sink}.
     */
    public OILinkMessages.DATreeNode DASaveTreeRecord(OIHandle hdoc, int lRecord, BasicIO sink) throws IOException {
        String caller = "DASaveTreeRecord";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (hdoc == null) {
            throw new OILinkException("DASaveTreeRecord called with hdoc == null");
        }
        if (sink == null) {
            throw new OILinkException("DASaveTreeRecord called with sink == null");
        }

        int myIoId = maxFileId++;
        files.put(myIoId, sink);

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASAVETREERECORD);;
        // isRandom false selects the record by index. The flags and data overload sends isRandom
        // true instead.
        tn.setDaSaveTreeRecord(OILinkMessages.DASaveTreeRecord.newBuilder().setHandle(hdoc.getHandle()).setIsRandom(false).setRecord(lRecord).setIoId(myIoId));
        sendPBMessage(tn.build());
        // The record data reaches the sink through IOWRITEBYTES served during the wait, and the
        // node description is read from the OK frame.
        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }

        // If the OK frame carries no tree node, the protobuf getter returns the default instance
        // rather than null.
        return msg.getDaTreeNode();
    }

    /**
     * @exclude
     *
     * Saves the tree record identified by flags and data values to {@code sink}.
     */
    public OILinkMessages.DATreeNode DASaveTreeRecord(OIHandle hdoc, int lFlags, int data1, int data2, BasicIO sink) throws IOException {
        String caller = "DASaveTreeRecord";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (hdoc == null) {
            throw new OILinkException("DASaveTreeRecord called with hdoc == null");
        }
        if (sink == null) {
            throw new OILinkException("DASaveTreeRecord called with sink == null");
        }

        int myIoId = maxFileId++;
        files.put(myIoId, sink);

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DASAVETREERECORD);;
        tn.setDaSaveTreeRecord(OILinkMessages.DASaveTreeRecord.newBuilder().setHandle(hdoc.getHandle()).setIsRandom(true).setFlags(lFlags).setData1(data1).setData2(data2).setIoId(myIoId));
        sendPBMessage(tn.build());
        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }

        return msg.getDaTreeNode();
    }

    /**
     * Opens the tree record with the given index.
     */
    public OIHandle DAOpenTreeRecord(OIHandle hdoc, int record) throws IOException {
        String caller = "DAOpenTreeRecord";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (hdoc == null) {
            throw new OILinkException("DASaveTreeRecord called with hdoc == null");
        }
        // Negative indexes are rejected locally. The flags overload has no such check because it
        // sends no index.
        if (record < 0) {
            throw new OILinkException("DASaveTreeRecord called with index < 0");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DAOPENTREERECORD);;
        tn.setDaOpenTreeRecord(OILinkMessages.DAOpenTreeRecord.newBuilder().setHandle(hdoc.getHandle()).setIsRandom(false).setRecord(record));
        sendPBMessage(tn.build());
        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.DAOPENTREERECORDRESPONSE, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
        return new OIHandle(msg.getJustHandle().getHandle());
    }


    /**
     * @exclude
     * Opens the tree record identified by flags and data values.
     */
    public OIHandle DAOpenTreeRecord(OIHandle hdoc, int lFlags, int data1, int data2) throws IOException {
        String caller = "DAOpenTreeRecord";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (hdoc == null) {
            throw new OILinkException("DASaveTreeRecord called with hdoc == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DAOPENTREERECORD);;
        tn.setDaOpenTreeRecord(OILinkMessages.DAOpenTreeRecord.newBuilder().setHandle(hdoc.getHandle()).setIsRandom(true).setFlags(lFlags).setData1(data1).setData2(data2));
        sendPBMessage(tn.build());
        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.DAOPENTREERECORDRESPONSE, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }

        return new OIHandle(msg.getJustHandle().getHandle());
    }

    /**
     * Closes a tree record opened using {@link OILink#DAOpenTreeRecord DAOpenTreeRecord}.
     */
    public void DACloseTreeRecord(OIHandle hdoc) throws IOException {
        String caller = "DACloseTreeRecord";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }
        if (hdoc == null) {
            throw new OILinkException("DACloseTreeRecord called with handle == null");
        }
        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.DACLOSETREERECORD);;
        tn.setJustHandle(OILinkMessages.JustHandle.newBuilder().setHandle(hdoc.getHandle()));;
        sendPBMessage(tn.build());

        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
    }


    // ********** Hilite Methods **********

    /**
     * @exclude
     *
     * Sends the list of hilite stamp images for the given handle.
     */
    public void SetHiliteStampImages(OIHandle handle, List<OILinkMessages.HiliteStampImage> images) throws IOException {
        String caller = "SetHiliteStampImages";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (null==handle) {
            throw new OILinkException(caller+" called with handle == null");
        }

        if (null==images) {
            throw new OILinkException(caller+" called with images == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.SETHILITESTAMPIMAGES);
        // addAll copies the list into the message; an empty list is sent as it is.
        tn.setHiliteStampImages(OILinkMessages.HiliteStampImages.newBuilder().setHandle(handle.getHandle()).addAllImageList(images));
        sendPBMessage(tn.build());

        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
    }

    /**
     * @exclude
     *
     * Sends the list of hilites for the given handle.
     */
    public void SetHilites(OIHandle handle, List<OILinkMessages.Hilite> list) throws IOException {
        String caller = "SetHilites";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (null==handle) {
            throw new OILinkException(caller+" called with handle == null");
        }

        if (null==list) {
            throw new OILinkException(caller+" called with images == null");
        }

        OILinkMessages.ToNative.Builder tn = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.SETHILITES);
        tn.setHilites(OILinkMessages.Hilites.newBuilder().setHandle(handle.getHandle()).addAllHiliteList(list));
        sendPBMessage(tn.build());

        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
    }

    /**
     * Applies hilite settings given as json.
     */
    public void EXApplyHilites(OIHandle handle, String json) throws IOException {
        String caller = "EXApplyHilites";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (null==handle) {
            throw new OILinkException(caller+" called with handle == null");
        }

        if (null==json) {
            throw new OILinkException(caller+" called with json == null");
        }

        OILinkMessages.ToNative.Builder    tn     = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.EXAPPLYHILITES);
        // The json text is forwarded without being parsed.
        tn.setExApplyHilites(OILinkMessages.EXApplyHilites.newBuilder().setHandle(handle.getHandle()).setJson(json));
        sendPBMessage(tn.build());

        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
    }

    /**
     * @exclude
     *
     * Adds key-value string pairs for the export; entries with a null key or value are skipped.
     */
    public void EXAddKeyValuePairs(OIHandle handle, Map<String,String> stringPairs) throws IOException {
        String caller = "EXAddKeyValuePairs";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (null==stringPairs) {
            throw new OILinkException(caller+" called with stringPairs == null");
        }

        OILinkMessages.ToNative.Builder    tn     = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.EXADDKEYVALUEPAIRS);
        OILinkMessages.EXAddKeyValuePairs.Builder  builder = OILinkMessages.EXAddKeyValuePairs.newBuilder();

        builder.setHandle(handle.getHandle());
        for(Map.Entry<String,String> entry : stringPairs.entrySet()) {

            // Entries with a null key or value are dropped, so {a=1, b=null} sends one pair. Pairs
            // follow the iteration order of the map given.
            if((entry.getKey()==null) || (entry.getValue()==null))
            {
                continue;
            }

            OILinkMessages.StringKeyValuePair.Builder pairsBuilder = OILinkMessages.StringKeyValuePair.newBuilder();
            pairsBuilder.setKey(entry.getKey());
            pairsBuilder.setValue(entry.getValue());
            builder.addStringPairs(pairsBuilder.build());
        }

        tn.setExAddKeyValuePairs(builder.build());
        sendPBMessage(tn.build());

        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
    }

    /**
     * Sends a text redaction for the ACC range from {@code startAcc} to {@code endAcc} with the given label.
     */
    public void EXRedactText(OIHandle handle, long startAcc, long endAcc, String label) throws IOException {
        String caller = "EXRedactText";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (null==handle) {
            throw new OILinkException(caller+" called with handle == null");
        }

        OILinkMessages.ToNative.Builder    tn     = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.EXREDACTTEXT);
        // Start and end ACC values are sent unchanged, with no check of their order.
        tn.setExRedactText(OILinkMessages.EXRedactText.newBuilder().setHandle(handle.getHandle()).setStartACC(startAcc).setEndACC(endAcc).setLabel(label));
        sendPBMessage(tn.build());

        waitForMessage(OILinkMessages.ToClient.Type.OK, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
    }

    /**
     * Counts pages of an export using the given format.
     *
     * @return the page count
     */
    public long EXCountPages(OIHandle handle, int format) throws IOException {
        String caller = "EXCountPages";
        if (printDebug) {
            System.out.println(caller + " BEGIN");
        }

        if (null==handle) {
            throw new OILinkException(caller+" called with handle == null");
        }

        OILinkMessages.ToNative.Builder    tn     = OILinkMessages.ToNative.newBuilder().setType(OILinkMessages.ToNative.Type.EXCOUNTPAGES);
        tn.setExCountPages(OILinkMessages.EXCountPages.newBuilder().setHandle(handle.getHandle()).setFormat(format));
        sendPBMessage(tn.build());

        OILinkMessages.ToClient msg = waitForMessage(OILinkMessages.ToClient.Type.EXCOUNTPAGESRESPONSE, caller);
        if (printDebug) {
            System.out.println(caller + " END");
        }
        // The count is the dwPageCount field of the dedicated response.
        return msg.getExCountPagesResponse().getDwPageCount();
    }

    // ********** Internal support Methods **********

     OILinkMessages.ToClient readPBMessage() throws IOException {
        // Frame layout: one check byte 0xBF, then a 4-byte int size in native byte order, then
        // size bytes of a serialized ToClient. A 37-byte message therefore arrives as 42 bytes.
        ByteBuffer header = ByteBuffer.allocate(1+4);
        header.order(ByteOrder.nativeOrder());
        if (null == nativeCout) {
            throw new OILinkException("Attempt to read from a null nativeCout stream");
        }
        // The header is read into the buffer's backing array, so the buffer's position is still 0
        // for the get calls below.
        int read = readBytes(nativeCout, 1+4, header.array());
        if (read != (1+4)) {
            throw new OILinkException("Bytes read from nativeCout not equal 5");
        }
        byte check = header.get();
        int size = header.getInt();
        // A wrong check byte means stdout is out of step with the framing, so reading stops rather
        // than parsing garbage.
        if (check != (byte) 0xBF) {
            throw new OILinkException("Check byte on size is not 0xBF");
        }
        // size comes straight from the header, and parseFrom sees exactly the bytes that were
        // read.
        ByteBuffer data = ByteBuffer.allocate(size);
        data.order(ByteOrder.nativeOrder());
        read = readBytes(nativeCout, size, data.array());
        if (read != size) {
            throw new OILinkException("Read of message did not return expected number of bytes");
        }
        return OILinkMessages.ToClient.parseFrom(data.array());
    }

     /**
      * Writes the layout readPBMessage expects, header first and then the serialized message. The
      * flush makes sure the child sees the frame before this side blocks on the reply.
      */
     void sendPBMessage(OILinkMessages.ToNative message) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(1+4);
        header.order(ByteOrder.nativeOrder());
        // write message to nativeCin
        int serializedSize = message.getSerializedSize();
        header.put((byte)0xBF);
        header.putInt(serializedSize);
        if (null == nativeCin) {
            throw new OILinkException("Attempt to write to a null nativeCin stream");
        }

        // send the message size and the serialized message
        nativeCin.write(header.array());
        message.writeTo(nativeCin);
        nativeCin.flush();
    }

     /**
      * Raw payload with no frame header. It writes the backing array from position to limit, and
      * an empty buffer writes nothing.
      */
     void sendBytes(ByteBuffer data) throws IOException {
         if (data.hasRemaining()) {
            if (null == nativeCin) {
                throw new OILinkException("Attempt to write to a null nativeCin stream");
            }
            nativeCin.write(data.array(), data.position(), data.remaining());
            nativeCin.flush();
         }
    }

     /**
      * Returns a buffer of exactly length bytes filled from stdout; clear sets position 0 and
      * limit to capacity. A length of 0 returns an empty buffer without touching the stream.
      */
     ByteBuffer readBytes(int length) throws IOException {
        ByteBuffer data = ByteBuffer.allocate(length);
        if (length > 0) {
            if (null == nativeCout) {
                throw new OILinkException("Attempt to read from a null nativeCout stream");
            }
            readBytes(nativeCout, length, data.array());
        }
        data.clear();
        return data;
    }

     /**
      * Polls instead of blocking in read. It waits until available() is positive, sleeping 1 ms
      * per poll, then reads at most that many bytes. For length 10 with 4 available, the first
      * pass reads 4 and a later pass reads the remaining 6.
      */
     int readBytes(InputStream in, int length, byte[] buff) throws IOException {
        int read, total = 0;
        while (total < length) {
            int remainingToRead = length-total;
            int available = in.available();
            int count = 0;
            while (available == 0) {
                count++;
                // Every 2000th empty poll, at least two seconds apart, calls isAlive, so a dead
                // child raises OILinkException instead of the loop waiting forever.
                if (count%2000 == 0) {
                    if (!isAlive()) {
                        throw new OILinkException("OILink process died");
                    }
                }
                // Interruption becomes OILinkTimeoutException. Thread.interrupted clears the flag
                // here, while the sleep path restores the flag before throwing.
                if (Thread.interrupted()) {
                    throw new OILinkTimeoutException("The transform was interrupted");
                }
                try {
                    Thread.sleep(1);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw new OILinkTimeoutException("The transform was interrupted");
                }
                available = in.available();
            }
            if (available >= remainingToRead) {
                read = in.read(buff, total, remainingToRead);
                total += read;
            } else {
                read = in.read(buff, total, available);
                total += read;
            }
        }
        return total;
    }

    /**
     * Package-level accessors for the directories recorded by the open, export and option methods;
     * each may be null.
     */
    File getOutputDiectory() {
        return outputDirectory;
    }

    File getInputDiectory() {
        return inputDirectory;
    }

    File getTemplateDiectory() {
        return templateDirectory;
    }

    /**
     * Replaces the current output listener
     *
     * @param callback output listener, if null, reverts to the default listener
     */
    public void setCallback(OILinkCallback callback) {
        // Same fallback rule as EXOpenExport: null selects the default callback.
        if (null == callback) {
            this.callback = defaultCallback;
        } else {
            this.callback = callback;
        }
    }

    /**
     * Set notifier
     *
     * @param notifier object that will get called back for various events
     */
    public void setNotifier(OILinkNotifications notifier){
        // Only handleNewTempFileInfo calls the notifier, and it skips the call while this field is
        // null.
        m_Notifier = notifier;
    }

    /**
     * Reset notifier
     *
     */
    public void resetNotifier(){
        m_Notifier = null;
    }
}

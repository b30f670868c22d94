import com.oracle.outsidein.Exporter;
import com.oracle.outsidein.ExportStatus;
import com.oracle.outsidein.FileFormat;
import com.oracle.outsidein.OutsideIn;

import java.io.File;

/**
 * Exports one document: java -cp "target/classes:target/standin-lib/*" examples/Export.java SOURCE DESTINATION FORMAT
 * (FORMAT is a FileFormat name such as FI_TEXT). Run from the project's folder after the build; the engine is
 * the one in stubs/oit.
 */
public class Export {
    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: Export SOURCE DESTINATION FORMAT");
            // Exit status 2 marks a usage error and stops before args[0] to args[2] are read.
            System.exit(2);
        }
        // The location is set before any other OutsideIn call, so the version query and the
        // exporter both use the engine in stubs/oit.
        OutsideIn.setLocation(new File("stubs/oit"));
        System.out.println("Engine: " + OutsideIn.getCoreVersion());

        Exporter exporter = OutsideIn.newLocalExporter();
        try {
            exporter.setSourceFile(new File(args[0]));
            exporter.setDestinationFile(new File(args[1]));
            // The argument must match a FileFormat name exactly, for example FI_TEXT.
            exporter.setDestinationFormat(FileFormat.valueOf(args[2]));
            exporter.export();

            ExportStatus status = exporter.getExportStatus();
            System.out.println("Export status: flags " + status.getStatusFlags() + ", pages " + status.getPageCount()
                    + ", sub-documents passed " + status.getSubDocsPassed() + ", failed " + status.getSubDocsFailed());
        } finally {
            // Runs even when the export or the status query throws, so a created exporter is
            // always closed.
            exporter.close();
        }
    }
}

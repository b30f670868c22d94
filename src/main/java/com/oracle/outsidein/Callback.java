/*
 * Provides overridable hooks that the export process calls to create, open and make temporary
 * files and to report page events. Each default does nothing or returns null, except openFile,
 * which maps the url straight to a File. Hooks answer through the inner response classes, and each
 * of these carries either a File sink or a SeekableByteChannel6 redirect, with the other left
 * null. These are non-static inner classes, so a response must be built from a Callback instance,
 * for example inside an overriding method.
 */
package com.oracle.outsidein;

import com.oracle.outsidein.options.MarginText;

import java.io.File;
import java.io.IOException;

import net.solbero.oilink.OILinkMessages;

public class Callback
{
    //
    // Association to a new file being created
    //
    public enum AssociationValue
    {
        ROOT(1),
        SIBLING(2),
        CHILD(3),
        COPY(4),
        REQUIREDNAME(5);

        final int value;

        /**
         * Scans every constant for a matching numeric id and returns null when none matches, so
         * callers must handle ids such as 0 or 6.
         */
        static AssociationValue forId(int id)
        {
            for (AssociationValue a :
                    AssociationValue.values())
            {
                if (a.value == id)
                    return a;
            }
            return null;
        }

        AssociationValue(int v)
        {
            this.value = v;
        }
    }

    //
    // Kind of file being opened
    //
    public enum FileTypeValue { INPUT, TEMPLATE, OTHER, PATH }

    // This is the callback response to openFile
    public class OpenFileResponse
    {
        private File sink;
        private SeekableByteChannel6 redirect;

        File getSink() { return sink; }
        SeekableByteChannel6 getRedirectedIO() { return redirect; }

        //filesystem
        public OpenFileResponse(File filesink)
        {
            this.sink = filesink;
            this.redirect = null;
        }
        //non-filesystem
        public OpenFileResponse(SeekableByteChannel6 rdirect)
        {
            this.sink = null;
            this.redirect = rdirect;
        }
    }

    // This is the callback response to createNewFile

    public class CreateNewFileResponse
    {
        private final File sink; //Where to write the output
        private final SeekableByteChannel6 redirect;
        private final String url;

        File getSink() { return sink; }
        SeekableByteChannel6 getRedirectedIO() { return redirect; }
        String getUrl() { return url; }

        //filesystem
        public CreateNewFileResponse(File filesink, String storageIdentifier)
        {
            this.sink = filesink;
            this.redirect = null;
            this.url = storageIdentifier;
        }
        //non-filesystem
        public CreateNewFileResponse(SeekableByteChannel6 rdirect, String storageIdentifier)
        {
            this.sink = null;
            this.redirect = rdirect;
            this.url = storageIdentifier;
        }
    }

    public class NewPageResponse
    {
        OILinkMessages.MarginText m_MarginText; //Header/footer info

        public OILinkMessages.MarginText getMarginTextGPBData() {return m_MarginText;}

        public NewPageResponse(MarginText marginText)
        {
            // The margin text is converted to its message form here, when the response is built,
            // not when it is read.
            m_MarginText = marginText.getPBData();
        }
    }

    public class CreateTempFileResponse
    {
        private final SeekableByteChannel6 redirect;

        SeekableByteChannel6 getRedirectedIO() { return redirect; }
        public CreateTempFileResponse(SeekableByteChannel6 rdirect) { this.redirect = rdirect;  }


    }

    public void newFileInfo(FileFormat fileType, FileFormat deliverableType, AssociationValue assoc,
                            String path, String url) throws IOException {}

    /**
     * The default returns no response. An override supplies either a File sink or a redirected
     * channel, plus the storage identifier that getUrl reports.
     */
    public CreateNewFileResponse createNewFile(FileFormat fileType, FileFormat deliverableType,
                                               AssociationValue assoc, String path) throws IOException
    { return null; }


    public OpenFileResponse openFile(FileTypeValue type, String url) throws IOException
        { return new OpenFileResponse(new File(url)); }

    public NewPageResponse prepareNewPage(long newCurPageNumber)
    { return null; }

    public void pageInfoSlideNotes( long curPageNumber, String[] notesStrings)
    { return; }

    public void pageInfoVisibility( long curPageNumber, boolean visibility ) {return;}

    public CreateTempFileResponse createTempFile() throws IOException {return null;}
    public void pageHasRedaction(long curPageNumber) {}

}

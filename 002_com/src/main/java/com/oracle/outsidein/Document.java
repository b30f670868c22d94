package com.oracle.outsidein;

import com.oracle.outsidein.annotations.Annotatable;
import com.oracle.outsidein.options.OptionsCache;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import net.solbero.oilink.OIHandle;
import net.solbero.oilink.OILinkMessages;

public interface Document extends OptionsCache, Annotatable, Closeable
{
    /**
     * These constants are passed on as raw codes, so they must stay fixed.
     */
    enum SubObjectTypeValue
    {
        LINKEDOBJECT(2621440),
        EMBEDDEDOBJECT(0),
        COMPRESSEDFILE(131072),
        ATTACHMENT(589824);

        final int value;

        SubObjectTypeValue(int v) { this.value = v; }
    }

    /**Close when done with export.*/
    @Override
    void close() throws IOException;

    /**
     * The value here states how the sub-document locator passed to newSubDocumentExporter is
     * interpreted.
     */
    enum SubDocumentIdentifierTypeValue
    {
        XMLEXPORTLOCATOR(0),
        ATTACHMENTLOCATOR(1),
        EMAILATTACHMENTINDEX(2);

        final int value;

        SubDocumentIdentifierTypeValue(int v) { this.value = v;}
    }

    int getArchiveNodeCount() throws OutsideInException;

    enum FileIdInfoFlagValue { NORMAL, RAWFI }

    FileFormat getFileId(FileIdInfoFlagValue flag) throws OutsideInException;

    ObjectInfo getObjectInfo() throws OutsideInException;

    OIHandle getCAOpenContent() throws OutsideInException;

    void getCACloseContent(OIHandle handle) throws OutsideInException;

    /**
     * Call getCAReadFirst once on a handle from getCAOpenContent, then getCAReadNext repeatedly;
     * release the handle with getCACloseContent.
     */
    OILinkMessages.CAContent getCAReadFirst(OIHandle handle) throws OutsideInException;

    OILinkMessages.CAContent getCAReadNext(OIHandle handle) throws OutsideInException;

    void saveInputObject( File toSink) throws OutsideInException;

    ArchiveNode getArchiveNode(int nodeNum) throws OutsideInException;

    void saveArchiveNode( int nodeNum, File toSink) throws OutsideInException;

    /**
     * This overload also takes a destination volume and directory node, in addition to the node
     * number.
     */
    void saveArchiveNode( int destBaseLocalVolumeID, int directoryNode, int nodeNum, File toSink) throws OutsideInException;

    /**
     * The returned OptionsCache allows further options to be chained.
     */
    OptionsCache setDocumentOperationTimeout(int documentMillis);

}

package com.oracle.outsidein;

import com.oracle.outsidein.options.OptionsCache;

import java.util.EnumSet;
import java.util.Map;

public interface Exporter extends Document
{
    enum PageInformationValues
    {
        /**
         * These constants are passed on as raw codes, so they must stay fixed.
         */
        VISIBILITY(1),              //Page visibility
        SLIDENOTES(2);              //Slide notes

        final int value;

        /**
         * Linear search over the constants; returns null when no constant has the id.
         */
        static PageInformationValues forId(int id)
        {
            for (PageInformationValues p :
                    PageInformationValues.values())
            {
                if (p.value == id)
                    return p;
            }
            return null;
        }

        PageInformationValues(int v)
        {
            this.value = v;
        }
    }

    void export() throws OutsideInException;

    /**
     * The flag asks for fonts to be replaced during this export.
     */
    void export(boolean  requestReplaceFonts ) throws OutsideInException;

    /**
     * The status reflects the exports run so far on this exporter.
     */
    ExportStatus getExportStatus();

    Exporter newSubDocumentExporter( int subDocLocator, SubDocumentIdentifierTypeValue identifierType)
            throws OutsideInException;

    /**
     * This overload selects a sub-object by type, id, offset and size.
     */
    Exporter newSubObjectExporter( SubObjectTypeValue subObjectType, int subObjectID, int SubObjectOffset, int subObjectSize, int readOptions)
            throws OutsideInException;

    /**
     * This overload selects a sub-object by range id and text and barcode options.
     */
    Exporter newSubObjectExporter( long rangeID, int langTag, int subOSCode, int textOptions, int barcodeOptions)
            throws OutsideInException;

    Exporter newArchiveNodeExporter(int nodeNum) throws OutsideInException;

    Exporter newArchiveNodeExporter(int baseFolderNode, int baseLocalVolumeID, int nodeNum) throws OutsideInException;

    void addKeyValuePairs( Map<String, String> keyValuePairs);

    /**
     * The returned OptionsCache allows further options to be chained.
     */
    OptionsCache setExportTimeout(int exportMillis);

    long getPageCount( FileFormat format ) throws OutsideInException;

    /**
     * Selects which per-page details are reported through the Callback page-info methods.
     */
    void setPageInformationRequired( EnumSet<PageInformationValues> pageInformation ) throws OutsideInException;
}

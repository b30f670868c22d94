/*
 * Holds one archive listing entry (number, name, size, folder flag and a packed DOS timestamp) and
 * turns the timestamp into a java.util.Date only when getTime is called.
 */
package com.oracle.outsidein;

import java.util.Calendar;
import java.util.Date;

public class ArchiveNode
{
    private int nNodeNum;
    private String strNodeName;
    private int dwFileSize;
    private int dwTime;
    private boolean bFolderFlag;

    public int getNodeNum() { return nNodeNum; }
    public String getNodeName() { return strNodeName; }
    public int getFileSize() { return dwFileSize; }

    public Date getTime()
    {
        return dosToJavaTime(dwTime);
    }

    // Decodes a packed DOS date/time value
    private Date dosToJavaTime(int dTime)
    {
        Calendar cal = Calendar.getInstance();
        // The top seven bits count years from 1980. Bits 21-24 hold a 1-based month, so one is
        // subtracted for Calendar's 0-based months.
        cal.set(Calendar.YEAR, 1980 + ((dTime >> 25) & 0x7F));
        cal.set(Calendar.MONTH, ((dTime >> 21) & 0x0F) - 1);
        cal.set(Calendar.DAY_OF_MONTH, (dTime >> 16) & 0x1F);
        cal.set(Calendar.HOUR_OF_DAY, (dTime >> 11) & 0x1F);
        cal.set(Calendar.MINUTE, (dTime >> 5) & 0x3F);
        // The low five bits store seconds halved. Shifting left once and masking with 0x3E doubles
        // them, so a field of 23 gives 46 seconds.
        cal.set(Calendar.SECOND, (dTime << 1) & 0x3E);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    public boolean isFolder() { return bFolderFlag; }

    ArchiveNode(int nNode) { nNodeNum = nNode; }

    ArchiveNode(int nNodeNum, String strNodeName, int dwFileSize, int dwTime, boolean bFolderFlag)
    {
        this.nNodeNum = nNodeNum;
        this.strNodeName = strNodeName;
        this.dwFileSize = dwFileSize;
        this.dwTime = dwTime;
        this.bFolderFlag = bFolderFlag;
    }
}

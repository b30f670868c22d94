/*
 * Records the path of each temp file OILink reports. cleanupTempFiles then deletes every recorded
 * path that still exists and is not a directory, and empties the list.
 */
package com.oracle.outsidein;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import net.solbero.oilink.OILinkNotifications;

class OILinkNotificationHandler implements OILinkNotifications
{
	List<String> m_TempFilesList = new LinkedList<String>();

	@Override
	public void OnTempFileCreated(String tempFilePath) 
	{
		m_TempFilesList.add(tempFilePath);
	}
	
	public void cleanupTempFiles()
	{
		//cleanup generated TempFiles
		if ( m_TempFilesList != null )
		{
			for ( String tempFilePath : m_TempFilesList )
			{
				try{
					File toBeDeleted = new File(tempFilePath);
					// Delete failures and exceptions are ignored, so one bad path does not stop
					// cleanup of the rest.
					if (toBeDeleted.exists() && (!toBeDeleted.isDirectory()) )
					{
						toBeDeleted.delete();
					}
				}catch(Exception e){}
			}
			m_TempFilesList.clear();
		}
	}

}

/*
 * Wraps one file object and fetches a read ticket for it. process() records the file's extension,
 * asks the file management service for read tickets, and stores them keyed by file. Both
 * constructors create the collections through init(), so the getters never return null, but the
 * file and service must be set before process(). The done flag turns true only after the ticket
 * request, and HWDataset reads it to decide whether this file's tickets can be merged.
 */
package com.lanveto.schemas.tcuni.dm;

import com.teamcenter.services.strong.core.FileManagementService;
import com.teamcenter.services.strong.core._2006_03.FileManagement;
import com.teamcenter.soa.client.model.strong.ImanFile;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HWImanFile implements ModelObjectService
{
	static Logger logger = LogManager.getLogger( "com.lanveto.schemas" );
	private ImanFile m_imanFile;
	private FileManagementService m_fileMgtService;
	private CopyOnWriteArrayList<String> m_fileExtensionList;
	private ConcurrentHashMap<ImanFile, String> m_fileticketsMap;
	private AtomicBoolean m_fileTicketsDone;

	public HWImanFile()
	{
		init();
	}

	public HWImanFile( ImanFile file )
	{
		init();
		m_imanFile = file;
	}

	private void init()
	{
		m_fileticketsMap = new ConcurrentHashMap<>();
		m_fileExtensionList = new CopyOnWriteArrayList<>();
		m_fileTicketsDone = new AtomicBoolean( false );
	}

	public void setFileMgtService( FileManagementService m_fileMgtService )
	{
		this.m_fileMgtService = m_fileMgtService;
	}

	public ImanFile getImanFile()
	{
		return m_imanFile;
	}

	@Override
	public void process()
	{
		try
		{
			// file_ext must already be loaded; if not, process() stops before requesting tickets
			// and the done flag stays false.
			m_fileExtensionList.addIfAbsent( m_imanFile.get_file_ext() );
		}
		catch( NotLoadedException e )
		{
			logger.error( "Cannot load file_ext prop to ImanFile UID " + m_imanFile.getUid() );
			return;
		}
		FileManagement.FileTicketsResponse fileResponse = m_fileMgtService.getFileReadTickets( new ImanFile[]{ m_imanFile } );
		// A response without a ticket map still marks the file done, leaving the map empty.
		if( fileResponse.tickets != null )
			m_fileticketsMap.putAll( fileResponse.tickets );
		m_fileTicketsDone.set( true );
	}

	/**
	 * Returns the ticketed files only after a completed process() with at least one ticket;
	 * otherwise an empty array.
	 */
	public ImanFile[] getImanFiles()
	{
		if( m_fileticketsMap != null && m_fileticketsMap.size() > 0 && m_fileTicketsDone.get() )
		{
			return Collections.list( m_fileticketsMap.keys() ).toArray( new ImanFile[Collections.list( m_fileticketsMap.keys() ).size()] );
		}
		return new ImanFile[0];
	}

	public CopyOnWriteArrayList<String> getFileExtList()
	{
		return m_fileExtensionList;
	}

	public ConcurrentHashMap<ImanFile, String> getFileTcketMap()
	{
		return m_fileticketsMap;
	}

	/**
	 * Returns the flag object itself, so a holder sees later changes to it.
	 */
	public synchronized AtomicBoolean isProcessedForFiles()
	{
		return m_fileTicketsDone;
	}

}

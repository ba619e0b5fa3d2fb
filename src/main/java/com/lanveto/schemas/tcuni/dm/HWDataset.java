/*
 * Gathers the file references of one dataset. process() loads the dataset's ref_list and turns
 * each file reference into an HWImanFile, reusing one already cached by UID in the application
 * session manager. It merges that file's read tickets and extensions into this object's map and
 * list, while a part-attributes form among the references supplies the NX original filename. Both
 * services must be set before process() runs, and the ticket map and extension list stay null
 * until it does. getReadFileTickets only returns tickets once m_fileTicketsDone is true.
 */
package com.lanveto.schemas.tcuni.dm;

import com.lanveto.schemas.context.HWECBaseContextListener;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.services.strong.core.FileManagementService;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.ImanFile;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.UGPartAttributesForm;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HWDataset implements ModelObjectService
{
	static Logger logger = LogManager.getLogger( "com.lanveto.schemas" );
	private Dataset m_dataset;
	private ItemRevision m_parentItemRevision;
	/**
	 * UIDs of the file references merged so far; created lazily and kept free of duplicates.
	 */
	private CopyOnWriteArrayList<String> m_ref_list;
	private DataManagementService m_dmService;
	private FileManagementService m_fileMgtService;
	private String m_revision_number;
	private String m_object_string;
	private String m_current_desc;
	private CopyOnWriteArrayList<String> m_fileExtensionList;
	/**
	 * Maps each file to its read ticket, merged from every HWImanFile of the dataset.
	 */
	private ConcurrentHashMap<ImanFile, String> m_fileticketsMap;
	private String m_nx_original_filename;
	/**
	 * Set only at the very end of process(); any early return leaves it false.
	 */
	private AtomicBoolean m_fileTicketsDone;

	public HWDataset()
	{
		m_fileTicketsDone = new AtomicBoolean( false );
	}

	public HWDataset( Dataset m_dataset )
	{
		this.m_dataset = m_dataset;
		m_fileTicketsDone = new AtomicBoolean( false );
	}

	public void setDMService( DataManagementService m_dmService )
	{
		this.m_dmService = m_dmService;
	}

	public void setFileMgtService( FileManagementService m_fileMgtService )
	{
		this.m_fileMgtService = m_fileMgtService;
	}

	public Dataset getDataset()
	{
		return m_dataset;
	}

	/**
	 * Adds one UID rather than replacing the list; a repeated UID is ignored, e.g. adding A, B, A
	 * leaves [A, B].
	 */
	public void setRefList( String ref )
	{
		if( m_ref_list == null )
		{
			m_ref_list = new CopyOnWriteArrayList<>();
		}
		m_ref_list.addIfAbsent( ref );
	}

	/**
	 * Creates the list on first use so callers never receive null.
	 */
	public CopyOnWriteArrayList<String> getRefList()
	{
		if( m_ref_list == null )
		{
			m_ref_list = new CopyOnWriteArrayList<>();
		}
		return m_ref_list;
	}

	public void setVersion( String m_revision_number )
	{
		this.m_revision_number = m_revision_number;
	}

	public void setObjectString( String m_object_string )
	{
		this.m_object_string = m_object_string;
	}

	public void setCurrentDesc( String m_current_desc )
	{
		this.m_current_desc = m_current_desc;
	}

	public String getVersion()
	{
		return m_revision_number;
	}

	public String getObjectString()
	{
		return m_object_string;
	}

	public String getCurrentDesc()
	{
		return m_current_desc;
	}

	@Override
	public void process()
	{
		// Resolves the parent revision first; getIR fetches the property itself if it is not
		// loaded.
		m_parentItemRevision = getIR( true );
		// Fresh collections on each call, so rerunning process() drops earlier tickets and
		// extensions, while the ref list is not reset.
		m_fileExtensionList = new CopyOnWriteArrayList<>();
		m_fileticketsMap = new ConcurrentHashMap<>();
		// Loads the properties before reading them; without this get_ref_list would throw
		// NotLoadedException.
		m_dmService.getProperties( new ModelObject[]{ m_dataset }, new String[]{ "ref_list", "tool_used", "ref_names" } );
		ModelObject[] refList;

		try
		{
			refList = m_dataset.get_ref_list();
		}
		catch( NotLoadedException e )
		{
			logger.error( "Cannot load ref_list prop to Dataset UID " + m_dataset.getUid() );
			return;
		}

		// Loads file and form properties for all references in one batch, so HWImanFile.process
		// can read file_ext without its own round trip.
		m_dmService.getProperties( refList, new String[]{ "file_ext", "original_file_name", "object_name", "object_string" } );

		for( ModelObject obj : refList )
		{
			if( obj instanceof ImanFile )
			{
				HWImanFile fileObj = null;
				// Each file UID is processed once per application session; later datasets sharing
				// the file reuse the cached HWImanFile and its tickets.
				if( !HWECBaseContextListener.GetAppSessionManager().isProcessedHWImanFile( obj.getUid() ) )
				{
					fileObj = new HWImanFile( (ImanFile)obj );
					fileObj.setFileMgtService( m_fileMgtService );
					fileObj.process();
					HWECBaseContextListener.GetAppSessionManager().setProcessedHWImanFile( obj.getUid(), fileObj );
				}
				else
				{
					fileObj = HWECBaseContextListener.GetAppSessionManager().getProcessedHWImanFile( obj.getUid() );
				}

				// A file without tickets, such as one whose file_ext failed to load, aborts the
				// whole dataset, leaving m_fileTicketsDone false and the maps partly filled.
				if( fileObj.isProcessedForFiles().get() == false )
				{
					logger.debug( "Dataset UID " + m_dataset.getUid() + " was not processed for files." );
					return;
				}

				m_fileticketsMap.putAll( fileObj.getFileTcketMap() );
				m_fileExtensionList.addAllAbsent( fileObj.getFileExtList() );
				setRefList( obj.getUid() );
			}

			// A form reference supplies the NX part name; a load failure is only logged and the
			// loop goes on.
			if( obj instanceof UGPartAttributesForm )
			{
				try
				{
					m_nx_original_filename = ( (UGPartAttributesForm)obj ).get_object_name();
				}
				catch( NotLoadedException e )
				{
					logger.debug( "The attribute was not loaded. Error: " + e.getLocalizedMessage() );
					logger.debug( "Skip to the next NamedReference instance." );
				}
			}
		}
		m_fileTicketsDone.set( true );
	}

	public CopyOnWriteArrayList<String> getFileExtList()
	{
		return m_fileExtensionList;
	}

	public ConcurrentHashMap<ImanFile, String> getFileTcketMap()
	{
		return m_fileticketsMap;
	}

	public AtomicBoolean isProcessedForFiles()
	{
		return m_fileTicketsDone;
	}

	/**
	 * Returns a snapshot of the ticket strings, or null when process() has not finished or found
	 * no tickets.
	 */
	public CopyOnWriteArrayList<String> getReadFileTickets()
	{
		if( m_fileticketsMap != null && m_fileticketsMap.size() > 0 && m_fileTicketsDone.get() )
		{
			return new CopyOnWriteArrayList<>( m_fileticketsMap.values() );
		}
		return null;
	}

	/**
	 * On NotLoadedException with loadIfMissing, loads item_revision and retries once with false,
	 * so the recursion is at most two deep; returns null for a non-revision value or a second
	 * failure.
	 */
	private ItemRevision getIR( boolean loadIfMissing )
	{
		ItemRevision result = null;
		try
		{
			Object obj = m_dataset.get_item_revision();
			if( obj instanceof ItemRevision )
			{
				result = (ItemRevision)obj;
			}
			else
			{
				result = null;
			}
		}
		catch( NotLoadedException e )
		{
			if( loadIfMissing )
			{
				m_dmService.getProperties( new ModelObject[]{ m_dataset }, new String[]{ "item_revision" } );
				result = getIR( false );
			}
			else
				logger.error( "Cannot load item_revision prop to Dataset UID " + m_dataset.getUid() );
		}

		return result;
	}

	public ItemRevision getItemRevision()
	{
		return m_parentItemRevision;
	}

	/**
	 * Overrides the revision that process() resolved; a later process() call replaces it again.
	 */
	public void setParentItemRevision( ItemRevision parent )
	{
		m_parentItemRevision = parent;
	}

	/**
	 * Appends the .prt extension to the name read from the form, e.g. a form named bracket gives
	 * bracket.prt.
	 */
	public String getNXOriginalFilename()
	{
		return m_nx_original_filename + ".prt";
	}

}

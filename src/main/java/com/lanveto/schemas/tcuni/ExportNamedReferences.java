package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
* Holds the state for exporting Named References and loads model objects
* through the DataManagementService.
*/
public class ExportNamedReferences
{
	/**
	 * Shared by all instances under the "com.lanveto.schemas" logger name.
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	private PDMConnErrorHandler m_errHan = null;
	
	private DataManagementService m_dmService;
	
	/* Thread service to execute the server request */
	private ExecutorService m_ipExecutorSvc = null;
	/* Future result object for the server request */
	private Future< ? > m_ipFutureObject = null;	
	/* a GenericResponse object that was returned by the server */
	private GenericResponse m_currentState = null;	
	
	
	/**
	 * Class constructor
	 */
	public ExportNamedReferences()
	{
		// The service is bound to the connection Session returns at construction time, so the
		// connection must exist first.
		this.m_dmService = DataManagementService.getService( Session.getConnection() );
	}
	
    public void setPDMConnErrorHandler(PDMConnErrorHandler errHan)
    {
    	this.m_errHan = errHan;
    }
    
    public PDMConnErrorHandler getPDMConnErrorHandler()
    {
    	return m_errHan;
    }
    
	/**
	 * Sets the executor service
	 * @param executorService
	 */
	public void setIPExecutorSvcInstance(ExecutorService executorService)
	{
		m_ipExecutorSvc = executorService;
	}
	
	/**
	 * Gets the executor service that's currently used
	 */
	public ExecutorService getIPExecutorSvcInstance()
	{
		return m_ipExecutorSvc;
	}	
    
	/**
	 * Sets the Future object 
	 */
	public void setIPFutureObject(Future<?> future)
	{
		m_ipFutureObject = future;
	}
	
	/**
	 * Gets the Future object
	 */
	public Future<?> getIPFutureObject()
	{
		return m_ipFutureObject;
	}	

	/**
	 * Sets the internal state object
	 * @param genResponse
	 */
	public void setCurrentState(GenericResponse genResponse)
	{
		m_currentState = genResponse;
	}
	
	/**
	 * Get internal state object 
	 */
	public GenericResponse getCurrentState()
	{
		return m_currentState;
	}	

	/**
	 * Loads the model object with the given UID.
	 * @param itemUID
	 * @return the loaded object, or null if none was returned
	 */
    public ModelObject loadModelObject( String itemUID )
    {
    	// Only one UID is requested, so at most the first plain object is used.
    	ServiceData serviceData = m_dmService.loadObjects( new String[] { itemUID } );
    	if( serviceData.sizeOfPlainObjects() > 0 )
    	{
            return serviceData.getPlainObject( 0 );
    	}
    	// A UID that returns no plain object yields null rather than an exception; callers must
    	// check for it.
    	return null;
    }	
    
}

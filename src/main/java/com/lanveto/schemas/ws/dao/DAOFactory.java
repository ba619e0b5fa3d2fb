package com.lanveto.schemas.ws.dao;

import com.infoengine.connector.IeConnection;
import com.infoengine.connector.IeConnectionSpec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Creates the data access objects of one Windchill Info*Engine task dispatcher.
 */
public class DAOFactory {

	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	private String m_connectUrl = null;

	/**
	 * @param connectUrl
	 *            task dispatcher URL with the credentials, e.g.
	 *            "https://user:pw@host/Windchill/servlet/SimpleTaskDispatcher"
	 */
	public DAOFactory(String connectUrl)
	{
		m_connectUrl = connectUrl;
	}

	/**
	 * Opens a connection to the task dispatcher and returns a data access object on it.
	 */
	public AltairDAO newDAO()
	{
		IeConnectionSpec connSpec = new IeConnectionSpec();
		connSpec.setConnectionURL(m_connectUrl);
		logger.debug("Creating Windchill data access object.");
		return new AltairDAO(new IeConnection(connSpec));
	}
}

/*
 * Contract for fetching a connection's transfer modes for a schema format and type, listing their
 * names and looking one up by name. The lookup can search the modes already fetched or run a new
 * fetch for a given format and type.
 */
package com.lanveto.schemas.tcuni.soa;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.soa.client.model.strong.TransferMode;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ITransferModeInfo {

	public void getModes(String schemaFormat, String schemaType) throws ServiceException;
	public CopyOnWriteArrayList<String> getNames() throws NotLoadedException;
	public TransferMode getTransferModeObject(String name) throws NotLoadedException, ServiceException;
	public TransferMode getTransferModeObject(String name, String schemaFormat, String schemaType) throws NotLoadedException, ServiceException;
}

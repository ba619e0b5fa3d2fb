/*
 * Keeps the most recent notification as a new response. Its first parameter is the given property,
 * followed by the incoming response's parameters and its fault. The field is volatile so that
 * another thread polling getStatus sees the latest response, or null before any notify.
 */
package com.lanveto.schemas.threads;

import com.lanveto.schemas.interfaces.IPDMGenericResponseNotifier;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.Property;

public class PdmLatestRevisionNotifier implements IPDMGenericResponseNotifier {

	private volatile GenericResponse m_resp = null;
	
	@Override
	public void notify(Property property, GenericResponse resp) {
		GenericResponse r = new GenericResponse();
		r.getMoreParameters().add(0, property);
		r.getMoreParameters().addAll(1, resp.getMoreParameters());
		r.setFault(resp.getFault());
		// Publishes only after the response is fully built, so a reader never sees it half filled.
		m_resp = r;
	}
	
	/**
	 * Returns null until notify has run at least once.
	 */
	public GenericResponse getStatus() {
		return m_resp;
	}

}

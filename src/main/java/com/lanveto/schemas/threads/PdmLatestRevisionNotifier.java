package com.lanveto.schemas.threads;

import com.lanveto.schemas.interfaces.IPDMGenericResponseNotifier;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.Property;

public class PdmLatestRevisionNotifier implements IPDMGenericResponseNotifier {

	private GenericResponse m_resp = null;
	
	@Override
	public void notify(Property property, GenericResponse resp) {
		m_resp = new GenericResponse();
		m_resp.getMoreParameters().add(0, property);
		m_resp.getMoreParameters().addAll(1, resp.getMoreParameters());
		m_resp.setFault(resp.getFault());
	}
	
	public GenericResponse getStatus() {
		return m_resp;
	}

}

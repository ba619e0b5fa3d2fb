/*
 * Translates a udm1 connector into a udm2 ConnectorCType. The parent fills the common item fields,
 * connection details go through TranslatorUtils.translateAnyDataCType, and connected ports are
 * rebuilt one by one by a private helper. Each optional part is skipped when it is absent in the
 * source.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ConnectorConnectedPortsCType;
import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.ConnectorCType;

import java.util.ArrayList;
import java.util.List;

public final class ConnectorCTypeTranslator extends ItemCtypeTranslator
		implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType sourceBase,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		ConnectorCType targetItemCtype = (ConnectorCType) super.translate(sourceBase, target);

		// sourceBase must be a udm1 ConnectorCType, or this cast throws ClassCastException.
		com.lanveto.udm.schema.udm1.ConnectorCType source = (com.lanveto.udm.schema.udm1.ConnectorCType) sourceBase;
		if (source.getConnectionDetails() != null) {
			targetItemCtype.setConnectionDetails(TranslatorUtils.translateAnyDataCType(source.getConnectionDetails()));
		}
		if (source.getConnectedPorts() != null) {
			// Ports are appended to the target's live list, so anything already in it stays ahead
			// of them.
			targetItemCtype.getConnectedPorts().addAll(translateCcPortTypeList(source.getConnectedPorts()));
		}
		return targetItemCtype;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
		return translate(source, new ConnectorCType());
	}

	/**
	 * Returns one new port per source port, in the same order, with part id and port name copied
	 * only when non-null. For example, three source ports give a three-element list even if one
	 * has neither field set.
	 */
	private static List<com.lanveto.udm.schema.udm2.ConnectorConnectedPortsCType> translateCcPortTypeList(
			List<ConnectorConnectedPortsCType> connectedPorts) {
		List<com.lanveto.udm.schema.udm2.ConnectorConnectedPortsCType> list = new ArrayList<com.lanveto.udm.schema.udm2.ConnectorConnectedPortsCType>();

		com.lanveto.udm.schema.udm2.ConnectorConnectedPortsCType portCType = null;
		for (ConnectorConnectedPortsCType connPortCType : connectedPorts) {
			portCType = new com.lanveto.udm.schema.udm2.ConnectorConnectedPortsCType();
			if (connPortCType.getPartId() != null) {
				portCType.setPartId(connPortCType.getPartId());
			}
			if (connPortCType.getPortName() != null) {
				portCType.setPortName(connPortCType.getPortName());
			}
			list.add(portCType);
		}
		return list;
	}

}

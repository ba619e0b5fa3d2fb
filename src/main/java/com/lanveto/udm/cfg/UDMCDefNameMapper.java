package com.lanveto.udm.cfg;

import com.lanveto.udm.Utils;

import java.io.File;
import java.util.Map;
import java.util.Properties;

/**
 * A simple name mapper to map CDef names from an XML file to a BRF tgt.
 */
public final class UDMCDefNameMapper {

	private final Properties _properties;

	private UDMCDefNameMapper(File propsFile) {
		_properties = Utils.readProperties(propsFile);
	}
	public static UDMCDefNameMapper create(File propsFile) {
		return new UDMCDefNameMapper(propsFile);
	}

	/**
	 * Gets the new instance of {@link String} for the given old instance.
	 */
	public String getNewName(String oldInst) {
		String newInst = this._properties.getProperty(oldInst);
		if (null == newInst) {
			/*
			 * If the entity name mapping returns null for an entity instance, then return the entity instance itself
			 */
			return oldInst;
		}
		return newInst;
	}
	/**
	 * This is a reverse lookup by linear scan, and a name that no key maps to comes back
	 * unchanged. If several keys share this value, which key is returned depends on the table's
	 * iteration order.
	 */
	public String getOldName(String newInst) {
		if (!this._properties.containsValue(newInst)) {
			return newInst;
		}
		for (Map.Entry<Object, Object> entry : this._properties.entrySet()) {
			if (newInst.equals(entry.getValue())) {
				return (String)entry.getKey();
			}
		}
		return newInst;
	}
}

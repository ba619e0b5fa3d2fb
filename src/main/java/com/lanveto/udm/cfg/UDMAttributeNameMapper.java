package com.lanveto.udm.cfg;

import com.lanveto.udm.Utils;

import java.io.File;
import java.util.Properties;

/**
 * Maintains the mapping of Attribute names from an XML file to a BRF tgt.
 */
public final class UDMAttributeNameMapper {

	private final Properties _properties;

	private UDMAttributeNameMapper(File propsFile) {
		_properties = Utils.readProperties(propsFile);
	}
	public static UDMAttributeNameMapper create(File propsFile) {
		return new UDMAttributeNameMapper(propsFile);
	}

	/**
	 * Gets the new instance of {@link String} for the given old instance.
	 */
	public String getNewName(String oldInst) {
		// Mapped names are returned exactly as configured. Only unmapped names are lower-cased.
		String newInst = this._properties.getProperty(oldInst);
		if (null == newInst) {
			/*
			 * If the name mapping returns null, then return the lower cased old name
			 */
			return oldInst.toLowerCase();
		}
		return newInst;
	}
}

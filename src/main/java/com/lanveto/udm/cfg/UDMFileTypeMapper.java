package com.lanveto.udm.cfg;

import com.lanveto.udm.Utils;

import java.io.File;
import java.util.Properties;

/* connects xml file type to brf tgt param as defined in a property file */
public class UDMFileTypeMapper {

	private final Properties _properties;

	private UDMFileTypeMapper(File propsFile) {
		_properties = Utils.readProperties(propsFile);
	}

	public static UDMFileTypeMapper create(File propsFile) {
		return new UDMFileTypeMapper(propsFile);
	}

	public String getNewName(String oldInst) {
		// Null and empty types are returned as-is without a lookup. Unmapped types also pass
		// through unchanged.
		if ( null == oldInst || new String("").equals(oldInst) ) {
			return oldInst;
		}
		String newInst = this._properties.getProperty(oldInst);
		if (null == newInst) {
			return oldInst;
		}
		return newInst;
	}
}

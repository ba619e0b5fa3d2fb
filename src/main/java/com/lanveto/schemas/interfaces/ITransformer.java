/*
 * Declares two families of transform operations that return a GenericResponse. urlTransform
 * addresses input, output and PLMXML by URL strings, while fileTransform takes file names plus an
 * output file path. Each family has a base overload and variants that add a PDMConnErrorHandler,
 * then an IUdm, an IPlmxml, or both, with IPlmxml placed before IUdm when both are given.
 * fileTransform also declares FileNotFoundException, a subclass of IOException, so catching
 * IOException already covers it.
 */
package com.lanveto.schemas.interfaces;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.ext.interfaces.IPlmxml;
import com.lanveto.hwec.ext.interfaces.IUdm;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.stream.XMLStreamException;

public interface ITransformer {
	
	public com.lanveto.schemas.pdmc.GenericResponse urlTransform(String inputURL, String outputURL, String strplmxmlURL)
			throws XMLStreamException, IOException;
	
	/**
	 * Adds a PDMConnErrorHandler to the three-string form, and the later urlTransform overloads
	 * all keep it as the fourth argument.
	 */
	public com.lanveto.schemas.pdmc.GenericResponse urlTransform(String inputURL, String outputURL, String strplmxmlURL, PDMConnErrorHandler errHandler)
			throws XMLStreamException, IOException;
	
	public com.lanveto.schemas.pdmc.GenericResponse urlTransform(String inputURL, String outputURL, String strplmxmlURL, PDMConnErrorHandler errHandler, IUdm udm)
			throws XMLStreamException, IOException;
	
	public com.lanveto.schemas.pdmc.GenericResponse urlTransform(String inputURL, String outputURL, String strplmxmlURL, PDMConnErrorHandler errHandler, IPlmxml plmxml)
			throws XMLStreamException, IOException;
	
	public com.lanveto.schemas.pdmc.GenericResponse urlTransform(String inputURL, String outputURL, String strplmxmlURL, PDMConnErrorHandler errHandler, IPlmxml plmxml, IUdm udm)
			throws XMLStreamException, IOException;
	
	

	public com.lanveto.schemas.pdmc.GenericResponse fileTransform(String inputFile, String outputFile,
			String strplmxmlFileName, String strOutputFilePath)
			throws FileNotFoundException, XMLStreamException, IOException;
	
	/**
	 * The fileTransform overloads keep strOutputFilePath as the fourth argument and the error
	 * handler as the fifth, so the extra interfaces move to positions six and seven.
	 */
	public com.lanveto.schemas.pdmc.GenericResponse fileTransform(String inputFile, String outputFile,
			String strplmxmlFileName, String strOutputFilePath, PDMConnErrorHandler errHandler)
			throws FileNotFoundException, XMLStreamException, IOException;
	
	public com.lanveto.schemas.pdmc.GenericResponse fileTransform(String inputFile, String outputFile,
			String strplmxmlFileName, String strOutputFilePath, PDMConnErrorHandler errHandler, IUdm udm)
			throws FileNotFoundException, XMLStreamException, IOException;
	
	public com.lanveto.schemas.pdmc.GenericResponse fileTransform(String inputFile, String outputFile,
			String strplmxmlFileName, String strOutputFilePath, PDMConnErrorHandler errHandler, IPlmxml plmxml, IUdm udm)
			throws FileNotFoundException, XMLStreamException, IOException;
	
	public com.lanveto.schemas.pdmc.GenericResponse fileTransform(String inputFile, String outputFile,
			String strplmxmlFileName, String strOutputFilePath, PDMConnErrorHandler errHandler, IPlmxml plmxml)
			throws FileNotFoundException, XMLStreamException, IOException;
	
	

}

/*
 * Command-line entry that translates one file with the default cached core. Before translating, it
 * sets the core's config file together with two schema files resolved under
 * Utils.getBaseDevDirectory.
 */
package com.lanveto.udm;

import java.io.File;
import java.io.FileNotFoundException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TranslatorMain 
{
	static final Logger logger = LoggerFactory.getLogger(TranslatorMain.class);
	/**
	 * Translates inputfile to outputfile using the given UDM config file.
	 * 
	 * @param args
	 *            UDMConfigFile inputfile outputfile
	 */
	public static void main(String[] args) throws FileNotFoundException, RuntimeException, TransformerException, ParserConfigurationException 
	{
		// A wrong argument count prints the usage line and exits with status 0.
		if( args.length != 3 ) {
			System.out.println("Usage: TranslatorMain UDMConfigFile inputfile outputfile ");
			System.exit(0);
		}
		logger.info("Logger started ........");
		// Exceptions from setup or translation are printed with their stack trace, and main then
		// returns normally.
		try {

			final TranslatorCore<?,?> engine = TranslatorCore.getInstance();
			final File udmConfigFile = new File(args[0]);
			final File baseDevDir = Utils.getBaseDevDirectory();
			final File udmmaintConfigSchema = new File(baseDevDir, "schema/UDM_Runtime_config.xsd");
			final File libraryManagerSchema = new File(baseDevDir, "schema/librarymanager/Definitions.xsd");
			engine.setUDMConfigFile(udmConfigFile,udmmaintConfigSchema, libraryManagerSchema);
			engine.translate(args[1], args[2]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

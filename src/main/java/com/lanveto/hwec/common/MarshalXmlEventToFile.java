package com.lanveto.hwec.common;

import com.lanveto.hwec.config.PLMXMLUDMConfigReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

/**
 * Writes StAX events to one target at a time. Every start overload replaces the single writer
 * field, so stop the current writer before starting another.
 */
public class MarshalXmlEventToFile {
	private XMLOutputFactory m_factory = null;
    private XMLEventWriter m_writer = null;
    
    /**
     * Starts writing to altairCache.xml in the given folder.
     * @param	folder
     * Output folder location
     */
    public synchronized void start(String folder)
    {
    	try {
    		// The factory is created once and reused by every start overload.
    		if (m_factory == null)
    			m_factory = XMLOutputFactory.newInstance();
    		// the cache holds a sequence of PLMXML elements, maybe none: Woodstox must not ask for one root element
    		if (m_factory.isPropertySupported("com.ctc.wstx.outputValidateStructure")) {
    			// Set only when supported, since setProperty throws IllegalArgumentException for
    			// property names an implementation does not know.
    			m_factory.setProperty("com.ctc.wstx.outputValidateStructure", Boolean.FALSE);
    			m_factory.setProperty("com.ctc.wstx.automaticEndElements", Boolean.FALSE);
    		}
    		// Overwrites any existing altairCache.xml in the folder.
    		m_writer = m_factory.createXMLEventWriter(new FileWriter(folder + File.separator + "altairCache.xml"));
		} catch (XMLStreamException e) {
			// Failures are only printed, and m_writer keeps its previous value, which may be null.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Starts writing to the given stream.
     * @param     file
     * Output file
     */
    public synchronized void start(FileOutputStream file)
    {
    	try {
    		if (m_factory == null)
    			m_factory = XMLOutputFactory.newInstance();
			m_writer = m_factory.createXMLEventWriter(file);
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
    }    
    
    /**
     * Starts writing to the default output file.
     */
    public synchronized void start()
    {
    	try {
    		if (m_factory == null)
    			m_factory = XMLOutputFactory.newInstance();
			m_writer = m_factory.createXMLEventWriter(new FileWriter("c:/temp/output.xml"));
		} catch (XMLStreamException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

    /**
     * Write method
     * @param 		event
     * XMLEvent object to write
     */
    public synchronized void write(XMLEvent event)
    {
    	try {
			// Requires a prior successful start. With no writer this throws NullPointerException.
			m_writer.add(event);
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
    }

    /**
     * Flushes and closes the writer.
     */
    public synchronized void stop()
    {
    	try {
			// Flush before close so buffered events reach the file.
			m_writer.flush();
	    	m_writer.close();
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * If BOM snapshot output flag is set output file to PLM XML cache
     */
    public synchronized void outputToPlmxmlCacheXml(XMLEvent xmlEvent)
    {
		// Does nothing until some start overload has run.
		if (m_factory == null && m_writer == null)
			return;

		// Events are written only while the BOM snapshot flag is set in the configuration.
		if (PLMXMLUDMConfigReader.getInstance().getOutputBomSnapshot())
			write(xmlEvent);
    }
}

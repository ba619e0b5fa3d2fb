/*
 * Checks a PLMXML file for references shared by more than one element. validate unmarshals the
 * file into the shared m_plmxml field, then runs three scans in a fixed order over its top-level
 * elements: external files pointing at the same location, datasets named by more than one product
 * revision, and external files listed by more than one dataset. Each scan builds an
 * id-to-reference map and uses getId as a case-insensitive reverse lookup to spot a repeat,
 * reporting through the caller's PDMConnErrorHandler. Callers share a lazily built singleton,
 * while main builds its own instance and hands it to PlmxmlToUdm.
 */
package com.lanveto.hwec.ext.impl;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.ext.interfaces.IPlmxml;
import com.lanveto.hwec.plmxml.PlmxmlToUdm;
import com.lanveto.hwec.plmxml.bindings.AssociatedDataSetType;
import com.lanveto.hwec.plmxml.bindings.AttributeBase;
import com.lanveto.hwec.plmxml.bindings.DataSetType;
import com.lanveto.hwec.plmxml.bindings.ExternalFileType;
import com.lanveto.hwec.plmxml.bindings.IdBase;
import com.lanveto.hwec.plmxml.bindings.PLMXMLType;
import com.lanveto.hwec.plmxml.bindings.ProductRevisionType;
import com.lanveto.schemas.pdmc.GenericResponse;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLStreamException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ValidatePlmxml implements IPlmxml {

	static Logger logger = LogManager.getLogger( "com.lanveto.hwec.custom");
	private static final String  HEADER = "com.lanveto.hwec.plmxml.bindings.DocumentHeaderType";
	private static final String INSTANCEGRAPH = "com.lanveto.hwec.plmxml.bindings.InstanceGraphType";
    private final JAXBContext m_jaxbContext;
	private PLMXMLType m_plmxml;
	private final ThreadLocal<Unmarshaller> unmarshallerThreadLocal = new ThreadLocal<Unmarshaller>()
	{
		@Override
		protected synchronized Unmarshaller initialValue()
		{
			try {
				return m_jaxbContext.createUnmarshaller();
			} catch (JAXBException e) {
				throw new IllegalStateException("Unable to create unmarshaller");
			}
		}
	};

	private ValidatePlmxml(){
		try {
			m_jaxbContext = JAXBContext.newInstance("com.lanveto.hwec.plmxml.bindings");
		} catch (JAXBException e) {
			throw new IllegalStateException("Unable to initialize");
		}
	}

	/**
	 * The holder class is initialised only on the first call, and the JVM runs that initialisation
	 * once, so every caller shares one instance and its m_plmxml.
	 */
	public static ValidatePlmxml getInstance() {
		return PreparePlmxmlWrapper.INSTANCE;
	}

	private PLMXMLType unmarshall(final File source){
		PLMXMLType plmxml = null;
		final Unmarshaller unmarshaller = unmarshallerThreadLocal.get();
		try {
			plmxml = (PLMXMLType)((JAXBElement)unmarshaller.unmarshal(source)).getValue();
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		return plmxml;
	}

	/**
	 * Needs at least three arguments, passed as the first three TransformFile arguments; fewer
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static void main(final String[] args){

		PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
		errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		ValidatePlmxml validatePlmxml = new ValidatePlmxml();
		PlmxmlToUdm preparePlmxmlWorker = null;
		try {
			preparePlmxmlWorker = new PlmxmlToUdm();
			GenericResponse res = preparePlmxmlWorker.TransformFile(args[0], args[1], args[2], "", errHandler, validatePlmxml);
			System.out.println("Response error code: " + res.getFault().getCode());
			System.out.println("Response error message: " + res.getFault().getMessage());
		} catch (XMLStreamException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Synchronized because all three scans read m_plmxml; without the lock, a concurrent call
	 * could replace the model in the middle of a scan.
	 */
	public synchronized void validate(final File source, final PDMConnErrorHandler errHandler){

		if(source.exists()) {
			errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
			m_plmxml = unmarshall(source);
			// unmarshall returns null on any JAXB failure, so this is where a parse problem
			// becomes an error.
			if(null == m_plmxml) {
				errHandler.SetError("PLMXML file " + source.getName() + " could not be parsed.");
				return;
			}

			// each check stops the validation when it reports an error
			multiExtFileBlocksToPhysicalFile(errHandler);
			// Only codes from ERROR_GENERIC up to but not including WARNING_GENERIC stop the run;
			// warnings from the later scans let validation continue.
			if((PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_GENERIC.GetErrCode() <= errHandler.GetErrorCode()) && (errHandler.GetErrorCode() < PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_GENERIC.GetErrCode())) {
				return;
			}
			multiProtoPartToDataset(errHandler);
			if((PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_GENERIC.GetErrCode() <= errHandler.GetErrorCode()) && (errHandler.GetErrorCode() < PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_GENERIC.GetErrCode())) {
				return;
			}
			multiDatasetsToExtFile(errHandler);
			if((PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_GENERIC.GetErrCode() <= errHandler.GetErrorCode()) && (errHandler.GetErrorCode() < PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_GENERIC.GetErrCode())) {
				return;
			}
		}
		else {
		       errHandler.SetError("PLMXML file " + source.getName() + " does not exist.");
            }
	}

	public void validate(final URL source, final PDMConnErrorHandler errHandler){
	}

	public void validate(final PLMXMLType plmxml, final PDMConnErrorHandler errHandler){
	}

	public void update(final File target, final PDMConnErrorHandler errHandler) {
	}

	public void update(final URL target, final PDMConnErrorHandler errHandler) {
	}

	public void update(final PLMXMLType plmxml, final PDMConnErrorHandler errHandler){
	}

	/**
	 * Each top-level value must be an IdBase. A name counts as found only when an element's class
	 * is exactly that class, not a subclass; each missing name sets an error, and a name that
	 * fails to load is logged and then also reported missing.
	 */
	private void validatePlmxmlTags(String[] tagLit, final PDMConnErrorHandler errHandler) {
		List<String> foundCl = new ArrayList<String>();

		final List<JAXBElement<?>> allPlmxml = m_plmxml.getHeaderOrAttribOwnerOrViewControl();
		for(final JAXBElement<?> jx : allPlmxml) {
			for(String str : tagLit) {
				try {
					if ( ((IdBase)jx.getValue()).getClass().equals( Class.forName(str) ) ) {
							foundCl.add(str);
					}
				} catch (ClassNotFoundException cnfe) {
					logger.error("Specified class " + str + " not found. Most likely a developer's error.");
				}
			}
		}
		for(String str : tagLit) {
			if(! foundCl.contains(str)){
				errHandler.SetError("PLMXML file does not contain " + str + " element.");
			}
		}
	}

	private synchronized void multiDatasetsToExtFile(final PDMConnErrorHandler errHandler) {
		// Keyed by dataset id, and put replaces the value for an existing key, so a dataset with
		// several member refs keeps only its latest one for later lookups.
		ConcurrentHashMap<String, String> foundCl = new ConcurrentHashMap<String, String>();
		String fl = null;
		final List<JAXBElement<?>> allPlmxml = m_plmxml.getHeaderOrAttribOwnerOrViewControl();
		for(final JAXBElement<?> jx : allPlmxml) {
			if (((IdBase)jx.getValue()).getClass().equals(DataSetType.class)) {
				List<Object> myFiles = ((DataSetType)jx.getValue()).getMemberRefs();
				for(Object o : myFiles) {
					// Example: ds1 lists "a.jt" and ds2 later lists "A.JT"; getId returns ds1, so
					// a warning naming ds1 and ds2 is set and the scan goes on.
					fl = getId(foundCl, (String)o);
					if(null == fl) {
						foundCl.put(((DataSetType)jx.getValue()).getId(), (String)o);
					} else {

						errHandler.SetWarning("PLMXML ExternalFile "+ GenericUtils.RemoveLeadingHash((String)o) + " is referenced by PLMXML Dataset elements " + fl + " and " + ((DataSetType)jx.getValue()).getId() + ".");
					}
				}
			}
		}
	}

	private synchronized void multiProtoPartToDataset(final PDMConnErrorHandler errHandler) {
		ConcurrentHashMap<String, String> foundCl = new ConcurrentHashMap<String, String>();
		String fl = null;
		String prid = null;

		final List<JAXBElement<?>> allPlmxml = m_plmxml.getHeaderOrAttribOwnerOrViewControl();
		for(ListIterator<JAXBElement<?>> iter = allPlmxml.listIterator(); iter.hasNext(); )
		{
			JAXBElement<?> jx = iter.next();
			// An exact class match, so subclasses of ProductRevisionType are skipped.
			if (((IdBase)jx.getValue()).getClass().equals(ProductRevisionType.class)) {
				prid = ((ProductRevisionType)jx.getValue()).getId();
				List<? extends JAXBElement<?>> attc = ((ProductRevisionType)jx.getValue()).getAttribute();
				for(JAXBElement<?> jxc : attc) {
					if(((AttributeBase)jxc.getValue()).getClass().equals(AssociatedDataSetType.class)) {
						fl = GenericUtils.RemoveLeadingHash(((AssociatedDataSetType)jxc.getValue()).getDataSetRef());
						String ttt = null;
						// The assignment inside the test keeps the earlier owner for the message.
						// When prid is null the else branch runs even for a new dataset, giving a
						// warning that names null.
						if(null == (ttt = getId(foundCl, fl)) && null != prid) {
							foundCl.put(prid, fl);
						} else {

							errHandler.SetWarning("PLMXML Dataset " + fl + " is referenced by PLMXML ProductRevision elements " + prid + " and " + ttt + ".");
						}
					}
				}
			}
		}
	}

	private synchronized void multiExtFileBlocksToPhysicalFile(final PDMConnErrorHandler errHandler) {
		ConcurrentHashMap<String, String> foundCl = new ConcurrentHashMap<String, String>();
		String fl = null;
		String ttt = null;
		final List<JAXBElement<?>> allPlmxml = m_plmxml.getHeaderOrAttribOwnerOrViewControl();
		for(ListIterator<JAXBElement<?>> iter = allPlmxml.listIterator(); iter.hasNext(); )
		{
			JAXBElement<?> jx = iter.next();
			if (((IdBase)jx.getValue()).getClass().equals(ExternalFileType.class)) {
				fl = ((ExternalFileType)jx.getValue()).getLocationRef();
				// An empty location never counts as a repeat, because getId returns null for it.
				if(null == (ttt = getId(foundCl, fl))) {
					foundCl.put(((ExternalFileType)jx.getValue()).getId(), fl);
				} else {

				       errHandler.SetError("File \"" + fl + "\" is referenced by PLMXML ExternalFile elements " + ttt + " and " + ((ExternalFileType)jx.getValue()).getId() + ".");
					// Stops at the first shared location, so at most one such error is set, and
					// validate then returns.
					break;
				}
			}
		}
	}

	private String getId(ConcurrentHashMap<String, String> m, String v){
		// Null and empty values never match. The lookup is a linear scan, so a pass over n
		// elements costs O(n²) in total.
		if( (null == v) || (0 == v.length()) ) return null;
		for(Map.Entry<String, String> e : m.entrySet()){
			if(e.getValue().equalsIgnoreCase(v)) {
				return e.getKey();
			}
		}
		return null;
	}

    private static class PreparePlmxmlWrapper {
        static ValidatePlmxml INSTANCE = new ValidatePlmxml();
    }
}

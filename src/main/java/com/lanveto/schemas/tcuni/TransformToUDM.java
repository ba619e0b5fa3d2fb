/*
 * Converts PLMXML input to UDM output through a new PlmxmlToUdm converter for each call, once for
 * each file-based or URL-based overload of the ITransformer contract. Every overload first copies
 * the static TeamCenter.m_outputallreps flag onto its converter, so the value at call time applies
 * and no converter state is carried between calls. The optional error handler and pre- and
 * post-processing hooks pass straight through to the matching TransformFile or TransformFromURL
 * overload. The returned GenericResponse is the converter's own.
 */
package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.ext.interfaces.IPlmxml;
import com.lanveto.hwec.ext.interfaces.IUdm;
import com.lanveto.hwec.plmxml.PlmxmlToUdm;
import com.lanveto.schemas.interfaces.ITransformer;
import com.lanveto.schemas.pdmc.GenericResponse;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * Holds no fields, so one instance can be shared and each call stays independent of the others.
 */
public class TransformToUDM implements ITransformer{

		
		@Override
		public GenericResponse fileTransform(String inputFile,String outputFile,String outputMode,String outputFilePath) throws XMLStreamException, IOException {

			// A fresh converter per call keeps the representation flag and any internal parse
			// state from leaking into other transformations.
			PlmxmlToUdm plmxmltoudm = new PlmxmlToUdm();
			// Reads the shared static flag on every call, so a change to
			// TeamCenter.m_outputallreps affects only transformations started after it.
			plmxmltoudm.m_outputallreps = TeamCenter.m_outputallreps;
			GenericResponse response = plmxmltoudm.TransformFile(inputFile, outputFile, outputMode, outputFilePath);				
			return response;
		}

		
		@Override
		public GenericResponse fileTransform(String inputFile,String outputFile,String outputMode,String outputFilePath, PDMConnErrorHandler errHndlr) throws FileNotFoundException, XMLStreamException, IOException {

			PlmxmlToUdm plmxmltoudm = new PlmxmlToUdm();
			plmxmltoudm.m_outputallreps = TeamCenter.m_outputallreps;
			GenericResponse response = plmxmltoudm.TransformFile(inputFile, outputFile, outputMode, outputFilePath, errHndlr);				
			return response;
		}
		
		 @Override
		 public GenericResponse urlTransform(String inputUrl,String outputFile, String outputMode) throws XMLStreamException, IOException {

		  PlmxmlToUdm plmxmltoudm = new PlmxmlToUdm();
		  plmxmltoudm.m_outputallreps = TeamCenter.m_outputallreps;
		   
		  // The outputFile argument is not forwarded; the converter's third argument is given as
		  // null here and in every URL overload below.
		  GenericResponse response = plmxmltoudm.TransformFromURL(inputUrl, outputMode, null);    
		  return response;
		 }

		 @Override
		 public GenericResponse urlTransform(String inputUrl, String outputFile, String outputMode, PDMConnErrorHandler errHndlr) throws XMLStreamException, IOException {

		 PlmxmlToUdm plmxmltoudm = new PlmxmlToUdm();

		 plmxmltoudm.m_outputallreps = TeamCenter.m_outputallreps;

		GenericResponse response = plmxmltoudm.TransformFromURL(inputUrl, outputMode, null, errHndlr);    
		 return response;
		 }
 
		 @Override
		 public GenericResponse urlTransform(String inputUrl, String outputFile, String outputMode, PDMConnErrorHandler errHndlr,
					IUdm post_op)  throws XMLStreamException, IOException {

		 PlmxmlToUdm plmxmltoudm = new PlmxmlToUdm();

		 plmxmltoudm.m_outputallreps = TeamCenter.m_outputallreps;

		// Only the post-processing hook is given; no PLMXML pre-operation is supplied on this
		// path.
		GenericResponse response = plmxmltoudm.TransformFromURL(inputUrl, outputMode, null, errHndlr, post_op);    
		 return response;
		 }
		 
		 @Override
		 public GenericResponse fileTransform(String inputFile,String outputFile,String outputMode,String outputFilePath, PDMConnErrorHandler errHndlr,
					IUdm post_op) throws FileNotFoundException, XMLStreamException, IOException {

		 PlmxmlToUdm plmxmltoudm = new PlmxmlToUdm();

		 plmxmltoudm.m_outputallreps = TeamCenter.m_outputallreps;

		 // The error handler and post-operation go to the converter together, so faults raised by
		 // the hook are recorded in the same handler.
		 GenericResponse response = plmxmltoudm.TransformFile(inputFile, outputFile, outputMode, outputFilePath, errHndlr, post_op);    
		 return response;
		 }
		 
		 @Override
		 public GenericResponse urlTransform(String inputUrl, String outputFile, String outputMode, PDMConnErrorHandler errHndlr,
					IPlmxml pre_op, IUdm post_op)  throws XMLStreamException, IOException {

		 PlmxmlToUdm plmxmltoudm = new PlmxmlToUdm();

		 plmxmltoudm.m_outputallreps = TeamCenter.m_outputallreps;

		 // Supplies both hooks, the PLMXML pre-operation and the UDM post-operation, to the URL
		 // conversion.
		 GenericResponse response = plmxmltoudm.TransformFromURL(inputUrl, outputMode, null, errHndlr, pre_op, post_op);    
		 return response;
		 }

		 @Override
		 public GenericResponse fileTransform(String inputFile,String outputFile,String outputMode,String outputFilePath, PDMConnErrorHandler errHndlr,
					IPlmxml pre_op, IUdm post_op) throws FileNotFoundException, XMLStreamException, IOException {

		 PlmxmlToUdm plmxmltoudm = new PlmxmlToUdm();

		 plmxmltoudm.m_outputallreps = TeamCenter.m_outputallreps;

		 // Used by UploadBOMFromLFS, which passes its userDir parameter as outputFilePath.
		 GenericResponse response = plmxmltoudm.TransformFile(inputFile, outputFile, outputMode, outputFilePath, errHndlr, pre_op, post_op);    
		 return response;
		 }
		 
		 @Override
		 public GenericResponse fileTransform(String inputFile,String outputFile,String outputMode,String outputFilePath, PDMConnErrorHandler errHndlr,
					IPlmxml pre_op) throws FileNotFoundException, XMLStreamException, IOException {

		 PlmxmlToUdm plmxmltoudm = new PlmxmlToUdm();

		 plmxmltoudm.m_outputallreps = TeamCenter.m_outputallreps;

		 GenericResponse response = plmxmltoudm.TransformFile(inputFile, outputFile, outputMode, outputFilePath, errHndlr, pre_op);    
		 return response;
		 }

		 @Override
		 public GenericResponse urlTransform(String inputUrl, String outputFile, String outputMode, PDMConnErrorHandler errHndlr,
					IPlmxml pre_op)  throws XMLStreamException, IOException {

		 PlmxmlToUdm plmxmltoudm = new PlmxmlToUdm();

		 plmxmltoudm.m_outputallreps = TeamCenter.m_outputallreps;

		 GenericResponse response = plmxmltoudm.TransformFromURL(inputUrl, outputMode, null, errHndlr, pre_op);    
		 return response;
		 }
}

/*
 * Saves and loads a cached list of dataset type records as XML through JAXB, in dstypesinfo.xml
 * under the user home's config/cache/<repository> directory. marshal copies a
 * GetDatasetInfoResponse's entries into a DatasetInfos root and writes it. getDatasetTypeInfo
 * checks the file with ConfigReader, and unmarshal reads it back into a fresh response.
 * setPdmRepositoryName has to be called first, since the repository name is the last directory of
 * the path both sides build. Failures are passed to the given PDMConnErrorHandler rather than
 * thrown.
 */
package com.lanveto.schemas.tcuni.info;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.schemas.pdmc.GetDatasetInfoResponse;
import com.lanveto.schemas.pdmc_tc.DatasetInfoCType;
import com.lanveto.schemas.pdmc_tc.DatasetInfos;
import com.lanveto.schemas.pdmc_tc.ObjectFactory;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.io.File;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DatasetTypesInfo {
    static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	
	/**
	 * Used as the cache subdirectory name; StringBuilder.append writes the text "null" if it is
	 * still unset.
	 */
	private String m_pdmRepository = null;

	/**
	 * Returns null when the cache file fails ConfigReader.CheckXMLConfigFile, which is reported as
	 * info, or when reading it throws, which is reported through ThrowError. Otherwise it returns
	 * the entries read from the file.
	 */
	public GetDatasetInfoResponse getDatasetTypeInfo(PDMConnErrorHandler errHandler)
	{
    	GetDatasetInfoResponse dstypesRsp = null;
    	
      	StringBuilder sharedDirCache = new StringBuilder();
      	sharedDirCache.append(ConfigReader.GetUserHome());
      	sharedDirCache.append(File.separator);
      	sharedDirCache.append("config");
      	sharedDirCache.append(File.separator);
      	sharedDirCache.append("cache");

      	sharedDirCache.append(File.separator);
      	sharedDirCache.append(m_pdmRepository);    	

      	sharedDirCache.append(File.separator);
      	sharedDirCache.append("dstypesinfo.xml");

      	File sharefile = new File(sharedDirCache.toString());

      	if(!ConfigReader.CheckXMLConfigFile(sharefile))
    	{
    		errHandler.SetInfo(sharefile.getAbsolutePath() +  " file does not exist.");
    		return dstypesRsp;
    	}
                    
      	try {                    		
      		dstypesRsp = this.unmarshal(sharefile);
      	} catch (Exception ex) {
      		errHandler.ThrowError(ex.getMessage());
         	return dstypesRsp;
      	}        	
      	
		return dstypesRsp;
	}

	public void marshal(GetDatasetInfoResponse dstypesRsp, PDMConnErrorHandler errHandler)
	{
        File file;
      	StringBuilder sharedDirCache = new StringBuilder();
      	sharedDirCache.append(ConfigReader.GetUserHome());
      	sharedDirCache.append(File.separator);
      	sharedDirCache.append("config");
      	sharedDirCache.append(File.separator);
      	sharedDirCache.append("cache");

      	sharedDirCache.append(File.separator);
      	sharedDirCache.append(m_pdmRepository);    	

      	sharedDirCache.append(File.separator);
      	sharedDirCache.append("dstypesinfo.xml");
      	
      	file = new File(sharedDirCache.toString());
      	// Creates any missing parent directories and an empty file before writing; an IOException
      	// here is reported, and nothing is written.
      	if(!file.exists())
      	{
      		file.getParentFile().mkdirs();
      		try 
      		{
      			file.createNewFile();
      		} 
      		catch (IOException ex) 
      		{
      			errHandler.ThrowError(ex.getMessage());
      			return;
      		}
      	}
      	
      	try
      	{
        	// This context is built from DatasetInfos while unmarshal builds its context from
        	// ObjectFactory; both must know the same root element for the file to round-trip.
        	Marshaller m = JAXBContext.newInstance(DatasetInfos.class).createMarshaller();
        	m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        	
        	DatasetInfos dsinfos = new DatasetInfos();
        	for(DatasetInfoCType dsInfo : dstypesRsp.getDsInfo())
        	{
        		dsinfos.getAllInfo().add(dsInfo);
        	}        	
        	
			logger.info("Marshal Dataset Types info to a cache file \"" + file.getAbsolutePath() + "\".");
        	// The ObjectFactory wrapper supplies the XML root element, which is why unmarshal has
        	// to unwrap a JAXBElement to get the DatasetInfos back.
        	m.marshal(new ObjectFactory().createDatasetInfos(dsinfos), file);
    	}
    	catch(JAXBException jaxbEx)
    	{
    		errHandler.ThrowError(jaxbEx.getMessage());
    	}        	
		
		return;
	}
	
    public GetDatasetInfoResponse unmarshal(File file) throws JAXBException, IOException, NotLoadedException
    {        
    	logger.info("Unmarshal Dataset Types info from a cache file \"" + file.getAbsolutePath() + "\".");    	    	
        JAXBContext jaxbContext = JAXBContext.newInstance( ObjectFactory.class );
        Unmarshaller u = jaxbContext.createUnmarshaller();
        // The file's root is expected to come back as a JAXBElement holding DatasetInfos; any
        // other root fails with a ClassCastException.
        DatasetInfos dsinfos = (DatasetInfos ) ((JAXBElement ) u.unmarshal(file)).getValue();
        GetDatasetInfoResponse dstypesRsp = new GetDatasetInfoResponse();
        dstypesRsp.getDsInfo().addAll(dsinfos.getAllInfo());
        
    	return dstypesRsp;
    }	
    
    public void setPdmRepositoryName(String m_repository)
    {
    	m_pdmRepository = m_repository;
    }
}

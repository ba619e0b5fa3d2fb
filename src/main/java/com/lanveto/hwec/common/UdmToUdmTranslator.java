/*
 * Builds one shared instance when the class loads. The constructor picks mapping-file locations by
 * GenericUtils.isSm(), builds the attribute, content-definition and file-type name mappers, then
 * resolves a UDM runtime config file and passes it to setUDMConfigFile, which creates the
 * UDMConfigReader. The name methods go through the mappers. The parent-cdef and group queries go
 * through the config reader. The reader is set once in the constructor and never replaced.
 */
package com.lanveto.hwec.common;

import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.udm.cfg.UDMAttributeNameMapper;
import com.lanveto.udm.cfg.UDMCDefNameMapper;
import com.lanveto.udm.cfg.UDMConfigReader;
import com.lanveto.udm.cfg.UDMFileTypeMapper;
import com.lanveto.udm.schema.udm1.AbstractBaseEntity;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class UdmToUdmTranslator
{

	static Logger logger = LogManager.getLogger("com.lanveto.schemas" );
	
	/**
	 * Created during class initialization, so an exception thrown by the constructor, such as the
	 * IllegalArgumentException for an unreadable runtime config file, fails loading of the class
	 * itself.
	 */
	private static final UdmToUdmTranslator udmTran = new UdmToUdmTranslator();
	
	
	private final UDMAttributeNameMapper m_attribNameMapper;
	private final UDMCDefNameMapper m_cdefNameMapper;
	private final UDMFileTypeMapper m_filetypeMapper;
	
	/**
	 * Assigned at most once; setUDMConfigFile rejects a second assignment.
	 */
	private File m_udmConfigFile = null;
	private UDMConfigReader m_cfgReader = null;
	
	private UdmToUdmTranslator()
	{
		File attrNameMapperFile;
		File cdefNameMapperFile;
		File fileTypeMapperFile;
		
		// In SM mode the three mapping files sit directly in the HSM translator config location;
		// otherwise they sit under <JavaAppsDir>/udmxmltranslator/config.
		if(GenericUtils.isSm()) 
		{
			attrNameMapperFile = new File(GenericUtils.getHSMUdmXmltranslatorConfigLoc(), "attribname_mapping.xml" );
			cdefNameMapperFile = new File(GenericUtils.getHSMUdmXmltranslatorConfigLoc(), "cdefname_mapping.xml" );
			fileTypeMapperFile = new File(GenericUtils.getHSMUdmXmltranslatorConfigLoc(), "filetype_mapping.xml" );
		} 
		else 
		{
			File udmConfigDir = new File( GenericUtils.GetJavaAppsDir() + File.separator + "udmxmltranslator");
			attrNameMapperFile = new File( udmConfigDir, "config/attribname_mapping.xml" );
			cdefNameMapperFile = new File( udmConfigDir, "config/cdefname_mapping.xml" );
			fileTypeMapperFile = new File( udmConfigDir, "config/filetype_mapping.xml" );
		}
		
		m_attribNameMapper = UDMAttributeNameMapper.create( attrNameMapperFile );
		m_cdefNameMapper = UDMCDefNameMapper.create( cdefNameMapperFile );
		m_filetypeMapper = UDMFileTypeMapper.create( fileTypeMapperFile );
		
		File udmConfigFile = null;
		
		// An IOException while resolving the path is printed and not rethrown.
		try
		{
			udmConfigFile = getUDMRTConfigFile();	
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		setUDMConfigFile(udmConfigFile);
	}
	/**
	 * Takes the file name from PLMXMLUDMConfigReader, or UDM_Runtime_config_PDMConn.xml when none
	 * is configured. If that file does not exist, it falls back to UDM_Runtime_config_HW.xml in
	 * the same directory without checking that the fallback exists. For example, a configured
	 * "X.xml" that is missing gives <dir>/UDM_Runtime_config_HW.xml.
	 */
	private File getUDMRTConfigFile() throws IOException
	{
		logger.debug("In "+ GenericUtils.GetCurrentMethodName());
		String cfgFileName = "UDM_Runtime_config_PDMConn.xml";
		String defaultCdefFile = "UDM_Runtime_config_HW.xml";
		
		String file = PLMXMLUDMConfigReader.getInstance().getUDMRTConfigFilename();
		String ptc_home = getUDMRTConfigPath();
		
		if( file == null )
		{
			File cfg = new File( ptc_home + File.separator + cfgFileName );
			logger.warn("Failed to read \"UDMRuntimeConfigFilename\" tag from plmxml_udm_config.xml file.");
			
			if( cfg.exists() == false ) {
				logger.warn("File "+ ptc_home + File.separator + cfgFileName + " does not exist.");
				file = defaultCdefFile;
				logger.warn("Assigning default cdef file "+ ptc_home + File.separator + file);
				return new File( ptc_home + File.separator + file );
			}
			else {
				logger.warn("File "+ ptc_home + File.separator + cfgFileName + " exists.");
				return cfg;	
			}
		}

		File cfg = new File( ptc_home + File.separator + file );
		
		if( cfg.exists() == false ) {
			logger.warn("File "+ ptc_home + File.separator + file + " does not exist.");
			file = defaultCdefFile;
			logger.warn("Assigning default cdef file "+ ptc_home + File.separator + file);
			cfg = new File( ptc_home + File.separator + file );
		}
		
		return cfg;
	}
	/**
	 * SM mode uses the canonical parent of the HSM translator config location plus "udm";
	 * otherwise <HWEInstallDir>/config/udm. getCanonicalPath may throw the declared IOException.
	 */
	private String getUDMRTConfigPath() throws IOException
	{	
		if( GenericUtils.isSm() )
		{
		  return (new File(GenericUtils.getHSMUdmXmltranslatorConfigLoc()).getParentFile().getCanonicalPath() + File.separator + "udm");	
		}
		else {
			return GenericUtils.GetHWEInstallDir() + File.separator + "config" + File.separator + "udm";
		}
	}
	
	public static UdmToUdmTranslator getInstance()
	{
		return udmTran;
	}

	public String getNewAttribName( final String name )
	{
		return m_attribNameMapper.getNewName( name );
	}
	
	public String getNewCDefName( final String name, final AbstractBaseEntity owner )
	{
		// This pair is handled before the mapper, so it maps the same way whatever the mapping
		// file says; getOldCDefName holds the reverse mapping.
		if( "UDMDataSourceFileGeneral".equals( name ) )
		{
			return "UDMDSFileGeneral";
		}
		
		// A null name is returned as null and never reaches the mapper.
		if( name == null )
		{
			return name;
		}
		
		return m_cdefNameMapper.getNewName( name );	
	}
	
	public String getOldCDefName( final String name )
	{
		if( "UDMDSFileGeneral".equals( name ) )
		{
			return "UDMDataSourceFileGeneral";
		}
		
		if( name == null )
		{
			return name;
		}
		
		return m_cdefNameMapper.getOldName( name );
	}
	
	public String getFirstGroupName(String cdefName, String groupName)
	{
		return m_cfgReader.getFirstGroupName(cdefName, groupName);
	}
	
	/**
	 * Rejects an unreadable file with IllegalArgumentException and a second call with
	 * IllegalStateException, so the reader is built exactly once from the first accepted file.
	 */
	private void setUDMConfigFile( final File file )
	{
		if( file.canRead() == false )
		{
			throw new IllegalArgumentException( "Cannot read UDM config file " + file );
		}
		
		if( m_udmConfigFile != null )
		{
			throw new IllegalStateException( "Cannot set UDM config file more than once; currently set file '" + m_udmConfigFile + "'; new file which could not be set: '" + file + "'" );
		}
		
		m_udmConfigFile = file;
		
		m_cfgReader = UDMConfigReader.create( m_udmConfigFile, null, null );	
	}
	
	public Set< String > getParentCdefs( final String cdefName )
	{
		// Guards the case where no config reader was created.
		if( m_cfgReader == null )
		{
			throw new RuntimeException( "Config file Not set. Use API to set the config file" );
		}
		
		return m_cfgReader.GetParentCdefs( cdefName );
	}
	
	public Set< String > getGroups( final String parentCdef, final String cdefName )
	{
		if( m_cfgReader == null )
		{
			throw new RuntimeException( "Config file Not set. Use API to set the config file" );
		}
		else
		{
			return m_cfgReader.GetGroups( parentCdef, cdefName );
		}
	}
	
	/**
	 * With a null groupName this returns every parent. Otherwise it returns a one-element set
	 * holding the first parent, in the set's iteration order, whose groups for cdefName contain
	 * groupName; with no match it returns null rather than an empty set. Example: parents {A, B},
	 * groups(A) = {g1}, groups(B) = {g2}, groupName "g2" gives {B}.
	 */
	public Set< String > getParentCdefs( final String cdefName, final String groupName )
	{
		Set< String > parentCdefs = getParentCdefs( cdefName );
		
		if( groupName == null )
		{
			return parentCdefs;
		}
		
		for( String parentCdef : parentCdefs )
		{
			Set< String > groups = getGroups( parentCdef, cdefName );
			
			for( String group : groups )
			{
				if( group.equals( groupName ) )
				{
					Set< String > singletonParentCdefs = new HashSet< String >( 1 );
					singletonParentCdefs.add( parentCdef );
					return singletonParentCdefs;
				}
			}
		}
		
		return null;
	}
	public String getNewFileTypeName( final String name )
	{
		if( name == null )
		{
			return name;
		}
		
		return m_filetypeMapper.getNewName( name );	
	}

}

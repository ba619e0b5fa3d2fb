/*
 * Loads the PDM connector settings file (pdmsyscfg.xml) into in-memory maps and serves them to the
 * rest of the program through one shared instance. Callers first get the instance with
 * getInstance, then call ParseConfigFile, which rebuilds every map by walking the whole XML tree
 * once. The tree has sections for SupportedPDMSystems.TEAMCENTER, WINDCHILL and SDM, plus resource
 * bundles and parsers. SetPLMXMLTrCtx() must follow parsing to register the built-in transfer
 * context, and SetPLMXMLTrCtx(String) then picks the active context from those maps. The query
 * maps and REST-suffix map are static, so the static query getters read whatever the latest parse
 * stored, and the nested WebjectsMapping class keeps its own static attribute map.
 */
package com.lanveto.hwec.config;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.plmxml.ext.FormAttrMgt;
import com.lanveto.schemas.locale.PDMConnLocale;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.ws.WCBOMRelInfo;

import java.io.File;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class PdmSysConfigReader extends ConfigReader 
{
	/**
	 * Shared by the outer class and the nested WebjectsMapping class, whose static methods log
	 * through it.
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	/**
	 * Element names in this block are compared ignoring case. Attribute names such as type, name,
	 * keyword and enabled go to JDOM getAttributeValue and must match the case in the file
	 * exactly.
	 */
	private static final String TRNSFRCTXS ="TransferContexts";
	private static final String TRNSFRCTX ="TransferContext";
	private static final String PROTOPART ="PrototypePart";
	private static final String OCCPART ="OccurrencePart";
	private static final String ROOTSRCH ="RootIdSearchOrder";
	private static final String GENRELTYPES ="GeneralRelationTypes";
	private static final String RESOURCEBUNDLE ="ResourceBundle";
	private static final String OVERWRITECONFIGFILE ="OverwriteConfigFile";
	private static final String ENCODING ="Encoding";
	private static final String DATASET ="Dataset";
	private static final String FORM ="Form";
	private static final String ROLE ="Role";
	private static final String DISPLAYALLPROPS ="DisplayAllProperties";
	private static final String QUERYCONTEXT ="QueryContext";
	private static final String QUERY ="Query";
	private static final String SEARCHCRITERIA ="SearchCriteria";
	private static final String TYPE_ATTR ="type";
	private static final String QUERY_DISPLAY_NAME ="displayName";
	private static final String QUERY_UNIQUE_KEY ="keyword";
	private static final String NAME_ATTR ="name";
	private static final String PARSER ="Parser";
	private static final String NESTED_DATASET ="Nested";
	private static final String QUERY_STATE ="state";
	private static final String OVERRIDE_PRESET_ROLES="OverrideRoles";
	private static final String DOWNLOADFILETYPES="DownloadFileTypes";
	private static final String FILETYPE="FileType";
	private static final String CHILDFILETYPELIST="ChildTypeList";
	private static final String FILETYPE_PARENT_TYPE="parentType";
	private static final String DFT_DEEP_SEARCH_LEVEL="deepSearchLevel";
	private static final String DFT_EXTENSION_LIST="extensionList";
	private static final String WC_CHECK_CONN_ELEMENT="CheckConnection";
	private static final String WC_CHECK_CONN_CLASSNAME_ATTR="baseClassName";
	
	private static final String MANAGE_FORM_ATTRIBUTES="ManageFormAttributes";
	private static final String MANAGE_FORM_ATTR_SOURCE ="Source";
	private static final String MANAGE_FORM_ATTR_IR_TYPE ="itemRevisionType";
	private static final String MANAGE_FORM_ATTR_TARGET ="Target";
	private static final String MANAGE_FORM_ATTR_OVERWRITE ="attributeOverwrite";
	private static final String MANAGE_FORM_ATTR_SRC_PRODUCTID ="productIdAttributeName";
	private static final String DISPLAY_ATTR_FAILING_ORDER="DisplayAttributesFailingOrder";
	private static final String TC_DEFAULT_ARCHITECTURE_TYPE="DefaultArchitectureType";
	private static final String EXPAND_STRUCTURE_DOWN="ExpandStructureDown";
	private static final String EXPAND_STRUCTURE_UP="ExpandStructureUp";
	private static final String RELATION="Relation";
	private static final String RELATION_OBJECT_CLASS="objectClass";
	private static final String RELATION_REL_CLASS="relClass";
	private static final String RELATION_DIRECTION="direction";
	private static final String RELATION_TYPE_IDENTIFIER="typeIdentifier";
	private static final String INVOKE_UGCLONE="InvokeUGClone";
	private static final String UGCLONE_LOCALE="locale";
	private static final String WEBJECTS_MAPPING="WebjectsMapping";
	private static final String TC_BVR_REVISION_RULE="BVRRevisionRule";
	private static final String PLMXML_IMPORT="PLMXMLImport";
	private static final String PLMXML_IMPORT_TRANSFERMODE="TransferMode";
	private static final String REST_URL_SUFFIX="RESTURLSuffix";
	private static final String TEAMCENTER_CAECAD="CAECAD";
	private static final String TEAMCENTER_CAECAD_GENERAL_RELATION="GeneralRelation";
	private static final String TEAMCENTER_CAECAD_GENERAL_RELATION_ENABLED="enabled";
	private static final String TEAMCENTER_PLMXML_SUPPORT_LEGACY_DATA="legacyDataSupport";
	private static final String WINDCHILL_SSO="SSO";
	private static final String WINDCHILL_SSO_ENABLED="enabled";
	private static final String WINDCHILL_SSO_IDP_URL="IdpUrl";
	
    /**
     * Its two constant names are the only values kept for the Nested element. Any other text is
     * replaced by UDMRepresentation while parsing.
     */
    private enum NestedTagAllowedValues {
 	   UDMRepresentation,
 	   UDMDataSourceFile
    }
	  
    /**
     * Each constant name is both an accepted child tag of RESTURLSuffix and the key under which
     * its text is stored in m_restSuffixMap. The get...URLSuffix methods hand these names to
     * callers so they can be passed to getRestSuffixValue.
     */
    private enum SupportedRestSuffixTagNames {
    	LoginURLSuffix,
    	QueryURLSuffix,
    	GetWTPartCadURLSuffix,
    	FetchURLSuffix,
    	AddContentURLSuffix,
    	ListContentURLSuffix,
    	DeleteContentURLSuffix,
    	ExpandBOMURLSuffix,
    	GetUploadHandlesURLSuffix,
    	GetDownloadHandlesURLSuffix,
    	GetRelatedCadDocURLSuffix,
    	GetBOMOccurrenceURLSuffix,
    	GetTransformInfoURLSuffix,
    	GetListEPMFTContentSuffix,
    	UpdateObjectURLSuffix
     }
	
	/**
	 * Name of the active transfer context. It stays null until one of the SetPLMXMLTrCtx overloads
	 * runs.
	 */
	private String m_plmxmlTransCtx = null;
	/**
	 * These maps are keyed by the TransferContext name attribute. Each holds the value lists read
	 * from the PrototypePart, OccurrencePart, RootIdSearchOrder and GeneralRelationTypes children.
	 */
	private Map<String,List<String>> m_transCtxProtoMap = null; 
	private Map<String,List<String>> m_transCtxOccMap = null;
	private Map<String,List<String>> m_transCtxRootIdMap = null;
	private Map<String,List<String>> m_transCtxGenRelTypesMap = null;
	
    /**
     * Per transfer context, the parsed legacyDataSupport attribute. It is false when the attribute
     * is absent.
     */
    private Map<String,Boolean> m_transCtxLegacyDataMap = null;
	
	/**
	 * A snapshot of the JVM charsets taken once per instance. validateEncoding compares configured
	 * names against its keys, which are canonical charset names and not aliases.
	 */
	final SortedMap<String, Charset> m_availEncMap = Charset.availableCharsets();
	/**
	 * Maps an encoding name to the locales listed under it. getEncodingByLocale searches it in
	 * reverse, from locale to encoding.
	 */
	private Map<String,List<String>> m_encodingMap=null;
	/**
	 * Maps the Dataset or Form element name, spelled as in the file, to the role values of its
	 * latest Role child.
	 */
	private Map<String,List<String>> m_itemRevRelMap = null;
	
	private boolean m_dispAllProps = false;
	/**
	 * Returns the enum constant name itself, so callers can compare it with getParseNestedDataset
	 * without repeating the literal.
	 */
	public synchronized String getUDMRepresentation()
	{
	    return NestedTagAllowedValues.UDMRepresentation.toString();	
	}
	
	public synchronized String getUDMDataSourceFile()
	{
		    return NestedTagAllowedValues.UDMDataSourceFile.toString();
	}
	
	private  String m_bvrRevisionRule = null;

	/**
	 * Keyed like m_itemRevRelMap. It holds the boolean text of an OverrideRoles child.
	 */
	private Map<String,Boolean> m_itemRevRelOverrideMap = null;
	
	/**
	 * Maps the name attribute of each Parser element to the tag names listed inside it.
	 * isPlmxmlTag4Parser answers from it.
	 */
	private Map<String,List<String>> m_parsersMap = null;	
	
	/**
	 * Maps a lower-cased PDM system name to its query keywords in file order. It is static because
	 * the static getQuery... methods start their lookups here.
	 */
	private static Map<String, List<String>> m_queryPdmSysQueryUkeysMap = null;
	/**
	 * These three maps are keyed by query keyword and hold the search-criteria values, the type
	 * attribute, and a display name made unique by checkUniquenessQueryDispName.
	 */
	private static Map<String, List<String>> m_queryUKeyCriteriaMap = null;
	private static Map<String, String> m_queryUKey2TypesMap = null;
    private static Map<String, String> m_queryUKey2DispNamesMap = null;
	/**
	 * Maps the display name as written (before any dot suffix is added) to the query type.
	 */
	private Map<String, String> m_queryDisplayName2TypeMap = null;  
	/**
	 * Maps a query type attribute to the name attribute of the same Query. A later query with the
	 * same type replaces the earlier entry.
	 */
	private static Map<String, String> m_queryTypeSavedQueryMap = null;
	
	//PDM type and corresponding download file types
	private Map<String,Map<String,List<String>>> m_downloadFileTypesMap = null; 
	
	/**
	 * Set only when a ManageFormAttributes element is parsed. Otherwise getFormAttrMgt returns
	 * null.
	 */
	private FormAttrMgt m_frmInfo = null;
	
	/**
	 * Attribute names from DisplayAttributesFailingOrder, kept in file order.
	 */
	private List<String> m_attributeReadFailingOrder = null;

	/**
	 * The baseClassName attribute of CheckConnection. getWBaseClassName returns it trimmed.
	 */
	private String m_WC_baseClassName;
	
	// built-in default transfer context, used until a supported one
	// is read from the PLMXML file
	private DefaultTransferContext m_defTrxCtx = new DefaultTransferContext();
	
    /**
     * List of classes that contain information of PDM System required
     * for File Download and Upload operations that might be vary from PDM to PDM
     */
    private CopyOnWriteArrayList<PdmSystemInfo>  m_pdmSysInfoL = new CopyOnWriteArrayList<PdmSystemInfo>();
    /**
     * Holds the Nested element text, already limited to the two NestedTagAllowedValues names.
     */
    private String m_parseNested;
	private String m_defTCArchType;
	private boolean m_invokeUgClone;
	private String m_ugcloneLocale;

	/**
	 * One entry per Relation element found under ExpandStructureDown or ExpandStructureUp.
	 * getWCBomInfo filters this list.
	 */
	private CopyOnWriteArrayList<WCBOMRelInfo>  m_wcBomInfoL;
	/**
	 * Type attributes of every Query under the WINDCHILL section, collected before the disabled
	 * check, so the types of disabled queries are listed too.
	 */
	private CopyOnWriteArrayList<String>  m_supportedWindchillClasses;

	//PDM type and value related to PLMXML importer
	private Map<String,List<String>> m_plmxmlImportSettingsMap = null;
	
    // map that stores rest suffix defined in <RESTURLSuffix> element
	private static Map<String, String> m_restSuffixMap = null;
	
	/**
	 * Enabled flag of CAECAD/GeneralRelation. It is false unless the enabled attribute parses as
	 * true.
	 */
	private boolean m_caeCadGenRel = false;
	/**
	 * Relation names gathered across all GeneralRelation children. getCAECADGeneralRelations
	 * substitutes two defaults when this is null or empty.
	 */
	private String[] m_caeCadGenRelArr = null;
	
	/**
	 * Raw text of the SSO enabled attribute. isSsoEnabled turns it into a boolean on each call.
	 */
	private String m_WC_isSsoEnabled;
	private String m_WC_IdpUrl;
	/**
	 * Keys of one-time log messages. SetPLMXMLTrCtx(String) uses them so each info message is
	 * written once per instance rather than on every call.
	 */
	private List<String> m_loggerInfoOutputKeys =  null;
	
	
	/**
	 * Private, so instances come only from the holder class below. It allocates only the log-key
	 * list; all maps stay null until ParseConfigFile.
	 */
	private PdmSysConfigReader()
	{
		// Constructor should only be visible for Singleton
		m_loggerInfoOutputKeys = new CopyOnWriteArrayList<String>();
    }
	
    /**
     * Loading PdmSysConfigReaderWrapper on the first call creates the instance, and class
     * initialization in the JVM runs once, so every caller gets the same object.
     */
    public static PdmSysConfigReader getInstance() 
    {
    	return PdmSysConfigReaderWrapper.INSTANCE;
    }

    
    
//  Implementing Initialization On Demand Holder pattern 
    private static class PdmSysConfigReaderWrapper 
    {
        static PdmSysConfigReader INSTANCE = new PdmSysConfigReader();
    }

    /**
     * These getters return the enum constant names, which are the keys for getRestSuffixValue. For
     * example, getRestSuffixValue(getLoginURLSuffix()) yields the text of a LoginURLSuffix child
     * in any letter case.
     */
    public String getLoginURLSuffix()
    {
    	return SupportedRestSuffixTagNames.LoginURLSuffix.toString();
    }

    public String getQueryURLSuffix()
    {
    	return SupportedRestSuffixTagNames.QueryURLSuffix.toString();
    }
    
    public String getWTPartCadURLSuffix()
    {
    	return SupportedRestSuffixTagNames.GetWTPartCadURLSuffix.toString();
    }

    public String getFetchURLSuffix()
    {
    	return SupportedRestSuffixTagNames.FetchURLSuffix.toString();
    }
    
    public String getAddContentURLSuffix()
    {
    	return SupportedRestSuffixTagNames.AddContentURLSuffix.toString();
    }
    
    public String getDeleteContentURLSuffix()
    {
    	return SupportedRestSuffixTagNames.DeleteContentURLSuffix.toString();
    }

    public String getListContentURLSuffix()
    {
    	return SupportedRestSuffixTagNames.ListContentURLSuffix.toString();
    }

    public String getExpandBOMURLSuffix()
    {
    	return SupportedRestSuffixTagNames.ExpandBOMURLSuffix.toString();
    }

    public String getDownloadHandlesURLSuffix()
    {
    	return SupportedRestSuffixTagNames.GetDownloadHandlesURLSuffix.toString();
    }

    public String getUploadHandlesURLSuffix()
    {
    	return SupportedRestSuffixTagNames.GetUploadHandlesURLSuffix.toString();
    }
    
    public String getRelatedCadDocURLSuffix()
    {
    	return SupportedRestSuffixTagNames.GetRelatedCadDocURLSuffix.toString();
    }
    
    public String getBOMOccurrenceURLSuffix()
    {
    	return SupportedRestSuffixTagNames.GetBOMOccurrenceURLSuffix.toString();
    }
    
    public String getTransformInfoURLSuffix()
    {
    	return SupportedRestSuffixTagNames.GetTransformInfoURLSuffix.toString();
    }    
    
    public String getListEPMFTContentURLSuffix()
    {
    	return SupportedRestSuffixTagNames.GetListEPMFTContentSuffix.toString();
    }

    public String getUpdateObjectURLSuffix()
    {
    	return SupportedRestSuffixTagNames.UpdateObjectURLSuffix.toString();
    }
    
    /**
     * Method reads pdmsysconfig XML file 
     * 
     * @return TRUE if the file was parsed, FALSE otherwise
     * @throws Exception 
     * 
     * */
     @SuppressWarnings({ "unlikely-arg-type" })
     public synchronized boolean ParseConfigFile() throws Exception 
     {
    	 logger.debug("Start parsing pdmSysCfg.xml");

    	 // Returning here comes before the maps are rebuilt, so data from any earlier successful
    	 // parse stays in place.
    	 File pdmSysConfigFile = m_pdmSysConfigFile;
    	 if(pdmSysConfigFile == null) {
    		 logger.error("Failed to parse pdmSysCfg.xml. File does not exist.");
    		 return false;
    	 }

    	 //checks if the config file needs to be copied 
    	 if(checkOverwriteFromInstallDir(pdmSysConfigFile)) {

        	 //copy the file from the HW installation location
    		 if(!CopyConfigFile(pdmSysConfigFile,"pdmsyscfg.xml", true)) {
    			 // A failed copy also ends the parse before the maps are reset. The
    			 // OverwriteConfigFile flag is written back as false only after a successful copy,
    			 // so the next run does not copy again.
    			 return false;
    		 }

    		 //set config flag to false after copying is done
    		 setAttributeValue(pdmSysConfigFile,OVERWRITECONFIGFILE,"false");
    	 }

    	 //load the file from the USERHOME location
    	 File fileToRead = pdmSysConfigFile;
    	 // The same file is read whether or not it was just refreshed by the copy step.
    	 URL url = fileToRead.toURL();

    	 /**
    	  * Check if config file exist and can be read
    	  */
    	 if (!CheckXMLConfigFile(fileToRead)) {
    		 GenericUtils.PrintError("Cannot read "+ url.toString()+" file.");
    		 return false;
    	 }

    	 // Every map and list below is recreated, so a second call discards the previous results,
    	 // including the static maps that the static query getters use. Scalar settings, m_frmInfo
    	 // and m_pdmSysInfoL are not reset here, so their earlier values remain unless the new
    	 // file sets them again.
    	 m_transCtxProtoMap = new HashMap< String, List<String> > (); 
    	 m_transCtxOccMap   = new HashMap< String, List<String> > ();
    	 m_transCtxRootIdMap = new HashMap< String, List<String> > ();
    	 m_transCtxGenRelTypesMap = new HashMap< String, List<String> > ();
    	 m_transCtxLegacyDataMap = new HashMap<String, Boolean> ();
    	 m_encodingMap = new HashMap< String, List<String> > ();
    	 m_itemRevRelMap = new HashMap< String, List<String> > ();
    	 m_parsersMap = new HashMap< String, List<String> > ();
    	 m_queryPdmSysQueryUkeysMap = new HashMap< String, List<String> > ();
    	 m_queryUKeyCriteriaMap = new HashMap<String, List<String>> ();
    	 m_queryUKey2TypesMap = new HashMap<String, String> ();
    	 m_queryUKey2DispNamesMap = new HashMap<String, String> ();
    	 m_queryDisplayName2TypeMap = new HashMap<String, String> ();
    	 m_downloadFileTypesMap = new HashMap<String, Map<String, List<String> >>();                

    	 m_attributeReadFailingOrder = new ArrayList<String>(); 

    	 m_wcBomInfoL = new CopyOnWriteArrayList<WCBOMRelInfo>();
    	 m_supportedWindchillClasses = new CopyOnWriteArrayList<String>();
    	 m_queryTypeSavedQueryMap = new HashMap<String, String>();

		 m_itemRevRelOverrideMap = new HashMap< String, Boolean > ();
		 m_plmxmlImportSettingsMap = new HashMap<String, List<String>>();
		 m_restSuffixMap = new HashMap<String, String>(); 
    	 
    	 //Builds the jdom Document, external entities are not resolved
    	 SAXBuilder saxBldr = new SAXBuilder();
    	 // Turns off resolution of external general and parameter entities, so entity references
    	 // in the document type do not make the parser read other files or URLs.
    	 saxBldr.setFeature("http://xml.org/sax/features/external-general-entities", false);
    	 saxBldr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	 Document doc = saxBldr.build(url.openStream());
    	 
    	 if(doc == null) 
    	 {
    		 GenericUtils.PrintError("Malformed file "+ url.toString());
    		 return false;
    	 }

    	 //Checks if the root element is the "PDMSystem" element
    	 Element m_Root = doc.getRootElement();
    	 // The root name is checked ignoring case, so a root written as pdmsystem is accepted.
    	 if ( m_Root == null || 
    			 !m_Root.getName ().equalsIgnoreCase("PDMSystem")) 
    	 {
    		 GenericUtils.PrintError("Invalid root element in "+ url.toString());
    		 return false;
    	 }

    	 Iterator<?> iDoc = null;
    	 Element curElem = null;

    	 //Loops through the document
    	 Object objChild = null;
    	 // getDescendants visits every node depth-first, including text and comments, which are
    	 // skipped just below. Because every element at any depth is examined, a ResourceBundle or
    	 // Parser element is handled wherever it sits, not only directly under the root.
    	 for (iDoc = doc.getDescendants(); iDoc.hasNext();) 
    	 {
    		 //Gets the next element
    		 objChild = iDoc.next();
    		 if (!(objChild instanceof Element)) 
    		 {
    			 continue;
    		 }
    		 curElem = (Element)objChild;

    		 //Create encoding map from pdmsyscfg.xml
    		 if(curElem.getName().equalsIgnoreCase(RESOURCEBUNDLE))
    		 {
    			 // Each Encoding child contributes one entry. A later Encoding with the same name
    			 // replaces the earlier locale list, because put overwrites.
    			 @SuppressWarnings("unchecked")
    			 Iterator<Element> itProtoPrt = curElem.getChildren().iterator(); 
    			 while(itProtoPrt.hasNext())
    			 {
    				 Element elProtoPrt = itProtoPrt.next();
    				 if(elProtoPrt.getName().equalsIgnoreCase(ENCODING)){
    					 String m_encodingName = null;
    					 /*Check if encoding scheme is defined.*/
    					 if(elProtoPrt.getAttributeValue(NAME_ATTR) != null){
    						 m_encodingName = elProtoPrt.getAttributeValue(NAME_ATTR);
    					 }
    					/*Check if encoding is supported by Java.*/
    					 if(validateEncoding(m_encodingName)){

    						 List<String> m_localesList = addParsedValueElementsToList(elProtoPrt, new ArrayList<String>());
    				        logger.debug("Encoding scheme "+ m_encodingName + ": locales " + m_localesList);
    						 m_encodingMap.put(m_encodingName, m_localesList);
    						 m_localesList = new ArrayList<String>();

    					 }
    				 }

     			 }

    		 }

    		 //* Create parser map from pdmsyscfg.xml
    		 if(curElem.getName().equalsIgnoreCase(PARSER))
    		 {
    			 // A second Parser with the same name replaces the first one's tag list.
    			 String parserName = curElem.getAttributeValue(NAME_ATTR);
    			 List<String> m_tagSearchList = new ArrayList<String>();
    			 addParsedValueElementsToList(m_tagSearchList,curElem.getChildren().iterator());
    			 m_parsersMap.put(parserName, m_tagSearchList);
    		 }
    		 
    		 //Iterates thru products
    		 String pdmName = curElem.getName ().trim ();
    		 if ( (SupportedPDMSystems.TEAMCENTER.getName ()).equalsIgnoreCase (pdmName))
		     {
    			 @SuppressWarnings("unchecked")
        		 Iterator<Element> itElem = curElem.getChildren().iterator();    
    			 while(itElem.hasNext ()) 
        		 {
        			 Element elem = itElem.next ();
    	    		 if(elem.getName().equalsIgnoreCase(TRNSFRCTXS))
    	    		 {
    	    			 // Each child of TransferContexts is treated as one context. Its name
    	    			 // attribute becomes the key under which its four lists and its legacy
    	    			 // flag are stored.
    	    			 Iterator<?> itElemCtx = (Iterator<?>) elem.getChildren().iterator();
    	    			 String transCtx = null;
    	    			 List<String> m_filterProtoParts = new ArrayList<String>(); 
    	    			 List<String> m_filterOccurParts = new ArrayList<String>();
    	    			 List<String> m_rootIdSearchOrder = new ArrayList<String>();
    	    			 List<String> m_relationTypes = new ArrayList<String>();
    	    			 boolean legacyDataSupport = false;
    	    			 
    	    			 while(itElemCtx.hasNext ()) 
    	    			 {
    	    				 Element elemCtx = (Element) itElemCtx.next ();
    	    				 // get the name of the transfer context
    	    				 if(elemCtx.getAttributeValue(NAME_ATTR) != null) 
    	    				 {	 
    	    					 transCtx = elemCtx.getAttributeValue(NAME_ATTR);
    	    				 }
    	    				 
    	    				 // Only an element actually named TransferContext can turn legacy data
    	    				 // support on. A missing attribute leaves the flag at its current
    	    				 // value.
    	    				 if (elemCtx.getName().equalsIgnoreCase(TRNSFRCTX) && elemCtx.getAttributeValue(TEAMCENTER_PLMXML_SUPPORT_LEGACY_DATA) != null) 
    	    				 {
    	    					 legacyDataSupport = Boolean.parseBoolean(elemCtx.getAttributeValue(TEAMCENTER_PLMXML_SUPPORT_LEGACY_DATA));
    	    				 }
    	    				 
    	    				 // iterate through children of the transfer context
	    					 Iterator<?> itElemCtxChld = elemCtx.getChildren().iterator();
    	    				 while ( itElemCtxChld.hasNext())
    	    				 {
    	    					 Element elemCtxChld = (Element)itElemCtxChld.next ();
    	    					 // Repeated child elements of the same kind append to the same
    	    					 // list, because the list returned by the helper is fed back in.
    	    					 if(elemCtxChld.getName().compareToIgnoreCase(PROTOPART) == 0) 
    	    					 {
    	    						 // list of prototye parts corresponding to the product properties in universal model  
    	    						 m_filterProtoParts = addParsedValueElementsToList(elemCtxChld, m_filterProtoParts);
    	    					 }
    	    					 if(elemCtxChld.getName().compareToIgnoreCase(OCCPART) == 0) 
    	    					 {
    	    						 // list of occurrence parts corresponding to the instance properties in universal model
    	    						 m_filterOccurParts = addParsedValueElementsToList(elemCtxChld, m_filterOccurParts);
    	    					 }
    	    					 if(elemCtxChld.getName().compareToIgnoreCase(ROOTSRCH) == 0)
    	    					 {
        	    					 // list of parts to search for root element of structure 
    	    						 m_rootIdSearchOrder = addParsedValueElementsToList(elemCtxChld, m_rootIdSearchOrder);
    	    					 }
    	    					 if(elemCtxChld.getName().compareToIgnoreCase(GENRELTYPES) == 0)
    	    					 {
    	    						 // list of general relation types
    	    						 m_relationTypes = addParsedValueElementsToList(elemCtxChld, m_relationTypes);
    	    					 }
    	    				}

	    					 // Fresh lists are made only after storing, so each named context owns
	    					 // its own lists. Values from a nameless child carry over into the
	    					 // next named one.
	    					 if (transCtx != null) 
	    					 {
	    						 // store the name of transfer context and related data
	    						 m_transCtxProtoMap.put(transCtx,m_filterProtoParts);
	    						 m_transCtxOccMap.put(transCtx,m_filterOccurParts);
	    						 m_transCtxRootIdMap.put(transCtx, m_rootIdSearchOrder);
	    						 m_transCtxGenRelTypesMap.put(transCtx, m_relationTypes);
	    						 m_transCtxLegacyDataMap.put(transCtx, legacyDataSupport);
	    						 
	    						 // new data structures to read list of parts for the next transfer context 
	    						 // if it exists
	    						 m_filterProtoParts = new ArrayList<String>();
	    						 m_filterOccurParts = new ArrayList<String>();
	    						 m_rootIdSearchOrder = new ArrayList<String>();
	    						 m_relationTypes = new ArrayList<String>();
	    						 legacyDataSupport = false;
	    					 }
    	    			 }//end [while] TransferContexts
    	    			 
    	    		 } //end [if] TransferContexts

    				 if(elem.getName().equalsIgnoreCase(DATASET) || elem.getName().equalsIgnoreCase(FORM))
    				 {
    					 @SuppressWarnings("unchecked")
						Iterator<Element> itDSFRole = elem.getChildren().iterator();
    					 List<String> m_filterDSFRole = new ArrayList<String>(); 
    					 while(itDSFRole.hasNext ()) 
    					 {
    						 Element elDSFRole = itDSFRole.next ();
    						 if(elDSFRole.getName().equalsIgnoreCase(ROLE))
    	    				 {
    							 m_filterDSFRole = addParsedValueElementsToList(elDSFRole, m_filterDSFRole);
    		    				 // The key keeps the element's own spelling, so "Dataset" and
    		    				 // "dataset" would be separate entries. A later Role under the
    		    				 // same parent replaces the earlier role list.
    		    				 m_itemRevRelMap.put(elem.getName(), m_filterDSFRole);
    		    				 m_filterDSFRole = new ArrayList<String>();
    	    				 }

    						// Form attribute mapping
    						 if(elDSFRole.getName().equalsIgnoreCase(MANAGE_FORM_ATTRIBUTES)) {
     							m_frmInfo = FormAttrMgt.getInstance();
     							
     							@SuppressWarnings("unchecked")
     							List<Element> manageFormAttrChildren = (List<Element>) elDSFRole.getChildren();
     							for(Element elManageFormAttr:manageFormAttrChildren) {
     								if(elManageFormAttr.getName().equalsIgnoreCase(MANAGE_FORM_ATTR_SOURCE))
    	    						 {
     									m_frmInfo.setSourceItemRevType(elManageFormAttr.getAttributeValue(MANAGE_FORM_ATTR_IR_TYPE));
     									m_frmInfo.setSrcFormTypeList(addParsedValueElementsToList(elManageFormAttr, new ArrayList<String>()));
     									m_frmInfo.setSourceProductIdAttribute(elManageFormAttr.getAttributeValue(MANAGE_FORM_ATTR_SRC_PRODUCTID));
    	    						 }
     								// attributeOverwrite is false when absent, since parseBoolean
     								// treats null as false. The target product-id attribute is
     								// read from the same productIdAttributeName attribute as the
     								// source.
     								if(elManageFormAttr.getName().equalsIgnoreCase(MANAGE_FORM_ATTR_TARGET))
 	    						 {
 										m_frmInfo.setTargetItemRevType(elManageFormAttr.getAttributeValue(MANAGE_FORM_ATTR_IR_TYPE));
 										m_frmInfo.setAttrOverwrite(Boolean.parseBoolean(elManageFormAttr.getAttributeValue(MANAGE_FORM_ATTR_OVERWRITE)));
 										m_frmInfo.setTargetProductIdAttribute(elManageFormAttr.getAttributeValue(MANAGE_FORM_ATTR_SRC_PRODUCTID));
 	    						 }
     							}
     						 }
    						 // Nested element that is used to control parsing 
    						 // of Item Revision expanded from BMIDE.xml
    						 if(elDSFRole.getName().equalsIgnoreCase(NESTED_DATASET))
    	    				 {
    	    					 // Validation compares the text ignoring case but keeps it as
    	    					 // written. For example, "udmdatasourcefile" is accepted and
    	    					 // stored in lower case, while "Other" is logged and becomes
    	    					 // UDMRepresentation.
    	    					 m_parseNested = elDSFRole.getValue();
    	    					 if(!m_parseNested.equalsIgnoreCase(NestedTagAllowedValues.UDMDataSourceFile.toString())
    	    							 && !m_parseNested.equalsIgnoreCase(NestedTagAllowedValues.UDMRepresentation.toString())) 
    	    					 {
    	    						 logger.warn("<Nested/> value "+m_parseNested+" is not valid. Assigning "+NestedTagAllowedValues.UDMRepresentation.toString());
    	    						 m_parseNested = NestedTagAllowedValues.UDMRepresentation.toString();
    	    					 } 
    	    				 }
    						 if(elDSFRole.getName().equalsIgnoreCase(OVERRIDE_PRESET_ROLES))
    	    				 {   
								// parseBoolean gives true only for the text "true" in any case.
								// Any other text stores false.
								m_itemRevRelOverrideMap.put(elem.getName(), Boolean.parseBoolean(elDSFRole.getValue()));
    	    				 }
    			 		 } 
    				 } //End[if] DataSet or Form
    				 
    				 if(elem.getName().equalsIgnoreCase(DISPLAYALLPROPS))
    				 {
						// The element text is parsed, so an empty DisplayAllProperties element
						// sets the flag to false.
						m_dispAllProps = Boolean.parseBoolean(elem.getValue());    					 
    				 } 
    				 
    				 if(elem.getName().equalsIgnoreCase(TC_BVR_REVISION_RULE))
    				 {
    					 m_bvrRevisionRule = elem.getValue(); 					 
    				 } 
    				 
    				 if(elem.getName().equalsIgnoreCase(DISPLAY_ATTR_FAILING_ORDER))
    				 {
    					 // Values are appended in file order to the list created at the start of
    					 // the parse.
    					 addParsedValueElementsToList(m_attributeReadFailingOrder,elem.getChildren().iterator());
    				 }
    				 
    				if(elem.getName().equalsIgnoreCase(QUERYCONTEXT)) {
    					// A bad QueryContext ends the whole parse with false, leaving the maps
    					// partly filled up to this point.
    					if(!addQueryTypesCriteria(pdmName, elem))return false;
    		 		 } 
    				
    				if(elem.getName().equalsIgnoreCase(DOWNLOADFILETYPES))
    				{
    					addFileTypesForDownload(pdmName, elem);
    				}

    				if(elem.getName().equalsIgnoreCase(TC_DEFAULT_ARCHITECTURE_TYPE))
   				 	{
   					 	m_defTCArchType = elem.getValue();					 
   				 	}
    				
    				if(elem.getName().equalsIgnoreCase(INVOKE_UGCLONE))
       				 {
    					// The locale is replaced only when the attribute is present, so a value
    					// from an earlier element or parse survives otherwise.
    					m_invokeUgClone = Boolean.parseBoolean(elem.getValue());
       					if(elem.getAttributeValue(UGCLONE_LOCALE) != null) {
       						m_ugcloneLocale = elem.getAttributeValue(UGCLONE_LOCALE);     							
       					}
       				 } 
    				
    				 if(elem.getName().equalsIgnoreCase(PLMXML_IMPORT)) {
    					 @SuppressWarnings("unchecked")
						Iterator<Element> itPLMXMLImport = elem.getChildren().iterator();
    					 List<String> m_filterPLMXMLImport = new ArrayList<String>(); 
    					 while(itPLMXMLImport.hasNext ()) {
    						 Element elPLMXMLImport = itPLMXMLImport.next ();
    						 // Each TransferMode element replaces the ImportTransferMode entry, so
    						 // the last one wins. GetPLMXMLImportTransferMode then uses only the
    						 // first value of that list.
    						 if(elPLMXMLImport.getName().equalsIgnoreCase(PLMXML_IMPORT_TRANSFERMODE)) {
     							m_filterPLMXMLImport = addParsedValueElementsToList(elPLMXMLImport, m_filterPLMXMLImport);
    	    					m_plmxmlImportSettingsMap.put("ImportTransferMode", m_filterPLMXMLImport);
    	    					m_filterPLMXMLImport = new ArrayList<String>();
    	        			 }
     					 }
    				 } 
     				if(elem.getName().equalsIgnoreCase(TEAMCENTER_CAECAD))
       				{
     					Iterator<?> itCaeCadChild = elem.getChildren().iterator();
     					List<String> m_filterCAEGeneralRelations = new ArrayList<String>();
     					while (itCaeCadChild.hasNext())
     					{
     						Element elGenRel = (Element)itCaeCadChild.next();
     						// The relation list is not reset between GeneralRelation elements, so
     						// the stored array is the running union. For example, two elements
     						// listing A and then B give the array {A, B}.
     						if(elGenRel.getName().equalsIgnoreCase(TEAMCENTER_CAECAD_GENERAL_RELATION))
     						{
     							// The flag changes only when an enabled attribute is present, so a
     							// later GeneralRelation without one keeps the earlier setting.
     							if(elGenRel.getAttributeValue(TEAMCENTER_CAECAD_GENERAL_RELATION_ENABLED) != null)
     							{
     								m_caeCadGenRel = Boolean.parseBoolean(elGenRel.getAttributeValue(TEAMCENTER_CAECAD_GENERAL_RELATION_ENABLED));
     							}
     							m_filterCAEGeneralRelations = addParsedValueElementsToList(elGenRel, m_filterCAEGeneralRelations);
     							m_caeCadGenRelArr = m_filterCAEGeneralRelations.toArray(new String[0]);
     						}
     					}
     						
       				}
        		 }//end [while] TC elements
    		 }//end TC parsing
    		 
    		 if ( (SupportedPDMSystems.WINDCHILL.getName ()).equalsIgnoreCase (pdmName))
    		 {
    			 @SuppressWarnings("unchecked")
        		 Iterator<Element> itElem = curElem.getChildren().iterator();    
    			 while(itElem.hasNext ()) 
        		 {
        			 Element elem = itElem.next ();
    				if(elem.getName().equalsIgnoreCase(WC_CHECK_CONN_ELEMENT)) {
    					m_WC_baseClassName = elem.getAttributeValue(WC_CHECK_CONN_CLASSNAME_ATTR);
    		 		 } 

    				if(elem.getName().equalsIgnoreCase(QUERYCONTEXT)) {
    					if(!addQueryTypesCriteria(pdmName, elem))return false;
    		 		 } 
    				

    				if(elem.getName().equalsIgnoreCase(DOWNLOADFILETYPES))
    				{
    					addFileTypesForDownload(pdmName, elem);
    				}

        			// One WCBOMRelInfo is created per child. Children that are not Relation are
        			// logged and skipped, and the expand direction flag comes from which parent
        			// element holds the Relation.
        			if(elem.getName().equalsIgnoreCase(EXPAND_STRUCTURE_DOWN) || elem.getName().equalsIgnoreCase(EXPAND_STRUCTURE_UP))
        			{
        				@SuppressWarnings("unchecked")
						Iterator<Element> itWcBomInfo = elem.getChildren().iterator(); 
        				while(itWcBomInfo.hasNext ()) {
        					WCBOMRelInfo wcBomInfo = new WCBOMRelInfo();
        					Element elWcBomInfo = itWcBomInfo.next ();
        					if(elWcBomInfo.getName().equalsIgnoreCase(RELATION))
        					{
        						wcBomInfo.setObjectClass(elWcBomInfo.getAttributeValue(RELATION_OBJECT_CLASS));
    							wcBomInfo.setRelClass(elWcBomInfo.getAttributeValue(RELATION_REL_CLASS));
        						wcBomInfo.setDirection(elWcBomInfo.getAttributeValue(RELATION_DIRECTION));
        						wcBomInfo.setExpandDown(elem.getName().equalsIgnoreCase(EXPAND_STRUCTURE_DOWN)?true:false);
        						wcBomInfo.setTypeIdentifier(elWcBomInfo.getAttributeValue(RELATION_TYPE_IDENTIFIER));
        					}
        					else {
        						logger.warn("Skipping uknown tag "+elWcBomInfo.getName());
        						continue;
        					}
        					m_wcBomInfoL.add(wcBomInfo);
        				}
        			}
        			
    				// Mapping pairs sit two levels down: each child of WebjectsMapping groups
    				// elements whose key and value attributes go into the static map of
    				// WebjectsMapping.
    				if(elem.getName().equalsIgnoreCase(WEBJECTS_MAPPING)) {
    					@SuppressWarnings("unchecked")
						Iterator<Element> itWebjectsAttr = elem.getChildren().iterator(); 
    					while(itWebjectsAttr.hasNext()) {
    						Element elAttrMaps = itWebjectsAttr.next();
    						@SuppressWarnings("unchecked")
							Iterator<Element> itAttrMap = (Iterator<Element>) elAttrMaps.getChildren().iterator();
    						while(itAttrMap.hasNext()) {
    							Element elMapAttr = itAttrMap.next();
    							if(!WebjectsMapping.addAttributeValue(elMapAttr.getAttributeValue("key"), elMapAttr.getAttributeValue("value"))) {
           			        		logger.error("Cannot parse WebjectsMapping element in pdmsyscfg.xml, please check the file.");
           			        		return false;
     								}
    						}
    					}
    				}
    				
    				// Unknown tag names match no constant and are ignored without a message. A
    				// known tag is stored under the constant's spelling, so
    				// <loginurlsuffix>/x</loginurlsuffix> is found as LoginURLSuffix.
    				if(elem.getName().equalsIgnoreCase(REST_URL_SUFFIX)) {
     					@SuppressWarnings("unchecked")
						Iterator<Element> itRestSuffix = elem.getChildren().iterator(); 
     					while(itRestSuffix.hasNext()) {
     						Element elRestSuffix = itRestSuffix.next();
							String restSuffixTagName = elRestSuffix.getName();
							String restSuffixTagValue = elRestSuffix.getValue();
							
							//check if the suffix is supported
							for(SupportedRestSuffixTagNames eRestTag : SupportedRestSuffixTagNames.values()) 
							{
								if(eRestTag.toString().compareToIgnoreCase(restSuffixTagName) == 0) 
								{
									m_restSuffixMap.put(eRestTag.toString(), restSuffixTagValue);
								}
							}
     					}
     				}

    				if(elem.getName().equalsIgnoreCase(WINDCHILL_SSO))
    				{
    					// Stored as raw text. An absent attribute leaves null, which isSsoEnabled
    					// reads as disabled.
    					m_WC_isSsoEnabled = elem.getAttributeValue(WINDCHILL_SSO_ENABLED);
    					@SuppressWarnings("unchecked")
						Iterator<Element> itSsoSuffix = elem.getChildren().iterator(); 
     					while(itSsoSuffix.hasNext())
     					{
     						Element elSsoSuffix = itSsoSuffix.next();
     						// With several IdpUrl children, the last one's text is kept.
     						if(elSsoSuffix.getName().equalsIgnoreCase(WINDCHILL_SSO_IDP_URL))
     						{
     							m_WC_IdpUrl = elSsoSuffix.getValue();
     						}
     					}
    				}
        		}
    		 }

    		 // The SDM section supports only query contexts and download file types.
    		 if ( (SupportedPDMSystems.SDM.getName ()).equalsIgnoreCase (pdmName))
    		 {
    			 @SuppressWarnings("unchecked")
        		 Iterator<Element> itElem = curElem.getChildren().iterator();    
    			 while(itElem.hasNext ()) 
        		 {
        			 Element elem = itElem.next ();
 	
    				if(elem.getName().equalsIgnoreCase(QUERYCONTEXT)) {
    					if(!addQueryTypesCriteria(pdmName, elem))return false;
    		 		 }
    				

    				if(elem.getName().equalsIgnoreCase(DOWNLOADFILETYPES))
    				{
    					addFileTypesForDownload(pdmName, elem);
    				}
        		}
    		 }
    	 }
    	 logger.info("End parsing pdmSysCfg.xml");
    	 return true;
     }	

     
     /**
      * Must run after ParseConfigFile has created the transfer-context maps, because
      * setDefaultTransferContext writes the built-in context into them. It also makes the built-in
      * context the active one.
      */
     public synchronized void SetPLMXMLTrCtx() 
     {
    	 m_defTrxCtx.setDefaultTransferContext();
    	 m_plmxmlTransCtx = m_defTrxCtx.getDefaultTransferContext();       
    	 logger.debug("Set PLMXML Transfer Context to built-in \""
    	 + m_plmxmlTransCtx + "\" transfer context until the correct one is read from PLMXML file.");
     }
     
     /**
      * A name found in the parsed or built-in contexts becomes active. Any other name switches to
      * the built-in context name, which is whatever SetPLMXMLTrCtx() stored. Each of the two info
      * messages is logged only once per instance.
      */
     public synchronized void SetPLMXMLTrCtx(String plmxmlTranCtx) 
     {    	 
    	 if( m_transCtxProtoMap.containsKey(plmxmlTranCtx))
    	 {
    		 if(!m_loggerInfoOutputKeys.contains("transfercontextname")) {
        		 logger.info("PLMXML Transfer context \""+plmxmlTranCtx + "\" is supported by translator.");    			 
        		 m_loggerInfoOutputKeys.add("transfercontextname");
    		 }
			 m_plmxmlTransCtx = plmxmlTranCtx;
    	 }    	 
    	 else
    	 {
    		 if(!m_loggerInfoOutputKeys.contains("defaulttransfercontextname")) {
    			 logger.info("Cannot match PLMXML Transfer context \"" + plmxmlTranCtx 
    					 + "\" with supported transfer contexts, provided in pdmsyscfg.xml file.");
    			 logger.info("Default translation settings will be applied.");
    			 m_loggerInfoOutputKeys.add("defaulttransfercontextname");
    		 }
				m_plmxmlTransCtx = m_defTrxCtx.getDefaultTransferContext();
    	 }
     }
     
     public synchronized String GetPLMXMLTrCtx() 
     {
    	 return m_plmxmlTransCtx;
     }
     
     /**
      * Returns the prototype-part list for the given context: null before parsing and null for an
      * unknown context. The returned list is the stored object itself.
      */
     public synchronized List<String> GetProtoPartElementStoredValue(String transCtx) 
     {
    	 if(m_transCtxProtoMap == null) {
    		 return null;
    	 }
    	 	
    	 if( m_transCtxProtoMap.containsKey(transCtx))
    	 {
	         return m_transCtxProtoMap.get(transCtx);
    	 }
    	 else
    	 {
    		 logger.debug("plmxml_udm.config.xml file does not have \"PrototypePart\" element for transfer context: " + transCtx);
    		 logger.debug("Setting default \"ProductRevision\".");
    		 List<String> prodRev = new ArrayList<String>();
    		 prodRev.add("ProductRevision");
    	 }
    	
    	 return null;
     }
     
     /**
      * Returns the stored occurrence-part list for the context, or null before parsing or when the
      * name is unknown.
      */
     public synchronized List<String> GetOccurPartElementStoredValue(String transCtx) 
     {
    	 if(m_transCtxOccMap == null) {
    		 return null;
    	 }
    	 
    	 if( m_transCtxOccMap.containsKey(transCtx))
    	 {
        	 return m_transCtxOccMap.get(transCtx);
    	 }
    	 else
    	 {
    		 logger.debug("plmxml_udm.config.xml file does not have \"OccurrencePart\" element for transfer context: " + transCtx);
    		 logger.debug("Adding default \"Occurrence\" and \"ProductInstance\".");
    		 List<String> prodRev = new ArrayList<String>();
    		 prodRev.add("Occurrence");
    		 prodRev.add("ProductInstance");
    	 }
    	
    	 return null;
     }
     
     /**
      * Returns the stored root-search list for the context, or null before parsing or when the
      * name is unknown. The built-in context lists only ProductView.
      */
     public synchronized List<String> GetRootIdSearchList(String transCtx) 
     {
    	 if(m_transCtxRootIdMap == null) 
    	 {
    		 return null;
    	 }
    	 
    	 if( m_transCtxRootIdMap.containsKey(transCtx))
    	 {
        	 return m_transCtxRootIdMap.get(transCtx);
    	 }
    	 else
    	 {
    		 logger.debug("plmxml_udm.config.xml file does not have \"RootIdSearchOrder\" element for transfer context: " + transCtx);
    		 logger.debug("Adding default \"Header\" and \"ProductView\".");
    		 List<String> prodRev = new ArrayList<String>();
    		 prodRev.add("Header");
    		 prodRev.add("ProductView");
    	 }
    	
    	 return null;
     }
     
     /**
      * Returns the stored general-relation types for the context, or null before parsing or when
      * the name is unknown.
      */
     public synchronized List<String> GetGenRelSubTypesMap(String transCtx) 
     {
    	 if(m_transCtxGenRelTypesMap == null) 
    	 {
    		 return null;
    	 }
    	 
    	 if( m_transCtxGenRelTypesMap.containsKey(transCtx))
    	 {
        	 return m_transCtxGenRelTypesMap.get(transCtx);
    	 }
    	 else
    	 {
    		 logger.debug("plmxml_udm.config.xml file does not have \"GeneralRelationTypes\" element for transfer context: " + transCtx);
    		 logger.debug("Adding default \"TC_CAE_Source\", \"TC_CAE_Target\" and \"TC_CAE_Include\".");
    		 List<String> prodRev = new ArrayList<String>();
    		 prodRev.add("TC_CAE_Source");
    		 prodRev.add("TC_CAE_Target");
    		 prodRev.add("TC_CAE_Include");
    	 }
    	
    	 return null;
     }
     
     /**
      * False before parsing and for unknown contexts. Otherwise it returns the flag read from
      * legacyDataSupport, which is false for the built-in context.
      */
     public synchronized boolean isLegacyDataSupportEnabled(String transCtx)
     {
    	 if(m_transCtxLegacyDataMap == null)
    	 {
    		 return false;
    	 }
    	 
    	 if(m_transCtxLegacyDataMap.containsKey(transCtx))
    	 {
    		 return m_transCtxLegacyDataMap.get(transCtx);
    	 }
    	 else 
    	 {
    		 return false;
    	 }
     }
     
     /**
      * Checks encoding scheme for sanity and if Java supports it
      * @param m_encoding
      * @return boolean
      */
     public synchronized boolean validateEncoding(String m_encoding){

    	   // The scan compares case-insensitively and also requires canEncode. For example,
    	   // "utf-8" matches the key "UTF-8", while an alias that is not a canonical key does not
    	   // match.
    	   for (String k: m_availEncMap.keySet()) {
    		   	boolean m_canEncode = m_availEncMap.get(k).canEncode();
    	   		if((m_encoding.equalsIgnoreCase(k))&&(m_canEncode == true)){
    	   			return true;
    	   		}
    	   }

    	
    	 logger.error(m_encoding +" is not supported encoding scheme. Please update pdmsyscfg.xml with correct value.");
    	 return false;
     }

     /**
      * Method finds encoding scheme for specified locale.
      * @param m_locale
      * @param suppressWarning no warning is logged when TRUE
      * @return m_encoding
      */
     public synchronized String getEncodingByLocale(String m_locale, boolean suppressWarning){

    	 // The warning is built before the search, though it is logged only when no encoding is
    	 // found and suppressWarning is false.
    	 String m_WARN_CANT_FIND_ENCODING = "Cannot identify encoding scheme for locale "+"\""+m_locale+"\" in pdmsyscfg.xml. Using default UTF-8. Update pdmsyscfg.xml in case you want to associate this locale with a specific encoding scheme.";
    	 String m_encoding = "UTF-8";

    	 if(m_encodingMap == null)
    	 {
    		return m_encoding;
    	 }

       	 // Encodings are scanned in HashMap order. If a locale is listed under two encodings,
       	 // which one wins is not defined. For example, with ja_JP listed only under Shift_JIS, the
       	 // locale "JA_jp" returns "Shift_JIS" because the comparison ignores case.
       	 for (String k: m_encodingMap.keySet())
       	 {
       		 for(Iterator<String> itL = m_encodingMap.get(k).iterator(); itL.hasNext();)
       		 {
       			 String localeSet = itL.next();
       			  if(localeSet.equalsIgnoreCase(m_locale))
    					 {
    						m_encoding = k;
    						return m_encoding;
    					 }
       		 }
       	 }

       	 if(!suppressWarning)
       	 {
       		 logger.warn(m_WARN_CANT_FIND_ENCODING); 
       	 }
       return m_encoding;
    	 
     }
     
     /**
      * Method returns an array of roles found in specified form
      * 
      * @param elementName
      * @return String[] containing a list of role names
      */
     public synchronized String[] getTcItemRevRoles(String elementName)
     {
    	 // The name must be spelled as it appears in the file, for example "Form", because keys
    	 // were stored with their original case.
    	 if(!m_itemRevRelMap.keySet().contains(elementName)){
    		 return null;
    	}
    	 String[] tempStr = null;
    	 
    	 	// A new array is built, so changes to it do not reach the stored role list.
    	 	tempStr =  m_itemRevRelMap.get(elementName).toArray(new String[m_itemRevRelMap.get(elementName).size()]);
 			return tempStr ; 
     }

     /**
      * Method returns a true or false depending if form needs to override/add new roles to target IR
      * 
      * @param elementName
      * @return TRUE if the preset roles are to be overridden
      */
     public synchronized boolean isOverrideRolesPresetValues(String elementName)
     {
    	 // A name without an OverrideRoles element gives false.
    	 if(!m_itemRevRelOverrideMap.keySet().contains(elementName)){
    		 return false;
    	}
    	 return m_itemRevRelOverrideMap.get(elementName);
     }

     public synchronized boolean ifDisplayAllProperties()
     {
    	 return m_dispAllProps;
     }

     /**
      * The method checks if PLMXML element name (m_tagName) to be parsed by the parser (m_parserName),
      * is in the list of registered elements.
      * 
      * @param m_parserName
      * @param m_tagName
      * @return boolean
      */
     public synchronized boolean isPlmxmlTag4Parser(String m_parserName, String m_tagName){
    	 // Both lookups are exact, so parser names and tag names must match the file's case.
    	 if(m_parsersMap.containsKey(m_parserName)){
    		 if(m_parsersMap.get(m_parserName).contains(m_tagName)){
    			 return true;
    		 }	 
    	 }	 
    	 return false;
     }
     
     /**
      * The method returns all Teamcenter parsers registered in pdmsyscfg.xml.
      * 
      * @return m_parsersMap
      */
     public synchronized Map<String,List<String>> getRegisteredTcParsers(){
    		
	     // Returns the live map itself. Changes made by a caller show up in later lookups until
	     // the next parse replaces it.
	     return m_parsersMap;
     }

     /**
      * Method returns container map for search criteria
      * @param genRequest
      * @return filterMap
      */
     public static synchronized Map<String, List<String>> getQueryTypesCriteria(GenericRequest genRequest){
    	    		
    	 Map<String, List<String> > m_filterMap = null;

 		List<Property> props = null; 
		String ukeyWord = null;
		List<String> m_pdmType = new ArrayList<String>();
		boolean showLocale =false ;

		// Only the first moreParameters entry is read. It must carry exactly two properties: the
		// first one's name is the PDM system name, and the second one's name is parsed as the
		// localization flag.
		if(genRequest.getMoreParameters().get(0).getProperties() != null){
	     	props = genRequest.getMoreParameters().get(0).getProperties();
		}
	     	
			if(props != null && props.size() == 2)
	     	{
	     		ukeyWord = props.get(0).getName();
	     		showLocale = Boolean.parseBoolean(props.get(1).getName());
	     		// The system name is lower-cased to match the keys written by
	     		// addQueryTypesCriteria, so "Windchill" and "WINDCHILL" give the same result.
	     		if(m_queryPdmSysQueryUkeysMap.containsKey(ukeyWord.toLowerCase())){
	     			
	     			m_pdmType = m_queryPdmSysQueryUkeysMap.get(ukeyWord.toLowerCase());
	         		m_filterMap = new LinkedHashMap<String, List<String> >();

	     			// Keywords without search criteria, such as queries with no SearchCriteria
	     			// child, are skipped. The LinkedHashMap keeps the file order of the rest.
	     			for(String m_ukey : m_pdmType ){
	       			 //check if this type exists in pdmsyscfg.xml
	       			if(!m_queryUKeyCriteriaMap.containsKey(m_ukey)){
	       				//something is wrong in pdmsyscfg.xml file, skip it and parse the next one.
	       			continue;
	       			}else{
	       				// The list is copied, so the in-place localization below changes only this
	       				// result and not the stored criteria.
	       				m_filterMap.put(m_ukey, new ArrayList<String>(m_queryUKeyCriteriaMap.get(m_ukey)));
	       			}
	     			}
	     		}
	     		else{
	     			
	     			return null;
	     		}
	     	}
			else{
				return null;
			}
			
			// When showLocale is true, each value is replaced by its localized string. A null
			// lookup result keeps the original text, so untranslated criteria pass through
			// unchanged.
			@SuppressWarnings("rawtypes")
			Iterator itKey = m_filterMap.keySet().iterator();
			    
				while (itKey.hasNext()) {
					List<String> itrAttrValList = m_filterMap.get(itKey.next());
					ListIterator<String> itrAttrVal = itrAttrValList.listIterator();
					while (itrAttrVal.hasNext()) {
						int curIdx = itrAttrVal.nextIndex();
						String attrValElem = itrAttrVal.next();

						if (showLocale) {
							attrValElem = PDMConnLocale
									.getLocalizedString(attrValElem);
						}

						if (attrValElem != null) {
							itrAttrValList.set(curIdx, attrValElem);
						}

					}

				}
     	
 		return m_filterMap;
     }
     
     /**
      * Method returns container map of types of all registered queries.
      * 
      * @param genRequest
      * @return filterMap
      */
     public static synchronized Map<String, String> getQueryTypes(GenericRequest genRequest){
    	    		
    	 Map<String, String > m_filterMap = null;

 		List<Property> props = null; 
		String ukeyWord = null;
		List<String> m_pdmType = new ArrayList<String>();

		
		if(genRequest.getMoreParameters().get(0).getProperties() != null){
	     	props = genRequest.getMoreParameters().get(0).getProperties();
		}
	     	
			// Unlike getQueryTypesCriteria, this expects exactly one property, whose name is the
			// PDM system name. The result maps each of that system's keywords to its query type,
			// in file order.
			if(props != null && props.size() == 1)
	     	{
	     		ukeyWord = props.get(0).getName();
	     		if(m_queryPdmSysQueryUkeysMap.containsKey(ukeyWord.toLowerCase())){
	     			
	     			m_pdmType = m_queryPdmSysQueryUkeysMap.get(ukeyWord.toLowerCase());
	         		m_filterMap = new LinkedHashMap<String, String>();

	     			for(String m_ukey : m_pdmType ){
	       			 //check if this type exists in pdmsyscfg.xml
	       			if(!m_queryUKey2TypesMap.containsKey(m_ukey)){
	       				//something is wrong in pdmsyscfg.xml file, skip it and parse the next one.
	       			continue;
	       			}else{
	       				m_filterMap.put(m_ukey, m_queryUKey2TypesMap.get(m_ukey));
	       			}
	     			}
	     		}
	     		else{
	     			return null;
	     		}
	     	}
			else{
				return null;
			}
 		return m_filterMap;
     }
     

     /**
      * Method returns container map for search display names of all registered types with corresponding queries.
      * 
      * @param genRequest
      * @return filterMap
      */
     public static synchronized Map<String, String> getQueryDisplayNames(GenericRequest genRequest){
    	    		
    	 Map<String, String > m_filterMap = null;

 		List<Property> props = null; 
		String ukeyWord = null;
		List<String> m_pdmType = new ArrayList<String>();

		if(genRequest.getMoreParameters().get(0).getProperties() != null){
	     	props = genRequest.getMoreParameters().get(0).getProperties();
		}
	     	
			// Takes the same single-property request as getQueryTypes, but returns keyword to
			// display name. Display names are unique because each one gets trailing dots when it
			// would clash.
			if(props != null && props.size() == 1)
	     	{
	     		ukeyWord = props.get(0).getName();
	     		if(m_queryPdmSysQueryUkeysMap.containsKey(ukeyWord.toLowerCase())){
	     			
	     			m_pdmType = m_queryPdmSysQueryUkeysMap.get(ukeyWord.toLowerCase());
	         		m_filterMap = new LinkedHashMap<String, String>();

	     			for(String m_ukey : m_pdmType ){
	       			 //check if this type exists in pdmsyscfg.xml
	       			if(!m_queryUKey2DispNamesMap.containsKey(m_ukey)){
	       				//something is wrong in pdmsyscfg.xml file, skip it and parse the next one.
	       			continue;
	       			}else{
	       				m_filterMap.put(m_ukey, m_queryUKey2DispNamesMap.get(m_ukey));
	       			}
	     			}
	     		}
	     		else{
	     			return null;
	     		}
	     	}
			else{
				return null;
			}
 		return m_filterMap;
     }
     
     /**
      * Method returns list of propeties used as criteria for search
      * The list contains Property contains pairs: property name and value 
      * @param genRequest
      * @return list of criteria properties
      */

	public synchronized List<Property> getQueryCriteriaList(GenericRequest genRequest) {

		List<Property> httpQry = null;
		List<Property> props = null;
		String ukeyWord = null;
		boolean showLocale = false;

		if (genRequest.getMoreParameters().get(0).getProperties() != null) {
			props = genRequest.getMoreParameters().get(0).getProperties();
		}

		// Two properties are required as in getQueryTypesCriteria, but here the first one's name
		// is a query keyword, not a system name.
		if (props != null && props.size() == 2) {
			ukeyWord = props.get(0).getName();
			showLocale = Boolean.parseBoolean(props.get(1).getName());
		} else {
			return null;
		}

		Set<String> ukeyList = m_queryUKeyCriteriaMap.keySet();

		// An empty map is only logged. The lookup below then fails and the method returns null.
		if (ukeyList.size() == 0) {
			logger.error("No query criteria is defined in pdmsyscfg.xml");
		}

		// The keyword is matched exactly, without lower-casing, because keys keep the spelling of
		// the keyword attribute.
		if (ukeyWord != null && ukeyList.contains(ukeyWord)) {
			httpQry = new ArrayList<Property>();
			List<String> tmpList = m_queryUKeyCriteriaMap.get(ukeyWord);

			Iterator<String> itrAttrVal = tmpList.listIterator();
			while (itrAttrVal.hasNext()) {
				String attrValElem = itrAttrVal.next();

				if (showLocale) {
					attrValElem = PDMConnLocale
							.getLocalizedString(attrValElem);
				}

				// Each criterion becomes a Property whose name is the keyword and whose value is
				// the criterion text. For example, keyword q1 with criteria {Name, Owner} gives
				// two properties, (q1, Name) and (q1, Owner).
				if (attrValElem != null) {
					Property prop = new Property();
					prop.setName(ukeyWord);
					prop.setValue(attrValElem);
					httpQry.add(prop);
				}

			}

		} else {
			logger.error("Cannot find defined query in pdmsyscfg.xml for keyword: "
					+ ukeyWord);
			return null;
		}

		return httpQry;

	}
     
     /**
      * Internal method populates map containers with PDM search information from XML elements generated from pdmsyscfg.xml
      * Method assumes that unique alphanumeric keyword is provided in pdmsyscfg.xml as mandatory attribute for Query element.
      * if Display name is not provided - keyword used for Display name.
      * If list of type search criteria list is empty - empty arrays used for carrying the list of criteria.
      * 
      * @param sysproduct
      * @param inElem
      */
	@SuppressWarnings("unchecked")
	private synchronized boolean addQueryTypesCriteria(String sysproduct, Element inElem) 
     {
    	 
    	// Handles one QueryContext element. It returns false on an empty or repeated keyword,
    	// which makes ParseConfigFile stop, and true otherwise.
    	Iterator<Element> itQry=null;

     	final String TELL_KEY_ERR_MSG = "Query \"keyword\" attribute value cannot be empty in pdmsyscfg.xml file."
     			+ " Please correct the problem before starting PDM Connector.";
     	final String TELL_KEY_UNIQUE_ERR_MSG = "Query keyword " + "\"" + "%s" + "\""
     			+ " is not unique for defined queries in pdmsyscfg.xml file."
     			+ " Please correct the problem before starting PDM Connector.";
     	
    	Element elem4Types = null; 
		String key=null, dispName=null;
		String type = null;
		List<String> prevKeyList = new ArrayList<String>(); 
		itQry=inElem.getChildren().iterator();
		
		 while(itQry.hasNext ()) 
 		{
 			Element elQry = itQry.next ();
			if(elQry.getName().equalsIgnoreCase(QUERY))
			{
				type = elQry.getAttributeValue(TYPE_ATTR);
				
		     	// The type is recorded before the disabled check, so disabled queries still count
		     	// as supported classes.
		     	if ( ( SupportedPDMSystems.WINDCHILL.getName () ).equalsIgnoreCase ( sysproduct ) )		     	
		     	{
		     		m_supportedWindchillClasses.add(type);
		     	}
				
				// skip query if it has disabled state
		     	String state_attr_value = elQry.getAttributeValue (QUERY_STATE);
		     	if ((state_attr_value != null) &&  (state_attr_value.equalsIgnoreCase ("disabled"))) 
		     	{
		     		logger.info("Skipping query definition for "+elQry.getAttributeValue(NAME_ATTR) +". The \"state\" attribute value is \"disabled\".");
		     		continue;
		     	}
		     	
				key = elQry.getAttributeValue(QUERY_UNIQUE_KEY);
				// An empty keyword attribute aborts parsing with a printed error.
				if(key.isEmpty()) {
					GenericUtils.PrintError(TELL_KEY_ERR_MSG);
					return false;
				}
				m_queryTypeSavedQueryMap.put(type, elQry.getAttributeValue(NAME_ATTR));
				dispName = elQry.getAttributeValue(QUERY_DISPLAY_NAME);
				if(dispName == null) {
					dispName = key;
				}
				// Uniqueness is checked only among the queries of this one QueryContext element,
				// since prevKeyList is local to this call.
				if(prevKeyList.contains(key)) {
					GenericUtils.PrintError(String.format(TELL_KEY_UNIQUE_ERR_MSG, key));
					return false;
				}

				// The keyword is listed even when the query has no SearchCriteria child. The
				// getters then find no criteria for it and skip it.
				prevKeyList.add(key);
				
				@SuppressWarnings("rawtypes")
				Iterator itQuery4Type = elQry.getChildren().iterator();
				while (itQuery4Type.hasNext())
				{
					elem4Types = (Element) itQuery4Type.next();
					// Each SearchCriteria child writes all four maps under the same keyword, so a
					// second SearchCriteria in one query replaces the first one's values.
					List<String> instSearchCriteria = new ArrayList<String>();
					if(elem4Types.getName().equalsIgnoreCase(SEARCHCRITERIA))
					{
						addParsedValueElementsToList(instSearchCriteria, elem4Types.getChildren().iterator());
						m_queryUKeyCriteriaMap.put(key, instSearchCriteria);
						m_queryUKey2TypesMap.put(key, type);
						m_queryUKey2DispNamesMap.put(key, checkUniquenessQueryDispName(dispName));
						m_queryDisplayName2TypeMap.put(dispName, type);
					}
				}
			}
			
 		}

		// A second QueryContext for the same system replaces this system's keyword list but not
		// the entries already in the keyword-keyed maps.
		m_queryPdmSysQueryUkeysMap.put(sysproduct.toLowerCase(), prevKeyList);
		
        return true;
     }

     /**
      * Recursive calls to self (checkUniquenessQueryDispName) until 
      * Unique display name will be generated.
      * @param m_displayName
      * @return checked m_displayName 
      */
     private synchronized String checkUniquenessQueryDispName(String m_displayName) 
     {
    	 // Display names already stored are compared ignoring case. For example, with "Parts" and
    	 // "Parts." already present, a new "parts" becomes "parts." and then, recursively,
    	 // "parts..".
    	 for (Map.Entry<String, String> elDispName : m_queryUKey2DispNamesMap.entrySet()) 
    	 {
    		 if(elDispName.getValue().equalsIgnoreCase(m_displayName))
    		 {
    			 m_displayName = checkUniquenessQueryDispName(m_displayName+".");
    		 }
    	 }
    	 return m_displayName;
     }
     
     /**
      * Method gets map of download file types associated with specific PDM type.
      * 
      * @param pdmType
      * @return 
      */
     public synchronized Map<String,List<String>> getFileTypesForDownload(String pdmType){
	
	     // Null before the first parse. The system name is lower-cased to match the key written by
	     // addFileTypesForDownload.
	     if(m_downloadFileTypesMap == null) {
	    	 return null;
	     }

   	 //check if this type exists in pdmsyscfg.xml
   	 if(m_downloadFileTypesMap.containsKey(pdmType.toLowerCase())){
    		 
   		 return m_downloadFileTypesMap.get(pdmType.toLowerCase());
    	 }
    	 else{
    		 return null;
    	 }
     }
     
     /**
      * Method returns list file types defined for browsing and download 
      * @param pdmType
      * @param subType
      * @return
      */
     public synchronized List<String> getChildFileTypesForDownload(String pdmType, String subType){
	
	     if(m_downloadFileTypesMap == null) {
	    	 return null;
	     }

   	 //check if this type exists in pdmsyscfg.xml
   	 if(m_downloadFileTypesMap.containsKey(pdmType.toLowerCase())){
    		 
    		 // Parent types are compared ignoring case. The first matching entry's child list is
    		 // returned, and null is returned when none matches.
    		 for (String tmpType : m_downloadFileTypesMap.get(pdmType.toLowerCase()).keySet()) {
    		      if (tmpType.equalsIgnoreCase(subType.toLowerCase())) {
    		        return m_downloadFileTypesMap.get(pdmType.toLowerCase()).get(tmpType);
    		      }
    		 }
    		 return null;
    	 }
    	 else{
    		 return null;
    	 }
     }
     
     /**
      * Reads one DownloadFileTypes element. It creates a PdmSystemInfo with the default search
      * settings and stores a map from parentType to child file types under the lower-cased system
      * name.
      */
     private synchronized void addFileTypesForDownload(String sysproduct, Element inElem) 
     {
        final String TELL_KEY_ERR_MSG = "Either displayName or parentType is not specified in"
        		+ " FileType element of pdmsyscfg.xml file. Skipping the element...";

    	Element elem4Types = null; 
		String parentType=null;
		@SuppressWarnings("unchecked")
		Iterator<Element> itQuery4Type = null;
		itQuery4Type=inElem.getChildren().iterator(); //DownloadFileType
		Map<String, List<String>> downloadTypeParsers = new HashMap<String, List<String>>();

   	    @SuppressWarnings("unchecked")
		List<Attribute> lst = inElem.getAttributes();
   	    String dftDeepSeartchLevel = null,dftExtensionList = null;
		PdmSystemInfo pdmSysInfo = new PdmSystemInfo();
		pdmSysInfo.setPdmSysName(sysproduct);
		// The info object is added to the list before its fields are filled. The list is never
		// cleared, so after repeated parses getPdmSystemInfo still returns the first entry added
		// for a name.
		m_pdmSysInfoL.add(pdmSysInfo);
		
   	    for(Attribute attr:lst) {
   	    	if(attr.getName().equalsIgnoreCase(DFT_DEEP_SEARCH_LEVEL)) {
   	    		dftDeepSeartchLevel = attr.getValue();
   	    		// An empty level is treated as absent and leaves the deep-search depth at the int
   	    		// default of 0. A non-numeric value such as "two" is logged and set to 0.
   	    		if(dftDeepSeartchLevel.length() == 0) {
   	    			dftDeepSeartchLevel = null;
   	    		}
   	    		else if(!GenericUtils.isInteger(dftDeepSeartchLevel)) {
   	    			logger.warn(sysproduct+": Cannot parse "+DFT_DEEP_SEARCH_LEVEL+" as integer. Setting the value to 0.");
   	    			pdmSysInfo.setDftDeepSearch(0);
   	    			dftDeepSeartchLevel = "0";
   	    		}
   	    		else {
   	    			pdmSysInfo.setDftDeepSearch(Integer.parseInt(dftDeepSeartchLevel));
   	    		}
   	    	}
   	    	if(attr.getName().equalsIgnoreCase(DFT_EXTENSION_LIST)) {
   	    		dftExtensionList = attr.getValue();
   	    		// An empty extension list is stored as null, the same as when the attribute is
   	    		// missing.
   	    		if(dftExtensionList.length() == 0) {
   	    			dftExtensionList = null;
   	    		}
   	    		pdmSysInfo.setDftExtList(dftExtensionList);
   	    	}
   	    	
   	    }
   	    if(lst.size() == 0) {
   	    	logger.info(sysproduct+": Search for available file types will be performed on the current part level only.");
   	    }
   	    else {
   	    	// Only one of the two attributes may take effect. When both are set, both are cleared,
   	    	// so deepSearchLevel="2" with extensionList="step" ends with depth 0 and no list.
   	    	if((dftDeepSeartchLevel != null) && (dftExtensionList != null)) {
   	    		logger.info(sysproduct+": Both optional attributes "+DFT_DEEP_SEARCH_LEVEL+" and "+DFT_EXTENSION_LIST+" are set.");
   	    		logger.info(sysproduct+": User can only set one attribute. Arbitrary setting "+DFT_DEEP_SEARCH_LEVEL +" to 0.");
   	    		pdmSysInfo.setDftDeepSearch(0);
   	    		pdmSysInfo.setDftExtList(null);
   	    	}
   	    	if((dftDeepSeartchLevel != null) && (dftExtensionList == null)) {
   	    		logger.info(sysproduct+": Search for available file types will be performed on "+dftDeepSeartchLevel+" levels down.");
   	    	}
   	    	if((dftDeepSeartchLevel == null) && (dftExtensionList != null)) {
   	    		logger.info(sysproduct+": List of file download types "+dftExtensionList);
   	    	}
   	    	if((dftDeepSeartchLevel == null) && (dftExtensionList == null)) {
   	    		logger.info(sysproduct+": Search for available file types will be performed on the current part level only.");
   	    	}
   	    }
		while (itQuery4Type.hasNext())
		{
			elem4Types = itQuery4Type.next(); //FileType
			if(elem4Types.getName().equalsIgnoreCase(FILETYPE))
			{
			    parentType = elem4Types.getAttributeValue(FILETYPE_PARENT_TYPE);
				// A FileType without parentType is logged and skipped. Its children are not read.
				if((parentType == null )) 
				{
					logger.warn(TELL_KEY_ERR_MSG);
				}
				else { 

					List<String> childTypeList = new ArrayList<String>();
					@SuppressWarnings("rawtypes")
					Iterator itChildTypeList = elem4Types.getChildren().iterator();//ChildTypeList
					
						while (itChildTypeList.hasNext())
						{
							Element elChildTypeList = (Element) itChildTypeList.next();
							if(elChildTypeList.getName().equalsIgnoreCase(CHILDFILETYPELIST))
							{
								// Values from several ChildTypeList children are appended to one
								// list. A repeated parentType replaces the earlier list.
								addParsedValueElementsToList(childTypeList, elChildTypeList.getChildren().iterator());
							 }
						}
						downloadTypeParsers.put(parentType, childTypeList);	
					}
				}
		}
		// A second DownloadFileTypes element for the same system replaces the whole map stored by
		// the first.
		m_downloadFileTypesMap.put(sysproduct.toLowerCase(), downloadTypeParsers);
    }

     /**
      * Returns the live map, keyed by the display name as written before uniqueness dots are
      * added.
      */
     public synchronized Map<String, String> getQueryDisplayNameTypeMap() {
    	 return m_queryDisplayName2TypeMap;
     }

     /**
      * This method will check if the config file should be copied 
      * from HW installation location to user location.  
      * 
      * @return Returns TRUE if file needs to be copied or FALSE if the
      *         overwrite attribute is missing or not set to true
      * */
     private static synchronized boolean checkOverwriteFromInstallDir(File pdmSysConfigFile) throws Exception  {

    	 //set path to config file
		 logger.info("Check if need to overwrite "+pdmSysConfigFile.getName()+", located in user home directory,"
				 +" with default file from HW installation directory.");

		 // Only the text "true" in any case requests the copy. A missing attribute or any other
		 // text means the user copy is read as it is.
		 String value = getAttributeValue(pdmSysConfigFile, OVERWRITECONFIGFILE);
		 if(value != null) {
			 return Boolean.parseBoolean(value);
			}
		 else return false;
     }
     
     /**
      * Method returns class FormAtrrMgt that is is responsible for form attribute(s) mapping
      * from source Form to target Item Master attribute.
      * 
      * @return FormAttrMgt
      */
	public synchronized FormAttrMgt getFormAttrMgt() {

		return m_frmInfo;
	}
	
	public synchronized List<String> getAttrReadFailingOrder() {
    	return m_attributeReadFailingOrder;
    }
	
	public synchronized String getWBaseClassName() {
        // The attribute text is trimmed on every call, not when stored.
        return m_WC_baseClassName.trim();
	}

    public synchronized String getParseNestedDataset() {
		return m_parseNested;
	}

    /**
     * Method returns fileDownloadInfo object if exists and null otherwise
     * 
     * @return PdmSystemInfo
     */
    public synchronized PdmSystemInfo getPdmSystemInfo(String pdmSysType) {
		// Entries are searched in insertion order ignoring case, so the first PdmSystemInfo
		// registered for a name is returned.
		if(m_pdmSysInfoL != null && m_pdmSysInfoL.size() > 0) {
			for (PdmSystemInfo pdmSystemInfo : m_pdmSysInfoL) {
				if(pdmSystemInfo.getPdmSysName().equalsIgnoreCase(pdmSysType)) {
					return pdmSystemInfo;
				}				
			}
		}
		return null;
	}

    /**
     * Method returns the default TC architecture type
     * 
     * @return String
     */
    public synchronized String getDefaultTCArchType() {
		return m_defTCArchType;
	}
    
    /**
     * Not synchronized. It reads m_wcBomInfoL, a copy-on-write list that is iterated over a
     * snapshot. Configured relations are matched on object class, ignoring case, and on the exact
     * direction flag.
     */
    public CopyOnWriteArrayList<WCBOMRelInfo> getWCBomInfo(String objectClass, boolean expandDown, PDMConnErrorHandler errHandler) {
    	CopyOnWriteArrayList<WCBOMRelInfo> retList = new CopyOnWriteArrayList<WCBOMRelInfo>();
    	for(WCBOMRelInfo iter:m_wcBomInfoL) {
    		if(iter.getObjectClass().equalsIgnoreCase(objectClass) && iter.isExpandDown() == expandDown) {
    			retList.add(iter);
    		}
    	}
        // if expand structure information for objectClass is not found 
    	// in <WindChill> section of pdmsyscfg.xml, then do the following:
    	// a. issue a warning about the missing information;
    	// b. suggest expand structure information template;
    	// c. use default (hardcoded) values for expand structure relation information 
    	//    associated with the Windchill object corresponding to objectClass. 
    	if(retList.size() == 0){
    		String errMsg = null;
        	logger.warn("Expand structure information for "+objectClass+" does not exist in pdmsyscfg.xml file.");
        	logger.warn("Below is an example of required info in pdmsyscfg.xml file.");
        	logger.warn("<ExpandStructureDown>");
        	logger.warn("  <Relation objectClass=\"wt.epm.EPMDocument\" relClass=\"wt.epm.structure.EPMMemberLink\" direction=\"uses\"/>");
        	logger.warn("</ExpandStructureDown>");
        	logger.warn("<ExpandStructureUp>");
        	logger.warn("  <Relation objectClass=\"wt.epm.EPMDocument\" relClass=\"wt.epm.structure.EPMMemberLink\" direction=\"usedBy\"/>");
        	logger.warn("</ExpandStructureUp>");
        	logger.warn("Please contact Altair AE for more information.");
        	// in case pdmsyscfg.xml file does not contain <ExpandStructureUp> or <ExpandStructureDown> info tags
        	// for the object with the class name corresponding to objectClass, use default (hardcoded) expand structure info.
        	logger.warn("Attempting to set default hardoced values for class "+objectClass+".");
        	// When nothing is configured, one fallback relation is built from
        	// WCBOMRelInfo.DefaultValues for the requested direction. Its type identifier is left
        	// unset.
        	WCBOMRelInfo bomRelInfo = new WCBOMRelInfo(); 
        	if(expandDown) {
				String expRelClass = new WCBOMRelInfo.DefaultValues().getExpandDownRelClass(objectClass);
				// When no default relation class exists, the error goes to the caller's handler
				// and null is returned, so callers must check for null.
				if(expRelClass == null) {
					errMsg =  "Cannot expand BOM to find children of object of class "+objectClass+"." 
					        + " No expansion rules exist in pdmsyscfg.xml file.\n";  
					errHandler.ThrowError(errMsg);
                    return null; 
				}
				else {
					bomRelInfo.setObjectClass(objectClass);
					bomRelInfo.setRelClass(expRelClass);
					bomRelInfo.setDirection(new WCBOMRelInfo.DefaultValues().getExpandDownDirection(objectClass));
					bomRelInfo.setExpandDown(expandDown);
					retList.add(bomRelInfo);
				}
			}
			else {   
			    String expRelClass = new WCBOMRelInfo.DefaultValues().getExpandUpRelClass(objectClass);
			    if(expRelClass == null){
			      errMsg =  "Cannot expand BOM to find children of object of class "+objectClass+"." 
					     + " No expansion rules exist in pdmsyscfg.xml file.\n";	
			      errHandler.ThrowError(errMsg);
                  return null; 
			    }
			    else{
				    bomRelInfo.setObjectClass(objectClass);
				    bomRelInfo.setRelClass(expRelClass);
				    bomRelInfo.setDirection(new WCBOMRelInfo.DefaultValues().getExpandUpDirection(objectClass));
				    bomRelInfo.setExpandDown(expandDown);
				    retList.add(bomRelInfo);
			    }
			}
        	logger.info("The below hardcoded values will be used:");
        	logger.info("    Object class name: " + bomRelInfo.getObjectClass());
        	logger.info("    Relational class name: " + bomRelInfo.getRelClass());
        	// The direction shown here comes from the flag, not from the fallback object's
        	// direction field.
        	logger.info("    Expansion direction: " + (expandDown?"uses":"usedBy"));
    	}
    	return retList;
    }
    
    /**
     * Splits the relations into two index-aligned arrays in a two-element list: element 0 holds
     * relation classes and element 1 holds directions. For example, two matches give two arrays of
     * length 2, where relClasses[1] pairs with direction[1].
     */
    public LinkedList<String[]> getWCRelClassesAndDirections(String objectClass, boolean expandDown, PDMConnErrorHandler errHandler) { 
        CopyOnWriteArrayList<WCBOMRelInfo> bomInfoL = this.getWCBomInfo(objectClass,expandDown,errHandler);
        if(bomInfoL == null)
        	return null;
        String[] relClasses = new String[bomInfoL.size()];
        String[] direction = new String[bomInfoL.size()];
        int i = 0;
        for(WCBOMRelInfo relInfo:bomInfoL) {
        	relClasses[i] = relInfo.getRelClass();
        	direction[i] = relInfo.getDirection();
        	i++;
        }
        
        LinkedList<String[]> relClassAndDirectionLL = new LinkedList<String[]>();
        relClassAndDirectionLL.add(relClasses);
        relClassAndDirectionLL.add(direction);
                
    	return relClassAndDirectionLL;
    }

	/**
	 * Returns the live list, so callers see the current contents even after later parses add
	 * types.
	 */
	public CopyOnWriteArrayList<String> getWindchillClassSupported() {
		return m_supportedWindchillClasses;
	} 
	
	public synchronized boolean isWindchillClassSupported(String wcClassname) {
		logger.debug("Checking if Windchill class name "+wcClassname+" is supported by connector.");
		// A null name is rejected before the list lookup.
		if(wcClassname == null) {
			logger.info("Windchill class name " + wcClassname + " is not supported by connector.");
			return false;
		}
		return GenericUtils.isListMemberExists(m_supportedWindchillClasses, wcClassname);
	}	

	public synchronized String getTcSavedQueryName(String typeName) {	
	 			// The lookup is exact on the type attribute. Null means no enabled Query declared
	 			// that type.
	 			return m_queryTypeSavedQueryMap.containsKey(typeName)?m_queryTypeSavedQueryMap.get(typeName):null;
	}

	public synchronized boolean isInvokeUgClone() {
		return m_invokeUgClone;
	}

	/**
	 * Only changes the in-memory flag. The next parse that finds an InvokeUGClone element
	 * overwrites it.
	 */
	public synchronized void setInvokeUgClone(boolean invokeUgClone) {
		this.m_invokeUgClone = invokeUgClone;
	}

	public synchronized String getUGCloneLocale() {
		return m_ugcloneLocale;
	}
    
    public synchronized String getBvrRevisionRule() {
		return m_bvrRevisionRule;
	}
    
    public synchronized String GetPLMXMLImportTransferMode() {
    	
	   // Null when no PLMXMLImport/TransferMode value was read. Otherwise only the first value of
	   // the last TransferMode element is returned.
	   if(m_plmxmlImportSettingsMap != null && m_plmxmlImportSettingsMap.containsKey("ImportTransferMode") && m_plmxmlImportSettingsMap.get("ImportTransferMode").size() > 0){
		return m_plmxmlImportSettingsMap.get("ImportTransferMode").get(0);//only the first transfer mode is used
	   }	 
   	 return null;
	}
    
    public synchronized String getRestSuffixValue(String restSuffixName) {
		// Keys are the SupportedRestSuffixTagNames constant names, so callers should pass the
		// value from the matching get...URLSuffix method.
		if(m_restSuffixMap != null && m_restSuffixMap.containsKey(restSuffixName)) {
			return m_restSuffixMap.get(restSuffixName);
		}
		return null;
	}

    public synchronized String[] getCAECADGeneralRelations()
    {
    	// The fallback is written into the field on first use. Later calls return that same array
    	// until a new parse sets a configured one.
    	if(m_caeCadGenRelArr == null || m_caeCadGenRelArr.length == 0)
    	{
    		m_caeCadGenRelArr = new String[] {"TC_CAE_Source", "TC_CAE_Target" }; //fall back mechanism
    	}
    	return m_caeCadGenRelArr;
    }
    
    public synchronized boolean isCAECADGeneralRelations()
    {
    	return m_caeCadGenRel;
    }
    
    // SSO methods
    public synchronized boolean isSsoEnabled()
    {
    	// Null or empty text means disabled. Otherwise parseBoolean returns true only for "true"
    	// in any case.
    	if( m_WC_isSsoEnabled != null && !m_WC_isSsoEnabled.isEmpty())
		{
			return Boolean.parseBoolean(m_WC_isSsoEnabled);
		}
    	else
    	{
    		return false;
    	}
    }
    
    public synchronized String getIdpUrl()
    {
    	// The URL is returned only while SSO is enabled and the IdpUrl text is non-empty.
    	// Otherwise it returns null.
    	if (!isSsoEnabled() || m_WC_IdpUrl == null || m_WC_IdpUrl.isEmpty() )
    		return null;
    	else 
    		return m_WC_IdpUrl;
    }
    
    /**
     * Download search settings for one PDM system, filled by addFileTypesForDownload and found by
     * name through getPdmSystemInfo. As an inner class, each instance is tied to the reader that
     * created it.
     */
    public class PdmSystemInfo {
		public String getPdmSysName() {
			return m_pdmSysName;
		}

		public void setPdmSysName(String m_pdmSysName) {
			this.m_pdmSysName = m_pdmSysName;
		}

		public int getDftDeepSearch() {
			return m_dftDeepSearch;
		}

		public void setDftDeepSearch(int m_dftDeepSearch) {
			this.m_dftDeepSearch = m_dftDeepSearch;
		}

		public String getDftExtList() {
			return m_dftExtList;
		}

		public void setDftExtList(String m_dftExtList) {
			this.m_dftExtList = m_dftExtList;
		}
		
		/**
		 * m_dftDeepSearch is 0 unless a valid deepSearchLevel was read. m_dftExtList is null when
		 * the extension list is missing, empty, or cleared because both attributes were set.
		 */
		private String m_pdmSysName;
		private int m_dftDeepSearch;
		private String m_dftExtList;

	}
    
    /**
     * Holds one static map from attribute name to webject attribute name, shared across the
     * program and filled from the WebjectsMapping section while parsing.
     */
    public static class WebjectsMapping {
    	/**
    	 * Creates the map on first use and replaces any earlier value for the same key. It returns
    	 * true in every case.
    	 */
    	public static boolean addAttributeValue(String wjAttrName, String value) {
    		if(m_webjectsAttributeMap == null) {
    			m_webjectsAttributeMap = new HashMap<String, String>();
    		}
    		if(m_webjectsAttributeMap.containsKey(wjAttrName)) {
    			logger.debug("Updated key="+wjAttrName+"; value="+value);
    		}
    		else {
    			logger.debug("Added key="+wjAttrName+"; value="+value);
    		}
    		m_webjectsAttributeMap.put(wjAttrName, value);
    		return true;
    	}
    	
    	/**
    	 * If nothing has been loaded yet, the identity defaults are installed first. A name
    	 * without an entry is returned unchanged.
    	 */
    	public static String getWCMappedAttribute(String attrName) { 
    		if(m_webjectsAttributeMap == null) {
    			setDefaultAttributeMapping();
    		}
    		if(m_webjectsAttributeMap.containsKey(attrName)) {
        		return m_webjectsAttributeMap.get(attrName);
    		}
    		else {
    			logger.debug("Attribute "+attrName+" is not listed in Webjects mapping section of pdmsyscfg.xml file."+
    		                 "\nUsing the above attributes as-is. Please update pdmsyscfg.xml file if required.");
    			return attrName;
    		}
    	}
    	
    	/**
    	 * If nothing was loaded, defaults are installed and the input array is returned as it is.
    	 * Otherwise each name is mapped in order, and unmapped names are kept and listed in one
    	 * warning. For example, with number mapped to "num", {"number","foo"} becomes
    	 * {"num","foo"} with a warning naming foo.
    	 */
    	public static String[] getAttributeArr(String[] WCAttributeArr) {
    		List<String> WCAttributeArrL = Arrays.asList(WCAttributeArr);
    		List<String> webjectsAttributeArrL = new ArrayList<String>();
    		List<String> warnMsgf = new ArrayList<String>();
    		if(m_webjectsAttributeMap == null) {
    			setDefaultAttributeMapping();
    			logger.info("No Windchill attributes are mapped to be used in webjects.");
    			return WCAttributeArr;
    		}
    		List<String> definedAttributeNamesL = new ArrayList<String>(m_webjectsAttributeMap.keySet());
    		for(String attrName:WCAttributeArrL) {
    			String WCMappedAttr = attrName;
    			if(definedAttributeNamesL.contains(attrName)) {
    				//use the mapped attribute name value from pdmsyscfg
    				WCMappedAttr = m_webjectsAttributeMap.get(attrName);
    			}
    			else {
    				//use attribute as is
    				warnMsgf.add(WCMappedAttr);
    			}
    			webjectsAttributeArrL.add(WCMappedAttr);
    		}
    		if(warnMsgf.size() > 0) {
    			logger.warn("The following webject attributes are not mapped in pdmsyscfg file: "+GenericUtils.convertListToDelimitedString(warnMsgf, ","));
        		logger.warn("Using the above attributes as-is. Please update pdmsyscfg.xml file if required.");
    		}
    		return webjectsAttributeArrL.toArray(new String[webjectsAttributeArrL.size()]);
    	}
 
    	/**
    	 * Clears any existing entries, including ones loaded from the file, and then maps 14
    	 * attribute names to themselves.
    	 */
    	public static void setDefaultAttributeMapping() {
    		if(m_webjectsAttributeMap != null) {
                m_webjectsAttributeMap.clear();
    		}
    		else {
    			m_webjectsAttributeMap = new HashMap<String, String>();
    		}
    		m_webjectsAttributeMap.put("number", "number");
    		m_webjectsAttributeMap.put("name", "name");
    		m_webjectsAttributeMap.put("checkoutInfo.state","checkoutInfo.state");
    		m_webjectsAttributeMap.put("versionInfo.identifier.versionId", "versionInfo.identifier.versionId");
    		m_webjectsAttributeMap.put("iterationInfo.identifier.iterationId","iterationInfo.identifier.iterationId");
    		m_webjectsAttributeMap.put("view", "view");
    		m_webjectsAttributeMap.put("obid", "obid");
    		m_webjectsAttributeMap.put("masterReference", "masterReference");
    		m_webjectsAttributeMap.put("versionInfo.identifier.versionLevel", "versionInfo.identifier.versionLevel");
    		m_webjectsAttributeMap.put("CADName", "CADName");
    		m_webjectsAttributeMap.put("role", "role");
    		m_webjectsAttributeMap.put("fileName", "fileName");
    		m_webjectsAttributeMap.put("usedQuantityAmount", "usedQuantityAmount");
    		m_webjectsAttributeMap.put("quantity.amount", "quantity.amount");
    	}
    	private static Map<String,String> m_webjectsAttributeMap = null;
    }    
    
    /**
     * Provides the built-in transfer context. setDefaultTransferContext writes its lists into the
     * outer reader's maps, so those maps must already exist.
     */
    private class DefaultTransferContext
    {
		private String m_defaultTrnCtx;

    	public synchronized String getDefaultTransferContext() 
    	{
        	return m_defaultTrnCtx;
        }
    	
    	public synchronized void setDefaultTransferContext() 
    	{  
    		
    		// The fixed context name under which the default lists are stored. SetPLMXMLTrCtx uses
    		// it as the fallback context.
    		m_defaultTrnCtx = "PlmxmlUdmDefaultTrnCtx";
    		// Used to save list of supported prototye parts 
        	List<String> prodRev = new ArrayList<String>();
    		prodRev.add("ProductRevision");
    		m_transCtxProtoMap.put(m_defaultTrnCtx, prodRev);
    		
    		// Used to save list of supported occurrence parts 
    		List<String> prodInst = new ArrayList<String>();
    		prodInst.add("Occurrence");
    		prodInst.add("ProductInstance");
    		m_transCtxOccMap.put(m_defaultTrnCtx, prodInst);
    		
			// The built-in root search order has a single entry, ProductView.
			List<String> rootSearchList = new ArrayList<String>();
			rootSearchList.add("ProductView");
			m_transCtxRootIdMap.put(m_defaultTrnCtx, rootSearchList);
			
			// default general relation types
			List<String> genRelTypesList = new ArrayList<String>();
			genRelTypesList.add("TC_CAE_Source");
			genRelTypesList.add("TC_CAE_Target");
			genRelTypesList.add("TC_CAE_Include");
			m_transCtxGenRelTypesMap.put(m_defaultTrnCtx, genRelTypesList);
			// Legacy data support is always off for the built-in context.
			m_transCtxLegacyDataMap.put(m_defaultTrnCtx, false);
        }
    }
	
}

/*
 * Loads the PDM connector's XML configuration into one shared reader, answers lookups from it, and
 * saves edits back as a rebuilt XML file. ParseConnConfigFile walks the parsed document and fills
 * three views of each repository entry: a name list, a list of Property sets kept for rewriting,
 * and a flat map keyed by "name,attribute" that the lookup getters read. Connector attributes,
 * translators, the port range and the timeout go to their own fields. AddPDMSystem and
 * RemovePDMSystem change all three views together and then call WriteToFile, which rebuilds the
 * file from memory. A parse must run before any lookup, because the map and lists stay null until
 * then.
 */
package com.lanveto.hwec.config;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.schemas.pdmc.AddPdmConfig;
import com.lanveto.schemas.pdmc.ConfigInfoType;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.pdmc.RemovePdmConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jdom.Attribute;
import org.jdom.Comment;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Singleton reader in which most methods synchronize on the single instance, so parsing, edits and
 * lookups from different threads run one at a time.
 */
public class PDMConnConfigReader extends ConfigReader {
    /**
     * Logs under this fixed category name rather than one taken from the class, so logging
     * settings for that category control this reader's output.
     */
    static Logger logger = LogManager.getLogger("com.lanveto.schemas");

    /**
     * Element and attribute names of each repository entry under PDMSystems; the attribute names
     * also serve as Property names and as the suffix of the flat map keys.
     */
    private static final String PDM_SYSTEMS			    = "PDMSystems";
    private static final String PDM_NAME	            = "name";
    private static final String PDM_HOST	            = "host";
    private static final String PDM_FILE_SERVER_CACHE	= "fileServerCache";
    private static final String PDM_TRANSFER_MODE       = "transferMode";
    private static final String PDM_LOAD_CLASS		    = "pdmClassName";
    private static final String TEAMCENTER_ARCHITECTURE	= "siteArchitecture";
    private static final String PDM_REVISION_RULE       = "revisionRule";
    private static final String TC_SOA_VERSION          = "tcSoaVersion";

    /**
     * Attribute names read from the PDMConnector element; filename is instead read from each child
     * of Translators.
     */
    private static final String PDMCONN	                = "PDMConnector";
    private static final String PDMCONN_HOST	        = "host";
    private static final String PDMCONN_MODE	        = "mode";
    private static final String PDMCONN_BOM_OUTPUT_DIR	= "bomOutputDir";
    private static final String PDMCONN_UDM_TRANSFORMER = "transformToUDMClass";
    private static final String PDMCONN_TRANSLATOR_FILENAME = "filename";

    /**
     * PortRange holds From and To child elements whose text is stored without being parsed.
     */
    private static final String PDMCONN_PORT_RANGE      = "PortRange";
    private static final String PDMCONN_PORT_RANGE_FROM = "From";
    private static final String PDMCONN_PORT_RANGE_TO   = "To";

    /**
     * Parsing reads every child of Translators whatever its name; the Translator name is used only
     * when writing.
     */
    private static final String PDMCONN_TRANSLATORS     = "Translators";
    private static final String PDMCONN_TRANSLATOR      = "Translator";


    /**
     * Element whose text is kept exactly as written and returned as the connection timeout string.
     */
    private static final String PDMCONN_TIMEOUT         = "ConnectionTimeout";

    /**
     * Flat lookup of repository attributes keyed as name, comma, attribute, e.g. "tc11.2,host". A
     * missing attribute is stored with a null value, so containsKey is true and the getter still
     * returns null.
     */
    private Map<String, String> m_pdmConfigMap = null;
    /**
     * One Property set per repository, in file order, kept so that WriteToFile can rewrite each
     * entry attribute by attribute.
     */
    private List<ConfigInfoType> m_pdmSysConfigList = null;
    /**
     * Every attribute of PDMConnector as read. They are written back unchanged except
     * bomOutputDir, which carries the resolved directory.
     */
    private ConfigInfoType m_connConfigType = null;
    /**
     * Repository names in file order, index-aligned with m_pdmSysConfigList for entries read from
     * file; an entry is null when the name attribute is missing.
     */
    private List<String> m_pdmSysList = null;
    /**
     * Selected repository name, set only through SetPdmSystem; parsing does not touch it.
     */
    private String m_pdmSystem = null;
    /**
     * One Property set per translator, holding its filename and/or keyword.
     */
    private List<ConfigInfoType> m_translatorConfigList = null;

    /**
     * Connector fields filled by ParseConnConfigFile. A field is assigned only when its attribute
     * or element is present, so a value missing from a later file keeps the earlier one.
     */
    private String m_pdmConnHost = null;
    private String m_pdmConnMode = null;
    private String m_pdmConnUDMTransformer = null;
    private String m_pdmConnLocale = null;
    private String m_pdmConnTimeout = null;
    private String m_pdmConnPortFrom = null;
    private String m_pdmConnPortTo = null;

    /**
     * Returns false, after printing an error, when the file is missing or rejected, the default
     * BOM directory cannot be created, the root name is wrong, the BOM directory cannot be
     * resolved, or the connector lacks host or mode. Errors thrown by the XML builder propagate as
     * exceptions. Once the checks pass, the collections are replaced with new ones, which discards
     * entries added earlier by AddPDMSystem.
     */
    public synchronized boolean ParseConnConfigFile() throws Exception {
        String homeDir = null;
        String pdmNodeName = null;
        String pdmSystemId = null;
        boolean fRet = false;

        // Home directory from the base reader; here it is used only to build the default BOM
        // output directory.
        homeDir = GetUserHome();

        if (m_pdmConnectorConfigFile!=null && m_pdmConnectorConfigFile.exists()) {
            // If no directory was supplied earlier, a bomoutput folder under the home directory is
            // created and used, e.g. home /u/a gives /u/a/bomoutput. Failure to create it stops
            // the parse before anything is reset.
            if (m_pdmBomOutputDir==null) {
                if (GenericUtils.createBOMOutputDir(homeDir + File.separator + "bomoutput")) {
                    m_pdmBomOutputDir = homeDir + File.separator + "bomoutput";
                } else {
                    return false;
                }
            }

            // The base-class check runs before any state is reset, so a rejected file leaves the
            // previous configuration in place.
            fRet = CheckXMLConfigFile(m_pdmConnectorConfigFile);
            if (!fRet) {
                GenericUtils.PrintError("Cannot read pdmconnconfig.xml file.");
                return false;
            }
        } else {
            GenericUtils.PrintError("Cannot get pdmconnconfig.xml file.");
            return false;
        }

        // New collections are created only after the file has passed the checks, and they replace
        // whatever an earlier parse or AddPDMSystem built.
        m_pdmConfigMap = new HashMap<String,String>();
        m_pdmSysList = new ArrayList<String>();
        m_pdmSysConfigList = new ArrayList<ConfigInfoType>();
        m_connConfigType = new ConfigInfoType();
        m_translatorConfigList = new ArrayList<ConfigInfoType>();

        // infoType and prop act as accumulators. Each Property is added and then replaced by a new
        // object, so no two list entries share one instance.
        ConfigInfoType infoType = new ConfigInfoType();
        Element root = null;
        Element pdmChild = null;
        Property prop = null;
        Element prop1stargument = null;

        prop = new Property();
        SAXBuilder jdomBuilder = new SAXBuilder();
        // Keep external entities and DTDs from being loaded
        jdomBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        jdomBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        jdomBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // The builder throws on malformed XML, so the null check below is a second guard.
        Document jdomDocument = jdomBuilder.build(m_pdmConnectorConfigFile);

        if (jdomDocument == null) {
            GenericUtils.PrintError("Malformed pdmConnConfig.xml file.");
            return false;
        }
        // Get the root element
        root = jdomDocument.getRootElement();
        // The root name is compared ignoring case, so pdmconnector_configurations is accepted too.
        if (root == null || !root.getName().equalsIgnoreCase("PDMCONNECTOR_CONFIGURATIONS")) {
            GenericUtils.PrintError("Invalid root element in pdmConnConfig.xml file.");
            return false;
        }

        String elementName = null;
        pdmSystemId = null;
        // getDescendants visits every node, including text and comments, which is why only Element
        // instances are handled. Because elements are matched by name, they are found at any
        // depth; for example, PortRange nested inside PDMConnector, where WriteToFile places it,
        // is still read.
        Iterator iterator = jdomDocument.getDescendants();
        while(iterator.hasNext()) {
            Object object = iterator.next();
            if(object instanceof Element) {
                prop1stargument = (Element)object;
                elementName = prop1stargument.getName();

                if (elementName.equals(PDM_SYSTEMS)) {
                    Element eChild =  null;
                    // Every child is treated as a repository whatever its element name. All seven
                    // attributes are read, and absent ones give null but are still recorded in
                    // both the map and the Property set.
                    List<Element>  pdmsyslist = prop1stargument.getChildren();
                    for (int i=0;i<pdmsyslist.size();i++){
                        eChild = pdmsyslist.get(i);
                        //name
                        String name = eChild.getAttributeValue(PDM_NAME);
                        prop.setName(PDM_NAME);
                        prop.setValue(name);
                        infoType.getProperties().add(prop);
                        prop = new Property();

                        //hosturl
                        pdmChild = eChild;
                        pdmNodeName = pdmChild.getAttributeValue(PDM_NAME);
                        // Key example: name tc11.2 gives "tc11.2,host"; the same pattern is used
                        // for each attribute below.
                        pdmSystemId  = pdmNodeName  + "," + PDM_HOST;
                        String pdmhostUrl = eChild.getAttributeValue(PDM_HOST);
                        m_pdmConfigMap.put(pdmSystemId, pdmhostUrl);
                        prop.setName(PDM_HOST);
                        prop.setValue(pdmhostUrl);
                        infoType.getProperties().add(prop);
                        prop = new Property();

                        //fileServerCache
                        pdmChild = eChild;
                        pdmNodeName = pdmChild.getAttributeValue(PDM_NAME);
                        pdmSystemId  = pdmNodeName  + "," + PDM_FILE_SERVER_CACHE;
                        String url = eChild.getAttributeValue(PDM_FILE_SERVER_CACHE);
                        m_pdmConfigMap.put(pdmSystemId, url);
                        prop.setName(PDM_FILE_SERVER_CACHE);
                        prop.setValue(url);
                        infoType.getProperties().add(prop);
                        prop = new Property();

                        //transferMode
                        pdmChild = eChild;
                        pdmNodeName = pdmChild.getAttributeValue(PDM_NAME);
                        pdmSystemId  = pdmNodeName  + "," + PDM_TRANSFER_MODE;
                        String transferMode = eChild.getAttributeValue(PDM_TRANSFER_MODE);
                        m_pdmConfigMap.put(pdmSystemId, transferMode);
                        // An empty transferMode is only logged. The empty string is stored as is,
                        // and this method applies no default.
                        if (transferMode != null && transferMode.length() == 0 ) {
                            logger.debug("Transfer mode is not set for repository \"" + eChild.getAttributeValue(PDM_NAME) + "\" in pdmconnconfig.xml." +
                                            " Using OTB mode \"ConfiguredDataFilesExportDefault\".");
                        }
                        prop.setName(PDM_TRANSFER_MODE);
                        prop.setValue(transferMode);
                        infoType.getProperties().add(prop);
                        prop = new Property();

                        //revisionRule
                        pdmChild = eChild;
                        pdmNodeName = pdmChild.getAttributeValue(PDM_NAME);
                        pdmSystemId  = pdmNodeName  + "," + PDM_REVISION_RULE;
                        String revisionRule = eChild.getAttributeValue(PDM_REVISION_RULE);
                        m_pdmConfigMap.put(pdmSystemId, revisionRule);
                        if (revisionRule != null && revisionRule.length() == 0 ) {
                            logger.debug("Revison Rule is not set for repository \"" + eChild.getAttributeValue(PDM_NAME) + "\" in pdmconnconfig.xml.");
                        }
                        prop.setName(PDM_REVISION_RULE);
                        prop.setValue(revisionRule);
                        infoType.getProperties().add(prop);
                        prop = new Property();

                        //class to load
                        pdmChild = eChild;
                        pdmNodeName = pdmChild.getAttributeValue(PDM_NAME);
                        pdmSystemId  = pdmNodeName  + "," + PDM_LOAD_CLASS;
                        String loadclass = eChild.getAttributeValue(PDM_LOAD_CLASS);
                        m_pdmConfigMap.put(pdmSystemId, loadclass);
                        prop.setName(PDM_LOAD_CLASS);
                        prop.setValue(loadclass);
                        infoType.getProperties().add(prop);
                        prop = new Property();

                        //teamcenter architecture
                        pdmChild = eChild;
                        pdmNodeName = pdmChild.getAttributeValue(PDM_NAME);
                        pdmSystemId  = pdmNodeName  + "," + TEAMCENTER_ARCHITECTURE;
                        // siteArchitecture is stored as text; getTCArchitectureType converts it to
                        // a number when asked.
                        String teamcenterarch = eChild.getAttributeValue(TEAMCENTER_ARCHITECTURE);
                        m_pdmConfigMap.put(pdmSystemId, teamcenterarch);
                        prop.setName(TEAMCENTER_ARCHITECTURE);
                        prop.setValue(teamcenterarch);
                        infoType.getProperties().add(prop);
                        prop = new Property();

                        //TC SOA toolkit version
                        pdmChild = eChild;
                        pdmNodeName = pdmChild.getAttributeValue(PDM_NAME);
                        pdmSystemId  = pdmNodeName  + "," + TC_SOA_VERSION;
                        String tcSoaVersion = eChild.getAttributeValue(TC_SOA_VERSION);
                        m_pdmConfigMap.put(pdmSystemId, tcSoaVersion);
                        prop.setName(TC_SOA_VERSION);
                        prop.setValue(tcSoaVersion);
                        infoType.getProperties().add(prop);
                        prop = new Property();

                        // The name and the finished Property set are appended together, which
                        // keeps both lists index-aligned. infoType is then replaced for the next
                        // entry.
                        m_pdmSysList.add(name);
                        m_pdmSysConfigList.add(infoType);
                        infoType = new ConfigInfoType();
                    }
                }

                if (elementName.equals(PDMCONN)) {
                    Attribute attrib = null;
                    // Host, mode, transformer and bomOutputDir are captured into fields. Every
                    // attribute, known or not, is also copied into m_connConfigType, so unknown
                    // attributes survive a rewrite.
                    List<Attribute> lattrlist = prop1stargument.getAttributes();
                    for (Attribute w : lattrlist) {
                        attrib = w;
                        //hosturl
                        if (attrib.getName().compareTo(PDMCONN_HOST) == 0) {
                            m_pdmConnHost = prop1stargument.getAttributeValue(PDMCONN_HOST);
                        }
                        //operation mode
                        if (attrib.getName().compareTo(PDMCONN_MODE) == 0) {
                            m_pdmConnMode = prop1stargument.getAttributeValue(PDMCONN_MODE);
                        }
                        //UDM transformer class
                        if (attrib.getName().compareTo(PDMCONN_UDM_TRANSFORMER) == 0) {
                            m_pdmConnUDMTransformer = prop1stargument.getAttributeValue(PDMCONN_UDM_TRANSFORMER);
                        }
                        //output dir
                        if (attrib.getName().compareTo(PDMCONN_BOM_OUTPUT_DIR) == 0) {
                            String bomOutputDir = null;
                            // When isSm() is true, the file's bomOutputDir is ignored and the
                            // directory resolved before parsing is kept.
                            if (!GenericUtils.isSm()) {
                                bomOutputDir = prop1stargument.getAttributeValue(PDMCONN_BOM_OUTPUT_DIR);
                            }
                            // Fails only when neither the file nor the earlier step supplies a
                            // directory.
                            if (bomOutputDir == null && m_pdmBomOutputDir==null) {
                                GenericUtils.PrintError("PDMConnConfigReader: BOM output directory is NULL. Check the corresponding input argument of PDM connector " +
                                        "instance if provided or \"bomOutputDir\" attribute value in pdmconnconfig.xml file." );
                                return false;
                            } else {
                                // A non-empty value from the file overrides the directory resolved
                                // before parsing.
                                if (bomOutputDir!=null && bomOutputDir.length()>0) {
                                    m_pdmBomOutputDir = bomOutputDir;
                                    logger.info("BOM output location, parsed from pdmconnconfig.xml: " + m_pdmBomOutputDir);
                                }
                                // An empty attribute keeps the directory resolved before parsing;
                                // the banner tells the user where to set a permanent value.
                                if (!GenericUtils.isSm() && (bomOutputDir!=null && bomOutputDir.length()==0)) {
                                    logger.info("==========================================================================");
                                    logger.info("BOM output location, parsed from pdmconnconfig.xml is empty. Setting a temporary value: " + m_pdmBomOutputDir);
                                    logger.info("Manually add BOM output location pathname as the value of \"" + PDMCONN_BOM_OUTPUT_DIR + "\"" + " attribute in pdmconnconfig.xml after you close HyperWorks.");
                                    logger.info("pdmconnconfig.xml location: " + m_pdmConnectorConfigFile.getAbsolutePath());
                                    logger.info("==========================================================================");
                                }

                            }
                            // Writes the resolved directory back into the parsed attribute, so the
                            // Property recorded next, and any later WriteToFile, carries it. For
                            // example, bomOutputDir="" is saved as the home bomoutput path.
                            attrib.setValue(m_pdmBomOutputDir);
                        }

                        prop.setName(attrib.getName());
                        prop.setValue(attrib.getValue());
                        m_connConfigType.getProperties().add(prop);
                        prop = new Property();
                    }

                    // These checks run after all attributes are read, so attribute order does not
                    // matter. A file with no PDMConnector element skips them, and the method still
                    // returns true.
                    if (m_pdmConnHost==null || m_pdmConnHost.length()==0) {
                        GenericUtils.PrintError("PDM Connector: Server Host is not set in pdmConnConfig.xml file.");
                        return false;
                    }
                    if (m_pdmConnMode==null || m_pdmConnMode.length()==0) {
                        GenericUtils.PrintError("PDM Connector: Operation Mode is not set in pdmConnConfig.xml file.");
                        return false;
                    }
                }

                if (elementName.equals(PDMCONN_TRANSLATORS)) {
                    //Find Translator(s)
                    Element eChild =  null;
                    // A child becomes a translator entry only if it has a filename or keyword
                    // attribute. A child with neither adds nothing, and the empty infoType is
                    // reused for the next child.
                    List<Element>  translatorslist = prop1stargument.getChildren();
                    for (int i=0;i<translatorslist.size();i++){
                        eChild = translatorslist.get(i);
                        //filename
                        String filename = eChild.getAttributeValue(PDMCONN_TRANSLATOR_FILENAME);
                        if (filename!=null) {
                            prop.setName(PDMCONN_TRANSLATOR_FILENAME);
                            prop.setValue(filename);
                            infoType.getProperties().add(prop);
                            prop = new Property();
                        }
                        String keywordName = eChild.getAttributeValue("keyword");
                        if (keywordName!=null) {
                            prop.setName("keyword");
                            prop.setValue(keywordName);
                            infoType.getProperties().add(prop);
                            prop = new Property();
                        }
                        if (infoType.getProperties().size()>0) {
                            m_translatorConfigList.add(infoType);
                            infoType = new ConfigInfoType();
                        }
                    }
                }

                if (elementName.equals(PDMCONN_TIMEOUT)) {
                    // getValue returns the element's text content unparsed, e.g. "60000"; nothing
                    // here checks that it is a number.
                    m_pdmConnTimeout = prop1stargument.getValue();
                }

                if (elementName.equals(PDMCONN_PORT_RANGE)) {
                    //Find Port range
                    Element eChild =  null;
                    List<Element>  portrangelist = prop1stargument.getChildren();
                    // Children other than From and To are ignored. If From or To repeats, the last
                    // one wins.
                    for (int i=0;i<portrangelist.size();i++){
                        eChild = portrangelist.get(i);
                        if (eChild.getName().equals(PDMCONN_PORT_RANGE_FROM)) {
                            m_pdmConnPortFrom = eChild.getValue();
                        }
                        if (eChild.getName().equals(PDMCONN_PORT_RANGE_TO)) {
                            m_pdmConnPortTo = eChild.getValue();
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Private, so the holder class below creates the only instance.
     */
    private PDMConnConfigReader() {
        m_pdmSystem = null;
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization ensures it is created once.
     */
    private static class PDMConnConfigReaderWrapper {
        static PDMConnConfigReader INSTANCE = new PDMConnConfigReader();
    }

    public static PDMConnConfigReader getInstance() {
        return PDMConnConfigReaderWrapper.INSTANCE;
    }

    public synchronized String GetPdmSystem() {
        return m_pdmSystem;
    }

    public synchronized void SetPdmSystem(String strPdmSystem)
    {
        m_pdmSystem = strPdmSystem;
    }

    /**
     * Returns the field itself, not a copy, so changes made by the caller alter this reader's
     * state and what WriteToFile later saves.
     */
    public synchronized List<String> GetPDMSysList() {
        return m_pdmSysList;
    }

    /**
     * Builds the same "name,host" key that parsing uses. An unknown name and a missing attribute
     * both give null. Requires a prior parse, since the map is null until then.
     */
    public synchronized String GetPDMHostURL(String pdmSystemId) {
        String pdmURL = null;
        String indexName = null;
        indexName = pdmSystemId  + "," + PDM_HOST;

        if (m_pdmConfigMap.containsKey(indexName)) {
            pdmURL = m_pdmConfigMap.get(indexName);
        }
        return pdmURL;
    }

    public synchronized String GetPDMFileServerCacheURL(String pdmSystemId) {
        String pdmCacheURL = null;
        String indexName = null;

        indexName = pdmSystemId  + "," + PDM_FILE_SERVER_CACHE;
        if (m_pdmConfigMap.containsKey(indexName))
            pdmCacheURL = m_pdmConfigMap.get(indexName);

        return pdmCacheURL;
    }

    public synchronized String GetPDMConnectorOperationMode() {
        return m_pdmConnMode;
    }

    public String GetPDMConnectorHost() {
       return m_pdmConnHost;
    }

    /**
     * Sets the value of PDM Connector host
     * @param m_pdmConnHost the PDM Connector host to set
     */
    public void SetPDMConnectorHost(String m_pdmConnHost) {
        this.m_pdmConnHost = m_pdmConnHost;
    }

    /**
     * Returns the configured class name or null when absent; no class is loaded here.
     */
    public synchronized String GetPDMClassToLoad(String pdmSystemId) {
        String classToLoad = null;
        String indexName = null;
        indexName = pdmSystemId + "," + PDM_LOAD_CLASS;

        if (m_pdmConfigMap.containsKey(indexName))
            classToLoad = m_pdmConfigMap.get(indexName);
        return classToLoad;
    }

    /**
     * Returns the raw stored text, which may be an empty string when the attribute was present but
     * blank.
     */
    public synchronized String GetTransferMode(String pdmSystemId) {
        String transferMode = null;
        String indexName = null;
        indexName = pdmSystemId + "," + PDM_TRANSFER_MODE;

        if (m_pdmConfigMap.containsKey(indexName))
            transferMode = m_pdmConfigMap.get(indexName);
        return transferMode;
    }

    public synchronized String getRevisionRule(String pdmSystemId) {
        String revisionRule = null;
        String indexName = null;
        indexName = pdmSystemId + "," + PDM_REVISION_RULE;

        if (m_pdmConfigMap.containsKey(indexName))
            revisionRule = m_pdmConfigMap.get(indexName);
        return revisionRule;
    }

    public synchronized String getTCSoaToolkitVersion(String pdmSystemId) {
        String tcSoaToolkitVersion = null;
        String indexName = null;
        indexName = pdmSystemId + "," + TC_SOA_VERSION;

        if (m_pdmConfigMap.containsKey(indexName))
            tcSoaToolkitVersion = m_pdmConfigMap.get(indexName);
        return tcSoaToolkitVersion;
    }

    public synchronized String GetTransformationClass() {
        return m_pdmConnUDMTransformer;
    }

    public synchronized String GetLocale() {
        return m_pdmConnLocale;
    }

    /**
     * Returns the live map; keys follow the "name,attribute" pattern.
     */
    public synchronized Map<String,String> GetPDMConfigMap() {
        return m_pdmConfigMap;
    }

    public synchronized List<ConfigInfoType> GetPDMSystemsSettings() {
        return  m_pdmSysConfigList;
    }

    public synchronized ConfigInfoType GetPDMConnectorSettings() {
        return m_connConfigType;
    }

    /**
     * If cfgLocation names a folder containing pdmconnconfig.xml, that file is assigned to
     * PLMXMLUDMConfigReader's field and parsed first, which replaces all in-memory entries with
     * its contents. Otherwise the state from an earlier parse is extended, so one must have run.
     * Returns false if parsing fails or the user home is unknown; otherwise returns true after the
     * file is written.
     */
    public synchronized boolean AddPDMSystem(AddPdmConfig addPdmConfig)
            throws Exception
    {
        File pdmConnFileInHome = null;
        String userhome = null;
        String key = null;
        String value = null;

        File f = new File(addPdmConfig.getCfgLocation() + File.separator + "pdmconnconfig.xml");
        if (addPdmConfig.getCfgLocation() != null && f.exists()) {
            PLMXMLUDMConfigReader.m_pdmConnectorConfigFile = f;
            logger.info("Input PDM Connector configuration file " + f.getAbsolutePath() + " is valid.");
            logger.info("Parsing PDM Connector configuration file " + f.getAbsolutePath());
            if (!ParseConnConfigFile()) {
                logger.error("In AddPDMSystem: cannot parse PDM Connector configuration file.");
                return false;
            }
        }

        userhome = PLMXMLUDMConfigReader.GetUserHome();
        if (userhome == null) {
            logger.error("In AddPDMSystem: cannot get user home location.");
            return false;
        }
        // The caller's ConfigInfoType is stored unchanged in the list, and its properties are also
        // flattened into the map.
        ConfigInfoType addPdmSysConfig = addPdmConfig.getPdmConfig();


        // Property names become keys, and a repeated name keeps its last value. If no name
        // property is present, the keys below begin with the text "null".
        HashMap<String,String> hashmap = GetMapFromList(addPdmSysConfig);

        //Add entry into PDM systems list
        m_pdmSysList.add(hashmap.get(PDM_NAME));

        //Add entry into PDM configs list
        m_pdmSysConfigList.add(addPdmSysConfig);

        // Six keys are written, with the same suffixes as parsing except siteArchitecture, which
        // reaches only the Property list. As a result, getTCArchitectureType returns 0 for this
        // entry until the file is parsed again. An existing name has its keys overwritten, while
        // the lists gain a second entry.
        key = hashmap.get(PDM_NAME) + "," + PDM_HOST;
        value = hashmap.get(PDM_HOST);
        m_pdmConfigMap.put(key, value);

        key = hashmap.get(PDM_NAME) + "," + PDM_FILE_SERVER_CACHE;
        value = hashmap.get(PDM_FILE_SERVER_CACHE);
        m_pdmConfigMap.put(key, value);

        key = hashmap.get(PDM_NAME) + "," + PDM_TRANSFER_MODE;
        value = hashmap.get(PDM_TRANSFER_MODE);
        m_pdmConfigMap.put(key, value);

        key = hashmap.get(PDM_NAME) + "," + PDM_REVISION_RULE;
        value = hashmap.get(PDM_REVISION_RULE);
        m_pdmConfigMap.put(key, value);

        key = hashmap.get(PDM_NAME) + "," + PDM_LOAD_CLASS;
        value = hashmap.get(PDM_LOAD_CLASS);
        m_pdmConfigMap.put(key, value);

        key = hashmap.get(PDM_NAME) + "," + TC_SOA_VERSION;
        value = hashmap.get(TC_SOA_VERSION);
        m_pdmConfigMap.put(key, value);

        // Writes to the configuration file registered on PLMXMLUDMConfigReader when it exists;
        // otherwise to config/pdmconnconfig.xml under the user home.
        if (PLMXMLUDMConfigReader.m_pdmConnectorConfigFile != null && PLMXMLUDMConfigReader.m_pdmConnectorConfigFile.exists()) {
            pdmConnFileInHome = PLMXMLUDMConfigReader.m_pdmConnectorConfigFile;
        } else {
            logger.debug("In AddPDMSystem - m_pdmConnectorConfigFile does not exist.");
            pdmConnFileInHome = new File(userhome + File.separator + "config" + File.separator + "pdmconnconfig.xml");
        }
        logger.debug("In AddPDMSystem - absolute path of pdmConnFileInHome: " + pdmConnFileInHome.getAbsolutePath());

        //Update pdmconnconfig.xml file
        WriteToFile(pdmConnFileInHome.getAbsolutePath());

        return true;
    }

    /**
     * Flattens a Property list into a name-to-value map; a null input gives an empty map.
     */
    protected synchronized HashMap<String,String> GetMapFromList(ConfigInfoType configInfoType)
            throws Exception
    {
        if (configInfoType == null)
        {
            return new HashMap<String,String>();
        }
        List<Property> properties = configInfoType.getProperties();
        HashMap<String,String> ret = new HashMap<String,String>();

        for (int i = 0; i < properties.size(); ++i) {
            ret.put(properties.get(i).getName(), properties.get(i).getValue());
        }
        return ret;
    }

    /**
     * Follows the same steps as AddPDMSystem: an optional reparse from cfgLocation, removal from
     * all three views, then a rewrite of the file. Returns silently when parsing fails or the user
     * home is unknown, leaving the file untouched.
     */
    public void RemovePDMSystem(RemovePdmConfig removePdmConfig)
            throws Exception
    {
        File pdmConnFileInHome = null;
        ConfigInfoType configInfoType = null;
        String userhome = null;

        File f = new File(removePdmConfig.getCfgLocation() + File.separator + "pdmconnconfig.xml");
        if (removePdmConfig.getCfgLocation() != null && f.exists()) {
            PLMXMLUDMConfigReader.m_pdmConnectorConfigFile = f;
            logger.info("Input PDM Connector configuration file " + f.getAbsolutePath() + " is valid.");
            logger.info("Parsing PDM Connector configuration file " + f.getAbsolutePath());
            if (!ParseConnConfigFile()) {
                logger.error("In RemovePDMSystem: cannot parse PDM Connector configuration file.");
                return;
            }
        }

        userhome = PLMXMLUDMConfigReader.GetUserHome();
        if (userhome == null) {
            return;
        }

        //Remove entry from  PDM systems list
        String pdmSystemId = removePdmConfig.getPdmSystemId();

        // List.remove(Object) drops only the first entry equal to the id, matching case exactly.
        // FindConfigInfoType below matches ignoring case, and the map keys again need exact case.
        m_pdmSysList.remove(pdmSystemId);

        //Remove entry from PDM configs list
        configInfoType = FindConfigInfoType(pdmSystemId);
        if (configInfoType != null) {
            m_pdmSysConfigList.remove(configInfoType);
        }

        //Remove entry from PDM config map
        String indexName = null;

        // Removing an absent key does nothing, so an unknown id passes through these calls without
        // error.
        indexName = pdmSystemId + "," + PDM_HOST;
        m_pdmConfigMap.remove(indexName);

        indexName = pdmSystemId + "," + PDM_FILE_SERVER_CACHE;
        m_pdmConfigMap.remove(indexName);

        indexName = pdmSystemId + "," + PDM_TRANSFER_MODE;
        m_pdmConfigMap.remove(indexName);

        indexName = pdmSystemId + "," + PDM_REVISION_RULE;
        m_pdmConfigMap.remove(indexName);

        indexName = pdmSystemId + "," + PDM_LOAD_CLASS;
        m_pdmConfigMap.remove(indexName);

        indexName = pdmSystemId + "," + TC_SOA_VERSION;
        m_pdmConfigMap.remove(indexName);

        // Uses the same file choice as AddPDMSystem: the registered file if it exists, else the
        // one under the user home.
        if (PLMXMLUDMConfigReader.m_pdmConnectorConfigFile != null && PLMXMLUDMConfigReader.m_pdmConnectorConfigFile.exists()) {
            pdmConnFileInHome = PLMXMLUDMConfigReader.m_pdmConnectorConfigFile;
        } else {
            logger.debug("In RemovePDMSystem - m_pdmConnectorConfigFile does not exist");
            pdmConnFileInHome = new File(userhome + File.separator + "config" + File.separator + "pdmconnconfig.xml");
        }

        logger.debug("In RemovePDMSystem - absolute path of pdmConnFileInHome: " + pdmConnFileInHome.getAbsolutePath());

        //Update pdmconnconfig.xml file
        WriteToFile(pdmConnFileInHome.getAbsolutePath());
    }

    /**
     * Scans in list order and returns the first set whose name property equals the argument
     * ignoring case. Returns null when none matches or nothing has been parsed.
     */
    protected synchronized ConfigInfoType FindConfigInfoType(String pdmSystemName)
            throws Exception
    {
        ConfigInfoType retVal = null;

        if (m_pdmSysConfigList == null)
            return retVal;
        for (int i = 0; i < m_pdmSysConfigList.size(); ++i) {
            ConfigInfoType tmpVal = m_pdmSysConfigList.get(i);
            if (GetValueFromConfigInfoType(tmpVal, PDM_NAME).equalsIgnoreCase(pdmSystemName)) {
                retVal = tmpVal;
                break;
            }
        }
        return retVal;
    }

    /**
     * Rebuilds the whole map on every call, so each lookup costs a pass over the set's properties.
     * A null set gives null.
     */
    public synchronized String GetValueFromConfigInfoType(ConfigInfoType configInfoType, String valueName) throws Exception {
        String retVal = null;
        if (configInfoType == null)
            return retVal;
        retVal = GetMapFromList(configInfoType).get(valueName);
        return retVal;
    }

    /**
     * Rebuilds the whole file from memory instead of editing the parsed document, so content of
     * the old file not held in these structures does not reappear. The fixed comments are written
     * each time, in this order: header, PDMSystems, PDMConnector. A null or empty filename throws
     * before any work.
     */
    public synchronized void WriteToFile(String filename) throws Exception {
        if (filename == null || filename.length() <= 0) {
            throw new Exception("Error: Cannot write XML. Invalid File Name:" + filename);
        }

        org.jdom.Document jdomDocument = null;
        Element rootElm = null;

        jdomDocument = new Document();
        String rootName = "PDMCONNECTOR_CONFIGURATIONS";
        rootElm = new Element(rootName);
        // Comments are added as children of the root, so they appear inside it, ahead of the
        // entries they describe.
        rootElm.addContent(new Comment("================================================================================================="));
        rootElm.addContent(new Comment("This XML file is used for configuration of PDM Connector of HWE-Connect platform            \t  "));
        rootElm.addContent(new Comment("It describes PDM system,operation mode (desktop or enterprise), PDM location(host:port),    \t  "));
        rootElm.addContent(new Comment("file server cache location, BOM output directory and Transfer mode (specific to Teamcenter). \t  "));
        rootElm.addContent(new Comment("                                                                                             \t  "));
        rootElm.addContent(new Comment("================================================================================================="));
        jdomDocument.setRootElement(rootElm);

        logger.info("Writing <PDMSystems> information to pdmconnconfig.xml");
        rootElm.addContent(new Comment("================================================================================================="));
        rootElm.addContent(new Comment("PDM SYSTEM Settings                                                                           \t  "));
        rootElm.addContent(new Comment("The reader assumes all required attributes are present in the configuration file,                "));
        rootElm.addContent(new Comment("even though they could be empty.                                                                 "));
        rootElm.addContent(new Comment("                                                                                                 "));
        rootElm.addContent(new Comment("Required attributues:                                                                            "));
        rootElm.addContent(new Comment("  \"name\" (\"name\" is unique and defines PDM system, example \"tc11.2\")\t\t\t\t\t      "));
        rootElm.addContent(new Comment("  \"host\" (PDM system host URL)                                                                 "));
        rootElm.addContent(new Comment("  \"fileServerCache\" (FSC URL, required only for Teamcenter repositories)                       "));
        rootElm.addContent(new Comment("Optional attributues:                                                                            "));
        rootElm.addContent(new Comment("  \"transferMode\" (Only for Teamcenter repositories)                                            "));
        rootElm.addContent(new Comment("    If transferMode is not specified then the default mode ConfiguredDataFilesExportDefault      "));
        rootElm.addContent(new Comment("    is used\t                                                                                  "));
        rootElm.addContent(new Comment("  \"revisionRule\" (Only for Teamcenter repositories)                                            "));
        rootElm.addContent(new Comment("    If revisionRule is not specified then the default revision rule is used                      "));
        rootElm.addContent(new Comment("  \"pdmClassName\" (Java class name - customization point for other PDM systems)                 "));
        rootElm.addContent(new Comment("    If class name is not specified then the class name for Teamcenter customization is used      "));
        rootElm.addContent(new Comment("  \"tcSoaVersion\" (Only for Teamcenter repositories)                                            "));
        rootElm.addContent(new Comment("    TC SOA toolkit version, auto-assigned based on target TC server version                      "));
        rootElm.addContent(new Comment("                                                                                                 "));
        rootElm.addContent(new Comment("================================================================================================="));
        WritePDMSystemsInfo(rootElm);

        logger.info("Writing <PDMConnector> information to pdmconnconfig.xml");
        rootElm.addContent(new Comment("================================================================================================="));
        rootElm.addContent(new Comment("PDM CONNECTOR Settings                                                                           "));
        rootElm.addContent(new Comment("The reader assumes all required attributes are present in the configuration file,                "));
        rootElm.addContent(new Comment("even though they could be empty.                                                                 "));
        rootElm.addContent(new Comment("                                                                                                 "));
        rootElm.addContent(new Comment("Required attributues:                                                                            "));
        rootElm.addContent(new Comment("  \"host\" (location where PDM Connector is deployed, not used starting from HW 2018, replaced with PortRange)"));
        rootElm.addContent(new Comment("  \"mode\" (should be either \"Enterprise\" or \"Desktop\")                                      "));
        rootElm.addContent(new Comment("  \"bomOutputDir\" (Output directory to cache BOM and CAD files)                                 "));
        rootElm.addContent(new Comment("  \"transformToUDMClass\" (\"transformation to UDM\" class to load)                              "));
        rootElm.addContent(new Comment("  \"macosJavaPath\" - optional, for MacOS X only, specifies the Java executable location         "));
        rootElm.addContent(new Comment("    if it is not defined, then the default Java location on MacOS X (/usr/bin/java), is used     "));
        rootElm.addContent(new Comment("                                                                                                 "));
        rootElm.addContent(new Comment("\"PortRange\" element defines port values \"From\"-\"To\" to test if ports are available to bind "));
        rootElm.addContent(new Comment("Once available port from a range is found then the connection is immediately created             "));
        rootElm.addContent(new Comment("and PDM Connector service is published                                                           "));
        rootElm.addContent(new Comment("If the range is not specified then port value will be selected automatically based on its availability"));
        rootElm.addContent(new Comment("Example:                                                                                         "));
        rootElm.addContent(new Comment("<PortRange>                                                                                      "));
        rootElm.addContent(new Comment("   <From>1972</From>                                                                             "));
        rootElm.addContent(new Comment("   <To>1980</To>                                                                                 "));
        rootElm.addContent(new Comment("</PortRange>                                                                                     "));
        rootElm.addContent(new Comment("                                                                                                 "));
        rootElm.addContent(new Comment("\"Translators\" element holds Java-based translators. They have to be located in HW              "));
        rootElm.addContent(new Comment("installation directory under \"javaapps\\OS_PLATFORM\\pdmconnector_server\\bin\"                 "));
        rootElm.addContent(new Comment("  \"keyword\" attribute value uniquely identifies translator and should have a valid value       "));
        rootElm.addContent(new Comment("                                                                                                 "));
        rootElm.addContent(new Comment("\"ConnectionTimeout\" element is the number of milliseconds this connector will wait, after      "));
        rootElm.addContent(new Comment("   accepting a connection. The default value is 60000 (i.e. 60 seconds). Set to zero for an      "));
        rootElm.addContent(new Comment("   infinite timeout.                                                                             "));
        rootElm.addContent(new Comment("================================================================================================="));
        WriteConnectorInfo(rootElm);

        // FileOutputStream truncates an existing file, and getPrettyFormat indents the output.
        FileOutputStream fos = new FileOutputStream(filename);
        XMLOutputter outputter = new XMLOutputter();
        outputter.setFormat(Format.getPrettyFormat());
        outputter.output(jdomDocument, fos);
        fos.close();
    }

    /**
     * Throws when nothing has been parsed. An empty list still writes an empty PDMSystems element.
     */
    protected synchronized void WritePDMSystemsInfo(Element rootElm) throws Exception  {
        String xmlSubRoot = PDM_SYSTEMS;
        if (m_pdmSysConfigList == null) {
            throw new Exception("Error: Invalid/Empty data");
        }
        Element xmlRoot = new Element(xmlSubRoot);
        rootElm.addContent(xmlRoot);
        for (int i = 0; i < m_pdmSysConfigList.size(); ++i) {
            ConfigInfoType currVal = m_pdmSysConfigList.get(i);
            // Drops the trailing "s", so each entry is written as a PDMSystem element. Parsing
            // accepts it because it reads any child of PDMSystems.
            Element currChild = FillConfigInfoType(PDM_SYSTEMS.substring(0, PDM_SYSTEMS.length() - 1), currVal,false);
            xmlRoot.addContent(currChild);
        }
    }

    /**
     * Passing true makes FillConfigInfoType append the port range, translators and timeout as
     * children of PDMConnector.
     */
    protected synchronized void WriteConnectorInfo(Element rootElm) throws Exception {
        String xmlSubRoot = PDMCONN;
        Element xmlRoot = FillConfigInfoType(xmlSubRoot, m_connConfigType,true);
        rootElm.addContent(xmlRoot);
    }

    /**
     * Turns each Property into an attribute, skipping any with a null name or value, so attributes
     * that were missing when parsed are not written back. A repeated name keeps its last value,
     * since setAttribute replaces. Child elements are added only when fTranslatorsNode is true.
     */
    protected synchronized Element FillConfigInfoType(String xmlSubRoot, ConfigInfoType configInfoType, boolean fTranslatorsNode) throws Exception
    {
        Element elm = new Element(xmlSubRoot);
        List<Property> properties = configInfoType.getProperties();
        for (int i = 0; i < properties.size(); ++i)
        {
            if ((properties.get(i).getName() == null) || (properties.get(i).getValue() == null)) {
                logger.debug("Skipping attribute. Name=\"" + properties.get(i).getName() + "\". Its value is null.");
            }
            else
            {
                elm.setAttribute(properties.get(i).getName(),properties.get(i).getValue());
                logger.debug("Writing attribute. Name=\"" + properties.get(i).getName() + "\". Value=\"" + properties.get(i).getValue() + "\".");
            }
        }
        //Add Port range to xml file
        if (fTranslatorsNode)
        {
            Element portrangeelm = new Element("PortRange");
            Element fromelm = new Element("From");
            Element toelm = new Element("To");
            // getPortRange turns unset bounds into empty strings, so PortRange is always written,
            // possibly with empty From and To, and the fields stay empty afterwards.
            String[] portrange = getPortRange();
            fromelm.setText(portrange[0]);
            portrangeelm.addContent(fromelm);
            logger.debug("Added port range \"From\" value: " + portrange[0]);
            toelm.setText(portrange[1]);
            portrangeelm.addContent(toelm);
            logger.debug("Added port range \"To\" value: " + portrange[1]);
            elm.addContent(portrangeelm);
        }
        //Add Translators to xml file
        if (m_translatorConfigList.size()>0 && fTranslatorsNode)
        {
            // Translators appears only when at least one translator was parsed; each Translator
            // gets its non-null filename and keyword attributes.
            Element translatorselm = new Element(PDMCONN_TRANSLATORS);

            for (int i = 0; i < m_translatorConfigList.size(); ++i) {
                ConfigInfoType currVal = m_translatorConfigList.get(i);
                Element translatorelm = new Element (PDMCONN_TRANSLATOR);
                List<Property> tproperties = currVal.getProperties();
                for (int j = 0; j < tproperties.size(); ++j) {
                    if ((tproperties.get(j).getName() == null) || (tproperties.get(j).getValue() == null)) {
                        logger.debug("Skipping attribute. Name=\"" + tproperties.get(j).getName() + "\". Its value is null.");
                    }
                    else
                    {
                        translatorelm.setAttribute(tproperties.get(j).getName(),tproperties.get(j).getValue());
                        logger.debug("Writing attribute. Name=\"" + tproperties.get(j).getName() + "\". Value=\"" + tproperties.get(j).getValue() + "\".");
                    }
                }
                translatorselm.addContent(translatorelm);
            }
            elm.addContent(translatorselm);
        }

        //Add Connection Timeout to xml file
        if (getConnectorTimeout()!= null && fTranslatorsNode) {
            // Written only when a timeout was parsed; the stored text is copied as is.
            Element timeoutelm = new Element(PDMCONN_TIMEOUT);
            timeoutelm.setText(getConnectorTimeout());

            elm.addContent(timeoutelm);
        }
        return elm;
    }

    /**
     * Sends a HEAD request and accepts any 2xx or 4xx status, so a reachable server that refuses
     * the request or lacks the page still passes. Any other code raises inside the try and is
     * rewrapped by the last catch as "URL is not valid". Returns normally on success; every
     * failure reaches the caller as an Exception with a user-facing message.
     */
    public synchronized void ValidateHostUrl(String portalName, String hosturl, boolean hTTPPrefixRead) throws Exception
    {
        try
        {
            URL url = new URL(hosturl);
            HttpURLConnection urlConn = (HttpURLConnection)url.openConnection();
            urlConn.setRequestMethod("HEAD");
            int nStatus = urlConn.getResponseCode();
            if ((!isBetween(nStatus, 200, 299)) && (!isBetween(nStatus, 400, 499))) {
                throw new Exception("Error: the URL is not in a valid form");
            }
        }
        catch (MalformedURLException e)
        {
            if ((portalName.compareToIgnoreCase("windchill") != 0) || (hosturl.indexOf("http://") == 0) || (hTTPPrefixRead))
            {
                logger.error(e.getLocalizedMessage());
                // Removes the prefix added by the retry, so the message shows the text as the user
                // gave it.
                if ((portalName.compareToIgnoreCase("windchill") == 0) && (hosturl.indexOf("http://") == 0) && (hTTPPrefixRead)) {
                    hosturl = hosturl.substring("http://".length());
                }
                String errMsg = "";
                if ((portalName.compareToIgnoreCase("teamcenter") == 0) && (hosturl.indexOf("http://") != 0) && (!hTTPPrefixRead)) {
                    errMsg = "Error: " + portalName + " URL is not in a valid form: " + hosturl + ". Try to prepend the URL with http://";
                }
                else {
                    errMsg = "Error: " + portalName + " URL is not in a valid form: " + hosturl;
                }
                throw new Exception(errMsg);
            }

            // Exceptions from this recursive call are raised inside a catch block, so they go
            // straight to the caller without passing through the sibling catch clauses.
            ValidateHostUrl(portalName, "http://" + hosturl, true);
        }
        catch (IOException e)
        {
            // Connection failures thrown by openConnection or getResponseCode land here.
            // MalformedURLException, though also an IOException, is caught by the earlier clause.
            logger.error(e.getLocalizedMessage());
            if ((portalName.compareToIgnoreCase("windchill") == 0) && (hosturl.indexOf("http://") == 0) && (hTTPPrefixRead)) {
                hosturl = hosturl.substring("http://".length());
            }
            throw new Exception("Error: Connection to " + portalName + " could not be established: " + hosturl);
        }
        catch (Exception e)
        {
            // Also receives the status-code exception thrown in the try, and replaces its text
            // with the generic invalid-URL message.
            logger.error(e.getLocalizedMessage());
            if ((portalName.compareToIgnoreCase("windchill") == 0) && (hosturl.indexOf("http://") == 0) && (hTTPPrefixRead)) {
                hosturl = hosturl.substring("http://".length());
            }
            throw new Exception("Error: " + portalName + " URL is not valid: " + hosturl);
        }
    }

    /**
     * Inclusive at both ends: isBetween(404, 400, 499) is true, while isBetween(300, 200, 299) is
     * false.
     */
    public static synchronized boolean isBetween(int n, int a, int b) {
        return (a <= n) && (n <= b);
    }

    public synchronized String getConnectorTimeout() {
        return m_pdmConnTimeout;
    }

    /**
     * Returns 0 when the key is absent or GenericUtils.isInteger rejects the stored text. A value
     * it accepts, such as "4", is parsed to 4.
     */
    public synchronized int getTCArchitectureType(String pdmSystemId) {
        String pdmArch = null;
        int pdmArchInt = 0;
        String indexName = pdmSystemId + "," + TEAMCENTER_ARCHITECTURE;

        if (m_pdmConfigMap.containsKey(indexName)) {
            pdmArch = m_pdmConfigMap.get(indexName);
            if (!GenericUtils.isInteger(pdmArch)) {
                pdmArchInt = 0;
            } else {
                pdmArchInt = Integer.parseInt(pdmArch);
            }
        }
        return pdmArchInt;
    }

    /**
     * Replaces unset bounds with empty strings and logs the advice only once, since the fields
     * keep the empty string afterwards. Returns a new two-element array, From then To.
     */
    public synchronized String[] getPortRange() {
        if (m_pdmConnPortFrom==null) {
            logger.info("Port range \"From\" value is not set in pdmconnconfig.xml file.");
            logger.info("Please manually update the value if you need to specify a specific port range value.");
            logger.info("Otherwise the port value will be selected best on its availability for connection binding.");
            m_pdmConnPortFrom="";
        }
        if (m_pdmConnPortTo==null) {
            logger.info("Port range \"To\" value is not set in pdmconnconfig.xml file.");
            logger.info("Please manually update the value if you need to specify a specific port range value.");
            logger.info("Otherwise the port value will be selected best on its availability for connection binding.");
            m_pdmConnPortTo="";
        }
        return new String[]{m_pdmConnPortFrom,m_pdmConnPortTo};
    }
}

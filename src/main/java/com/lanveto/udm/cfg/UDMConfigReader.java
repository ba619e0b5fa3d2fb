package com.lanveto.udm.cfg;

import com.lanveto.lm.schema.lmcfg.ChildType;
import com.lanveto.lm.schema.lmcfg.CollectionDefinitionType;
import com.lanveto.lm.schema.lmcfg.ContentDefinitionBaseType;
import com.lanveto.udm.Utils;
import com.lanveto.udm.schema.udmcfg.ContentPathCType;
import com.lanveto.udm.schema.udmcfg.UDMConfigCType;

import java.io.File;
import java.io.FileFilter;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.validation.Schema;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads a UDM config that lists CDef files, keeps each CDef by name, and indexes which parents
 * allow which children in which groups. All loading happens in the constructor, so a reader exists
 * only fully populated.
 */
public final class UDMConfigReader {

	private static final Logger logger	= LoggerFactory.getLogger(UDMConfigReader.class);

	private final File				_udmConfigFile;
	private final File				_udmCfgXsdFile;
	private final File				_cdefXsdFile;
	private final Map<String, ContentDefinitionBaseType> _parentCDefName2Obj;
	/** Holds a mapping from child CDef names to parent CDef names to group names */
	private final Map<String, Map<String, Set<String>>> _childCdef2ParentCdefGroupNameMap = new HashMap<>();

	private UDMConfigReader(File udmConfigFile, File udmConfigXsdFile, File cdefXsdFile) {
		Utils.throwIfNull(udmConfigFile, "udmConfigFile");
		if (!udmConfigFile.canRead()) {
			throw new IllegalArgumentException("Cannot read UDM config file " + udmConfigFile);
		}
		_parentCDefName2Obj = new HashMap<>();

		_udmConfigFile = udmConfigFile;
		_udmCfgXsdFile = udmConfigXsdFile;
		_cdefXsdFile = cdefXsdFile;
		this.initialize();
	}

	/**
	 * Creates an instance using the given configuration xml
	 */
	public static UDMConfigReader create(File udmConfigFile) {
		// Without schema files, neither the config nor the CDef files are validated.
		return new UDMConfigReader(udmConfigFile, null, null);
	}

	/**
	 * Creates an instance using the given configuration xml, validated against the given UDM config and CDef schema xsd files.
	 */
	public static UDMConfigReader create(File udmConfigFile, File udmConfigXsdFile, File cdefXsdFile) {
		return new UDMConfigReader(udmConfigFile, udmConfigXsdFile, cdefXsdFile);
	}

	private void initialize() {
		// First unmarshal the UDM config file into an instance
		Class<UDMConfigCType> clazz = UDMConfigCType.class;
		JAXBContext context = Utils.createJaxbContext(clazz);
		Schema xsd = null;
		boolean doVal = false;
		// Each xsd file enables validation on its own, independently of the other.
		if (this._udmCfgXsdFile != null) {
			logger.info("Creating validator for UDM config schema file: '{}'", this._udmCfgXsdFile);
			xsd = Utils.createSchema(this._udmCfgXsdFile);
			doVal = true;
		}
		UDMConfigCType.Contents contents = Utils.unmarshal(this._udmConfigFile, clazz, context, xsd, doVal, false)
		.getContents();

		Utils.throwIfNullMsg(contents, "contents element is null for config file '" + this._udmConfigFile + "'");

		// Create a JAXBContext for CDefs to be read in below
		Class<ContentDefinitionBaseType> cdefClazz = ContentDefinitionBaseType.class;
		JAXBContext cdefContext = Utils.createJaxbContext(cdefClazz);
		Schema cdefXsd = null;
		boolean valCdef = false;
		if (this._cdefXsdFile != null) {
			logger.info("Creating validator for CDef schema file: '{}'", this._cdefXsdFile);

			cdefXsd = Utils.createSchema(this._cdefXsdFile);
			valCdef = true;
		}

		// Now unmarshal each CDef file
		ContentDefinitionBaseType cdef = null;

		File udmCfgParent = this._udmConfigFile.getParentFile();
		for (ContentPathCType cPath : contents.getContent()) {
			Utils.throwIfNullMsg(cPath, "content path element is null for config file '" + this._udmConfigFile + "'");
			String sPath = cPath.getPath();
			Utils.throwIfNullOrEmpty(sPath, "sPath");
			File file = new File(sPath);
			// Relative paths are resolved against the config file's directory, not the working
			// directory.
			if (!file.isAbsolute()) {
				file = new File(udmCfgParent, sPath);
			}

			//Any file in this CDef definitions groups can be indicated using globbing
			//For example, ./UDMPartProto* or ./UDMPartProtoOcc* or ./UDM* or ./*/UDMPartProto*
			File[] filesMatching = null;
			// Only the last path component is matched as a pattern. A "*" in a directory part is
			// taken literally.
			if (file.getName().contains("*")) {
				String tmpGlobFileName = file.getName();

		    	// "?" is replaced first so that the "?" inside the ".*?" produced for "*" is not
		    	// rewritten. E.g. "UDMPartProto*" becomes the regex "UDMPartProto.*?", matched
		    	// against the whole file name. Directories never match.
		    	FileFilter globFileFilter = new FileFilter() {
				    public boolean accept(File f) {
				    	if (f.isDirectory()) {
				    		return false;
				    	} else if (!f.getName().matches(tmpGlobFileName.replace("?", ".?").replace("*", ".*?"))) {
		        			return false;
		    			}
		    			return true;
				    }
			   	};
	    		// listFiles returns null if the parent is not a readable directory. The pattern
	    		// itself is then used as a file name, and if it cannot be read it is skipped
	    		// below. No match gives an empty array, and nothing is read.
	    		filesMatching = file.getParentFile().listFiles(globFileFilter);
			}
			if (filesMatching == null) {
				//just one file (wildcards do not exist)
				filesMatching = new File[]{ file };
			}
			for (int iFile=0; iFile<filesMatching.length; iFile++) {
				file = filesMatching[iFile];
				// Unreadable files are reported and skipped rather than failing the load.
				if (!file.canRead()) {
					System.out.println("Skipping file '" + file + "'");
				} else {
					System.out.println("Reading file '" + file + "'");
					cdef = Utils.unmarshal(file, cdefClazz, cdefContext, cdefXsd, valCdef, false);
					// A later CDef with the same name replaces the earlier one in this map. The
					// child index below keeps the entries from both.
					this._parentCDefName2Obj.put(cdef.getName(), cdef);

					// Only collection CDefs contribute to the child index.
					if (cdef instanceof CollectionDefinitionType) {
						CollectionDefinitionType cdefDB = (CollectionDefinitionType)cdef;
						for (ChildType childType: cdefDB.getChildType()) {
							for (String ctype : childType.getCType()) {
								if (Utils.isEmpty(ctype)) {
									throw new RuntimeException("Found empty allowed child name for CDef '" + cdef.getName() +
											"', child group: '" + childType.getGroupName() + "'");
								}
								Map<String, Set<String>> parentName2groupName;
								if (this._childCdef2ParentCdefGroupNameMap.containsKey(ctype)) {
									parentName2groupName = this._childCdef2ParentCdefGroupNameMap.get(ctype);
								} else {
									parentName2groupName = new HashMap<String, Set<String>>();
									this._childCdef2ParentCdefGroupNameMap.put(ctype, parentName2groupName);
								}
								Set<String> groups;
								if (parentName2groupName.containsKey(cdefDB.getName())) {
									groups = parentName2groupName.get(cdefDB.getName());
								} else {
									groups = new HashSet<String>();
									parentName2groupName.put(cdefDB.getName(), groups);
								}
								// Sets collapse repeats, so a child listed twice in the same group
								// of a parent is recorded once.
								groups.add(childType.getGroupName());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Gets the group name in which the given child CDef is allowed as child within the parent CDef instance with the given name.
	 * @param sParentCDef The name of the parent CDef.
	 * @param sChildCDef The name of the child CDef being searched for.
	 */
	public String getFirstGroupName(String sParentCDef, String sChildCDef) {
		// Groups are searched in declaration order, so a child allowed in several groups yields
		// only the first. Returns null when the collection does not allow the child. Unknown or
		// non-collection parents throw instead.
		ContentDefinitionBaseType cdefObj = this._parentCDefName2Obj.get(sParentCDef);
		if (cdefObj == null) {
			throw new RuntimeException("Could not find CDef with name '" + sParentCDef + "'");
		}
		if (!(cdefObj instanceof CollectionDefinitionType)) {
			throw new IllegalArgumentException("Given parent CDef with name '" + sParentCDef + "' " +
					"does not belong to a collection, hence no children are allowed");
		}
		CollectionDefinitionType cd = (CollectionDefinitionType)cdefObj;
		for (ChildType childType : cd.getChildType()) {
			if (null == childType) {
				throw new RuntimeException("Found null ChildType for CDef '" + sParentCDef+ "'");
			}
			for (String ctype : childType.getCType()) {
				if (Utils.isEmpty(ctype)) {
					throw new RuntimeException("Found empty allowed child name for CDef '" + sParentCDef +
							"', child group: '" + childType.getGroupName() + "'");
				}
				if (sChildCDef.equals(ctype)) {
					return childType.getGroupName();
				}
			}
		}
		return null;
	}

	/**
	 * Gets a set of different parent CDef names from which this given child CDef is allowed by configuration, in any group.
	 * @param sChildCDef The name of the child CDef being searched for.
	 * @return an empty set if there are no parent CDefs hosting this given named child CDef, or the set of parent CDef Names.
	 */
	public Set<String> GetParentCdefs (String sChildCDef ) {
		Map<String, Set<String>> parentCdefName = this._childCdef2ParentCdefGroupNameMap.get(sChildCDef);
		if( null != parentCdefName ) {
			// This is the live key set of the internal map, not a copy. The empty result is a new
			// set.
			return parentCdefName.keySet();
		}
		return new HashSet<>();
	}

	/**
	 * Gets a set of group names from which this given child CDef is allowed by configuration, with the given parent CDef.
	 * @param sParentCdefName The name of the parent CDef.
	 * @param sChildCDef The name of the child CDef being searched for.
	 * @return an empty set if there are no such groups, or an unmodifiable set of the group names.
	 */
	public Set<String> GetGroups(String sParentCdefName, String sChildCDef) {
		Map<String, Set<String>> parentCdefName = this._childCdef2ParentCdefGroupNameMap.get(sChildCDef);
		if( parentCdefName != null )  {
			Set<String> groupNames = parentCdefName.get(sParentCdefName);
			if( groupNames!= null ) {
				return Collections.unmodifiableSet(groupNames);
			}
		}
		// The empty fallback is a new modifiable set, unlike the unmodifiable view returned above.
		return new HashSet<>();
	}
}

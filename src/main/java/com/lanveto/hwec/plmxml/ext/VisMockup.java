/*
 * Converts the PLMXML product instances and product revision views held by a MapManager into UDM
 * part entities: prototype parts, numbered occurrence parts, representation parts and data source
 * files, plus the child links between them. prepareData is the only public method. It rewrites
 * root item names with an ".o" suffix, re-keys revision views that are solid or untyped under
 * their names, and builds the parts. It then calls prepareOccurrOccurrRelations and
 * prepareProtoProtoRelations in that order. Generated ids get numeric suffixes from one static
 * counter map keyed by id prefix; prepareData resets it before use, and the occurrence-relation
 * pass reads it back to find the last issued occurrence numbers. Results go into the MapManager's
 * maps, and every method is static and synchronized on the class, so concurrent calls run one at a
 * time.
 */
package com.lanveto.hwec.plmxml.ext;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.UdmToUdmTranslator;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.plmxml.PLMXMLPart;
import com.lanveto.hwec.plmxml.PLMXMLProdInst;
import com.lanveto.hwec.plmxml.PLMXMLProdRevView;
import com.lanveto.hwec.plmxml.PLMXMLProdRevView.PLMXMLCompoundRep;
import com.lanveto.hwec.plmxml.PLMXMLProdRevView.PLMXMLRepresentation;
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.ChildCType;
import com.lanveto.udm.schema.udm2.DataSourceFileCType;
import com.lanveto.udm.schema.udm2.FileCType;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.PartCType;
import com.lanveto.udm.schema.udm2.RepresentationPartCType;
import com.lanveto.udm.schema.udm2.TransformationMatrixCType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VisMockup {
 
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");
	/**
	 * Per-prefix counters for generated ids, such as "inst1.o.", "r5.repr." or "r5.file.", mapping
	 * each prefix to the last index handed out; it stays null until prepareCounterMaps runs, so
	 * getNextIndex and findIndex must not be reached before that.
	 */
	private static Map<String, Integer> m_reprCounterMap = null;
	
	/**
	 * Returns the next suffix for a prefix: 1 when the prefix is unseen, otherwise the stored
	 * value plus one. With setIndex true the result is stored, so two calls for "a.o." yield 1
	 * then 2. With setIndex false it only peeks without advancing.
	 */
	private static synchronized int getNextIndex(String id, boolean setIndex) {

		int ret = 1;
		
		if ( m_reprCounterMap.containsKey(id) ) {
			ret = m_reprCounterMap.get(id);
			++ret;
		}
		
		if ( setIndex == true ) {
			m_reprCounterMap.put(id, ret);
		}
		
		return ret;
	
	} /* getNextIndex() */
	
	/**
	 * Returns the last index stored for a prefix without advancing it, or -1 when getNextIndex
	 * never stored one for that prefix.
	 */
	private static synchronized int findIndex(String id) {
		
		int ret = -1;
		
		if ( m_reprCounterMap.containsKey(id) ) { 
			ret = m_reprCounterMap.get(id);
		}
		
		return ret;
	}
	
	/**
	 * The root-item rewrite runs before the early returns, so it happens even when there are no
	 * product instances or views, while the counters are reset only once both maps are non-empty.
	 */
	public static synchronized void prepareData(MapManager mgr) {
		
		logger.debug("In VisMockupSupport::prepareData");
		
		// The translator singleton supplies every new content-definition name and group name used
		// below; without it nothing is converted.
		UdmToUdmTranslator trans = UdmToUdmTranslator.getInstance();
		
		if ( trans == null) {
			GenericUtils.PrintError("Cannot get UDMv1-UDMv2 translation instance.");
			return;
		}
		
		List<String> udmRootItems = mgr.getUDMRootItems();
		Iterator<String> it;
		List<String> eList; // entity list

		if ( udmRootItems == null ) {
			GenericUtils.PrintError("No root item was found while parsing InstanceGraph element.");
			return;
		}

		// Snapshot the names so the list can be emptied and refilled below, e.g. root "asm1" ends
		// up replaced by "asm1.o".
		it = udmRootItems.iterator();

		// preserved original root items
		eList = new ArrayList<String>();
		while (it.hasNext()) {
			eList.add(it.next());
		}

		// NOTE: eList and udmRootItems are identical at this point
		
		//
		// Loop through root items and replace every udm entry
		// with "udm.o"
		// 
		udmRootItems.removeAll(eList);
		
		String o = ".o"; // occurrence

		// Later, an instance whose id plus ".o" is found in this list keeps that exact id for its
		// occurrence instead of getting a numbered suffix.
		for (String entry : eList) {
			String xLocation = entry + o;
			mgr.getUDMRootItems().add(xLocation);
		}
		// NOTE: udmRootItems can be different from eList at this point 

		//
		// Loop through PLMXML product instances and add to UDM file
		// UDM entry constructed as: <id>.o or <id>.o.n
		//
		Map<String, PLMXMLProdInst> productInstMap = mgr.getProductInstanceMap();
		
		if ( productInstMap.size() == 0 ) {
			return;
		}
		
		Map<String, PLMXMLProdRevView> prodRevViewMap = mgr.getProdRevViewMap();
		
		if ( prodRevViewMap.size() == 0 ) {
			return;
		}
		
		PLMXMLProdInst prodInstance = new PLMXMLProdInst();		// current product instance
		PLMXMLProdRevView prodRevView = new PLMXMLProdRevView();

		
		// Reset numbering so every run that gets this far starts suffixes at 1; this must precede
		// the first getNextIndex call below.
		prepareCounterMaps();
		
		//
		// loop of all product revisions and identify which 
		// product revisions should be used directly
		//
		Set<String> prodInstKeys = productInstMap.keySet();
		// Maps each old revision-view key to the view name it was re-keyed under; putIfAbsent
		// keeps the first name if a key repeats.
		Map<String, String> protoPartMap = new ConcurrentHashMap<String, String>(); 
		
		for (String prodInstKey : prodInstKeys) {
			
			prodInstance = productInstMap.get(prodInstKey);
			String prodPartRef = prodInstance.getPartRef();
			
			// Only the first instance that reaches a given view re-keys it, because the old key is
			// removed from prodRevViewMap here. Later instances with the same partRef fail this
			// check and are redirected by the next loop.
			if ( prodRevViewMap.containsKey(prodPartRef) == true ) {

				prodRevView = prodRevViewMap.get(prodPartRef);
				// Views typed other than "solid", compared ignoring case, keep their original key;
				// a view with no type is handled like a solid one.
				if ( prodRevView.getType() != null && ! prodRevView.getType().equalsIgnoreCase("solid") )
					continue;
				
				String name = prodRevView.getName();
				prodRevView.setId(name);
				
				// Moves the view under its name, e.g. key "prod_123" with name "bolt" becomes key
				// "bolt", and the view's id and the instance's partRef become "bolt" as well.
				prodRevViewMap.put(name, prodRevViewMap.remove(prodPartRef));
				
				prodInstance.setPartRef(name);
				protoPartMap.putIfAbsent(prodPartRef, name);
			}
		}
		
		//
		// replace all references to those instanced prototypes “prod_123” 
		// by prodrevname of product revision view
		// 

		prodRevViewMap = mgr.getProdRevViewMap();
		productInstMap = mgr.getProductInstanceMap();
		prodInstKeys = productInstMap.keySet();
		
		// Second pass: any instance still pointing at an old key, compared ignoring case, is
		// pointed at the new name, so all instances of a renamed view share one partRef.
		for (Map.Entry<String, String> protoPart : protoPartMap.entrySet()) {
			String id1 = protoPart.getKey();
			String id2 = protoPart.getValue();
			
			for (String prodInstKey : prodInstKeys) {
				prodInstance = productInstMap.get(prodInstKey);
				
				String prodPartRef = prodInstance.getPartRef();
				if ( prodPartRef.equalsIgnoreCase(id1) == true ) {
					prodInstance.setPartRef(id2);
				}
			}
			
		}
		
		//
		// Start creating part prototype and corresponding occurrences
		//
		prodInstKeys = productInstMap.keySet();
		// Main pass: for each instance, find or create the prototype part, then build its
		// occurrence part and, for new prototypes only, its representation and file children.
		for (String prodInstKey : prodInstKeys) {

			prodInstance = productInstMap.get(prodInstKey);
			
			String prodPartRef = prodInstance.getPartRef();  
			String id =	prodInstance.getId();
			
			PartCType prototypePart = null;
			boolean isNewPrototype = false;
			PLMXMLPart plmxmlPart = null;
			String prodRevName = null;			
			
			// An instance whose partRef names no revision view gets no prototype and is logged and
			// skipped below.
			if ( prodRevViewMap.containsKey(prodPartRef) == false ) {
				prototypePart = null;
			}
			else {
				
				String revisionRef =  prodRevViewMap.get(prodPartRef).getRevisionRef();
				prodRevName = prodRevViewMap.get(prodPartRef).getName();
				// Without a revisionRef the prototype is keyed by partRef in the part map: it is
				// reused if an earlier iteration stored it there and created otherwise. With a
				// revisionRef it must already be in the part map under that ref, or the instance
				// is skipped.
				if ( revisionRef == null ) {
					
					// check if prototype exists
					
					if ( mgr.getPartMap().containsKey(prodPartRef) == false ) {
						isNewPrototype = true;
						prototypePart = new PartCType();
						plmxmlPart = new PLMXMLPart();
						logger.debug("Need to create Prototype Part");					
					}
					else {
						Map<String, PLMXMLPart> mePart = mgr.getPartMap();
						plmxmlPart = mePart.get(prodPartRef); 
						prototypePart = plmxmlPart.getPart();
						logger.debug("Prototype Part " + prototypePart.getId() + " was created in this loop. No need to create part with the same Id.");						
					}
				}
				else {
					// check if prototype exists
					Map<String, PLMXMLPart> meProdRevView = mgr.getPartMap();
					
					if ( meProdRevView.get(revisionRef) == null ) {
						prototypePart = null;
					}
					else {
						plmxmlPart = meProdRevView.get(revisionRef); 
						prototypePart = plmxmlPart.getPart();
						logger.debug("Prototype Part " + prototypePart.getId() + " exists. No need to create part with the same Id.");						
					}
				}
			}

			if ( prototypePart == null ) {
				logger.error("*** Failed to identify or create Prototype Part for id: " + prodPartRef + "***");
				continue;
			}
					
			// Initialise the prototype only when it is new or has no id yet: id and external id
			// become the partRef, and the display name falls back to the instance name when the
			// view has none.
			if ( prototypePart.getId() == null || isNewPrototype ) {
				
				prototypePart.setId(prodPartRef);
				prototypePart.setExternalID(prodPartRef);

				if ( prodRevName == null )
					prodRevName = prodInstance.getName();
				
				prototypePart.setDisplayName(prodRevName);											
				String cdef = trans.getNewCDefName("UDMPartProto", null);
				prototypePart.setContentDefinitionType(cdef);
				// The non-occurrence flag keeps prototypes out of the occurrence-relation pass,
				// which only handles flagged occurrences.
				plmxmlPart.setPart(prototypePart);
				plmxmlPart.setOccurrence(false);
			}

			// Revision attributes keyed by partRef are set on the PLMXMLPart, also for a prototype
			// reused from an earlier instance.
			Map<String, AbstractBaseEntity.Attributes> attMap = mgr.getProdRevAttr();
			if ( attMap != null ) {
				if ( attMap.containsKey(prodPartRef) == true ) {
					plmxmlPart.setAttributes(attMap.get(prodPartRef));
				}
			}
			
			//
			// Occurrence of prototype part (i.e. product revision)
			//
			logger.debug("Create occurrence for PLMXML part " + prodPartRef);
			
			// Example: instance "inst1" gives "inst1.o" if that is a root item; otherwise the
			// prefix "inst1.o." is counted, giving "inst1.o.1", then "inst1.o.2" for another
			// instance with the same id.
			String occurrId = id + o;
			
			if ( mgr.getUDMRootItems().contains(occurrId) ) {
				// this is first occurrence;
				// it exists; do not add index
			}
			else {
				occurrId = occurrId + "." + getNextIndex(id + o + ".", true);
			}
			
			PartCType occurrPart = new PartCType();
			occurrPart.setId(occurrId);
			occurrPart.setExternalID(occurrId);

			if ( prodRevName == null )
				prodRevName = prodInstance.getName();
			
			occurrPart.setDisplayName(prodRevName);											

			String cdef = trans.getNewCDefName("UDMPartProtoOcc", null);
			occurrPart.setContentDefinitionType(cdef);
			// These two ids are what getCorrProdInstElem later uses to find this occurrence's
			// product instance.
			occurrPart.setPrototypeRefId(prodPartRef);
			occurrPart.setProtoInstanceRefId(prodInstKey);

			// An existing attribute list on the new occurrence is reused, otherwise an empty one
			// is prepared; it is attached only when instance attributes are found.
			AbstractBaseEntity.Attributes occurrPartAttributes = occurrPart.getAttributes();
			
			if ( occurrPartAttributes == null ) {
				occurrPartAttributes = new AbstractBaseEntity.Attributes();
			}
						
			PLMXMLPart occurrPartEntity = createPLMXMLOccurrence(occurrPart); 
			
			// Instance attributes are looked up under id plus ".p" and appended to the
			// occurrence's attribute list.
			Map<String, AbstractBaseEntity.Attributes> instAttMap = mgr.getProdInstAttr();
			if ( instAttMap != null ) {
				
				String key = id + ".p";
				if ( instAttMap.containsKey(key) == true ) {
					
					AbstractBaseEntity.Attributes attrs = instAttMap.get(key);
					List<AttributeCType> la = attrs.getAttribute();
					
					for (AttributeCType a : la) {
						occurrPartAttributes.getAttribute().add(a);
					}
					
					occurrPart.setAttributes(occurrPartAttributes);
				}
			}

			//
			// Prototype part contains resource files only if newly created
			//
			ItemCType.Children children = null;
			
			// Representation parts and files are generated only for a prototype created in this
			// iteration, so an instance reusing an existing prototype adds no second copy.
			if ( prodRevViewMap.containsKey(prodPartRef) == true && isNewPrototype ) {
		
				prodRevView = prodRevViewMap.get(prodPartRef);

				if ( prodRevView.getContentDef() == null ) {
					logger.warn("Content definition name is NULL; assigning default UDMPartProto to part: " + prodRevView.getId());
					prodRevView.setContentDef("UDMPartProto");
				}
				
				children = prototypePart.getChildren();
				if ( children == null )  {
					children = new ItemCType.Children();
				}	
	
				//
				// Loop over added prototype and check if for associated DataSet 
				// 			
				List<PLMXMLRepresentation> prodRepList = prodRevView.getRepresentations();
				
				if ( prodRepList != null && prodRepList.size() > 0 ) {
					
					// The dataset content definition comes from the view's content definition,
					// defaulted above, and is used only to pick the group name of each
					// representation child.
					String datasetCdef = trans.getNewCDefName(prodRevView.getContentDef(), null);
					
					for (PLMXMLRepresentation plmxmlRepresentation : prodRepList) {
										
						// Representation part ids use reprId, or the instance id when it is null,
						// plus a counter, e.g. "r5" gives "r5.repr.1" and then "r5.repr.2".
						String reprName = plmxmlRepresentation.getReprId();
						
						if ( reprName == null)
							reprName = id;
						
						String reprPartName = reprName + ".repr." + getNextIndex(reprName + ".repr.", true);
						
						logger.debug("Creating representation part " + reprPartName + " for part id: " + prodInstKey); 
						
						RepresentationPartCType reprPart = new RepresentationPartCType();
						reprPart.setId(reprPartName);
						reprPart.setExternalID(reprPartName);
						setCDefToRepresentation(trans, reprPart, plmxmlRepresentation);
						
						if ( attMap != null ) {
							if ( attMap.containsKey(plmxmlRepresentation.getReprId()) == true ) {
								reprPart.setAttributes(attMap.get(plmxmlRepresentation.getReprId()));
							}
						}
						
						// register representation part
						mgr.setItemCTypeMap(reprPart.getId(), reprPart);
						
						// Connect to tree
						ChildCType childRepr = new ChildCType();
						// The representation is linked to the prototype by a child entry whose
						// group name the translator finds for the dataset and representation pair,
						// or empty when none is found. The same child is also recorded in the
						// part-dataset relation map.
						childRepr.setRefId(reprPart.getId());
						String reprCdef = trans.getNewCDefName(reprPart.getContentDefinitionType(), null);
						childRepr.setContentDefinitionType(reprCdef);
						String s = trans.getFirstGroupName(datasetCdef, reprCdef);
						childRepr.setGroupName(s != null ? s : "");
						childRepr.setChildFlags(0);
						mgr.setPartDSetRelMap(reprPart.getId(), childRepr);
						
						children.getChild().add(childRepr);
						prototypePart.setChildren(children);
						
						//
						// Compound representation
						//
						List<PLMXMLCompoundRep> compoundRepList = plmxmlRepresentation.getCompoundReps();

						// With compound representations, one data source file is built per
						// compound entry; otherwise a single file is built from the representation
						// itself.
						if ( compoundRepList != null && compoundRepList.size() > 0 ) {
						
							for (PLMXMLCompoundRep compRep : compoundRepList) {
								
								reprName = compRep.getReprId();
								
								if ( reprName == null)
									reprName = id;
								
								DataSourceFileCType dsfile = new DataSourceFileCType();
								// The file counter advances before the content-definition check,
								// so a compound entry skipped just below still uses up an index.
								dsfile.setId(reprName + ".file." + getNextIndex(reprName + ".file.", true));

								// When neither the compound entry nor its representation has a
								// file content definition, the representation part is dropped from
								// the item map and unlinked from the prototype's children, and
								// this compound entry gets no file.
								if ( compRep.getReprFileContentDef() == null &&
										plmxmlRepresentation.getReprFileContentDef() == null) {
									removeChildrenReference(mgr, reprPartName);
									children.getChild().remove(childRepr);
									continue;
								}
								else if ( compRep.getReprFileContentDef() == null )
									dsfile.setContentDefinitionType(trans.getNewCDefName(plmxmlRepresentation.getReprFileContentDef(), null));
								else
									dsfile.setContentDefinitionType(trans.getNewCDefName(compRep.getReprFileContentDef(), null));

								mgr.setItemCTypeMap(dsfile.getId(), dsfile);

								// Links the file under the representation part, using the
								// representation's translated content definition for the
								// group-name lookup.
								createReprDSFileRelations(mgr, trans, reprCdef, reprPart, dsfile);
								ItemCType.Files fileList = new ItemCType.Files();
								FileCType file = new FileCType();
								String reprLocation = compRep.getReprLocation();
								if ( reprLocation == null)
									reprLocation = compRep.getReprId(); 
					
								// The base name is the last path element of the location, e.g.
								// "models/bolt.jt" gives "bolt.jt"; the location falls back to
								// reprId when absent.
								file.setBaseFileName(new File(reprLocation).getName());
								file.setFilePath(reprLocation);
								file.setFileType(compRep.getReprFormat());
								// The workspace folder is "/" plus the file id, passed through
								// stripLastCharactersFromString with ":0".
								String wsPath = "/" + dsfile.getId();
								wsPath = GenericUtils.stripLastCharactersFromString(wsPath, ":0");
								file.setAbsoluteWorkSpaceFolderPath(wsPath);									
								fileList.getFile().add(file);
								if ( fileList != null && fileList.getFile().size() > 0 )
									dsfile.setFiles(fileList);
								// Stored again under the same id after the files are attached,
								// replacing the entry put before them.
								mgr.setItemCTypeMap(dsfile.getId(), dsfile);
							}						
						}					
						else {
							// Unlike the compound branch, a missing file content definition is
							// defaulted to "UDMDSFileGeneral" on the representation instead of
							// dropping the representation.
							if ( plmxmlRepresentation.getReprFileContentDef() == null) {
								logger.warn("Content definition name is NULL; assigning default UDMDSFileGeneral to representation part: " + plmxmlRepresentation.getReprId());
								plmxmlRepresentation.setReprFileContentDef("UDMDSFileGeneral");
							}

							DataSourceFileCType dsfile = new DataSourceFileCType();
							
							reprName = plmxmlRepresentation.getReprId();
							
							if ( reprName == null)
								reprName = id;
							dsfile.setId(reprName + ".file." + getNextIndex(reprName + ".file.", true));
							
							dsfile.setContentDefinitionType(trans.getNewCDefName(plmxmlRepresentation.getReprFileContentDef(), null));
							mgr.setItemCTypeMap(dsfile.getId(), dsfile);
							
							createReprDSFileRelations(mgr, trans, reprCdef, reprPart, dsfile);
							ItemCType.Files fileList = new ItemCType.Files();
							FileCType file = new FileCType();
							String reprLocation = plmxmlRepresentation.getReprLocation();
							if ( reprLocation == null)
								reprLocation = plmxmlRepresentation.getReprId(); 
				
							file.setBaseFileName(new File(reprLocation).getName());
							file.setFilePath(reprLocation);
							file.setFileType(plmxmlRepresentation.getReprFormat());
							String wsPath = "/" + dsfile.getId();
							wsPath = GenericUtils.stripLastCharactersFromString(wsPath, ":0");
							file.setAbsoluteWorkSpaceFolderPath(wsPath);									
							fileList.getFile().add(file);
							if ( fileList != null && fileList.getFile().size() > 0 )
								dsfile.setFiles(fileList);
							mgr.setItemCTypeMap(dsfile.getId(), dsfile);														
						}						
					}
				}

			}
		  
			// New prototypes are registered under their id, which equals partRef, so later
			// instances with the same partRef reuse them in the revisionRef-null branch above.
			if ( isNewPrototype ) {
				mgr.setPartMap(prototypePart.getId(), plmxmlPart);
			}
			
			// The occurrence is registered with its occurrence flag set. Occurrence relations are
			// built next, before proto relations, so their part-map scan sees these occurrences
			// but not the prototype-instance parts added afterwards.
			mgr.setPartMap(occurrPart.getId(), occurrPartEntity);
			
		}
		
		//
		// Create occurrence<->occurrence relations
		//

		prepareOccurrOccurrRelations(mgr);
		
		//
		// Create proto<->proto relations
		//
		
		prepareProtoProtoRelations(mgr);		
	
	} /* prepareData() */

	/**
	 * Links a data source file under a representation part. The child entry takes the file's id
	 * and content definition, plus a group name looked up from partCdef and the file's definition,
	 * or empty if none. It is also stored in the dataset and external-file relation map keyed by
	 * the file id.
	 */
	private static synchronized void  createReprDSFileRelations(MapManager mgr,
			UdmToUdmTranslator trans, String partCdef, RepresentationPartCType reprPart,
			DataSourceFileCType dsfile) {

		// Connect to tree
		ChildCType childdset = new ChildCType();
		childdset.setRefId(dsfile.getId());
		childdset.setContentDefinitionType(dsfile.getContentDefinitionType());
		String s = trans.getFirstGroupName(partCdef, dsfile.getContentDefinitionType());
		childdset.setGroupName(s != null ? s : "");
		childdset.setChildFlags(0);
		mgr.setDataSetExtFileRelMap(dsfile.getId(), childdset);
		ItemCType.Children children = reprPart.getChildren();
		if ( children == null )
			children = new ItemCType.Children();
		children.getChild().add(childdset);
		if ( children != null && children.getChild().size() > 0 )
			reprPart.setChildren(children);					
	
	} /* createReprDSFileRelations() */
	
	/**
	 * Creates the counter map on first use and clears it on later runs, so numbering restarts from
	 * 1 for each prepareData call that reaches this point.
	 */
	private static synchronized void prepareCounterMaps() {
		
		if ( m_reprCounterMap == null )  {
			m_reprCounterMap = new HashMap<String, Integer>();
		}
		else
			m_reprCounterMap.clear();
		
		return;

	}

	/**
	 * Picks the representation part's content definition, by default the translated
	 * "UDMRepPartCad". When the format maps to a UDM type under "ExternalFile," plus format, e.g.
	 * "ExternalFile,jt" for format "jt", it takes the first parent definition the translator
	 * returns for that type and the "files" relation.
	 */
	private static synchronized void setCDefToRepresentation(UdmToUdmTranslator trans, RepresentationPartCType reprPart,
			PLMXMLRepresentation plmxmlRepresentation) {
		
		final String externalFileCdef = "UDMRepPartCad";		
		String s = trans.getNewCDefName(externalFileCdef, null);															
		String reprFormat = plmxmlRepresentation.getReprFormat();
		
		if ( reprFormat == null ) {
			reprPart.setContentDefinitionType(s);							
		}
		else {
			
			PLMXMLUDMConfigReader udmConfigReader = PLMXMLUDMConfigReader.getInstance();
			String udmType = udmConfigReader.GetUDMContentDefUDMType( "ExternalFile," + reprFormat);
														
			if ( udmType == null ) {
				reprPart.setContentDefinitionType(s);
			}
			else {
				Set<String> cDefNames = trans.getParentCdefs(udmType, "files");
				if ( cDefNames != null && cDefNames.size() != 0 ) {
					// With several parent definitions, which one is taken depends on the set's
					// iteration order.
					String str = (String) cDefNames.toArray()[0];
					reprPart.setContentDefinitionType(str);
				}
				else
					reprPart.setContentDefinitionType(s);			
			}
		}							
	
	} /* setCDefToRepresentation() */
	
	//
	// Procedure will maintain and process all relations
	// between prototype parts (objects that are
	// instances of product revisions)
	//
	private static synchronized void prepareProtoProtoRelations(MapManager mgr) {
		
		// For each product instance, links a parent part to a new prototype-instance part keyed by
		// the instance, and that instance part to the part the instance references.
		logger.debug("In VisMockupSupport::prepareProtoProtoRelations");
		
		UdmToUdmTranslator trans = UdmToUdmTranslator.getInstance();
		
		if ( trans == null) {
			GenericUtils.PrintError("Cannot get UDMv1-UDMv2 translation instance.");
			return;
		}		
		
		Map<String, PLMXMLProdInst> productInstMap = mgr.getProductInstanceMap();		
		if ( productInstMap.size() == 0 ) {
			return;
		}
		
		Map<String, PLMXMLProdRevView> prodRevViewMap = mgr.getProdRevViewMap();
		if ( prodRevViewMap.size() == 0 ) {
			return;
		}
		
		// Instance attributes here are looked up by the instance key itself, unlike the id plus
		// ".p" key used for occurrences in prepareData.
		Map<String, AbstractBaseEntity.Attributes> attMap = mgr.getProdInstAttr();
		
		ItemCType.Children childrenList = null;
		ChildCType child = new ChildCType();	
		TransformationMatrixCType tMatrix = null;
		String tMatrixStr = null;
		PartCType prototypeInstance = null;
		
		logger.debug("Loop through m_prodInstMap");
		Set<String> prodInstKeys = productInstMap.keySet();
		for (String prodInstKey : prodInstKeys) {
			
			PLMXMLProdInst prodInst = productInstMap.get(prodInstKey);

			tMatrixStr = prodInst.getTransfMatrix(); 
			
			logger.debug("Got product instance obj for key: " + prodInstKey);
						
			logger.debug("Get ProductRevision View info to be used for the left (parent) side of relationship");
			
			// Parent info is expected as a three-element list. The view-based lookup is tried
			// first, then the occurrence-part lookup. A null element 1 is filled from element 0,
			// because element 1 is the parent part id used below.
			List<String> prtProtoInfo = mgr.getProtoPrtInfoFromProdRevView(prodInstKey);
			
			if ( prtProtoInfo == null || prtProtoInfo.size() != 3 ) {
				prtProtoInfo = mgr.getProtoPrtInfoFromOccPrts(prodInstKey);
			}
			
			if ( prtProtoInfo == null ) {
				continue;
			}
			else if ( prtProtoInfo.size() == 3 && prtProtoInfo.get(1) == null )
				prtProtoInfo.set(1, prtProtoInfo.get(0));						
			
			// A list of any other length from the fallback only logs an error, and the instance
			// gets no relation.
			if ( prtProtoInfo == null || prtProtoInfo.size() != 3 )  {
				logger.error("No ProductRevisionView info - cannot create partProto-partProto relation.");
			}
			else {
				if ( prodRevViewMap.containsKey(prodInst.getPartRef()) == true ) {
					
					PLMXMLProdRevView prodRevView = prodRevViewMap.get(prodInst.getPartRef());
					
					// prodRefInstance is used only in the debug message.
					String prodRefInstance = prodRevView.getRevisionRef();
					if ( prodRefInstance == null )
						prodRefInstance = prodRevView.getId();
					
					logger.debug("Create prodInst-prodInst relation: " + prtProtoInfo.get(1) + "-" + prodRefInstance);					

					// The matrix is marked relative and filled from the whitespace-separated
					// numbers of the instance's transform string, e.g. sixteen numbers give
					// sixteen doubles. A token that is not a number makes Double.parseDouble throw
					// NumberFormatException out of this method.
					tMatrix = new TransformationMatrixCType();

					tMatrix.setTransformationMatrixIsRelative(true);
					
					String transfMatrixStr = productInstMap.get(prodInstKey).getTransfMatrix();
	
					if ( transfMatrixStr != null ) {
						
						StringTokenizer strTok = new StringTokenizer(transfMatrixStr);
						
						while ( strTok.hasMoreTokens() ) {
							List<Double> dList = tMatrix.getTransformationMatrix();
							String val = strTok.nextToken();
							double d = Double.parseDouble(val);
							dList.add(Double.valueOf(d));																									
						}
					}
					
					// The referenced part is looked up by instance id first, then by the
					// instance's partRef, which after prepareData may be the renamed view name.
					PLMXMLPart plmxmlPart = mgr.getPLMXMLPart(prtProtoInfo.get(1)); // parent
					
					PLMXMLPart prodInstPLMXMLPart = mgr.getPLMXMLPart(prodInst.getId()); // child
					
					if ( prodInstPLMXMLPart == null ) 
						prodInstPLMXMLPart = mgr.getPLMXMLPart(prodInst.getPartRef());						
					
					// Nothing is linked when the parent part id from prtProtoInfo is not in the
					// part map.
					if ( plmxmlPart != null ) {
						
						PartCType parent = plmxmlPart.getPart();
						String childId = null;
						PartCType child1 = null;
						
						if ( prodInstKey != null ) {
							
							// Child is the product instance
							
							childId = prodInstKey;
							ItemCType.Children parentChildList = parent.getChildren();
							
							if ( parentChildList == null )
								parentChildList = new ItemCType.Children();
							
							// A parent that already lists this instance key as a child is skipped
							// with continue, so one parent gets the same prototype instance only
							// once.
							if ( MapManager.childLookupByRefIdInChildren(parentChildList, childId)  == false ) {

								// add parent chlid relation
								
								child = new ChildCType();
								child.setRefId(childId);
								String childCDef = "UDMPartProtoInst";
								child.setContentDefinitionType(childCDef);
								child.setChildFlags(0);
								String s = trans.getFirstGroupName("UDMPartProto", childCDef);
								child.setGroupName(s != null ? s : "");
								parentChildList.getChild().add(child);
								parent.setChildren(parentChildList);
								
								// Create PLMXML Part entity
								prototypeInstance = new PartCType();
								prototypeInstance.setContentDefinitionType("UDMPartProtoInst");
								prototypeInstance.setId(childId);
								
								if ( GenericUtils.isSm() == true) {
									prototypeInstance.setDisplayName(childId);
								}

								if ( tMatrixStr != null ) {
									prototypeInstance.setTransformationMatrix(tMatrix);
								}
								
								if ( attMap != null ) {
									if ( attMap.containsKey(childId) == true  ) {
										prototypeInstance.setAttributes(attMap.get(childId));
									}								
								}
								
								ItemCType.Children subChild = new ItemCType.Children();
								prototypeInstance.setChildren(subChild);
							}
							else {
								continue;
							}
						}
						
						// prototype instance has prototype product revision as a child
						
						if ( prodInstPLMXMLPart != null ) {
							
							// The prototype instance gets the referenced part as its one child and
							// is registered in the part map only on this path. When no referenced
							// part is found, the parent keeps the child entry added above, but the
							// instance part is not stored.
							child1 = prodInstPLMXMLPart.getPart();							
							if ( child1 != null )  {
								if ( childId != null) {	
									
									childrenList = child1.getChildren();
									
									if ( childrenList == null )
										childrenList = new ItemCType.Children();
									
									child  = new ChildCType();
									child.setRefId(child1.getId());
									String childCDef = "UDMPartProto";
									child.setContentDefinitionType(childCDef);
									child.setChildFlags(0);
									String s = trans.getFirstGroupName("UDMPartProtoInst", childCDef);
									child.setGroupName(s != null ? s : "");
								
									prototypeInstance.getChildren().getChild().add(child);							
							
									// Three string attributes are added under the referenced
									// part's subtype: PLMXML_PRODUCTINSTANCE_ID holds the instance
									// id, PLMXML_UID its application reference version and
									// PLMXML_UID_MASTER its label.
									AbstractBaseEntity.Attributes attrs = null;
									if ( (attrs = prototypeInstance.getAttributes()) == null )
										attrs = new AbstractBaseEntity.Attributes();
									
									// record product instance id and application reference
									// of the product instance on the prototype instance
									
									mgr.AddAttributeToUDMAttributesElement(attrs, "PLMXML_PRODUCTINSTANCE_ID", 
											prodInstPLMXMLPart.getSubType(), prodInst.getId(), "string");
									mgr.AddAttributeToUDMAttributesElement(attrs, "PLMXML_UID", 
											prodInstPLMXMLPart.getSubType(), prodInst.getAppRefVersion(), "string");
									mgr.AddAttributeToUDMAttributesElement(attrs, "PLMXML_UID_MASTER", 
											prodInstPLMXMLPart.getSubType(), prodInst.getAppRefLabel(), "string");
																			
									prototypeInstance.setAttributes(attrs);
									
									PLMXMLPart plmxmlpart = new PLMXMLPart();
									plmxmlpart.setPart(prototypeInstance);
									mgr.setPartMap(prototypeInstance.getId(), plmxmlpart);
								}
							}
						}
					}
				}
			}
		}
		
	} /* prepareProtoProtoRelations() */
	
	//
	// Procedure will maintain and process all relations
	// between occurrence parts
	//
	private static synchronized void prepareOccurrOccurrRelations(MapManager mgr) {

		// For each occurrence part in the part map, rebuilds its children from the instanceRefs of
		// the revision view behind its product instance, linking to the occurrence parts those
		// refs name.
		logger.debug("In VisMockupSupport::prepareOccurrOccurrRelations");
		
		UdmToUdmTranslator trans = UdmToUdmTranslator.getInstance();
		
		if ( trans == null) {
			GenericUtils.PrintError("Cannot get UDMv1-UDMv2 translation instance.");
			return;
		}
		
		Map<String, PLMXMLPart> partMap = mgr.getPartMap();
		Map<String, PLMXMLProdInst> securedProdInstMap = mgr.getProductInstanceMap();
		
		if ( securedProdInstMap.size() == 0 ) {
			return;
		}
		
		Map<String, PLMXMLProdRevView> prodRevViewMap = mgr.getProdRevViewMap();
		
		if ( prodRevViewMap.size() == 0 ) {
			return;
		}

		ItemCType.Children childrenList = null;
		String rGroup = null;		

		Set<Map.Entry<String, PLMXMLPart>> plmxmlPartEntries = partMap.entrySet();
		String instanceRefs = null;
		PLMXMLProdInst pi = null;
		
		for (Map.Entry<String, PLMXMLPart> entry : plmxmlPartEntries) {
			
			PLMXMLPart parentPart = entry.getValue();
			PartCType part = parentPart.getPart();
			String prototypeRefId = parentPart.getPart().getPrototypeRefId();
			String protoInstanceRefId = parentPart.getPart().getProtoInstanceRefId();
			
			if ( parentPart.isOccurrence() == true ) {
				
				// The product instance is found from the ids stored on the occurrence in
				// prepareData: partRef first, then the instance key.
				pi = getCorrProdInstElem(securedProdInstMap, prototypeRefId, protoInstanceRefId);

				if ( pi == null )
					continue;
					
				instanceRefs = null;
				
				if ( prodRevViewMap.containsKey(pi.getPartRef()) == true ) {
					
					PLMXMLProdRevView prodRevView = prodRevViewMap.get(pi.getPartRef());				
					instanceRefs = prodRevView.getInstanceRefs();				
				}

				if ( instanceRefs == null )
					continue;
				
				// A fresh children list replaces whatever the occurrence had, even when no token
				// resolves.
				childrenList = new ItemCType.Children();
								
				StringTokenizer str = new StringTokenizer(instanceRefs);
				ChildCType child = null;
				
				while ( str.hasMoreTokens() ) {
					
					String pName = str.nextToken();
					
					int index;
					
					// Only the last index issued for a prefix is found. For example, if
					// "inst2.o.1" and "inst2.o.2" were both created, token "inst2" links to
					// "inst2.o.2". A prefix that never got a numbered occurrence returns -1, and
					// the token is skipped.
					if ( (index = findIndex(pName + ".o.")) == -1) {
						continue;
					}
					
					// The counter lookup uses the token as written, while the id is built from the
					// token with RemoveLeadingHash applied.
					String occurrId = GenericUtils.RemoveLeadingHash(pName) + ".o." + index;
										
					if ( mgr.getPLMXMLPart(occurrId) != null && mgr.getPLMXMLPart(occurrId).isOccurrence() ) {
							
						String childCdef = mgr.getPLMXMLPart(occurrId).getPart().getContentDefinitionType();
						String childCdefv2 = trans.getNewCDefName(childCdef, null);
						child  = new ChildCType();
						child.setRefId(occurrId);
						// The group name is looked up with the child's translated definition on
						// both sides, or left empty when none exists.
						rGroup = trans.getFirstGroupName(childCdefv2, childCdefv2);
						child.setGroupName(rGroup != null ? rGroup : "");
						child.setChildFlags(0);
						child.setContentDefinitionType(childCdefv2);
						// The relation is also recorded in the occurrence relation map keyed by
						// the child's id.
						mgr.setOccurrRelMap(child.getRefId(), child);

						childrenList.getChild().add(child);							
						
						logger.debug("Create relation between parent occurr (productinstance) " + prototypeRefId + 
								" and child occurr (productinstance) " + occurrId);
					}
					
				}
				
				part.setChildren(childrenList);
			
			}
		}

	} /* prepareOccurrOccurrRelations() */
	
	/**
	 * Removes item-map entries whose key equals childId ignoring case, deleting through the
	 * iterator, the supported way to remove during iteration.
	 */
	private static synchronized void removeChildrenReference(MapManager mgr, String childId) {
		
		Iterator<Map.Entry<String, ItemCType>> itr = mgr.getItemCTypeMap().entrySet().iterator();
		
		while(itr.hasNext()) {
			if ( itr.next().getKey().compareToIgnoreCase(childId) == 0 )
				itr.remove();
		}
		
	}

	/**
	 * Looks up a product instance by prototypeRefId, then prototypeRefId plus ".p", then repeats
	 * both steps with protoInstanceRefId. For example, "p1" and "i1" are tried as "p1", "p1.p",
	 * "i1" and "i1.p". A null id, or one already ending in ".p" that is not a key, ends the search
	 * with null.
	 */
	private static synchronized PLMXMLProdInst getCorrProdInstElem(
			Map<String, PLMXMLProdInst> securedProdInstMap,	String prototypeRefId, String protoInstanceRefId) {
		
		PLMXMLProdInst pi = null;
		
		if ( securedProdInstMap.containsKey(prototypeRefId) == false ) {
			
			if ( prototypeRefId == null || prototypeRefId.endsWith(".p") == true )
				return null;
			
			if ( securedProdInstMap.containsKey(prototypeRefId + ".p") == false ) {
				pi = getCorrProdInstElem(securedProdInstMap, protoInstanceRefId, null);
			}
			else {
				pi = securedProdInstMap.get(prototypeRefId + ".p");
			}
		}
		else {
			pi = securedProdInstMap.get(prototypeRefId);
		}
		
		return pi;
	}

	/**
	 * Wraps an occurrence part in a PLMXMLPart flagged as an occurrence, the flag
	 * prepareOccurrOccurrRelations checks.
	 */
	private static synchronized PLMXMLPart createPLMXMLOccurrence(PartCType occurrPart) {
		
		PLMXMLPart occurrPartEntity = new PLMXMLPart();
		occurrPartEntity.setPart(occurrPart);
		occurrPartEntity.setOccurrence(true);
		
		return occurrPartEntity;
	}

}

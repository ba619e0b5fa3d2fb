/*
 * Builds the UDM entities that let one dataset appear as an extra representation of an existing
 * prototype part, and registers them all in the MapManager. createUDM_PS_ForDSet stores its
 * arguments in instance fields and builds an item for the dataset. It then calls
 * createProtoOrOccurrPart for the prototype, then for the occurrence, then createProtoInstance,
 * and each step reads the fields set earlier. The first failing step reports to the error handler
 * and ends the chain. The remove methods each delete at most one matching reference from a map or
 * child list.
 */
package com.lanveto.hwec.plmxml.ext;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.common.UdmToUdmTranslator;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.plmxml.PLMXMLPart;
import com.lanveto.hwec.plmxml.PLMXMLProdInst;
import com.lanveto.hwec.plmxml.PLMXMLProdRevView;
import com.lanveto.hwec.plmxml.map.MapManager;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.ChildCType;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.PartCType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CreateProtoForRepType {
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.plmxml");
	private DatasetInfo dsInfo;
	private PLMXMLUDMConfigReader.RepresentationTypes repr2Proto;
	private MapManager mapMgr;
	private PLMXMLUDMConfigReader confMgr;
	private UdmToUdmTranslator udmTran;
	private PartCType  origProtoPart;
	private PLMXMLPart origOccPart;
	private PDMConnErrorHandler pdmConnErrorHandler;
	
	public CreateProtoForRepType(PDMConnErrorHandler errorHandler){
		pdmConnErrorHandler = errorHandler;
	}
	
	/**
	 * Every generated id comes from the dataset id plus the configured suffix. With id D and
	 * suffix S, the prototype is D+S+"_proto", the occurrence is D+S, the product instance is
	 * D+S+"_inst" and its revision view is D+S+"_prview". Nothing is returned, so failures are
	 * visible only through the error handler.
	 */
	public synchronized void createUDM_PS_ForDSet(DatasetInfo dsInfo, PLMXMLUDMConfigReader.RepresentationTypes repr2Proto, MapManager mapMgr, PLMXMLUDMConfigReader confMgr, 
		UdmToUdmTranslator udmTran, PartCType  origProtoPart) {
		this.dsInfo = dsInfo;
		this.repr2Proto = repr2Proto;
		this.mapMgr = mapMgr;
		this.confMgr = confMgr;
		this.udmTran = udmTran;
		this.origProtoPart = origProtoPart;
		ItemCType dsetItem = new ItemCType();
		dsetItem.setId(dsInfo.getId());
		dsetItem.setContentDefinitionType(dsInfo.getDsetContentDef());
		dsetItem.setAttributes(dsInfo.getDsetAttrs());
		dsetItem.setExternalID(dsInfo.getId());
		dsetItem.setExternalSystem(dsInfo.getPdmSystemVersion());
		dsetItem.setDisplayName(dsInfo.getDsetName());
		mapMgr.setUserMap(dsInfo.getId(), dsInfo.getUserDataObj());
		// Add all Dataset References
		ItemCType.Children childrenObj = new ItemCType.Children();
		ChildCType child = new ChildCType();
		if(dsInfo.getDsetMemberRefs() != null) {
			List<String> external_file_refs = new ArrayList<String>();
			// The tokenizer splits on whitespace, so member refs "f1 f2" produce two children
			// after GenericUtils.RemoveLeadingHash. A repeated token produces a repeated child.
			StringTokenizer st=new StringTokenizer(dsInfo.getDsetMemberRefs());
			while(st.hasMoreTokens()){
				String externalFileRefs= st.nextToken();
				externalFileRefs=GenericUtils.RemoveLeadingHash(externalFileRefs);
				external_file_refs.add(externalFileRefs);
				child = new ChildCType();
				
				child.setRefId(externalFileRefs);
				child.setContentDefinitionType("Dummy");
				child.setChildFlags(0);		// Set ZERO for now
				child.setGroupName("");		// Set EMPTY string for now
				
				mapMgr.setDataSetExtFileRelMap(externalFileRefs, child);
				childrenObj.getChild().add(child);
			}		
		}
		
		// childrenObj is never null here, so only the size test matters. A dataset with null or
		// blank member refs gets no children element.
		if((childrenObj != null) && (childrenObj.getChild().size() > 0)) // surrogate contained external files
			dsetItem.setChildren(childrenObj);
		
		mapMgr.setItemCTypeMap(dsetItem.getId(), dsetItem);
		
		// The prototype call passes the dataset item so the prototype gets it as a child, while
		// the occurrence call passes null. Both calls must succeed before createProtoInstance,
		// which needs origOccPart to be set.
		if (!createProtoOrOccurrPart(false, dsetItem)) return;
		
		// create the occurrence part 
		if (!createProtoOrOccurrPart(true, null)) return;
		
		if (!createProtoInstance()) return;
		
		return;
		
	}
	
	/**
	 * Removes the entry whose key equals the ref exactly (case-sensitive) and returns true, or
	 * returns false if no key matches.
	 */
	public synchronized boolean removeDSetRefsFromPartDSetMap(MapManager partDSetMap, String dataSetRefToRemove) {
        final Iterator<Map.Entry<String, ChildCType>> iter = partDSetMap.getPartDSetRelMap().entrySet().iterator();
        while (iter.hasNext()) {
            final Map.Entry<String, ChildCType> entry = iter.next();
            String key = entry.getKey();
            if (  key.equals(dataSetRefToRemove)){
            	iter.remove();
                return true;
            }
        }     
 		return false;
		
	}

	/**
	 * Walks the parts in the map's iteration order and removes the ref only from the first part
	 * whose dataset refs contain it. Any other part listing the same ref keeps it. Returns false
	 * when the part map is null or no part lists the ref.
	 */
	public synchronized boolean removeDSetRefsFromPLMXMLPartMap(MapManager masterMgr, String refToRemove) {
		Map<String, PLMXMLPart> PLMXMLPartMap = masterMgr.getPartMap();
		if(PLMXMLPartMap != null) {
			Set<String> pKeyIter = PLMXMLPartMap.keySet();
			for(String key:pKeyIter) {
				PLMXMLPart part = PLMXMLPartMap.get(key);
				List<String> dmRefs = part.getDataSetRefs();
				if((dmRefs != null) && (dmRefs.contains(refToRemove))) {			
					GenericUtils.deleteElementFromList(dmRefs, refToRemove);			
					return true;
				}
			}
			return false;
		} else
			return false;
	
	}


	/**
	 * Both modes read the original prototype's PLMXMLPart from the map manager and fail if it is
	 * absent. dsetItem is used only when bOccurrence is false.
	 */
	private synchronized boolean createProtoOrOccurrPart(boolean bOccurrence, ItemCType dsetItem) {
		PLMXMLPart origProtoPartProps = mapMgr.getPLMXMLPart(origProtoPart.getId());
		if(origProtoPartProps == null) {
			String errMsg = "Cannot find an PLMXML Part instance of original ProtoPart " + 
		             origProtoPart.getId() + " required to create a UDM PS for " + repr2Proto.getPlmxmlDSetType();
			pdmConnErrorHandler.SetError(errMsg);
			return false;
		}
		
		PartCType part = new PartCType();
		part.setExternalSystem(dsInfo.getPdmSystemVersion());
		AbstractBaseEntity.Attributes attributes = new AbstractBaseEntity.Attributes();
		
		if(bOccurrence) { 
			// The occurrence points ahead to the ids built by the prototype step (_proto) and by
			// createProtoInstance (_inst), so these suffix strings must stay in step across
			// methods.
			part.setId(dsInfo.getId() + repr2Proto.getSuffix());
			part.setExternalID(dsInfo.getId() + repr2Proto.getSuffix());
			part.setDisplayName(origProtoPartProps.getPart().getDisplayName() + repr2Proto.getSuffix());
			part.setContentDefinitionType(dsInfo.getOccurrencePContentDef());
			part.setProtoInstanceRefId(dsInfo.getId() + repr2Proto.getSuffix() + "_inst");	
			part.setPrototypeRefId(dsInfo.getId() + repr2Proto.getSuffix() + "_proto");
			
			// The UID values come from the original prototype's app ref label and version. For
			// label L, the occurrence gets L+S and the prototype gets L+S+"_proto".
			mapMgr.AddAttributeToUDMAttributesElement(attributes, "PLMXML_UID_MASTER", null, origProtoPartProps.getAppRefLabel() + repr2Proto.getSuffix(), "string");
			mapMgr.AddAttributeToUDMAttributesElement(attributes, "PLMXML_UID", null, origProtoPartProps.getAppRefVersion()+ repr2Proto.getSuffix(), "string");
		}
		else {	// Create Default Prototype part
			part.setId(dsInfo.getId() + repr2Proto.getSuffix() + "_proto");
			part.setExternalID(dsInfo.getId() + repr2Proto.getSuffix() + "_proto");
			part.setDisplayName(dsInfo.getId() + repr2Proto.getSuffix() + "_proto");
			part.setContentDefinitionType(dsInfo.getProtoPContentDef());
			mapMgr.AddAttributeToUDMAttributesElement(attributes, "PLMXML_UID_MASTER", null, origProtoPartProps.getAppRefLabel() + repr2Proto.getSuffix() + "_proto", "string");
			mapMgr.AddAttributeToUDMAttributesElement(attributes, "PLMXML_UID", null, origProtoPartProps.getAppRefVersion()+ repr2Proto.getSuffix() + "_proto", "string");
		}
		
		// find the occurrence for this Proto Part
		origOccPart = findOccurrenceForProto(origProtoPartProps);
		// The occurrence found is kept in a field, because the occurrence step hangs the new child
		// under it and createProtoInstance checks it.
		if(origOccPart == null) {
			String errMsg = "Cannot find Occurrence Part for Prototype Part" + origProtoPartProps.getPart().getId();
			pdmConnErrorHandler.SetError(errMsg);
			return false;
		};
		
		// The UID attributes added above take precedence, because addAttributes skips any name
		// already in the list. So the original's own PLMXML_UID values are not copied.
		if(bOccurrence) { 	
			// Take over the attributes of the original occurrence part
			if(!addAttributes(attributes, origOccPart)) return false;
		} else {
			// Keep all attributes in prototype except replace one		
			if(!addAttributes(attributes, mapMgr.getPLMXMLPart(origProtoPart.getId()))) return false;
		}
		part.setAttributes(attributes);
		
		PLMXMLPart partElement = new PLMXMLPart();
		partElement.setPart(part);
		partElement.setOccurrence(bOccurrence);
		// The PLMXMLPart wrapper gets its own empty attribute set, separate from the UDM part's
		// attributes.
		partElement.setAttributes(new AbstractBaseEntity.Attributes());
		
		if(bOccurrence) {
			partElement.setParentRef(origOccPart.getPart().getId());
		} else  {
			// The new prototype lists this dataset as its only dataset ref. Its app ref values
			// match the UID attributes set above.
			ArrayList<String> dSetList = new ArrayList<String>();
			dSetList.add(dsInfo.getId());
			partElement.setDataSetRefs(dSetList);	
			partElement.setRevision(origProtoPartProps.getRevision());
			partElement.setAppRefLabel(origProtoPartProps.getAppRefLabel() + repr2Proto.getSuffix() + "_proto");
			partElement.setAppRefVersion(origProtoPartProps.getAppRefVersion() + repr2Proto.getSuffix() + "_proto");
		}
		
		// Register Part in MapMgr
		mapMgr.setPartMap(part.getId(), partElement);
		
		// register dataset to part relation in MapMgr for protos
		if(!bOccurrence) {
			if(dsetItem != null) {
				// Register Part Dataset relation in this Part
				ItemCType.Children childrenObj = new ItemCType.Children();
				ChildCType child = new ChildCType();
			
				child.setRefId(dsetItem.getId());
				child.setContentDefinitionType(dsetItem.getContentDefinitionType());
				child.setChildFlags(0);		// Set ZERO for now
				child.setGroupName(dsInfo.getProtoReprGrpName());	
			
				childrenObj.getChild().add(child);
				part.setChildren(childrenObj);
				// The relation is keyed by dataset id, which is the key
				// removeDSetRefsFromPartDSetMap looks for.
				mapMgr.setPartDSetRelMap(dsetItem.getId(), child);
			}
		}
		
		// register occurrence in MapMgr
		if(bOccurrence) {  
			// Add the new occurrence as child of the original occurrence part
			ItemCType.Children childrenObj = this.origOccPart.getPart().getChildren();
			// The original occurrence may have no children container, so one is created and
			// attached before the new child is added to it.
			if(childrenObj == null) {
				childrenObj = new ItemCType.Children();
				this.origOccPart.getPart().setChildren(childrenObj);
			}
			List<ChildCType>childList = childrenObj.getChild();
		
			ChildCType child = new ChildCType();
			child.setChildFlags(0);		
			// The content definition type for "Occurrence" is passed as both arguments to
			// getFirstGroupName.
			String contDefType = confMgr.GetUDMContentDefType("Occurrence");
			child.setContentDefinitionType(contDefType);
			String groupName = udmTran.getFirstGroupName(contDefType,contDefType);
			child.setGroupName(groupName);
												
			child.setRefId(part.getId());

			// The order index is set only when one is configured and GenericUtils.isInteger
			// accepts it. For example, "3" sets 3, and any other value leaves the child's order
			// index untouched.
			if(repr2Proto.getOrderIndex() != null) {
				if(GenericUtils.isInteger(repr2Proto.getOrderIndex())) {
					int orderIndex = Integer.parseInt(repr2Proto.getOrderIndex());
					child.setOrderIndex(orderIndex);
				}
			}
		
			childList.add(child);
			// The child is registered under the new occurrence's id, D+S.
			mapMgr.setOccurrRelMap(child.getRefId(), child);	
		}
		
		return true;
	}
	

	/**
	 * origOccPart is only checked for null here, as proof that the part steps ran. The links form
	 * a chain: the occurrence's protoInstanceRefId names the instance (_inst), the instance's part
	 * ref names the view (_prview), and the view's revision ref names the prototype (_proto).
	 */
	private synchronized boolean createProtoInstance() {
		if(origOccPart == null) {
			pdmConnErrorHandler.SetError( "Error: Occurrence Part is null.");
			return false;
		}
		
		PLMXMLPart origProtoPartProps = mapMgr.getPLMXMLPart(origProtoPart.getId());
		if(origProtoPartProps == null) {
			String errMsg = "Cannot find an PLMXML Part instance of original ProtoPart " + 
               origProtoPart.getId() + " required to create a UDM PS for " + repr2Proto.getPlmxmlDSetType();
			pdmConnErrorHandler.SetError(errMsg);
			return false;
		}
		
		// Create Occurrence Prod Inst
		PLMXMLProdInst origProdInst = new PLMXMLProdInst();
		origProdInst.setId(dsInfo.getId() + repr2Proto.getSuffix() + "_inst");
		origProdInst.setName(dsInfo.getId() + repr2Proto.getSuffix() + "_inst");
		origProdInst.setPartRef(dsInfo.getId() + repr2Proto.getSuffix() + "_prview");
		
		// Set the ProdInst contentdef Type
		origProdInst.setContentDef(dsInfo.getProtoPContentDef());
		origProdInst.setOccurrContentDef(dsInfo.getOccurrencePContentDef());
		
		origProdInst.setAppRefLabel(  origProtoPartProps.getAppRefLabel() + repr2Proto.getSuffix() + "_inst");
		origProdInst.setAppRefVersion(origProtoPartProps.getAppRefVersion() + repr2Proto.getSuffix() + "_inst");	
		
		// Create Proto ProdRevView
		PLMXMLProdRevView origProdRevView = new PLMXMLProdRevView();
		origProdRevView.setId(dsInfo.getId() + repr2Proto.getSuffix() + "_prview");
		origProdRevView.setName(dsInfo.getId() + repr2Proto.getSuffix() + "_prview");
		origProdRevView.setRevisionRef(dsInfo.getId() + repr2Proto.getSuffix() + "_proto");
		
		origProdRevView.setContentDef(dsInfo.getProtoPContentDef());
		
		mapMgr.setProductInstanceMap(origProdInst.getId(), origProdInst);
		mapMgr.setProdRevViewMap(origProdRevView.getId(), origProdRevView);

		return true;
	}

	/**
	 * Overwrites the dsInfo and origProtoPart fields that createUDM_PS_ForDSet also uses. Removes
	 * the first child whose ref id matches the dataset id ignoring case. Returns false if there is
	 * no children container or no match.
	 */
	public synchronized boolean removeReprFromOrigProtoPart(DatasetInfo dsInfo, PartCType  origProtoPart) {
		this.dsInfo = dsInfo;
		this.origProtoPart = origProtoPart;
	
		ItemCType.Children childrenObj = this.origProtoPart.getChildren();
		if(childrenObj != null) {
			Iterator<ChildCType> iter = childrenObj.getChild().iterator();
			while (iter.hasNext()) 
			{
				ChildCType child = iter.next();
				if(child.getRefId().compareToIgnoreCase(dsInfo.getId()) == 0) {
					iter.remove();
					return true;
				}
			}
		}

		return false;
	}
	
	private synchronized PLMXMLPart findOccurrenceForProto(PLMXMLPart protoPartInfo ) {
		// Returns the first occurrence in list order whose prototype ref equals the given
		// prototype's id, or null if none matches.
		List<PLMXMLPart> allOccurr = mapMgr.getAllOccurrParts(true);

		for(PLMXMLPart part : allOccurr) {
			if(part.getPart().getPrototypeRefId().equals(protoPartInfo.getPart().getId())) 
				return part;
		}
		
		return null;
	}
	
	/**
	 * @param outputAttrList attributes to extend
	 * @param occurrPart part whose attributes are added
	 * @return false if the input part is null
	 */
	private synchronized boolean addAttributes(AbstractBaseEntity.Attributes outputAttrList, PLMXMLPart occurrPart) {
		if(occurrPart == null) {
			pdmConnErrorHandler.SetError("Error: Input Part is null.");
			return false;
		}

		// Collect names of attributes already present
		List<String> nameList = new ArrayList<String>();
		// The names are collected once before the merge, so several source attributes sharing a
		// name that is absent here are all added.
		Iterator<AttributeCType> attrIter = outputAttrList.getAttribute().iterator();
		while (attrIter.hasNext()) {
			AttributeCType nextAttr = attrIter.next();
			nameList.add(nextAttr.getName());
		}

		// Attributes in the configured list get the suffix appended to their value
		List<String> replaceAttrList = repr2Proto.getAttributeList();
		attrIter = occurrPart.getPart().getAttributes().getAttribute().iterator();
		while (attrIter.hasNext()) {
			AttributeCType nextAttr = attrIter.next();
			// already exists on proto
			if(nameList.contains(nextAttr.getName()))
				continue;
			else if(replaceAttrList != null && replaceAttrList.contains(nextAttr.getName())) {
				// A configured attribute is added anew with the suffix appended to its value: "A"
				// with suffix "_x" becomes "A_x", and its type name is lowercased. Every other
				// attribute is added as the same object, so it is shared with the source part's
				// list.
				mapMgr.AddAttributeToUDMAttributesElement(outputAttrList, nextAttr.getName(), nextAttr.getContent() + repr2Proto.getSuffix(), nextAttr.getType().name().toLowerCase());
			} else
				outputAttrList.getAttribute().add(nextAttr);
		}	
		
		return true;
	}

}

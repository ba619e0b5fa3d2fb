/*
 * Builds the PLMXML document parts (header, product revisions, datasets, external files, forms,
 * products, product definition, product view and revision rule) from data held by the
 * PlmxmlDataHolder singleton and its MapMgrPlmxml map manager. Most getters copy holder map values
 * into new lists, while GetFormRefs and GetProductViewRef assemble elements from map-manager data.
 * GetPLMXMLHeaderType is the only place that assigns the shared static m_mapMgr, so it must run
 * before GetFormRefs or GetProductViewRef.
 */
package com.lanveto.hwec.udm.plmxml;

import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.plmxml.bindings.ApplicationRefType;
import com.lanveto.hwec.plmxml.bindings.AssociatedAttachmentType;
import com.lanveto.hwec.plmxml.bindings.DataSetType;
import com.lanveto.hwec.plmxml.bindings.DocumentHeaderType;
import com.lanveto.hwec.plmxml.bindings.ExternalFileType;
import com.lanveto.hwec.plmxml.bindings.FormType;
import com.lanveto.hwec.plmxml.bindings.InstanceGraphType;
import com.lanveto.hwec.plmxml.bindings.ObjectFactory;
import com.lanveto.hwec.plmxml.bindings.OccurrenceType;
import com.lanveto.hwec.plmxml.bindings.ProductDefType;
import com.lanveto.hwec.plmxml.bindings.ProductInstanceType;
import com.lanveto.hwec.plmxml.bindings.ProductRevisionType;
import com.lanveto.hwec.plmxml.bindings.ProductRevisionViewType;
import com.lanveto.hwec.plmxml.bindings.ProductType;
import com.lanveto.hwec.plmxml.bindings.ProductViewType;
import com.lanveto.hwec.plmxml.bindings.RevisionRuleType;
import com.lanveto.hwec.plmxml.bindings.UserDataElementType;
import com.lanveto.hwec.plmxml.bindings.UserDataType;
import com.lanveto.hwec.plmxml.bindings.UserListDataType;
import com.lanveto.hwec.plmxml.bindings.UserListElementType;
import com.lanveto.hwec.plmxml.bindings.UserValueDataType;
import com.lanveto.hwec.udm.interfaces.ITransferMode;
import com.lanveto.hwec.udm.map.MapMgrPlmxml;
import com.lanveto.hwec.udm.transform.AbstractTranslator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlmxmlTranslator extends AbstractTranslator implements ITransferMode
{
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.udm");
	private static MapMgrPlmxml m_mapMgr;
	public PlmxmlTranslator()
	{
		super();
		setVisMockup(false);
	}
	public DocumentHeaderType GetPLMXMLHeaderType() throws Exception
	{
		DocumentHeaderType pHeaderType = new DocumentHeaderType();
		m_mapMgr = PlmxmlDataHolder.getInstance().getMapManager();
		// set Header ID
		pHeaderType.setId("id1");
		
		// set Transfer Context
		pHeaderType.setTransferContext(m_mapMgr.getTransferContext());
		
		String productViewId = PlmxmlDataHolder.getInstance().getProductViewId();
	    
		// Joins the product view's child ids, each prefixed with '#' and followed by a space;
		// children a and b give "#a #b ", trimmed to "#a #b". With no children the empty string is
		// still added as a traverse root ref.
		String traverseRootRef = "";
		List<String> childIdList = m_mapMgr.getChildIdList(productViewId);
		for (String childId : childIdList)
		{
		    traverseRootRef = traverseRootRef + "#" + childId + " ";
		  }
		traverseRootRef = traverseRootRef.trim();
		// Add child id list to traverse root refs 
		pHeaderType.getTraverseRootRefs().add(traverseRootRef);
		
		return pHeaderType;
	}

	/**
	 * Copies the holder's product revisions into a new list in the map's iteration order.
	 */
	@Override
	public List<ProductRevisionType> GetProductRevisionRefs() throws Exception {
		PlmxmlDataHolder holder = PlmxmlDataHolder.getInstance();
		List<ProductRevisionType> productRevisions = new ArrayList<ProductRevisionType>();
		
		// get product revision type objects from result set
		for (Map.Entry<String, ProductRevisionType> entry : holder.getProductRevisions().entrySet()) {
			ProductRevisionType pType = entry.getValue();
			productRevisions.add(pType);
		}
		
		return productRevisions;
	}

	/**
	 * Returns an empty list, not null, when the holder has no dataset map; otherwise returns the
	 * map's values in iteration order.
	 */
	@Override
	public List<DataSetType> GetDataSetRefs() throws Exception
	{
		PlmxmlDataHolder holder = PlmxmlDataHolder.getInstance();
		List<DataSetType> datasetList = new ArrayList<DataSetType>();
		
		Map<String, DataSetType> resultSet = null;
		resultSet = holder.getPLMXMLDataSetMap();
		if(resultSet == null)
			logger.info("Input UDM file does not reference representation datasets.");
		else 
		{
			for (Map.Entry<String, DataSetType> entry : resultSet.entrySet()) 
			{
				DataSetType pType = entry.getValue();
				datasetList.add(pType);
			}
			return datasetList;
		}
		return datasetList;
	}
	
	/**
	 * Like GetDataSetRefs: a missing external-file map yields an empty list.
	 */
	@Override
	public List<ExternalFileType> GetExternalFileRefs() throws Exception
	{
		PlmxmlDataHolder holder = PlmxmlDataHolder.getInstance();
		List<ExternalFileType> fileList = new ArrayList<ExternalFileType>();
		
		Map<String, ExternalFileType> resultSet = null;	
		resultSet = holder.getPLMXMLExternalFilesMap();
		if(resultSet == null)
			logger.info("Input UDM file does not reference representation files.");
		else 
		{	
			for (Map.Entry<String, ExternalFileType> entry : resultSet.entrySet()) 
			{
				ExternalFileType pType = entry.getValue();
				fileList.add(pType);
			}	
			return fileList;
		}
		return fileList;
	}
	
	/**
	 * Builds one FormType per updated part that has metadata and at least one attribute value. It
	 * returns null, not an empty list, when any of the four map-manager inputs is empty. Form id,
	 * name and subType, and the application ref fields, come from the parsed metadata with the
	 * configured enclosing delimiter removed.
	 */
	@Override
	public List<FormType> GetFormRefs() throws Exception 
	{

		String udmxmlUdfDelOpt = PLMXMLUDMConfigReader.GetUdmxmlStoredValueDelimiter();
		
		List<String> partList = m_mapMgr.getUpdatedParts();
		Map<String, String> partsMetadataMap = m_mapMgr.getFormMetadataMap();
		Map<String, String> aliasAttribList = m_mapMgr.getAttribList();
		Map<String, String> partIdAttributesMap = m_mapMgr.getAttributes();
		
		if (partList.size() == 0 || partsMetadataMap.size() == 0 || aliasAttribList.size() == 0 || partIdAttributesMap.size() == 0)
			return null;
		
		List<FormType> formTypeList = new ArrayList<FormType>();
		
		FormType formType = new FormType();
		int valueExists = 0; 
		
		for (String part : partList)
		{
			valueExists = 0;		// reset to not exists
			formType = new FormType();
			
			if (partsMetadataMap.containsKey(part))
			{
				// get the metadata information
				String data = partsMetadataMap.get(part);
				Map<String, String> parsedMetadata = m_mapMgr.ParsePartMetadata(data);
				
				// set form metadata values if they exist
				if (parsedMetadata.containsKey("id"))
					formType.setId(m_mapMgr.RemoveEnclosingDelimiter(parsedMetadata.get("id"), udmxmlUdfDelOpt));
				
				if (parsedMetadata.containsKey("name"))
					formType.setName(m_mapMgr.RemoveEnclosingDelimiter(parsedMetadata.get("name"), udmxmlUdfDelOpt));
				
				if (parsedMetadata.containsKey("subType"))
					formType.setSubType(m_mapMgr.RemoveEnclosingDelimiter(parsedMetadata.get("subType"), udmxmlUdfDelOpt));

				ApplicationRefType appRefType = new ApplicationRefType();

				if (parsedMetadata.containsKey("application"))
					appRefType.setApplication(m_mapMgr.RemoveEnclosingDelimiter(parsedMetadata.get("application"), udmxmlUdfDelOpt));
				
				if (parsedMetadata.containsKey("label"))
					appRefType.setLabel(m_mapMgr.RemoveEnclosingDelimiter(parsedMetadata.get("label"), udmxmlUdfDelOpt));
				
				if (parsedMetadata.containsKey("version"))
					appRefType.setVersion(m_mapMgr.RemoveEnclosingDelimiter(parsedMetadata.get("version"), udmxmlUdfDelOpt));

				String partId = formType.getId();
			    // A part key such as "Item,123" splits into exactly two pieces, giving attrType
			    // "Item". Keys with any other number of commas leave attrType null, so no
			    // attributes are looked up for that part.
			    String attrType = null;
			    
			    // take the leading component of a two-part key
			    if(part.split(",").length == 2)
			    	attrType = part.split(",")[0];
				
				JAXBElement<UserDataType> element = null;
				UserDataType userDataType = new UserDataType();
				userDataType.setType("FormAttributes");
				userDataType.setId(partId + "_FormAttr");
				
				// The form's attribute names are stored under "attrType,formId" as a
				// semicolon-separated string. Each name's value is then looked up under
				// "attrType,attributeName".
				if (attrType != null && aliasAttribList.containsKey(attrType + "," + partId))
				{
					String attribs = aliasAttribList.get(attrType + "," + partId);
					String[] attribsArray = attribs.split(";");
					// Counts the list-typed attributes seen so far, including ones that turn out
					// to have no value. It numbers each list's id, so the second list attribute
					// gets partId_FormAttr_2.
					int formListAttrIndex = 0;
					for (String name : attribsArray)
					{
						UserValueDataType userValueDataType;
						boolean isFormList = false;
						
						// check if the attribute name is a list type
						String attribType = PLMXMLUDMConfigReader.getInstance().GetPLMXMLFormAttribType(name);
						
						// if list type = true, then this attribute is used to set a UserDataElementType's UserList
						if (attribType != null && attribType.compareToIgnoreCase("List") == 0)
						{
							isFormList = true;
							formListAttrIndex++;
						}
						
						UserDataElementType userDataElementType = new UserDataElementType();
						
						String valueName = "";
						// check for exists attribute name in the part id attributes map
						if (partIdAttributesMap.containsKey(attrType + "," + name))
						{
							valueName = partIdAttributesMap.get(attrType + "," + name);
							
							userDataElementType.setValue(valueName);
							userDataElementType.setTitle(name);
							
							// map the attribute type to its PLMXML data type
							userValueDataType = UserValueDataType.fromValue(PLMXMLUDMConfigReader.getInstance().GetPLMXMLDataType(m_mapMgr.getAttribType(name)));
							
							if (isFormList)
							{
								// if this attribute is a list type
								String[] valueNames = null;
								String attribDelimiter = PLMXMLUDMConfigReader.GetUdmxmlAttribDelimiter();
								// With no configured delimiter the whole value becomes one list
								// item; otherwise String.split treats the delimiter as a regular
								// expression.
								if (attribDelimiter == null)
									valueNames = new String[] {valueName};
								else
									valueNames = valueName.split(attribDelimiter);
								
								UserListElementType userListElementType = new UserListElementType();
								UserListDataType userListDataType = new UserListDataType();
								// All items go into one UserListDataType. A fresh
								// UserListElementType is created after each add so the items don't
								// share one object. The element's plain value is cleared because
								// the list carries the data.
								for (String value : valueNames)
								{
									userListDataType.setId(partId + "_FormAttr_" + formListAttrIndex);
									userListDataType.setType(UserValueDataType.fromValue("list"));
									userListElementType.setValue(value);
									userListDataType.getItem().add(userListElementType);
									userDataElementType.setUserList(userListDataType);
									userDataElementType.setValue("");
									userListElementType = new UserListElementType();
								}
							}
							else
								userDataElementType.setType(userValueDataType);
							
							// Add the simple or populated list user data to the user data type
							userDataType.getUserValue().add(userDataElementType);
							
							// create the jaxb element for the user data type
							element = new ObjectFactory().createUserData(userDataType);
							// Marks the form as worth emitting. The element is rebuilt for each
							// matched attribute, but it always wraps the same userDataType shared
							// by all attributes of this part.
							valueExists = 1;
						}
					}
					// Added once per part after the loop, so every matched attribute ends up
					// inside a single FormAttributes user data element.
					formType.getAttribute().add(element);					
				}
				
				// Parts with no attribute values are dropped, along with their application ref.
				if (valueExists == 1)
				{
					formType.getApplicationRef().add(appRefType);
					formTypeList.add(formType);
					formType = new FormType();
				}
			}
		}
		
		return formTypeList;
	}

	/**
	 * Copies the holder's product map values into a new list.
	 */
	@Override
	public List<ProductType> GetProductRefs() throws Exception 
	{
		PlmxmlDataHolder holder = PlmxmlDataHolder.getInstance();
		List<ProductType> productRefs = new ArrayList<ProductType>();
		
		Map<String, ProductType> resultSet = null;
		resultSet = holder.getPLMXMLProductMap();
		for (Map.Entry<String, ProductType> entry : resultSet.entrySet()) 
		{
			ProductType pType = entry.getValue();
			productRefs.add(pType);
		}
				
		return productRefs;
	}

	/**
	 * Puts one instance graph with fixed ids into the product definition, then fills it with
	 * product instances followed by product revision views. Adding the graph before it is filled
	 * works because the JAXBElement holds a reference to the same object. Null lists from the
	 * holder are skipped.
	 */
	@Override
	public ProductDefType GetProductDefRef() throws Exception
	{
		
		// using obj factory
		ObjectFactory objFactory = null;
		ProductDefType pProdDefType = new ProductDefType();
		PlmxmlDataHolder holder = PlmxmlDataHolder.getInstance();
		
		// set id
		pProdDefType.setId("prodDefId");
		
		// add instance graph object to the product def type
		InstanceGraphType pInstGraphType = new InstanceGraphType();
		pInstGraphType.setId("instGraphId");
		objFactory = new ObjectFactory();
		JAXBElement<InstanceGraphType> pInstGraph = objFactory.createInstanceGraph(pInstGraphType);
		pProdDefType.getInstanceGraphOrStructureRevisionViewOrRepresentation().add(pInstGraph);
		
		// set product instance data to instance graph object
		List<ProductInstanceType> productInstanceList = holder.getPLMXMLProductInstances(); 
		if (productInstanceList != null)
		{
			for (ProductInstanceType productInstance : productInstanceList) 
			{
				JAXBElement<ProductInstanceType> pInst = objFactory.createProductInstance(productInstance);
				pInstGraphType.getInstanceOrGDEInstanceGroupOrStructureRevisionView().add(pInst);
			}
		}
		
		// set product revision view data to instance graph object
		List<ProductRevisionViewType> productRevViewList = holder.getPLMXMLStructuredRevisionViews(); 
		if (productRevViewList != null)
		{
			for (ProductRevisionViewType pProdRevViewType : productRevViewList) {
				JAXBElement<ProductRevisionViewType> prodRevViewType = objFactory.createProductRevisionView(pProdRevViewType);
				pInstGraphType.getInstanceOrGDEInstanceGroupOrStructureRevisionView().add(prodRevViewType);
			}
		}
		
		return pProdDefType;
	}

	/**
	 * Sets the view id to the holder's product view id. In the map manager's missing-attributes
	 * map it records the first child as primaryOccurrenceRef, and all children as rootRefs,
	 * space-separated and without '#'. For example, children a and b give rootRefs "a b".
	 */
	@Override
	public ProductViewType GetProductViewRef() throws Exception
	{	
		ProductViewType pProdViewType = new ProductViewType();
		String viewId = PlmxmlDataHolder.getInstance().getProductViewId();
		pProdViewType.setId(viewId);
		String rootRefs = "";
		List<String> childIdList = m_mapMgr.getChildIdList(viewId);
		int cnt = 0;
		for (String childId : childIdList)
		{
			if (cnt == 0)
				m_mapMgr.updateMissingAttributesMap("ProductView", viewId, "primaryOccurrenceRef", childIdList.get(0));
			
			rootRefs += (childId + " ");
		}
		
		rootRefs = rootRefs.trim();
		m_mapMgr.updateMissingAttributesMap("ProductView", viewId, "rootRefs", rootRefs);
		
		// Occurrences must be added first: addOccurrencesToProductView builds the holder's
		// occurrence map, and addAssociatedAttachmentsToProductView returns early when that map is
		// null.
		addOccurrencesToProductView(pProdViewType);
		addAssociatedAttachmentsToProductView(pProdViewType);
		
		return pProdViewType;
	}

	/**
	 * Adds one AssociatedAttachment per entry of the holder's attachment-id map, using the key as
	 * its id and '#' plus the value as its attachment ref. The role defaults to IMAN_specification
	 * unless the roles map has one for that ref. Nothing is added when there are no occurrences or
	 * no attachment ids.
	 */
	private void addAssociatedAttachmentsToProductView(ProductViewType pProdViewType) {
		Map<?, ?> occurrences = PlmxmlDataHolder.getInstance().getPLMXMLOccurrenceMap();
		if (occurrences == null)
		{
			logger.info("No occurrences were generated.");
			return;
		}	
		
		Map<String, String> assocAttachments = PlmxmlDataHolder.getInstance().getAssocAttachmentsIdMap();
		if (assocAttachments == null || assocAttachments.size() == 0)
		{
			logger.info("No AssociatedAttachment references were generated while preparing Occurrence elements.");
			return;
		}
		
		Map<String, String> attachmentRoles = PlmxmlDataHolder.getInstance().getAttachmentRolesMap();
		
		for (Map.Entry<String, String> entry : assocAttachments.entrySet()) 
		{
			String occuranceRefKey = entry.getKey();
			String ref = entry.getValue();
			
			AssociatedAttachmentType associatedAttachmentType = new AssociatedAttachmentType();
			associatedAttachmentType.setId(occuranceRefKey);
			associatedAttachmentType.setAttachmentRef("#" + ref);
			String role = "IMAN_specification"; // set a default role
			// Set the role from the attachment roles map if one is defined
			if (attachmentRoles.containsKey(ref))
				role = attachmentRoles.get(ref);
			associatedAttachmentType.setRole(role);
		
			pProdViewType.getAssociatedAttachment().add(associatedAttachmentType);
		}
		
		
	}
	/**
	 * Asks the holder to prepare its occurrence map, then adds every value unchanged to the view's
	 * mixed occurrence list, in the map's iteration order.
	 */
	private void addOccurrencesToProductView(ProductViewType pProdViewType) {
		// Build and get the occurrence map
		PlmxmlDataHolder.getInstance().preparePLMXMLOccurrenceMap();
		Map<?, ?> plmxmlOccurrenceMap = PlmxmlDataHolder.getInstance().getPLMXMLOccurrenceMap();
		
		if (plmxmlOccurrenceMap == null)
		{
			logger.info("No occurrences were generated.");
			return;
		}	
		
		// add each occurrence to the product view
		for (Map.Entry<?, ?> entry : plmxmlOccurrenceMap.entrySet()) 
		{
			Object occurance = entry.getValue();
			pProdViewType.getOccurrenceOrConfiguredOccurrenceGroupOrTransform().add(occurance);
		}
	}

	/**
	 * Returns null; occurrences are written into the product view instead.
	 */
	@Override
	public List<OccurrenceType> GetOccurrenceRefs() throws Exception
	{
		return null;
	}

	/**
	 * Returns a new rule with a fixed id and name on each call.
	 */
	@Override
	public RevisionRuleType GetRevisionRuleRef() throws Exception
	{
		RevisionRuleType pRevRuleType = new RevisionRuleType();
		pRevRuleType.setId("idRevRule");
		pRevRuleType.setName("Latest Working");
		
		return pRevRuleType;
	}
}

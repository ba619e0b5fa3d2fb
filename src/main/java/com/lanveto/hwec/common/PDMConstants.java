/*
 * Gathers the fixed strings used to read and write an XML product-structure exchange: element
 * names, the attribute keys on those elements, and reserved PLMXML_ keys for values carried with
 * parts, datasets and files. Constants come in groups, with an element name first and then its
 * attribute keys, so short keys such as "id", "name" and "subType" recur under several names with
 * equal text. Two nested enums give a closed set of representation aliases and of part kinds.
 * Every member is a static constant except HWEC_PDM_CONN_DEBUG, an instance field that can only be
 * read through a PDMConstants object.
 */
package com.lanveto.hwec.common;

/**
 * <pre>
 * ClassName: PDMConstants
 * Description: All the Teamcenter Plmxml tags.
 * </pre>
 */
public class PDMConstants 
{
	// MAJOR VERSION
	public final static String HYPERWORKS_MAJOR_VERSION = "18.000000";
	/**
	 * Both version values are Strings, so any comparison with them is textual: "18.0" does not
	 * equal "18.000000".
	 */
	public final static String HYPERWORKS_MINOR_VERSION = "0";
	
	// TCPLM transfer Tags
	public final static String TC_PLMXML_ROOT = "PLMXML";
	/**
	 * Attribute key paired with the root tag TC_PLMXML_ROOT; the remaining groups follow the same
	 * pattern of an element name followed by its attribute keys.
	 */
	public final static String TC_PLMXML_ROOT_SCHEMA_VERSION = "schemaVersion";
	
	public final static String TC_PRODUCT = "Product";
	/**
	 * Many constants across the groups hold the same literal "id" or "name", so they are equal at
	 * runtime; the separate names only keep each element's keys apart in the code that uses them.
	 */
	public final static String TC_PRODUCT_ID = "id";
	public final static String TC_PRODUCT_NAME = "name";
	public final static String TC_PRODUCT_ACCESS_REFS = "accessRefs";
	public final static String TC_PRODUCT_SUBTYPE = "subType";
	public final static String TC_PRODUCT_PRODUCTID = "productId";
	public final static String TC_PRODUCT_CATALOGUE_ID = "catalogueId";
	
	public final static String TC_PRODUCT_REVISION = "ProductRevision";
	public final static String TC_ASSOCIATED_FORM = "AssociatedForm";
	public final static String TC_ASSOCIATED_DATASET = "AssociatedDataSet";
	public final static String TC_FORM_REF = "formRef";
	public final static String TC_DATASET_REF = "dataSetRef";
	public final static String TC_PRODUCT_REVISION_NAME = "name";
	public final static String TC_PRODUCT_REVISION_ID = "id";
	public final static String TC_PRODUCT_REVISION_REV = "revision";
	public final static String TC_PRODUCT_REVISION_SUBTYPE = "subType";
	public final static String TC_PRODUCT_REVISION_ROLE = "role";
	public final static String TC_PRODUCT_REVISION_MASTER_REF = "masterRef";
	/**
	 * Capitalised like the element names and equal to TC_DESCRIPTION, unlike the lower-case
	 * attribute keys around it; XML names are case-sensitive, so it will not match a lower-case
	 * "description".
	 */
	public final static String TC_PRODUCT_REVISION_DESCRIPTION = "Description";
	public final static String TC_PRODUCT_REVISION_RELEASE_STATUS_REFS = "releaseStatusRefs";

	public final static String TC_DESCRIPTION = "Description";
	public final static String TC_APPLICATION_REF = "ApplicationRef";
	public final static String TC_APPLICATION_REF_APPLICATION = "application";
	public final static String TC_APPLICATION_REF_LABEL = "label";
	public final static String TC_APPLICATION_REF_VERSION = "version";
	
	public final static String TC_FORM = "Form";
	public final static String TC_FORM_ID = "id";
	public final static String TC_FORM_NAME = "name";
	public final static String TC_FORM_SUBTYPE = "subType";
	
	public final static String TC_DATASET = "DataSet";
	public final static String TC_DATASET_ID = "id";
	public final static String TC_DATASET_NAME = "name";
	public final static String TC_DATASET_TYPE = "type";
	public final static String TC_DATASET_MEMBER_REFS = "memberRefs";
	public final static String TC_DATASET_VERSION = "version";
	/**
	 * A fully qualified class name held as plain text, so moving or renaming that class is not
	 * caught at compile time and this string must be changed by hand.
	 */
	public final static String TC_DATASET_DEFAULT_BASE_CLASSNAME = "com.lanveto.udm.schema.udm2.RepresentationPartCType";
	public final static String TC_DATASET_DEFAULT_CDEF = "UDMRepPartCad";
	
	public final static String TC_EXTERNAL_FILE = "ExternalFile";
	public final static String TC_EXTERNAL_FILE_ID = "id";
	public final static String TC_EXTERNAL_FILE_NAME = "name";
	public final static String TC_EXTERNAL_FILE_LOCATION_REF = "locationRef";
	/**
	 * The constant says TYPE but the key it holds is "format", the same text as
	 * TC_PRODUCT_REVISION_VIEW_REPR_FORMAT and TC_USER_VALUE_FORMAT.
	 */
	public final static String TC_EXTERNAL_FILE_TYPE = "format";
	public final static String TC_EXTERNAL_FILE_DEFAULT_ELEMENT_TYPE = "binary";
	public final static String TC_EXTERNAL_FILE_DEFAULT_CDEF = "UDMDSFileGeneral";
	
	public final static String TC_OCCURRENCE = "Occurrence";
	public final static String TC_OCCURRENCE_ID = "id";
	public final static String TC_OCCURRENCE_INSTANCED_REF = "instancedRef";
	public final static String TC_OCCURRENCE_PARENT_REF = "parentRef";
	/**
	 * Same text as TC_PRODUCT_INSTANCE_TRANSFORM, so occurrences and product instances use one
	 * element name for their transforms.
	 */
	public final static String TC_OCCURRENCE_TRANSFORM = "Transform";
	public final static String TC_OCCURRENCE_ASSOCIATED_ATTACHMENT_REFS = "associatedAttachmentRefs";
	public final static String TC_OCCURRENCE_OCCURR_REFS = "occurrenceRefs";
	/**
	 * Equal to TC_PRODUCT_REVISION_VIEW_INSTANCE_REFS; the two stay interchangeable only while
	 * their literals match.
	 */
	public final static String TC_OCCURRENCE_INSTANCE_REFS = "instanceRefs";
	
	public final static String TC_ASSOCIATED_ATTACHMENT = "AssociatedAttachment";
	public final static String TC_ASSOCIATED_ATTACHMENT_ID = "id";
	public final static String TC_ASSOCIATED_ATTACHMENT_REF = "attachmentRef";
	public final static String TC_ASSOCIATED_ATTACHMENT_ROLE = "role";
	
	
	public final static String TC_GENERAL_RELATION = "GeneralRelation";
	public final static String TC_GENERAL_RELATION_ID = "id";
	public final static String TC_GENERAL_RELATION_SUBTYPE = "subType";
	public final static String TC_GENERAL_RELATION_RELATED_REFS = "relatedRefs";

	public final static String TC_PRODUCT_REVISION_VIEW = "ProductRevisionView";
	public final static String TC_PRODUCT_REVISION_VIEW_ID = "id";
	public final static String TC_PRODUCT_REVISION_VIEW_NAME = "name";
	public final static String TC_PRODUCT_REVISION_VIEW_INSTANCE_REFS = "instanceRefs";
	public final static String TC_PRODUCT_REVISION_VIEW_REVISION_REF = "revisionRef";
	public final static String TC_PRODUCT_REVISION_VIEW_PART_REFS = "partRefs";
	public final static String TC_PRODUCT_REVISION_VIEW_TYPE = "type";
	
	public final static String TC_PRODUCT_REVISION_VIEW_REPR = "Representation";
	public final static String TC_PRODUCT_REVISION_VIEW_REPR_ID = "id";
	public final static String TC_PRODUCT_REVISION_VIEW_REPR_NAME = "name";
	public final static String TC_PRODUCT_REVISION_VIEW_REPR_FORMAT = "format";
	public final static String TC_PRODUCT_REVISION_VIEW_REPR_LOCATION = "location";
	
	public final static String TC_COMPOUND_REP = "CompoundRep";
	
	public final static String TC_INSTANCE_GRAPH_INSTANCE = "Instance";
	public final static String TC_PRODUCT_INSTANCE = "ProductInstance";
	public final static String TC_PRODUCT_INSTANCE_ID = "id";
	public final static String TC_PRODUCT_INSTANCE_NAME = "name";
	public final static String TC_PRODUCT_INSTANCE_PART_REF = "partRef";
	public final static String TC_PRODUCT_INSTANCE_TRANSFORM = "Transform";
	public final static String TC_PRODUCT_INSTANCE_TRANSFORM_REF = "transformRef";
	public final static String TC_INSTANCE_COMPOSITION_INSTANCE = "CompositionInstance";
	public final static String TC_INSTANCE_CONNECTION_INSTANCE = "ConnectionInstance";
	public final static String TC_INSTANCE_GDE_INSTANCE = "GDEInstance";

	public final static String TC_HEADER = "Header";
	public final static String TC_HEADER_TRAVERSE_ROOT_REFS = "traverseRootRefs";
	public final static String TC_HEADER_TRANSFER_CONTEXT = "transferContext";

	public final static String TC_CONNECTOR_LIST = "ConnectorList";
	
	/**
	 * Reserved keys: each value is its constant name without the TC_ prefix, and several are
	 * repeated as literals in UDMTOPLMXMLConstants.ReservedAttributeNames, so a spelling change
	 * here has to be made there as well or the two sets stop agreeing.
	 */
	public final static String TC_PLMXML_PRODUCT_STRING = "PLMXML_PRODUCT_STRING";
	public final static String TC_PLMXML_PRODUCTREVISION_STRING = "PLMXML_PRODUCTREVISION_STRING";
	public final static String TC_PLMXML_PRODUCTREVISION_NAME = "PLMXML_PRODUCTREVISION_NAME";
	public final static String TC_PLMXML_UID = "PLMXML_UID";
	public final static String TC_PLMXML_PRODUCTREVISION_REVISION = "PLMXML_PRODUCTREVISION_REVISION";
	public final static String TC_PLMXML_PRODUCTREVISION_SUBTYPE = "PLMXML_PRODUCTREVISION_SUBTYPE";
	
	public final static String TC_PLMXML_UID_MASTER = "PLMXML_UID_MASTER";
	
	public final static String TC_PLMXML_OCCURRENCE_STRING = "PLMXML_OCCURRENCE_STRING";
	public final static String TC_PLMXML_OCCURRENCE_DISPLAY_NAME = "PLMXML_OCCURRENCE_DISPLAY_NAME";
	public final static String TC_PLMXML_OCCURRENCE_REVISION = "PLMXML_OCCURRENCE_REVISION";
	
	/**
	 * Same spelling as the HW_REPALIAS enum below, but it is a separate String constant; changing
	 * one does not change the other.
	 */
	public final static String TC_HW_REPALIAS = "HW_REPALIAS";
	
	// Representation alias values
	public static enum HW_REPALIAS {
		CAD("CAD"),
		/**
		 * MESH carries the text "FE", not "MESH", so code that needs the stored alias must call
		 * getValue(); name() would give "MESH".
		 */
		MESH("FE");
		
		private String val;
		private HW_REPALIAS(String val) {
			this.val = val;
		}
		/**
		 * Returns the text given in the constructor, for example "CAD" for CAD and "FE" for MESH.
		 */
		public String getValue() {
			return val;
		}
	};
	
	public final static String TC_PLMXML_EXTERNAL_ID = "PLMXML_EXTERNAL_ID";
	
	public final static String TC_PLMXML_FORM = "PLMXML_FORM";
	
	public final static String TC_PLMXML_DATASET_STRING = "PLMXML_DATASET_STRING";
	public final static String TC_PLMXML_DATASET_CAD = "PLMXML_DATASET_CAD"; // This is to mark the dataset as a CAD representation
	/**
	 * The marker value is the String "1", so it has to be compared with equals against text, not
	 * parsed or tested as a boolean.
	 */
	public final static String TC_PLMXML_DATASET_CAD_TRUE = "1";
	public final static String TC_PLMXML_DATASET_VERSION = "PLMXML_DATASET_VERSION";
	
	public final static String TC_PLMXML_EXTERNALFILE_STRING = "PLMXML_EXTERNALFILE_STRING"; 
	
	/**
	 * A single apostrophe, held as a one-character String rather than a char.
	 */
	public final static String TC_PLMXML_ATTR_DELIM = "'";
	
	public final static String TC_PLMXML_ITEM_DISPLAY_ID = "PLMXML_ITEM_DISPLAY_ID";
	public final static String TC_PLMXML_IS_PART_ITEM = "PLMXML_IS_PART_ITEM";
	
	/**
	 * No values of its own: name() gives "PART", "DATASET" or "EXTERNALFILE", and ordinal() gives
	 * 0, 1 or 2, so reordering the constants changes any stored ordinal.
	 */
	public static enum  UDM_ATTR_IS_PART { PART, DATASET, EXTERNALFILE };
	
	// Mark the PLMXML with this attribute
	public final static String TC_PLMXML_PDMSYSTEM_ID = "PLMXML_PDMSYSTEM_ID";
	public final static String TC_PLMXML_PRODUCTINSTANCE_ID = "PLMXML_PRODUCTINSTANCE_ID";
	public final static String TC_PLMXML_PART_TYPE = "PLMXML_PART_TYPE";
	public final static String TC_PLMXML_DATASET_REFLIST = "PLMXML_DATASET_REFLIST";
	/**
	 * Equal in meaning to nothing else here; note it is distinct from TC_PLMXML_DATASET_VERSION
	 * ("PLMXML_DATASET_VERSION"), so the two keys never collide.
	 */
	public final static String TC_PLMXML_DATASET_VERSION_NUMBER = "PLMXML_DATASET_VERSION_NUMBER";
	
	// Product Configuration attributes
	public final static String TC_PLMXML_VARIANT_CONDITION = "PLMXML_VARIANT_CONDITION";
	public final static String TC_PLMXML_VARIANT_OPTION_SCOPE = "PLMXML_VARIANT_OPTION_SCOPE";
	
	public final static String TC_DATASET_REFERENCE_NAMES = "PLMXML_DATASET_REFERENCE_NAMES";
	public final static String TC_DATASET_TOOLS = "PLMXML_DATASET_TOOLS";
	public final static String TC_ITEMREVISION_DATASET_RELATIONNAME = "PLMXML_ITEMREVISION_DATASET_RELATIONNAME";

	public final static String TC_PLMXML_DATASET_TYPE = "PLMXML_DATASET_TYPE";
	
	public final static String TC_INSTANCE_GRAPH = "InstanceGraph";
	public final static String TC_INSTANCE_GRAPH_ID = "id";
	public final static String TC_INSTANCE_GRAPH_ATTR_REFS = "attributeRefs";
	public final static String TC_INSTANCE_GRAPH_ROOT_REFS = "rootRefs";
	public final static String TC_INSTANCE_GRAPH_ROOT_INSTREF = "rootInstanceRef";

	public final static String TC_USER_DATA = "UserData";
	public final static String TC_USER_VALUE = "UserValue";
	public final static String TC_USER_LIST = "UserList";
	public final static String TC_USER_VALUE_TITLE = "title";
	public final static String TC_USER_ITEM = "Item";
	public final static String TC_USER_VALUE_TYPE = "type";
	public final static String TC_USER_VALUE_VALUE = "value";
	public final static String TC_USER_VALUE_FORMAT = "format";
	public final static String TC_USER_VALUE_DATAREF = "dataRef";
	public final static String TC_USER_VALUE_TITLE_OWNINGUSER = "owning_user";
	/**
	 * Titles of product-revision attributes to pass over; "owning_user" is the same text as
	 * TC_USER_VALUE_TITLE_OWNINGUSER.
	 */
	public final static String[] TC_SKIPPED_PRODREV_ATTRIBUTE_LIST = { "release_status_list", "owning_user" };


	public final static String TC_PRODUCT_VIEW = "ProductView";
	public final static String TC_PRODUCT_VIEW_ROOT_REFS = "rootRefs";
	public final static String TC_PRODUCT_VIEW_ID = "id";
	/**
	 * The constant name is spelled PRIMERYOCCURRREF, but the key it holds is
	 * "primaryOccurrenceRef".
	 */
	public final static String TC_PRODUCT_VIEW_PRIMERYOCCURRREF = "primaryOccurrenceRef";

	public final static String TC_OWNER_ID = "id";
	public final static String TC_OWNER_NAME = "name";
	
	public final static String TC_RELEASE_STATUS = "ReleaseStatus";
	public final static String TC_RELEASE_STATUS_RELDATE = "dateReleased";
	
	public final static String TC_USER = "User";
	public final static String TC_USER_USERID = "userId";
	public final static String TC_USER_PERSONREF = "personRef";
	
	public final static String TC_PERSON = "Person";
	public final static String TC_PERSON_USERID = "userId";
	public final static String TC_PERSON_FIRSTNAME = "firstName";
	public final static String TC_PERSON_MIDDLENAME = "middleNames";
	public final static String TC_PERSON_LASTNAME = "lastName";
	public final static String TC_PERSON_ADDRESSREF = "addressRef";
	
	public final static String TC_ORGANISATION = "Organisation";
	public final static String TC_ORGANISATION_ORGREFS = "organisationRefs";
	public final static String TC_ORGANISATION_ADDRREF = "addressRef";
	public final static String TC_ORGANISATION_CAGECODE = "cageCode";
	
	public final static String TC_ROLE = "Role";

	public final static String TC_PRODUCT_DEF = "ProductDef";
	public final static String TC_REVISION_RULE = "RevisionRule";
	public final static String TC_ACCESS_INTENT = "AccessIntent";
	public final static String TC_SITE = "Site";
	public final static String TC_VIEW = "View";
	
	public final static String TC_VARIANTCONDITION = "VariantCondition";
	public final static String TC_OPTIONIS = "OptionIs";
	public final static String TC_VARIANTCONDITION_ID = "id";
	public final static String TC_VARIANTCONDITION_NAME = "name";
	public final static String TC_OPTIONIS_OPTIONREF = "optionRef";
	public final static String TC_OPTIONIS_VALUE = "value";
	public final static String TC_OPTIONIS_OPERATION = "operation";

	public final static String TC_OPTION_ID = "id";
	public final static String TC_OPTION_NAME = "name";
	public final static String TC_OPTION_SCOPE = "scope";
	public final static String TC_OPTION_TYPE = "type";
	public final static String TC_OPTION_VALUE = "Value";
	public final static String TC_OPTION_VALUE_V = "v";

	public final static String TC_FRD_HM_ATTR_REPRTYPE_NAME = "HW_RepType";
	/**
	 * Name/value pair: the attribute named "HW_RepType" carrying "FEM", set beside
	 * TC_UDM_CDEF_MESH_TYPE for the mesh content type.
	 */
	public final static String TC_FRD_HM_ATTR_REPRTYPE_VALUE = "FEM";
	public final static String TC_UDM_CDEF_MESH_TYPE = "UDMRepresentationPartMesh";
	
	/**
	 * Neither static nor final, so each PDMConstants instance gets its own copy starting at "0",
	 * and it cannot be reached through the class name like the other members.
	 */
	public String HWEC_PDM_CONN_DEBUG = "0";
	
	public final static String ENCODING_SCHEME = "UTF-8";
	
	/**
	 * A zero-length array, so a loop over it skips no occurrence attributes.
	 */
	public final static String [] TC_SKIPPED_OCCURRENCE_ATTRIBUTE_LIST = new String[] {};
	
	// Used for processing the XML
	public final static String TC_PART = "Part";
	
	/**
	 * A bare file name with no directory, so the place it ends up depends on the path it is
	 * resolved against.
	 */
	public final static String TC_CACHED_PLMXML = "altairCache.xml";
	
	// -------------------------------------------------
	// Windchill query types
	// ------------------------------------------------
	
	public final static String WC_QUERY_TYPE_EPMDOCS = "wt.epm.EPMDocument";
	/**
	 * Fully qualified type names held as text for queries; they are checked only as strings, never
	 * against a class at compile time.
	 */
	public final static String WC_QUERY_TYPE_WTPART = "wt.part.WTPart";
}

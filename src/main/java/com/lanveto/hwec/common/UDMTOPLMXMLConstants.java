/*
 * Names the elements and attribute keys of an XML layout made of entities, relations, root
 * entities, attributes, children, files and transformation matrices, plus two enums of reserved
 * attribute names. ReservedAttributeNames holds the current spellings and
 * ReservedOldAttributeNames the older ones, both exposing their text through GetAttributePrefix.
 * Matching constant names in the two enums let one spelling be mapped to the other, and many
 * current values repeat literals from PDMConstants, so those two files must be kept in step.
 */
package com.lanveto.hwec.common;

public class UDMTOPLMXMLConstants {
	public static final String ENTITY = "Entity";
	public static final String RELATION = "Relation";
	public static final String ROOT = "RootEntities";
	public static final String ATTRIBUTES = "Attributes";
	public static final String ATTRIBUTE = "Attribute";
	public static final String CHILDREN = "Children";
	public static final String CHILD = "Child";
	public static final String FILES = "Files";
	public static final String FILE = "File";
	public static final String TRANSFORMATIONMATRIX = "TransformationMatrix";
	
	// Entity properties
	public static final String ENTITY_EXTERNAL_SYSTEM            = "externalSystem";
	public static final String ENTITY_EXTERNAL_ID                = "externalID";
	/**
	 * The same key "modifiedSinceImport" serves entities here and attributes in
	 * ATTRIBUTE_MODIFIED_SINCE_IMPORT.
	 */
	public static final String ENTITY_MODIFIED_SINCE_LAST_IMPORT = "modifiedSinceImport";
	/**
	 * "contentDefinitionType" is shared by entities, relations and children, so one lookup key
	 * works on all three.
	 */
	public static final String ENTITY_CONTENT_DEFINITION         = "contentDefinitionType";
	public static final String ENTITY_ID                         = "id";
	public static final String ENTITY_IS_PROTOTYPE               = "isPrototype";
	public static final String ENTITY_DISPLAY_NAME               = "displayName";
	public static final String ENTITY_PROTO_REF_ID               = "prototypeRefId";
	public static final String ENTITY_PROTO_INSTANCE_REF_ID      = "protoInstanceRefId";
	
	// Attribute properties
	public static final String ATTRIBUTE_NAME                    = "name";
	public static final String ATTRIBUTE_TYPE                    = "type";
	public static final String ATTRIBUTE_MODIFIED_SINCE_IMPORT   = "modifiedSinceImport";

	
	// Relation properties
	public static final String RELATION_ID                        = "id";
	public static final String RELATION_LEFT_REFID                = "leftRefId";
	public static final String RELATION_RIGHT_REFID               = "rightRefId";
	public static final String RELATION_CONTENT_DEFINITION        = "contentDefinitionType";
	public static final String RELATION_CONTENT_DEFINITION_VALUE  = "UDMRelCurrentRep";

	
	// Child properties
	public static final String CHILD_REFID                        = "refId";
	public static final String CHILD_CONTENT_DEFINITION           = "contentDefinitionType";
	/**
	 * Holds the key "timestamp"; go by the value, not by the CURRENT_TYPE in the constant's name.
	 */
	public static final String CHILD_CURRENT_TYPE                 = "timestamp";
	public static final String CHILD_GROUP_NAME                   = "groupName";
	public static final String CHILD_GROUP_CURRENT_REPR_VALUE     = "currentrep";

	// File properties
	public static final String FILE_BASEFILENAME                  = "baseFileName";
	public static final String FILE_PATH                          = "filePath";
	public static final String FILE_TYPE                          = "fileType";
	
	// TransformationMatrix properties
	public static final String TRMAT_IS_REL                       = "transformationMatrixIsRelative";
	public static final String TRMAT_VALUE                        = "transformationMatrix";
		
	// Attribute name enum
	public enum ReservedAttributeNames{
			ATTRIBUTE_PRODUCT ("PLMXML_PRODUCT_STRING"),
			ATTRIBUTE_PRODUCT_REV ("PLMXML_PRODUCTREVISION_STRING"),
			ATTRIBUTE_PRODUCT_REV_NAME ("PLMXML_PRODUCTREVISION_NAME"),
			ATTRIBUTE_PRODUCT_REV_REV ("PLMXML_PRODUCTREVISION_REVISION"),
			/**
			 * Values ending in an underscore (the _PREFIX entries) are prefixes, while the rest
			 * are whole key names, even though all of them are read through GetAttributePrefix.
			 */
			ATTRIBUTE_FORM_ATTRIB_PREFIX ("PLMXML_FORM_"),
			ATTRIBUTE_ASSOC_FORM_PREFIX ("PLMXML_ASSOC_FORM_"),
			ATTRIBUTE_OCCURRENCE ("PLMXML_OCCURRENCE_STRING"),
			ATTRIBUTE_DATASET ("PLMXML_DATASET_STRING"),
			ATTRIBUTE_EXTERNAL_FILE ("PLMXML_EXTERNALFILE_STRING"),
			ATTRIBUTE_DATASET_CAD ("PLMXML_DATASET_CAD"),
			ATTRIBUTE_OCCURRENCE_DISP_NAME ("PLMXML_OCCURRENCE_DISPLAY_NAME"),
			ATTRIBUTE_OCCURRENCE_REVISION ("PLMXML_OCCURRENCE_REVISION"),
			ATTRIBUTE_IS_PART_ITEM ("PLMXML_IS_PART_ITEM"),
			ATTRIBUTE_PRODUCTINSTANCE_ID ("PLMXML_PRODUCTINSTANCE_ID"),
			ATTRIBUTE_UID ("PLMXML_UID"),
			ATTRIBUTE_UID_MASTER ("PLMXML_UID_MASTER"),
			/**
			 * Present only in this enum, along with ATTRIBUTE_PRODUCTINSTANCE_ID and
			 * ATTRIBUTE_UID_MASTER: this enum has 17 constants and the old one 14.
			 */
			ATTRIBUTE_ASSOC_DATASET_APPREF_PREFIX ("PLMXML_ASSOC_DATASET_APPREF_");

			private final String m_attr;
			private ReservedAttributeNames(String attr)	{
				m_attr = attr;
			}
			/**
			 * Returns the reserved text, e.g. "PLMXML_PRODUCT_STRING" for ATTRIBUTE_PRODUCT,
			 * whereas name() would return "ATTRIBUTE_PRODUCT".
			 */
			public final String GetAttributePrefix(){
				return m_attr;
			}
		}

		
	// Same enum as above but deprecated naming convention
	public enum ReservedOldAttributeNames{
			/**
			 * Constant names match the enum above, so ATTRIBUTE_PRODUCT maps "PLMXML_PRODUCT" to
			 * "PLMXML_PRODUCT_STRING"; entries such as ATTRIBUTE_DATASET_CAD and
			 * ATTRIBUTE_IS_PART_ITEM have identical text in both enums, so keys with those names
			 * match either one.
			 */
			ATTRIBUTE_PRODUCT ("PLMXML_PRODUCT"),
			ATTRIBUTE_PRODUCT_REV ("PLMXML_PRODUCT_REVISION"),
			ATTRIBUTE_PRODUCT_REV_NAME ("PLMXML_PRODUCTREVISION_NAME"),
			ATTRIBUTE_PRODUCT_REV_REV ("PLMXML_PRODUCT_REVISION_REVISION"),
			ATTRIBUTE_FORM_ATTRIB_PREFIX ("PLMXML_FORM_"),
			ATTRIBUTE_ASSOC_FORM_PREFIX ("PLMXML_ASSOC_FORM_"),
			ATTRIBUTE_OCCURRENCE ("PLMXML_OCCURRENCE"),
			ATTRIBUTE_DATASET ("PLMXML_DATASET"),
			ATTRIBUTE_EXTERNAL_FILE ("PLMXML_EXTERNAL_FILE"),
			ATTRIBUTE_DATASET_CAD ("PLMXML_DATASET_CAD"),
			ATTRIBUTE_OCCURRENCE_DISP_NAME ("PLMXML_OCCURRENCE_DISPLAY_NAME"),
			ATTRIBUTE_OCCURRENCE_REVISION ("PLMXML_OCCURRENCE_REVISION"),
			ATTRIBUTE_IS_PART_ITEM ("PLMXML_IS_PART_ITEM"),
			/**
			 * The old UID key is "PLMXML_PRODUCT_REVISION_UID", while the current ATTRIBUTE_UID is
			 * "PLMXML_UID".
			 */
			ATTRIBUTE_UID ("PLMXML_PRODUCT_REVISION_UID");

			private final String m_attr;
			private ReservedOldAttributeNames(String attr)	{
				m_attr = attr;
			}
			public final String GetAttributePrefix(){
				return m_attr;
			}
		}
}

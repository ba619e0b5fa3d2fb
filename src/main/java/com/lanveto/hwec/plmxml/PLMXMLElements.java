/*
 * Holds the data objects that the PLMXML parsers fill in. Every type is a non-static inner class,
 * so instances are created through an enclosing object, as in outer.new Option(). AttribOwnerBase
 * carries id, name, description, an ApplicationRef, a UserData and a UserList. ReleaseStatus,
 * User, Organisation, Role, VariantCondition and Option add their own fields on top of it. Each
 * accessor is synchronized on its own object. Getters return the stored objects and lists
 * themselves, so changes made through them reach the owner without that lock.
 */
package com.lanveto.hwec.plmxml;

import com.lanveto.udm.schema.udm2.PartCType;

import java.util.ArrayList;
import java.util.List;

public class PLMXMLElements {
	public PLMXMLElements() {
	}	
	
	/**
	 * The constructor creates empty ApplicationRef, UserData and UserList objects, so their
	 * getters return non-null until a setter stores null or another object.
	 */
	public class AttribOwnerBase {
		private String m_id;
		private String m_name;
		private String m_description;
		private ApplicationRef m_applicationRef;
		private UserData m_userData;
		private UserList m_userList;
		
		public AttribOwnerBase() {
			m_applicationRef = new ApplicationRef(); 
			m_userData = new UserData();
			m_userList = new UserList();
		}

		synchronized public void setId(String id) {
			this.m_id = id;
		}

		synchronized public String getId() {
			return m_id;
		}

		synchronized public void setName(String name) {
			this.m_name = name;
		}

		synchronized public String getName() {
			return m_name;
		}

		synchronized public String getDescription() {
			return m_description;
		}

		synchronized public void setDescription(String description) {
			this.m_description = description;
		}

		/**
		 * Returns the held instance; editing it changes this owner's data.
		 */
		synchronized public ApplicationRef getApplicationRef() {
			return m_applicationRef;
		}

		synchronized public void setApplicationRef(ApplicationRef applicationRef) {
			this.m_applicationRef = applicationRef;
		}

		synchronized public UserData getUserData() {
			return m_userData;
		}

		synchronized public void setUserData(UserData userData) {
			this.m_userData = userData;
		}

		synchronized public UserList getUserList() {
			return m_userList;
		}

		synchronized public void setUserList(UserList userList) {
			this.m_userList = userList;
		}

	}

	/**
	 * Has no constructor logic, so all three fields are null until set.
	 */
	public class ApplicationRef {
		private String m_application;
		private String m_label;
		private String m_version;

		synchronized public String getApplication() {
			return m_application;
		}

		synchronized public void setApplication(String m_application) {
			this.m_application = m_application;
		}

		synchronized public String getLabel() {
			return m_label;
		}

		synchronized public void setLabel(String m_label) {
			this.m_label = m_label;
		}

		synchronized public String getVersion() {
			return m_version;
		}

		synchronized public void setVersion(String m_version) {
			this.m_version = m_version;
		}
	}

	/**
	 * The release date is kept as the given string, with no parsing or format check.
	 */
	public class ReleaseStatus extends AttribOwnerBase {
		private String m_relDate;

		public ReleaseStatus() {
			super();
		}
		
		synchronized public void setReleaseDate(String m_relDate) {
			this.m_relDate = m_relDate;
		}

		synchronized public String getReleaseDate() {
			return m_relDate;
		}
	}

	/**
	 * The value list is created in the constructor, so getUserValue never returns null.
	 */
	public class UserData {	
		private String m_id;
		private String m_name;
		private String m_type;
		private List<UserValue> m_userValues;
		
		public UserData() {
			super();
			m_userValues = new ArrayList<UserValue>();
		}
				
		synchronized public void setId( String id ) {
			this.m_id = id;
		}
		
		synchronized public String getId() {
			return this.m_id;
		}
		
		synchronized public void setName( String name ) {
			this.m_name = name;
		}
		
		synchronized public String getName() {
			return this.m_name;
		}
		
		synchronized public void setType( String type ) {
			this.m_type = type;
		}
		
		synchronized public String getType() {
			return this.m_type;
		}
		
		/**
		 * Returns the backing list itself; callers that modify it bypass this object's lock.
		 */
		synchronized public List<UserValue> getUserValue() {
			return this.m_userValues;
		}
		
		/**
		 * Appends instead of replacing, despite the setter name: two calls leave two entries, and
		 * a null argument is added as a null entry.
		 */
		synchronized public void setUserValue(UserValue userValue) {
			this.m_userValues.add(userValue);
		}
	};

	/**
	 * The items list and ApplicationRef start non-null; setItems and setAppRef can later replace
	 * them with any reference, including null.
	 */
	public class UserList {
		private String m_id;
		private String m_name;
		private String m_type;
		private List<Item> m_items;
		private String m_description;
		private ApplicationRef m_applicationRef;

		public UserList() {
			m_items = new ArrayList<Item>();
			m_applicationRef = new ApplicationRef();
		}
		
		synchronized public String getId() {
			return m_id;
		}

		synchronized public void setId(String m_id) {
			this.m_id = m_id;
		}

		synchronized public String getName() {
			return m_name;
		}

		synchronized public void setName(String m_name) {
			this.m_name = m_name;
		}

		synchronized public String getType() {
			return m_type;
		}

		synchronized public void setType(String m_type) {
			this.m_type = m_type;
		}
		synchronized public String getDescription() {
			return m_description;
		}

		synchronized public void setDescription(String m_description) {
			this.m_description = m_description;
		}
		synchronized public List<Item> getItems() {
			return m_items;
		}

		/**
		 * Stores the caller's list reference, so later changes to that list show through getItems.
		 */
		synchronized public void setItems(List<Item> m_items) {
			this.m_items = m_items;
		}

		synchronized public ApplicationRef getAppRef() {
			return m_applicationRef;
		}

		synchronized public void setAppRef(ApplicationRef m_applicationRef) {
			this.m_applicationRef = m_applicationRef;
		}
	}

	/**
	 * Each UserValue starts with its own empty UserList, and editable defaults to false.
	 */
	public class UserValue {
		private String m_title;
		private String m_value;
		private String m_type;
		private String m_format;
		private String m_dataRef;
		private boolean m_editable;
		private UserList m_userList;


		public UserValue() {
			m_userList = new UserList();
		}
		
		synchronized public String getTitle() {
			return m_title;
		}
		synchronized public void setTitle(String m_title) {
			this.m_title = m_title;
		}
		synchronized public String getValue() {
			return m_value;
		}
		synchronized public void setValue(String m_value) {
			this.m_value = m_value;
		}
		synchronized public String getType() {
			return m_type;
		}
		synchronized public void setType(String m_type) {
			this.m_type = m_type;
		}
		synchronized public String getFormat() {
			return m_format;
		}
		synchronized public void setFormat(String m_format) {
			this.m_format = m_format;
		}
		synchronized public String getDataRef() {
			return m_dataRef;
		}
		synchronized public void setDataRef(String m_dataRef) {
			this.m_dataRef = m_dataRef;
		}
		synchronized public boolean isEditable() {
			return m_editable;
		}
		synchronized public void setEditable(boolean m_editable) {
			this.m_editable = m_editable;
		}
		synchronized public UserList getUserList() {
			return m_userList;
		}
		synchronized public void setUserList(UserList m_userList) {
			this.m_userList = m_userList;
		}
		
	}

	/**
	 * Both fields are null until set; there is no constructor logic.
	 */
	public class Item {
		private String m_value;
		private String m_description;

		synchronized public String getValue() {
			return m_value;
		}

		synchronized public void setValue(String m_value) {
			this.m_value = m_value;
		}

		synchronized public String getDescription() {
			return m_description;
		}

		synchronized public void setDescription(String m_description) {
			this.m_description = m_description;
		}
	}

	/**
	 * User-specific identifiers are held beside the inherited id and name, and they are set
	 * separately from them.
	 */
	public class User extends AttribOwnerBase {
		private String m_userId;
		private String m_personRef;

		public User() {
			super();
		}

		synchronized public void setUserId(String userId) {
			this.m_userId = userId;
		}

		synchronized public String getUserId() {
			return m_userId;
		}

		synchronized public void setPersonRef(String personRef) {
			this.m_personRef = personRef;
		}

		synchronized public String getPersonRef() {
			return m_personRef;
		}
	}
	
	/**
	 * These explicit null initialisers give the same starting values as the Java defaults.
	 */
	public class Organisation extends AttribOwnerBase{
		private String m_organisationRefs = null;
		private String m_addressRef = null;
		private String m_cageCode = null;

		public Organisation() {
			super();
		}

		synchronized public String getOrganisationRefs() {
			return m_organisationRefs;
		}

		synchronized public void setOrganisationRefs(String organisationRefs) {
			this.m_organisationRefs = organisationRefs;
		}

		synchronized public String getAddressRef() {
			return m_addressRef;
		}

		synchronized public void setAddressRef(String addressRef) {
			this.m_addressRef = addressRef;
		}

		synchronized public String getCageCode() {
			return m_cageCode;
		}

		synchronized public void setCageCode(String cageCode) {
			this.m_cageCode = cageCode;
		}
	}
	
	/**
	 * Adds nothing to AttribOwnerBase; only the type distinguishes it.
	 */
	public class Role extends AttribOwnerBase{
		public Role() {
			super();
		}
	}
	
	/**
	 * Accessor names differ from field names: setOptionRef writes m_optionIsOptionRef, and
	 * setParentOccurrPart keeps the given PartCType by reference.
	 */
	public class VariantCondition extends AttribOwnerBase {
		private String m_optionIsOptionRef;
		private String m_optionIsValue;
		private String m_optionIsOperation;
		private PartCType m_occurrPart;

		public VariantCondition() {
			super();
		}
	
		synchronized public void setOptionRef(String optionIsOptionRef) {
			this.m_optionIsOptionRef = optionIsOptionRef;
		}

		synchronized public void setOptionValue(String optionIsValue) {
			this.m_optionIsValue = optionIsValue;
		}

		synchronized public void setOptionOperation(String optionIsOperation) {
			this.m_optionIsOperation = optionIsOperation;
		}

		synchronized public String getOptionRef() {
			return m_optionIsOptionRef;
		}

		synchronized public String getOptionValue() {
			return m_optionIsValue;
		}

		synchronized public String getOptionOperation() {
			return m_optionIsOperation;
		}

		synchronized public void setParentOccurrPart(PartCType occurrPart) {
			this.m_occurrPart = occurrPart;
		}

		synchronized public PartCType getParentOccurrPart() {
			return m_occurrPart;
		}
		
	}
	
	/**
	 * The option id and name are fields separate from the inherited id and name, so setOptionId
	 * does not change what getId returns.
	 */
	public class Option extends AttribOwnerBase {
		private String m_optionId;
		private String m_optionName;
		private String m_optionType;
		private String m_optionScope;
		private ArrayList<String> m_optionValueList;

		public Option() {
			super();
		}
		
		synchronized public void setOptionId(String id) {
			this.m_optionId = id;
		}
		
		synchronized public void setOptionName(String name) {
			this.m_optionName = name;
		}
		
		synchronized public void setOptionType(String type) {
			this.m_optionType = type;
		}
		
		synchronized public void setOptionScope(String scope) {
			this.m_optionScope = scope;
		}

		synchronized public String getOptionId() {
			return m_optionId;
		}

		synchronized public String getOptionName() {
			return m_optionName;
		}

		synchronized public String getOptionType() {
			return m_optionType;
		}

		synchronized public String getOptionScope() {
			return m_optionScope;
		}

		/**
		 * Stores the given list reference as is, including null when the option had no values.
		 */
		synchronized public void setOptionValueList(ArrayList<String> optionValueList) {
			this.m_optionValueList = optionValueList;
		}
		
		synchronized public ArrayList<String> getOptionValueList() {
			return m_optionValueList;
		}
	}
}

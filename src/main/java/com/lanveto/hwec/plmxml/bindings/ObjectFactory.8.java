package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
	private static final QName _Discipline_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Discipline");
	private static final QName _AssociatedFolder_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AssociatedFolder");
	private static final QName _VariantDefaultFixed_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "VariantDefaultFixed");
	private static final QName _DisplayPreferences_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DisplayPreferences");
	private static final QName _EntityUserData_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "EntityUserData");
	private static final QName _Ellipse_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Ellipse");
	private static final QName _CompoundRep_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "CompoundRep");
	private static final QName _CompositionInstance_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "CompositionInstance");
	private static final QName _User_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "User");
	private static final QName _ConnectionInstance_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ConnectionInstance");
	private static final QName _SpecificHeatCapacity_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "SpecificHeatCapacity");
	private static final QName _Message_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Message");
	private static final QName _UserData_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "UserData");
	private static final QName _CoordinateSystemDisplay_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "CoordinateSystemDisplay");
	private static final QName _ProductDef_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ProductDef");
	private static final QName _RuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "RuleEntry");
	private static final QName _LightSource_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "LightSource");
	private static final QName _WorkingRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkingRuleEntry");
	private static final QName _ConstructionGeometry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ConstructionGeometry");
	private static final QName _ChangeRecord_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ChangeRecord");
	private static final QName _GeneralRelation_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GeneralRelation");
	private static final QName _TraceabilityRelation_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "TraceabilityRelation");
	private static final QName _Fix_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Fix");
	private static final QName _Point_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Point");
	private static final QName _Change_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Change");
	private static final QName _GroupRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GroupRuleEntry");
	private static final QName _GDEInstance_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GDEInstance");
	private static final QName _InternalRep_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "InternalRep");
	private static final QName _MassProperties_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "MassProperties");
	private static final QName _Zone_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Zone");
	private static final QName _WorkflowProfileRelation_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkflowProfileRelation");
	private static final QName _LatestRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "LatestRuleEntry");
	private static final QName _ReleaseStatus_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ReleaseStatus");

	/**
	 * Create an instance of JAXBElement<DisciplineType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Discipline", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
	public JAXBElement<DisciplineType> createDiscipline(DisciplineType value) {
		return new JAXBElement<DisciplineType>(_Discipline_QNAME, DisciplineType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<AssociatedFolderType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "AssociatedFolder", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Attribute")
	public JAXBElement<AssociatedFolderType> createAssociatedFolder(AssociatedFolderType value) {
		return new JAXBElement<AssociatedFolderType>(_AssociatedFolder_QNAME, AssociatedFolderType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<VariantDefaultFixedType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "VariantDefaultFixed", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "VariantDefault")
	public JAXBElement<VariantDefaultFixedType> createVariantDefaultFixed(VariantDefaultFixedType value) {
		return new JAXBElement<VariantDefaultFixedType>(_VariantDefaultFixed_QNAME, VariantDefaultFixedType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<DisplayPreferencesType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "DisplayPreferences", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
	public JAXBElement<DisplayPreferencesType> createDisplayPreferences(DisplayPreferencesType value) {
		return new JAXBElement<DisplayPreferencesType>(_DisplayPreferences_QNAME, DisplayPreferencesType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<EntityUserDataType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "EntityUserData", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Attribute")
	public JAXBElement<EntityUserDataType> createEntityUserData(EntityUserDataType value) {
		return new JAXBElement<EntityUserDataType>(_EntityUserData_QNAME, EntityUserDataType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<EllipseType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Ellipse", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Curve")
	public JAXBElement<EllipseType> createEllipse(EllipseType value) {
		return new JAXBElement<EllipseType>(_Ellipse_QNAME, EllipseType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<CompoundRepType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "CompoundRep", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Properties")
	public JAXBElement<CompoundRepType> createCompoundRep(CompoundRepType value) {
		return new JAXBElement<CompoundRepType>(_CompoundRep_QNAME, CompoundRepType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<CompositionInstanceType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "CompositionInstance", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Instance")
	public JAXBElement<CompositionInstanceType> createCompositionInstance(CompositionInstanceType value) {
		return new JAXBElement<CompositionInstanceType>(_CompositionInstance_QNAME, CompositionInstanceType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<UserType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "User", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Owner")
	public JAXBElement<UserType> createUser(UserType value) {
		return new JAXBElement<UserType>(_User_QNAME, UserType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<ConnectionInstanceType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ConnectionInstance", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Instance")
	public JAXBElement<ConnectionInstanceType> createConnectionInstance(ConnectionInstanceType value) {
		return new JAXBElement<ConnectionInstanceType>(_ConnectionInstance_QNAME, ConnectionInstanceType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<SpecificHeatCapacityType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "SpecificHeatCapacity", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
	public JAXBElement<SpecificHeatCapacityType> createSpecificHeatCapacity(SpecificHeatCapacityType value) {
		return new JAXBElement<SpecificHeatCapacityType>(_SpecificHeatCapacity_QNAME, SpecificHeatCapacityType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<MessageBase>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Message", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Statement")
	public JAXBElement<MessageBase> createMessage(MessageBase value) {
		return new JAXBElement<MessageBase>(_Message_QNAME, MessageBase.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<UserDataType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "UserData", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Attribute")
	public JAXBElement<UserDataType> createUserData(UserDataType value) {
		return new JAXBElement<UserDataType>(_UserData_QNAME, UserDataType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<CoordinateSystemDisplayType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "CoordinateSystemDisplay", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
	public JAXBElement<CoordinateSystemDisplayType> createCoordinateSystemDisplay(CoordinateSystemDisplayType value) {
		return new JAXBElement<CoordinateSystemDisplayType>(_CoordinateSystemDisplay_QNAME, CoordinateSystemDisplayType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<ProductDefType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ProductDef", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureDef")
	public JAXBElement<ProductDefType> createProductDef(ProductDefType value) {
		return new JAXBElement<ProductDefType>(_ProductDef_QNAME, ProductDefType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<RuleEntryBase>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "RuleEntry")
	public JAXBElement<RuleEntryBase> createRuleEntry(RuleEntryBase value) {
		return new JAXBElement<RuleEntryBase>(_RuleEntry_QNAME, RuleEntryBase.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<LightSourceBase>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "LightSource")
	public JAXBElement<LightSourceBase> createLightSource(LightSourceBase value) {
		return new JAXBElement<LightSourceBase>(_LightSource_QNAME, LightSourceBase.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<WorkingRuleEntryType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "WorkingRuleEntry", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "RuleEntry")
	public JAXBElement<WorkingRuleEntryType> createWorkingRuleEntry(WorkingRuleEntryType value) {
		return new JAXBElement<WorkingRuleEntryType>(_WorkingRuleEntry_QNAME, WorkingRuleEntryType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<ConstructionGeometryType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ConstructionGeometry", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Entity")
	public JAXBElement<ConstructionGeometryType> createConstructionGeometry(ConstructionGeometryType value) {
		return new JAXBElement<ConstructionGeometryType>(_ConstructionGeometry_QNAME, ConstructionGeometryType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<ChangeRecordType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ChangeRecord", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
	public JAXBElement<ChangeRecordType> createChangeRecord(ChangeRecordType value) {
		return new JAXBElement<ChangeRecordType>(_ChangeRecord_QNAME, ChangeRecordType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<GeneralRelationType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "GeneralRelation", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
	public JAXBElement<GeneralRelationType> createGeneralRelation(GeneralRelationType value) {
		return new JAXBElement<GeneralRelationType>(_GeneralRelation_QNAME, GeneralRelationType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<TraceabilityRelationType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "TraceabilityRelation", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "GeneralRelation")
	public JAXBElement<TraceabilityRelationType> createTraceabilityRelation(TraceabilityRelationType value) {
		return new JAXBElement<TraceabilityRelationType>(_TraceabilityRelation_QNAME, TraceabilityRelationType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<FixType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Fix", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Statement")
	public JAXBElement<FixType> createFix(FixType value) {
		return new JAXBElement<FixType>(_Fix_QNAME, FixType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<PointBase>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Point", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Entity")
	public JAXBElement<PointBase> createPoint(PointBase value) {
		return new JAXBElement<PointBase>(_Point_QNAME, PointBase.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<ChangeType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Change", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
	public JAXBElement<ChangeType> createChange(ChangeType value) {
		return new JAXBElement<ChangeType>(_Change_QNAME, ChangeType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<GroupRuleEntryType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "GroupRuleEntry", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "RuleEntry")
	public JAXBElement<GroupRuleEntryType> createGroupRuleEntry(GroupRuleEntryType value) {
		return new JAXBElement<GroupRuleEntryType>(_GroupRuleEntry_QNAME, GroupRuleEntryType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<GDEInstanceType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "GDEInstance", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Instance")
	public JAXBElement<GDEInstanceType> createGDEInstance(GDEInstanceType value) {
		return new JAXBElement<GDEInstanceType>(_GDEInstance_QNAME, GDEInstanceType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<InternalRepBase>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "InternalRep")
	public JAXBElement<InternalRepBase> createInternalRep(InternalRepBase value) {
		return new JAXBElement<InternalRepBase>(_InternalRep_QNAME, InternalRepBase.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<MassPropertiesType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "MassProperties", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Attribute")
	public JAXBElement<MassPropertiesType> createMassProperties(MassPropertiesType value) {
		return new JAXBElement<MassPropertiesType>(_MassProperties_QNAME, MassPropertiesType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<ZoneBase>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Zone", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
	public JAXBElement<ZoneBase> createZone(ZoneBase value) {
		return new JAXBElement<ZoneBase>(_Zone_QNAME, ZoneBase.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<WorkflowProfileRelationType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "WorkflowProfileRelation", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
	public JAXBElement<WorkflowProfileRelationType> createWorkflowProfileRelation(WorkflowProfileRelationType value) {
		return new JAXBElement<WorkflowProfileRelationType>(_WorkflowProfileRelation_QNAME, WorkflowProfileRelationType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<LatestRuleEntryType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "LatestRuleEntry", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "RuleEntry")
	public JAXBElement<LatestRuleEntryType> createLatestRuleEntry(LatestRuleEntryType value) {
		return new JAXBElement<LatestRuleEntryType>(_LatestRuleEntry_QNAME, LatestRuleEntryType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<ReleaseStatusType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ReleaseStatus", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
	public JAXBElement<ReleaseStatusType> createReleaseStatus(ReleaseStatusType value) {
		return new JAXBElement<ReleaseStatusType>(_ReleaseStatus_QNAME, ReleaseStatusType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<ConfigRuleBase>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ConfigRule", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
	public JAXBElement<ConfigRuleBase> createConfigRule(ConfigRuleBase value) {
		return new JAXBElement<ConfigRuleBase>(_ConfigRule_QNAME, ConfigRuleBase.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<AccessIntentType>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "AccessIntent", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AccessControl")
	public JAXBElement<AccessIntentType> createAccessIntent(AccessIntentType value) {
		return new JAXBElement<AccessIntentType>(_AccessIntent_QNAME, AccessIntentType.class, null, value);
	}

}

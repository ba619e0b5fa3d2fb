package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/*
 * Qualified-name constants for PLMXML schema elements.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Every constant pairs the one PLMXML namespace URI with an element's local name. QName
	 * equality compares the URI and local part, never the prefix, so a document using any prefix
	 * matches. A document whose URI differs by a single character, or whose local name differs in
	 * case, does not match. Global create methods pass a null scope to JAXBElement; the scoped
	 * ones near the end pass the enclosing class. Several constants are shared by a global and a
	 * scoped method, so changing a local part renames both elements.
	 */
	private final static QName _LatestWorkingRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "LatestWorkingRuleEntry");
    private final static QName _SymbolicOccurrence_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "SymbolicOccurrence");
    private final static QName _AbsoluteOccurrence_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AbsoluteOccurrence");
    private final static QName _IdContext_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "IdContext");
    private final static QName _Occurrence_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Occurrence");
    private final static QName _Identifier_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Identifier");
    private final static QName _ProductView_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ProductView");
    private final static QName _DirectionalLight_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DirectionalLight");
    private final static QName _WorkflowBusinessRuleHandler_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkflowBusinessRuleHandler");
    private final static QName _Bound_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Bound");
    private final static QName _BSplineCurve_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "BSplineCurve");
    private final static QName _DrawingRevision_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DrawingRevision");
    private final static QName _Suppression_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Suppression");
    private final static QName _PropertyFilter_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "PropertyFilter");
    private final static QName _Markup_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Markup");
    private final static QName _StructureRevision_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "StructureRevision");
    private final static QName _Not_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Not");
    private final static QName _CentreOfMass_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "CentreOfMass");
    private final static QName _Role_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Role");
    private final static QName _ChangeOrder_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ChangeOrder");
    private final static QName _WorkflowAction_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkflowAction");
    private final static QName _Representation_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Representation");
    private final static QName _GDEInstanceGroup_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GDEInstanceGroup");
    private final static QName _Circle_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Circle");
    private final static QName _EnumFeature_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "EnumFeature");
    private final static QName _Plane_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Plane");
    private final static QName _ContextRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ContextRuleEntry");
    private final static QName _EntityRef_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "EntityRef");
    private final static QName _UserList_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "UserList");
    private final static QName _RevisionRule_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "RevisionRule");
    private final static QName _TextureData_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "TextureData");
    private final static QName _PositionalLight_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "PositionalLight");
    private final static QName _DefinitionRelation_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DefinitionRelation");
    private final static QName _Properties_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Properties");
    private final static QName _StructureView_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "StructureView");
    private final static QName _Drawing_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Drawing");
    private final static QName _Torus_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Torus");
    private final static QName _Form_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Form");
    private final static QName _Vault_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Vault");
    private final static QName _OccurrenceFilter_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "OccurrenceFilter");
    private final static QName _XTRep_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "XTRep");
    private final static QName _ThermalExpansionCoefficient_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ThermalExpansionCoefficient");
    private final static QName _ValueWithUnit_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ValueWithUnit");
    private final static QName _StructureUsage_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "StructureUsage");
    private final static QName _Cylinder_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Cylinder");
    private final static QName _VariantRule_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "VariantRule");
    private final static QName _Material_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Material");
    private final static QName _View_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "View");
    private final static QName _ProductInstance_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ProductInstance");
    private final static QName _GeometryComposition_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GeometryComposition");
    private final static QName _ZoneFilter_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ZoneFilter");
    private final static QName _RequirementRevision_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "RequirementRevision");
    private final static QName _EntityMaterial_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "EntityMaterial");
    private final static QName _CheckMessage_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "CheckMessage");
    private final static QName _Organisation_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Organisation");
    private final static QName _InformMessage_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "InformMessage");
    private final static QName _SchemaInfo_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "SchemaInfo");
    private final static QName _ConnectionRevisionView_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ConnectionRevisionView");
    private final static QName _Checkout_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Checkout");
    private final static QName _Sphere_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Sphere");
    private final static QName _Design_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Design");
    private final static QName _ProductRevisionView_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ProductRevisionView");
    private final static QName _Product_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Product");
    private final static QName _AccessControl_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AccessControl");
    private final static QName _UltimateElongation_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "UltimateElongation");
    private final static QName _ProductRevision_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ProductRevision");
    private final static QName _Feature_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Feature");
    private final static QName _Owner_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Owner");
    private final static QName _Or_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Or");
    private final static QName _PropertyGroup_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "PropertyGroup");
    private final static QName _DateEffectivity_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DateEffectivity");
    private final static QName _Entity_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Entity");
    private final static QName _Derived_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Derived");
    private final static QName _Link_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Link");
    private final static QName _ProductDependency_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ProductDependency");
    private final static QName _VariantDefaultDerived_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "VariantDefaultDerived");
    private final static QName _ConfigurationRule_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ConfigurationRule");
    private final static QName _Line_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Line");
    private final static QName _Project_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Project");
    private final static QName _Part_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Part");
    private final static QName _VariantRuleCheck_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "VariantRuleCheck");
    private final static QName _AssociatedForm_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AssociatedForm");
    private final static QName _InstancePathRoot_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "InstancePathRoot");
    private final static QName _Volume_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Volume");
    private final static QName _PointDisplay_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "PointDisplay");
    private final static QName _LineDisplay_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "LineDisplay");
    private final static QName _Status_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Status");
    private final static QName _WorkflowHandler_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkflowHandler");
    private final static QName _ConfigurationContext_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ConfigurationContext");
    private final static QName _PathIs_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "PathIs");
    private final static QName _AttributeLegalOwner_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AttributeLegalOwner");
    private final static QName _LogicalExpression_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "LogicalExpression");
    private final static QName _StructureRevisionView_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "StructureRevisionView");
    private final static QName _PLMXML_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "PLMXML");
    private final static QName _EntityPropertyGroup_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "EntityPropertyGroup");
    private final static QName _ConfigurationView_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ConfigurationView");
    private final static QName _YieldStress_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "YieldStress");
    private final static QName _Surface_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Surface");
    private final static QName _ConfiguredOccurrenceGroup_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ConfiguredOccurrenceGroup");
    private final static QName _Texture_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Texture");
    private final static QName _Set_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Set");
    private final static QName _GUIDRef_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GUIDRef");
    private final static QName _ProductStructureView_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ProductStructureView");
    private final static QName _OccurrenceControlRevision_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "OccurrenceControlRevision");
    private final static QName _Attribute_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Attribute");
    private final static QName _Instance_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Instance");
    private final static QName _Managed_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Managed");
    private final static QName _InstanceGraph_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "InstanceGraph");
    private final static QName _MassProperty_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "MassProperty");
    private final static QName _StatusInfo_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "StatusInfo");
    private final static QName _WarnMessage_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WarnMessage");
    private final static QName _Connection_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Connection");
    private final static QName _CollaborationContext_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "CollaborationContext");
    private final static QName _GroupByTypeRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GroupByTypeRuleEntry");
    private final static QName _Section_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Section");
    private final static QName _WorkflowSignoffProfile_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkflowSignoffProfile");
    private final static QName _CheckoutStatus_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "CheckoutStatus");
    private final static QName _Statement_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Statement");
    private final static QName _OverrideRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "OverrideRuleEntry");
    private final static QName _DisciplineRelation_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DisciplineRelation");
    private final static QName _SPCurve_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "SPCurve");
    private final static QName _SetFilter_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "SetFilter");
    private final static QName _ClosureRule_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ClosureRule");
    private final static QName _SerialNumberRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "SerialNumberRuleEntry");
    private final static QName _DrawingRevisionView_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DrawingRevisionView");
    private final static QName _ResourcePool_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ResourcePool");
    private final static QName _AttributeClass_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AttributeClass");
    private final static QName _Unit_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Unit");
    private final static QName _PreciseRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "PreciseRuleEntry");
    private final static QName _AttributeContext_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AttributeContext");
    private final static QName _ProductFamily_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ProductFamily");
    private final static QName _BSplineSurface_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "BSplineSurface");
    private final static QName _Option_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Option");
    private final static QName _Inertia_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Inertia");
    private final static QName _Visibility_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Visibility");
    private final static QName _OptionIs_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "OptionIs");
    private final static QName _SetDefault_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "SetDefault");
    private final static QName _Translucency_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Translucency");
    private final static QName _VariantDefault_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "VariantDefault");
    private final static QName _RepresentationEntity_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "RepresentationEntity");
    private final static QName _And_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "And");
    private final static QName _VariantCondition_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "VariantCondition");
    private final static QName _OccurrenceControl_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "OccurrenceControl");
    private final static QName _InstancePath_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "InstancePath");
    private final static QName _DateRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DateRuleEntry");
    private final static QName _Effectivity_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Effectivity");
    private final static QName _DesignRevision_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DesignRevision");
    private final static QName _CompositeCurve_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "CompositeCurve");
    private final static QName _RepresentedByRelation_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "RepresentedByRelation");
    private final static QName _Discipline_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Discipline");
    private final static QName _AssociatedFolder_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AssociatedFolder");
    private final static QName _VariantDefaultFixed_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "VariantDefaultFixed");
    private final static QName _DisplayPreferences_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DisplayPreferences");
    private final static QName _EntityUserData_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "EntityUserData");
    private final static QName _Ellipse_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Ellipse");
    private final static QName _CompoundRep_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "CompoundRep");
    private final static QName _CompositionInstance_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "CompositionInstance");
    private final static QName _User_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "User");
    private final static QName _ConnectionInstance_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ConnectionInstance");
    private final static QName _SpecificHeatCapacity_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "SpecificHeatCapacity");
    private final static QName _Message_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Message");
    private final static QName _UserData_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "UserData");
    private final static QName _CoordinateSystemDisplay_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "CoordinateSystemDisplay");
    private final static QName _ProductDef_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ProductDef");
    private final static QName _RuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "RuleEntry");
    private final static QName _LightSource_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "LightSource");
    private final static QName _WorkingRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkingRuleEntry");
    private final static QName _ConstructionGeometry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ConstructionGeometry");
    private final static QName _ChangeRecord_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ChangeRecord");
    private final static QName _GeneralRelation_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GeneralRelation");
    private final static QName _TraceabilityRelation_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "TraceabilityRelation");
    private final static QName _Fix_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Fix");
    private final static QName _Point_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Point");
    private final static QName _Change_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Change");
    private final static QName _GroupRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GroupRuleEntry");
    private final static QName _GDEInstance_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GDEInstance");
    private final static QName _InternalRep_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "InternalRep");
    private final static QName _MassProperties_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "MassProperties");
    private final static QName _Zone_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Zone");
    private final static QName _WorkflowProfileRelation_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkflowProfileRelation");
    private final static QName _LatestRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "LatestRuleEntry");
    private final static QName _ReleaseStatus_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ReleaseStatus");
    private final static QName _ConfigRule_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ConfigRule");
    private final static QName _AccessIntent_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AccessIntent");
    private final static QName _WorkflowProcess_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkflowProcess");
    private final static QName _WorkflowBusinessRule_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkflowBusinessRule");
    private final static QName _EntityTexture_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "EntityTexture");
    private final static QName _StructureDef_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "StructureDef");
    private final static QName _DesignRevisionView_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DesignRevisionView");
    private final static QName _GDE_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GDE");
    private final static QName _PlanarZone_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "PlanarZone");
    private final static QName _Density_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Density");
    private final static QName _ThermalConductivity_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ThermalConductivity");
    private final static QName _PoissonsRatio_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "PoissonsRatio");
    private final static QName _CoordinateSystem_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "CoordinateSystem");
    private final static QName _UltimateStress_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "UltimateStress");
    private final static QName _Address_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Address");
    private final static QName _DataSet_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DataSet");
    private final static QName _OrganisationMember_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "OrganisationMember");
    private final static QName _AssociatedAttachment_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AssociatedAttachment");
    private final static QName _If_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "If");
    private final static QName _Person_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Person");
    private final static QName _AttribOwner_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AttribOwner");
    private final static QName _ValidationResults_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ValidationResults");
    private final static QName _LocatorRef_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "LocatorRef");
    private final static QName _Requirement_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Requirement");
    private final static QName _OccurrenceGroup_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "OccurrenceGroup");
    private final static QName _Curve_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Curve");
    private final static QName _ConnectionRevision_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ConnectionRevision");
    private final static QName _ExternalFile_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ExternalFile");
    private final static QName _ChangeRecordGroup_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ChangeRecordGroup");
    private final static QName _AssociatedDataSet_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AssociatedDataSet");
    private final static QName _Structure_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Structure");
    private final static QName _Property_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Property");
    private final static QName _LotEffectivity_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "LotEffectivity");
    private final static QName _StructureContext_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "StructureContext");
    private final static QName _ViewControl_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ViewControl");
    private final static QName _PolyLine_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "PolyLine");
    private final static QName _SerialNumberEffectivity_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "SerialNumberEffectivity");
    private final static QName _DisciplineLevel_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DisciplineLevel");
    private final static QName _Colour_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Colour");
    private final static QName _Folder_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Folder");
    private final static QName _RefPoint_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "RefPoint");
    private final static QName _Site_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Site");
    private final static QName _Operand_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Operand");
    private final static QName _RangeWithUnit_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "RangeWithUnit");
    private final static QName _AttributeRef_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AttributeRef");
    private final static QName _WorkflowTemplate_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkflowTemplate");
    private final static QName _InstanceThread_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "InstanceThread");
    private final static QName _SurfaceArea_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "SurfaceArea");
    private final static QName _StatusRuleEntry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "StatusRuleEntry");
    private final static QName _Transform_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Transform");
    private final static QName _ErrorMessage_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ErrorMessage");
    private final static QName _Geometry_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Geometry");
    private final static QName _Expression_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Expression");
    private final static QName _ModulusOfElasticity_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ModulusOfElasticity");
    private final static QName _GroupFilter_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GroupFilter");
    private final static QName _Layer_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Layer");
    private final static QName _Cone_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Cone");
    private final static QName _ProximityZone_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ProximityZone");
    private final static QName _LengthProperty_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "LengthProperty");
    private final static QName _FeatureTree_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "FeatureTree");
    /**
     * This name is used only by createStructureDefBaseDisplayControl. The Java name records the
     * scope; the XML local part is just "DisplayControl".
     */
    private final static QName _StructureDefBaseDisplayControl_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DisplayControl");
    /**
     * Unit component names, used only by the UnitType-scoped methods. None of them exists as a
     * global element in this class.
     */
    private final static QName _UnitTypeAmpere_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Ampere");
    private final static QName _UnitTypeMole_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Mole");
    private final static QName _UnitTypeCandela_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Candela");
    private final static QName _UnitTypeMetre_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Metre");
    private final static QName _UnitTypeGeneralUnit_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GeneralUnit");
    private final static QName _UnitTypeKilogram_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Kilogram");
    private final static QName _UnitTypeSecond_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Second");
    private final static QName _UnitTypeKelvin_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Kelvin");
    /**
     * Names used only under ChangeOrderType. The add and delete variants share a value type, so
     * these two constants are what keep the variants apart.
     */
    private final static QName _ChangeOrderTypeIncrementalChangeDelete_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "IncrementalChangeDelete");
    private final static QName _ChangeOrderTypeIncrementalChangeAdd_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "IncrementalChangeAdd");
    /**
     * Used only for the Header child scoped to PLMXMLType.
     */
    private final static QName _PLMXMLTypeHeader_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Header");

    /**
     * Create an instance of {@link MarkupType }
     *
     */
    public MarkupType createMarkupType() {
        // Each create method builds a new instance on every call. Nothing is cached, so two calls
        // never return the same object.
        return new MarkupType();
    }

    /**
     * Create an instance of {@link DateEffectivityType }
     *
     */
    public DateEffectivityType createDateEffectivityType() {
        return new DateEffectivityType();
    }

    /**
     * Create an instance of {@link OwnerBase }
     *
     */
    public OwnerBase createOwnerBase() {
        return new OwnerBase();
    }

    /**
     * Create an instance of {@link OrType }
     *
     */
    public OrType createOrType() {
        return new OrType();
    }

    /**
     * Create an instance of {@link PropertyGroupType }
     *
     */
    public PropertyGroupType createPropertyGroupType() {
        return new PropertyGroupType();
    }

    /**
     * Create an instance of {@link DerivedType }
     *
     */
    public DerivedType createDerivedType() {
        return new DerivedType();
    }

    /**
     * Create an instance of {@link ProductType }
     *
     */
    public ProductType createProductType() {
        return new ProductType();
    }

    /**
     * Create an instance of {@link StructureBase }
     *
     */
    public StructureBase createStructureBase() {
        return new StructureBase();
    }

    /**
     * Create an instance of {@link ProductRevisionViewType }
     *
     */
    public ProductRevisionViewType createProductRevisionViewType() {
        return new ProductRevisionViewType();
    }

    /**
     * Create an instance of {@link StructureRevisionViewBase }
     *
     */
    public StructureRevisionViewBase createStructureRevisionViewBase() {
        return new StructureRevisionViewBase();
    }

    /**
     * Create an instance of {@link UltimateElongationType }
     *
     */
    public UltimateElongationType createUltimateElongationType() {
        return new UltimateElongationType();
    }

    /**
     * Create an instance of {@link ProductRevisionType }
     *
     */
    public ProductRevisionType createProductRevisionType() {
        return new ProductRevisionType();
    }

    /**
     * Create an instance of {@link StructureRevisionBase }
     *
     */
    public StructureRevisionBase createStructureRevisionBase() {
        return new StructureRevisionBase();
    }

    /**
     * Create an instance of {@link GDEBase }
     *
     */
    public GDEBase createGDEBase() {
        return new GDEBase();
    }

    /**
     * Create an instance of {@link SphereType }
     *
     */
    public SphereType createSphereType() {
        return new SphereType();
    }

    /**
     * Create an instance of {@link DesignType }
     *
     */
    public DesignType createDesignType() {
        return new DesignType();
    }

    /**
     * Create an instance of {@link CheckoutType }
     *
     */
    public CheckoutType createCheckoutType() {
        return new CheckoutType();
    }

    /**
     * Create an instance of {@link InformMessageType }
     *
     */
    public InformMessageType createInformMessageType() {
        return new InformMessageType();
    }

    /**
     * Create an instance of {@link ConnectionRevisionViewType }
     *
     */
    public ConnectionRevisionViewType createConnectionRevisionViewType() {
        return new ConnectionRevisionViewType();
    }

    /**
     * Create an instance of {@link SchemaInfoType }
     *
     */
    public SchemaInfoType createSchemaInfoType() {
        return new SchemaInfoType();
    }

    /**
     * Create an instance of {@link WorkflowHandlerType }
     *
     */
    public WorkflowHandlerType createWorkflowHandlerType() {
        return new WorkflowHandlerType();
    }

    /**
     * Create an instance of {@link ConfigurationContextType }
     *
     */
    public ConfigurationContextType createConfigurationContextType() {
        return new ConfigurationContextType();
    }

    /**
     * Create an instance of {@link PointDisplayType }
     *
     */
    public PointDisplayType createPointDisplayType() {
        return new PointDisplayType();
    }

    /**
     * Create an instance of {@link LineDisplayType }
     *
     */
    public LineDisplayType createLineDisplayType() {
        return new LineDisplayType();
    }

    /**
     * Create an instance of {@link LineType }
     *
     */
    public LineType createLineType() {
        return new LineType();
    }

    /**
     * Create an instance of {@link ProjectType }
     *
     */
    public ProjectType createProjectType() {
        return new ProjectType();
    }

    /**
     * Create an instance of {@link InstancePathRootType }
     *
     */
    public InstancePathRootType createInstancePathRootType() {
        return new InstancePathRootType();
    }

    /**
     * Create an instance of {@link VolumeType }
     *
     */
    public VolumeType createVolumeType() {
        return new VolumeType();
    }

    /**
     * Create an instance of {@link VariantRuleCheckType }
     *
     */
    public VariantRuleCheckType createVariantRuleCheckType() {
        return new VariantRuleCheckType();
    }

    /**
     * Create an instance of {@link AssociatedFormType }
     *
     */
    public AssociatedFormType createAssociatedFormType() {
        return new AssociatedFormType();
    }

    /**
     * Create an instance of {@link ProductDependencyType }
     *
     */
    public ProductDependencyType createProductDependencyType() {
        return new ProductDependencyType();
    }

    /**
     * Create an instance of {@link ConnectionBase }
     *
     */
    public ConnectionBase createConnectionBase() {
        return new ConnectionBase();
    }

    /**
     * Create an instance of {@link VariantDefaultDerivedType }
     *
     */
    public VariantDefaultDerivedType createVariantDefaultDerivedType() {
        return new VariantDefaultDerivedType();
    }

    /**
     * Create an instance of {@link ConfigurationRuleType }
     *
     */
    public ConfigurationRuleType createConfigurationRuleType() {
        return new ConfigurationRuleType();
    }

    /**
     * Create an instance of {@link LinkBase }
     *
     */
    public LinkBase createLinkBase() {
        return new LinkBase();
    }

    /**
     * Create an instance of {@link GUIDRefType }
     *
     */
    public GUIDRefType createGUIDRefType() {
        return new GUIDRefType();
    }

    /**
     * Create an instance of {@link SetType }
     *
     */
    public SetType createSetType() {
        return new SetType();
    }

    /**
     * Create an instance of {@link ProductStructureViewType }
     *
     */
    public ProductStructureViewType createProductStructureViewType() {
        return new ProductStructureViewType();
    }

    /**
     * Create an instance of {@link StructureViewType }
     *
     */
    public StructureViewType createStructureViewType() {
        return new StructureViewType();
    }

    /**
     * Create an instance of {@link OccurrenceControlRevisionType }
     *
     */
    public OccurrenceControlRevisionType createOccurrenceControlRevisionType() {
        return new OccurrenceControlRevisionType();
    }

    /**
     * Create an instance of {@link InstanceBase }
     *
     */
    public InstanceBase createInstanceBase() {
        return new InstanceBase();
    }

    /**
     * Create an instance of {@link YieldStressType }
     *
     */
    public YieldStressType createYieldStressType() {
        return new YieldStressType();
    }

    /**
     * Create an instance of {@link ConfigurationViewType }
     *
     */
    public ConfigurationViewType createConfigurationViewType() {
        return new ConfigurationViewType();
    }

    /**
     * Create an instance of {@link ConfiguredOccurrenceGroupType }
     *
     */
    public ConfiguredOccurrenceGroupType createConfiguredOccurrenceGroupType() {
        return new ConfiguredOccurrenceGroupType();
    }

    /**
     * Create an instance of {@link TextureType }
     *
     */
    public TextureType createTextureType() {
        return new TextureType();
    }

    /**
     * Create an instance of {@link PLMXMLType }
     *
     */
    public PLMXMLType createPLMXMLType() {
        return new PLMXMLType();
    }

    /**
     * Create an instance of {@link EntityPropertyGroupType }
     *
     */
    public EntityPropertyGroupType createEntityPropertyGroupType() {
        return new EntityPropertyGroupType();
    }

    /**
     * Create an instance of {@link AttributeLegalOwnerType }
     *
     */
    public AttributeLegalOwnerType createAttributeLegalOwnerType() {
        return new AttributeLegalOwnerType();
    }

    /**
     * Create an instance of {@link PathIsType }
     *
     */
    public PathIsType createPathIsType() {
        return new PathIsType();
    }

    /**
     * Create an instance of {@link WorkflowSignoffProfileType }
     *
     */
    public WorkflowSignoffProfileType createWorkflowSignoffProfileType() {
        return new WorkflowSignoffProfileType();
    }

    /**
     * Create an instance of {@link WarnMessageType }
     *
     */
    public WarnMessageType createWarnMessageType() {
        return new WarnMessageType();
    }

    /**
     * Create an instance of {@link SectionType }
     *
     */
    public SectionType createSectionType() {
        return new SectionType();
    }

    /**
     * Create an instance of {@link CollaborationContextType }
     *
     */
    public CollaborationContextType createCollaborationContextType() {
        return new CollaborationContextType();
    }

    /**
     * Create an instance of {@link GroupByTypeRuleEntryType }
     *
     */
    public GroupByTypeRuleEntryType createGroupByTypeRuleEntryType() {
        return new GroupByTypeRuleEntryType();
    }

    /**
     * Create an instance of {@link MassPropertyType }
     *
     */
    public MassPropertyType createMassPropertyType() {
        return new MassPropertyType();
    }

    /**
     * Create an instance of {@link StatusInfoType }
     *
     */
    public StatusInfoType createStatusInfoType() {
        return new StatusInfoType();
    }

    /**
     * Create an instance of {@link InstanceGraphType }
     *
     */
    public InstanceGraphType createInstanceGraphType() {
        return new InstanceGraphType();
    }

    /**
     * Create an instance of {@link BSplineCurveType }
     *
     */
    public BSplineCurveType createBSplineCurveType() {
        return new BSplineCurveType();
    }

    /**
     * Create an instance of {@link DrawingRevisionType }
     *
     */
    public DrawingRevisionType createDrawingRevisionType() {
        return new DrawingRevisionType();
    }

    /**
     * Create an instance of {@link SuppressionType }
     *
     */
    public SuppressionType createSuppressionType() {
        return new SuppressionType();
    }

    /**
     * Create an instance of {@link BoundType }
     *
     */
    public BoundType createBoundType() {
        return new BoundType();
    }

    /**
     * Create an instance of {@link WorkflowBusinessRuleHandlerType}
     * 
     */
    public WorkflowBusinessRuleHandlerType createWorkflowBusinessRuleHandlerType() {
        return new WorkflowBusinessRuleHandlerType();
    }

    /**
     * Create an instance of {@link IdentifierType}
     * 
     */
    public IdentifierType createIdentifierType() {
        return new IdentifierType();
    }

    /**
     * Create an instance of {@link ProductViewType}
     * 
     */
    public ProductViewType createProductViewType() {
        return new ProductViewType();
    }

    /**
     * Create an instance of {@link DirectionalLightType}
     * 
     */
    public DirectionalLightType createDirectionalLightType() {
        return new DirectionalLightType();
    }

    /**
     * Create an instance of {@link AbsoluteOccurrenceType}
     * 
     */
    public AbsoluteOccurrenceType createAbsoluteOccurrenceType() {
        return new AbsoluteOccurrenceType();
    }

    /**
     * Create an instance of {@link IdContextType}
     * 
     */
    public IdContextType createIdContextType() {
        return new IdContextType();
    }

    /**
     * Create an instance of {@link OccurrenceType}
     * 
     */
    public OccurrenceType createOccurrenceType() {
        return new OccurrenceType();
    }

    /**
     * Create an instance of {@link LatestWorkingRuleEntryType}
     * 
     */
    public LatestWorkingRuleEntryType createLatestWorkingRuleEntryType() {
        return new LatestWorkingRuleEntryType();
    }

    /**
     * Create an instance of {@link SymbolicOccurrenceType}
     * 
     */
    public SymbolicOccurrenceType createSymbolicOccurrenceType() {
        return new SymbolicOccurrenceType();
    }

    /**
     * Create an instance of {@link CircleType}
     * 
     */
    public CircleType createCircleType() {
        return new CircleType();
    }

    /**
     * Create an instance of {@link EnumFeatureType}
     * 
     */
    public EnumFeatureType createEnumFeatureType() {
        return new EnumFeatureType();
    }

    /**
     * Create an instance of {@link PlaneType}
     * 
     */
    public PlaneType createPlaneType() {
        return new PlaneType();
    }

    /**
     * Create an instance of {@link RepresentationType}
     * 
     */
    public RepresentationType createRepresentationType() {
        return new RepresentationType();
    }

    /**
     * Create an instance of {@link GDEInstanceGroupType}
     * 
     */
    public GDEInstanceGroupType createGDEInstanceGroupType() {
        return new GDEInstanceGroupType();
    }

    /**
     * Create an instance of {@link RoleType}
     * 
     */
    public RoleType createRoleType() {
        return new RoleType();
    }

    /**
     * Create an instance of {@link NotType}
     * 
     */
    public NotType createNotType() {
        return new NotType();
    }

    /**
     * Create an instance of {@link CentreOfMassType}
     * 
     */
    public CentreOfMassType createCentreOfMassType() {
        return new CentreOfMassType();
    }

    /**
     * Create an instance of {@link WorkflowActionType}
     * 
     */
    public WorkflowActionType createWorkflowActionType() {
        return new WorkflowActionType();
    }

    /**
     * Create an instance of {@link ChangeOrderType}
     * 
     */
    public ChangeOrderType createChangeOrderType() {
        return new ChangeOrderType();
    }

    /**
     * Create an instance of {@link PropertyFilterType}
     * 
     */
    public PropertyFilterType createPropertyFilterType() {
        return new PropertyFilterType();
    }

    /**
     * Create an instance of {@link DrawingType}
     * 
     */
    public DrawingType createDrawingType() {
        return new DrawingType();
    }

    /**
     * Create an instance of {@link FormType}
     * 
     */
    public FormType createFormType() {
        return new FormType();
    }

    /**
     * Create an instance of {@link TorusType}
     * 
     */
    public TorusType createTorusType() {
        return new TorusType();
    }

    /**
     * Create an instance of {@link PositionalLightType}
     * 
     */
    public PositionalLightType createPositionalLightType() {
        return new PositionalLightType();
    }

    /**
     * Create an instance of {@link DefinitionRelationType}
     * 
     */
    public DefinitionRelationType createDefinitionRelationType() {
        return new DefinitionRelationType();
    }

    /**
     * Create an instance of {@link GeneralRelationType}
     * 
     */
    public GeneralRelationType createGeneralRelationType() {
        return new GeneralRelationType();
    }

    /**
     * Create an instance of {@link TextureDataType}
     * 
     */
    public TextureDataType createTextureDataType() {
        return new TextureDataType();
    }

    /**
     * Create an instance of {@link RevisionRuleType}
     * 
     */
    public RevisionRuleType createRevisionRuleType() {
        return new RevisionRuleType();
    }

    /**
     * Create an instance of {@link ContextRuleEntryType}
     * 
     */
    public ContextRuleEntryType createContextRuleEntryType() {
        return new ContextRuleEntryType();
    }

    /**
     * Create an instance of {@link UserListDataType}
     * 
     */
    public UserListDataType createUserListDataType() {
        return new UserListDataType();
    }

    /**
     * Create an instance of {@link GeometryCompositionType}
     * 
     */
    public GeometryCompositionType createGeometryCompositionType() {
        return new GeometryCompositionType();
    }

    /**
     * Create an instance of {@link OrganisationType}
     * 
     */
    public OrganisationType createOrganisationType() {
        return new OrganisationType();
    }

    /**
     * Create an instance of {@link ZoneFilterType}
     * 
     */
    public ZoneFilterType createZoneFilterType() {
        return new ZoneFilterType();
    }

    /**
     * Create an instance of {@link RequirementRevisionType}
     * 
     */
    public RequirementRevisionType createRequirementRevisionType() {
        return new RequirementRevisionType();
    }

    /**
     * Create an instance of {@link EntityMaterialType}
     * 
     */
    public EntityMaterialType createEntityMaterialType() {
        return new EntityMaterialType();
    }

    /**
     * Create an instance of {@link CheckMessageType}
     * 
     */
    public CheckMessageType createCheckMessageType() {
        return new CheckMessageType();
    }

    /**
     * Create an instance of {@link MaterialType}
     * 
     */
    public MaterialType createMaterialType() {
        return new MaterialType();
    }

    /**
     * Create an instance of {@link ViewType}
     * 
     */
    public ViewType createViewType() {
        return new ViewType();
    }

    /**
     * Create an instance of {@link ProductInstanceType}
     * 
     */
    public ProductInstanceType createProductInstanceType() {
        return new ProductInstanceType();
    }

    /**
     * Create an instance of {@link CylinderType}
     * 
     */
    public CylinderType createCylinderType() {
        return new CylinderType();
    }

    /**
     * Create an instance of {@link ValueWithUnitType}
     * 
     */
    public ValueWithUnitType createValueWithUnitType() {
        return new ValueWithUnitType();
    }

    /**
     * Create an instance of {@link VariantRuleType}
     * 
     */
    public VariantRuleType createVariantRuleType() {
        return new VariantRuleType();
    }

    /**
     * Create an instance of {@link VaultType }
     * 
     */
    public VaultType createVaultType() {
        return new VaultType();
    }

    /**
     * Create an instance of {@link XTRepType }
     * 
     */
    public XTRepType createXTRepType() {
        return new XTRepType();
    }

    /**
     * Create an instance of {@link ThermalExpansionCoefficientType}
     * 
     */
    public ThermalExpansionCoefficientType createThermalExpansionCoefficientType() {
        return new ThermalExpansionCoefficientType();
    }

    /**
     * Create an instance of {@link PoissonsRatioType }
     * 
     */
    public PoissonsRatioType createPoissonsRatioType() {
        return new PoissonsRatioType();
    }

    /**
     * Create an instance of {@link ThermalConductivityType }
     * 
     */
    public ThermalConductivityType createThermalConductivityType() {
        return new ThermalConductivityType();
    }

    /**
     * Create an instance of {@link AddressType }
     * 
     */
    public AddressType createAddressType() {
        return new AddressType();
    }

    /**
     * Create an instance of {@link DataSetType }
     * 
     */
    public DataSetType createDataSetType() {
        return new DataSetType();
    }

    /**
     * Create an instance of {@link CoordinateSystemType }
     * 
     */
    public CoordinateSystemType createCoordinateSystemType() {
        return new CoordinateSystemType();
    }

    /**
     * Create an instance of {@link UltimateStressType }
     * 
     */
    public UltimateStressType createUltimateStressType() {
        return new UltimateStressType();
    }

    /**
     * Create an instance of {@link DesignRevisionViewType }
     * 
     */
    public DesignRevisionViewType createDesignRevisionViewType() {
        return new DesignRevisionViewType();
    }

    /**
     * Create an instance of {@link DensityType }
     * 
     */
    public DensityType createDensityType() {
        return new DensityType();
    }

    /**
     * Create an instance of {@link PlanarZoneType }
     * 
     */
    public PlanarZoneType createPlanarZoneType() {
        return new PlanarZoneType();
    }

    /**
     * Create an instance of {@link WorkflowBusinessRuleType}
     * 
     */
    public WorkflowBusinessRuleType createWorkflowBusinessRuleType() {
        return new WorkflowBusinessRuleType();
    }

    /**
     * Create an instance of {@link EntityTextureType}
     * 
     */
    public EntityTextureType createEntityTextureType() {
        return new EntityTextureType();
    }

    /**
     * Create an instance of {@link ReleaseStatusType}
     * 
     */
    public ReleaseStatusType createReleaseStatusType() {
        return new ReleaseStatusType();
    }

    /**
     * Create an instance of {@link LatestRuleEntryType}
     * 
     */
    public LatestRuleEntryType createLatestRuleEntryType() {
        return new LatestRuleEntryType();
    }

    /**
     * Create an instance of {@link AccessIntentType}
     * 
     */
    public AccessIntentType createAccessIntentType() {
        return new AccessIntentType();
    }

    /**
     * Create an instance of {@link WorkflowProcessType}
     * 
     */
    public WorkflowProcessType createWorkflowProcessType() {
        return new WorkflowProcessType();
    }

    /**
     * Create an instance of {@link ConnectionRevisionType }
     * 
     */
    public ConnectionRevisionType createConnectionRevisionType() {
        return new ConnectionRevisionType();
    }

    /**
     * Create an instance of {@link OccurrenceGroupType }
     * 
     */
    public OccurrenceGroupType createOccurrenceGroupType() {
        return new OccurrenceGroupType();
    }

    /**
     * Create an instance of {@link ChangeRecordGroupType }
     * 
     */
    public ChangeRecordGroupType createChangeRecordGroupType() {
        return new ChangeRecordGroupType();
    }

    /**
     * Create an instance of {@link ExternalFileType }
     * 
     */
    public ExternalFileType createExternalFileType() {
        return new ExternalFileType();
    }

    /**
     * Create an instance of {@link LocatorRefType }
     * 
     */
    public LocatorRefType createLocatorRefType() {
        return new LocatorRefType();
    }

    /**
     * Create an instance of {@link RequirementType }
     * 
     */
    public RequirementType createRequirementType() {
        return new RequirementType();
    }

    /**
     * Create an instance of {@link ValidationResultsType }
     * 
     */
    public ValidationResultsType createValidationResultsType() {
        return new ValidationResultsType();
    }

    /**
     * Create an instance of {@link OrganisationMemberType }
     * 
     */
    public OrganisationMemberType createOrganisationMemberType() {
        return new OrganisationMemberType();
    }

    /**
     * Create an instance of {@link ConditionalStatementType }
     * 
     */
    public ConditionalStatementType createConditionalStatementType() {
        // This is the value type of the If element built by createIf. No element named
        // ConditionalStatement is declared here.
        return new ConditionalStatementType();
    }

    /**
     * Create an instance of {@link PersonType }
     * 
     */
    public PersonType createPersonType() {
        return new PersonType();
    }

    /**
     * Create an instance of {@link AssociatedAttachmentType }
     * 
     */
    public AssociatedAttachmentType createAssociatedAttachmentType() {
        return new AssociatedAttachmentType();
    }

    /**
     * Create an instance of {@link SiteType }
     * 
     */
    public SiteType createSiteType() {
        return new SiteType();
    }

    /**
     * Create an instance of {@link RefPointType }
     * 
     */
    public RefPointType createRefPointType() {
        return new RefPointType();
    }

    /**
     * Create an instance of {@link AttributeRefType }
     * 
     */
    public AttributeRefType createAttributeRefType() {
        return new AttributeRefType();
    }

    /**
     * Create an instance of {@link WorkflowTemplateType }
     * 
     */
    public WorkflowTemplateType createWorkflowTemplateType() {
        return new WorkflowTemplateType();
    }

    /**
     * Create an instance of {@link RangeWithUnitType }
     * 
     */
    public RangeWithUnitType createRangeWithUnitType() {
        return new RangeWithUnitType();
    }

    /**
     * Create an instance of {@link DisciplineLevelType }
     * 
     */
    public DisciplineLevelType createDisciplineLevelType() {
        return new DisciplineLevelType();
    }

    /**
     * Create an instance of {@link PolyLineType }
     * 
     */
    public PolyLineType createPolyLineType() {
        return new PolyLineType();
    }

    /**
     * Create an instance of {@link SerialNumberEffectivityType }
     * 
     */
    public SerialNumberEffectivityType createSerialNumberEffectivityType() {
        return new SerialNumberEffectivityType();
    }

    /**
     * Create an instance of {@link FolderType }
     * 
     */
    public FolderType createFolderType() {
        return new FolderType();
    }

    /**
     * Create an instance of {@link ColourType }
     * 
     */
    public ColourType createColourType() {
        return new ColourType();
    }

    /**
     * Create an instance of {@link ViewControlType }
     * 
     */
    public ViewControlType createViewControlType() {
        return new ViewControlType();
    }

    /**
     * Create an instance of {@link LotEffectivityType }
     * 
     */
    public LotEffectivityType createLotEffectivityType() {
        return new LotEffectivityType();
    }

    /**
     * Create an instance of {@link StructureContextType }
     * 
     */
    public StructureContextType createStructureContextType() {
        return new StructureContextType();
    }

    /**
     * Create an instance of {@link AssociatedDataSetType }
     * 
     */
    public AssociatedDataSetType createAssociatedDataSetType() {
        return new AssociatedDataSetType();
    }

    /**
     * Create an instance of {@link ProximityZoneType }
     * 
     */
    public ProximityZoneType createProximityZoneType() {
        return new ProximityZoneType();
    }

    /**
     * Create an instance of {@link ConeType }
     * 
     */
    public ConeType createConeType() {
        return new ConeType();
    }

    /**
     * Create an instance of {@link LengthPropertyType }
     * 
     */
    public LengthPropertyType createLengthPropertyType() {
        return new LengthPropertyType();
    }

    /**
     * Create an instance of {@link FeatureTreeType }
     * 
     */
    public FeatureTreeType createFeatureTreeType() {
        return new FeatureTreeType();
    }

    /**
     * Create an instance of {@link GroupFilterType }
     * 
     */
    public GroupFilterType createGroupFilterType() {
        return new GroupFilterType();
    }

    /**
     * Create an instance of {@link LayerType }
     * 
     */
    public LayerType createLayerType() {
        return new LayerType();
    }

    /**
     * Create an instance of {@link ModulusOfElasticityType }
     * 
     */
    public ModulusOfElasticityType createModulusOfElasticityType() {
        return new ModulusOfElasticityType();
    }

    /**
     * Create an instance of {@link SurfaceAreaType }
     * 
     */
    public SurfaceAreaType createSurfaceAreaType() {
        return new SurfaceAreaType();
    }

    /**
     * Create an instance of {@link InstanceThreadType }
     * 
     */
    public InstanceThreadType createInstanceThreadType() {
        return new InstanceThreadType();
    }

    /**
     * Create an instance of {@link TransformType }
     * 
     */
    public TransformType createTransformType() {
        return new TransformType();
    }

    /**
     * Create an instance of {@link ErrorMessageType }
     * 
     */
    public ErrorMessageType createErrorMessageType() {
        return new ErrorMessageType();
    }

    /**
     * Create an instance of {@link StatusRuleEntryType }
     * 
     */
    public StatusRuleEntryType createStatusRuleEntryType() {
        return new StatusRuleEntryType();
    }

    /**
     * Create an instance of {@link ProductFamilyType }
     * 
     */
    public ProductFamilyType createProductFamilyType() {
        return new ProductFamilyType();
    }

    /**
     * Create an instance of {@link PreciseRuleEntryType }
     * 
     */
    public PreciseRuleEntryType createPreciseRuleEntryType() {
        return new PreciseRuleEntryType();
    }

    /**
     * Create an instance of {@link AttributeContextType }
     * 
     */
    public AttributeContextType createAttributeContextType() {
        return new AttributeContextType();
    }

    /**
     * Create an instance of {@link BSplineSurfaceType }
     * 
     */
    public BSplineSurfaceType createBSplineSurfaceType() {
        return new BSplineSurfaceType();
    }

    /**
     * Create an instance of {@link ResourcePoolType }
     * 
     */
    public ResourcePoolType createResourcePoolType() {
        return new ResourcePoolType();
    }

    /**
     * Create an instance of {@link UnitType }
     * 
     */
    public UnitType createUnitType() {
        return new UnitType();
    }

    /**
     * Create an instance of {@link DrawingRevisionViewType }
     * 
     */
    public DrawingRevisionViewType createDrawingRevisionViewType() {
        return new DrawingRevisionViewType();
    }

    /**
     * Create an instance of {@link ClosureRuleType }
     * 
     */
    public ClosureRuleType createClosureRuleType() {
        return new ClosureRuleType();
    }

    /**
     * Create an instance of {@link SerialNumberRuleEntryType }
     * 
     */
    public SerialNumberRuleEntryType createSerialNumberRuleEntryType() {
        return new SerialNumberRuleEntryType();
    }

    /**
     * Create an instance of {@link OverrideRuleEntryType }
     * 
     */
    public OverrideRuleEntryType createOverrideRuleEntryType() {
        return new OverrideRuleEntryType();
    }

    /**
     * Create an instance of {@link SPCurveType }
     * 
     */
    public SPCurveType createSPCurveType() {
        return new SPCurveType();
    }

    /**
     * Create an instance of {@link SetFilterType }
     * 
     */
    public SetFilterType createSetFilterType() {
        return new SetFilterType();
    }

    /**
     * Create an instance of {@link DisciplineRelationType }
     * 
     */
    public DisciplineRelationType createDisciplineRelationType() {
        return new DisciplineRelationType();
    }

    /**
     * Create an instance of {@link DesignRevisionType }
     * 
     */
    public DesignRevisionType createDesignRevisionType() {
        return new DesignRevisionType();
    }

    /**
     * Create an instance of {@link VariantConditionType }
     * 
     */
    public VariantConditionType createVariantConditionType() {
        return new VariantConditionType();
    }

    /**
     * Create an instance of {@link OccurrenceControlType }
     * 
     */
    public OccurrenceControlType createOccurrenceControlType() {
        return new OccurrenceControlType();
    }

    /**
     * Create an instance of {@link InstancePathType }
     * 
     */
    public InstancePathType createInstancePathType() {
        return new InstancePathType();
    }

    /**
     * Create an instance of {@link DateRuleEntryType }
     * 
     */
    public DateRuleEntryType createDateRuleEntryType() {
        return new DateRuleEntryType();
    }

    /**
     * Create an instance of {@link RepresentationEntityType }
     * 
     */
    public RepresentationEntityType createRepresentationEntityType() {
        return new RepresentationEntityType();
    }

    /**
     * Create an instance of {@link AndType }
     * 
     */
    public AndType createAndType() {
        return new AndType();
    }

    /**
     * Create an instance of {@link OptionType }
     * 
     */
    public OptionType createOptionType() {
        return new OptionType();
    }

    /**
     * Create an instance of {@link InertiaType }
     * 
     */
    public InertiaType createInertiaType() {
        return new InertiaType();
    }

    /**
     * Create an instance of {@link VisibilityType }
     * 
     */
    public VisibilityType createVisibilityType() {
        return new VisibilityType();
    }

    /**
     * Create an instance of {@link OptionIsType }
     * 
     */
    public OptionIsType createOptionIsType() {
        return new OptionIsType();
    }

    /**
     * Create an instance of {@link SetDefaultType }
     * 
     */
    public SetDefaultType createSetDefaultType() {
        return new SetDefaultType();
    }

    /**
     * Create an instance of {@link TranslucencyType }
     * 
     */
    public TranslucencyType createTranslucencyType() {
        return new TranslucencyType();
    }

    /**
     * Create an instance of {@link ConnectionInstanceType }
     * 
     */
    public ConnectionInstanceType createConnectionInstanceType() {
        return new ConnectionInstanceType();
    }

    /**
     * Create an instance of {@link SpecificHeatCapacityType }
     * 
     */
    public SpecificHeatCapacityType createSpecificHeatCapacityType() {
        return new SpecificHeatCapacityType();
    }

    /**
     * Create an instance of {@link EllipseType }
     * 
     */
    public EllipseType createEllipseType() {
        return new EllipseType();
    }

    /**
     * Create an instance of {@link CompoundRepType }
     * 
     */
    public CompoundRepType createCompoundRepType() {
        return new CompoundRepType();
    }

    /**
     * Create an instance of {@link UserType }
     * 
     */
    public UserType createUserType() {
        return new UserType();
    }

    /**
     * Create an instance of {@link UserDataType }
     * 
     */
    public UserDataType createUserDataType() {
        return new UserDataType();
    }

    /**
     * Create an instance of {@link EntityUserDataType }
     * 
     */
    public EntityUserDataType createEntityUserDataType() {
        return new EntityUserDataType();
    }

    /**
     * Create an instance of {@link DisplayPreferencesType }
     * 
     */
    public DisplayPreferencesType createDisplayPreferencesType() {
        return new DisplayPreferencesType();
    }

    /**
     * Create an instance of {@link VariantDefaultFixedType }
     * 
     */
    public VariantDefaultFixedType createVariantDefaultFixedType() {
        return new VariantDefaultFixedType();
    }

    /**
     * Create an instance of {@link CompositeCurveType }
     * 
     */
    public CompositeCurveType createCompositeCurveType() {
        return new CompositeCurveType();
    }

    /**
     * Create an instance of {@link RepresentedByRelationType }
     * 
     */
    public RepresentedByRelationType createRepresentedByRelationType() {
        return new RepresentedByRelationType();
    }

    /**
     * Create an instance of {@link DisciplineType }
     * 
     */
    public DisciplineType createDisciplineType() {
        return new DisciplineType();
    }

    /**
     * Create an instance of {@link AssociatedFolderType }
     * 
     */
    public AssociatedFolderType createAssociatedFolderType() {
        return new AssociatedFolderType();
    }

    /**
     * Create an instance of {@link MassPropertiesType }
     * 
     */
    public MassPropertiesType createMassPropertiesType() {
        return new MassPropertiesType();
    }

    /**
     * Create an instance of {@link WorkflowProfileRelationType }
     * 
     */
    public WorkflowProfileRelationType createWorkflowProfileRelationType() {
        return new WorkflowProfileRelationType();
    }

    /**
     * Create an instance of {@link ChangeType }
     * 
     */
    public ChangeType createChangeType() {
        return new ChangeType();
    }

    /**
     * Create an instance of {@link GroupRuleEntryType }
     * 
     */
    public GroupRuleEntryType createGroupRuleEntryType() {
        return new GroupRuleEntryType();
    }

    /**
     * Create an instance of {@link GDEInstanceType }
     * 
     */
    public GDEInstanceType createGDEInstanceType() {
        return new GDEInstanceType();
    }

    /**
     * Create an instance of {@link TraceabilityRelationType }
     * 
     */
    public TraceabilityRelationType createTraceabilityRelationType() {
        return new TraceabilityRelationType();
    }

    /**
     * Create an instance of {@link FixType }
     * 
     */
    public FixType createFixType() {
        return new FixType();
    }

    /**
     * Create an instance of {@link ProductDefType }
     * 
     */
    public ProductDefType createProductDefType() {
        return new ProductDefType();
    }

    /**
     * Create an instance of {@link CoordinateSystemDisplayType }
     * 
     */
    public CoordinateSystemDisplayType createCoordinateSystemDisplayType() {
        return new CoordinateSystemDisplayType();
    }

    /**
     * Create an instance of {@link ConstructionGeometryType }
     * 
     */
    public ConstructionGeometryType createConstructionGeometryType() {
        return new ConstructionGeometryType();
    }

    /**
     * Create an instance of {@link ChangeRecordType }
     * 
     */
    public ChangeRecordType createChangeRecordType() {
        return new ChangeRecordType();
    }

    /**
     * Create an instance of {@link WorkingRuleEntryType }
     * 
     */
    public WorkingRuleEntryType createWorkingRuleEntryType() {
        return new WorkingRuleEntryType();
    }

    /**
     * Create an instance of {@link GeneralUnitComponentType }
     * 
     */
    public GeneralUnitComponentType createGeneralUnitComponentType() {
        return new GeneralUnitComponentType();
    }

    /**
     * Create an instance of {@link BoxBoundType }
     * 
     */
    public BoxBoundType createBoxBoundType() {
        return new BoxBoundType();
    }

    /**
     * Create an instance of {@link PerspectiveType }
     * 
     */
    public PerspectiveType createPerspectiveType() {
        return new PerspectiveType();
    }

    /**
     * Create an instance of {@link Texture2DDataType }
     * 
     */
    public Texture2DDataType createTexture2DDataType() {
        return new Texture2DDataType();
    }

    /**
     * Create an instance of {@link ValidationCheckerType }
     * 
     */
    public ValidationCheckerType createValidationCheckerType() {
        return new ValidationCheckerType();
    }

    /**
     * Create an instance of {@link MassPropertyArrayType }
     * 
     */
    public MassPropertyArrayType createMassPropertyArrayType() {
        return new MassPropertyArrayType();
    }

    /**
     * Create an instance of {@link SchemaType }
     * 
     */
    public SchemaType createSchemaType() {
        return new SchemaType();
    }

    /**
     * Create an instance of {@link OptionValueType }
     * 
     */
    public OptionValueType createOptionValueType() {
        return new OptionValueType();
    }

    /**
     * Create an instance of {@link Texture1DType }
     * 
     */
    public Texture1DType createTexture1DType() {
        return new Texture1DType();
    }

    /**
     * Create an instance of {@link MassType }
     * 
     */
    public MassType createMassType() {
        return new MassType();
    }

    /**
     * Create an instance of {@link LoadOptionSearchPathsType }
     * 
     */
    public LoadOptionSearchPathsType createLoadOptionSearchPathsType() {
        return new LoadOptionSearchPathsType();
    }

    /**
     * Create an instance of {@link Texture1DDataType }
     * 
     */
    public Texture1DDataType createTexture1DDataType() {
        return new Texture1DDataType();
    }

    /**
     * Create an instance of {@link AreaType }
     * 
     */
    public AreaType createAreaType() {
        return new AreaType();
    }

    /**
     * Create an instance of {@link TaskType }
     * 
     */
    public TaskType createTaskType() {
        return new TaskType();
    }

    /**
     * Create an instance of {@link DeprecatedCentreOfMassType }
     * 
     */
    public DeprecatedCentreOfMassType createDeprecatedCentreOfMassType() {
        return new DeprecatedCentreOfMassType();
    }

    /**
     * Create an instance of {@link MassPropertyVectorType }
     * 
     */
    public MassPropertyVectorType createMassPropertyVectorType() {
        return new MassPropertyVectorType();
    }

    /**
     * Create an instance of {@link LoadOptionPreferredRepresentationsType }
     * 
     */
    public LoadOptionPreferredRepresentationsType createLoadOptionPreferredRepresentationsType() {
        return new LoadOptionPreferredRepresentationsType();
    }

    /**
     * Create an instance of {@link OrthographicType }
     * 
     */
    public OrthographicType createOrthographicType() {
        return new OrthographicType();
    }

    /**
     * Create an instance of {@link UserEnumDataType }
     * 
     */
    public UserEnumDataType createUserEnumDataType() {
        return new UserEnumDataType();
    }

    /**
     * Create an instance of {@link MomentsOfInertiaType }
     * 
     */
    public MomentsOfInertiaType createMomentsOfInertiaType() {
        return new MomentsOfInertiaType();
    }

    /**
     * Create an instance of {@link DeprecatedVolumeType }
     * 
     */
    public DeprecatedVolumeType createDeprecatedVolumeType() {
        return new DeprecatedVolumeType();
    }

    /**
     * Create an instance of {@link StatementListType }
     * 
     */
    public StatementListType createStatementListType() {
        return new StatementListType();
    }

    /**
     * Create an instance of {@link RelatedItemType }
     * 
     */
    public RelatedItemType createRelatedItemType() {
        return new RelatedItemType();
    }

    /**
     * Create an instance of {@link ReferencePointType }
     * 
     */
    public ReferencePointType createReferencePointType() {
        return new ReferencePointType();
    }

    /**
     * Create an instance of {@link DeprecatedDensityType }
     * 
     */
    public DeprecatedDensityType createDeprecatedDensityType() {
        return new DeprecatedDensityType();
    }

    /**
     * Create an instance of {@link LoadOptionPreferredRepresentationType }
     * 
     */
    public LoadOptionPreferredRepresentationType createLoadOptionPreferredRepresentationType() {
        return new LoadOptionPreferredRepresentationType();
    }

    /**
     * Create an instance of {@link LoadOptionSearchPathType }
     * 
     */
    public LoadOptionSearchPathType createLoadOptionSearchPathType() {
        return new LoadOptionSearchPathType();
    }

    /**
     * Create an instance of {@link UserListElementType }
     * 
     */
    public UserListElementType createUserListElementType() {
        return new UserListElementType();
    }

    /**
     * Create an instance of {@link DisplayControlType }
     * 
     */
    public DisplayControlType createDisplayControlType() {
        return new DisplayControlType();
    }

    /**
     * Create an instance of {@link LoadOptionsType }
     * 
     */
    public LoadOptionsType createLoadOptionsType() {
        return new LoadOptionsType();
    }

    /**
     * Create an instance of {@link ProductsOfInertiaType }
     * 
     */
    public ProductsOfInertiaType createProductsOfInertiaType() {
        return new ProductsOfInertiaType();
    }

    /**
     * Create an instance of {@link ViewPortType }
     * 
     */
    public ViewPortType createViewPortType() {
        return new ViewPortType();
    }

    /**
     * Create an instance of {@link ClosureRuleClauseType }
     * 
     */
    public ClosureRuleClauseType createClosureRuleClauseType() {
        return new ClosureRuleClauseType();
    }

    /**
     * Create an instance of {@link SignoffType }
     * 
     */
    public SignoffType createSignoffType() {
        return new SignoffType();
    }

    /**
     * Create an instance of {@link NormalType }
     * 
     */
    public NormalType createNormalType() {
        return new NormalType();
    }

    /**
     * Create an instance of {@link TextureCoordType }
     * 
     */
    public TextureCoordType createTextureCoordType() {
        return new TextureCoordType();
    }

    /**
     * Create an instance of {@link SphereBoundType }
     * 
     */
    public SphereBoundType createSphereBoundType() {
        return new SphereBoundType();
    }

    /**
     * Create an instance of {@link UserDataElementType }
     * 
     */
    public UserDataElementType createUserDataElementType() {
        return new UserDataElementType();
    }

    /**
     * Create an instance of {@link Texture2DType }
     * 
     */
    public Texture2DType createTexture2DType() {
        return new Texture2DType();
    }

    /**
     * Create an instance of {@link LengthType }
     * 
     */
    public LengthType createLengthType() {
        return new LengthType();
    }

    /**
     * Create an instance of {@link GDEReferenceType }
     * 
     */
    public GDEReferenceType createGDEReferenceType() {
        return new GDEReferenceType();
    }

    /**
     * Create an instance of {@link UnitComponentType }
     * 
     */
    public UnitComponentType createUnitComponentType() {
        return new UnitComponentType();
    }

    /**
     * Create an instance of {@link IncrementalChangeType }
     * 
     */
    public IncrementalChangeType createIncrementalChangeType() {
        return new IncrementalChangeType();
    }

    /**
     * Create an instance of {@link SamplePointsType }
     * 
     */
    public SamplePointsType createSamplePointsType() {
        return new SamplePointsType();
    }

    /**
     * Create an instance of {@link ApplicationRefType }
     * 
     */
    public ApplicationRefType createApplicationRefType() {
        return new ApplicationRefType();
    }

    /**
     * Create an instance of {@link DocumentHeaderType }
     * 
     */
    public DocumentHeaderType createDocumentHeaderType() {
        return new DocumentHeaderType();
    }

    /**
     * Create an instance of {@link MassPropertyRealType }
     * 
     */
    public MassPropertyRealType createMassPropertyRealType() {
        return new MassPropertyRealType();
    }

    /**
     * Create an instance of {@link PositionType }
     * 
     */
    public PositionType createPositionType() {
        return new PositionType();
    }

    /**
     * Create an instance of {@link MarkupType.Html }
     * 
     */
    public MarkupType.Html createMarkupTypeHtml() {
        // Html is a static nested class of MarkupType, so it is built without an enclosing
        // MarkupType instance.
        return new MarkupType.Html();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LatestWorkingRuleEntryType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link LatestWorkingRuleEntryType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "LatestWorkingRuleEntry", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "RuleEntry")
    public JAXBElement<LatestWorkingRuleEntryType> createLatestWorkingRuleEntry(LatestWorkingRuleEntryType value) {
        // The third argument is the scope. Null marks this as a global declaration, matching the
        // annotation, which names no scope.
        return new JAXBElement<LatestWorkingRuleEntryType>(_LatestWorkingRuleEntry_QNAME, LatestWorkingRuleEntryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SymbolicOccurrenceType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link SymbolicOccurrenceType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "SymbolicOccurrence")
    public JAXBElement<SymbolicOccurrenceType> createSymbolicOccurrence(SymbolicOccurrenceType value) {
        // SymbolicOccurrence names no substitution head. It is accepted only where a property
        // refers to this element itself, never in place of Occurrence or AbsoluteOccurrence.
        return new JAXBElement<SymbolicOccurrenceType>(_SymbolicOccurrence_QNAME, SymbolicOccurrenceType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbsoluteOccurrenceType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link AbsoluteOccurrenceType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "AbsoluteOccurrence", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<AbsoluteOccurrenceType> createAbsoluteOccurrence(AbsoluteOccurrenceType value) {
        // AbsoluteOccurrence heads AttribOwner directly, not Occurrence. Occurrence heads Managed,
        // so neither can stand in for the other.
        return new JAXBElement<AbsoluteOccurrenceType>(_AbsoluteOccurrence_QNAME, AbsoluteOccurrenceType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IdContextType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link IdContextType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "IdContext", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<IdContextType> createIdContext(IdContextType value) {
        return new JAXBElement<IdContextType>(_IdContext_QNAME, IdContextType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OccurrenceType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link OccurrenceType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Occurrence", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<OccurrenceType> createOccurrence(OccurrenceType value) {
        // Occurrence is a Managed member, so it is also a Properties and AttribOwner member.
        return new JAXBElement<OccurrenceType>(_Occurrence_QNAME, OccurrenceType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IdentifierType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Identifier", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "Managed")
    public JAXBElement<IdentifierType> createIdentifier(IdentifierType value) {
        return new JAXBElement<IdentifierType>(_Identifier_QNAME, IdentifierType.class,
                                               null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProductViewType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "ProductView", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "ConfigurationView")
    public JAXBElement<ProductViewType> createProductView(ProductViewType value) {
        // The global ProductView stands in for ConfigurationView, which heads AttribOwner. Under
        // StructureDefBase the scoped declaration, which has no head, applies instead.
        return new JAXBElement<ProductViewType>(_ProductView_QNAME, ProductViewType.class,
                                                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DirectionalLightType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "DirectionalLight", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "LightSource")
    public JAXBElement<DirectionalLightType> createDirectionalLight(DirectionalLightType value) {
        return new JAXBElement<DirectionalLightType>(_DirectionalLight_QNAME,
                                                     DirectionalLightType.class, null,
                                                     value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WorkflowBusinessRuleHandlerType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "WorkflowBusinessRuleHandler", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "AttribOwner")
    public JAXBElement<WorkflowBusinessRuleHandlerType> createWorkflowBusinessRuleHandler(WorkflowBusinessRuleHandlerType value) {
        return new JAXBElement<WorkflowBusinessRuleHandlerType>(_WorkflowBusinessRuleHandler_QNAME,
                                                                WorkflowBusinessRuleHandlerType.class,
                                                                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BoundType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Bound", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "Zone")
    public JAXBElement<BoundType> createBound(BoundType value) {
        return new JAXBElement<BoundType>(_Bound_QNAME, BoundType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BSplineCurveType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "BSplineCurve", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "Curve")
    public JAXBElement<BSplineCurveType> createBSplineCurve(BSplineCurveType value) {
        return new JAXBElement<BSplineCurveType>(_BSplineCurve_QNAME,
                                                 BSplineCurveType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DrawingRevisionType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "DrawingRevision", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "StructureRevision")
    public JAXBElement<DrawingRevisionType> createDrawingRevision(DrawingRevisionType value) {
        return new JAXBElement<DrawingRevisionType>(_DrawingRevision_QNAME,
                                                    DrawingRevisionType.class, null,
                                                    value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SuppressionType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Suppression", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "Property")
    public JAXBElement<SuppressionType> createSuppression(SuppressionType value) {
        return new JAXBElement<SuppressionType>(_Suppression_QNAME,
                                                SuppressionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PropertyFilterType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "PropertyFilter", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "OccurrenceFilter")
    public JAXBElement<PropertyFilterType> createPropertyFilter(PropertyFilterType value) {
        return new JAXBElement<PropertyFilterType>(_PropertyFilter_QNAME,
                                                   PropertyFilterType.class, null,
                                                   value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MarkupType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Markup", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "Attribute")
    public JAXBElement<MarkupType> createMarkup(MarkupType value) {
        return new JAXBElement<MarkupType>(_Markup_QNAME, MarkupType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StructureRevisionBase }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "StructureRevision", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "Managed")
    public JAXBElement<StructureRevisionBase> createStructureRevision(StructureRevisionBase value) {
        // DrawingRevision, RequirementRevision, ProductRevision, OccurrenceControlRevision,
        // DesignRevision and ConnectionRevision stand in for StructureRevision.
        return new JAXBElement<StructureRevisionBase>(_StructureRevision_QNAME,
                                                      StructureRevisionBase.class,
                                                      null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NotType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Not", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "LogicalExpression")
    public JAXBElement<NotType> createNot(NotType value) {
        return new JAXBElement<NotType>(_Not_QNAME, NotType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CentreOfMassType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "CentreOfMass", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "Property")
    public JAXBElement<CentreOfMassType> createCentreOfMass(CentreOfMassType value) {
        return new JAXBElement<CentreOfMassType>(_CentreOfMass_QNAME,
                                                 CentreOfMassType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RoleType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Role", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "AttribOwner")
    public JAXBElement<RoleType> createRole(RoleType value) {
        return new JAXBElement<RoleType>(_Role_QNAME, RoleType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeOrderType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "ChangeOrder", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "Structure")
    public JAXBElement<ChangeOrderType> createChangeOrder(ChangeOrderType value) {
        return new JAXBElement<ChangeOrderType>(_ChangeOrder_QNAME, ChangeOrderType.class,
                                                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WorkflowActionType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "WorkflowAction", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "AttribOwner")
    public JAXBElement<WorkflowActionType> createWorkflowAction(WorkflowActionType value) {
        return new JAXBElement<WorkflowActionType>(_WorkflowAction_QNAME,
                                                   WorkflowActionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RepresentationType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Representation", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "Properties")
    public JAXBElement<RepresentationType> createRepresentation(RepresentationType value) {
        return new JAXBElement<RepresentationType>(_Representation_QNAME,
                                                   RepresentationType.class, null,
                                                   value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GDEInstanceGroupType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "GDEInstanceGroup", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "Managed")
    public JAXBElement<GDEInstanceGroupType> createGDEInstanceGroup(GDEInstanceGroupType value) {
        return new JAXBElement<GDEInstanceGroupType>(_GDEInstanceGroup_QNAME,
                                                     GDEInstanceGroupType.class, null,
                                                     value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CircleType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Circle", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "Curve")
    public JAXBElement<CircleType> createCircle(CircleType value) {
        return new JAXBElement<CircleType>(_Circle_QNAME, CircleType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnumFeatureType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "EnumFeature", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "Feature")
    public JAXBElement<EnumFeatureType> createEnumFeature(EnumFeatureType value) {
        return new JAXBElement<EnumFeatureType>(_EnumFeature_QNAME,
                                                EnumFeatureType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PlaneType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Plane", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "Surface")
    public JAXBElement<PlaneType> createPlane(PlaneType value) {
        return new JAXBElement<PlaneType>(_Plane_QNAME, PlaneType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContextRuleEntryType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "ContextRuleEntry", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "RuleEntry")
    public JAXBElement<ContextRuleEntryType> createContextRuleEntry(ContextRuleEntryType value) {
        return new JAXBElement<ContextRuleEntryType>(_ContextRuleEntry_QNAME,
                                                     ContextRuleEntryType.class, null,
                                                     value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntityRefBase }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "EntityRef")
    public JAXBElement<EntityRefBase> createEntityRef(EntityRefBase value) {
        // EntityRef is a root with no head. GUIDRef, LocatorRef and AttributeRef stand in for it.
        return new JAXBElement<EntityRefBase>(_EntityRef_QNAME, EntityRefBase.class,
                                              null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserListDataType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "UserList", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "Attribute")
    public JAXBElement<UserListDataType> createUserList(UserListDataType value) {
        return new JAXBElement<UserListDataType>(_UserList_QNAME,
                                                 UserListDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RevisionRuleType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "RevisionRule", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "AttribOwner")
    public JAXBElement<RevisionRuleType> createRevisionRule(RevisionRuleType value) {
        return new JAXBElement<RevisionRuleType>(_RevisionRule_QNAME,
                                                 RevisionRuleType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TextureDataType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "TextureData", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "AttribOwner")
    public JAXBElement<TextureDataType> createTextureData(TextureDataType value) {
        return new JAXBElement<TextureDataType>(_TextureData_QNAME,
                                                TextureDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PositionalLightType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "PositionalLight", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "LightSource")
    public JAXBElement<PositionalLightType> createPositionalLight(PositionalLightType value) {
        return new JAXBElement<PositionalLightType>(_PositionalLight_QNAME,
                                                    PositionalLightType.class, null,
                                                    value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DefinitionRelationType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "DefinitionRelation", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "GeneralRelation")
    public JAXBElement<DefinitionRelationType> createDefinitionRelation(DefinitionRelationType value) {
        return new JAXBElement<DefinitionRelationType>(_DefinitionRelation_QNAME,
                                                       DefinitionRelationType.class,
                                                       null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PropertiesBase }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Properties", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "AttribOwner")
    public JAXBElement<PropertiesBase> createProperties(PropertiesBase value) {
        // Properties heads AttribOwner. Representation and CompoundRep name Properties directly
        // and skip Managed, so they are AttribOwner members without being Managed members.
        return new JAXBElement<PropertiesBase>(_Properties_QNAME, PropertiesBase.class,
                                               null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StructureViewType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "StructureView", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "Managed")
    public JAXBElement<StructureViewType> createStructureView(StructureViewType value) {
        return new JAXBElement<StructureViewType>(_StructureView_QNAME,
                                                  StructureViewType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DrawingType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Drawing", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "Structure")
    public JAXBElement<DrawingType> createDrawing(DrawingType value) {
        return new JAXBElement<DrawingType>(_Drawing_QNAME, DrawingType.class, null,
                                            value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TorusType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Torus", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "Surface")
    public JAXBElement<TorusType> createTorus(TorusType value) {
        return new JAXBElement<TorusType>(_Torus_QNAME, TorusType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FormType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Form", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "Managed")
    public JAXBElement<FormType> createForm(FormType value) {
        return new JAXBElement<FormType>(_Form_QNAME, FormType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VaultType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "Vault", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "AttribOwner")
    public JAXBElement<VaultType> createVault(VaultType value) {
        return new JAXBElement<VaultType>(_Vault_QNAME, VaultType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OccurrenceFilterBase }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "OccurrenceFilter", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    substitutionHeadName = "AttribOwner")
    public JAXBElement<OccurrenceFilterBase> createOccurrenceFilter(OccurrenceFilterBase value) {
        // PropertyFilter, ZoneFilter, SetFilter and GroupFilter stand in for OccurrenceFilter,
        // which heads AttribOwner.
        return new JAXBElement<OccurrenceFilterBase>(_OccurrenceFilter_QNAME,
                                                     OccurrenceFilterBase.class, null,
                                                     value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XTRepType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema",
                    name = "XTRep", substitutionHeadNamespace =
                    "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName =
                    "InternalRep")
    public JAXBElement<XTRepType> createXTRep(XTRepType value) {
        return new JAXBElement<XTRepType>(_XTRep_QNAME, XTRepType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ThermalExpansionCoefficientType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ThermalExpansionCoefficientType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ThermalExpansionCoefficient", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<ThermalExpansionCoefficientType> createThermalExpansionCoefficient(ThermalExpansionCoefficientType value) {
        return new JAXBElement<ThermalExpansionCoefficientType>(_ThermalExpansionCoefficient_QNAME, ThermalExpansionCoefficientType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ValueWithUnitType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ValueWithUnitType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ValueWithUnit", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<ValueWithUnitType> createValueWithUnit(ValueWithUnitType value) {
        return new JAXBElement<ValueWithUnitType>(_ValueWithUnit_QNAME, ValueWithUnitType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StructureUsageBase }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link StructureUsageBase }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "StructureUsage", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<StructureUsageBase> createStructureUsage(StructureUsageBase value) {
        return new JAXBElement<StructureUsageBase>(_StructureUsage_QNAME, StructureUsageBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CylinderType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link CylinderType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Cylinder", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Surface")
    public JAXBElement<CylinderType> createCylinder(CylinderType value) {
        return new JAXBElement<CylinderType>(_Cylinder_QNAME, CylinderType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VariantRuleType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link VariantRuleType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "VariantRule", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "ConfigRule")
    public JAXBElement<VariantRuleType> createVariantRule(VariantRuleType value) {
        // VariantRule stands in for ConfigRule, which stands in for Managed.
        return new JAXBElement<VariantRuleType>(_VariantRule_QNAME, VariantRuleType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MaterialType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link MaterialType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Material", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<MaterialType> createMaterial(MaterialType value) {
        return new JAXBElement<MaterialType>(_Material_QNAME, MaterialType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ViewType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ViewType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "View", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<ViewType> createView(ViewType value) {
        return new JAXBElement<ViewType>(_View_QNAME, ViewType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProductInstanceType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ProductInstanceType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ProductInstance", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Instance")
    public JAXBElement<ProductInstanceType> createProductInstance(ProductInstanceType value) {
        return new JAXBElement<ProductInstanceType>(_ProductInstance_QNAME, ProductInstanceType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GeometryCompositionType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link GeometryCompositionType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "GeometryComposition")
    public JAXBElement<GeometryCompositionType> createGeometryComposition(GeometryCompositionType value) {
        // GeometryComposition has no substitution head. It is accepted only where a property names
        // this element directly.
        return new JAXBElement<GeometryCompositionType>(_GeometryComposition_QNAME, GeometryCompositionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ZoneFilterType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ZoneFilterType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ZoneFilter", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "OccurrenceFilter")
    public JAXBElement<ZoneFilterType> createZoneFilter(ZoneFilterType value) {
        return new JAXBElement<ZoneFilterType>(_ZoneFilter_QNAME, ZoneFilterType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequirementRevisionType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RequirementRevisionType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "RequirementRevision", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureRevision")
    public JAXBElement<RequirementRevisionType> createRequirementRevision(RequirementRevisionType value) {
        return new JAXBElement<RequirementRevisionType>(_RequirementRevision_QNAME, RequirementRevisionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntityMaterialType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link EntityMaterialType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "EntityMaterial", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<EntityMaterialType> createEntityMaterial(EntityMaterialType value) {
        return new JAXBElement<EntityMaterialType>(_EntityMaterial_QNAME, EntityMaterialType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckMessageType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link CheckMessageType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "CheckMessage", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Message")
    public JAXBElement<CheckMessageType> createCheckMessage(CheckMessageType value) {
        return new JAXBElement<CheckMessageType>(_CheckMessage_QNAME, CheckMessageType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OrganisationType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link OrganisationType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Organisation", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Owner")
    public JAXBElement<OrganisationType> createOrganisation(OrganisationType value) {
        return new JAXBElement<OrganisationType>(_Organisation_QNAME, OrganisationType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InformMessageType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link InformMessageType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "InformMessage", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Message")
    public JAXBElement<InformMessageType> createInformMessage(InformMessageType value) {
        return new JAXBElement<InformMessageType>(_InformMessage_QNAME, InformMessageType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SchemaInfoType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link SchemaInfoType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "SchemaInfo")
    public JAXBElement<SchemaInfoType> createSchemaInfo(SchemaInfoType value) {
        return new JAXBElement<SchemaInfoType>(_SchemaInfo_QNAME, SchemaInfoType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConnectionRevisionViewType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ConnectionRevisionViewType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ConnectionRevisionView", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureRevisionView")
    public JAXBElement<ConnectionRevisionViewType> createConnectionRevisionView(ConnectionRevisionViewType value) {
        return new JAXBElement<ConnectionRevisionViewType>(_ConnectionRevisionView_QNAME, ConnectionRevisionViewType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckoutType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link CheckoutType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Checkout", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "CheckoutStatus")
    public JAXBElement<CheckoutType> createCheckout(CheckoutType value) {
        // Checkout stands in for CheckoutStatus, which heads AttribOwner.
        return new JAXBElement<CheckoutType>(_Checkout_QNAME, CheckoutType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SphereType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link SphereType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Sphere", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Surface")
    public JAXBElement<SphereType> createSphere(SphereType value) {
        return new JAXBElement<SphereType>(_Sphere_QNAME, SphereType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DesignType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DesignType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Design", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Structure")
    public JAXBElement<DesignType> createDesign(DesignType value) {
        return new JAXBElement<DesignType>(_Design_QNAME, DesignType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProductRevisionViewType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ProductRevisionViewType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ProductRevisionView", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureRevisionView")
    public JAXBElement<ProductRevisionViewType> createProductRevisionView(ProductRevisionViewType value) {
        return new JAXBElement<ProductRevisionViewType>(_ProductRevisionView_QNAME, ProductRevisionViewType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProductType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ProductType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Product", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Structure")
    public JAXBElement<ProductType> createProduct(ProductType value) {
        return new JAXBElement<ProductType>(_Product_QNAME, ProductType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AccessControlBase }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link AccessControlBase }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "AccessControl", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<AccessControlBase> createAccessControl(AccessControlBase value) {
        return new JAXBElement<AccessControlBase>(_AccessControl_QNAME, AccessControlBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UltimateElongationType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link UltimateElongationType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "UltimateElongation", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<UltimateElongationType> createUltimateElongation(UltimateElongationType value) {
        return new JAXBElement<UltimateElongationType>(_UltimateElongation_QNAME, UltimateElongationType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProductRevisionType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ProductRevisionType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ProductRevision", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureRevision")
    public JAXBElement<ProductRevisionType> createProductRevision(ProductRevisionType value) {
        return new JAXBElement<ProductRevisionType>(_ProductRevision_QNAME, ProductRevisionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FeatureBase }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link FeatureBase }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Feature", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "GDE")
    public JAXBElement<FeatureBase> createFeature(FeatureBase value) {
        // EnumFeature stands in for Feature, Feature for GDE, and GDE for Managed.
        return new JAXBElement<FeatureBase>(_Feature_QNAME, FeatureBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OwnerBase }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link OwnerBase }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Owner", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<OwnerBase> createOwner(OwnerBase value) {
        // Organisation, User, Person and Site stand in for Owner, which heads AttribOwner.
        return new JAXBElement<OwnerBase>(_Owner_QNAME, OwnerBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OrType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link OrType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Or", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "LogicalExpression")
    public JAXBElement<OrType> createOr(OrType value) {
        return new JAXBElement<OrType>(_Or_QNAME, OrType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PropertyGroupType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link PropertyGroupType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "PropertyGroup", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<PropertyGroupType> createPropertyGroup(PropertyGroupType value) {
        return new JAXBElement<PropertyGroupType>(_PropertyGroup_QNAME, PropertyGroupType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DateEffectivityType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DateEffectivityType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "DateEffectivity", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Effectivity")
    public JAXBElement<DateEffectivityType> createDateEffectivity(DateEffectivityType value) {
        return new JAXBElement<DateEffectivityType>(_DateEffectivity_QNAME, DateEffectivityType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntityBase }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link EntityBase }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Entity", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<EntityBase> createEntity(EntityBase value) {
        // Entity heads AttribOwner and is in turn the head for Surface, Curve, Point, Geometry and
        // ConstructionGeometry. Concrete shapes are therefore two steps below Entity.
        return new JAXBElement<EntityBase>(_Entity_QNAME, EntityBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DerivedType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link DerivedType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Derived", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Statement")
    public JAXBElement<DerivedType> createDerived(DerivedType value) {
        return new JAXBElement<DerivedType>(_Derived_QNAME, DerivedType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LinkBase }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link LinkBase }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Link", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "GDE")
    public JAXBElement<LinkBase> createLink(LinkBase value) {
        return new JAXBElement<LinkBase>(_Link_QNAME, LinkBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProductDependencyType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ProductDependencyType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ProductDependency", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Connection")
    public JAXBElement<ProductDependencyType> createProductDependency(ProductDependencyType value) {
        // ProductDependency stands in for Connection. Connection stands in for Structure, and
        // Structure for Managed.
        return new JAXBElement<ProductDependencyType>(_ProductDependency_QNAME, ProductDependencyType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VariantDefaultDerivedType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link VariantDefaultDerivedType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "VariantDefaultDerived", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "VariantDefault")
    public JAXBElement<VariantDefaultDerivedType> createVariantDefaultDerived(VariantDefaultDerivedType value) {
        return new JAXBElement<VariantDefaultDerivedType>(_VariantDefaultDerived_QNAME, VariantDefaultDerivedType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConfigurationRuleType }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ConfigurationRuleType }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ConfigurationRule", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<ConfigurationRuleType> createConfigurationRule(ConfigurationRuleType value) {
        return new JAXBElement<ConfigurationRuleType>(_ConfigurationRule_QNAME, ConfigurationRuleType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Line", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Curve")
    public JAXBElement<LineType> createLine(LineType value) {
        return new JAXBElement<LineType>(_Line_QNAME, LineType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Project", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<ProjectType> createProject(ProjectType value) {
        return new JAXBElement<ProjectType>(_Project_QNAME, ProjectType.class, null, value);
    }

    /**
     * Part and ProductRevisionView both wrap ProductRevisionViewType, and both belong to the
     * StructureRevisionView substitution group. After unmarshalling, the value class is identical
     * for the two, so only getName() tells a Part from a ProductRevisionView. Choosing this method
     * or createProductRevisionView decides which tag is written.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Part", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureRevisionView")
    public JAXBElement<ProductRevisionViewType> createPart(ProductRevisionViewType value) {
        return new JAXBElement<ProductRevisionViewType>(_Part_QNAME, ProductRevisionViewType.class, null, value);
    }

    /**
     * VariantRuleCheck has no head, so it belongs to no group and stands in for nothing.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "VariantRuleCheck")
    public JAXBElement<VariantRuleCheckType> createVariantRuleCheck(VariantRuleCheckType value) {
        return new JAXBElement<VariantRuleCheckType>(_VariantRuleCheck_QNAME, VariantRuleCheckType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "AssociatedForm", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Attribute")
    public JAXBElement<AssociatedFormType> createAssociatedForm(AssociatedFormType value) {
        return new JAXBElement<AssociatedFormType>(_AssociatedForm_QNAME, AssociatedFormType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "InstancePathRoot", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<InstancePathRootType> createInstancePathRoot(InstancePathRootType value) {
        return new JAXBElement<InstancePathRootType>(_InstancePathRoot_QNAME, InstancePathRootType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Volume", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<VolumeType> createVolume(VolumeType value) {
        return new JAXBElement<VolumeType>(_Volume_QNAME, VolumeType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "PointDisplay", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<PointDisplayType> createPointDisplay(PointDisplayType value) {
        return new JAXBElement<PointDisplayType>(_PointDisplay_QNAME, PointDisplayType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "LineDisplay", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<LineDisplayType> createLineDisplay(LineDisplayType value) {
        return new JAXBElement<LineDisplayType>(_LineDisplay_QNAME, LineDisplayType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Status", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<StatusBase> createStatus(StatusBase value) {
        return new JAXBElement<StatusBase>(_Status_QNAME, StatusBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "WorkflowHandler", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<WorkflowHandlerType> createWorkflowHandler(WorkflowHandlerType value) {
        return new JAXBElement<WorkflowHandlerType>(_WorkflowHandler_QNAME, WorkflowHandlerType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ConfigurationContext", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<ConfigurationContextType> createConfigurationContext(ConfigurationContextType value) {
        return new JAXBElement<ConfigurationContextType>(_ConfigurationContext_QNAME, ConfigurationContextType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "PathIs", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "LogicalExpression")
    public JAXBElement<PathIsType> createPathIs(PathIsType value) {
        return new JAXBElement<PathIsType>(_PathIs_QNAME, PathIsType.class, null, value);
    }

    /**
     * AttributeLegalOwner has no head, despite the similar name to AttribOwner, and is not a
     * member of that group.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "AttributeLegalOwner")
    public JAXBElement<AttributeLegalOwnerType> createAttributeLegalOwner(AttributeLegalOwnerType value) {
        return new JAXBElement<AttributeLegalOwnerType>(_AttributeLegalOwner_QNAME, AttributeLegalOwnerType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "LogicalExpression", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Expression")
    public JAXBElement<LogicalExpressionBase> createLogicalExpression(LogicalExpressionBase value) {
        return new JAXBElement<LogicalExpressionBase>(_LogicalExpression_QNAME, LogicalExpressionBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "StructureRevisionView", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<StructureRevisionViewBase> createStructureRevisionView(StructureRevisionViewBase value) {
        // ConnectionRevisionView, ProductRevisionView, Part, DrawingRevisionView and
        // DesignRevisionView stand in for StructureRevisionView.
        return new JAXBElement<StructureRevisionViewBase>(_StructureRevisionView_QNAME, StructureRevisionViewBase.class, null, value);
    }

    /**
     * PLMXML has no head and no scope. It is a plain global element, which is what lets it be a
     * document's top element. To write a PLMXMLType as the root, wrap it here so the marshaller
     * has an element name.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "PLMXML")
    public JAXBElement<PLMXMLType> createPLMXML(PLMXMLType value) {
        return new JAXBElement<PLMXMLType>(_PLMXML_QNAME, PLMXMLType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "EntityPropertyGroup", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<EntityPropertyGroupType> createEntityPropertyGroup(EntityPropertyGroupType value) {
        return new JAXBElement<EntityPropertyGroupType>(_EntityPropertyGroup_QNAME, EntityPropertyGroupType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ConfigurationView", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<ConfigurationViewType> createConfigurationView(ConfigurationViewType value) {
        return new JAXBElement<ConfigurationViewType>(_ConfigurationView_QNAME, ConfigurationViewType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "YieldStress", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<YieldStressType> createYieldStress(YieldStressType value) {
        return new JAXBElement<YieldStressType>(_YieldStress_QNAME, YieldStressType.class, null, value);
    }

    /**
     * Plane, Torus, Cylinder, Sphere, Cone and BSplineSurface stand in for Surface. Through
     * Surface they also stand in for Entity and AttribOwner.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Surface", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Entity")
    public JAXBElement<SurfaceBase> createSurface(SurfaceBase value) {
        return new JAXBElement<SurfaceBase>(_Surface_QNAME, SurfaceBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ConfiguredOccurrenceGroup", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<ConfiguredOccurrenceGroupType> createConfiguredOccurrenceGroup(ConfiguredOccurrenceGroupType value) {
        return new JAXBElement<ConfiguredOccurrenceGroupType>(_ConfiguredOccurrenceGroup_QNAME, ConfiguredOccurrenceGroupType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Texture", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<TextureType> createTexture(TextureType value) {
        return new JAXBElement<TextureType>(_Texture_QNAME, TextureType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Set", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Statement")
    public JAXBElement<SetType> createSet(SetType value) {
        return new JAXBElement<SetType>(_Set_QNAME, SetType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "GUIDRef", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "EntityRef")
    public JAXBElement<GUIDRefType> createGUIDRef(GUIDRefType value) {
        return new JAXBElement<GUIDRefType>(_GUIDRef_QNAME, GUIDRefType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ProductStructureView", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureView")
    public JAXBElement<ProductStructureViewType> createProductStructureView(ProductStructureViewType value) {
        // ProductStructureView stands in for StructureView, which is a Managed member.
        return new JAXBElement<ProductStructureViewType>(_ProductStructureView_QNAME, ProductStructureViewType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "OccurrenceControlRevision", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureRevision")
    public JAXBElement<OccurrenceControlRevisionType> createOccurrenceControlRevision(OccurrenceControlRevisionType value) {
        return new JAXBElement<OccurrenceControlRevisionType>(_OccurrenceControlRevision_QNAME, OccurrenceControlRevisionType.class, null, value);
    }

    /**
     * Attribute is a separate root with no head. Markup, UserList, AssociatedForm,
     * AssociatedFolder, EntityUserData, UserData, MassProperties, ValidationResults and
     * AssociatedDataSet belong to it. Despite the similar name, none of them counts as an
     * AttribOwner.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Attribute")
    public JAXBElement<AttributeBase> createAttribute(AttributeBase value) {
        return new JAXBElement<AttributeBase>(_Attribute_QNAME, AttributeBase.class, null, value);
    }

    /**
     * ProductInstance, CompositionInstance, ConnectionInstance and GDEInstance stand in for
     * Instance, which stands in for StructureUsage.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Instance", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureUsage")
    public JAXBElement<InstanceBase> createInstance(InstanceBase value) {
        return new JAXBElement<InstanceBase>(_Instance_QNAME, InstanceBase.class, null, value);
    }

    /**
     * Managed sits under Properties, which sits under AttribOwner, so anything in the Managed
     * group is also an AttribOwner. Worked chain: ProductInstance → Instance → StructureUsage →
     * Managed → Properties → AttribOwner. That is five substitution steps, so a ProductInstance is
     * accepted wherever an AttribOwner element is allowed.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Managed", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Properties")
    public JAXBElement<ManagedBase> createManaged(ManagedBase value) {
        return new JAXBElement<ManagedBase>(_Managed_QNAME, ManagedBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "InstanceGraph")
    public JAXBElement<InstanceGraphType> createInstanceGraph(InstanceGraphType value) {
        return new JAXBElement<InstanceGraphType>(_InstanceGraph_QNAME, InstanceGraphType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "MassProperty", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<MassPropertyType> createMassProperty(MassPropertyType value) {
        return new JAXBElement<MassPropertyType>(_MassProperty_QNAME, MassPropertyType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "StatusInfo", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Status")
    public JAXBElement<StatusInfoType> createStatusInfo(StatusInfoType value) {
        // StatusInfo stands in for Status, which heads AttribOwner.
        return new JAXBElement<StatusInfoType>(_StatusInfo_QNAME, StatusInfoType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "WarnMessage", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Message")
    public JAXBElement<WarnMessageType> createWarnMessage(WarnMessageType value) {
        return new JAXBElement<WarnMessageType>(_WarnMessage_QNAME, WarnMessageType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Connection", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Structure")
    public JAXBElement<ConnectionBase> createConnection(ConnectionBase value) {
        return new JAXBElement<ConnectionBase>(_Connection_QNAME, ConnectionBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "CollaborationContext", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<CollaborationContextType> createCollaborationContext(CollaborationContextType value) {
        return new JAXBElement<CollaborationContextType>(_CollaborationContext_QNAME, CollaborationContextType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GroupByTypeRuleEntryType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "GroupByTypeRuleEntry", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "RuleEntry")
    public JAXBElement<GroupByTypeRuleEntryType> createGroupByTypeRuleEntry(GroupByTypeRuleEntryType value) {
        return new JAXBElement<GroupByTypeRuleEntryType>(_GroupByTypeRuleEntry_QNAME, GroupByTypeRuleEntryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SectionType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Section", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<SectionType> createSection(SectionType value) {
        // This global Section heads AttribOwner. The StructureDefBase-scoped declaration reuses
        // the same QName without a head.
        return new JAXBElement<SectionType>(_Section_QNAME, SectionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WorkflowSignoffProfileType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "WorkflowSignoffProfile", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<WorkflowSignoffProfileType> createWorkflowSignoffProfile(WorkflowSignoffProfileType value) {
        return new JAXBElement<WorkflowSignoffProfileType>(_WorkflowSignoffProfile_QNAME, WorkflowSignoffProfileType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckoutStatusBase }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "CheckoutStatus", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<CheckoutStatusBase> createCheckoutStatus(CheckoutStatusBase value) {
        return new JAXBElement<CheckoutStatusBase>(_CheckoutStatus_QNAME, CheckoutStatusBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StatementBase }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Statement")
    public JAXBElement<StatementBase> createStatement(StatementBase value) {
        // Statement is a root with no head. Set, Derived, Fix, SetDefault, If and Message name it
        // as head. Message is itself a head for CheckMessage, InformMessage, WarnMessage and
        // ErrorMessage, so an ErrorMessage is accepted where a Statement is, two steps up.
        return new JAXBElement<StatementBase>(_Statement_QNAME, StatementBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OverrideRuleEntryType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "OverrideRuleEntry", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "RuleEntry")
    public JAXBElement<OverrideRuleEntryType> createOverrideRuleEntry(OverrideRuleEntryType value) {
        return new JAXBElement<OverrideRuleEntryType>(_OverrideRuleEntry_QNAME, OverrideRuleEntryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DisciplineRelationType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "DisciplineRelation")
    public JAXBElement<DisciplineRelationType> createDisciplineRelation(DisciplineRelationType value) {
        return new JAXBElement<DisciplineRelationType>(_DisciplineRelation_QNAME, DisciplineRelationType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SPCurveType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "SPCurve", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Curve")
    public JAXBElement<SPCurveType> createSPCurve(SPCurveType value) {
        return new JAXBElement<SPCurveType>(_SPCurve_QNAME, SPCurveType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetFilterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "SetFilter", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "OccurrenceFilter")
    public JAXBElement<SetFilterType> createSetFilter(SetFilterType value) {
        return new JAXBElement<SetFilterType>(_SetFilter_QNAME, SetFilterType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ClosureRuleType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ClosureRule", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<ClosureRuleType> createClosureRule(ClosureRuleType value) {
        return new JAXBElement<ClosureRuleType>(_ClosureRule_QNAME, ClosureRuleType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SerialNumberRuleEntryType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "SerialNumberRuleEntry", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "RuleEntry")
    public JAXBElement<SerialNumberRuleEntryType> createSerialNumberRuleEntry(SerialNumberRuleEntryType value) {
        return new JAXBElement<SerialNumberRuleEntryType>(_SerialNumberRuleEntry_QNAME, SerialNumberRuleEntryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DrawingRevisionViewType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "DrawingRevisionView", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureRevisionView")
    public JAXBElement<DrawingRevisionViewType> createDrawingRevisionView(DrawingRevisionViewType value) {
        return new JAXBElement<DrawingRevisionViewType>(_DrawingRevisionView_QNAME, DrawingRevisionViewType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResourcePoolType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ResourcePool", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<ResourcePoolType> createResourcePool(ResourcePoolType value) {
        return new JAXBElement<ResourcePoolType>(_ResourcePool_QNAME, ResourcePoolType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttributeClassBase }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "AttributeClass")
    public JAXBElement<AttributeClassBase> createAttributeClass(AttributeClassBase value) {
        return new JAXBElement<AttributeClassBase>(_AttributeClass_QNAME, AttributeClassBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnitType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Unit", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<UnitType> createUnit(UnitType value) {
        return new JAXBElement<UnitType>(_Unit_QNAME, UnitType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PreciseRuleEntryType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "PreciseRuleEntry", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "RuleEntry")
    public JAXBElement<PreciseRuleEntryType> createPreciseRuleEntry(PreciseRuleEntryType value) {
        return new JAXBElement<PreciseRuleEntryType>(_PreciseRuleEntry_QNAME, PreciseRuleEntryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttributeContextType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "AttributeContext")
    public JAXBElement<AttributeContextType> createAttributeContext(AttributeContextType value) {
        return new JAXBElement<AttributeContextType>(_AttributeContext_QNAME, AttributeContextType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProductFamilyType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ProductFamily", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<ProductFamilyType> createProductFamily(ProductFamilyType value) {
        return new JAXBElement<ProductFamilyType>(_ProductFamily_QNAME, ProductFamilyType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BSplineSurfaceType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "BSplineSurface", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Surface")
    public JAXBElement<BSplineSurfaceType> createBSplineSurface(BSplineSurfaceType value) {
        return new JAXBElement<BSplineSurfaceType>(_BSplineSurface_QNAME, BSplineSurfaceType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OptionType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Option", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<OptionType> createOption(OptionType value) {
        return new JAXBElement<OptionType>(_Option_QNAME, OptionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InertiaType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Inertia", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<InertiaType> createInertia(InertiaType value) {
        return new JAXBElement<InertiaType>(_Inertia_QNAME, InertiaType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VisibilityType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Visibility", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<VisibilityType> createVisibility(VisibilityType value) {
        return new JAXBElement<VisibilityType>(_Visibility_QNAME, VisibilityType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OptionIsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "OptionIs", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "LogicalExpression")
    public JAXBElement<OptionIsType> createOptionIs(OptionIsType value) {
        return new JAXBElement<OptionIsType>(_OptionIs_QNAME, OptionIsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetDefaultType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "SetDefault", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Statement")
    public JAXBElement<SetDefaultType> createSetDefault(SetDefaultType value) {
        return new JAXBElement<SetDefaultType>(_SetDefault_QNAME, SetDefaultType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TranslucencyType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Translucency", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<TranslucencyType> createTranslucency(TranslucencyType value) {
        return new JAXBElement<TranslucencyType>(_Translucency_QNAME, TranslucencyType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VariantDefaultBase }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "VariantDefault")
    public JAXBElement<VariantDefaultBase> createVariantDefault(VariantDefaultBase value) {
        // VariantDefault is a root with no head. VariantDefaultDerived and VariantDefaultFixed are
        // its members. The plain Derived element belongs to the Statement group and has no link to
        // this one.
        return new JAXBElement<VariantDefaultBase>(_VariantDefault_QNAME, VariantDefaultBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RepresentationEntityType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "RepresentationEntity", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<RepresentationEntityType> createRepresentationEntity(RepresentationEntityType value) {
        return new JAXBElement<RepresentationEntityType>(_RepresentationEntity_QNAME, RepresentationEntityType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AndType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "And", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "LogicalExpression")
    public JAXBElement<AndType> createAnd(AndType value) {
        return new JAXBElement<AndType>(_And_QNAME, AndType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VariantConditionType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "VariantCondition")
    public JAXBElement<VariantConditionType> createVariantCondition(VariantConditionType value) {
        return new JAXBElement<VariantConditionType>(_VariantCondition_QNAME, VariantConditionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OccurrenceControlType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "OccurrenceControl", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Structure")
    public JAXBElement<OccurrenceControlType> createOccurrenceControl(OccurrenceControlType value) {
        return new JAXBElement<OccurrenceControlType>(_OccurrenceControl_QNAME, OccurrenceControlType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InstancePathType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "InstancePath", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<InstancePathType> createInstancePath(InstancePathType value) {
        return new JAXBElement<InstancePathType>(_InstancePath_QNAME, InstancePathType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DateRuleEntryType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "DateRuleEntry", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "RuleEntry")
    public JAXBElement<DateRuleEntryType> createDateRuleEntry(DateRuleEntryType value) {
        return new JAXBElement<DateRuleEntryType>(_DateRuleEntry_QNAME, DateRuleEntryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EffectivityType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Effectivity", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<EffectivityType> createEffectivity(EffectivityType value) {
        // DateEffectivity, LotEffectivity and SerialNumberEffectivity stand in for Effectivity.
        return new JAXBElement<EffectivityType>(_Effectivity_QNAME, EffectivityType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DesignRevisionType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "DesignRevision", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureRevision")
    public JAXBElement<DesignRevisionType> createDesignRevision(DesignRevisionType value) {
        return new JAXBElement<DesignRevisionType>(_DesignRevision_QNAME, DesignRevisionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompositeCurveType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "CompositeCurve", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Curve")
    public JAXBElement<CompositeCurveType> createCompositeCurve(CompositeCurveType value) {
        return new JAXBElement<CompositeCurveType>(_CompositeCurve_QNAME, CompositeCurveType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RepresentedByRelationType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "RepresentedByRelation", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "GeneralRelation")
    public JAXBElement<RepresentedByRelationType> createRepresentedByRelation(RepresentedByRelationType value) {
        return new JAXBElement<RepresentedByRelationType>(_RepresentedByRelation_QNAME, RepresentedByRelationType.class, null, value);
    }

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
		// ProductDef stands in for StructureDef. StructureDef heads AttribOwner directly, not
		// Managed, so a ProductDef is not a Managed member.
		return new JAXBElement<ProductDefType>(_ProductDef_QNAME, ProductDefType.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<RuleEntryBase>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "RuleEntry")
	public JAXBElement<RuleEntryBase> createRuleEntry(RuleEntryBase value) {
		// RuleEntry is a root with no head. LatestWorkingRuleEntry, ContextRuleEntry,
		// GroupByTypeRuleEntry, OverrideRuleEntry, SerialNumberRuleEntry, PreciseRuleEntry,
		// DateRuleEntry, WorkingRuleEntry, GroupRuleEntry, LatestRuleEntry and StatusRuleEntry all
		// name it as head.
		return new JAXBElement<RuleEntryBase>(_RuleEntry_QNAME, RuleEntryBase.class, null, value);
	}

	/**
	 * Create an instance of JAXBElement<LightSourceBase>
	 * @param value The instance that will be bound to the created JAXBElement
	 * @return The created JAXBElement
	 */
	@XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "LightSource")
	public JAXBElement<LightSourceBase> createLightSource(LightSourceBase value) {
		// LightSource is a root with no head. DirectionalLight and PositionalLight are its
		// members.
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
		// This global form has head Entity. Inside StructureDefBase the scoped form created by
		// createStructureDefBaseConstructionGeometry is matched instead.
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
		// DefinitionRelation, RepresentedByRelation and TraceabilityRelation stand in for
		// GeneralRelation, which is a Managed member.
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
		// RefPoint is the only member of the Point group declared here.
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
		// InternalRep is a root with no head. XTRep and FeatureTree are its members.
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
		// Bound, PlanarZone and ProximityZone stand in for Zone, which heads AttribOwner.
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
		// AccessIntent stands in for AccessControl, which in turn heads AttribOwner: two steps.
		return new JAXBElement<AccessIntentType>(_AccessIntent_QNAME, AccessIntentType.class, null, value);
	}

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "WorkflowProcess", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<WorkflowProcessType> createWorkflowProcess(WorkflowProcessType value) {
        // The diamond takes the type argument from the return type. The class literal is still
        // needed because JAXB reads the declared type at run time, where the generic argument is
        // erased.
        return new JAXBElement<>(_WorkflowProcess_QNAME, WorkflowProcessType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "WorkflowBusinessRule", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<WorkflowBusinessRuleType> createWorkflowBusinessRule(WorkflowBusinessRuleType value) {
        return new JAXBElement<>(_WorkflowBusinessRule_QNAME, WorkflowBusinessRuleType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "EntityTexture", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<EntityTextureType> createEntityTexture(EntityTextureType value) {
        return new JAXBElement<>(_EntityTexture_QNAME, EntityTextureType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "StructureDef", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<StructureDefBase> createStructureDef(StructureDefBase value) {
        return new JAXBElement<>(_StructureDef_QNAME, StructureDefBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "DesignRevisionView", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureRevisionView")
    public JAXBElement<DesignRevisionViewType> createDesignRevisionView(DesignRevisionViewType value) {
        return new JAXBElement<>(_DesignRevisionView_QNAME, DesignRevisionViewType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "GDE", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<GDEBase> createGDE(GDEBase value) {
        return new JAXBElement<>(_GDE_QNAME, GDEBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "PlanarZone", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Zone")
    public JAXBElement<PlanarZoneType> createPlanarZone(PlanarZoneType value) {
        return new JAXBElement<>(_PlanarZone_QNAME, PlanarZoneType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Density", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<DensityType> createDensity(DensityType value) {
        return new JAXBElement<>(_Density_QNAME, DensityType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ThermalConductivity", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<ThermalConductivityType> createThermalConductivity(ThermalConductivityType value) {
        return new JAXBElement<>(_ThermalConductivity_QNAME, ThermalConductivityType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "PoissonsRatio", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<PoissonsRatioType> createPoissonsRatio(PoissonsRatioType value) {
        return new JAXBElement<>(_PoissonsRatio_QNAME, PoissonsRatioType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "CoordinateSystem", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Geometry")
    public JAXBElement<CoordinateSystemType> createCoordinateSystem(CoordinateSystemType value) {
        return new JAXBElement<>(_CoordinateSystem_QNAME, CoordinateSystemType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "UltimateStress", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<UltimateStressType> createUltimateStress(UltimateStressType value) {
        return new JAXBElement<>(_UltimateStress_QNAME, UltimateStressType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Address", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<AddressType> createAddress(AddressType value) {
        return new JAXBElement<>(_Address_QNAME, AddressType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "DataSet", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<DataSetType> createDataSet(DataSetType value) {
        return new JAXBElement<>(_DataSet_QNAME, DataSetType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "OrganisationMember", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<OrganisationMemberType> createOrganisationMember(OrganisationMemberType value) {
        return new JAXBElement<>(_OrganisationMember_QNAME, OrganisationMemberType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "AssociatedAttachment", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<AssociatedAttachmentType> createAssociatedAttachment(AssociatedAttachmentType value) {
        return new JAXBElement<>(_AssociatedAttachment_QNAME, AssociatedAttachmentType.class, null, value);
    }

    /**
     * The If element wraps ConditionalStatementType; the method is named after the element, not
     * the type. It is a Statement member, so it is accepted wherever a Statement is.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "If", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Statement")
    public JAXBElement<ConditionalStatementType> createIf(ConditionalStatementType value) {
        return new JAXBElement<>(_If_QNAME, ConditionalStatementType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Person", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Owner")
    public JAXBElement<PersonType> createPerson(PersonType value) {
        return new JAXBElement<>(_Person_QNAME, PersonType.class, null, value);
    }

    /**
     * AttribOwner is declared with no substitution head, so it is the top of the widest group in
     * this class. Properties, Entity, Owner, Zone, Property, Effectivity, OccurrenceFilter,
     * StructureDef and many others name it as head. Changing its name or namespace detaches all of
     * them from every property that accepts an AttribOwner.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "AttribOwner")
    public JAXBElement<AttribOwnerBase> createAttribOwner(AttribOwnerBase value) {
        return new JAXBElement<>(_AttribOwner_QNAME, AttribOwnerBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ValidationResults", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Attribute")
    public JAXBElement<ValidationResultsType> createValidationResults(ValidationResultsType value) {
        return new JAXBElement<>(_ValidationResults_QNAME, ValidationResultsType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "LocatorRef", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "EntityRef")
    public JAXBElement<LocatorRefType> createLocatorRef(LocatorRefType value) {
        return new JAXBElement<>(_LocatorRef_QNAME, LocatorRefType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Requirement", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Structure")
    public JAXBElement<RequirementType> createRequirement(RequirementType value) {
        return new JAXBElement<>(_Requirement_QNAME, RequirementType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "OccurrenceGroup", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<OccurrenceGroupType> createOccurrenceGroup(OccurrenceGroupType value) {
        return new JAXBElement<>(_OccurrenceGroup_QNAME, OccurrenceGroupType.class, null, value);
    }

    /**
     * Line, Circle, Ellipse, BSplineCurve, SPCurve, PolyLine and CompositeCurve stand in for
     * Curve, and through it for Entity.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Curve", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Entity")
    public JAXBElement<CurveBase> createCurve(CurveBase value) {
        return new JAXBElement<>(_Curve_QNAME, CurveBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ConnectionRevision", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureRevision")
    public JAXBElement<ConnectionRevisionType> createConnectionRevision(ConnectionRevisionType value) {
        return new JAXBElement<>(_ConnectionRevision_QNAME, ConnectionRevisionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ExternalFile", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<ExternalFileType> createExternalFile(ExternalFileType value) {
        return new JAXBElement<>(_ExternalFile_QNAME, ExternalFileType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ChangeRecordGroup", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<ChangeRecordGroupType> createChangeRecordGroup(ChangeRecordGroupType value) {
        return new JAXBElement<>(_ChangeRecordGroup_QNAME, ChangeRecordGroupType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "AssociatedDataSet", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Attribute")
    public JAXBElement<AssociatedDataSetType> createAssociatedDataSet(AssociatedDataSetType value) {
        return new JAXBElement<>(_AssociatedDataSet_QNAME, AssociatedDataSetType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Structure", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<StructureBase> createStructure(StructureBase value) {
        // ChangeOrder, Drawing, Design, Product, Requirement, Connection and OccurrenceControl
        // stand in for Structure.
        return new JAXBElement<>(_Structure_QNAME, StructureBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Property", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<PropertyBase> createProperty(PropertyBase value) {
        // Property heads AttribOwner. Material values such as Density, PoissonsRatio and
        // YieldStress belong here, along with display settings such as Colour, Layer and
        // Translucency. The declared class is PropertyBase; when the value passed is a subclass,
        // JAXB records the actual type with xsi:type on output.
        return new JAXBElement<>(_Property_QNAME, PropertyBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "LotEffectivity", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Effectivity")
    public JAXBElement<LotEffectivityType> createLotEffectivity(LotEffectivityType value) {
        return new JAXBElement<>(_LotEffectivity_QNAME, LotEffectivityType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "StructureContext", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<StructureContextType> createStructureContext(StructureContextType value) {
        return new JAXBElement<>(_StructureContext_QNAME, StructureContextType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ViewControl")
    public JAXBElement<ViewControlType> createViewControl(ViewControlType value) {
        // The global ViewControl has no head. A scoped twin exists for StructureDefBase content.
        return new JAXBElement<>(_ViewControl_QNAME, ViewControlType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "PolyLine", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Curve")
    public JAXBElement<PolyLineType> createPolyLine(PolyLineType value) {
        return new JAXBElement<>(_PolyLine_QNAME, PolyLineType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "SerialNumberEffectivity", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Effectivity")
    public JAXBElement<SerialNumberEffectivityType> createSerialNumberEffectivity(SerialNumberEffectivityType value) {
        return new JAXBElement<>(_SerialNumberEffectivity_QNAME, SerialNumberEffectivityType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "DisciplineLevel")
    public JAXBElement<DisciplineLevelType> createDisciplineLevel(DisciplineLevelType value) {
        return new JAXBElement<>(_DisciplineLevel_QNAME, DisciplineLevelType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Colour", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<ColourType> createColour(ColourType value) {
        return new JAXBElement<ColourType>(_Colour_QNAME, ColourType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Folder", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<FolderType> createFolder(FolderType value) {
        return new JAXBElement<FolderType>(_Folder_QNAME, FolderType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "RefPoint", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Point")
    public JAXBElement<RefPointType> createRefPoint(RefPointType value) {
        return new JAXBElement<RefPointType>(_RefPoint_QNAME, RefPointType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Site", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Owner")
    public JAXBElement<SiteType> createSite(SiteType value) {
        return new JAXBElement<SiteType>(_Site_QNAME, SiteType.class, null, value);
    }

    /**
     * Operand is the root of the expression group. It has no head, so it cannot appear where an
     * AttribOwner or Statement is expected.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Operand")
    public JAXBElement<OperandBase> createOperand(OperandBase value) {
        return new JAXBElement<OperandBase>(_Operand_QNAME, OperandBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "RangeWithUnit", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<RangeWithUnitType> createRangeWithUnit(RangeWithUnitType value) {
        return new JAXBElement<RangeWithUnitType>(_RangeWithUnit_QNAME, RangeWithUnitType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "AttributeRef", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "EntityRef")
    public JAXBElement<AttributeRefType> createAttributeRef(AttributeRefType value) {
        return new JAXBElement<AttributeRefType>(_AttributeRef_QNAME, AttributeRefType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "WorkflowTemplate", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<WorkflowTemplateType> createWorkflowTemplate(WorkflowTemplateType value) {
        return new JAXBElement<WorkflowTemplateType>(_WorkflowTemplate_QNAME, WorkflowTemplateType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "InstanceThread", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<InstanceThreadType> createInstanceThread(InstanceThreadType value) {
        return new JAXBElement<InstanceThreadType>(_InstanceThread_QNAME, InstanceThreadType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "SurfaceArea", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<SurfaceAreaType> createSurfaceArea(SurfaceAreaType value) {
        return new JAXBElement<SurfaceAreaType>(_SurfaceArea_QNAME, SurfaceAreaType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "StatusRuleEntry", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "RuleEntry")
    public JAXBElement<StatusRuleEntryType> createStatusRuleEntry(StatusRuleEntryType value) {
        return new JAXBElement<StatusRuleEntryType>(_StatusRuleEntry_QNAME, StatusRuleEntryType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Transform")
    public JAXBElement<TransformType> createTransform(TransformType value) {
        return new JAXBElement<TransformType>(_Transform_QNAME, TransformType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ErrorMessage", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Message")
    public JAXBElement<ErrorMessageType> createErrorMessage(ErrorMessageType value) {
        return new JAXBElement<ErrorMessageType>(_ErrorMessage_QNAME, ErrorMessageType.class, null, value);
    }

    /**
     * CoordinateSystem is the only member of the Geometry group declared here.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Geometry", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Entity")
    public JAXBElement<GeometryBase> createGeometry(GeometryBase value) {
        return new JAXBElement<GeometryBase>(_Geometry_QNAME, GeometryBase.class, null, value);
    }

    /**
     * Expression stands in for Operand, and LogicalExpression stands in for Expression. And, Or,
     * Not, PathIs and OptionIs stand in for LogicalExpression. So an And element is valid in an
     * Operand position, three steps up.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Expression", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Operand")
    public JAXBElement<ExpressionBase> createExpression(ExpressionBase value) {
        return new JAXBElement<ExpressionBase>(_Expression_QNAME, ExpressionBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ModulusOfElasticity", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<ModulusOfElasticityType> createModulusOfElasticity(ModulusOfElasticityType value) {
        return new JAXBElement<ModulusOfElasticityType>(_ModulusOfElasticity_QNAME, ModulusOfElasticityType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "GroupFilter", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "OccurrenceFilter")
    public JAXBElement<GroupFilterType> createGroupFilter(GroupFilterType value) {
        return new JAXBElement<GroupFilterType>(_GroupFilter_QNAME, GroupFilterType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Layer", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<LayerType> createLayer(LayerType value) {
        return new JAXBElement<LayerType>(_Layer_QNAME, LayerType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Cone", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Surface")
    public JAXBElement<ConeType> createCone(ConeType value) {
        return new JAXBElement<ConeType>(_Cone_QNAME, ConeType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ProximityZone", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Zone")
    public JAXBElement<ProximityZoneType> createProximityZone(ProximityZoneType value) {
        return new JAXBElement<ProximityZoneType>(_ProximityZone_QNAME, ProximityZoneType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "LengthProperty", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Property")
    public JAXBElement<LengthPropertyType> createLengthProperty(LengthPropertyType value) {
        return new JAXBElement<LengthPropertyType>(_LengthProperty_QNAME, LengthPropertyType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "FeatureTree", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "InternalRep")
    public JAXBElement<FeatureTreeType> createFeatureTree(FeatureTreeType value) {
        return new JAXBElement<FeatureTreeType>(_FeatureTree_QNAME, FeatureTreeType.class, null, value);
    }

    /**
     * These five methods redeclare names that also exist as global elements, but here with scope
     * StructureDefBase. Inside StructureDefBase content JAXB matches the scoped declaration before
     * the global one. So a ConstructionGeometry child of a StructureDefBase is built here with no
     * substitution head, while elsewhere createConstructionGeometry applies with head Entity.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ConstructionGeometry", scope = StructureDefBase.class)
    public JAXBElement<ConstructionGeometryType> createStructureDefBaseConstructionGeometry(ConstructionGeometryType value) {
        // The third argument must be the same class as the annotation's scope. Passing null here
        // would produce a globally scoped element that no longer matches this declaration.
        return new JAXBElement<ConstructionGeometryType>(_ConstructionGeometry_QNAME, ConstructionGeometryType.class, StructureDefBase.class, value);
    }

    /**
     * Section is also declared globally in createSection, with head AttribOwner. Both declarations
     * share _Section_QNAME, so renaming its local part moves both at once.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Section", scope = StructureDefBase.class)
    public JAXBElement<SectionType> createStructureDefBaseSection(SectionType value) {
        return new JAXBElement<SectionType>(_Section_QNAME, SectionType.class, StructureDefBase.class, value);
    }

    /**
     * DisplayControl has no global declaration in this class, so it is recognised only as a child
     * of StructureDefBase. The constant carries the scope in its Java name, but its local part is
     * plain "DisplayControl".
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "DisplayControl", scope = StructureDefBase.class)
    public JAXBElement<DisplayControlType> createStructureDefBaseDisplayControl(DisplayControlType value) {
        return new JAXBElement<DisplayControlType>(_StructureDefBaseDisplayControl_QNAME, DisplayControlType.class, StructureDefBase.class, value);
    }

    /**
     * The global ProductView declaration in createProductView has head ConfigurationView. This
     * scoped one has none, so within StructureDefBase a ProductView does not stand in for
     * ConfigurationView.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ProductView", scope = StructureDefBase.class)
    public JAXBElement<ProductViewType> createStructureDefBaseProductView(ProductViewType value) {
        return new JAXBElement<ProductViewType>(_ProductView_QNAME, ProductViewType.class, StructureDefBase.class, value);
    }

    /**
     * ViewControl is declared globally in createViewControl as well. This scoped form is the one
     * matched when the parent is a StructureDefBase.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ViewControl", scope = StructureDefBase.class)
    public JAXBElement<ViewControlType> createStructureDefBaseViewControl(ViewControlType value) {
        return new JAXBElement<ViewControlType>(_ViewControl_QNAME, ViewControlType.class, StructureDefBase.class, value);
    }

    /**
     * The base-unit children Ampere, Mole, Candela, Metre, Kilogram, Second and Kelvin are
     * declared only with scope UnitType, and all seven wrap UnitComponentType. The QName alone
     * says which base unit a component is: an Ampere element and a Kelvin element carry values of
     * the same class. Reusing the wrong constant in one of these methods silently writes a
     * different unit.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Ampere", scope = UnitType.class)
    public JAXBElement<UnitComponentType> createUnitTypeAmpere(UnitComponentType value) {
        return new JAXBElement<UnitComponentType>(_UnitTypeAmpere_QNAME, UnitComponentType.class, UnitType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Mole", scope = UnitType.class)
    public JAXBElement<UnitComponentType> createUnitTypeMole(UnitComponentType value) {
        return new JAXBElement<UnitComponentType>(_UnitTypeMole_QNAME, UnitComponentType.class, UnitType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Candela", scope = UnitType.class)
    public JAXBElement<UnitComponentType> createUnitTypeCandela(UnitComponentType value) {
        return new JAXBElement<UnitComponentType>(_UnitTypeCandela_QNAME, UnitComponentType.class, UnitType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Metre", scope = UnitType.class)
    public JAXBElement<UnitComponentType> createUnitTypeMetre(UnitComponentType value) {
        return new JAXBElement<UnitComponentType>(_UnitTypeMetre_QNAME, UnitComponentType.class, UnitType.class, value);
    }

    /**
     * GeneralUnit is the one unit child with its own value type, GeneralUnitComponentType. The
     * other scoped unit children take UnitComponentType.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "GeneralUnit", scope = UnitType.class)
    public JAXBElement<GeneralUnitComponentType> createUnitTypeGeneralUnit(GeneralUnitComponentType value) {
        return new JAXBElement<GeneralUnitComponentType>(_UnitTypeGeneralUnit_QNAME, GeneralUnitComponentType.class, UnitType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Kilogram", scope = UnitType.class)
    public JAXBElement<UnitComponentType> createUnitTypeKilogram(UnitComponentType value) {
        return new JAXBElement<UnitComponentType>(_UnitTypeKilogram_QNAME, UnitComponentType.class, UnitType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Second", scope = UnitType.class)
    public JAXBElement<UnitComponentType> createUnitTypeSecond(UnitComponentType value) {
        return new JAXBElement<UnitComponentType>(_UnitTypeSecond_QNAME, UnitComponentType.class, UnitType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Kelvin", scope = UnitType.class)
    public JAXBElement<UnitComponentType> createUnitTypeKelvin(UnitComponentType value) {
        return new JAXBElement<UnitComponentType>(_UnitTypeKelvin_QNAME, UnitComponentType.class, UnitType.class, value);
    }

    /**
     * IncrementalChangeDelete and IncrementalChangeAdd both wrap IncrementalChangeType and are
     * both scoped to ChangeOrderType. The element name is therefore the only record of whether a
     * change adds or deletes. Callers must branch on getName() of the JAXBElement, not on the
     * class of its value, and swapping the QName in either method reverses the meaning of every
     * change written.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "IncrementalChangeDelete", scope = ChangeOrderType.class)
    public JAXBElement<IncrementalChangeType> createChangeOrderTypeIncrementalChangeDelete(IncrementalChangeType value) {
        return new JAXBElement<IncrementalChangeType>(_ChangeOrderTypeIncrementalChangeDelete_QNAME, IncrementalChangeType.class, ChangeOrderType.class, value);
    }

    /**
     * Same value type and scope as createChangeOrderTypeIncrementalChangeDelete. Only
     * _ChangeOrderTypeIncrementalChangeAdd_QNAME marks this element as an addition.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "IncrementalChangeAdd", scope = ChangeOrderType.class)
    public JAXBElement<IncrementalChangeType> createChangeOrderTypeIncrementalChangeAdd(IncrementalChangeType value) {
        return new JAXBElement<IncrementalChangeType>(_ChangeOrderTypeIncrementalChangeAdd_QNAME, IncrementalChangeType.class, ChangeOrderType.class, value);
    }

    /**
     * Header is declared only with scope PLMXMLType; there is no global Header element here. It is
     * recognised only directly inside PLMXMLType content.
     */
    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Header", scope = PLMXMLType.class)
    public JAXBElement<DocumentHeaderType> createPLMXMLTypeHeader(DocumentHeaderType value) {
        return new JAXBElement<DocumentHeaderType>(_PLMXMLTypeHeader_QNAME, DocumentHeaderType.class, PLMXMLType.class, value);
    }

}

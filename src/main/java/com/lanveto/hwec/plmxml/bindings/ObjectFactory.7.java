package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/*
 * Factory methods that wrap PLMXML element types in JAXBElement instances, each tied to its
 * qualified element name.
 */
@XmlRegistry
public class ObjectFactory {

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

}

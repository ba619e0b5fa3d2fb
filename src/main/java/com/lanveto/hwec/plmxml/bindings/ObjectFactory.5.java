package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory methods that wrap PLMXML element types in JAXBElement instances, using QName constants
 * kept for each element.
 */
@XmlRegistry
public class ObjectFactory {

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

}

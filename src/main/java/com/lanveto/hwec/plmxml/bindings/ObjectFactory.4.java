package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Holds the qualified-name constants and the factory methods that wrap PLMXML bound types
 * in JAXBElement instances.
 */
@XmlRegistry
public class ObjectFactory {
    private final static QName _Identifier_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Identifier");
    private final static QName _ProductView_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "ProductView");
    private final static QName _DirectionalLight_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "DirectionalLight");
    private final static QName _WorkflowBusinessRuleHandler_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "WorkflowBusinessRuleHandler");
    private final static QName _Bound_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Bound");
    private final static QName _BSplineCurve_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "BSplineCurve");
    private final static QName _DrawingRevision_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "DrawingRevision");
    private final static QName _Suppression_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Suppression");
    private final static QName _PropertyFilter_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "PropertyFilter");
    private final static QName _Markup_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Markup");
    private final static QName _StructureRevision_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "StructureRevision");
    private final static QName _Not_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Not");
    private final static QName _CentreOfMass_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "CentreOfMass");
    private final static QName _Role_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Role");
    private final static QName _ChangeOrder_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "ChangeOrder");
    private final static QName _WorkflowAction_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "WorkflowAction");
    private final static QName _Representation_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Representation");
    private final static QName _GDEInstanceGroup_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "GDEInstanceGroup");
    private final static QName _Circle_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Circle");
    private final static QName _EnumFeature_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "EnumFeature");
    private final static QName _Plane_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Plane");
    private final static QName _ContextRuleEntry_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "ContextRuleEntry");
    private final static QName _EntityRef_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "EntityRef");
    private final static QName _UserList_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "UserList");
    private final static QName _RevisionRule_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "RevisionRule");
    private final static QName _TextureData_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "TextureData");
    private final static QName _PositionalLight_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "PositionalLight");
    private final static QName _DefinitionRelation_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "DefinitionRelation");
    private final static QName _Properties_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Properties");
    private final static QName _StructureView_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "StructureView");
    private final static QName _Drawing_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Drawing");
    private final static QName _Torus_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Torus");
    private final static QName _Form_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Form");
    private final static QName _Vault_QNAME =
        new QName("http://www.plmxml.org/Schemas/PLMXMLSchema",
                  "Vault");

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

}

package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.lanveto.hwec.plmxml.bindings package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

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

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Line", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Curve")
    public JAXBElement<LineType> createLine(LineType value) {
        return new JAXBElement<LineType>(_Line_QNAME, LineType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Project", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Managed")
    public JAXBElement<ProjectType> createProject(ProjectType value) {
        return new JAXBElement<ProjectType>(_Project_QNAME, ProjectType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Part", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureRevisionView")
    public JAXBElement<ProductRevisionViewType> createPart(ProductRevisionViewType value) {
        return new JAXBElement<ProductRevisionViewType>(_Part_QNAME, ProductRevisionViewType.class, null, value);
    }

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
        return new JAXBElement<StructureRevisionViewBase>(_StructureRevisionView_QNAME, StructureRevisionViewBase.class, null, value);
    }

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
        return new JAXBElement<ProductStructureViewType>(_ProductStructureView_QNAME, ProductStructureViewType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "OccurrenceControlRevision", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureRevision")
    public JAXBElement<OccurrenceControlRevisionType> createOccurrenceControlRevision(OccurrenceControlRevisionType value) {
        return new JAXBElement<OccurrenceControlRevisionType>(_OccurrenceControlRevision_QNAME, OccurrenceControlRevisionType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Attribute")
    public JAXBElement<AttributeBase> createAttribute(AttributeBase value) {
        return new JAXBElement<AttributeBase>(_Attribute_QNAME, AttributeBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Instance", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "StructureUsage")
    public JAXBElement<InstanceBase> createInstance(InstanceBase value) {
        return new JAXBElement<InstanceBase>(_Instance_QNAME, InstanceBase.class, null, value);
    }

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

}

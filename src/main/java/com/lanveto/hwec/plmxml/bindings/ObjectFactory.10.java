package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/*
 * Holds the element qualified names and the factory methods that wrap PLMXML
 * types in JAXBElement instances.
 */
@XmlRegistry
public class ObjectFactory {

    private static final javax.xml.namespace.QName _ProductView_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ProductView");
    private static final javax.xml.namespace.QName _Section_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Section");
    private static final javax.xml.namespace.QName _ConstructionGeometry_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ConstructionGeometry");
    private static final javax.xml.namespace.QName _ViewControl_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ViewControl");
    private static final javax.xml.namespace.QName _Colour_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Colour");
    private static final javax.xml.namespace.QName _Folder_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Folder");
    private static final javax.xml.namespace.QName _RefPoint_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "RefPoint");
    private static final javax.xml.namespace.QName _Site_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Site");
    private static final javax.xml.namespace.QName _Operand_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Operand");
    private static final javax.xml.namespace.QName _RangeWithUnit_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "RangeWithUnit");
    private static final javax.xml.namespace.QName _AttributeRef_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AttributeRef");
    private static final javax.xml.namespace.QName _WorkflowTemplate_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkflowTemplate");
    private static final javax.xml.namespace.QName _InstanceThread_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "InstanceThread");
    private static final javax.xml.namespace.QName _SurfaceArea_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "SurfaceArea");
    private static final javax.xml.namespace.QName _StatusRuleEntry_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "StatusRuleEntry");
    private static final javax.xml.namespace.QName _Transform_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Transform");
    private static final javax.xml.namespace.QName _ErrorMessage_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ErrorMessage");
    private static final javax.xml.namespace.QName _Geometry_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Geometry");
    private static final javax.xml.namespace.QName _Expression_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Expression");
    private static final javax.xml.namespace.QName _ModulusOfElasticity_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ModulusOfElasticity");
    private static final javax.xml.namespace.QName _GroupFilter_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GroupFilter");
    private static final javax.xml.namespace.QName _Layer_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Layer");
    private static final javax.xml.namespace.QName _Cone_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Cone");
    private static final javax.xml.namespace.QName _ProximityZone_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ProximityZone");
    private static final javax.xml.namespace.QName _LengthProperty_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "LengthProperty");
    private static final javax.xml.namespace.QName _FeatureTree_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "FeatureTree");
    private static final javax.xml.namespace.QName _StructureDefBaseDisplayControl_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DisplayControl");
    private static final javax.xml.namespace.QName _UnitTypeAmpere_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Ampere");
    private static final javax.xml.namespace.QName _UnitTypeMole_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Mole");
    private static final javax.xml.namespace.QName _UnitTypeCandela_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Candela");
    private static final javax.xml.namespace.QName _UnitTypeMetre_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Metre");
    private static final javax.xml.namespace.QName _UnitTypeGeneralUnit_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GeneralUnit");
    private static final javax.xml.namespace.QName _UnitTypeKilogram_QNAME = new javax.xml.namespace.QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Kilogram");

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

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Geometry", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Entity")
    public JAXBElement<GeometryBase> createGeometry(GeometryBase value) {
        return new JAXBElement<GeometryBase>(_Geometry_QNAME, GeometryBase.class, null, value);
    }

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

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ConstructionGeometry", scope = StructureDefBase.class)
    public JAXBElement<ConstructionGeometryType> createStructureDefBaseConstructionGeometry(ConstructionGeometryType value) {
        return new JAXBElement<ConstructionGeometryType>(_ConstructionGeometry_QNAME, ConstructionGeometryType.class, StructureDefBase.class, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Section", scope = StructureDefBase.class)
    public JAXBElement<SectionType> createStructureDefBaseSection(SectionType value) {
        return new JAXBElement<SectionType>(_Section_QNAME, SectionType.class, StructureDefBase.class, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "DisplayControl", scope = StructureDefBase.class)
    public JAXBElement<DisplayControlType> createStructureDefBaseDisplayControl(DisplayControlType value) {
        return new JAXBElement<DisplayControlType>(_StructureDefBaseDisplayControl_QNAME, DisplayControlType.class, StructureDefBase.class, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ProductView", scope = StructureDefBase.class)
    public JAXBElement<ProductViewType> createStructureDefBaseProductView(ProductViewType value) {
        return new JAXBElement<ProductViewType>(_ProductView_QNAME, ProductViewType.class, StructureDefBase.class, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "ViewControl", scope = StructureDefBase.class)
    public JAXBElement<ViewControlType> createStructureDefBaseViewControl(ViewControlType value) {
        return new JAXBElement<ViewControlType>(_ViewControl_QNAME, ViewControlType.class, StructureDefBase.class, value);
    }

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

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "IncrementalChangeDelete", scope = ChangeOrderType.class)
    public JAXBElement<IncrementalChangeType> createChangeOrderTypeIncrementalChangeDelete(IncrementalChangeType value) {
        return new JAXBElement<IncrementalChangeType>(_ChangeOrderTypeIncrementalChangeDelete_QNAME, IncrementalChangeType.class, ChangeOrderType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "IncrementalChangeAdd", scope = ChangeOrderType.class)
    public JAXBElement<IncrementalChangeType> createChangeOrderTypeIncrementalChangeAdd(IncrementalChangeType value) {
        return new JAXBElement<IncrementalChangeType>(_ChangeOrderTypeIncrementalChangeAdd_QNAME, IncrementalChangeType.class, ChangeOrderType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Header", scope = PLMXMLType.class)
    public JAXBElement<DocumentHeaderType> createPLMXMLTypeHeader(DocumentHeaderType value) {
        return new JAXBElement<DocumentHeaderType>(_PLMXMLTypeHeader_QNAME, DocumentHeaderType.class, PLMXMLType.class, value);
    }

}

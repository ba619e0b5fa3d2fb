package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _WorkflowProcess_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkflowProcess");
    private final static QName _WorkflowBusinessRule_QNAME =
            new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "WorkflowBusinessRule");
    private final static QName _EntityTexture_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "EntityTexture");
    private final static QName _StructureDef_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "StructureDef");
    private final static QName _DesignRevisionView_QNAME =
            new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DesignRevisionView");
    private final static QName _GDE_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GDE");
    private final static QName _PlanarZone_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "PlanarZone");
    private final static QName _Density_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Density");
    private final static QName _ThermalConductivity_QNAME =
            new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ThermalConductivity");
    private final static QName _PoissonsRatio_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "PoissonsRatio");
    private final static QName _CoordinateSystem_QNAME =
            new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "CoordinateSystem");
    private final static QName _UltimateStress_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "UltimateStress");
    private final static QName _Address_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Address");
    private final static QName _DataSet_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DataSet");
    private final static QName _OrganisationMember_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "OrganisationMember");
    private final static QName _AssociatedAttachment_QNAME =
            new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AssociatedAttachment");
    private final static QName _If_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "If");
    private final static QName _Person_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Person");
    private final static QName _AttribOwner_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AttribOwner");
    private final static QName _ValidationResults_QNAME =
            new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ValidationResults");
    private final static QName _LocatorRef_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "LocatorRef");
    private final static QName _Requirement_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Requirement");
    private final static QName _OccurrenceGroup_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "OccurrenceGroup");
    private final static QName _Curve_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Curve");
    private final static QName _ConnectionRevision_QNAME =
            new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ConnectionRevision");
    private final static QName _ExternalFile_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ExternalFile");
    private final static QName _ChangeRecordGroup_QNAME =
            new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ChangeRecordGroup");
    private final static QName _AssociatedDataSet_QNAME =
            new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "AssociatedDataSet");
    private final static QName _Structure_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Structure");
    private final static QName _Property_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Property");
    private final static QName _LotEffectivity_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "LotEffectivity");
    private final static QName _StructureContext_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "StructureContext");
    private final static QName _ViewControl_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "ViewControl");

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "WorkflowProcess", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<WorkflowProcessType> createWorkflowProcess(WorkflowProcessType value) {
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

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "If", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Statement")
    public JAXBElement<ConditionalStatementType> createIf(ConditionalStatementType value) {
        return new JAXBElement<>(_If_QNAME, ConditionalStatementType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Person", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "Owner")
    public JAXBElement<PersonType> createPerson(PersonType value) {
        return new JAXBElement<>(_Person_QNAME, PersonType.class, null, value);
    }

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
        return new JAXBElement<>(_Structure_QNAME, StructureBase.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", name = "Property", substitutionHeadNamespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", substitutionHeadName = "AttribOwner")
    public JAXBElement<PropertyBase> createProperty(PropertyBase value) {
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

}

package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory class that creates the PLMXML binding types and holds the qualified names
 * of the schema elements, all in the PLMXML namespace.
 */
@XmlRegistry
public class ObjectFactory {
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
    private final static QName _StructureDefBaseDisplayControl_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "DisplayControl");
    private final static QName _UnitTypeAmpere_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Ampere");
    private final static QName _UnitTypeMole_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Mole");
    private final static QName _UnitTypeCandela_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Candela");
    private final static QName _UnitTypeMetre_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Metre");
    private final static QName _UnitTypeGeneralUnit_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "GeneralUnit");
    private final static QName _UnitTypeKilogram_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Kilogram");
    private final static QName _UnitTypeSecond_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Second");
    private final static QName _UnitTypeKelvin_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Kelvin");
    private final static QName _ChangeOrderTypeIncrementalChangeDelete_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "IncrementalChangeDelete");
    private final static QName _ChangeOrderTypeIncrementalChangeAdd_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "IncrementalChangeAdd");
    private final static QName _PLMXMLTypeHeader_QNAME = new QName("http://www.plmxml.org/Schemas/PLMXMLSchema", "Header");

    /**
     * Create an instance of {@link MarkupType }
     *
     */
    public MarkupType createMarkupType() {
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

}

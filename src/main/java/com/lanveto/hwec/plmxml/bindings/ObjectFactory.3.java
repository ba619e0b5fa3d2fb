package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _LatestWorkingRuleEntry_QNAME = new QName(
        "http://www.plmxml.org/Schemas/PLMXMLSchema", "LatestWorkingRuleEntry");
    private final static QName _SymbolicOccurrence_QNAME = new QName(
        "http://www.plmxml.org/Schemas/PLMXMLSchema", "SymbolicOccurrence");
    private final static QName _AbsoluteOccurrence_QNAME = new QName(
        "http://www.plmxml.org/Schemas/PLMXMLSchema", "AbsoluteOccurrence");
    private final static QName _IdContext_QNAME = new QName(
        "http://www.plmxml.org/Schemas/PLMXMLSchema", "IdContext");
    private final static QName _Occurrence_QNAME = new QName(
        "http://www.plmxml.org/Schemas/PLMXMLSchema", "Occurrence");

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
        return new JAXBElement<OccurrenceType>(_Occurrence_QNAME, OccurrenceType.class, null, value);
    }

}

package com.lanveto.schemas.pdmc_tc;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.lanveto.schemas.pdmc_tc package. 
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

    private final static QName _DatasetInfoCType_QNAME = new QName("http://schemas.lanveto.com/pdmc_tc", "datasetInfoCType");
    private final static QName _DatasetInfos_QNAME = new QName("http://schemas.lanveto.com/pdmc_tc", "datasetInfos");
    private final static QName _FileInfoCType_QNAME = new QName("http://schemas.lanveto.com/pdmc_tc", "fileInfoCType");
    private final static QName _ToolCType_QNAME = new QName("http://schemas.lanveto.com/pdmc_tc", "toolCType");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.lanveto.schemas.pdmc_tc
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link FileInfoCTypeResponse }
     * 
     */
    public FileInfoCTypeResponse createFileInfoCTypeResponse() {
        return new FileInfoCTypeResponse();
    }

    /**
     * Create an instance of {@link DatasetInfos }
     * 
     */
    public DatasetInfos createDatasetInfos() {
        return new DatasetInfos();
    }

    /**
     * Create an instance of {@link ToolCType }
     * 
     */
    public ToolCType createToolCType() {
        return new ToolCType();
    }

    /**
     * Create an instance of {@link FileInfoCType }
     * 
     */
    public FileInfoCType createFileInfoCType() {
        return new FileInfoCType();
    }

    /**
     * Create an instance of {@link DatasetInfoCType }
     * 
     */
    public DatasetInfoCType createDatasetInfoCType() {
        return new DatasetInfoCType();
    }

    /**
     * Create an instance of {@link ToolCTypeResponse }
     * 
     */
    public ToolCTypeResponse createToolCTypeResponse() {
        return new ToolCTypeResponse();
    }

    /**
     * Create an instance of {@link DatasetInfoCTypeResponse }
     * 
     */
    public DatasetInfoCTypeResponse createDatasetInfoCTypeResponse() {
        return new DatasetInfoCTypeResponse();
    }

    /**
     * Create an instance of {@link DatasetInfoCType.DsTypeInfo }
     * 
     */
    public DatasetInfoCType.DsTypeInfo createDatasetInfoCTypeDsTypeInfo() {
        return new DatasetInfoCType.DsTypeInfo();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DatasetInfoCType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc_tc", name = "datasetInfoCType")
    public JAXBElement<DatasetInfoCType> createDatasetInfoCType(DatasetInfoCType value) {
        return new JAXBElement<DatasetInfoCType>(_DatasetInfoCType_QNAME, DatasetInfoCType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DatasetInfos }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc_tc", name = "datasetInfos")
    public JAXBElement<DatasetInfos> createDatasetInfos(DatasetInfos value) {
        return new JAXBElement<DatasetInfos>(_DatasetInfos_QNAME, DatasetInfos.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FileInfoCType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc_tc", name = "fileInfoCType")
    public JAXBElement<FileInfoCType> createFileInfoCType(FileInfoCType value) {
        return new JAXBElement<FileInfoCType>(_FileInfoCType_QNAME, FileInfoCType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ToolCType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.lanveto.com/pdmc_tc", name = "toolCType")
    public JAXBElement<ToolCType> createToolCType(ToolCType value) {
        return new JAXBElement<ToolCType>(_ToolCType_QNAME, ToolCType.class, null, value);
    }

}

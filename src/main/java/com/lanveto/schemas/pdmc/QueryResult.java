package com.lanveto.schemas.pdmc;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access: JAXB binds the fields directly, so the getters and setters are not called while
 * marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "queryResult", propOrder = {
    "schemaVersion"
})
public class QueryResult
    extends QueryResultCType
{

    // required = true is only a schema declaration; nothing here rejects a null schemaVersion.
    @XmlElement(required = true)
    protected BigDecimal schemaVersion;

    /**
     * Gets the value of the schemaVersion property.
     * 
     * @return
     *         possible object is
     *         {@link BigDecimal }
     *         
     */
    public BigDecimal getSchemaVersion() {
        return schemaVersion;
    }

    /**
     * Sets the value of the schemaVersion property.
     * 
     * @param value
     *            allowed object is
     *            {@link BigDecimal }
     *            
     */
    public void setSchemaVersion(BigDecimal value) {
        this.schemaVersion = value;
    }

}

package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * No base type. It holds an ordered list of statements of any StatementBase subclass.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatementListType", propOrder = "statement")
public class StatementListType {

    /**
     * Each JAXBElement carries the element name to write, so the wrapper, not the class alone,
     * decides the output. The list follows document order.
     */
    @XmlElementRef(name = "Statement", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected List<JAXBElement<? extends StatementBase>> statement;

    /**
     * Gets the value of the statement property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore, any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a {@code set} method for the statement property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStatement().add(newItem);
     * </pre>
     * <p>
     * <p> Objects of the following type(s) are allowed in the list {@link JAXBElement }{@code <}{@link
     * StatementBase }{@code>} {@link JAXBElement }{@code <}{@link SetDefaultType }{@code >} {@link
     * JAXBElement }{@code <}{@link ConditionalStatementType }{@code >} {@link JAXBElement }{@code
     * <}{@link DerivedType }{@code >} {@link JAXBElement }{@code <}{@link SetType }{@code >} {@link
     * JAXBElement }{@code <}{@link MessageBase }{@code >} {@link JAXBElement }{@code <}{@link FixType
     * }{@code >}
     */
    public List<JAXBElement<? extends StatementBase>> getStatement() {
        // Created lazily, so getStatement() never returns null. An empty list writes no
        // statements.
        if (statement == null) {
            statement = new ArrayList<>();
        }
        return statement;
    }
}

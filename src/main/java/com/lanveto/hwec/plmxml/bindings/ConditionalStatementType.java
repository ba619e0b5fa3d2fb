/*
 * Binds an if-then-else statement made of a logical expression, a required Then list and an
 * optional Else list, written in that order.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConditionalStatementType", propOrder = {
    "logicalExpression",
    "then",
    "_else"
})
public class ConditionalStatementType
    extends StatementBase
{

    // Kept as a JAXBElement so that any expression element substitutable for LogicalExpression is
    // accepted and its tag name is kept for writing back.
    @XmlElementRef(name = "LogicalExpression", namespace = "http://www.plmxml.org/Schemas/PLMXMLSchema", type = JAXBElement.class)
    protected JAXBElement<? extends LogicalExpressionBase> logicalExpression;
    @XmlElement(name = "Then", required = true)
    protected StatementListType then;
    // The leading underscore is needed because else is a Java keyword. The XML element is still
    // Else, and the accessors drop the underscore.
    @XmlElement(name = "Else")
    protected StatementListType _else;

    public JAXBElement<? extends LogicalExpressionBase> getLogicalExpression() {
        return logicalExpression;
    }

    public void setLogicalExpression(JAXBElement<? extends LogicalExpressionBase> value) {
        this.logicalExpression = value;
    }

    public StatementListType getThen() {
        return then;
    }

    public void setThen(StatementListType value) {
        this.then = value;
    }

    public StatementListType getElse() {
        return _else;
    }

    public void setElse(StatementListType value) {
        this._else = value;
    }

}

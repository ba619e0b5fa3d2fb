// Stand-in for the PDTec SDM public web-service client (de.pdtec.ws.sdmpublic, not available): only the members the PDM Connector calls.
package de.pdtec.ws.sdmpublic.structures;

/**
 * One search condition: field, comparison and value.
 */
public class SearchConstraint {

    public FindFieldType fieldType;
    public SearchConstraintType constraintType;
    public String parameter0Value;

    public void setFieldType(FindFieldType fieldType) { this.fieldType = fieldType; }
    public void setConstraintType(SearchConstraintType constraintType) { this.constraintType = constraintType; }
    public void setParameter0Value(String parameter0Value) { this.parameter0Value = parameter0Value; }
}

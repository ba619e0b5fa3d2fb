// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model;

public class ServiceData {
    private final ErrorStack[] partialErrors;
    private final ModelObject[] plainObjects;
    private final String[] deletedObjects;

    public ServiceData() {
        this(new ErrorStack[0], new ModelObject[0], new String[0]);
    }

    public ServiceData(ErrorStack[] partialErrors, ModelObject[] plainObjects, String[] deletedObjects) {
        this.partialErrors = partialErrors;
        this.plainObjects = plainObjects;
        this.deletedObjects = deletedObjects;
    }

    public int sizeOfPartialErrors() { return partialErrors.length; }

    public ErrorStack getPartialError(int index) { return partialErrors[index]; }

    public int sizeOfPlainObjects() { return plainObjects.length; }

    public ModelObject getPlainObject(int index) { return plainObjects[index]; }

    public int sizeOfDeletedObjects() { return deletedObjects.length; }

    public String getDeletedObject(int index) { return deletedObjects[index]; }
}

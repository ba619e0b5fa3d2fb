// Stand-in for the PTC Info*Engine JCA client (com.infoengine.connector, not available): only the members the PDM Connector calls.
package com.infoengine.connector;

import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.IndexedRecord;
import javax.resource.cci.MappedRecord;
import javax.resource.cci.RecordFactory;

public class IeRecordFactory implements RecordFactory {

    private static final IeRecordFactory FACTORY = new IeRecordFactory();

    public static RecordFactory getFactory() {
        return FACTORY;
    }

    @Override
    public MappedRecord createMappedRecord(String recordName) throws ResourceException {
        throw new NotSupportedException("IeRecordFactory.createMappedRecord: not in this stand-in");
    }

    @Override
    public IndexedRecord createIndexedRecord(String recordName) throws ResourceException {
        throw new NotSupportedException("IeRecordFactory.createIndexedRecord: not in this stand-in");
    }
}

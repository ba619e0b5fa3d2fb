// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.globalmultisite._2010_04;

import com.teamcenter.soa.client.model.ServiceData;

public interface ImportExport {
    class FileTicket {
        public String ticket;
        public String fileName;
    }

    class ExportObjectsToPLMXMLResponse {
        public ServiceData serviceData;
        public FileTicket xmlFileTicket;
    }

    class ImportObjectsFromPLMXMLResponse {
        public ServiceData serviceData;
        public FileTicket logFileTicket;
    }
}

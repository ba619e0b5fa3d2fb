// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.ai._2006_03;

import com.teamcenter.soa.client.model.ServiceData;

public interface Ai {
    class ApplicationRef {
        /** uid of the object */
        public String label;
        public String application;
        public String version;
    }

    class FileTicket {
        public String ticket;
        public String originalFileName;
    }

    class GetFileReadTicketsResponse {
        public FileTicket[] tickets = new FileTicket[0];
        public ServiceData serviceData;
    }
}

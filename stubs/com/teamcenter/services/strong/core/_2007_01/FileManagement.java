// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core._2007_01;

public interface FileManagement {
    class TransientFileInfo {
        public String fileName;
        public boolean isBinary;
        public boolean deleteFlag;
    }

    class TransientFileTicketInfo {
        public TransientFileInfo transientFileInfo;
        public String ticket;
    }

    class GetTransientFileTicketsResponse {
        public TransientFileTicketInfo[] transientFileTicketInfos = new TransientFileTicketInfo[0];
    }

    GetTransientFileTicketsResponse getTransientFileTicketsForUpload(TransientFileInfo[] infos);
}

// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.globalmultisite._2007_12;

public interface ImportExport {
    class NamesAndValues {
        public String name;
        public String value;
    }
}

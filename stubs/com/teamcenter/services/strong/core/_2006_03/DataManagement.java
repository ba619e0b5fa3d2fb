// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.core._2006_03;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.Dataset;

public interface DataManagement {
    class CreateDatasetsOutput {
        public Dataset dataset;
    }

    class CreateDatasetsResponse {
        public CreateDatasetsOutput[] output = new CreateDatasetsOutput[0];
        public ServiceData serviceData;
    }

    class Relationship {
        public ModelObject primaryObject;
        public ModelObject secondaryObject;
        public String relationType;
    }
}

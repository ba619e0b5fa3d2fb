// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Type;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.util.Map;

public class ItemRevision extends WorkspaceObject {
    public ItemRevision(Type type, String uid, Map<String, Object> properties) {
        super(type, uid, properties);
    }

    public String get_current_id() throws NotLoadedException { return get("current_id"); }

    public String get_current_revision_id() throws NotLoadedException { return get("current_revision_id"); }

    public ModelObject[] get_ps_parents() throws NotLoadedException { return get("ps_parents"); }

    public ModelObject[] get_ps_children() throws NotLoadedException { return get("ps_children"); }

    public ModelObject[] get_IMAN_reference() throws NotLoadedException { return get("IMAN_reference"); }

    public ModelObject[] get_IMAN_Rendering() throws NotLoadedException { return get("IMAN_Rendering"); }

    public ModelObject[] get_IMAN_specification() throws NotLoadedException { return get("IMAN_specification"); }

    public ModelObject[] get_IMAN_manifestation() throws NotLoadedException { return get("IMAN_manifestation"); }

    public ModelObject[] get_IMAN_master_form_rev() throws NotLoadedException { return get("IMAN_master_form_rev"); }

    public ModelObject[] get_TC_Attaches() throws NotLoadedException { return get("TC_Attaches"); }

    public Item get_items_tag() throws NotLoadedException { return get("items_tag"); }
}

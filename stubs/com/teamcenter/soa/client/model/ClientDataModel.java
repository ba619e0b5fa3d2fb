// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The connection's model manager; keeps the listeners. */
public class ClientDataModel {
    private final List<PartialErrorListener> partialErrorListeners = new CopyOnWriteArrayList<PartialErrorListener>();
    private final List<ChangeListener> changeListeners = new CopyOnWriteArrayList<ChangeListener>();
    private final List<DeleteListener> deleteListeners = new CopyOnWriteArrayList<DeleteListener>();

    public void addPartialErrorListener(PartialErrorListener listener) { partialErrorListeners.add(listener); }

    public void addChangeListener(ChangeListener listener) { changeListeners.add(listener); }

    public void addDeleteListener(DeleteListener listener) { deleteListeners.add(listener); }
}

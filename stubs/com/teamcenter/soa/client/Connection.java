// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.soa.client;

import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.common.Version;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Connection {
    private static final List<RequestListener> requestListeners = new CopyOnWriteArrayList<RequestListener>();

    private final String host;
    private final CredentialManager credentialManager;
    private final String binding;
    private final String protocol;
    private final Map<String, String> options = new HashMap<String, String>();
    private final ClientDataModel modelManager = new ClientDataModel();
    private ExceptionHandler exceptionHandler;
    private String storePath;
    private ModelStore.Account account;

    public Connection(String host, CredentialManager credentialManager, String binding, String protocol) {
        this.host = host;
        this.credentialManager = credentialManager;
        this.binding = binding;
        this.protocol = protocol;
    }

    /**
     * Listeners are kept but never notified in this stub.
     */
    public static void addRequestListener(RequestListener listener) { requestListeners.add(listener); }

    /**
     * This stub always returns a new empty map, rather than the connection's session state.
     */
    public Map<String, String> getClientSessionState() { return new HashMap<String, String>(); }

    /**
     * This stub always returns 0.0.0, unlike the real client, which reports its own version.
     */
    public Version getClientVersion() { return new Version(0, 0, 0); }

    /** major.minor.maintenance: the leading numbers of the store's server version */
    public Version getServerVersion() {
        String[] numbers = (getStore().getServerVersion().replaceAll("^\\D+", "") + ".0.0.0").split("\\D+");
        return new Version(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]), Integer.parseInt(numbers[2]));
    }

    /** The stand-in's server side: the model store as its file now is, and who is logged in on this connection. */
    public synchronized ModelStore getStore() {
        if (storePath == null)
            storePath = ModelStore.path();
        return ModelStore.open(storePath);
    }

    public ModelStore.Account getAccount() { return account; }

    public void setLogin(ModelStore.Account account) { this.account = account; }

    public void setExceptionHandler(ExceptionHandler handler) { this.exceptionHandler = handler; }

    public ClientDataModel getModelManager() { return modelManager; }

    public void setOption(String name, String value) { options.put(name, value); }

    @Override
    public String toString() { return "Connection[" + protocol + " " + binding + " " + host + "]"; }
}

/*
 * Opens an HttpURLConnection to a URL through the first proxy the JVM's default ProxySelector
 * returns for it. For an HTTP or SOCKS proxy, the proxy's host and port are written into JVM-wide
 * system properties. A JVM-wide Authenticator is then installed that answers only proxy challenges
 * whose host and port match those properties. Credentials come from setAuthenticationInfo when it
 * was called before the challenge arrives, otherwise from the "<protocol>.proxyUser" and
 * "<protocol>.proxyPassword" properties. A URL that cannot be parsed is reported through the error
 * handler, and null is returned instead of a connection.
 */
package com.lanveto.hwec.common;

import java.io.IOException;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HttpConnection {

	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	private PDMConnErrorHandler m_errHan = new PDMConnErrorHandler();
	private String m_proxyHost;
	private String m_proxyPort;
	private String m_proxyUser = null; 
	private String m_proxyPassword = null;
	private String m_proxyType;

	/**
	 * Returns report error handler.
	 * @return error handler object.
	 */	
	public PDMConnErrorHandler getError() {
		return m_errHan;
	}

	/**
	 * Returns first proxy object in the list.
	 * @param URL
	 * @return first proxy object from the proxy list.
	 */
	public Proxy getProxy(String URL) {

		System.setProperty("java.net.useSystemProxies", "true");
		Proxy proxy = null;

		try {
			// Only the first entry of the selector's list is used; any later proxies are ignored.
			proxy = ProxySelector.getDefault().select(new URI(URL)).iterator().next();
		} catch (URISyntaxException e) {
			// For a malformed URL the generic error (code 100) is recorded and logged, proxy stays
			// null, and getHttpConnection returns null too.
			m_errHan.ThrowError(e.getLocalizedMessage());
		}

		return proxy;
	}

	/**
	 * Returns HTTP connection with proxy.
	 * @param URL
	 * @return HTTP connection with proxy
	 * @throws IOException
	 */
	public HttpURLConnection getHttpConnection(String URL) throws IOException {

		HttpURLConnection connection = null;
		Proxy proxy = getProxy(URL);

		if (proxy == null)
			return connection;

		m_proxyType = proxy.type().toString();
		logger.info("Proxy type : " + m_proxyType);

		if (Proxy.Type.DIRECT != proxy.type()) {
			// Proxy.Type lowercased gives the property prefix; for example, an HTTP proxy on port
			// 8080 sets http.proxyHost to its host name and http.proxyPort to "8080".
			m_proxyHost = ((InetSocketAddress) proxy.address()).getHostName();
			m_proxyPort = Integer.toString(((InetSocketAddress) proxy.address()).getPort());
			System.setProperty(proxy.type().toString().toLowerCase() + ".proxyHost", m_proxyHost);
			System.setProperty(proxy.type().toString().toLowerCase() + ".proxyPort", m_proxyPort);
			logger.info("Proxy host : " + System.getProperty(proxy.type().toString().toLowerCase() + ".proxyHost"));
			logger.info("Proxy port : " + System.getProperty(proxy.type().toString().toLowerCase() + ".proxyPort"));
		}

		connection = (HttpURLConnection) (new URL(URL)).openConnection(proxy);

		// Installed on every call and replaces the default Authenticator for the whole JVM; it
		// reads the fields and properties when a challenge arrives, not at this point.
		Authenticator.setDefault(new Authenticator() {

			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				if (getRequestorType() == RequestorType.PROXY) {
					String prot = getRequestingProtocol().toLowerCase();
					String shost = System.getProperty(prot + ".proxyHost", "");
					String sport = System.getProperty(prot +  ".proxyPort", "80");
					// A null field falls back to the property, defaulting to an empty string, and
					// the result is kept in the field, so later challenges reuse it even if the
					// property changes.
					if (m_proxyUser == null) m_proxyUser = System.getProperty(prot + ".proxyUser", "");
					if (m_proxyPassword == null) m_proxyPassword = System.getProperty(prot + ".proxyPassword", "");
					logger.info("proxy user: " + m_proxyUser);
					if (getRequestingHost().equalsIgnoreCase(shost)) {
						// The port defaults to "80" when no proxyPort property is set; credentials
						// are returned only when the host (case ignored) and the port both match,
						// otherwise null supplies none.
						if (Integer.parseInt(sport) == getRequestingPort()) {
							return new PasswordAuthentication(m_proxyUser, m_proxyPassword.toCharArray());
						}
					}
				}
				return null;
			}
		});	

		return connection;
	}
	
	public void setAuthenticationInfo (String user, String password) {		
		m_proxyUser = user;
		m_proxyPassword = password;
	}
}

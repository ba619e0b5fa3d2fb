package com.lanveto.schemas.ws.sso;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.security.sasl.AuthenticationException;
import javax.xml.namespace.QName;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.TrustAllStrategy;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.ssl.SSLContextBuilder;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.opensaml.saml2.ecp.RelayState;
import org.opensaml.ws.soap.soap11.Envelope;
import org.opensaml.xml.Configuration;
import org.opensaml.xml.XMLObject;
import org.opensaml.xml.io.MarshallingException;
import org.opensaml.xml.io.UnmarshallingException;
import org.opensaml.xml.parse.BasicParserPool;
import org.opensaml.xml.parse.XMLParserException;
import org.opensaml.xml.util.XMLHelper;
import org.w3c.dom.Element;

/**
 * HTTP client for a service provider (SP) protected by a Shibboleth identity provider (IdP).
 *
 * Every request offers the SAML 2.0 ECP profile (PAOS binding). When the SP answers with a PAOS
 * authentication request, the client passes it to the IdP with the user's credentials (HTTP Basic),
 * hands the IdP's SAML response back to the SP, and sends the original request again, now with the
 * SP's session cookie. The session cookie is kept for all later requests of this client.
 *
 * OpenSAML must be initialized (DefaultBootstrap.bootstrap()) before the first request.
 */
public class ShibHttpClient
{
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");

	private static final String PAOS_NS = "urn:liberty:paos:2003-08";
	private static final String ECP_PROFILE = "urn:oasis:names:tc:SAML:2.0:profiles:SSO:ecp";
	private static final String MIME_PAOS = "application/vnd.paos+xml";
	private static final QName PAOS_REQUEST = new QName(PAOS_NS, "Request");

	private final String m_idpUrl;
	private final String m_basicAuthorization;
	private final CloseableHttpClient m_client;
	private final HttpClientContext m_context;
	private final BasicParserPool m_parserPool;

	/**
	 * @param idpUrl
	 *            ECP endpoint of the IdP, e.g. "https://idp.example.com/idp/profile/SAML2/SOAP/ECP"
	 * @param user
	 *            user name at the IdP
	 * @param password
	 *            password at the IdP
	 * @param anyCert
	 *            accept any server certificate and host name (self-signed test servers)
	 */
	public ShibHttpClient(String idpUrl, String user, String password, boolean anyCert)
	{
		m_idpUrl = idpUrl;
		m_basicAuthorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));

		HttpClientBuilder builder = HttpClientBuilder.create().setDefaultCookieStore(new BasicCookieStore());

		if (anyCert)
		{
			try
			{
				SSLContext sslContext = new SSLContextBuilder().loadTrustMaterial(TrustAllStrategy.INSTANCE).build();
				builder.setSSLSocketFactory(new SSLConnectionSocketFactory(sslContext, NoopHostnameVerifier.INSTANCE));
			}
			catch (GeneralSecurityException e)
			{
				throw new IllegalStateException("Cannot set up SSL for accepting any certificate: " + e.getMessage(), e);
			}
		}

		m_client = builder.build();
		m_context = HttpClientContext.create();
		m_parserPool = new BasicParserPool();
	}

	/**
	 * Executes the request; signs in through the IdP first if the SP asks for it.
	 *
	 * @throws AuthenticationException
	 *             if the IdP or the SP refuses the sign-in
	 * @throws IOException
	 *             on transport errors or unreadable SAML messages
	 */
	public HttpResponse execute(HttpUriRequest request) throws IOException
	{
		request.setHeader("Accept", "text/html; " + MIME_PAOS);
		request.setHeader("PAOS", "ver=\"" + PAOS_NS + "\";\"" + ECP_PROFILE + "\"");

		HttpResponse response = m_client.execute(request, m_context);
		if (!isPaosResponse(response))
		{
			return response;
		}

		logger.debug("Service provider asks for SAML ECP authentication: " + request.getURI());
		authenticate(response);

		response = m_client.execute(request, m_context);
		if (isPaosResponse(response))
		{
			EntityUtils.consume(response.getEntity());
			throw new AuthenticationException("The service provider did not accept the SAML response of the identity provider.");
		}
		return response;
	}

	/**
	 * Runs the ECP exchange for the SP's PAOS authentication request.
	 */
	private void authenticate(HttpResponse spAuthnResponse) throws IOException
	{
		// 1. The SP's envelope: header with paos:Request and ecp:RelayState, body with the AuthnRequest.
		Envelope spEnvelope = readEnvelope(spAuthnResponse);

		String responseConsumerUrl = null;
		RelayState relayState = null;
		if (spEnvelope.getHeader() != null)
		{
			for (XMLObject headerBlock : spEnvelope.getHeader().getUnknownXMLObjects(PAOS_REQUEST))
			{
				responseConsumerUrl = headerBlock.getDOM().getAttributeNS(null, "responseConsumerURL");
			}
			List<XMLObject> relayStates = spEnvelope.getHeader().getUnknownXMLObjects(RelayState.DEFAULT_ELEMENT_NAME);
			if (!relayStates.isEmpty())
			{
				relayState = (RelayState) relayStates.get(0);
				relayState.detach();
			}
		}
		if (responseConsumerUrl == null || responseConsumerUrl.isEmpty())
		{
			throw new IOException("PAOS request of the service provider has no responseConsumerURL.");
		}

		// 2. The AuthnRequest alone goes to the IdP, with the user's credentials.
		spEnvelope.setHeader(null);
		HttpPost idpPost = new HttpPost(m_idpUrl);
		idpPost.setHeader("Authorization", m_basicAuthorization);
		idpPost.setEntity(new ByteArrayEntity(marshall(spEnvelope), ContentType.create("text/xml", StandardCharsets.UTF_8)));
		HttpResponse idpResponse = m_client.execute(idpPost, m_context);
		int idpStatus = idpResponse.getStatusLine().getStatusCode();
		if (idpStatus == HttpStatus.SC_UNAUTHORIZED || idpStatus == HttpStatus.SC_FORBIDDEN)
		{
			EntityUtils.consume(idpResponse.getEntity());
			throw new AuthenticationException("The identity provider refused the credentials: " + idpResponse.getStatusLine());
		}
		if (idpStatus != HttpStatus.SC_OK)
		{
			EntityUtils.consume(idpResponse.getEntity());
			throw new IOException("Identity provider " + m_idpUrl + " answered " + idpResponse.getStatusLine());
		}

		// 3. The IdP's envelope: header with ecp:Response, body with the SAML response for the SP.
		Envelope idpEnvelope = readEnvelope(idpResponse);
		String assertionConsumerUrl = null;
		if (idpEnvelope.getHeader() != null)
		{
			for (XMLObject headerBlock : idpEnvelope.getHeader().getUnknownXMLObjects(org.opensaml.saml2.ecp.Response.DEFAULT_ELEMENT_NAME))
			{
				assertionConsumerUrl = ((org.opensaml.saml2.ecp.Response) headerBlock).getAssertionConsumerServiceURL();
			}
		}
		if (!responseConsumerUrl.equals(assertionConsumerUrl))
		{
			throw new AuthenticationException("The identity provider's assertion consumer URL \"" + assertionConsumerUrl
					+ "\" differs from the service provider's response consumer URL \"" + responseConsumerUrl + "\".");
		}

		// 4. The SAML response goes back to the SP, with the SP's relay state; the SP sets its session cookie.
		org.opensaml.ws.soap.soap11.Header spHeader = (org.opensaml.ws.soap.soap11.Header) Configuration.getBuilderFactory()
				.getBuilder(org.opensaml.ws.soap.soap11.Header.DEFAULT_ELEMENT_NAME)
				.buildObject(org.opensaml.ws.soap.soap11.Header.DEFAULT_ELEMENT_NAME);
		if (relayState != null)
		{
			spHeader.getUnknownXMLObjects().add(relayState);
		}
		idpEnvelope.setHeader(spHeader);

		HttpPost spPost = new HttpPost(responseConsumerUrl);
		spPost.setEntity(new ByteArrayEntity(marshall(idpEnvelope), ContentType.create(MIME_PAOS, StandardCharsets.UTF_8)));
		HttpResponse spResponse = m_client.execute(spPost, m_context);
		EntityUtils.consume(spResponse.getEntity());
		if (spResponse.getStatusLine().getStatusCode() >= HttpStatus.SC_BAD_REQUEST)
		{
			throw new AuthenticationException("The service provider refused the SAML response: " + spResponse.getStatusLine());
		}
		logger.debug("Signed in at the service provider through identity provider " + m_idpUrl);
	}

	private static boolean isPaosResponse(HttpResponse response)
	{
		Header contentType = response.getFirstHeader("Content-Type");
		return contentType != null && contentType.getValue().toLowerCase().startsWith(MIME_PAOS);
	}

	private Envelope readEnvelope(HttpResponse response) throws IOException
	{
		byte[] body = EntityUtils.toByteArray(response.getEntity());
		try (InputStream in = new ByteArrayInputStream(body == null ? new byte[0] : body))
		{
			Element root = m_parserPool.parse(in).getDocumentElement();
			XMLObject message = Configuration.getUnmarshallerFactory().getUnmarshaller(root).unmarshall(root);
			if (!(message instanceof Envelope))
			{
				throw new IOException("Expected a SOAP envelope, got " + root.getNodeName());
			}
			return (Envelope) message;
		}
		catch (XMLParserException | UnmarshallingException e)
		{
			throw new IOException("Cannot read SAML ECP message: " + e.getMessage(), e);
		}
	}

	private static byte[] marshall(XMLObject message) throws IOException
	{
		try
		{
			Element element = Configuration.getMarshallerFactory().getMarshaller(message).marshall(message);
			return XMLHelper.nodeToString(element).getBytes(StandardCharsets.UTF_8);
		}
		catch (MarshallingException e)
		{
			throw new IOException("Cannot write SAML ECP message: " + e.getMessage(), e);
		}
	}
}

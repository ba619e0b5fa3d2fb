// Stand-in for the Shibboleth service provider (not available) in front of a Windchill server with single sign-on:
// a filter of the Windchill host stand-in (com.ptc.windchill.host.WindchillHost <port> <data> sso), SAML 2.0 ECP over
// PAOS only; EcpIdentityProvider is the identity provider side.
package net.shibboleth.ecp;

import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

import org.joda.time.DateTime;
import org.opensaml.DefaultBootstrap;
import org.opensaml.common.SAMLVersion;
import org.opensaml.common.xml.SAMLConstants;
import org.opensaml.saml2.core.AuthnRequest;
import org.opensaml.saml2.core.Response;
import org.opensaml.saml2.core.StatusCode;
import org.opensaml.saml2.ecp.RelayState;
import org.opensaml.ws.soap.soap11.Envelope;
import org.opensaml.xml.XMLObject;
import org.opensaml.xml.schema.XSAny;
import org.opensaml.xml.schema.impl.XSAnyBuilder;

/**
 * A request with the session cookie is served as the session's user ({@link #USER}, set while the host handles it).
 * A request without it gets, if it offers the ECP profile (PAOS header), the PAOS authentication request: a SOAP
 * envelope with paos:Request (responseConsumerURL = the assertion consumer URL) and ecp:RelayState headers and an
 * AuthnRequest; any other gets 401. A SAML response posted to the assertion consumer URL
 * {@code <scheme://host:port>/Shibboleth.sso/SAML2/ECP} that answers an open authentication request of this provider
 * with success sets the session cookie for the asserted user; others get 403.
 */
public class EcpServiceProvider extends Filter {

    /** The user whose session cookie came with the request being handled, else null. */
    public static final ThreadLocal<String> USER = new ThreadLocal<String>();

    private static final String ACS_PATH = "/Shibboleth.sso/SAML2/ECP";
    private static final String ECP_PROFILE = "urn:oasis:names:tc:SAML:2.0:profiles:SSO:ecp";
    private static final String COOKIE = "_shibsession_windchill";

    private final Set<String> openRequests = ConcurrentHashMap.newKeySet();
    private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();

    public EcpServiceProvider() throws Exception {
        DefaultBootstrap.bootstrap();
    }

    @Override
    public String description() {
        return "SAML 2.0 ECP service provider";
    }

    @Override
    public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        for (String cookie : cookies == null ? new String[0] : cookies.split(";\\s*")) {
            if (cookie.startsWith(COOKIE + "=") && sessions.containsKey(cookie.substring(COOKIE.length() + 1))) {
                USER.set(sessions.get(cookie.substring(COOKIE.length() + 1)));
                try {
                    chain.doFilter(exchange);
                } finally {
                    USER.remove();
                }
                return;
            }
        }
        try {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String paos = exchange.getRequestHeaders().getFirst("PAOS");
            if (exchange.getRequestURI().getPath().equals(ACS_PATH)) {
                String user = consume(EcpIdentityProvider.read(exchange.getRequestBody()));
                if (user == null) {
                    EcpIdentityProvider.send(exchange, 403, "text/plain", "SAML response refused.".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String session = UUID.randomUUID().toString();
                sessions.put(session, user);
                exchange.getResponseHeaders().set("Set-Cookie", COOKIE + "=" + session + "; Path=/");
                EcpIdentityProvider.send(exchange, 200, "text/plain", ("Signed in as " + user + ".").getBytes(StandardCharsets.UTF_8));
            } else if (paos != null && paos.contains(ECP_PROFILE)) {
                EcpIdentityProvider.send(exchange, 200, "application/vnd.paos+xml", authnRequest(base, exchange.getRequestURI().toString()));
            } else {
                EcpIdentityProvider.send(exchange, 401, "text/plain", "Sign in through the identity provider (SAML ECP).".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            EcpIdentityProvider.send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private byte[] authnRequest(String base, String target) throws Exception {
        AuthnRequest request = EcpIdentityProvider.build(AuthnRequest.DEFAULT_ELEMENT_NAME);
        request.setID("_" + UUID.randomUUID());
        request.setIssueInstant(new DateTime());
        request.setVersion(SAMLVersion.VERSION_20);
        request.setIssuer(EcpIdentityProvider.issuer(base + "/shibboleth"));
        request.setAssertionConsumerServiceURL(base + ACS_PATH);
        request.setProtocolBinding(SAMLConstants.SAML2_PAOS_BINDING_URI);

        XSAny paosRequest = new XSAnyBuilder().buildObject("urn:liberty:paos:2003-08", "Request", "paos");
        paosRequest.getUnknownAttributes().put(new QName("responseConsumerURL"), base + ACS_PATH);
        paosRequest.getUnknownAttributes().put(new QName("service"), ECP_PROFILE);
        paosRequest.getUnknownAttributes().put(new QName(SAMLConstants.SOAP11ENV_NS, "mustUnderstand", "S"), "1");
        paosRequest.getUnknownAttributes().put(new QName(SAMLConstants.SOAP11ENV_NS, "actor", "S"), EcpIdentityProvider.ACTOR_NEXT);
        RelayState relayState = EcpIdentityProvider.build(RelayState.DEFAULT_ELEMENT_NAME);
        relayState.setValue(target);
        relayState.setSOAP11MustUnderstand(true);
        relayState.setSOAP11Actor(EcpIdentityProvider.ACTOR_NEXT);

        Envelope envelope = EcpIdentityProvider.envelope(paosRequest, request);
        envelope.getHeader().getUnknownXMLObjects().add(relayState);
        openRequests.add(request.getID());
        return EcpIdentityProvider.write(envelope);
    }

    /** The asserted user of a successful SAML response to an open request, else null. */
    private String consume(Envelope envelope) {
        for (XMLObject message : envelope.getBody().getUnknownXMLObjects()) {
            if (message instanceof Response) {
                Response response = (Response) message;
                if (response.getInResponseTo() != null && openRequests.remove(response.getInResponseTo()) && StatusCode.SUCCESS_URI.equals(response.getStatus().getStatusCode().getValue())
                        && !response.getAssertions().isEmpty()) {
                    return response.getAssertions().get(0).getSubject().getNameID().getValue();
                }
            }
        }
        return null;
    }
}

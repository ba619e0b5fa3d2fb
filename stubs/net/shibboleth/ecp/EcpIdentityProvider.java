// Stand-in for a Shibboleth identity provider (not available): a small host program that answers the SAML 2.0 ECP
// sign-on (SOAP binding) of com.lanveto.schemas.ws.sso.ShibHttpClient from a data file of users. EcpServiceProvider,
// beside it, is the service provider side in front of the Windchill host stand-in.
package net.shibboleth.ecp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.joda.time.DateTime;
import org.opensaml.DefaultBootstrap;
import org.opensaml.common.SAMLVersion;
import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.Audience;
import org.opensaml.saml2.core.AudienceRestriction;
import org.opensaml.saml2.core.AuthnContext;
import org.opensaml.saml2.core.AuthnContextClassRef;
import org.opensaml.saml2.core.AuthnRequest;
import org.opensaml.saml2.core.AuthnStatement;
import org.opensaml.saml2.core.Conditions;
import org.opensaml.saml2.core.Issuer;
import org.opensaml.saml2.core.NameID;
import org.opensaml.saml2.core.Response;
import org.opensaml.saml2.core.Status;
import org.opensaml.saml2.core.StatusCode;
import org.opensaml.saml2.core.Subject;
import org.opensaml.saml2.core.SubjectConfirmation;
import org.opensaml.saml2.core.SubjectConfirmationData;
import org.opensaml.ws.soap.soap11.Body;
import org.opensaml.ws.soap.soap11.Envelope;
import org.opensaml.ws.soap.soap11.Header;
import org.opensaml.xml.Configuration;
import org.opensaml.xml.XMLObject;
import org.opensaml.xml.parse.BasicParserPool;
import org.opensaml.xml.util.XMLHelper;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Answers the ECP request (POST of a SOAP envelope with a SAML AuthnRequest, any path; the URL to configure is
 * http://localhost:port/idp/profile/SAML2/SOAP/ECP): the HTTP Basic credentials must match a user of the data file
 * ({@code <user name=".." password=".."/>} elements), else 401. The answer is a SAML response for the request's
 * assertion consumer URL and issuer (audience) asserting the user's name, unsigned, in an envelope whose
 * ecp:Response header names the assertion consumer URL.
 * Start: {@code EcpIdentityProvider <port> <users.xml>}.
 */
public class EcpIdentityProvider {

    private final NodeList users;
    private String entityId;

    EcpIdentityProvider(File dataFile) throws Exception {
        users = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dataFile).getElementsByTagName("user");
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("Usage: EcpIdentityProvider <port> <users.xml>");
            System.exit(1);
        }
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Identity provider stand-in on http://localhost:" + server.getAddress().getPort() + "/idp/profile/SAML2/SOAP/ECP");
    }

    /** Starts the identity provider on 127.0.0.1 (port 0 = a free port) and returns the running server. */
    public static HttpServer start(int port, File dataFile) throws Exception {
        DefaultBootstrap.bootstrap();
        EcpIdentityProvider idp = new EcpIdentityProvider(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        idp.entityId = "http://localhost:" + server.getAddress().getPort() + "/idp/shibboleth";
        server.createContext("/", idp::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String user = user(exchange.getRequestHeaders().getFirst("Authorization"));
            if (user == null) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Identity provider\"");
                send(exchange, 401, "text/plain", "Wrong user name or password.".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Any issuer and any assertion consumer URL in the request are accepted as given, and
            // the URL becomes the recipient, destination and ecp:Response target. Shibboleth
            // instead only answers service providers it knows from its metadata and checks the URL
            // against the endpoints listed there.
            AuthnRequest request = (AuthnRequest) read(exchange.getRequestBody()).getBody().getUnknownXMLObjects().get(0);
            String acs = request.getAssertionConsumerServiceURL();

            Subject subject = build(Subject.DEFAULT_ELEMENT_NAME);
            NameID nameId = build(NameID.DEFAULT_ELEMENT_NAME);
            nameId.setValue(user);
            subject.setNameID(nameId);
            SubjectConfirmation confirmation = build(SubjectConfirmation.DEFAULT_ELEMENT_NAME);
            confirmation.setMethod(SubjectConfirmation.METHOD_BEARER);
            SubjectConfirmationData confirmationData = build(SubjectConfirmationData.DEFAULT_ELEMENT_NAME);
            confirmationData.setInResponseTo(request.getID());
            confirmationData.setRecipient(acs);
            confirmationData.setNotOnOrAfter(new DateTime().plusMinutes(5));
            confirmation.setSubjectConfirmationData(confirmationData);
            subject.getSubjectConfirmations().add(confirmation);

            Conditions conditions = build(Conditions.DEFAULT_ELEMENT_NAME);
            AudienceRestriction restriction = build(AudienceRestriction.DEFAULT_ELEMENT_NAME);
            Audience audience = build(Audience.DEFAULT_ELEMENT_NAME);
            // The audience is copied straight from the request's issuer, with no lookup of a
            // relying-party configuration. Shibboleth takes the audience from the metadata of the
            // service provider it recognized.
            audience.setAudienceURI(request.getIssuer().getValue());
            restriction.getAudiences().add(audience);
            conditions.getAudienceRestrictions().add(restriction);

            AuthnStatement statement = build(AuthnStatement.DEFAULT_ELEMENT_NAME);
            statement.setAuthnInstant(new DateTime());
            statement.setAuthnContext(build(AuthnContext.DEFAULT_ELEMENT_NAME));
            AuthnContextClassRef classRef = build(AuthnContextClassRef.DEFAULT_ELEMENT_NAME);
            classRef.setAuthnContextClassRef(AuthnContext.PPT_AUTHN_CTX);
            statement.getAuthnContext().setAuthnContextClassRef(classRef);

            Assertion assertion = build(Assertion.DEFAULT_ELEMENT_NAME);
            assertion.setID("_" + UUID.randomUUID());
            assertion.setIssueInstant(new DateTime());
            assertion.setVersion(SAMLVersion.VERSION_20);
            assertion.setIssuer(issuer(entityId));
            assertion.setSubject(subject);
            assertion.setConditions(conditions);
            assertion.getAuthnStatements().add(statement);

            Response response = build(Response.DEFAULT_ELEMENT_NAME);
            response.setID("_" + UUID.randomUUID());
            response.setInResponseTo(request.getID());
            response.setIssueInstant(new DateTime());
            response.setVersion(SAMLVersion.VERSION_20);
            response.setDestination(acs);
            response.setIssuer(issuer(entityId));
            response.setStatus(build(Status.DEFAULT_ELEMENT_NAME));
            response.getStatus().setStatusCode(build(StatusCode.DEFAULT_ELEMENT_NAME));
            response.getStatus().getStatusCode().setValue(StatusCode.SUCCESS_URI);
            response.getAssertions().add(assertion);

            org.opensaml.saml2.ecp.Response ecp = build(org.opensaml.saml2.ecp.Response.DEFAULT_ELEMENT_NAME);
            ecp.setAssertionConsumerServiceURL(acs);
            ecp.setSOAP11MustUnderstand(true);
            ecp.setSOAP11Actor(ACTOR_NEXT);
            send(exchange, 200, "text/xml", write(envelope(ecp, response)));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The name of the user of the Basic credentials, or null if they match no user. */
    private String user(String authorization) {
        // Credentials are checked only against the name and password attributes of the data file.
        // Decoding stops at the first colon, so a password may itself contain colons. A header
        // that is missing, is not Basic, or decodes to no colon gives an empty array. The loop
        // then never runs, and the result is null.
        String[] userPw = authorization == null || !authorization.startsWith("Basic ") ? new String[0]
                : new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        for (int i = 0; userPw.length == 2 && i < users.getLength(); i++) {
            Element user = (Element) users.item(i);
            if (user.getAttribute("name").equals(userPw[0]) && user.getAttribute("password").equals(userPw[1])) {
                return userPw[0];
            }
        }
        return null;
    }

    // OpenSAML helpers of both providers

    static final String ACTOR_NEXT = "http://schemas.xmlsoap.org/soap/actor/next";

    @SuppressWarnings("unchecked")
    static <T extends XMLObject> T build(QName name) {
        return (T) Configuration.getBuilderFactory().getBuilder(name).buildObject(name);
    }

    static Issuer issuer(String entityId) {
        Issuer issuer = build(Issuer.DEFAULT_ELEMENT_NAME);
        issuer.setValue(entityId);
        return issuer;
    }

    /** A SOAP 1.1 envelope of one header block and one body element. */
    static Envelope envelope(XMLObject headerBlock, XMLObject bodyElement) {
        Envelope envelope = build(Envelope.DEFAULT_ELEMENT_NAME);
        envelope.setHeader(build(Header.DEFAULT_ELEMENT_NAME));
        envelope.getHeader().getUnknownXMLObjects().add(headerBlock);
        envelope.setBody(build(Body.DEFAULT_ELEMENT_NAME));
        envelope.getBody().getUnknownXMLObjects().add(bodyElement);
        return envelope;
    }

    static Envelope read(InputStream in) throws Exception {
        Element root = new BasicParserPool().parse(in).getDocumentElement();
        return (Envelope) Configuration.getUnmarshallerFactory().getUnmarshaller(root).unmarshall(root);
    }

    static byte[] write(XMLObject message) throws Exception {
        Element element = Configuration.getMarshallerFactory().getMarshaller(message).marshall(message);
        return XMLHelper.nodeToString(element).getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}

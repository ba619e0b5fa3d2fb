// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.services.strong.globalmultisite;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.globalmultisite._2007_06.ImportExport.GetPLMXMLRuleInputData;
import com.teamcenter.services.strong.globalmultisite._2007_06.ImportExport.GetTransferModesResponse;
import com.teamcenter.services.strong.globalmultisite._2007_12.ImportExport.NamesAndValues;
import com.teamcenter.services.strong.globalmultisite._2010_04.ImportExport.ExportObjectsToPLMXMLResponse;
import com.teamcenter.services.strong.globalmultisite._2010_04.ImportExport.FileTicket;
import com.teamcenter.services.strong.globalmultisite._2010_04.ImportExport.ImportObjectsFromPLMXMLResponse;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.ModelStore;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.Item;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.RevisionRule;
import com.teamcenter.soa.client.model.strong.TransferMode;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ImportExportService {
    private final Connection connection;

    private ImportExportService(Connection connection) { this.connection = connection; }

    public static ImportExportService getService(Connection connection) {
        return new ImportExportService(connection);
    }

    /** The transfer modes of the input's scope (EXPORT, Import: the store's "scope" property). */
    public GetTransferModesResponse getTransferModes(GetPLMXMLRuleInputData input) throws ServiceException {
        List<TransferMode> modes = new ArrayList<TransferMode>();
        for (TransferMode mode : connection.getStore().all(TransferMode.class)) {
            try {
                if (mode.getPropertyDisplayableValue("scope").equalsIgnoreCase(input.scope))
                    modes.add(mode);
            } catch (NotLoadedException e) {
                // a mode without a scope serves none
            }
        }
        GetTransferModesResponse response = new GetTransferModesResponse();
        response.transferModeObjects = modes.toArray(new TransferMode[0]);
        response.serviceData = new ServiceData();
        return response;
    }

    /**
     * Writes the objects (item revisions) with their BOM, configured by the revision rule, to a transient PLMXML 6
     * file: ProductView/Occurrence per BOM line, Product/ProductRevision, DataSet per related dataset and ExternalFile
     * per named reference, each with an ApplicationRef whose label is the object's uid.
     */
    public ExportObjectsToPLMXMLResponse exportObjectsToPLMXML(ModelObject[] objects, TransferMode transferMode,
            RevisionRule revisionRule, NamesAndValues[] options) throws ServiceException {
        ExportObjectsToPLMXMLResponse response = new ExportObjectsToPLMXMLResponse();
        try {
            // The options are ignored in this stub, while the real export applies them.
            if (!transferMode.getPropertyDisplayableValue("scope").equalsIgnoreCase("EXPORT")) {
                response.serviceData = ModelStore.failed("The transfer mode " + transferMode.getPropertyDisplayableValue("object_name") + " is no export mode.");
                return response;
            }
            File file = File.createTempFile("export", ".xml");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                // The transfer mode here only names the header's transferContext. In Teamcenter,
                // its closure rules decide what is exported; this stub always writes the fixed
                // structure of PlmxmlExport.
                new PlmxmlExport(connection.getStore(), out, transferMode.getPropertyDisplayableValue("object_name"),
                        revisionRule == null ? null : revisionRule.get_object_string()).write(objects);
            }
            response.xmlFileTicket = new FileTicket();
            response.xmlFileTicket.ticket = connection.getStore().transientTicket(file);
            response.xmlFileTicket.fileName = file.getName();
            response.serviceData = new ServiceData();
        } catch (NotLoadedException | IOException | XMLStreamException e) {
            throw new ServiceException("PLMXML export failed: " + e.getMessage());
        }
        return response;
    }

    @SuppressWarnings("unchecked")
    private static class PlmxmlExport {
        private final ModelStore store;
        private final XMLStreamWriter xml;
        private final String mode;
        private final String rule;
        private final Map<ModelObject, String> ids = new LinkedHashMap<ModelObject, String>();

        PlmxmlExport(ModelStore store, OutputStream out, String mode, String rule) throws XMLStreamException {
            this.store = store;
            this.xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
            this.mode = mode;
            this.rule = rule;
        }

        private String id(ModelObject obj) {
            if (!ids.containsKey(obj))
                ids.put(obj, "id" + (ids.size() + 1));
            return ids.get(obj);
        }

        void write(ModelObject[] tops) throws XMLStreamException, NotLoadedException {
            xml.writeStartDocument("UTF-8", "1.0");
            xml.writeStartElement("PLMXML");
            xml.writeDefaultNamespace("http://www.plmxml.org/Schemas/PLMXMLSchema");
            xml.writeAttribute("schemaVersion", "6");
            xml.writeEmptyElement("Header");
            xml.writeAttribute("id", "h1");
            xml.writeAttribute("transferContext", mode);
            List<Object[]> occurrences = new ArrayList<Object[]>();
            List<String> roots = new ArrayList<String>();
            for (ModelObject top : tops)
                roots.add(collect(top, null, null, occurrences));
            xml.writeStartElement("ProductView");
            xml.writeAttribute("id", "pv1");
            xml.writeAttribute("rootRefs", String.join(" ", roots));
            List<ModelObject> revisions = new ArrayList<ModelObject>();
            for (Object[] o : occurrences) {
                ModelObject rev = (ModelObject) o[1];
                if (!revisions.contains(rev))
                    revisions.add(rev);
                xml.writeStartElement("Occurrence");
                xml.writeAttribute("id", (String) o[0]);
                xml.writeAttribute("instancedRef", "#" + id(rev));
                if (o[2] != null)
                    xml.writeAttribute("parentRef", "#" + o[2]);
                if (!((List<?>) o[4]).isEmpty())
                    xml.writeAttribute("occurrenceRefs", String.join(" ", (List<String>) o[4]));
                if (o[3] != null && !((String) o[3]).isEmpty()) {
                    xml.writeStartElement("Transform");
                    xml.writeCharacters((String) o[3]);
                    xml.writeEndElement();
                }
                xml.writeEndElement();
            }
            xml.writeEndElement();
            List<ModelObject> datasets = new ArrayList<ModelObject>();
            for (ModelObject rev : revisions)
                productRevision(rev, datasets);
            for (ModelObject dataset : datasets) {
                xml.writeStartElement("DataSet");
                xml.writeAttribute("id", id(dataset));
                xml.writeAttribute("name", dataset.getPropertyDisplayableValue("object_name"));
                xml.writeAttribute("type", dataset.getTypeObject().getName());
                List<String> members = new ArrayList<String>();
                for (ModelObject file : (ModelObject[]) dataset.getPropertyObject("ref_list").getValue())
                    members.add("#" + id(file));
                xml.writeAttribute("memberRefs", String.join(" ", members));
                applicationRef(dataset);
                xml.writeEndElement();
            }
            for (ModelObject dataset : datasets) {
                for (ModelObject file : (ModelObject[]) dataset.getPropertyObject("ref_list").getValue()) {
                    xml.writeStartElement("ExternalFile");
                    xml.writeAttribute("id", id(file));
                    xml.writeAttribute("locationRef", file.getPropertyDisplayableValue("original_file_name"));
                    xml.writeAttribute("format", file.getPropertyDisplayableValue("file_ext"));
                    applicationRef(file);
                    xml.writeEndElement();
                }
            }
            xml.writeEndElement();
            xml.writeEndDocument();
            xml.close();
        }

        /** {id, revision, parent id, transform, child ids} of the revision's occurrence, then those below it; returns its id. */
        private String collect(ModelObject rev, String parentId, String transform, List<Object[]> occurrences) {
            String id = "o" + (occurrences.size() + 1);
            List<String> childIds = new ArrayList<String>();
            occurrences.add(new Object[] { id, rev, parentId, transform, childIds });
            for (Object[] child : store.children(rev, rule, null))
                childIds.add(collect((ModelObject) child[0], id, (String) child[2], occurrences));
            return id;
        }

        private void productRevision(ModelObject rev, List<ModelObject> datasets) throws XMLStreamException, NotLoadedException {
            ModelObject item = (ModelObject) rev.getPropertyObject("items_tag").getValue();
            xml.writeStartElement("Product");
            xml.writeAttribute("id", id(item));
            xml.writeAttribute("productId", item.getPropertyDisplayableValue("item_id"));
            xml.writeAttribute("name", item.getPropertyDisplayableValue("object_name"));
            applicationRef(item);
            xml.writeEndElement();
            xml.writeStartElement("ProductRevision");
            xml.writeAttribute("id", id(rev));
            xml.writeAttribute("name", rev.getPropertyDisplayableValue("object_name"));
            xml.writeAttribute("revision", rev.getPropertyDisplayableValue("item_revision_id"));
            xml.writeAttribute("subType", rev.getTypeObject().getName());
            xml.writeAttribute("masterRef", "#" + id(item));
            applicationRef(rev);
            for (Object[] related : store.secondaries(rev, null)) {
                ModelObject dataset = (ModelObject) related[1];
                if (!dataset.getTypeObject().getClassName().equals("Dataset"))
                    continue;
                if (!datasets.contains(dataset))
                    datasets.add(dataset);
                xml.writeEmptyElement("AssociatedDataSet");
                xml.writeAttribute("id", id(rev) + "_" + id(dataset));
                xml.writeAttribute("dataSetRef", "#" + id(dataset));
                xml.writeAttribute("role", (String) related[0]);
            }
            xml.writeEndElement();
        }

        private void applicationRef(ModelObject obj) throws XMLStreamException {
            xml.writeEmptyElement("ApplicationRef");
            xml.writeAttribute("application", "Teamcenter");
            xml.writeAttribute("label", obj.getUid());
            xml.writeAttribute("version", obj.getUid());
        }
    }

    /**
     * Imports the PLMXML file of the transient ticket. A ProductRevision whose ApplicationRef label names a revision
     * gets its name; any other becomes a revision of the item its Product's label or productId names (a new item when
     * none). A DataSet of a revision (AssociatedDataSet) whose label names a dataset gets the transferred ExternalFiles
     * of its memberRefs in place of its files of the same name; any other is created under the revision with the
     * relation of its role. Answers a transient log file of what was done.
     */
    public ImportObjectsFromPLMXMLResponse importObjectsFromPLMXML(String xmlFileTicket, String[] fileTickets,
            TransferMode transferMode, ModelObject revisionRule, NamesAndValues[] options) throws ServiceException {
        // The transferMode, revisionRule and options are unused here, whereas the real import
        // applies the transfer mode's rules.
        ModelStore store = connection.getStore();
        File plmxml = store.transientFile(xmlFileTicket);
        if (plmxml == null || !plmxml.isFile())
            throw new ServiceException("No PLMXML file was transferred with the ticket " + xmlFileTicket + ".");
        Map<String, File> files = new HashMap<String, File>();
        for (String ticket : fileTickets) {
            File file = store.transientFile(ticket);
            if (file != null)
                files.put(file.getName(), file);
        }
        List<String> log = new ArrayList<String>();
        List<String> errors = new ArrayList<String>();
        try {
            Map<String, Element> byId = new HashMap<String, Element>();
            NodeList all = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(plmxml).getElementsByTagName("*");
            for (int i = 0; i < all.getLength(); i++)
                byId.put("#" + ((Element) all.item(i)).getAttribute("id"), (Element) all.item(i));
            for (int i = 0; i < all.getLength(); i++) {
                Element element = (Element) all.item(i);
                if (!element.getTagName().equals("ProductRevision"))
                    continue;
                ModelObject revision = store.find(label(element));
                Map<String, String> values = Collections.singletonMap("object_name", element.getAttribute("name"));
                if (revision instanceof ItemRevision) {
                    store.update(revision, values);
                    log.add("Updated " + revision.getPropertyDisplayableValue("object_string"));
                } else {
                    Element product = byId.get(element.getAttribute("masterRef"));
                    ModelObject item = store.find(label(product));
                    if (!(item instanceof Item))
                        item = store.item(product.getAttribute("productId"), product.getAttribute("name"));
                    revision = store.revision(item, element.getAttribute("revision"),
                            element.hasAttribute("subType") ? element.getAttribute("subType") : "ItemRevision", values);
                    log.add("Created " + revision.getPropertyDisplayableValue("object_string"));
                }
                for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof Element && ((Element) n).getTagName().equals("AssociatedDataSet"))
                        importDataset(store, revision, (Element) n, byId, files, log, errors);
                }
            }
            File logFile = new File(plmxml.getParentFile(), plmxml.getName().replaceFirst("\\.[^.]*$", "") + "_import.log");
            Files.write(logFile.toPath(), log, StandardCharsets.UTF_8);
            ImportObjectsFromPLMXMLResponse response = new ImportObjectsFromPLMXMLResponse();
            response.logFileTicket = new FileTicket();
            response.logFileTicket.ticket = store.transientTicket(logFile);
            response.logFileTicket.fileName = logFile.getName();
            response.serviceData = errors.isEmpty() ? new ServiceData() : ModelStore.failed(String.join("\n", errors));
            return response;
        } catch (Exception e) {
            throw new ServiceException("PLMXML import failed: " + e);
        }
    }

    private static String label(Element element) {
        for (Node n = element == null ? null : element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals("ApplicationRef"))
                return ((Element) n).getAttribute("label");
        }
        return "";
    }

    private static void importDataset(ModelStore store, ModelObject revision, Element associated, Map<String, Element> byId,
            Map<String, File> files, List<String> log, List<String> errors) throws IOException, NotLoadedException {
        Element element = byId.get(associated.getAttribute("dataSetRef"));
        ModelObject dataset = store.find(label(element));
        if (!(dataset instanceof Dataset)) {
            dataset = store.createDataset(revision, element.getAttribute("type"), element.getAttribute("name"), "", associated.getAttribute("role"));
            if (dataset == null) {
                errors.add("\"" + element.getAttribute("type") + "\" is not a valid Dataset type.");
                return;
            }
        }
        for (String member : element.getAttribute("memberRefs").trim().split("\\s+")) {
            File file = byId.containsKey(member) ? files.get(new File(byId.get(member).getAttribute("locationRef")).getName()) : null;
            if (file != null) {
                store.importFile((Dataset) dataset, file);
                log.add("Imported " + file.getName() + " into " + dataset.getPropertyDisplayableValue("object_string"));
            }
        }
    }
}

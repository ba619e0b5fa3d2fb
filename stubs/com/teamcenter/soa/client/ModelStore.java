// Stand-in for the Teamcenter server's database (not available): the model store the stand-in's services answer from.
// One XML file, named by the system property teamcenter.store; named-reference files lie in its volume folder.
package com.teamcenter.soa.client;

import com.teamcenter.schemas.soa._2006_03.exceptions.InvalidCredentialsException;
import com.teamcenter.services.strong.core._2007_06.DataManagement.ReferenceInfo;
import com.teamcenter.soa.client.model.ErrorStack;
import com.teamcenter.soa.client.model.ErrorValue;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Property;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.Type;
import com.teamcenter.soa.client.model.strong.BOMWindow;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.GroupMember;
import com.teamcenter.soa.client.model.strong.ImanFile;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.client.model.strong.Item;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.Tool;
import com.teamcenter.soa.client.model.strong.User;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The store's file: &lt;teamcenter serverVersion="11000.2.0" volume="volume"&gt; holding
 * &lt;object uid class type&gt; (class: a strong model class) with &lt;prop name [display]&gt;text&lt;/prop&gt;,
 * &lt;prop name ref="uid"/&gt;, &lt;prop name refs="uid uid"/&gt;, &lt;prop name&gt;&lt;v&gt;..&lt;/v&gt;&lt;/prop&gt; and, for datasets,
 * &lt;file uid ref path/&gt; (an ImanFile of the volume); &lt;user id password [name]&gt;&lt;member group role/&gt;&lt;/user&gt;;
 * &lt;relation primary secondary type/&gt;; &lt;occurrence parent child quantity transform [option value]/&gt; (option and
 * value: the line's variant condition); a StoredOptionSet object holds its option values as &lt;option name value/&gt;;
 * &lt;datasetType name&gt;&lt;tool name formats/&gt;&lt;reference name ext format/&gt;&lt;/datasetType&gt;;
 * &lt;boType base type display/&gt;; &lt;savedQuery name class [latest]&gt;&lt;entry name prop/&gt;&lt;/savedQuery&gt;.
 * Item revisions name their item by the items_tag ref; what the server derives (ids, names, revision lists,
 * relation and BOM properties, object strings) is computed here. A BOM window holds all lines; reconfigured by a
 * stored option set it keeps the lines without a condition and those whose option has the set's value.
 */
public class ModelStore {
    public static final String PROPERTY = "teamcenter.store";
    private static final String STRONG = "com.teamcenter.soa.client.model.strong.";
    private static final Map<String, ModelStore> opened = new HashMap<String, ModelStore>();

    /** A user: password, User object and group memberships (the first is the default). */
    public static class Account {
        public String password;
        public User user;
        public List<GroupMember> members = new ArrayList<GroupMember>();
    }

    private static class SavedQueryDef {
        ImanQuery query;
        String name;
        String className;
        boolean latest;
        Map<String, String> entries = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    }

    private final String serverVersion;
    private final String written;
    private final File volume;
    private final Map<String, ModelObject> objects = new LinkedHashMap<String, ModelObject>();
    private final Map<ModelObject, Map<String, Object>> properties = new HashMap<ModelObject, Map<String, Object>>();
    private final Map<String, Type> types = new HashMap<String, Type>();
    private final Map<String, String> displayNames = new HashMap<String, String>();
    private final Map<String, Account> accounts = new HashMap<String, Account>();
    private final List<String[]> relations = new ArrayList<String[]>();
    private final List<String[]> occurrences = new ArrayList<String[]>();
    private final Map<String, Map<String, String>> optionValues = new HashMap<String, Map<String, String>>();
    private final Map<ModelObject, Object[]> windows = new HashMap<ModelObject, Object[]>();
    private final Map<String, List<ReferenceInfo>> datasetTypeReferences = new LinkedHashMap<String, List<ReferenceInfo>>();
    private final List<String[]> boTypes = new ArrayList<String[]>();
    private final List<SavedQueryDef> savedQueries = new ArrayList<SavedQueryDef>();
    private final Map<String, String> filePaths = new HashMap<String, String>();
    private final Map<String, File> transients = new ConcurrentHashMap<String, File>();

    /** The store file the system property names. */
    public static String path() {
        String path = System.getProperty(PROPERTY);
        if (path == null)
            throw new IllegalStateException("No Teamcenter model store: the system property " + PROPERTY + " is not set.");
        return path;
    }

    /** The store of the file, read once per version of the file (a changed file is read again). */
    public static synchronized ModelStore open(String path) {
        File file = new File(path).getAbsoluteFile();
        String key = file.getPath() + "@" + file.lastModified();
        if (!opened.containsKey(key))
            opened.put(key, new ModelStore(file));
        return opened.get(key);
    }

    private ModelStore(File file) {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the Teamcenter model store " + file + ": " + e.getMessage(), e);
        }
        serverVersion = root.getAttribute("serverVersion");
        written = Instant.ofEpochMilli(file.lastModified()).toString();
        volume = new File(file.getParentFile(), root.hasAttribute("volume") ? root.getAttribute("volume") : "volume");
        List<Object[]> refs = new ArrayList<Object[]>();
        for (Element e : children(root, null)) {
            String tag = e.getTagName();
            if (tag.equals("object"))
                readObject(e, refs);
            else if (tag.equals("user"))
                readUser(e);
            else if (tag.equals("relation"))
                relations.add(new String[] { e.getAttribute("primary"), e.getAttribute("secondary"), e.getAttribute("type") });
            else if (tag.equals("occurrence"))
                occurrences.add(new String[] { e.getAttribute("parent"), e.getAttribute("child"), e.getAttribute("quantity"), e.getAttribute("transform"),
                        e.hasAttribute("option") ? e.getAttribute("option") : null, e.getAttribute("value") });
            else if (tag.equals("datasetType"))
                readDatasetType(e);
            else if (tag.equals("boType"))
                boTypes.add(new String[] { e.getAttribute("base"), e.getAttribute("type"), e.getAttribute("display") });
            else if (tag.equals("savedQuery"))
                readSavedQuery(e);
        }
        for (Object[] ref : refs) {
            ModelObject[] targets = objects(((String) ref[2]).trim().split("\\s+"));
            put((ModelObject) ref[0], (String) ref[1], (Boolean) ref[3] ? targets : targets[0]);
        }
        derive();
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag)))
                list.add((Element) n);
        }
        return list;
    }

    private ModelObject create(String uid, String className, String typeName) {
        Map<String, Object> props = new HashMap<String, Object>();
        if (!types.containsKey(typeName))
            types.put(typeName, new Type(typeName, className, new Hashtable<String, String>()));
        try {
            ModelObject obj = (ModelObject) Class.forName(STRONG + className).getConstructor(Type.class, String.class, Map.class)
                    .newInstance(types.get(typeName), uid, props);
            objects.put(uid, obj);
            properties.put(obj, props);
            props.put("object_type", typeName);
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Object " + uid + ": unknown class " + className, e);
        }
    }

    private void readObject(Element e, List<Object[]> refs) {
        ModelObject obj = create(e.getAttribute("uid"), e.getAttribute("class"), e.getAttribute("type"));
        for (Element prop : children(e, "prop")) {
            String name = prop.getAttribute("name");
            if (prop.hasAttribute("display"))
                displayNames.put(e.getAttribute("type") + "." + name, prop.getAttribute("display"));
            if (prop.hasAttribute("ref") || prop.hasAttribute("refs")) {
                refs.add(new Object[] { obj, name, prop.getAttribute(prop.hasAttribute("ref") ? "ref" : "refs"), prop.hasAttribute("refs") });
                continue;
            }
            List<Element> values = children(prop, "v");
            String[] texts = new String[values.size()];
            for (int i = 0; i < texts.length; i++)
                texts[i] = values.get(i).getTextContent();
            put(obj, name, values.isEmpty() ? prop.getTextContent() : texts);
        }
        if (e.getAttribute("class").equals("StoredOptionSet"))
            optionValues.put(obj.getUid(), new HashMap<String, String>());
        for (Element o : children(e, "option"))
            optionValues.get(obj.getUid()).put(o.getAttribute("name"), o.getAttribute("value"));
        for (Element f : children(e, "file"))
            addImanFile(obj, f.getAttribute("uid"), f.getAttribute("path"), new File(f.getAttribute("path")).getName(), f.getAttribute("ref"));
    }

    /** An ImanFile of the volume path and original name, the dataset's named reference of the reference name. */
    private ImanFile addImanFile(ModelObject dataset, String uid, String path, String name, String refName) {
        ImanFile file = (ImanFile) create(uid, "ImanFile", "ImanFile");
        put(file, "original_file_name", name);
        put(file, "object_name", name);
        put(file, "file_ext", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
        filePaths.put(uid, path);
        append(dataset, "ref_list", file);
        String[] refNames = (String[]) get(dataset, "ref_names", new String[0]);
        String[] more = Arrays.copyOf(refNames, refNames.length + 1);
        more[refNames.length] = refName;
        put(dataset, "ref_names", more);
        return file;
    }

    private void readUser(Element e) {
        Account account = new Account();
        String id = e.getAttribute("id");
        account.password = e.getAttribute("password");
        account.user = (User) create("user:" + id, "User", "User");
        put(account.user, "user_id", id);
        put(account.user, "user_name", e.hasAttribute("name") ? e.getAttribute("name") : id);
        put(account.user, "object_string", get(account.user, "user_name", id) + " (" + id + ")");
        for (Element m : children(e, "member")) {
            String group = m.getAttribute("group");
            if (!objects.containsKey("group:" + group))
                put(create("group:" + group, "Group", "Group"), "name", group);
            ModelObject member = create("member:" + id + ":" + group + ":" + m.getAttribute("role"), "GroupMember", "GroupMember");
            put(member, "object_name", group);
            put(member, "role_name", m.getAttribute("role"));
            put(member, "group", objects.get("group:" + group));
            account.members.add((GroupMember) member);
        }
        accounts.put(id, account);
    }

    private void readDatasetType(Element e) {
        String name = e.getAttribute("name");
        List<Element> toolElements = children(e, "tool");
        Tool[] tools = new Tool[toolElements.size()];
        for (int i = 0; i < tools.length; i++) {
            String toolName = toolElements.get(i).getAttribute("name");
            tools[i] = objects.containsKey("tool:" + toolName) ? (Tool) objects.get("tool:" + toolName) : (Tool) create("tool:" + toolName, "Tool", "Tool");
            put(tools[i], "object_name", toolName);
            put(tools[i], "input_formats", toolElements.get(i).getAttribute("formats").trim().split("\\s+"));
        }
        ModelObject type = create("datasettype:" + name, "DatasetType", "DatasetType");
        put(type, "datasettype_name", name);
        put(type, "object_name", name);
        put(type, "list_of_tools", tools);
        List<ReferenceInfo> refs = new ArrayList<ReferenceInfo>();
        for (Element r : children(e, "reference")) {
            ReferenceInfo info = new ReferenceInfo();
            info.referenceName = r.getAttribute("name");
            info.fileExtension = r.getAttribute("ext");
            info.fileFormat = r.getAttribute("format");
            refs.add(info);
        }
        datasetTypeReferences.put(type.getUid(), refs);
    }

    private void readSavedQuery(Element e) {
        SavedQueryDef q = new SavedQueryDef();
        q.name = e.getAttribute("name");
        q.className = e.getAttribute("class");
        q.latest = Boolean.parseBoolean(e.getAttribute("latest"));
        q.query = (ImanQuery) create("query:" + q.name, "ImanQuery", "ImanQuery");
        put(q.query, "object_name", q.name);
        for (Element entry : children(e, "entry"))
            q.entries.put(entry.getAttribute("name"), entry.getAttribute("prop"));
        savedQueries.add(q);
    }

    /** What the server computes from the data. */
    private void derive() {
        for (String[] r : relations) {
            append(object(r[0]), r[2], object(r[1]));
            if (object(r[0]) instanceof ItemRevision && !properties.get(object(r[1])).containsKey("item_revision"))
                put(object(r[1]), "item_revision", object(r[0]));
        }
        for (String[] o : occurrences) {
            ModelObject item = (ModelObject) get(object(o[0]), "items_tag", null);
            if (item != null && get(item, "bom_view_tags", null) == null)
                put(item, "bom_view_tags", new ModelObject[] { create("view:" + item.getUid(), "PSBOMView", "view") });
            append(object(o[0]), "ps_children", object(o[1]));
            append(object(o[1]), "ps_parents", object(o[0]));
        }
        for (ModelObject obj : objects.values())
            derive(obj);
        for (ModelObject obj : objects.values())
            describe(obj);
    }

    /** What the server computes for one object from its own properties and its item. */
    private void derive(ModelObject obj) {
        if (obj instanceof ItemRevision) {
            ModelObject item = (ModelObject) get(obj, "items_tag", null);
            if (!(item instanceof Item))
                throw new IllegalStateException("Item revision " + obj.getUid() + ": items_tag names no item");
            if (!Arrays.asList((ModelObject[]) get(item, "revision_list", new ModelObject[0])).contains(obj))
                append(item, "revision_list", obj);
            putIfAbsent(obj, "ps_children", new ModelObject[0]);
            putIfAbsent(obj, "ps_parents", new ModelObject[0]);
            putIfAbsent(obj, "last_mod_date", written);
            put(obj, "item_id", get(item, "item_id", ""));
            put(obj, "current_id", get(item, "item_id", ""));
            put(obj, "current_revision_id", get(obj, "item_revision_id", ""));
            if (get(obj, "object_name", null) == null)
                put(obj, "object_name", get(item, "object_name", ""));
            put(obj, "object_string", get(obj, "item_id", "") + "/" + get(obj, "item_revision_id", "") + ";1-" + get(obj, "object_name", ""));
        } else if (obj instanceof Item) {
            put(obj, "current_id", get(obj, "item_id", ""));
            put(obj, "object_string", get(obj, "item_id", "") + "-" + get(obj, "object_name", ""));
            if (get(obj, "revision_list", null) == null)
                put(obj, "revision_list", new ModelObject[0]);
            putIfAbsent(obj, "bom_view_tags", new ModelObject[0]);
        }
        Map<String, Object> props = properties.get(obj);
        if (props.containsKey("object_name")) {
            putIfAbsent(obj, "object_desc", "");
            putIfAbsent(obj, "current_name", props.get("object_name"));
            putIfAbsent(obj, "object_string", props.get("object_name"));
        }
        if (props.containsKey("object_desc"))
            putIfAbsent(obj, "current_desc", props.get("object_desc"));
    }

    /** The property descriptions of the object's type. */
    private void describe(ModelObject obj) {
        if (obj.getTypeObject().getClassName().equals("Dataset"))
            putIfAbsent(obj, "revision_number", "1");
        String typeName = obj.getTypeObject().getName();
        for (Map.Entry<String, Object> p : properties.get(obj).entrySet()) {
            if (!(p.getValue() instanceof ModelObject) && !(p.getValue() instanceof ModelObject[])) {
                String display = displayNames.get(typeName + "." + p.getKey());
                obj.getTypeObject().getPropDescs().put(p.getKey(), display != null ? display : p.getKey());
            }
        }
    }

    private ModelObject object(String uid) {
        ModelObject obj = objects.get(uid);
        if (obj == null)
            throw new IllegalStateException("The Teamcenter model store has no object " + uid);
        return obj;
    }

    private ModelObject[] objects(String[] uids) {
        ModelObject[] list = new ModelObject[uids.length];
        for (int i = 0; i < uids.length; i++)
            list[i] = object(uids[i]);
        return list;
    }

    private Object get(ModelObject obj, String name, Object dflt) {
        Object value = properties.get(obj).get(name);
        return value != null ? value : dflt;
    }

    private void put(ModelObject obj, String name, Object value) {
        properties.get(obj).put(name, value);
    }

    private void putIfAbsent(ModelObject obj, String name, Object value) {
        if (!properties.get(obj).containsKey(name))
            put(obj, name, value);
    }

    private void append(ModelObject obj, String name, ModelObject value) {
        ModelObject[] list = (ModelObject[]) get(obj, name, new ModelObject[0]);
        ModelObject[] more = Arrays.copyOf(list, list.length + 1);
        more[list.length] = value;
        put(obj, name, more);
    }

    // ---- what the services read ----

    public String getServerVersion() { return serverVersion; }

    /** The object of the uid, or null. */
    public ModelObject find(String uid) { return objects.get(uid); }

    /** The objects of the strong class, in the store's order. */
    public <T> List<T> all(Class<T> cls) {
        List<T> list = new ArrayList<T>();
        for (ModelObject obj : objects.values()) {
            if (cls.isInstance(obj))
                list.add(cls.cast(obj));
        }
        return list;
    }

    /** The account of the user and password, with the membership that matches group and role (empty: any). */
    public Object[] login(String user, String password, String group, String role) throws InvalidCredentialsException {
        Account account = accounts.get(user);
        if (account == null || !account.password.equals(password))
            throw new InvalidCredentialsException("Invalid user ID or password for user \"" + user + "\".");
        for (GroupMember member : account.members) {
            if ((group == null || group.isEmpty() || group.equalsIgnoreCase((String) get(member, "object_name", "")))
                    && (role == null || role.isEmpty() || role.equalsIgnoreCase((String) get(member, "role_name", ""))))
                return new Object[] { account, member };
        }
        throw new InvalidCredentialsException("The given group is unknown for user \"" + user + "\": " + group + "/" + role);
    }

    /** Objects related to the primary by the relation type (null: any), with each relation's type. */
    public List<Object[]> secondaries(ModelObject primary, String relationType) {
        List<Object[]> list = new ArrayList<Object[]>();
        for (String[] r : relations) {
            if (r[0].equals(primary.getUid()) && (relationType == null || relationType.equals(r[2])))
                list.add(new Object[] { r[2], objects.get(r[1]) });
        }
        return list;
    }

    /** Objects that relate the secondary by the relation type. */
    public List<ModelObject> primaries(ModelObject secondary, String relationType) {
        List<ModelObject> list = new ArrayList<ModelObject>();
        for (String[] r : relations) {
            if (r[1].equals(secondary.getUid()) && r[2].equals(relationType))
                list.add(objects.get(r[0]));
        }
        return list;
    }

    public List<ReferenceInfo> getReferenceInfos(ModelObject datasetType) { return datasetTypeReferences.get(datasetType.getUid()); }

    /** The business object types under the base class: {type, display name}. */
    public List<String[]> getBOTypes(String baseClass) {
        List<String[]> list = new ArrayList<String[]>();
        for (String[] t : boTypes) {
            if (t[0].equals(baseClass))
                list.add(new String[] { t[1], t[2] });
        }
        return list;
    }

    /** Saved queries: name to query object. */
    public Map<String, ImanQuery> getSavedQueries() {
        Map<String, ImanQuery> map = new LinkedHashMap<String, ImanQuery>();
        for (SavedQueryDef q : savedQueries)
            map.put(q.name, q.query);
        return map;
    }

    /**
     * Runs a saved query: the objects of its class whose property of each entry matches the value
     * (case-insensitive, * and ? wildcards); a "latest" query keeps the last revision of each item.
     */
    public List<ModelObject> execute(ImanQuery query, String[] entries, String[] values) {
        SavedQueryDef def = null;
        for (SavedQueryDef q : savedQueries) {
            if (q.query == query)
                def = q;
        }
        if (def == null)
            throw new IllegalArgumentException("Unknown saved query " + query.getUid());
        for (String entry : entries) {
            if (!def.entries.containsKey(entry))
                throw new IllegalArgumentException("The saved query \"" + def.name + "\" has no entry \"" + entry + "\".");
        }
        Class<?> cls;
        try {
            cls = Class.forName(STRONG + def.className);
        } catch (ClassNotFoundException e) {
            cls = ModelObject.class;
        }
        List<ModelObject> found = new ArrayList<ModelObject>();
        for (ModelObject obj : objects.values()) {
            boolean match = cls.isInstance(obj) && (!def.latest || isLatestRevision(obj));
            for (int i = 0; match && i < entries.length; i++)
                match = matches(obj, def.entries.get(entries[i]), values[i]);
            if (match)
                found.add(obj);
        }
        return found;
    }

    private boolean isLatestRevision(ModelObject obj) {
        ModelObject[] revisions = (ModelObject[]) get((ModelObject) get(obj, "items_tag", obj), "revision_list", new ModelObject[0]);
        return revisions.length > 0 && revisions[revisions.length - 1] == obj;
    }

    private boolean matches(ModelObject obj, String propName, String value) {
        Object v = get(obj, propName, null);
        if (v == null)
            return false;
        Pattern pattern = Pattern.compile(("\\Q" + value + "\\E").replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"),
                Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        for (String shown : new Property(propName, v).getDisplayableValues()) {
            if (pattern.matcher(shown).matches())
                return true;
        }
        return false;
    }

    /** A read ticket for the named-reference file: its volume path, encoded, so that the file server (FscHost) can serve it. */
    public String ticket(ImanFile file) {
        return Base64.getUrlEncoder().encodeToString(filePaths.get(file.getUid()).getBytes(StandardCharsets.UTF_8));
    }

    /** The volume file a read ticket names, or null when it names none inside the volume. */
    public static File ticketFile(File volume, String ticket) throws IOException {
        File file = new File(volume, new String(Base64.getUrlDecoder().decode(ticket), StandardCharsets.UTF_8)).getCanonicalFile();
        return file.getPath().startsWith(volume.getCanonicalPath() + File.separator) && file.isFile() ? file : null;
    }

    /** The volume file of an ImanFile. */
    public File file(ImanFile file) { return new File(volume, filePaths.get(file.getUid())); }

    /** A ticket for a transient file the server wrote (an export), and the file of such a ticket. */
    public String transientTicket(File file) {
        String ticket = UUID.randomUUID().toString();
        transients.put(ticket, file);
        return ticket;
    }

    public File transientFile(String ticket) { return transients.get(ticket); }

    // ---- BOM ----

    /**
     * The BOM children of the revision configured by the revision rule (null: as stored; a rule naming "Released":
     * the item's latest released revision, none when there is none; else the item's latest revision) and by the
     * option values (null: all lines; else those without a variant condition and those that meet it):
     * {child revision, quantity, transform} each.
     */
    public List<Object[]> children(ModelObject parent, String ruleName, Map<String, String> options) {
        List<Object[]> list = new ArrayList<Object[]>();
        for (String[] o : occurrences) {
            if (!o[0].equals(parent.getUid()) || options != null && o[4] != null && !o[5].equals(options.get(o[4])))
                continue;
            ModelObject child = object(o[1]);
            if (ruleName != null) {
                ModelObject[] revisions = (ModelObject[]) get((ModelObject) get(child, "items_tag", null), "revision_list", null);
                child = null;
                for (int i = revisions.length - 1; i >= 0 && child == null; i--) {
                    if (!ruleName.contains("Released") || get(revisions[i], "release_status_list", null) != null)
                        child = revisions[i];
                }
            }
            if (child != null)
                list.add(new Object[] { child, o[2], o[3] });
        }
        return list;
    }

    /** A BOM window on the revision: its top_line, each BOMLine with its bl_child_lines, all levels. */
    public synchronized BOMWindow bomWindow(ItemRevision top, String ruleName) {
        BOMWindow window = (BOMWindow) create("window:" + UUID.randomUUID(), "BOMWindow", "BOMWindow");
        windows.put(window, new Object[] { top, ruleName });
        return configure(window, null);
    }

    /** The window's lines made again under its revision rule and the option values of the object (none: all lines). */
    public synchronized BOMWindow configure(BOMWindow window, ModelObject optionSet) {
        Object[] made = windows.get(window);
        Map<String, String> options = optionSet == null ? null : optionValues.get(optionSet.getUid());
        put(window, "top_line", bomLine(window, (ModelObject) made[0], "1", null, (String) made[1], options));
        objects.keySet().removeIf(uid -> uid.startsWith(window.getUid())); // runtime objects, not loadable by uid
        return window;
    }

    private ModelObject bomLine(BOMWindow window, ModelObject rev, String quantity, String transform, String ruleName, Map<String, String> options) {
        ModelObject line = create(window.getUid() + ":" + (objects.size() + 1), "BOMLine", "BOMLine");
        ModelObject item = (ModelObject) get(rev, "items_tag", null);
        put(line, "bl_revision", rev);
        put(line, "bl_item", item);
        put(line, "bl_item_current_id", get(rev, "item_id", ""));
        put(line, "bl_rev_current_id", get(rev, "item_id", ""));
        put(line, "bl_rev_current_revision_id", get(rev, "item_revision_id", ""));
        put(line, "bl_rev_current_name", get(rev, "object_name", ""));
        put(line, "bl_rev_current_desc", get(rev, "object_desc", ""));
        put(line, "bl_rev_object_string", get(rev, "object_string", ""));
        put(line, "bl_rev_object_type", get(rev, "object_type", ""));
        put(line, "bl_line_name", get(rev, "item_id", "") + "/" + get(rev, "item_revision_id", ""));
        put(line, "object_string", get(line, "bl_line_name", ""));
        put(line, "bl_quantity", quantity);
        if (transform != null)
            put(line, "bl_plmxml_occ_xform", transform);
        List<ModelObject> childLines = new ArrayList<ModelObject>();
        for (Object[] child : children(rev, ruleName, options))
            childLines.add(bomLine(window, (ModelObject) child[0], (String) child[1], (String) child[2], ruleName, options));
        put(line, "bl_child_lines", childLines.toArray(new ModelObject[0]));
        return line;
    }

    // ---- what services change ----

    /** A new dataset of the type, related to the container; null when the store has no such dataset type. */
    public synchronized Dataset createDataset(ModelObject container, String type, String name, String description, String relationType) {
        if (!objects.containsKey("datasettype:" + type))
            return null;
        Dataset dataset = (Dataset) create("dataset:" + UUID.randomUUID(), "Dataset", type);
        put(dataset, "object_name", name);
        put(dataset, "object_string", name);
        put(dataset, "current_name", name);
        put(dataset, "object_desc", description != null ? description : "");
        put(dataset, "current_desc", get(dataset, "object_desc", ""));
        put(dataset, "is_modifiable", "true");
        put(dataset, "revision_number", "1");
        put(dataset, "ref_list", new ModelObject[0]);
        put(dataset, "ref_names", new String[0]);
        relate(container, dataset, relationType);
        return dataset;
    }

    public synchronized void relate(ModelObject primary, ModelObject secondary, String relationType) {
        relations.add(new String[] { primary.getUid(), secondary.getUid(), relationType });
        append(primary, relationType, secondary);
        if (primary instanceof ItemRevision)
            put(secondary, "item_revision", primary);
    }

    public synchronized void unrelate(ModelObject primary, ModelObject secondary, String relationType) {
        for (String[] r : new ArrayList<String[]>(relations)) {
            if (r[0].equals(primary.getUid()) && r[1].equals(secondary.getUid()) && r[2].equals(relationType))
                relations.remove(r);
        }
        List<ModelObject> rest = new ArrayList<ModelObject>(Arrays.asList((ModelObject[]) get(primary, relationType, new ModelObject[0])));
        rest.remove(secondary);
        put(primary, relationType, rest.toArray(new ModelObject[0]));
    }

    /** Deletes the object; refused while a relation still names it. */
    public synchronized void delete(ModelObject obj) {
        for (String[] r : relations) {
            if (r[1].equals(obj.getUid()))
                throw new IllegalStateException("The object " + obj.getUid() + " is still referenced by a " + r[2] + " relation.");
        }
        objects.remove(obj.getUid());
    }

    /**
     * Copies the file into the volume as a named reference of the dataset.
     * @throws IllegalArgumentException when the dataset's type has no such reference
     */
    public synchronized ImanFile addFile(Dataset dataset, String refName, File source) throws IOException {
        boolean known = false;
        for (ReferenceInfo info : datasetTypeReferences.get("datasettype:" + dataset.getTypeObject().getName()))
            known |= info.referenceName.equals(refName);
        if (!known)
            throw new IllegalArgumentException("The reference \"" + refName + "\" is not valid for the Dataset type \""
                    + dataset.getTypeObject().getName() + "\".");
        String uid = "file:" + UUID.randomUUID();
        String path = uid.substring(5) + "_" + source.getName();
        Files.copy(source.toPath(), new File(volume, path).toPath());
        ImanFile file = addImanFile(dataset, uid, path, source.getName(), refName);
        put(file, "object_string", source.getName());
        return file;
    }

    /** The BOM parents of the revision, each once. */
    public List<ModelObject> parents(ModelObject child) {
        List<ModelObject> list = new ArrayList<ModelObject>();
        for (String[] o : occurrences) {
            if (o[1].equals(child.getUid()) && !list.contains(objects.get(o[0])))
                list.add(objects.get(o[0]));
        }
        return list;
    }

    /** The item of the id; a new one of the name when the store has none. */
    public synchronized ModelObject item(String itemId, String name) {
        for (Item item : all(Item.class)) {
            if (itemId.equals(get(item, "item_id", null)))
                return item;
        }
        ModelObject item = create("item:" + UUID.randomUUID(), "Item", "Item");
        put(item, "item_id", itemId);
        update(item, Collections.singletonMap("object_name", name));
        return item;
    }

    /** The item's revision of the id (a new one of the type when the item has none), updated with the values. */
    public synchronized ModelObject revision(ModelObject item, String revisionId, String type, Map<String, String> values) {
        for (ModelObject rev : (ModelObject[]) get(item, "revision_list", new ModelObject[0])) {
            if (revisionId.equals(get(rev, "item_revision_id", null))) {
                update(rev, values);
                return rev;
            }
        }
        ModelObject rev = create("rev:" + UUID.randomUUID(), "ItemRevision", type);
        put(rev, "items_tag", item);
        put(rev, "item_revision_id", revisionId);
        update(rev, values);
        return rev;
    }

    /** Sets the properties, the modification date, and what the server derives from them. */
    public synchronized void update(ModelObject obj, Map<String, String> values) {
        for (Map.Entry<String, String> value : values.entrySet()) {
            put(obj, value.getKey(), value.getValue());
            put(obj, value.getKey().replace("object_", "current_"), value.getValue());
        }
        put(obj, "last_mod_date", Instant.now().toString());
        derive(obj);
        describe(obj);
    }

    /**
     * The file as a named reference of the dataset, in place of one of the same name (keeping its reference name),
     * else under the reference of the dataset type for its extension.
     */
    public synchronized ImanFile importFile(Dataset dataset, File source) throws IOException {
        List<ModelObject> files = new ArrayList<ModelObject>(Arrays.asList((ModelObject[]) get(dataset, "ref_list", new ModelObject[0])));
        List<String> refNames = new ArrayList<String>(Arrays.asList((String[]) get(dataset, "ref_names", new String[0])));
        List<ReferenceInfo> infos = datasetTypeReferences.get("datasettype:" + dataset.getTypeObject().getName());
        String refName = infos.get(0).referenceName;
        for (ReferenceInfo info : infos) {
            if (source.getName().endsWith("." + info.fileExtension))
                refName = info.referenceName;
        }
        for (int i = files.size() - 1; i >= 0; i--) {
            if (source.getName().equals(get(files.get(i), "original_file_name", null))) {
                refName = refNames.remove(i);
                objects.remove(files.remove(i).getUid());
            }
        }
        put(dataset, "ref_list", files.toArray(new ModelObject[0]));
        put(dataset, "ref_names", refNames.toArray(new String[0]));
        return addFile(dataset, refName, source);
    }

    /** A service answer holding one error. */
    public static ServiceData failed(String message) {
        return new ServiceData(new ErrorStack[] { new ErrorStack(new ErrorValue[] { new ErrorValue(message) }) }, new ModelObject[0], new String[0]);
    }
}

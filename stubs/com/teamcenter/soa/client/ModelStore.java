// Stand-in for the Teamcenter server's database (not available): the model store the stand-in's services answer from.
// One XML file, named by the system property teamcenter.store; named-reference files lie in its volume folder.
package com.teamcenter.soa.client;

import com.teamcenter.schemas.soa._2006_03.exceptions.InvalidCredentialsException;
import com.teamcenter.services.strong.core._2007_06.DataManagement.ReferenceInfo;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.Property;
import com.teamcenter.soa.client.model.Type;
import com.teamcenter.soa.client.model.strong.GroupMember;
import com.teamcenter.soa.client.model.strong.ImanFile;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.client.model.strong.Item;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.client.model.strong.Tool;
import com.teamcenter.soa.client.model.strong.User;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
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
 * &lt;relation primary secondary type/&gt;; &lt;occurrence parent child quantity transform/&gt;;
 * &lt;datasetType name&gt;&lt;tool name formats/&gt;&lt;reference name ext format/&gt;&lt;/datasetType&gt;;
 * &lt;boType base type display/&gt;; &lt;savedQuery name class [latest]&gt;&lt;entry name prop/&gt;&lt;/savedQuery&gt;.
 * Item revisions name their item by the items_tag ref; what the server derives (ids, names, revision lists,
 * relation and BOM properties, object strings) is computed here.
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
    private final File volume;
    private final Map<String, ModelObject> objects = new LinkedHashMap<String, ModelObject>();
    private final Map<ModelObject, Map<String, Object>> properties = new HashMap<ModelObject, Map<String, Object>>();
    private final Map<String, Type> types = new HashMap<String, Type>();
    private final Map<String, String> displayNames = new HashMap<String, String>();
    private final Map<String, Account> accounts = new HashMap<String, Account>();
    private final List<String[]> relations = new ArrayList<String[]>();
    private final List<String[]> occurrences = new ArrayList<String[]>();
    private final Map<String, List<ReferenceInfo>> datasetTypeReferences = new LinkedHashMap<String, List<ReferenceInfo>>();
    private final List<String[]> boTypes = new ArrayList<String[]>();
    private final List<SavedQueryDef> savedQueries = new ArrayList<SavedQueryDef>();
    private final Map<String, String> filePaths = new HashMap<String, String>();
    private final Map<String, ImanFile> tickets = new ConcurrentHashMap<String, ImanFile>();

    /** The store the system property names, read once per version of its file. */
    public static synchronized ModelStore open() {
        String path = System.getProperty(PROPERTY);
        if (path == null)
            throw new IllegalStateException("No Teamcenter model store: the system property " + PROPERTY + " is not set.");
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
                occurrences.add(new String[] { e.getAttribute("parent"), e.getAttribute("child"), e.getAttribute("quantity"), e.getAttribute("transform") });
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
        for (Element f : children(e, "file")) {
            String path = f.getAttribute("path");
            String name = new File(path).getName();
            ModelObject file = create(f.getAttribute("uid"), "ImanFile", "ImanFile");
            put(file, "original_file_name", name);
            put(file, "object_name", name);
            put(file, "file_ext", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
            filePaths.put(file.getUid(), path);
            append(obj, "ref_list", file);
            String[] refNames = (String[]) get(obj, "ref_names", new String[0]);
            String[] more = Arrays.copyOf(refNames, refNames.length + 1);
            more[refNames.length] = f.getAttribute("ref");
            put(obj, "ref_names", more);
        }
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
            append(object(o[0]), "ps_children", object(o[1]));
            append(object(o[1]), "ps_parents", object(o[0]));
        }
        for (ModelObject obj : objects.values()) {
            if (obj instanceof ItemRevision) {
                ModelObject item = (ModelObject) get(obj, "items_tag", null);
                if (!(item instanceof Item))
                    throw new IllegalStateException("Item revision " + obj.getUid() + ": items_tag names no item");
                append(item, "revision_list", obj);
                putIfAbsent(obj, "ps_children", new ModelObject[0]);
                putIfAbsent(obj, "ps_parents", new ModelObject[0]);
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
        for (ModelObject obj : objects.values()) {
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

    /** A read ticket for the named-reference file. */
    public String ticket(ImanFile file) {
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, file);
        return ticket;
    }

    /** The volume file of an ImanFile. */
    public File file(ImanFile file) { return new File(volume, filePaths.get(file.getUid())); }
}

// Stand-in for the InstallAnywhere installer and uninstaller (the host program, not available): it plays
// the host's part for the custom rules and actions in com.lanveto, as the InstallerProxy, UninstallerProxy
// and RuleProxy they are handed.
package com.zerog.ia.api.pub;

import com.installshield.wizard.service.security.SecurityService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExampleInstallerHost implements InstallerProxy, UninstallerProxy, RuleProxy {
    private static final Pattern VARIABLE = Pattern.compile("\\$([A-Za-z0-9_]+)\\$");

    private final Map<String, Object> variables = new LinkedHashMap<String, Object>();
    private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
    private Integer abortCode;

    public ExampleInstallerHost() {
        services.put(SecurityService.class, new SecurityService() {
            public boolean isCurrentUserAdmin() throws Exception {
                if (onWindows()) {
                    return run("whoami", "/groups").contains("S-1-5-32-544");
                }
                return run("id", "-u").trim().equals("0");
            }
        });
        services.put(SimpleRegistryManager.class, new SimpleRegistryManager() {
            public Object getRegistryKeyValue(String key, String valueName) {
                // Outside Windows this gives null. On Windows it runs reg query and returns the
                // third column of the line that names the value, as a String whatever the registry
                // type; it gives null when the value is not listed or the query fails.
                if (!onWindows()) {
                    return null;
                }
                try {
                    for (String line : run("reg", "query", key, "/v", valueName).split("\r?\n")) {
                        String[] parts = line.trim().split("\\s{2,}|\t", 3);
                        if (parts.length == 3 && parts[0].equalsIgnoreCase(valueName)) {
                            return parts[2];
                        }
                    }
                } catch (Exception e) {
                    System.err.println("Problems running reg query:\n\t" + e.getMessage());
                }
                return null;
            }
        });
    }

    private static boolean onWindows() {
        return System.getProperty("os.name").toLowerCase().contains("windows");
    }

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        InputStream in = p.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        p.waitFor();
        return out.toString();
    }

    private static String name(String variable) {
        Matcher m = VARIABLE.matcher(variable);
        return m.matches() ? m.group(1) : variable;
    }

    public void setVariable(String name, Object value) {
        variables.put(name(name), value);
    }

    public Object getVariable(String name) {
        return variables.get(name(name));
    }

    /** Replaces every $NAME$ by the variable's value; an unknown variable becomes "". */
    public String substitute(String text) {
        Matcher m = VARIABLE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Object value = variables.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public Object getService(Class<?> serviceClass) {
        return services.get(serviceClass);
    }

    public void putService(Class<?> serviceClass, Object service) {
        services.put(serviceClass, service);
    }

    public void abortInstallation(int exitCode) {
        // Only records the code for getAbortCode. Unlike the InstallAnywhere installer, which ends
        // the installation with this exit code, this host lets the calling action return normally,
        // and main stops on its own after EULAAcceptanceWarning.
        abortCode = exitCode;
    }

    /** The code given to abortInstallation, or null while the installation goes on. */
    public Integer getAbortCode() {
        return abortCode;
    }

    public boolean evaluate(CustomCodeRule rule) {
        rule.ruleProxy = this;
        return rule.evaluateRule();
    }

    private void step(CustomCodeAction action, boolean install) {
        // A NonfatalInstallException is printed and the run goes on. Any other InstallException
        // becomes an IllegalStateException that ends main.
        try {
            if (install) {
                action.install(this);
            } else {
                action.uninstall(this);
            }
        } catch (NonfatalInstallException e) {
            System.err.println(e.getMessage());
        } catch (InstallException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        System.out.println(action.getClass().getSimpleName() + ": " + variables);
    }

    private void rule(String className) throws Exception {
        CustomCodeRule rule = (CustomCodeRule) Class.forName(className).newInstance();
        System.out.println(rule.getClass().getSimpleName() + " = " + evaluate(rule) + ": " + variables);
    }

    private void action(String className, boolean install) throws Exception {
        step((CustomCodeAction) Class.forName(className).newInstance(), install);
    }

    /**
     * Usage: ExampleInstallerHost &lt;install folder&gt; [NAME=value ...]. Runs the rules and the install actions,
     * then the uninstall actions, in their order, on the folder, and prints the variables after each step.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.out.println("Usage: ExampleInstallerHost <install folder> [NAME=value ...]");
            return;
        }
        ExampleInstallerHost host = new ExampleInstallerHost();
        host.setVariable("USER_INSTALL_DIR", args[0]);
        host.setVariable("USER_HOME", System.getProperty("user.home"));
        host.setVariable("PATH_TO_CHECK", args[0]);
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            host.setVariable(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        host.action("com.lanveto.IsCurrentUserAdmin", true);
        host.action("com.lanveto.CheckForRunningApps", true);
        host.rule("com.lanveto.CheckIfFileExists");
        host.rule("com.lanveto.CheckIfFileDoesNotExist");
        host.rule("com.lanveto.CheckPathLength");
        if (!"YES".equals(host.getVariable("ACCEPT_EULA"))) {
            host.action("com.lanveto.EULAAcceptanceWarning", true);
            System.out.println("Installation aborted with code " + host.getAbortCode());
            return;
        }
        host.action("com.lanveto.UninstallExistingInstance", true);
        host.action("com.lanveto.IsCurrentUserAdmin", false);
        host.action("com.lanveto.UninstallPlugins", false);
        host.action("com.lanveto.PostUninstall", false);
    }
}

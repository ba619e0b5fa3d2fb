/*
 * Runs the installer's rules and actions against an in-memory installer host. Each test sets host
 * variables, calls a rule's evaluate or an action's install or uninstall through that host, and
 * then checks the variables, the abort code or the files left behind. JUnit 5 makes a new instance
 * for each test method, so every test gets a fresh host and its own temp folder.
 */
package com.lanveto;

import com.installshield.wizard.service.security.SecurityService;
import com.zerog.ia.api.pub.ExampleInstallerHost;
import com.zerog.ia.api.pub.NonfatalInstallException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** The InstallAnywhere rules and actions, called as the host calls them. */
class InstallerActionsTest {
    /**
     * Injected anew for each test method, so folders created by one test never show up in another.
     */
    @TempDir
    Path dir;

    private final ExampleInstallerHost host = new ExampleInstallerHost();

    /**
     * mkdirs returns false when the folder already exists, so the assertion fails at once on a
     * clash; the deepest folder is returned.
     */
    private File mkdirs(String path) {
        File f = dir.resolve(path).toFile();
        assertTrue(f.mkdirs());
        return f;
    }

    /**
     * Files.createFile throws if the file exists or its parent folder is missing, so callers must
     * create the parents first.
     */
    private File touch(String path) throws Exception {
        return Files.createFile(dir.resolve(path)).toFile();
    }

    @Test
    void fileRules() throws Exception {
        host.setVariable("$FILE_PATH_TO_CHECK$", touch("present.txt").getPath());
        assertTrue(host.evaluate(new CheckIfFileExists()));
        assertFalse(host.evaluate(new CheckIfFileDoesNotExist()));

        // A directory at the checked path is expected to count as not existing: only a regular
        // file satisfies the exists rule.
        host.setVariable("$FILE_PATH_TO_CHECK$", mkdirs("folder").getPath());
        assertFalse(host.evaluate(new CheckIfFileExists()));
        assertTrue(host.evaluate(new CheckIfFileDoesNotExist()));
    }

    @Test
    void pathLengthRule() {
        // With a short additional path the rule is expected to report false and leave the
        // shorten-by variable unset.
        host.setVariable("$PATH_TO_CHECK$", dir.toString());
        host.setVariable("$ADDITIONAL_PATH$", "/short");
        assertFalse(host.evaluate(new CheckPathLength()));
        assertNull(host.getVariable("$SHORTEN_STRING_BY$"));

        // Appends "/sub" until the string has at least 256 characters; 64 appends give exactly
        // 256, so the combined path is always over the limit.
        StringBuilder tooLong = new StringBuilder();
        while (tooLong.length() < 256) {
            tooLong.append("/sub");
        }
        host.setVariable("$ADDITIONAL_PATH$", tooLong.toString());
        assertTrue(host.evaluate(new CheckPathLength()));
        // The expected shortening is the combined length minus 256; for example, a 30-character
        // temp path plus the 256-character suffix gives 30.
        assertEquals(dir.toString().length() + tooLong.length() - 256, host.getVariable("$SHORTEN_STRING_BY$"));
    }

    @Test
    void runningAppsWithoutTasklistIsEmpty() throws Exception {
        new CheckForRunningApps().install(host);
        // Expects an empty string, not null, when no running application is reported.
        assertEquals("", host.getVariable("$RUNNING_APP_NAME$"));
    }

    @Test
    void eulaWarningAbortsInstallation() throws Exception {
        new EULAAcceptanceWarning().install(host);
        // The warning action is expected to abort the installation with code 0 rather than throw.
        assertEquals(Integer.valueOf(0), host.getAbortCode());
    }

    @Test
    void adminUserFromSecurityService() throws Exception {
        new IsCurrentUserAdmin().uninstall(host);
        // Expected to be true only when the JVM runs as the root user.
        assertEquals("root".equals(System.getProperty("user.name")), host.getVariable("$ADMIN_USER$"));

        // Without a security service, install fails with a nonfatal exception, and the admin flag
        // then reads false.
        host.putService(SecurityService.class, null);
        assertThrows(NonfatalInstallException.class, () -> new IsCurrentUserAdmin().install(host));
        assertEquals(Boolean.FALSE, host.getVariable("$ADMIN_USER$"));
    }

    @Test
    void existingSimSolidInstanceRemoved() throws Exception {
        // Only the matching version's install folder (the parent of bin), its update folder and
        // its installed marker must go; the sibling product folder and the other update folder
        // must stay.
        File old = mkdirs("altair/SimSolid2023/bin");
        File other = mkdirs("altair/HyperWorks");
        File update = mkdirs("altair/updates/AltairSimSolid2023");
        File keptUpdate = mkdirs("altair/updates/AltairOther");
        File marker = touch("altair/updates/installed-AltairSimSolid2023");
        host.setVariable("$USER_INSTALL_DIR$", dir.toString());

        new UninstallExistingInstance().install(host);

        assertFalse(old.getParentFile().exists());
        assertFalse(update.exists());
        assertFalse(marker.exists());
        assertTrue(other.exists());
        assertTrue(keptUpdate.exists());
    }

    @Test
    void pluginFoldersRemovedWithoutRegistryKey() throws Exception {
        String home = dir.resolve("home").toString();
        // On a Unix-like file system the backslashes stay part of one folder name, so the plugin
        // subfolder sits inside that single oddly named folder.
        File inspirePlugin = new File(home + "\\Documents\\Altair\\extensions\\simsolid");
        assertTrue(new File(inspirePlugin, "plugin").mkdirs());
        host.setVariable("$USER_HOME$", home);
        // Sets the admin variable through the admin check before the plugin action runs, in the
        // order the host runs them.
        new IsCurrentUserAdmin().uninstall(host);

        new UninstallPlugins().uninstall(host);

        assertFalse(inspirePlugin.exists());
    }

    @Test
    void securityRemovedOnlyWhenNoOtherUninstaller() throws Exception {
        // The runtime folder and this product's own uninstaller folder are present in both runs;
        // only the third uninstaller folder decides whether the security folder is kept.
        mkdirs("uninstalls/jreIA");
        mkdirs("uninstalls/Uninstall_SimSolid2023");
        File security = mkdirs("security/keys");
        host.setVariable("$USER_INSTALL_DIR$", dir.toString());

        File otherUninstaller = mkdirs("uninstalls/Uninstall_HyperWorks");
        new PostUninstall().uninstall(host);
        assertTrue(security.exists());

        // Once the other uninstaller is gone, the second run must remove the whole security
        // folder, not just its keys subfolder.
        assertTrue(otherUninstaller.delete());
        new PostUninstall().uninstall(host);
        assertFalse(security.getParentFile().exists());
    }
}

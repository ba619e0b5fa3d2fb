/*
 * At install time, removes an earlier instance found under $USER_INSTALL_DIR$. On Windows it runs
 * each matching uninstaller silently and waits for that uninstaller's folder to go. On Linux it
 * deletes the matching directories and marker files directly. On any other OS it does nothing.
 */
package com.lanveto;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class UninstallExistingInstance extends CustomCodeAction {
    public void install(InstallerProxy ip)
            throws InstallException {
        String altairPath = ip.substitute("$USER_INSTALL_DIR$");

        if (OnWindows()) {
            // java.io.File accepts the forward slash as a separator on Windows too.
            File uninstallDir = new File(altairPath + "/uninstalls");

            // If there is no uninstalls folder, there is no earlier instance to remove.
            if (!uninstallDir.isDirectory())
                return;

            for (File dir : uninstallDir.listFiles()) {
                if (dir.isDirectory() && dir.getName().startsWith("Uninstall_SimSolid")) {
                    for (File uninstFile : dir.listFiles()) {
                        // Every file in a matching folder that starts with Uninstall and ends with
                        // .exe is run in turn, so two such executables are both run, one after the
                        // other.
                        if (uninstFile.isFile() && uninstFile.getName().startsWith("Uninstall")
                                && uninstFile.getName().endsWith(".exe"))
                            runUninstaller(uninstFile.getPath());
                    }
                }
            }
        } else if (OnLinux()) {
            // On Linux the earlier instance is found under the altair subfolder and removed by
            // deleting files rather than by running an uninstaller.
            File unixDir = new File(altairPath + "/altair");
            if (unixDir.exists()) {
                for (File dir : unixDir.listFiles()) {
                    if (dir.isDirectory() && dir.getName().startsWith("SimSolid")) {
                        // The whole directory tree is removed.
                        deleteDirectory(dir);
                    } else if (dir.isDirectory() && dir.getName().equals("updates")) {
                        for (File child : dir.listFiles()) {
                            if (child.isDirectory() && child.getName().startsWith("AltairSimSolid")) {
                                deleteDirectory(child);
                            } else if (child.isFile() && child.getName().startsWith("installed-AltairSimSolid")) {
                                // Marker files are deleted one by one, while matching update
                                // directories are removed recursively.
                                child.delete();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false only when launching or waiting on the uninstaller throws. It returns true even
     * if its folder still exists after the polling ends.
     */
    boolean runUninstaller(String uninstallerPath) {
        File uninstallerDir = new File(uninstallerPath).getParentFile();

        try {
            // The array form passes the path as a single argument, so spaces in the path are not
            // split.
            String[] cmd = {uninstallerPath, "-i", "silent"};
            Process p = Runtime.getRuntime().exec(cmd);
            p.waitFor();
        } catch (Exception e) {
            System.err.println("Problems running existing uninstaller \"" + uninstallerPath + "\":\n\t" +
                               e.getMessage());
            return false;
        }

        // wait until the uninstaller directory is gone, at most 6 times 30 seconds
        for (int i = 0; i < 6; i += 1) {
            try {
                // The sleep comes before each check, so there is always at least a 30-second wait,
                // and at most 180 seconds in total.
                Thread.sleep(30 * 1000);
            } catch (Exception ignore) {
            }
            // The check is on the executable's parent folder, which is taken to mean the uninstall
            // has finished.
            if (!uninstallerDir.exists())
                break;
        }

        return true;
    }

    /**
     * OS detection is a case-insensitive substring test on os.name. Only one of the two checks can
     * be true for a given value.
     */
    public static boolean OnWindows() {
        return (System.getProperty("os.name").toLowerCase().contains("windows"));
    }

    public static boolean OnLinux() {
        return (System.getProperty("os.name").toLowerCase().contains("linux"));
    }


    /**
     * Depth-first, as in PostUninstall: children are removed before their parent, and delete
     * results are ignored.
     */
    void deleteDirectory(File dir) {
        for (File child : dir.listFiles()) {
            if (child.isDirectory()) {
                deleteDirectory(child);
            }
            child.delete();
        }
        dir.delete();
    }

    public void uninstall(UninstallerProxy up)
            throws InstallException {
    }

    public String getInstallStatusMessage() {
        return "My Action";
    }

    public String getUninstallStatusMessage() {
        return "My Action";
    }
}

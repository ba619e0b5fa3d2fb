/*
 * Lists the immediate subkey names of a registry key by running reg query and keeping the lines
 * that start with the key path plus a backslash. Errors are logged, and the result is then
 * whatever was collected so far.
 */
package com.lanveto;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class WinRegistry {
	
    public static String[] getSubKeys(String key) {
        List<String> keys = new ArrayList<String>();
		
        try {
            String[] cmd = {"reg", "query", key};
            Process p = Runtime.getRuntime().exec(cmd);
            Scanner s = new Scanner(p.getInputStream());
            while(s.hasNextLine()) {
                String line = s.nextLine();
                if (line.isEmpty())
                    continue;
                // The comparison ignores case. For example, the key HKEY_CURRENT_USER\Software\X
                // with the line HKEY_CURRENT_USER\Software\X\Foo yields Foo.
                if (line.toLowerCase().startsWith(key.toLowerCase() + "\\")) {
                    String remains = line.substring(key.length() + 1);
                    if (!remains.isEmpty()) {
                        keys.add(remains);
                    }
                }
            }
            // All output is read before waitFor, so the child process cannot block on a full pipe.
            p.waitFor();
        }
        catch (Exception e) {
            System.err.println("Problems running reg query:\n\t" +
                               e.getMessage());

        }
        // When no subkeys are found or reg fails to start, the result is an empty array rather
        // than null, so callers can loop over it directly.
        return keys.toArray(new String[0]);
    }
}

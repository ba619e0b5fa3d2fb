/*
 * A rule that holds only when the substituted $FILE_PATH_TO_CHECK$ names an existing regular file;
 * a directory gives false.
 */
package com.lanveto;

import com.zerog.ia.api.pub.CustomCodeRule;

import java.io.File;

public class CheckIfFileExists extends CustomCodeRule {
    public boolean evaluateRule()  {
        String path = ruleProxy.substitute("$FILE_PATH_TO_CHECK$");
        File   f    = new File(path);
        return (f.isFile());
    }
}

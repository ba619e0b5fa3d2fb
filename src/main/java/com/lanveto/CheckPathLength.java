/*
 * A rule that holds when the two substituted paths together exceed 256 characters, and then stores
 * the excess for later use.
 */
package com.lanveto;

import com.zerog.ia.api.pub.CustomCodeRule;

public class CheckPathLength extends CustomCodeRule {
    public boolean evaluateRule()  {
        String path1      = ruleProxy.substitute("$PATH_TO_CHECK$");
        String path2      = ruleProxy.substitute("$ADDITIONAL_PATH$");
        int    maxLength  = 256;
        int    len1       = path1.length();
        int    len2       = path2.length();
        if (len1 + len2 > maxLength) {
            // For example, lengths of 200 and 70 total 270, which stores 14.
            ruleProxy.setVariable("$SHORTEN_STRING_BY$", (len1 + len2 - maxLength));
            return true;
        }
        return false;
    }

}

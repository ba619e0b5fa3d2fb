// Stand-in for the InstallAnywhere custom code API (com.zerog.ia.api.pub, not available): only the members the custom actions and rules call.
package com.zerog.ia.api.pub;

public abstract class CustomCodeRule {
    /** Set by the host before it calls evaluateRule(). */
    protected RuleProxy ruleProxy;

    public abstract boolean evaluateRule();
}

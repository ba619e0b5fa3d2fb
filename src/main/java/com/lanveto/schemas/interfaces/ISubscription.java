/*
 * Declares two checkParts overloads. One wraps the check in GenericRequest and GenericResponse and
 * declares InterruptedException and ExecutionException, and the other turns a Subscription list
 * into a String-to-String map with no checked exceptions.
 */
package com.lanveto.schemas.interfaces;

import com.lanveto.hwec.subscription.Subscription;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.GenericResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public interface ISubscription {

	public GenericResponse checkParts(GenericRequest req) throws InterruptedException, ExecutionException;

	public Map<String,String> checkParts(List<Subscription> subscriptions);
	
}

/*
 * Answers a license-feature query on a worker thread and blocks until the answer is ready.
 * checkLicenseFeature submits PollALMLicenseServer, then shuts the pool down so its thread ends
 * after the task. future.get waits and rethrows any failure from the task wrapped in
 * ExecutionException. Each call builds its own error handler and licensing object.
 */
package com.lanveto.schemas.threads;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.session.PDMConnLicensing;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CommonPollerService {

	public static com.lanveto.schemas.pdmc.GenericResponse checkLicenseFeature(GenericRequest req)
			throws InterruptedException, ExecutionException {
		ExecutorService exec = Executors.newCachedThreadPool();
		Future<com.lanveto.schemas.pdmc.GenericResponse> future = exec.submit(new PollALMLicenseServer(req));
		// Shutdown does not cancel the submitted task; it only stops the pool from taking new
		// ones.
		exec.shutdown();
		return future.get();
	}

	public static class PollALMLicenseServer<GenericResponse> implements Callable<com.lanveto.schemas.pdmc.GenericResponse> {
		private GenericRequest m_req = null;

		public PollALMLicenseServer(GenericRequest req) {
			m_req = req;
		}

		@Override
		public com.lanveto.schemas.pdmc.GenericResponse call() {
			com.lanveto.schemas.pdmc.GenericResponse resp = new com.lanveto.schemas.pdmc.GenericResponse();

			// The feature name is the name of the first child property of the first request
			// parameter. A request without these throws inside call, and get reports it as
			// ExecutionException.
			String featureName = m_req.getMoreParameters().get(0).getProperties().get(0).getName();
			PDMConnErrorHandler errHandler = new PDMConnErrorHandler();
			PDMConnLicensing licenseMgr = new PDMConnLicensing(errHandler);
			Property prop = new Property();
			// The result of featureExists, turned into text, is carried in the property name,
			// while the value holds the literal "String".
			prop.setName(String.valueOf(licenseMgr.featureExists(licenseMgr.getLicenseFile(), featureName)));
			prop.setValue("String");
			resp.getMoreParameters().add(prop);

			return resp;
		}

	} // PollALMLicenseServer

} // CommonPollerService

/*
 * Declares a download starter that takes a request, NamedRefInfoCType entries, a Long wait time
 * and a notifier listener, and returns an ExecutorService.
 */
package com.lanveto.schemas.interfaces;

import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.NamedRefInfoCType;

import java.util.List;
import java.util.concurrent.ExecutorService;

public interface ITcPollerService {
	
	public ExecutorService startDownloadFileService(GenericRequest req ,List<NamedRefInfoCType> fileInfo, Long waitTime, IPDMFileDownloadNotifier listener) throws InterruptedException;
	
}

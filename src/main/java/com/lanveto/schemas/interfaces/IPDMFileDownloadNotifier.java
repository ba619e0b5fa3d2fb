/*
 * Callback contract that receives a single NamedRefInfoCType, and ITcPollerService's download
 * method takes one of these as its listener.
 */
package com.lanveto.schemas.interfaces;

import com.lanveto.schemas.pdmc.NamedRefInfoCType;

public interface IPDMFileDownloadNotifier {
	public void notify(NamedRefInfoCType info);

}

package com.lanveto.hwec.ext.interfaces;

import com.lanveto.hwec.common.PDMConnErrorHandler;

import java.io.File;

/**
 * Post-operation on the UDM written by a PLMXML to UDM transformation.
 * Errors are reported through the error handler.
 */
public interface IUdm {

	public void postOp(File extract, File targetUdmBackUp, PDMConnErrorHandler errHandler);

}

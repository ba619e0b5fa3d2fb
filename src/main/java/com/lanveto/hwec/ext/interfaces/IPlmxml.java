package com.lanveto.hwec.ext.interfaces;

import com.lanveto.hwec.common.PDMConnErrorHandler;

import java.io.File;
import java.net.URL;

/**
 * Check of the input PLMXML, run before it is transformed to UDM.
 * Errors are reported through the error handler.
 */
public interface IPlmxml {

	public void validate(File source, PDMConnErrorHandler errHandler);

	public void validate(URL source, PDMConnErrorHandler errHandler);

}

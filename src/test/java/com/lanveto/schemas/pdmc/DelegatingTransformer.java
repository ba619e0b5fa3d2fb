/*
 * Lets a test configuration name an ITransformer other than TransformToUDM and then check whether
 * the service used it. Only the seven-argument fileTransform, the overload that receives both a
 * PLMXML and a UDM hook, does any work. It counts the call in CALLS and passes every argument
 * unchanged to a new TransformToUDM, returning that response. Every other overload throws
 * UnsupportedOperationException, so a path through any of them fails the calling test instead of
 * passing unnoticed.
 */
package com.lanveto.schemas.pdmc;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.ext.interfaces.IPlmxml;
import com.lanveto.hwec.ext.interfaces.IUdm;
import com.lanveto.schemas.interfaces.ITransformer;
import com.lanveto.schemas.tcuni.TransformToUDM;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.stream.XMLStreamException;

/** A transformer a configuration may name (transformToUDMClass) other than TransformToUDM: the export's overload hands on to it. */
public class DelegatingTransformer implements ITransformer {
    /**
     * Static and never reset, so it counts calls from every instance for the life of the JVM. An
     * exact count in a test holds only if nothing else used this class earlier in the run.
     */
    static final AtomicInteger CALLS = new AtomicInteger();

    @Override
    public GenericResponse fileTransform(String inputFile, String outputFile, String mode, String outputPath, PDMConnErrorHandler errHandler,
            IPlmxml plmxml, IUdm udm) throws XMLStreamException, IOException {
        // Counted before delegating, so a call whose translation throws is still counted.
        CALLS.incrementAndGet();
        return new TransformToUDM().fileTransform(inputFile, outputFile, mode, outputPath, errHandler, plmxml, udm);
    }

    /**
     * A service that picked this or any other overload shows up as an exception rather than a
     * silent translation.
     */
    @Override
    public GenericResponse fileTransform(String inputFile, String outputFile, String mode, String outputPath) {
        throw new UnsupportedOperationException();
    }

    @Override
    public GenericResponse fileTransform(String inputFile, String outputFile, String mode, String outputPath, PDMConnErrorHandler errHandler) {
        throw new UnsupportedOperationException();
    }

    @Override
    public GenericResponse fileTransform(String inputFile, String outputFile, String mode, String outputPath, PDMConnErrorHandler errHandler, IUdm udm) {
        throw new UnsupportedOperationException();
    }

    @Override
    public GenericResponse fileTransform(String inputFile, String outputFile, String mode, String outputPath, PDMConnErrorHandler errHandler, IPlmxml plmxml) {
        throw new UnsupportedOperationException();
    }

    @Override
    public GenericResponse urlTransform(String inputURL, String outputURL, String mode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public GenericResponse urlTransform(String inputURL, String outputURL, String mode, PDMConnErrorHandler errHandler) {
        throw new UnsupportedOperationException();
    }

    @Override
    public GenericResponse urlTransform(String inputURL, String outputURL, String mode, PDMConnErrorHandler errHandler, IUdm udm) {
        throw new UnsupportedOperationException();
    }

    @Override
    public GenericResponse urlTransform(String inputURL, String outputURL, String mode, PDMConnErrorHandler errHandler, IPlmxml plmxml) {
        throw new UnsupportedOperationException();
    }

    @Override
    public GenericResponse urlTransform(String inputURL, String outputURL, String mode, PDMConnErrorHandler errHandler, IPlmxml plmxml, IUdm udm) {
        throw new UnsupportedOperationException();
    }
}

/*
 * Provides a singleton helper that creates PLMXML binding objects from a class name by reflection
 * and reports any failure to a PDMConnErrorHandler.
 */
package com.lanveto.hwec.udm.plmxml;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.plmxml.bindings.ManagedBase;

import java.lang.reflect.InvocationTargetException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UtilsPlmxml {

	static Logger logger = LogManager.getLogger("com.lanveto.hwec.udm");
	private final static UtilsPlmxml m_instance = new UtilsPlmxml();
	
	protected UtilsPlmxml() {
	}

	public static UtilsPlmxml getInstance() {
		return m_instance;
	}
	
	/**
	 * Loads className with this class's loader, falls back to Class.forName, then calls the
	 * class's no-argument constructor. Errors go to error.ThrowError, and a handler is created
	 * when none is given. If ThrowError returns, a load failure yields null at once and an
	 * instantiation failure leaves the result null. The cast to T is unchecked, so a class of the
	 * wrong type fails only where the caller uses the result.
	 */
	@SuppressWarnings("unchecked")
	public <T extends ManagedBase>T getClassInstance(String className, PDMConnErrorHandler error) {
		if (error == null)
			error = new PDMConnErrorHandler();

		Class<?> cls = null;
		Object result = null;

		try {
			cls = getClass().getClassLoader().loadClass(className);
		} catch (ClassNotFoundException e) {
			try {
				cls = Class.forName(className);
			} catch (ClassNotFoundException e1) {
				error.ThrowError("Class not found: " + e1);
				return null;
			}
		}catch(Throwable e) {
			error.ThrowError(e.getMessage());
			return null;
		}

		try {
			 result = cls.getDeclaredConstructor().newInstance();
		} catch (InstantiationException e) {
			error.ThrowError(e.getMessage());
		} catch (IllegalAccessException e1) {
			error.ThrowError(e1.getMessage());
		} catch (IllegalArgumentException e) {
			error.ThrowError(e.getMessage());
		} catch (InvocationTargetException e) {
			error.ThrowError(e.getMessage());
		} catch (NoSuchMethodException e) {
			error.ThrowError(e.getMessage());
		} catch (SecurityException e) {
			error.ThrowError(e.getMessage());
		}
		return (T) result;
	}

}

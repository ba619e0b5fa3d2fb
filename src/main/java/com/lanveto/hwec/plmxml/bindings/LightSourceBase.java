/*
 * Abstract base for light sources, which XmlSeeAlso ties to the directional and positional
 * subclasses. Colour components are float lists read from whitespace-separated attributes.
 * Intensity falls back to 1 when it is absent.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LightSourceBase")

@XmlSeeAlso(
{
	DirectionalLightType.class,
	PositionalLightType.class
})
public abstract class LightSourceBase extends AttribOwnerBase
{

	// Each list attribute maps a value such as "0.2 0.2 0.2" to three Float entries; the code
	// fixes no length.
	@XmlAttribute(name = "ambient")
	protected List<Float> ambient;

	@XmlAttribute(name = "diffuse")
	protected List<Float> diffuse;

	@XmlAttribute(name = "specular")
	protected List<Float> specular;

	@XmlAttribute(name = "intensity")
	protected Float intensity;

	// Created on first call and returned live, so callers add components to this list, as there is
	// no setter.
	public List<Float> getAmbient()
	{
		if (ambient == null)
		{
			ambient = new ArrayList<Float>();
		}
		return ambient;
	}

	public List<Float> getDiffuse()
	{
		if (diffuse == null)
		{
			diffuse = new ArrayList<Float>();
		}
		return diffuse;
	}

	public List<Float> getSpecular()
	{
		if (specular == null)
		{
			specular = new ArrayList<Float>();
		}
		return specular;
	}

	// Unboxes to a primitive, so an absent attribute reads as 1.0 rather than null, and
	// setIntensity(null) restores that default.
	public float getIntensity()
	{
		if (intensity == null)
		{
			return 1.0F;
		}
		else
		{
			return intensity;
		}
	}

	public void setIntensity(Float value)
	{
		intensity = value;
	}
}

package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PointStyleEnum.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="PointStyleEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="point"/>
 *     &lt;enumeration value="plus"/>
 *     &lt;enumeration value="asterisk"/>
 *     &lt;enumeration value="circle"/>
 *     &lt;enumeration value="cross"/>
 *     &lt;enumeration value="triangle"/>
 *     &lt;enumeration value="invertedTriangle"/>
 *     &lt;enumeration value="square"/>
 *     &lt;enumeration value="diamond"/>
 *     &lt;enumeration value="dot"/>
 *     &lt;enumeration value="hash"/>
 *     &lt;enumeration value="gridPoint"/>
 *     &lt;enumeration value="centreLine"/>
 *     &lt;enumeration value="anchor"/>
 *     &lt;enumeration value="filledCircle"/>
 *     &lt;enumeration value="filledSquare"/>
 *     &lt;enumeration value="largeFilledSquare"/>
 *     &lt;enumeration value="circleInCircle"/>
 *     &lt;enumeration value="circleInSquare"/>
 *     &lt;enumeration value="squareInSquare"/>
 *     &lt;enumeration value="filledLeftTriangle"/>
 *     &lt;enumeration value="filledRightTriangle"/>
 *     &lt;enumeration value="filledUpTriangle"/>
 *     &lt;enumeration value="filledDownTriangle"/>
 *     &lt;enumeration value="filledLeftTriangleInCircle"/>
 *     &lt;enumeration value="filledRightTriangleInCircle"/>
 *     &lt;enumeration value="filledUpTriangleInCircle"/>
 *     &lt;enumeration value="filledDownTriangleInCircle"/>
 *     &lt;enumeration value="filledLeftTriangleInSquare"/>
 *     &lt;enumeration value="filledRightTriangleInSquare"/>
 *     &lt;enumeration value="filledUpTriangleInSquare"/>
 *     &lt;enumeration value="filledDownTriangleInSquare"/>
 *     &lt;enumeration value="roundedCross"/>
 *     &lt;enumeration value="filledDiamond"/>
 *     &lt;enumeration value="upDownTriangles"/>
 *     &lt;enumeration value="leftRightTriangles"/>
 *     &lt;enumeration value="smallWheel"/>
 *     &lt;enumeration value="largeWheel"/>
 *     &lt;enumeration value="hollowCircle"/>
 *     &lt;enumeration value="arcEndPoint"/>
 *     &lt;enumeration value="bigAsterisk"/>
 *     &lt;enumeration value="lineInCircle"/>
 *     &lt;enumeration value="plusInCircle"/>
 *     &lt;enumeration value="centreOfRotation"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "PointStyleEnum")
@XmlEnum
public enum PointStyleEnum {

	/**
	 * The constant names differ from the XML literals in case and underscores. For example,
	 * INVERTED_TRIANGLE maps to "invertedTriangle" and FILLED_LEFT_TRIANGLE_IN_CIRCLE maps to
	 * "filledLeftTriangleInCircle". Always map through value() and fromValue(), because
	 * valueOf("invertedTriangle") would throw.
	 */
	@XmlEnumValue("point")
	POINT("point"), @XmlEnumValue("plus")
	PLUS("plus"), @XmlEnumValue("asterisk")
	ASTERISK("asterisk"), @XmlEnumValue("circle")
	CIRCLE("circle"), @XmlEnumValue("cross")
	CROSS("cross"), @XmlEnumValue("triangle")
	TRIANGLE("triangle"), @XmlEnumValue("invertedTriangle")
	INVERTED_TRIANGLE("invertedTriangle"), @XmlEnumValue("square")
	SQUARE("square"), @XmlEnumValue("diamond")
	DIAMOND("diamond"), @XmlEnumValue("dot")
	DOT("dot"), @XmlEnumValue("hash")
	HASH("hash"), @XmlEnumValue("gridPoint")
	GRID_POINT("gridPoint"), @XmlEnumValue("centreLine")
	CENTRE_LINE("centreLine"), @XmlEnumValue("anchor")
	ANCHOR("anchor"), @XmlEnumValue("filledCircle")
	FILLED_CIRCLE("filledCircle"), @XmlEnumValue("filledSquare")
	FILLED_SQUARE("filledSquare"), @XmlEnumValue("largeFilledSquare")
	LARGE_FILLED_SQUARE("largeFilledSquare"), @XmlEnumValue("circleInCircle")
	CIRCLE_IN_CIRCLE("circleInCircle"), @XmlEnumValue("circleInSquare")
	CIRCLE_IN_SQUARE("circleInSquare"), @XmlEnumValue("squareInSquare")
	SQUARE_IN_SQUARE("squareInSquare"), @XmlEnumValue("filledLeftTriangle")
	FILLED_LEFT_TRIANGLE("filledLeftTriangle"), @XmlEnumValue("filledRightTriangle")
	FILLED_RIGHT_TRIANGLE("filledRightTriangle"), @XmlEnumValue("filledUpTriangle")
	FILLED_UP_TRIANGLE("filledUpTriangle"), @XmlEnumValue("filledDownTriangle")
	FILLED_DOWN_TRIANGLE("filledDownTriangle"), @XmlEnumValue("filledLeftTriangleInCircle")
	FILLED_LEFT_TRIANGLE_IN_CIRCLE("filledLeftTriangleInCircle"),
	@XmlEnumValue("filledRightTriangleInCircle")
	FILLED_RIGHT_TRIANGLE_IN_CIRCLE("filledRightTriangleInCircle"),
	@XmlEnumValue("filledUpTriangleInCircle")
	FILLED_UP_TRIANGLE_IN_CIRCLE("filledUpTriangleInCircle"),
	@XmlEnumValue("filledDownTriangleInCircle")
	FILLED_DOWN_TRIANGLE_IN_CIRCLE("filledDownTriangleInCircle"),
	@XmlEnumValue("filledLeftTriangleInSquare")
	FILLED_LEFT_TRIANGLE_IN_SQUARE("filledLeftTriangleInSquare"),
	@XmlEnumValue("filledRightTriangleInSquare")
	FILLED_RIGHT_TRIANGLE_IN_SQUARE("filledRightTriangleInSquare"),
	@XmlEnumValue("filledUpTriangleInSquare")
	FILLED_UP_TRIANGLE_IN_SQUARE("filledUpTriangleInSquare"),
	@XmlEnumValue("filledDownTriangleInSquare")
	FILLED_DOWN_TRIANGLE_IN_SQUARE("filledDownTriangleInSquare"), @XmlEnumValue("roundedCross")
	ROUNDED_CROSS("roundedCross"),
	@XmlEnumValue("filledDiamond")
	FILLED_DIAMOND("filledDiamond"), @XmlEnumValue("upDownTriangles")
	UP_DOWN_TRIANGLES("upDownTriangles"), @XmlEnumValue("leftRightTriangles")
	LEFT_RIGHT_TRIANGLES("leftRightTriangles"), @XmlEnumValue("smallWheel")
	SMALL_WHEEL("smallWheel"), @XmlEnumValue("largeWheel")
	LARGE_WHEEL("largeWheel"), @XmlEnumValue("hollowCircle")
	HOLLOW_CIRCLE("hollowCircle"), @XmlEnumValue("arcEndPoint")
	ARC_END_POINT("arcEndPoint"), @XmlEnumValue("bigAsterisk")
	BIG_ASTERISK("bigAsterisk"), @XmlEnumValue("lineInCircle")
	LINE_IN_CIRCLE("lineInCircle"), @XmlEnumValue("plusInCircle")
	PLUS_IN_CIRCLE("plusInCircle"),
	@XmlEnumValue("centreOfRotation")
	CENTRE_OF_ROTATION("centreOfRotation");
	private final String value;

	PointStyleEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * This is a linear, exact, case-sensitive scan over every constant in declaration order.
	 */
	public static PointStyleEnum fromValue(String v) {
		for (PointStyleEnum c : PointStyleEnum.values()) {
			// A null argument never matches, because equals is called on the stored literal.
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Unknown or null input throws IllegalArgumentException with the input itself as the
		// message.
		throw new IllegalArgumentException(v);
	}

}

/*
 * A plain holder; both fields stay null until they are assigned.
 */
package com.dorsaza.model;

/**
 * One SOAP call parameter: SoapClient adds value under name.
 */
public class NameValuePair {
	public String name;
	public String value;
}

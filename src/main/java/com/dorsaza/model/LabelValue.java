/*
 * Mutable label–value pair whose optional note starts as an empty string, not null.
 */
package com.dorsaza.model;

public class LabelValue {
	public String label;
	public String value;
	public String note = "";
}

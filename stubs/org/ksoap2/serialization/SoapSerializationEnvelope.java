// Stand-in for ksoap2's SoapSerializationEnvelope: writes a SOAP 1.1 request from bodyOut, reads the reply into SoapObjects.
package org.ksoap2.serialization;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;

public class SoapSerializationEnvelope {

	/** The outgoing body, a SoapObject. */
	public Object bodyOut;
	/** .NET style; the request is always written that way. */
	public boolean dotNet;
	private Object response;

	/** Only SOAP 1.1 (110) is written, whatever the version. */
	public SoapSerializationEnvelope(int version) {
	}

	/** The first property of the reply's body element, or null. */
	public Object getResponse() {
		// A SOAP Fault is never thrown: a Fault reply gives the Fault element's first child here,
		// where ksoap2 throws a SoapFault.
		if (response instanceof SoapObject && ((SoapObject) response).getPropertyCount() > 0)
			return ((SoapObject) response).getProperty(0);
		return null;
	}

	public String toXml() {
		SoapObject body = (SoapObject) bodyOut;
		StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
		s.append('<').append(body.name).append(" xmlns=\"").append(escape(body.namespace)).append("\">");
		for (int i = 0; i < body.getPropertyCount(); i++) {
			Object value = body.getProperty(i);
			String name = body.names.get(i);
			s.append('<').append(name).append('>')
					.append(value == null ? "" : escape(value.toString()))
					.append("</").append(name).append('>');
		}
		s.append("</").append(body.name).append("></soap:Body></soap:Envelope>");
		return s.toString();
	}

	/** Reads a SOAP reply and keeps the Body's first element for getResponse(). */
	public void parse(InputStream in) throws Exception {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(in, "UTF-8");
		parser.nextTag();
		Object envelope = read(parser);
		Object body = envelope instanceof SoapObject ? ((SoapObject) envelope).getProperty("Body") : null;
		response = body instanceof SoapObject && ((SoapObject) body).getPropertyCount() > 0 ? ((SoapObject) body).getProperty(0) : null;
	}

	/** At a start tag: an element with children becomes a SoapObject, a leaf its text, an empty leaf an empty SoapObject. */
	private static Object read(XmlPullParser parser) throws Exception {
		String namespace = parser.getNamespace();
		String name = parser.getName();
		SoapObject element = null;
		StringBuilder text = new StringBuilder();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				if (element == null)
					element = new SoapObject(namespace, name);
				String child = parser.getName();
				element.addProperty(child, read(parser));
			} else if (parser.getEventType() == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		if (element != null)
			return element;
		// Leaf text comes back as a plain String, where ksoap2 gives a SoapPrimitive.
		return text.length() == 0 ? new SoapObject(namespace, name) : text.toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}

// Stand-in for ksoap2's SoapSerializationEnvelope (shrunk name j): writes a SOAP 1.1 request from b, reads the reply into h objects.
package a.a.a;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;

public class j {

	/** The outgoing body, an h. */
	public Object b;
	/** .NET style; the request is always written that way. */
	public boolean p;
	private Object response;

	/** Only SOAP 1.1 (110) is written, whatever the version. */
	public j(int version) {
	}

	/** The first property of the reply's body element, or null. */
	public Object a() {
		if (response instanceof h && ((h) response).a_() > 0)
			return ((h) response).c_(0);
		return null;
	}

	public String toXml() {
		h body = (h) b;
		StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
		s.append('<').append(body.name).append(" xmlns=\"").append(escape(body.namespace)).append("\">");
		for (int i = 0; i < body.a_(); i++) {
			Object value = body.c_(i);
			String name = body.names.get(i);
			s.append('<').append(name).append('>')
					.append(value == null ? "" : escape(value.toString()))
					.append("</").append(name).append('>');
		}
		s.append("</").append(body.name).append("></soap:Body></soap:Envelope>");
		return s.toString();
	}

	/** Reads a SOAP reply and keeps the Body's first element for a(). */
	public void parse(InputStream in) throws Exception {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(in, "UTF-8");
		parser.nextTag();
		Object envelope = read(parser);
		Object body = envelope instanceof h ? ((h) envelope).c("Body") : null;
		response = body instanceof h && ((h) body).a_() > 0 ? ((h) body).c_(0) : null;
	}

	/** At a start tag: an element with children becomes an h, a leaf its text, an empty leaf an empty h. */
	private static Object read(XmlPullParser parser) throws Exception {
		String namespace = parser.getNamespace();
		String name = parser.getName();
		h element = null;
		StringBuilder text = new StringBuilder();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				if (element == null)
					element = new h(namespace, name);
				String child = parser.getName();
				element.b(child, read(parser));
			} else if (parser.getEventType() == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		if (element != null)
			return element;
		return text.length() == 0 ? new h(namespace, name) : text.toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}

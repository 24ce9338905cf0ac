package com.dorsaza.airquality;

import a.a.a.h;
import a.a.a.j;
import a.a.b.b;

import com.dorsaza.model.NameValuePair;

import java.util.List;

public class SoapClient {

	public static h callSoap(final String nameSpace, final String method, final String baseUrl,
			final List<NameValuePair> nameValuePairs) {

		// Namespace and method are joined directly, "ns/" + "GetData" giving "ns/GetData".
		final String SOAP_ACTION = nameSpace + method;
		final String URL = baseUrl+"?wsdl";

		h rpc = new h(
				nameSpace, method);

		// A null list sends the call without parameters.
		if(nameValuePairs != null){
			for (final NameValuePair nameValuePair : nameValuePairs) {
				rpc.b(nameValuePair.name, nameValuePair.value);
			}
		}


		j envelope = new j(
				110);
		envelope.b = rpc;
		envelope.p = true;
		b androidHttpTransport = new b(URL);
		androidHttpTransport.d = true;
		// Any exception is printed and swallowed, leaving null as the return.
		try {
			androidHttpTransport.a(SOAP_ACTION, envelope);
			if (envelope.a() != null) {
				return (h)envelope.a();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}

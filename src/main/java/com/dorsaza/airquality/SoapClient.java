/*
 * Sends one SOAP request and returns the response body as a SoapObject. callSoap adds each
 * name/value pair as a request property, sends the envelope .NET-style to baseUrl with "?wsdl"
 * appended, and uses namespace plus method as the action.
 */
package com.dorsaza.airquality;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import com.dorsaza.model.NameValuePair;

import java.util.List;

public class SoapClient {

	public static SoapObject callSoap(final String nameSpace, final String method, final String baseUrl,
			final List<NameValuePair> nameValuePairs) {

		final String SOAP_ACTION = nameSpace + method;
		final String URL = baseUrl+"?wsdl";

		SoapObject rpc = new SoapObject(
				nameSpace, method);

		if(nameValuePairs != null){
			for (final NameValuePair nameValuePair : nameValuePairs) {
				rpc.addProperty(nameValuePair.name, nameValuePair.value);
			}
		}


		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				110);
		envelope.bodyOut = rpc;
		envelope.dotNet = true;
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		androidHttpTransport.debug = true;
		// The cast is inside the try, so a response that is not a SoapObject is handled like a
		// transport failure. Both cases, and a null response, return null.
		try {
			androidHttpTransport.call(SOAP_ACTION, envelope);
			if (envelope.getResponse() != null) {
				return (SoapObject)envelope.getResponse();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}

/*
 * Round-trips protobuf messages through the marshallers on AddressInfoGrpc's method descriptors,
 * with no channel or server involved. streamRequest or streamResponse serialises a message to an
 * InputStream, and parseRequest or parseResponse reads it back. Equality with the original shows
 * that every set field survived. The extra assertions read nested and repeated fields directly.
 */
package com.velsatia.protoapi;

import static org.junit.Assert.assertEquals;

import com.velsatia.protoapi.address.Address;
import com.velsatia.protoapi.address.AddressExt;
import com.velsatia.protoapi.address.AddressInfoGrpc;
import com.velsatia.protoapi.address.CountryCascadeInfo;
import com.velsatia.protoapi.address.EditAddressReq;
import com.velsatia.protoapi.address.GetCountryCascadeInfoFakeResp;
import com.velsatia.protoapi.address.GetCountryCascadeInfoReq;
import com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex;
import com.velsatia.protoapi.address.StateProvinceRegion;
import com.velsatia.protoapi.common.Country;
import com.velsatia.protoapi.common.Result;

import io.grpc.MethodDescriptor;

import org.junit.Test;

/** Messages go through the marshallers that the AddressInfo stubs send and receive with. */
public class AddressInfoMarshallerTest {

    @Test
    public void editAddressRequestSurvivesTheWire() {
        // Sets fields at several nesting depths plus one repeated string, so the round trip covers
        // nested messages and lists.
        EditAddressReq req = EditAddressReq.newBuilder()
                .setAddress(Address.newBuilder()
                        .setId(7)
                        .setFirstName("Ada")
                        .setCountry(Country.newBuilder().setId(223).setIsoCode2("US"))
                        .setStateProvinceRegion(StateProvinceRegion.newBuilder().setStateName("Texas"))
                        .setAddressExt(AddressExt.newBuilder().setMiddleName("M"))
                        .addShippingAddressErrors("postCode"))
                .build();
        // Only the request marshaller is used, so the response type is left as a wildcard.
        MethodDescriptor<EditAddressReq, ?> method = AddressInfoGrpc.getEditAddressMethod();

        // Serialises with the request marshaller and parses the resulting stream back into a
        // message.
        EditAddressReq back = method.parseRequest(method.streamRequest(req));

        assertEquals(req, back);
        assertEquals("US", back.getAddress().getCountry().getIsoCode2());
        assertEquals("M", back.getAddress().getAddressExt().getMiddleName());
        assertEquals(1, back.getAddress().getShippingAddressErrorsCount());
    }

    @Test
    public void cascadeResponseKeepsResultAndLists() {
        // Sets a result flag, a code string, and one entry in each of two repeated lists, one of
        // them with a boolean set to true.
        GetCountryCascadeInfoFakeResp resp = GetCountryCascadeInfoFakeResp.newBuilder()
                .setResult(Result.newBuilder().setResult(true).setCode("0"))
                .setData(CountryCascadeInfo.newBuilder()
                        .addStateList(StateProvinceRegion.newBuilder().setStateId(1).setStateName("A"))
                        .addPhoneNumberRegexList(PostCodeOrPhoneNumberRegex.newBuilder().setRegex("\\d+").setStrongCheck(true)))
                .build();
        MethodDescriptor<GetCountryCascadeInfoReq, GetCountryCascadeInfoFakeResp> method =
                AddressInfoGrpc.getGetCountryCascadeInfoMethod();

        // Uses the response marshaller, the other half of the same descriptor.
        GetCountryCascadeInfoFakeResp back = method.parseResponse(method.streamResponse(resp));

        assertEquals(resp, back);
        // hasResult shows that the sub-message was present after parsing, not just defaulted.
        assertEquals(true, back.hasResult() && back.getResult().getResult());
        assertEquals(1, back.getData().getStateListCount());
        assertEquals(true, back.getData().getPhoneNumberRegexList(0).getStrongCheck());
    }
}

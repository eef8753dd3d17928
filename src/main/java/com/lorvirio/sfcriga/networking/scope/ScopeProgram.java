/*
 * The GET path is empty, so the address passed through @Url decides where the program list is
 * fetched from.
 */
package com.lorvirio.sfcriga.networking.scope;

import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ScopeProgram {
    @GET ("")
    Call<ResponseProgramList> getProgramList(@Url String url);
}

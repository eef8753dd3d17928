/*
 * Retrofit endpoints that each GET one of three JSON archive files relative to the base URL and
 * parse it into a ResponseArchiveList.
 */
package com.lorvirio.sfcriga.networking.scope;

import com.lorvirio.sfcriga.datamodel.response.ResponseArchiveList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ScopeArchive {
    @GET ("archive.json")
    Call<ResponseArchiveList> getItArchiveList();

    @GET ("archive_en.json")
    Call<ResponseArchiveList> getAuArchiveList();

    @GET ("archive_fi.json")
    Call<ResponseArchiveList> getFiArchiveList();
}

/*
 * Turns a response object into a list of native ad records. As the subclass of
 * MAdRemoteDataSource, its parseJsonData is called by getDataSource on whatever object came from
 * the network or the cache file, so this parsing decides both what a fresh download returns and
 * what a stored copy yields.
 */
package androidx.appcompat.mad.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.model.NativeMAdDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MAdDataSource extends MAdRemoteDataSource<ArrayList<NativeMAdDetails>> {

    public MAdDataSource(@NonNull Context context, @NonNull String jsonName) {
        super(context, jsonName);
    }

    @Nullable
    @Override
    public ArrayList<NativeMAdDetails> parseJsonData(JSONObject jsonData) {
        // Only a status of 1 yields a list, and a null object or any other status returns null. A
        // status-1 object without a "data" array gives an empty list, not null.
        if (jsonData != null && jsonData.optInt("status") == 1) {
            ArrayList<NativeMAdDetails> mAdDetailsArrayList = new ArrayList<>();
            JSONArray dataJsonArray = jsonData.optJSONArray("data");
            if (dataJsonArray != null) {
                for (int i = 0; i < dataJsonArray.length(); i++) {
                    // Entries that are not objects are skipped. Missing keys become empty strings,
                    // and adaptive defaults to false.
                    JSONObject item = dataJsonArray.optJSONObject(i);
                    if (item != null) {
                        NativeMAdDetails nativeMAd = new NativeMAdDetails(
                                item.optString("title", ""),
                                item.optString("icon", ""),
                                item.optString("sponsored", ""),
                                item.optString("body", ""),
                                item.optString("cover", ""),
                                item.optString("cta", ""),
                                item.optString("video", ""),
                                item.optString("url", ""),
                                item.optString("pkg", ""),
                                item.optString("small_cover", ""),
                                item.optBoolean("adaptive", false));
                        mAdDetailsArrayList.add(nativeMAd);
                    }
                }
            }
            return mAdDetailsArrayList;
        }
        return null;
    }
}

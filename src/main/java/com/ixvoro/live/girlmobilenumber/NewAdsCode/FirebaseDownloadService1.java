/*
 * A started service that, when created, downloads the list of apps from the server with Volley,
 * turns each entry into an AllAppDataBeans on a background task, and then stops itself.
 * getOurAppsFromServer hands the "response" array to DecodeAppSettingData, which appends the beans
 * to the static list CommonArray.allDataBens that other classes share. Once decoding finishes,
 * onPostExecute stops the service. A malformed reply or a Volley error stops it without changing
 * the list.
 */
package com.ixvoro.live.girlmobilenumber.NewAdsCode;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns.Beans.AllAppDataBeans;
import com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns.CommonArray;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseDownloadService1 extends Service {

    /**
     * Holds the "response" array from the latest successful reply, for the decoding task.
     */
    JSONArray Accountwise_App;
    private static final String TAG_REQUEST = "MY_TAG";
    private RequestQueue mVolleyQueue;
    JsonObjectRequest jsonObjRequest;
    AdsPrefs appPrefs;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, never bound.
        Log.e("Service","Bind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Service","Created");
        appPrefs = new AdsPrefs(this);
        mVolleyQueue = Volley.newRequestQueue(this);
        // Each time the service is created it sends exactly one fetch.
        getOurAppsFromServer("");
    }
    public void onDestroy() {
        Log.e("Service","Destroyed");
        super.onDestroy();
        // Stops the dispatch threads of the queue made in onCreate, so they don't outlive the
        // service.
        mVolleyQueue.stop();
        stopSelf();
    }

    private void getOurAppsFromServer(final String title) {
        // The builder adds nothing, so the URL is ServerUrl followed by the fixed script name.
        Uri.Builder builder = Uri.parse(AllAdsKeyPlace.ServerUrl + "Our_Application.php").buildUpon();
        jsonObjRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // If "response" is missing or is not an array, this throws and the catch stops
                    // the service, so no decoding task starts.
                    Accountwise_App = response.getJSONArray("response");
                    // Decoding runs off the main thread, in an AsyncTask.
                    new DecodeAppSettingData(Accountwise_App,"response").execute();
                } catch (Exception e) {
                    e.printStackTrace();
                    stopSelf();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // networkResponse is null when no HTTP reply came back, such as on a timeout or
                // with no connection.
                NetworkResponse response = error.networkResponse;

                // Only a ServerError that carries a body is decoded, using the charset from the
                // reply headers.
                if (error instanceof ServerError && response != null) {
                    try {
                        String res = new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers));
                        // Now you can use any deserializer to make sense of data
                        JSONObject obj = new JSONObject(res);
                        Log.e("","");
                    } catch (UnsupportedEncodingException e1) {
                        // Couldn't properly decode data to string
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        // returned data is not JSONObject?
                        e2.printStackTrace();
                    }
                }else if (error instanceof NetworkError || error instanceof ServerError || error instanceof AuthFailureError ||
                        error instanceof ParseError || error instanceof NoConnectionError ||
                        error instanceof TimeoutError) {

                }
                // Every error path ends here, so a failed fetch is not attempted again while this
                // instance runs.
                stopSelf();
            }
        });


        // Timeout is 30 s with one retry; with a multiplier of 1.0 the retry's timeout is 30000 +
        // 30000 × 1.0 = 60000 ms.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        jsonObjRequest.setTag(TAG_REQUEST);
        mVolleyQueue.add(jsonObjRequest);
    }

    public class DecodeAppSettingData extends AsyncTask<Object, Integer, String> {

        String type;
        JSONArray jsonArr;
        JSONArray jsonArrayabc;
        public DecodeAppSettingData(JSONArray jsonArr, String type){
            this.jsonArr = jsonArr;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(Object... param) {
            try{
                // Only the type "response" is decoded; any other type leaves the list unchanged
                // and the service running.
                if (type.equalsIgnoreCase("response")){
                    try{

                        // Nothing here clears CommonArray.allDataBens, so each completed fetch
                        // appends its entries after any already in the list.
                        for(int i=0;i<jsonArr.length();i++){
                            final JSONObject jsonObject = jsonArr.getJSONObject(i);
                            try{
                                // All six fields are read before the add, so an element missing
                                // any of these keys is skipped as a whole and adds nothing.
                                String AId = jsonObject.getString("AId");
                                String Package_Name =jsonObject.getString("Package_Name");
                                String App_Logo = jsonObject.getString("App_Logo");
                                String App_Name = jsonObject.getString("App_Name");
                                String App_Banner = jsonObject.getString("App_Banner");
                                String App_Description = jsonObject.getString("App_Description");
                                CommonArray.allDataBens.add(new AllAppDataBeans(AId, Package_Name, App_Logo, App_Name, App_Banner, App_Description));

                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        // With an empty array the index is -1 and this throws; the catch logs it
                        // and the task still finishes.
                        final JSONObject jsonObjectfinal = jsonArr.getJSONObject(jsonArr.length() - 1);

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }catch(Exception e){
                e.printStackTrace();
                System.gc();
            }


            // The result is always null and onPostExecute ignores it.
            return null;
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            if(type.equalsIgnoreCase("response")){
                // Runs on the main thread after all the beans have been appended.
                stopSelf();
            }
        }
    }

}

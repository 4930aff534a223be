/*
 * A started service that, when created, downloads ad configuration from the server with Volley,
 * saves it into AdsPrefs on a background task, and then stops itself. onCreate builds the AdsPrefs
 * and the request queue before it calls getAdSettingsFromServer, because the decoding task writes
 * into appPrefs. A successful reply passes its "response" array to DecodeAppSettingData, whose
 * onPostExecute calls stopSelf. A reply that cannot be read, or a Volley error, stops the service
 * without writing anything.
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

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseDownloadService extends Service {

    /**
     * Holds the "response" array from the latest successful reply; it is handed to the decoding
     * task.
     */
    JSONArray Accountwise_App;
    /**
     * Set as the request's tag, so this service's requests can be found in the queue by tag.
     */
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
        getAdSettingsFromServer("");
    }
    public void onDestroy() {
        Log.e("Service","Destroyed");
        super.onDestroy();
        // Stops the dispatch threads of the queue made in onCreate, so they don't outlive the
        // service.
        mVolleyQueue.stop();
        stopSelf();
    }

    private void getAdSettingsFromServer(final String title) {
        // The builder adds no parts, so the URL is just ServerUrl followed by the fixed path and
        // query.
        Uri.Builder builder = Uri.parse(AllAdsKeyPlace.ServerUrl + "key_Application.php?key_id=8").buildUpon();
        // A GET with no body; Volley parses the reply as a JSONObject and calls this listener on
        // the main thread.
        jsonObjRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getJSONArray throws if "response" is missing or is not an array. The catch
                    // then stops the service and no decoding task starts.
                    Accountwise_App = response.getJSONArray("response");
                    // Decoding runs in an AsyncTask, so the preference writes happen off the main
                    // thread.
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
                // Whatever the error type, the service stops here, so a failed fetch gets no
                // further attempt while this instance runs.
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
                // Only the type "response" is decoded; any other type writes nothing, and
                // onPostExecute then doesn't stop the service.
                if (type.equalsIgnoreCase("response")){
                    try{

                        // Each element writes to the same preferences in turn; if a second element
                        // lacks "AM_inter", its add_status and AM_app_id still overwrite, while
                        // the later keys keep the first element's values.
                        for(int i=0;i<jsonArr.length();i++){
                            final JSONObject jsonObject = jsonArr.getJSONObject(i);
                            try{
                                // getString throws when a key is missing; the catch below skips
                                // only the rest of this element.
                                appPrefs.setadd_status(jsonObject.getString("add_status"));

                                appPrefs.setAM_AppID(jsonObject.getString("AM_app_id"));
                                Log.e("Ad", "doInBackground: "+ jsonObject.getString("AM_app_id"));
                                appPrefs.setAM_INTERTITIAL(jsonObject.getString("AM_inter"));
                                Log.e("Ad", "doInBackground: Am Inter " + jsonObject.getString("AM_inter"));

                                appPrefs.setAM_NATIVE_BIG_HOME(jsonObject.getString("AM_native"));
                                Log.e("Ad", "doInBackground: Am Native "+ jsonObject.getString("AM_native"));
                                appPrefs.setBG_App_ID(jsonObject.getString("FB_app_id"));
                                Log.e("Ad", "doInBackground: "+ jsonObject.getString("FB_app_id"));


                                appPrefs.setBG_Intertitial_KEY(jsonObject.getString("FB_inter"));
                                Log.e("Ad", "doInBackground: Fb Interstitial"+jsonObject.getString("FB_inter"));

                                appPrefs.setBG_Native_Banner(jsonObject.getString("FB_native_banner"));
                                Log.e("Ad", "doInBackground: Fb Native Banner"+jsonObject.getString("FB_native_banner"));

                                appPrefs.setBG_Native_KEY(jsonObject.getString("FB_native"));
                                Log.e("Ad", "doInBackground: Fb Native "+jsonObject.getString("FB_native"));

                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        // With an empty array the index is -1 and this throws; the catch logs it
                        // and the task still returns normally.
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
                // Runs on the main thread after doInBackground has finished, so the service stops
                // only once the writes are done.
                stopSelf();
            }
        }
    }

}
